package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.ConsultaTaxesDTO;

public class ConsultasBO {

	public StringBuffer efectuarConsultasCVS(final ConsultaTaxesDTO dto, final String numCollegiat, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}
}
