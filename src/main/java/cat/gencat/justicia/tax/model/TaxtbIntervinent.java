/*
 * Describes one intervinent: a Long id, a document and its type, a person type code, a first name
 * and surnames. All fields start null and nothing cross-checks them.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbIntervinent implements Serializable {

	private Long idIntervinent;
	/**
	 * document and tipusDoc are stored separately and never checked against each other.
	 */
	private String document;
	private String tipusDoc;
	/**
	 * A raw String code with no validation here.
	 */
	private String idTipusPersona;
	/**
	 * nom and cognoms are separate strings, so any full-name text must be built by the caller.
	 */
	private String nom;
	private String cognoms;

	public Long getIdIntervinent() {
		return this.idIntervinent;
	}

	public void setIdIntervinent(final Long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public String getDocument() {
		return this.document;
	}

	public void setDocument(final String document) {
		this.document = document;
	}

	public String getTipusDoc() {
		return this.tipusDoc;
	}

	public void setTipusDoc(final String tipusDoc) {
		this.tipusDoc = tipusDoc;
	}

	public String getIdTipusPersona() {
		return this.idTipusPersona;
	}

	public void setIdTipusPersona(final String idTipusPersona) {
		this.idTipusPersona = idTipusPersona;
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
}
