package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.ResponsePICADTO;
import cat.gencat.justicia.tax.dto.ResultatInteraccioPICADTO;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

public class LiquidacioTaxesBO {

	private TaxesBO taxesBO;

	public void setTaxesBO(final TaxesBO taxesBO) {
		this.taxesBO = taxesBO;
	}

	public boolean efectuarPagament(final TaxaDTO taxaDTO, final TaxtbProfessional prof, final List<ResponsePICADTO> listResponsePICADTO) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public ResultatInteraccioPICADTO notSupportedCridaPICA(final TaxaDTO taxaDTO, final String[] usuario, final HttpServletRequest request) {
		throw new UnsupportedOperationException("pendent");
	}

	public TaxtbProfessional consultarProfessional(final String[] usuario, final boolean pagamentPublic) {
		throw new UnsupportedOperationException("pendent");
	}

	public void esborrarDatosAJG(final long idTaxa) {
		this.taxesBO.modificarDadesAJG(idTaxa, null, null, null);
	}
}
