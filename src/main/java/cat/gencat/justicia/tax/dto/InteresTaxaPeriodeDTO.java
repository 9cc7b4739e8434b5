/*
 * Describes one interest period: start and end dates, a day count, a percentage and a resulting
 * interest amount, each set independently through its own setter.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InteresTaxaPeriodeDTO implements Serializable {

	private Date dataInici;
	private Date dataFi;
	/**
	 * dies is stored, not computed from the two dates, so it can disagree with them; no rounding
	 * or scale is applied to percentatge or importInteres either, so those come as the caller sets
	 * them.
	 */
	private Integer dies;
	private BigDecimal percentatge;
	private BigDecimal importInteres;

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

	public Integer getDies() {
		return this.dies;
	}

	public void setDies(final Integer dies) {
		this.dies = dies;
	}

	public BigDecimal getPercentatge() {
		return this.percentatge;
	}

	public void setPercentatge(final BigDecimal percentatge) {
		this.percentatge = percentatge;
	}

	public BigDecimal getImportInteres() {
		return this.importInteres;
	}

	public void setImportInteres(final BigDecimal importInteres) {
		this.importInteres = importInteres;
	}
}
