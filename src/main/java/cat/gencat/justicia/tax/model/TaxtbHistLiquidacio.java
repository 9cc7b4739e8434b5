/*
 * Records one history entry for a taxa: its own id, the taxa id, a state code, an amount and a
 * payment date.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TaxtbHistLiquidacio implements Serializable {

	private Long idHistLiquidacio;
	/**
	 * idTaxa is a plain Long, not a TaxtbTaxa reference, so the link holds only as long as the id
	 * matches an existing taxa.
	 */
	private Long idTaxa;
	private String idEstat;
	/**
	 * importTaxa and dataPagament are separate fields from those of TaxtbTaxa; setting one bean
	 * never updates the other.
	 */
	private BigDecimal importTaxa;
	private Date dataPagament;

	public Long getIdHistLiquidacio() {
		return this.idHistLiquidacio;
	}

	public void setIdHistLiquidacio(final Long idHistLiquidacio) {
		this.idHistLiquidacio = idHistLiquidacio;
	}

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

	public BigDecimal getImportTaxa() {
		return this.importTaxa;
	}

	public void setImportTaxa(final BigDecimal importTaxa) {
		this.importTaxa = importTaxa;
	}

	public Date getDataPagament() {
		return this.dataPagament;
	}

	public void setDataPagament(final Date dataPagament) {
		this.dataPagament = dataPagament;
	}
}
