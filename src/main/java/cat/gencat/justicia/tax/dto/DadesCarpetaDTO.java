/*
 * Pairs a name with a path string in a serializable bean; neither value is checked or normalised,
 * and both stay null until set.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class DadesCarpetaDTO implements Serializable {

	private String nom;
	private String ruta;

	public String getNom() {
		return this.nom;
	}

	public void setNom(final String nom) {
		this.nom = nom;
	}

	public String getRuta() {
		return this.ruta;
	}

	public void setRuta(final String ruta) {
		this.ruta = ruta;
	}
}
