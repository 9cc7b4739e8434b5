/*
 * Describes a person with a Long id, a document and its type, a first name, surnames and a
 * numCollegiat string. Each field is null until set, and nothing ties the fields to one another.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class PersonaDTO implements Serializable {

	/**
	 * A boxed Long, so a person not yet stored can carry a null id.
	 */
	private Long id;
	/**
	 * document and tipusDoc are kept as separate free strings; nothing checks that the document
	 * matches its declared type.
	 */
	private String document;
	private String tipusDoc;
	private String nom;
	private String cognoms;
	/**
	 * Optional; null is a valid state for people without this value.
	 */
	private String numCollegiat;

	public Long getId() {
		return this.id;
	}

	public void setId(final Long id) {
		this.id = id;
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

	public String getNumCollegiat() {
		return this.numCollegiat;
	}

	public void setNumCollegiat(final String numCollegiat) {
		this.numCollegiat = numCollegiat;
	}
}
