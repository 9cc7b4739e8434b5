package cat.gencat.justicia.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxtbImportTaxa implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long idImportTaxa;
	private BigDecimal importTaxa;

	public Long getIdImportTaxa() {
		return this.idImportTaxa;
	}

	public void setIdImportTaxa(final Long idImportTaxa) {
		this.idImportTaxa = idImportTaxa;
	}

	public BigDecimal getImportTaxa() {
		return this.importTaxa;
	}

	public void setImportTaxa(final BigDecimal importTaxa) {
		this.importTaxa = importTaxa;
	}
}
