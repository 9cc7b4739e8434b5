/*
 * Describes an application user: a login, a name and surnames, a unit id, an ambit id and a list
 * of profile codes. All fields start null and are filled through setters.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.List;

public class UsuariTAX implements Serializable {

	private String login;
	private String nom;
	private String cognoms;
	/**
	 * idUnitat is an Integer and idAmbit a Short, so the two ids have different numeric ranges;
	 * both are null until set.
	 */
	private Integer idUnitat;
	private Short idAmbit;
	/**
	 * perfils is a list of Short codes held by reference; duplicates and null elements are not
	 * filtered out.
	 */
	private List<Short> perfils;

	public String getLogin() {
		return this.login;
	}

	public void setLogin(final String login) {
		this.login = login;
	}

	public String getNom() {
		return this.nom;
	}

	public void setNom(final String nom) {
		this.nom = nom;
	}

	public String getCognoms() {
		return this.cognoms;
	}

	public void setCognoms(final String cognoms) {
		this.cognoms = cognoms;
	}

	public Integer getIdUnitat() {
		return this.idUnitat;
	}

	public void setIdUnitat(final Integer idUnitat) {
		this.idUnitat = idUnitat;
	}

	public Short getIdAmbit() {
		return this.idAmbit;
	}

	public void setIdAmbit(final Short idAmbit) {
		this.idAmbit = idAmbit;
	}

	public List<Short> getPerfils() {
		return this.perfils;
	}

	public void setPerfils(final List<Short> perfils) {
		this.perfils = perfils;
	}
}
