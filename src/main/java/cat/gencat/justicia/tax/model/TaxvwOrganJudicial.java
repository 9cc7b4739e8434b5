/*
 * Serializable bean carrying four identifiers: two Integer ids, idOrganJudicial and idAmbit, and
 * two String ids, idPartitJudicial and idInstancia. Each field has a plain getter and setter, and
 * nothing in the class ties the four values together.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxvwOrganJudicial implements Serializable {

	/**
	 * Integer rather than int, so unboxing an unset id throws a NullPointerException instead of
	 * giving 0.
	 */
	private Integer idOrganJudicial;
	private Integer idAmbit;
	private String idPartitJudicial;
	private String idInstancia;

	public Integer getIdOrganJudicial() {
		return this.idOrganJudicial;
	}

	public void setIdOrganJudicial(final Integer idOrganJudicial) {
		this.idOrganJudicial = idOrganJudicial;
	}

	public Integer getIdAmbit() {
		return this.idAmbit;
	}

	public void setIdAmbit(final Integer idAmbit) {
		this.idAmbit = idAmbit;
	}

	public String getIdPartitJudicial() {
		return this.idPartitJudicial;
	}

	public void setIdPartitJudicial(final String idPartitJudicial) {
		this.idPartitJudicial = idPartitJudicial;
	}

	public String getIdInstancia() {
		return this.idInstancia;
	}

	public void setIdInstancia(final String idInstancia) {
		this.idInstancia = idInstancia;
	}
}
