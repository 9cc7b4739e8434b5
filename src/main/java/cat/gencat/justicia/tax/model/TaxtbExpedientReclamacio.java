/*
 * Holds only a String expedient id; TaxtbDocSollicitudExpedTg refers to this bean as an object,
 * while other beans store the expedient id as a String.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbExpedientReclamacio implements Serializable {

	private String idExpedient;

	public String getIdExpedient() {
		return this.idExpedient;
	}

	public void setIdExpedient(final String idExpedient) {
		this.idExpedient = idExpedient;
	}
}
