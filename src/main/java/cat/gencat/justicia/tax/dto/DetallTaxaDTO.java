/*
 * Extends TaxtbTaxa with three extra description strings, so one object carries every inherited
 * TaxtbTaxa field and the added text side by side.
 */
package cat.gencat.justicia.tax.dto;

import cat.gencat.justicia.tax.model.TaxtbTaxa;

public class DetallTaxaDTO extends TaxtbTaxa {

	/**
	 * These descriptions are separate from the inherited id fields, so setting one never updates
	 * the other and callers must keep them consistent.
	 */
	private String descEstat;
	private String descOrganJudicial;
	private String descProcediment;

	public String getDescEstat() {
		return this.descEstat;
	}

	public void setDescEstat(final String descEstat) {
		this.descEstat = descEstat;
	}

	public String getDescOrganJudicial() {
		return this.descOrganJudicial;
	}

	public void setDescOrganJudicial(final String descOrganJudicial) {
		this.descOrganJudicial = descOrganJudicial;
	}

	public String getDescProcediment() {
		return this.descProcediment;
	}

	public void setDescProcediment(final String descProcediment) {
		this.descProcediment = descProcediment;
	}
}
