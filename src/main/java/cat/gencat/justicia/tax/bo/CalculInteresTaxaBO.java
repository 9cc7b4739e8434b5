package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.InteresTaxaPeriodeDTO;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import java.util.Date;
import java.util.List;

public class CalculInteresTaxaBO {

	public List<InteresTaxaPeriodeDTO> generarInteres(final TaxtbTaxa taxa, final Date dataInici, final Date dataFi) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}
}
