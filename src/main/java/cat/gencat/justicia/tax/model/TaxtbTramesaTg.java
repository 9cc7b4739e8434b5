/*
 * Serializable bean holding a Long idTramesa, a nomFitxerTramesa string and an idEstat string.
 * Each field has one getter and one setter with no checks, so any value, null included, is stored
 * as given.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbTramesaTg implements Serializable {

	private Long idTramesa;
	private String nomFitxerTramesa;
	private String idEstat;

	public Long getIdTramesa() {
		return this.idTramesa;
	}

	public void setIdTramesa(final Long idTramesa) {
		this.idTramesa = idTramesa;
	}

	public String getNomFitxerTramesa() {
		return this.nomFitxerTramesa;
	}

	public void setNomFitxerTramesa(final String nomFitxerTramesa) {
		this.nomFitxerTramesa = nomFitxerTramesa;
	}

	public String getIdEstat() {
		return this.idEstat;
	}

	public void setIdEstat(final String idEstat) {
		this.idEstat = idEstat;
	}
}
