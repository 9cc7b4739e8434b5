package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.DetallTaxaDTO;

public class HistLiquidacioBO {

	public DetallTaxaDTO obtenirDadesComprovantHist(final long idTaxa, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}
}
