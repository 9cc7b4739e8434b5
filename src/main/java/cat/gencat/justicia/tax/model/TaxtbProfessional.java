/*
 * Describes one professional: a Long id, a numCollegiat and a collegi string, a document and its
 * type, a first name, surnames and a taxa id. Each field is set on its own, and the bean does no
 * checks or derivations.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbProfessional implements Serializable {

	/**
	 * A boxed Long, so an unsaved professional can carry a null id.
	 */
	private Long idProfessional;
	/**
	 * numCollegiat and collegi are independent strings; nothing checks that the number belongs to
	 * the collegi.
	 */
	private String numCollegiat;
	private String collegi;
	private String document;
	private String tipusDoc;
	private String nom;
	private String cognoms;
	/**
	 * idTaxa is a plain Long rather than a TaxtbTaxa reference, and TaxtbTaxa separately stores
	 * idProfessional, so the two directions of the link must be kept consistent by callers.
	 */
	private Long idTaxa;

	public Long getIdProfessional() {
		return this.idProfessional;
	}

	public void setIdProfessional(final Long idProfessional) {
		this.idProfessional = idProfessional;
	}

	public String getNumCollegiat() {
		return this.numCollegiat;
	}

	public void setNumCollegiat(final String numCollegiat) {
		this.numCollegiat = numCollegiat;
	}

	public String getCollegi() {
		return this.collegi;
	}

	public void setCollegi(final String collegi) {
		this.collegi = collegi;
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

	public Long getIdTaxa() {
		return this.idTaxa;
	}

	public void setIdTaxa(final Long idTaxa) {
		this.idTaxa = idTaxa;
	}
}
