/*
 * Pairs a taxa id with an amount; the BigDecimal is kept as given, so its scale and sign come from
 * the caller.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxaDTO implements Serializable {

	private Long idTaxa;
	private BigDecimal importTaxa;

	public Long getIdTaxa() {
		return this.idTaxa;
	}

	public void setIdTaxa(final Long idTaxa) {
		this.idTaxa = idTaxa;
	}

	public BigDecimal getImportTaxa() {
		return this.importTaxa;
	}

	public void setImportTaxa(final BigDecimal importTaxa) {
		this.importTaxa = importTaxa;
	}
}
