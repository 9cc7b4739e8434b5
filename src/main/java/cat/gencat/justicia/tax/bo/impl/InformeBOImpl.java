package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.bo.InformeBO;
import cat.gencat.justicia.tax.dto.ConsultaCobramentsDTO;
import cat.gencat.justicia.tax.dto.ConsultaJRRDTO;
import cat.gencat.justicia.tax.dto.ConsultaTaxesDTO;
import cat.gencat.justicia.tax.dto.DadesCarpetaDTO;
import cat.gencat.justicia.tax.dto.InformeCobramentsDTO;
import cat.gencat.justicia.tax.dto.InformeIngressosDTO;
import cat.gencat.justicia.tax.dto.InformePagamentDTO;
import cat.gencat.justicia.tax.model.TaxtbFitxerPagamentEnCurs;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InformeBOImpl implements InformeBO {

	@Override
	public InformeIngressosDTO generarResumIngressos(final Date dataInici, final Date dataFinal) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public InformeCobramentsDTO generarResumCobraments(final Date dataInici, final Date dataFinal) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void generarResumPagaments(final ConsultaTaxesDTO dto, final TaxtbFitxerPagamentEnCurs tbFitxer, final String codiIdioma, final String nomReport, final List<DadesCarpetaDTO> listFitxers) throws JusticiaBusinessException, IOException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public StringBuffer processaInformeCSV(final List<InformePagamentDTO> dadesInforme) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void generarResumCobramentsQ57(final ConsultaCobramentsDTO dto, final TaxtbFitxerPagamentEnCurs tbFitxer, final String codiIdioma, final String nomReport, final List<DadesCarpetaDTO> listFitxers) throws JusticiaBusinessException, IOException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public TaxtbFitxerPagamentEnCurs notSupportedEfectuarInformeJRR(final String codiUsuari, final TaxtbFitxerPagamentEnCurs tbFitxer, final ConsultaJRRDTO dto, final String idioma, final Date dateFitxer) throws JusticiaBusinessException, IOException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public Map<String, Object> obtenirEstatFitxer(final String codiUsuari, final String tipusProc, final String tipusInforme) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void cancelaFitxer(final String codiUsuari, final String tipusProc, final String tipusInforme) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void generarCampsFiltresExportDetallada(final String nomPlantilla, final TaxtbFitxerPagamentEnCurs tbfitxer, final String idioma) throws IOException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void generarCampsFiltresInformeCobramentsQ57(final String nomPlantilla, final TaxtbFitxerPagamentEnCurs tbfitxer, final String idioma) throws IOException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public TaxtbFitxerPagamentEnCurs insertaRegistreInforme(final String codiUsuari, final Date dateFitxer, final ConsultaJRRDTO consultaJRR) throws ParseException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void modificarRegistreInforme(final TaxtbFitxerPagamentEnCurs tbFitxer) {
		throw new UnsupportedOperationException("pendent");
	}
}
