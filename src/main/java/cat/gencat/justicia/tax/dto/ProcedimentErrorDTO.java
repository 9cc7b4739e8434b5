/*
 * Records one error: a file name, a line, a reason text and a date.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.Date;

public class ProcedimentErrorDTO implements Serializable {

	private String nomFitxer;
	/**
	 * linia is a String, not a number, so it can hold any text, including an empty value.
	 */
	private String linia;
	private String motiu;
	private Date dataError;

	public String getNomFitxer() {
		return this.nomFitxer;
	}

	public void setNomFitxer(final String nomFitxer) {
		this.nomFitxer = nomFitxer;
	}

	public String getLinia() {
		return this.linia;
	}

	public void setLinia(final String linia) {
		this.linia = linia;
	}

	public String getMotiu() {
		return this.motiu;
	}

	public void setMotiu(final String motiu) {
		this.motiu = motiu;
	}

	public Date getDataError() {
		return this.dataError;
	}

	public void setDataError(final Date dataError) {
		this.dataError = dataError;
	}
}
