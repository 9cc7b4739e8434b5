/*
 * Declares the report service: income and collection summaries over a date range, CSV reports
 * written to files, and the tracking of background report runs. In InformeBOImpl a run is created
 * with insertaRegistreInforme, produced by the generation method, and closed with
 * modificarRegistreInforme. obtenirEstatFitxer and cancelaFitxer look up or stop a run by user,
 * process type and report type.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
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

public interface InformeBO {

	InformeIngressosDTO generarResumIngressos(Date dataInici, Date dataFinal) throws JusticiaBusinessException;

	InformeCobramentsDTO generarResumCobraments(Date dataInici, Date dataFinal) throws JusticiaBusinessException;

	/**
	 * In InformeBOImpl the written file is appended to the caller's listFitxers instead of being
	 * returned.
	 */
	void generarResumPagaments(ConsultaTaxesDTO dto, TaxtbFitxerPagamentEnCurs tbFitxer, String codiIdioma, String nomReport, List<DadesCarpetaDTO> listFitxers) throws JusticiaBusinessException, IOException;

	StringBuffer processaInformeCSV(List<InformePagamentDTO> dadesInforme);

	void generarResumCobramentsQ57(ConsultaCobramentsDTO dto, TaxtbFitxerPagamentEnCurs tbFitxer, String codiIdioma, String nomReport, List<DadesCarpetaDTO> listFitxers) throws JusticiaBusinessException, IOException;

	/**
	 * Takes a record created by insertaRegistreInforme and returns it carrying its final state.
	 */
	TaxtbFitxerPagamentEnCurs notSupportedEfectuarInformeJRR(String codiUsuari, TaxtbFitxerPagamentEnCurs tbFitxer, ConsultaJRRDTO dto, String idioma, Date dateFitxer) throws JusticiaBusinessException, IOException;

	/**
	 * In InformeBOImpl this returns the latest run for the three keys, or null when there is none.
	 */
	Map<String, Object> obtenirEstatFitxer(String codiUsuari, String tipusProc, String tipusInforme);

	void cancelaFitxer(String codiUsuari, String tipusProc, String tipusInforme);

	void generarCampsFiltresExportDetallada(String nomPlantilla, TaxtbFitxerPagamentEnCurs tbfitxer, String idioma) throws IOException;

	void generarCampsFiltresInformeCobramentsQ57(String nomPlantilla, TaxtbFitxerPagamentEnCurs tbfitxer, String idioma) throws IOException;

	TaxtbFitxerPagamentEnCurs insertaRegistreInforme(String codiUsuari, Date dateFitxer, ConsultaJRRDTO consultaJRR) throws ParseException;

	void modificarRegistreInforme(TaxtbFitxerPagamentEnCurs tbFitxer);
}
