/*
 * Returns an expedient id together with a count of taxes; numTaxes is a boxed Integer and stays
 * null until set.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class ResultatCreacioExpedientDTO implements Serializable {

	private String idExpedient;
	private Integer numTaxes;

	public String getIdExpedient() {
		return this.idExpedient;
	}

	public void setIdExpedient(final String idExpedient) {
		this.idExpedient = idExpedient;
	}

	public Integer getNumTaxes() {
		return this.numTaxes;
	}

	public void setNumTaxes(final Integer numTaxes) {
		this.numTaxes = numTaxes;
	}
}
