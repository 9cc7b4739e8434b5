/*
 * Serializable settings for claim files, holding data only with one getter and setter per field.
 * It carries a date window, a tax type, a procedure year and a judicial body id, plus two counts:
 * taxes per file and files per party.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.Date;

public class ConfiguracioExpedientReclamacioDTO implements Serializable {

	private Date dataInici;
	private Date dataFi;
	private String idTipusTaxa;
	/**
	 * The procedure year is held as text, not as a number.
	 */
	private String anyProcediment;
	private Integer idOrganJudicial;
	/**
	 * A boxed Integer, so it can hold null, unlike the int counts that ParametresBO reads for
	 * taxes per file.
	 */
	private Integer numTaxesPerExpedient;
	/**
	 * Also boxed and nullable, unlike the int counts that ParametresBO reads for files per party.
	 */
	private Integer numExpedientsPerIntervinent;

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

	public String getIdTipusTaxa() {
		return this.idTipusTaxa;
	}

	public void setIdTipusTaxa(final String idTipusTaxa) {
		this.idTipusTaxa = idTipusTaxa;
	}

	public String getAnyProcediment() {
		return this.anyProcediment;
	}

	public void setAnyProcediment(final String anyProcediment) {
		this.anyProcediment = anyProcediment;
	}

	public Integer getIdOrganJudicial() {
		return this.idOrganJudicial;
	}

	public void setIdOrganJudicial(final Integer idOrganJudicial) {
		this.idOrganJudicial = idOrganJudicial;
	}

	public Integer getNumTaxesPerExpedient() {
		return this.numTaxesPerExpedient;
	}

	public void setNumTaxesPerExpedient(final Integer numTaxesPerExpedient) {
		this.numTaxesPerExpedient = numTaxesPerExpedient;
	}

	public Integer getNumExpedientsPerIntervinent() {
		return this.numExpedientsPerIntervinent;
	}

	public void setNumExpedientsPerIntervinent(final Integer numExpedientsPerIntervinent) {
		this.numExpedientsPerIntervinent = numExpedientsPerIntervinent;
	}
}
