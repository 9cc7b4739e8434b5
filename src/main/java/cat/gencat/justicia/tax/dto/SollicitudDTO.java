/*
 * Bundles one DetallTaxaDTO with a list of ComentariDTO entries; both are held by reference and
 * start null, so readers must handle an absent detail or list.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.List;

public class SollicitudDTO implements Serializable {

	private DetallTaxaDTO detallTaxa;
	private List<ComentariDTO> comentaris;

	public DetallTaxaDTO getDetallTaxa() {
		return this.detallTaxa;
	}

	public void setDetallTaxa(final DetallTaxaDTO detallTaxa) {
		this.detallTaxa = detallTaxa;
	}

	public List<ComentariDTO> getComentaris() {
		return this.comentaris;
	}

	public void setComentaris(final List<ComentariDTO> comentaris) {
		this.comentaris = comentaris;
	}
}
