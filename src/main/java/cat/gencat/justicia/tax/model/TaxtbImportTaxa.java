/*
 * Holds a single BigDecimal amount; no scale, rounding or sign check is applied when it is set.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxtbImportTaxa implements Serializable {

	private BigDecimal importTaxa;

	public BigDecimal getImportTaxa() {
		return this.importTaxa;
	}

	public void setImportTaxa(final BigDecimal importTaxa) {
		this.importTaxa = importTaxa;
	}
}
