package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.model.TaxtbTaxa;

public class ConciliacioManualBO {

	public TaxtbTaxa obtenirTaxa(final Long idTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public int efectuarConciliacioManual(final Long idTaxaBona, final Long idTaxaDolenta) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}
}
