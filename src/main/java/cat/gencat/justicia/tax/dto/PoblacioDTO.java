/*
 * Pairs a String id with a description; because the id is a String, leading zeros in it survive,
 * and neither value is checked.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class PoblacioDTO implements Serializable {

	private String idPoblacio;
	private String descripcio;

	public String getIdPoblacio() {
		return this.idPoblacio;
	}

	public void setIdPoblacio(final String idPoblacio) {
		this.idPoblacio = idPoblacio;
	}

	public String getDescripcio() {
		return this.descripcio;
	}

	public void setDescripcio(final String descripcio) {
		this.descripcio = descripcio;
	}
}
