/*
 * Serializable bean pairing a Short idPerfil with a descripcio string, with one getter and setter
 * per field.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class Taxtbperfil implements Serializable {

	/**
	 * A wrapper type, so an unset id reads as null, not 0.
	 */
	private Short idPerfil;
	private String descripcio;

	public Short getIdPerfil() {
		return this.idPerfil;
	}

	public void setIdPerfil(final Short idPerfil) {
		this.idPerfil = idPerfil;
	}

	public String getDescripcio() {
		return this.descripcio;
	}

	public void setDescripcio(final String descripcio) {
		this.descripcio = descripcio;
	}
}
