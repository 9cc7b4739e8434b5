package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.model.TaxtbTaxa;

public class ConciliacioManualBO {

	private TaxesBO taxesBO;

	public void setTaxesBO(final TaxesBO taxesBO) {
		this.taxesBO = taxesBO;
	}

	public TaxtbTaxa obtenirTaxa(final Long idTaxa) {
		return this.taxesBO.obtenirTaxaPerId(idTaxa);
	}

	public int efectuarConciliacioManual(final Long idTaxaBona, final Long idTaxaDolenta) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}
}
