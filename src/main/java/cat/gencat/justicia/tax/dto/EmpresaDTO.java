/*
 * Serializable bean pairing a nif string with a raoSocial string; both are stored exactly as set,
 * with no format check.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class EmpresaDTO implements Serializable {

	private String nif;
	private String raoSocial;

	public String getNif() {
		return this.nif;
	}

	public void setNif(final String nif) {
		this.nif = nif;
	}

	public String getRaoSocial() {
		return this.raoSocial;
	}

	public void setRaoSocial(final String raoSocial) {
		this.raoSocial = raoSocial;
	}
}
