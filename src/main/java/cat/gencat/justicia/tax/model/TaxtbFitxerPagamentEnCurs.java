/*
 * Describes one file entry: its id, the user code, two type codes, a state, a file name, a date
 * and a criteria string. Every field starts null and is filled independently through setters.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;
import java.util.Date;

public class TaxtbFitxerPagamentEnCurs implements Serializable {

	/**
	 * A boxed Long, so an entry not yet given an id reads as null.
	 */
	private Long idFitxer;
	private String codiUsuari;
	/**
	 * tipusProc and tipusInforme have the same names and String types as the fields in
	 * ConsultaJRRDTO, but nothing here copies between the two beans.
	 */
	private String tipusProc;
	private String tipusInforme;
	/**
	 * estat is a free String with no set of allowed values enforced here.
	 */
	private String estat;
	private String nomFitxer;
	private Date dataFitxer;
	/**
	 * criteris is a single String, so any structured criteria must be encoded into it and decoded
	 * by the caller.
	 */
	private String criteris;

	public Long getIdFitxer() {
		return this.idFitxer;
	}

	public void setIdFitxer(final Long idFitxer) {
		this.idFitxer = idFitxer;
	}

	public String getCodiUsuari() {
		return this.codiUsuari;
	}

	public void setCodiUsuari(final String codiUsuari) {
		this.codiUsuari = codiUsuari;
	}

	public String getTipusProc() {
		return this.tipusProc;
	}

	public void setTipusProc(final String tipusProc) {
		this.tipusProc = tipusProc;
	}

	public String getTipusInforme() {
		return this.tipusInforme;
	}

	public void setTipusInforme(final String tipusInforme) {
		this.tipusInforme = tipusInforme;
	}

	public String getEstat() {
		return this.estat;
	}

	public void setEstat(final String estat) {
		this.estat = estat;
	}

	public String getNomFitxer() {
		return this.nomFitxer;
	}

	public void setNomFitxer(final String nomFitxer) {
		this.nomFitxer = nomFitxer;
	}

	public Date getDataFitxer() {
		return this.dataFitxer;
	}

	public void setDataFitxer(final Date dataFitxer) {
		this.dataFitxer = dataFitxer;
	}

	public String getCriteris() {
		return this.criteris;
	}

	public void setCriteris(final String criteris) {
		this.criteris = criteris;
	}
}
