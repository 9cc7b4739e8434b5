/*
 * Keeps a document and a name under a history id. idHistLiquidacio has the same name and type as
 * the id field in TaxtbHistLiquidacio, and nothing here checks that a matching record exists.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbHistLiquidacioInterv implements Serializable {

	private Long idHistLiquidacio;
	private String document;
	private String nom;

	public Long getIdHistLiquidacio() {
		return this.idHistLiquidacio;
	}

	public void setIdHistLiquidacio(final Long idHistLiquidacio) {
		this.idHistLiquidacio = idHistLiquidacio;
	}

	public String getDocument() {
		return this.document;
	}

	public void setDocument(final String document) {
		this.document = document;
	}

	public String getNom() {
		return this.nom;
	}

	public void setNom(final String nom) {
		this.nom = nom;
	}
}
