package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.ProcedimentErrorDTO;

public class ConsultaProcedimentsErrorBO {

	public ProcedimentErrorDTO obtenirDetallProcedimentErroni(final Long idProcedimentError) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}
}
