/*
 * Serializable bean holding a Long idTaxa, an idEstat string, the Date dataEstat and a usuari
 * string. It has no logic: every field starts null and is read or written only through its getter
 * and setter.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;
import java.util.Date;

public class TaxtbTracabilitatTaxa implements Serializable {

	private Long idTaxa;
	private String idEstat;
	private Date dataEstat;
	private String usuari;

	public Long getIdTaxa() {
		return this.idTaxa;
	}

	public void setIdTaxa(final Long idTaxa) {
		this.idTaxa = idTaxa;
	}

	public String getIdEstat() {
		return this.idEstat;
	}

	public void setIdEstat(final String idEstat) {
		this.idEstat = idEstat;
	}

	public Date getDataEstat() {
		return this.dataEstat;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes to that Date also
	 * change this record's dataEstat.
	 */
	public void setDataEstat(final Date dataEstat) {
		this.dataEstat = dataEstat;
	}

	public String getUsuari() {
		return this.usuari;
	}

	public void setUsuari(final String usuari) {
		this.usuari = usuari;
	}
}
