/*
 * Assembles the data for one notification report: the NotificacioReclamacioDTO itself, a type
 * description, an intervinent name, the DetallTaxaDTO entries involved and two totals.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class NotificacioReportDTO implements Serializable {

	/**
	 * The nested notification is held by reference, so edits to it after it is set show through
	 * this report.
	 */
	private NotificacioReclamacioDTO notificacio;
	private String descTipusNotificacio;
	private String nomIntervinent;
	/**
	 * The list is stored and returned without copying; a null list is kept as null.
	 */
	private List<DetallTaxaDTO> taxes;
	/**
	 * importTotal and importInteressos are set separately and never recomputed from the taxes
	 * list, so they stay correct only if the caller sums them consistently.
	 */
	private BigDecimal importTotal;
	private BigDecimal importInteressos;

	public NotificacioReclamacioDTO getNotificacio() {
		return this.notificacio;
	}

	public void setNotificacio(final NotificacioReclamacioDTO notificacio) {
		this.notificacio = notificacio;
	}

	public String getDescTipusNotificacio() {
		return this.descTipusNotificacio;
	}

	public void setDescTipusNotificacio(final String descTipusNotificacio) {
		this.descTipusNotificacio = descTipusNotificacio;
	}

	public String getNomIntervinent() {
		return this.nomIntervinent;
	}

	public void setNomIntervinent(final String nomIntervinent) {
		this.nomIntervinent = nomIntervinent;
	}

	public List<DetallTaxaDTO> getTaxes() {
		return this.taxes;
	}

	public void setTaxes(final List<DetallTaxaDTO> taxes) {
		this.taxes = taxes;
	}

	public BigDecimal getImportTotal() {
		return this.importTotal;
	}

	public void setImportTotal(final BigDecimal importTotal) {
		this.importTotal = importTotal;
	}

	public BigDecimal getImportInteressos() {
		return this.importInteressos;
	}

	public void setImportInteressos(final BigDecimal importInteressos) {
		this.importInteressos = importInteressos;
	}
}
