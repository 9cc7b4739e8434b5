package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InformePagamentDTO implements Serializable {

	private Long idTaxa;
	private String nig;
	private BigDecimal importPagat;
	private Date dataPagament;

	public Long getIdTaxa() {
		return this.idTaxa;
	}

	public void setIdTaxa(final Long idTaxa) {
		this.idTaxa = idTaxa;
	}

	public String getNig() {
		return this.nig;
	}

	public void setNig(final String nig) {
		this.nig = nig;
	}

	public BigDecimal getImportPagat() {
		return this.importPagat;
	}

	public void setImportPagat(final BigDecimal importPagat) {
		this.importPagat = importPagat;
	}

	public Date getDataPagament() {
		return this.dataPagament;
	}

	public void setDataPagament(final Date dataPagament) {
		this.dataPagament = dataPagament;
	}
}
