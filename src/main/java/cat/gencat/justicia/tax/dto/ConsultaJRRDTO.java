/*
 * Holds two free-form String codes and a start and end date range as a serializable bean that
 * later steps read back through its getters.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.Date;

public class ConsultaJRRDTO implements Serializable {

	/**
	 * Both codes are kept exactly as given, with no trimming, case folding or validation, so null
	 * and empty values pass through unchanged.
	 */
	private String tipusProc;
	private String tipusInforme;
	/**
	 * No ordering between dataInici and dataFi is enforced, so an end before the start is stored
	 * as is.
	 */
	private Date dataInici;
	private Date dataFi;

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

	public Date getDataInici() {
		return this.dataInici;
	}

	public void setDataInici(final Date dataInici) {
		this.dataInici = dataInici;
	}

	public Date getDataFi() {
		return this.dataFi;
	}

	public void setDataFi(final Date dataFi) {
		this.dataFi = dataFi;
	}
}
