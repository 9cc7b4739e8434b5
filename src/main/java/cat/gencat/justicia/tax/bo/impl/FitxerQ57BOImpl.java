package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.FitxerQ57DTO;
import cat.gencat.justicia.tax.bo.FitxerQ57BO;
import java.util.List;
import java.util.Set;

public class FitxerQ57BOImpl implements FitxerQ57BO {

	@Override
	public List<Long> obtenirIdsFitxersAProcessar() {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public List<String> carregaFitxersQ57(final List<FitxerQ57DTO> llistaFitxers) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public int processaFitxerQ57(final Long idFitxerAux, final Set<String> expedientsReclamacionsSet) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}
}
