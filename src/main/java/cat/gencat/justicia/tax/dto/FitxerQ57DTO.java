/*
 * Same name-plus-content shape as FitxerDTO, but the content is kept as a String, so any
 * byte-to-text conversion happens outside this bean.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class FitxerQ57DTO implements Serializable {

	private String nom;
	private String contingut;

	public String getNom() {
		return this.nom;
	}

	public void setNom(final String nom) {
		this.nom = nom;
	}

	public String getContingut() {
		return this.contingut;
	}

	public void setContingut(final String contingut) {
		this.contingut = contingut;
	}
}
