package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.tax.bo.IntervinentsBO;
import cat.gencat.justicia.tax.dto.EmpresaDTO;
import cat.gencat.justicia.tax.model.TaxtbIntervinent;

public class IntervinentsBOImpl implements IntervinentsBO {

	@Override
	public TaxtbIntervinent cercaIntervinentPerNif(final String nif, final String tipusDoc) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public TaxtbIntervinent creaIntervinent(final EmpresaDTO empresa) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public TaxtbIntervinent obtenirIntervinentPerId(final Long idIntervinent) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public String obtenirDescTipusPersonaPerId(final String idTipusPersona, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public String obtenirDescTipusDocIdentPerId(final String idTipusDocIdentificador, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}
}
