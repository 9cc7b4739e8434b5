/*
 * Gathers the data of one expedient: its String id, a Long intervinent id, a state code, a
 * creation date, a user string, two amounts and the list of taxa ids it covers. All fields start
 * null and are filled only through the setters, so a reader must handle any field being absent.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ExpedientReclamacioDTO implements Serializable {

	private String idExpedient;
	/**
	 * A boxed Long, so an unset id reads as null rather than 0.
	 */
	private Long idIntervinent;
	private String idEstatExpedient;
	private Date dataCreacio;
	private String usuari;
	/**
	 * The two amounts are independent BigDecimal values; nothing here derives either from the
	 * other or from the taxes in idsTaxa, so whoever fills the bean must keep them consistent.
	 */
	private BigDecimal importTotal;
	private BigDecimal importInteressos;
	/**
	 * The list reference is stored and returned with no copy; a null list stays null rather than
	 * becoming empty, and duplicate ids are kept.
	 */
	private List<Long> idsTaxa;

	public String getIdExpedient() {
		return this.idExpedient;
	}

	public void setIdExpedient(final String idExpedient) {
		this.idExpedient = idExpedient;
	}

	public Long getIdIntervinent() {
		return this.idIntervinent;
	}

	public void setIdIntervinent(final Long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public String getIdEstatExpedient() {
		return this.idEstatExpedient;
	}

	public void setIdEstatExpedient(final String idEstatExpedient) {
		this.idEstatExpedient = idEstatExpedient;
	}

	public Date getDataCreacio() {
		return this.dataCreacio;
	}

	public void setDataCreacio(final Date dataCreacio) {
		this.dataCreacio = dataCreacio;
	}

	public String getUsuari() {
		return this.usuari;
	}

	public void setUsuari(final String usuari) {
		this.usuari = usuari;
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

	public List<Long> getIdsTaxa() {
		return this.idsTaxa;
	}

	public void setIdsTaxa(final List<Long> idsTaxa) {
		this.idsTaxa = idsTaxa;
	}
}
