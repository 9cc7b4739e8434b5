/*
 * Ties a document id to a TaxtbExpedientReclamacio held as a full object.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbDocSollicitudExpedTg implements Serializable {

	private Long idDocSollicitud;
	/**
	 * Because the whole expedient object is held rather than its id, reading the expedient id goes
	 * through getTaxtbExpedientReclamacio().getIdExpedient(), which throws NullPointerException
	 * when the expedient is unset.
	 */
	private TaxtbExpedientReclamacio taxtbExpedientReclamacio;

	public Long getIdDocSollicitud() {
		return this.idDocSollicitud;
	}

	public void setIdDocSollicitud(final Long idDocSollicitud) {
		this.idDocSollicitud = idDocSollicitud;
	}

	public TaxtbExpedientReclamacio getTaxtbExpedientReclamacio() {
		return this.taxtbExpedientReclamacio;
	}

	public void setTaxtbExpedientReclamacio(final TaxtbExpedientReclamacio taxtbExpedientReclamacio) {
		this.taxtbExpedientReclamacio = taxtbExpedientReclamacio;
	}
}
