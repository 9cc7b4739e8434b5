/*
 * Holds a file name with its raw byte content; the array is stored and returned by reference, so
 * changes made through any holder show everywhere.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class FitxerDTO implements Serializable {

	private String nom;
	private byte[] contingut;

	public String getNom() {
		return this.nom;
	}

	public void setNom(final String nom) {
		this.nom = nom;
	}

	public byte[] getContingut() {
		return this.contingut;
	}

	public void setContingut(final byte[] contingut) {
		this.contingut = contingut;
	}
}
