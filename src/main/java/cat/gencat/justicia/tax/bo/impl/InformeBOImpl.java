/*
 * Implements the report service with JDBC queries and files on disk. Summary methods return
 * grouped rows. File methods run a query, turn the rows into CSV with ConsultasBO.csv, write it
 * under the CARPETA_INFORMES folder and add its name and path to the caller's list. A background
 * run is a TAXTBFITXERPAGAMENTENCURS row: insertaRegistreInforme creates it,
 * notSupportedEfectuarInformeJRR checks it for cancellation and fills it in, and
 * modificarRegistreInforme stores the result. cancelaFitxer and obtenirEstatFitxer act on runs by
 * user, process type and report type.
 */
package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.bo.BaseBO;
import cat.gencat.justicia.tax.bo.ConsultasBO;
import cat.gencat.justicia.tax.bo.InformeBO;
import cat.gencat.justicia.tax.dto.ConsultaCobramentsDTO;
import cat.gencat.justicia.tax.dto.ConsultaJRRDTO;
import cat.gencat.justicia.tax.dto.ConsultaTaxesDTO;
import cat.gencat.justicia.tax.dto.DadesCarpetaDTO;
import cat.gencat.justicia.tax.dto.InformeCobramentsDTO;
import cat.gencat.justicia.tax.dto.InformeIngressosDTO;
import cat.gencat.justicia.tax.dto.InformePagamentDTO;
import cat.gencat.justicia.tax.model.TaxtbFitxerPagamentEnCurs;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.springframework.dao.support.DataAccessUtils;

/**
 * Informes: resums, i fitxers CSV a la carpeta d'informes (propietat CARPETA_INFORMES), alguns generats en segon pla
 * amb el seu registre a TAXTBFITXERPAGAMENTENCURS (estat CUR en curs, FIN acabat, CAN cancel·lat).
 */
public class InformeBOImpl extends BaseBO implements InformeBO {

	/**
	 * Collections grouped by Q57 file between two dates. The on-screen summary and the CSV export
	 * share this query, so both show the same figures; BETWEEN includes both end dates.
	 */
	private static final String COBRAMENTS_Q57 = "SELECT F.NOM_FITXER, COUNT(*) NUM_COBRAMENTS, SUM(C.IMPORT_COBRAT) IMPORT"
			+ " FROM TAXTBCOBRAMENTQ57 C JOIN TAXTBFITXERQ57 F ON F.ID_FITXER = C.ID_FITXER WHERE C.DATA_COBRAMENT BETWEEN ? AND ?"
			+ " GROUP BY F.NOM_FITXER ORDER BY 1";

	/**
	 * Set through setConsultasBO and used by generarResumPagaments for the tax search.
	 */
	private ConsultasBO consultasBO;

	public void setConsultasBO(final ConsultasBO consultasBO) {
		this.consultasBO = consultasBO;
	}

	private File escriureInforme(final String nom, final CharSequence contingut) throws IOException {
		// The folder is read from the CARPETA_INFORMES property on every call. Missing parent
		// folders are created, and Files.write overwrites any existing file with the same name.
		final File fitxer = new File(this.parametresBO.obtenirPropietatString("CARPETA_INFORMES"), nom);
		fitxer.getParentFile().mkdirs();
		Files.write(fitxer.toPath(), contingut.toString().getBytes(StandardCharsets.UTF_8));
		return fitxer;
	}

	@Override
	public InformeIngressosDTO generarResumIngressos(final Date dataInici, final Date dataFinal) throws JusticiaBusinessException {
		final InformeIngressosDTO informe = new InformeIngressosDTO();
		// Only rows with ID_ESTAT 'PA' are counted, giving one row per tax type with its count and
		// total paid. TRUNC removes the time of day, so a payment at any hour on dataFinal is
		// included.
		informe.setResum(this.jdbcTemplate.queryForList("SELECT ID_TIPUS_TAXA, COUNT(*) NUM_TAXES, SUM(IMPORT_PAGAT) IMPORT"
				+ " FROM TAXTBTAXA WHERE ID_ESTAT = 'PA' AND TRUNC(DATA_PAGAMENT) BETWEEN ? AND ? GROUP BY ID_TIPUS_TAXA ORDER BY 1",
				dataInici, dataFinal));
		return informe;
	}

	@Override
	public InformeCobramentsDTO generarResumCobraments(final Date dataInici, final Date dataFinal) throws JusticiaBusinessException {
		final InformeCobramentsDTO informe = new InformeCobramentsDTO();
		informe.setResum(this.jdbcTemplate.queryForList(COBRAMENTS_Q57, dataInici, dataFinal));
		return informe;
	}

	@Override
	public void generarResumPagaments(final ConsultaTaxesDTO dto, final TaxtbFitxerPagamentEnCurs tbFitxer, final String codiIdioma, final String nomReport, final List<DadesCarpetaDTO> listFitxers) throws JusticiaBusinessException, IOException {
		// Passing null as the professional number removes that filter, so the report covers every
		// tax matching the consultation.
		this.afegirFitxer(listFitxers, this.escriureInforme(nomReport, ConsultasBO.csv(this.consultasBO.cercarTaxes(dto, null, codiIdioma))));
	}

	/**
	 * The entry records the file's name and its path exactly as built from the folder property.
	 */
	private void afegirFitxer(final List<DadesCarpetaDTO> listFitxers, final File fitxer) {
		final DadesCarpetaDTO dades = new DadesCarpetaDTO();
		dades.setNom(fitxer.getName());
		dades.setRuta(fitxer.getPath());
		listFitxers.add(dades);
	}

	@Override
	public StringBuffer processaInformeCSV(final List<InformePagamentDTO> dadesInforme) {
		// A fixed header is followed by one line per payment in the header's column order. Any
		// null value is printed as the text null, unlike ConsultasBO.csv, which leaves the cell
		// empty.
		final StringBuffer csv = new StringBuffer("ID_TAXA;NIG;IMPORT_PAGAT;DATA_PAGAMENT\n");
		for (final InformePagamentDTO pagament : dadesInforme) {
			csv.append(pagament.getIdTaxa()).append(';').append(pagament.getNig()).append(';').append(pagament.getImportPagat())
					.append(';').append(pagament.getDataPagament()).append('\n');
		}
		return csv;
	}

	@Override
	public void generarResumCobramentsQ57(final ConsultaCobramentsDTO dto, final TaxtbFitxerPagamentEnCurs tbFitxer, final String codiIdioma, final String nomReport, final List<DadesCarpetaDTO> listFitxers) throws JusticiaBusinessException, IOException {
		// Uses the same grouped query as generarResumCobraments, bound to the consultation's start
		// and end dates.
		this.afegirFitxer(listFitxers, this.escriureInforme(nomReport, ConsultasBO.csv(this.jdbcTemplate.queryForList(COBRAMENTS_Q57,
				dto.getDataInici(), dto.getDataFi()))));
	}

	/** Escriu l'informe de pagaments del període de la consulta i el marca acabat; res si s'ha cancel·lat. */
	@Override
	public TaxtbFitxerPagamentEnCurs notSupportedEfectuarInformeJRR(final String codiUsuari, final TaxtbFitxerPagamentEnCurs tbFitxer, final ConsultaJRRDTO dto, final String idioma, final Date dateFitxer) throws JusticiaBusinessException, IOException {
		// The stored state is read again instead of being taken from tbFitxer, so a cancelaFitxer
		// made after the run was created is seen. queryForObject throws if the id has no row.
		if ("CAN".equals(this.jdbcTemplate.queryForObject("SELECT ESTAT FROM TAXTBFITXERPAGAMENTENCURS WHERE ID_FITXER = ?",
				String.class, tbFitxer.getIdFitxer()))) {
			tbFitxer.setEstat("CAN");
			return tbFitxer;
		}
		final ConsultaTaxesDTO consulta = new ConsultaTaxesDTO();
		// The JRR report is the payments search limited to state PA over the consulted period,
		// with no professional filter.
		consulta.setIdEstat("PA");
		consulta.setDataInici(dto.getDataInici());
		consulta.setDataFi(dto.getDataFi());
		final List<DadesCarpetaDTO> fitxers = new ArrayList<DadesCarpetaDTO>();
		// The file is named after the record id, e.g. id 42 gives JRR_42.csv.
		this.generarResumPagaments(consulta, tbFitxer, idioma, "JRR_" + tbFitxer.getIdFitxer() + ".csv", fitxers);
		// generarResumPagaments adds exactly one entry to the fresh list, so index 0 is the file
		// just written.
		tbFitxer.setNomFitxer(fitxers.get(0).getRuta());
		// This must come after setNomFitxer, because it reads and rewrites the file at that path.
		this.generarCampsFiltresExportDetallada("JRR", tbFitxer, idioma);
		// The final state and file path reach the database only through modificarRegistreInforme.
		tbFitxer.setEstat("FIN");
		this.modificarRegistreInforme(tbFitxer);
		return tbFitxer;
	}

	@Override
	public Map<String, Object> obtenirEstatFitxer(final String codiUsuari, final String tipusProc, final String tipusInforme) {
		// The subquery picks the highest id for the user, process type and report type, so only
		// the latest run is returned. With no run the subquery is null, no row matches, and
		// singleResult gives null.
		return DataAccessUtils.singleResult(this.jdbcTemplate.queryForList("SELECT ESTAT, NOM_FITXER, DATA_FITXER FROM"
				+ " TAXTBFITXERPAGAMENTENCURS WHERE ID_FITXER = (SELECT MAX(ID_FITXER) FROM TAXTBFITXERPAGAMENTENCURS WHERE"
				+ " CODI_USUARI = ? AND TIPUS_PROC = ? AND TIPUS_INFORME = ?)", codiUsuari, tipusProc, tipusInforme));
	}

	@Override
	public void cancelaFitxer(final String codiUsuari, final String tipusProc, final String tipusInforme) {
		// Only runs still in state CUR are cancelled; finished or already cancelled runs keep
		// their state. The JRR run checks this state once, before it writes its file.
		this.jdbcTemplate.update("UPDATE TAXTBFITXERPAGAMENTENCURS SET ESTAT = 'CAN' WHERE ESTAT = 'CUR' AND CODI_USUARI = ?"
				+ " AND TIPUS_PROC = ? AND TIPUS_INFORME = ?", codiUsuari, tipusProc, tipusInforme);
	}

	/** Escriu la plantilla i els criteris de la cerca al capdavant del fitxer de l'informe. */
	@Override
	public void generarCampsFiltresExportDetallada(final String nomPlantilla, final TaxtbFitxerPagamentEnCurs tbfitxer, final String idioma) throws IOException {
		// Reads the whole file into memory and writes it back with two lines in front: "# " plus
		// the template name, and "# " plus the stored criteria.
		final File fitxer = new File(tbfitxer.getNomFitxer());
		Files.write(fitxer.toPath(), ("# " + nomPlantilla + "\n# " + tbfitxer.getCriteris() + "\n"
				+ new String(Files.readAllBytes(fitxer.toPath()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void generarCampsFiltresInformeCobramentsQ57(final String nomPlantilla, final TaxtbFitxerPagamentEnCurs tbfitxer, final String idioma) throws IOException {
		// Writes the same two header lines as the detailed export.
		this.generarCampsFiltresExportDetallada(nomPlantilla, tbfitxer, idioma);
	}

	@Override
	public TaxtbFitxerPagamentEnCurs insertaRegistreInforme(final String codiUsuari, final Date dateFitxer, final ConsultaJRRDTO consultaJRR) throws ParseException {
		// The record starts in state CUR, with criteria text of the form "dataInici=...;
		// dataFi=..." built from the dates' toString.
		final TaxtbFitxerPagamentEnCurs registre = new TaxtbFitxerPagamentEnCurs();
		registre.setCodiUsuari(codiUsuari);
		registre.setDataFitxer(dateFitxer);
		registre.setTipusProc(consultaJRR.getTipusProc());
		registre.setTipusInforme(consultaJRR.getTipusInforme());
		registre.setEstat("CUR");
		registre.setCriteris("dataInici=" + consultaJRR.getDataInici() + "; dataFi=" + consultaJRR.getDataFi());
		// The id that taxesBO.inserir returns is stored on the record; the file name and the later
		// updates depend on it.
		registre.setIdFitxer(this.taxesBO.inserir("TAXTBFITXERPAGAMENTENCURS", "ID_FITXER", registre));
		return registre;
	}

	@Override
	public void modificarRegistreInforme(final TaxtbFitxerPagamentEnCurs tbFitxer) {
		// Only the state and file name are updated; the other columns keep what
		// insertaRegistreInforme wrote.
		this.jdbcTemplate.update("UPDATE TAXTBFITXERPAGAMENTENCURS SET ESTAT = ?, NOM_FITXER = ? WHERE ID_FITXER = ?",
				tbFitxer.getEstat(), tbFitxer.getNomFitxer(), tbFitxer.getIdFitxer());
	}
}
