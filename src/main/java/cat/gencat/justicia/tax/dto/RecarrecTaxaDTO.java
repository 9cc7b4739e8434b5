/*
 * Holds a month count, a percentage and a surcharge amount, all set independently of one another.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class RecarrecTaxaDTO implements Serializable {

	/**
	 * importRecarrec is not derived from mesos or percentatge here, so the caller must compute and
	 * set it.
	 */
	private Integer mesos;
	private BigDecimal percentatge;
	private BigDecimal importRecarrec;

	public Integer getMesos() {
		return this.mesos;
	}

	public void setMesos(final Integer mesos) {
		this.mesos = mesos;
	}

	public BigDecimal getPercentatge() {
		return this.percentatge;
	}

	public void setPercentatge(final BigDecimal percentatge) {
		this.percentatge = percentatge;
	}

	public BigDecimal getImportRecarrec() {
		return this.importRecarrec;
	}

	public void setImportRecarrec(final BigDecimal importRecarrec) {
		this.importRecarrec = importRecarrec;
	}
}
