package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbExpedientReclamacio implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idExpedient;

	public String getIdExpedient() {
		return this.idExpedient;
	}

	public void setIdExpedient(final String idExpedient) {
		this.idExpedient = idExpedient;
	}
}
