/*
 * Groups two maps keyed by Long id: one to lists of InteresTaxaPeriodeDTO periods and one to lists
 * of RecarrecTaxaDTO entries.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PenalitzacionsTaxesWrapperDTO implements Serializable {

	/**
	 * The two maps are independent; a key may be present in either, both or neither.
	 */
	private Map<Long, List<InteresTaxaPeriodeDTO>> interessos;
	private Map<Long, List<RecarrecTaxaDTO>> recarrecs;

	public Map<Long, List<InteresTaxaPeriodeDTO>> getInteressos() {
		return this.interessos;
	}

	public void setInteressos(final Map<Long, List<InteresTaxaPeriodeDTO>> interessos) {
		this.interessos = interessos;
	}

	public Map<Long, List<RecarrecTaxaDTO>> getRecarrecs() {
		return this.recarrecs;
	}

	public void setRecarrecs(final Map<Long, List<RecarrecTaxaDTO>> recarrecs) {
		this.recarrecs = recarrecs;
	}
}
