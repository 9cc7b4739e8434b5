/*
 * Carries a list of intervinent ids plus a map from each intervinent id to a list of taxa ids.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GenerarExpedientReclamacioDTO implements Serializable {

	private List<Long> llistaIdIntervinents;
	/**
	 * Nothing ties the map keys to llistaIdIntervinents: an id can appear in one and not the
	 * other, and both collections are shared by reference.
	 */
	private Map<Long, List<Long>> taxesPerIntervinent;

	public List<Long> getLlistaIdIntervinents() {
		return this.llistaIdIntervinents;
	}

	public void setLlistaIdIntervinents(final List<Long> llistaIdIntervinents) {
		this.llistaIdIntervinents = llistaIdIntervinents;
	}

	public Map<Long, List<Long>> getTaxesPerIntervinent() {
		return this.taxesPerIntervinent;
	}

	public void setTaxesPerIntervinent(final Map<Long, List<Long>> taxesPerIntervinent) {
		this.taxesPerIntervinent = taxesPerIntervinent;
	}
}
