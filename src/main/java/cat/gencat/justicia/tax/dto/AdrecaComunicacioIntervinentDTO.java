/*
 * Serializable holder for a party's contact address: the party id plus street address, postal
 * code, town and province, each with a plain getter and setter.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class AdrecaComunicacioIntervinentDTO implements Serializable {

	private Long idIntervinent;
	private String adreca;
	/**
	 * Kept as text, so leading zeros in the postal code are preserved.
	 */
	private String codiPostal;
	private String poblacio;
	private String provincia;

	public Long getIdIntervinent() {
		return this.idIntervinent;
	}

	public void setIdIntervinent(final Long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public String getAdreca() {
		return this.adreca;
	}

	public void setAdreca(final String adreca) {
		this.adreca = adreca;
	}

	public String getCodiPostal() {
		return this.codiPostal;
	}

	public void setCodiPostal(final String codiPostal) {
		this.codiPostal = codiPostal;
	}

	public String getPoblacio() {
		return this.poblacio;
	}

	public void setPoblacio(final String poblacio) {
		this.poblacio = poblacio;
	}

	public String getProvincia() {
		return this.provincia;
	}

	public void setProvincia(final String provincia) {
		this.provincia = provincia;
	}
}
