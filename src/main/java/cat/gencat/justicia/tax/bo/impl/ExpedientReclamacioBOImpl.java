/*
 * Manages claim files (expedients de reclamació) and their notifications with plain JDBC. A tax
 * belongs to a file only through TAXTBTAXA.ID_EXPEDIENT, and the file's two amounts are recomputed
 * from the taxes still linked by recalcularImports after links or interest change. The same
 * candidate query feeds both the grouping step (obtenirGeneracioExpedientReclamacioDTO) and the
 * year check; crearExpedient is then called once per file with the taxes chosen for it. A
 * notification is prepared by obtenirNovaNotificacio, inserted as PEN by crearNotificacio, which
 * moves the file to NOT, and reaches GEN once its document is stored.
 */
package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.bo.BaseBO;
import cat.gencat.justicia.tax.bo.CalculInteresTaxaBO;
import cat.gencat.justicia.tax.bo.ExpedientReclamacioBO;
import cat.gencat.justicia.tax.bo.TramitadorGenericBO;
import cat.gencat.justicia.tax.dto.AdrecaComunicacioIntervinentDTO;
import cat.gencat.justicia.tax.dto.ConfiguracioExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.dto.ExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.FitxerDTO;
import cat.gencat.justicia.tax.dto.GenerarExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.InteresTaxaPeriodeDTO;
import cat.gencat.justicia.tax.dto.NotificacioReclamacioDTO;
import cat.gencat.justicia.tax.dto.NotificacioReportDTO;
import cat.gencat.justicia.tax.dto.PenalitzacionsTaxesWrapperDTO;
import cat.gencat.justicia.tax.dto.RecarrecTaxaDTO;
import cat.gencat.justicia.tax.dto.ResultatCreacioExpedientDTO;
import cat.gencat.justicia.tax.model.TaxtbExpedientReclamacio;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import com.documentum.MagatzemDocumentum;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.springframework.beans.BeanUtils;
import org.springframework.util.FileCopyUtils;

public class ExpedientReclamacioBOImpl extends BaseBO implements ExpedientReclamacioBO {

	/**
	 * Used only by crearDocSol, to create the request document and, in synchronous mode, the
	 * delivery.
	 */
	private TramitadorGenericBO tramitadorGenericBO;

	public void setTramitadorGenericBO(final TramitadorGenericBO tramitadorGenericBO) {
		this.tramitadorGenericBO = tramitadorGenericBO;
	}

	/**
	 * Single file row by id, mapped by taxesBO.una in obtenirExpedient.
	 */
	private static final String EXPEDIENT = "SELECT * FROM TAXTBEXPEDIENTRECLAMACIO WHERE ID_EXPEDIENT = ?";
	private static final String NOTIFICACIO = "SELECT * FROM TAXTBNOTIFICACIO WHERE ID_NOTIFICACIO = ?";

	/**
	 * Produces the interest periods that desarCalculPenalitzacionsREC saves for each tax.
	 */
	private CalculInteresTaxaBO calculInteresTaxaBO;

	public void setCalculInteresTaxaBO(final CalculInteresTaxaBO calculInteresTaxaBO) {
		this.calculInteresTaxaBO = calculInteresTaxaBO;
	}

	/** Taxes pendents i visibles, de cap expedient, que compleixen els criteris: [id de la taxa, id del subjecte passiu]. */
	private List<Map<String, Object>> cercarTaxesCandidates(final ConfiguracioExpedientReclamacioDTO dto) {
		// A null criterion switches its filter off: null dates fall back to very wide bounds, and
		// COALESCE(?, column) IS NOT DISTINCT FROM column then compares the column with itself,
		// which stays true even when the column is NULL. Ordering by party and then tax id keeps
		// each party's rows together with the lowest tax ids first, which the per-party cap in
		// obtenirGeneracioExpedientReclamacioDTO relies on.
		return this.jdbcTemplate.queryForList("SELECT T.ID_TAXA, R.ID_INTERVINENT, T.ANY_PROCEDIMENT FROM TAXTBTAXA T"
				+ " JOIN TAXTBTAXAINTERVINENT R ON R.ID_TAXA = T.ID_TAXA AND R.TIPUS_RELACIO = 'S' WHERE T.ID_ESTAT = 'PE'"
				+ " AND COALESCE(T.IND_VISIBLE, 'S') = 'S' AND T.ID_EXPEDIENT IS NULL AND T.DATA_VENCIMENT BETWEEN"
				+ " COALESCE(?, DATE '1900-01-01') AND COALESCE(?, DATE '9999-12-31') AND COALESCE(?, T.ID_TIPUS_TAXA) IS NOT DISTINCT FROM"
				+ " T.ID_TIPUS_TAXA AND COALESCE(?, T.ANY_PROCEDIMENT) IS NOT DISTINCT FROM T.ANY_PROCEDIMENT"
				+ " AND COALESCE(?, T.ID_ORGAN_JUDICIAL) IS NOT DISTINCT FROM T.ID_ORGAN_JUDICIAL"
				+ " ORDER BY R.ID_INTERVINENT, T.ID_TAXA", dto.getDataInici(), dto.getDataFi(), dto.getIdTipusTaxa(),
				dto.getAnyProcediment(), dto.getIdOrganJudicial());
	}

	/**
	 * Turns a missing file into a business exception, so callers that modify a file stop before
	 * touching any row.
	 */
	private ExpedientReclamacioDTO obtenirExpedientExistent(final String idExpedient) throws JusticiaBusinessException {
		final ExpedientReclamacioDTO expedient = this.obtenirExpedient(idExpedient);
		if (expedient == null) {
			throw new JusticiaBusinessException("No existeix l'expedient " + idExpedient);
		}
		return expedient;
	}

	/**
	 * The update clears the link only while the tax still points to this file, so ids that belong
	 * to another file or were already unlinked are skipped without error. DESVINCULAR is applied
	 * only to taxes that were really unlinked. Amounts are not recomputed here; the callers do
	 * that afterwards.
	 */
	private void desvincular(final String idExpedient, final List<Long> idsTaxa, final String usuari) {
		for (final Long idTaxa : idsTaxa) {
			if (this.jdbcTemplate.update("UPDATE TAXTBTAXA SET ID_EXPEDIENT = NULL WHERE ID_TAXA = ? AND ID_EXPEDIENT = ?",
					idTaxa, idExpedient) > 0) {
				this.taxesBO.canviarEstat(idTaxa, "DESVINCULAR", usuari);
			}
		}
	}

	private void recalcularImports(final String idExpedient) {
		// Both amounts come from one subquery over the linked taxes: total = sum of tax amount
		// plus surcharge, with a null surcharge counted as 0, and interest = sum of interest. A
		// tax whose own amount is null drops out of the total. Example: taxes of 100 with
		// surcharge 10 and 50 with none, interest 3 and 2, give 160 and 5. With no linked taxes
		// both become 0.
		this.jdbcTemplate.update("UPDATE TAXTBEXPEDIENTRECLAMACIO E SET (IMPORT_TOTAL, IMPORT_INTERESSOS) = (SELECT"
				+ " COALESCE(SUM(T.IMPORT_TAXA + COALESCE(T.IMPORT_RECARREC, 0)), 0), COALESCE(SUM(T.IMPORT_INTERESSOS), 0)"
				+ " FROM TAXTBTAXA T WHERE T.ID_EXPEDIENT = E.ID_EXPEDIENT) WHERE ID_EXPEDIENT = ?", idExpedient);
	}

	/**
	 * A new store handle is built on every call, rooted at the folder named by the
	 * CARPETA_DOCUMENTUM property.
	 */
	private MagatzemDocumentum documentum() {
		return new MagatzemDocumentum(this.parametresBO.obtenirPropietatString("CARPETA_DOCUMENTUM"));
	}

	/**
	 * Reads the whole file into memory. An IOException becomes the unchecked
	 * JusticiaSystemException, so the callers declare nothing.
	 */
	private static FitxerDTO fitxer(final File document) {
		try {
			final FitxerDTO fitxer = new FitxerDTO();
			fitxer.setNom(document.getName());
			fitxer.setContingut(FileCopyUtils.copyToByteArray(document));
			return fitxer;
		} catch (final IOException e) {
			throw new JusticiaSystemException("No s'ha pogut llegir el document " + document, e);
		}
	}

	@Override
	public AdrecaComunicacioIntervinentDTO obtenirAdrecaComunicacio(final Long idIntervinent) {
		return this.taxesBO.una("SELECT ID_INTERVINENT, ADRECA, CODI_POSTAL, POBLACIO, PROVINCIA"
				+ " FROM TAXTBINTERVINENT WHERE ID_INTERVINENT = ?", AdrecaComunicacioIntervinentDTO.class,
				idIntervinent);
	}

	@Override
	public void modificarAdrecaComunicacio(final AdrecaComunicacioIntervinentDTO dto) throws JusticiaBusinessException {
		// Every address field is overwritten, so null fields in the DTO are stored as NULL. Zero
		// updated rows means that no party has that id.
		if (this.jdbcTemplate.update("UPDATE TAXTBINTERVINENT SET ADRECA = ?, CODI_POSTAL = ?, POBLACIO = ?, PROVINCIA = ?"
				+ " WHERE ID_INTERVINENT = ?", dto.getAdreca(), dto.getCodiPostal(), dto.getPoblacio(), dto.getProvincia(),
				dto.getIdIntervinent()) == 0) {
			throw new JusticiaBusinessException("No existeix l'intervinent " + dto.getIdIntervinent());
		}
	}

	/**
	 * Els subjectes passius candidats amb les seves taxes, fins a taxes per expedient × expedients per intervinent.
	 */
	@Override
	public GenerarExpedientReclamacioDTO obtenirGeneracioExpedientReclamacioDTO(final ConfiguracioExpedientReclamacioDTO dto, final String codiUsuari) throws JusticiaBusinessException {
		// The per-party cap is the number of taxes per file times the number of files per party,
		// each taking its configured default when null. Example: 10 taxes per file and 3 files
		// give a cap of 30.
		final int maxim = (dto.getNumTaxesPerExpedient() == null ? this.parametresBO.obtenirNumTaxesPerExpedientDefault()
				: dto.getNumTaxesPerExpedient()) * (dto.getNumExpedientsPerIntervinent() == null
				? this.parametresBO.obtenirNumExpedientsPerIntervinentDefault() : dto.getNumExpedientsPerIntervinent());
		// LinkedHashMap keeps the parties in query order, so the id list built from keySet is in
		// ascending party id.
		final Map<Long, List<Long>> taxes = new LinkedHashMap<Long, List<Long>>();
		for (final Map<String, Object> fila : this.cercarTaxesCandidates(dto)) {
			final Long idIntervinent = ((Number) fila.get("ID_INTERVINENT")).longValue();
			if (!taxes.containsKey(idIntervinent)) {
				taxes.put(idIntervinent, new ArrayList<Long>());
			}
			// Rows beyond the cap are dropped, but the party stays in the map. Because rows arrive
			// by ascending tax id, a party with 45 candidates and a cap of 30 keeps its 30 lowest
			// ids.
			if (taxes.get(idIntervinent).size() < maxim) {
				taxes.get(idIntervinent).add(((Number) fila.get("ID_TAXA")).longValue());
			}
		}
		final GenerarExpedientReclamacioDTO resultat = new GenerarExpedientReclamacioDTO();
		resultat.setLlistaIdIntervinents(new ArrayList<Long>(taxes.keySet()));
		resultat.setTaxesPerIntervinent(taxes);
		return resultat;
	}

	@Override
	public ResultatCreacioExpedientDTO crearExpedient(final Long idIntervIter, final ConfiguracioExpedientReclamacioDTO dto, final String codiUsuari, final List<Long> taxesExp, final List<Long> taxes, final List<String> expedientsResultats, final List<String> expedientsResultatsInterv, final Date timestamp, final int cnt, final int cntExpedients, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		// The id is REC, then the four-digit year of timestamp, then the next sequence value
		// zero-padded to 8 digits; sequence 42 ends in 00000042. %08d is only a minimum width, so
		// larger values make the id longer.
		final String idExpedient = String.format("REC%tY%08d", timestamp,
				this.jdbcTemplate.queryForLong("SELECT NEXT VALUE FOR TAXSQEXPEDIENT"));
		// A new file starts in state OBE, stamped with the caller's timestamp and codiUsuari.
		this.jdbcTemplate.update("INSERT INTO TAXTBEXPEDIENTRECLAMACIO (ID_EXPEDIENT, ID_INTERVINENT, ID_ESTAT_EXPEDIENT, DATA_CREACIO,"
				+ " USUARI) VALUES (?, ?, 'OBE', ?, ?)", idExpedient, idIntervIter, timestamp, codiUsuari);
		// For each tax the RECLAMAR transition runs before the link is written. The transition is
		// recorded under loginUsuariSraj, while the file row stores codiUsuari.
		for (final Long idTaxa : taxesExp) {
			this.taxesBO.canviarEstat(idTaxa, "RECLAMAR", loginUsuariSraj);
			this.jdbcTemplate.update("UPDATE TAXTBTAXA SET ID_EXPEDIENT = ? WHERE ID_TAXA = ?", idExpedient, idTaxa);
		}
		// Runs only after every link is in place, so the totals cover all taxes in taxesExp.
		this.recalcularImports(idExpedient);
		// Appends to caller-owned lists that grow in step, so the same index pairs a file id with
		// its party id.
		expedientsResultats.add(idExpedient);
		expedientsResultatsInterv.add(String.valueOf(idIntervIter));
		final ResultatCreacioExpedientDTO resultat = new ResultatCreacioExpedientDTO();
		resultat.setIdExpedient(idExpedient);
		resultat.setNumTaxes(taxesExp.size());
		return resultat;
	}

	@Override
	public boolean comprovarTaxesDiferentsAnys(final ConfiguracioExpedientReclamacioDTO dto) {
		// The raw year values go into a HashSet, so a null year counts as one distinct value. The
		// result is true only when the candidates span at least two years, and false when there
		// are none.
		final Set<Object> anys = new HashSet<Object>();
		for (final Map<String, Object> fila : this.cercarTaxesCandidates(dto)) {
			anys.add(fila.get("ANY_PROCEDIMENT"));
		}
		return anys.size() > 1;
	}

	@Override
	public ExpedientReclamacioDTO obtenirExpedient(final String idExpedient) {
		// The tax ids are read from TAXTBTAXA, not from the file row, so they reflect the current
		// links. For an unknown id the method returns null.
		final ExpedientReclamacioDTO expedient = this.taxesBO.una(EXPEDIENT, ExpedientReclamacioDTO.class, idExpedient);
		if (expedient != null) {
			expedient.setIdsTaxa(this.obtenirIdsTaxaDelExpedient(idExpedient));
		}
		return expedient;
	}

	@Override
	public boolean existeixExpedient(final String idExpedient) {
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBEXPEDIENTRECLAMACIO WHERE ID_EXPEDIENT = ?", idExpedient) > 0;
	}

	@Override
	public String obtenirDescEstatExpedient(final String codiEstatExpedient, final String codiIdioma) {
		// Each of the three description lookups passes a table, its key column, the code and the
		// language to taxesBO.obtenirDescripcio.
		return this.taxesBO.obtenirDescripcio("TAXTBESTATEXPEDIENT", "ID_ESTAT_EXPEDIENT", codiEstatExpedient, codiIdioma);
	}

	@Override
	public String obtenirDescTipusNotificacio(final String codiTipusNotificacio, final String codiIdioma) {
		return this.taxesBO.obtenirDescripcio("TAXTBTIPUSNOTIFICACIO", "ID_TIPUS_NOTIFICACIO", codiTipusNotificacio, codiIdioma);
	}

	@Override
	public String obtenirDescEstatNotificacio(final String codiEstatNotificacio, final String codiIdioma) {
		return this.taxesBO.obtenirDescripcio("TAXTBESTATNOTIFICACIO", "ID_ESTAT_NOTIFICACIO", codiEstatNotificacio, codiIdioma);
	}

	@Override
	public void eliminarExpedient(final String idExpedient, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		// Order: the existence check throws before anything changes, then the taxes are unlinked
		// with DESVINCULAR, then the file's notifications are deleted before the file row. No
		// notification is left pointing at a removed file.
		this.desvincular(idExpedient, this.obtenirExpedientExistent(idExpedient).getIdsTaxa(), loginUsuariSraj);
		this.jdbcTemplate.update("DELETE FROM TAXTBNOTIFICACIO WHERE ID_EXPEDIENT = ?", idExpedient);
		this.jdbcTemplate.update("DELETE FROM TAXTBEXPEDIENTRECLAMACIO WHERE ID_EXPEDIENT = ?", idExpedient);
	}

	@Override
	public void desvincularTaxesDeExpedient(final String idExpedient, final List<Long> idsTaxa, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		// Only checks that the file exists, so a missing file fails before any tax is unlinked.
		this.obtenirExpedientExistent(idExpedient);
		this.desvincular(idExpedient, idsTaxa, loginUsuariSraj);
		this.recalcularImports(idExpedient);
	}

	@Override
	public Long crearNotificacio(final NotificacioReclamacioDTO dto, final String codiUsuari, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		// The state is forced to PEN whatever the DTO held, and the DTO passed in is changed.
		// After the insert the file moves to NOT.
		this.obtenirExpedientExistent(dto.getIdExpedient());
		dto.setIdEstatNotificacio("PEN");
		final long id = this.taxesBO.inserir("TAXTBNOTIFICACIO", "ID_NOTIFICACIO", dto);
		this.modificarEstatExpedient(dto.getIdExpedient(), "NOT");
		return id;
	}

	@Override
	public void tancarExpedient(final String idExpedient) {
		// No existence check: an unknown id updates nothing and raises nothing.
		this.jdbcTemplate.update("UPDATE TAXTBEXPEDIENTRECLAMACIO SET ID_ESTAT_EXPEDIENT = 'TAN' WHERE ID_EXPEDIENT = ?", idExpedient);
	}

	@Override
	public NotificacioReclamacioDTO obtenirNotificacio(final Long idNotificacio) {
		return this.taxesBO.una(NOTIFICACIO, NotificacioReclamacioDTO.class, idNotificacio);
	}

	/** Una notificació nova amb l'adreça del subjecte passiu i el tipus següent al de l'última. */
	@Override
	public NotificacioReclamacioDTO obtenirNovaNotificacio(final String idExpedient) throws JusticiaBusinessException {
		// Fails with a business exception if the file is missing, before the address is read.
		final AdrecaComunicacioIntervinentDTO adreca = this.obtenirAdrecaComunicacio(this.obtenirExpedientExistent(idExpedient)
				.getIdIntervinent());
		final NotificacioReclamacioDTO dto = new NotificacioReclamacioDTO();
		dto.setIdExpedient(idExpedient);
		dto.setDataNotificacio(new Date());
		// Copies every same-named readable and writable property from the address into the DTO.
		// This includes the party id and the four address fields.
		BeanUtils.copyProperties(adreca, dto);
		// Finds the highest ORDRE among the types already used by this file's notifications, or 0
		// when there are none. It then picks the type with the smallest ORDRE above that. Example:
		// orders 1 and 2 already used give the type with order 3. When no higher order exists, no
		// type matches.
		dto.setIdTipusNotificacio(this.taxesBO.una("SELECT ID_TIPUS_NOTIFICACIO FROM"
				+ " TAXTBTIPUSNOTIFICACIO WHERE ORDRE = (SELECT MIN(ORDRE) FROM TAXTBTIPUSNOTIFICACIO WHERE ORDRE > (SELECT"
				+ " COALESCE(MAX(P.ORDRE), 0) FROM TAXTBNOTIFICACIO N JOIN TAXTBTIPUSNOTIFICACIO P ON P.ID_TIPUS_NOTIFICACIO ="
				+ " N.ID_TIPUS_NOTIFICACIO WHERE N.ID_EXPEDIENT = ?))", String.class, idExpedient));
		return dto;
	}

	@Override
	public void modificarNotificacio(final NotificacioReclamacioDTO dto, final String codiUsuari) throws JusticiaBusinessException {
		// All editable fields are overwritten, including the state. Zero rows means that the
		// notification id is unknown.
		if (this.jdbcTemplate.update("UPDATE TAXTBNOTIFICACIO SET ID_TIPUS_NOTIFICACIO = ?, ID_ESTAT_NOTIFICACIO = ?,"
				+ " DATA_NOTIFICACIO = ?, ADRECA = ?, CODI_POSTAL = ?, POBLACIO = ?, PROVINCIA = ? WHERE ID_NOTIFICACIO = ?",
				dto.getIdTipusNotificacio(), dto.getIdEstatNotificacio(), dto.getDataNotificacio(), dto.getAdreca(),
				dto.getCodiPostal(), dto.getPoblacio(), dto.getProvincia(), dto.getIdNotificacio()) == 0) {
			throw new JusticiaBusinessException("No existeix la notificació " + dto.getIdNotificacio());
		}
	}

	@Override
	public void eliminarNotificacio(final Long idNotificacio, final String codiUsuari, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		if (this.jdbcTemplate.update("DELETE FROM TAXTBNOTIFICACIO WHERE ID_NOTIFICACIO = ?", idNotificacio) == 0) {
			throw new JusticiaBusinessException("No existeix la notificació " + idNotificacio);
		}
	}

	@Override
	public void notSupportedEliminarNotificacionsExistents(final Long idNotificacio) throws JusticiaBusinessException {
		// Deletes every other notification of the file that owns idNotificacio and keeps that one.
		// For an unknown id the subquery yields NULL, the equality is never true and nothing is
		// deleted.
		this.jdbcTemplate.update("DELETE FROM TAXTBNOTIFICACIO WHERE ID_NOTIFICACIO <> ? AND ID_EXPEDIENT ="
				+ " (SELECT ID_EXPEDIENT FROM TAXTBNOTIFICACIO WHERE ID_NOTIFICACIO = ?)", idNotificacio, idNotificacio);
	}

	@Override
	public void modificarEstatExpedient(final String idExpedient, final String idEstatExpedient) throws JusticiaBusinessException {
		if (this.jdbcTemplate.update("UPDATE TAXTBEXPEDIENTRECLAMACIO SET ID_ESTAT_EXPEDIENT = ? WHERE ID_EXPEDIENT = ?",
				idEstatExpedient, idExpedient) == 0) {
			throw new JusticiaBusinessException("No existeix l'expedient " + idExpedient);
		}
	}

	@Override
	public ExpedientReclamacioDTO obtenirExpedient(final String idExpedient, final boolean intPublic) throws JusticiaSystemException {
		// Unlike the one-argument form, a missing file is a JusticiaSystemException here.
		// intPublic only blanks usuari on the returned object; the database is not changed.
		final ExpedientReclamacioDTO expedient = this.obtenirExpedient(idExpedient);
		if (expedient == null) {
			throw new JusticiaSystemException("No existeix l'expedient " + idExpedient);
		}
		if (intPublic) {
			expedient.setUsuari(null);
		}
		return expedient;
	}

	@Override
	public void comprovarTotesTaxesPagamentsConfirmats(final String idExpedient) {
		// Closes the file when no linked tax has a state other than PA. Rows with a NULL state
		// fail the <> test and are not counted, and a file with no linked taxes counts 0 and is
		// closed too.
		if (this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBTAXA WHERE ID_EXPEDIENT = ? AND ID_ESTAT <> 'PA'", idExpedient) == 0) {
			this.tancarExpedient(idExpedient);
		}
	}

	@Override
	public boolean comprovarExpedientTancat(final String idExpedient) {
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBEXPEDIENTRECLAMACIO WHERE ID_EXPEDIENT = ?"
				+ " AND ID_ESTAT_EXPEDIENT = 'TAN'", idExpedient) > 0;
	}

	@Override
	public void modificarExpedientLiquidacioTaxa(final String idExpedient) throws JusticiaBusinessException {
		// Checks that the file exists and recomputes its amounts from the taxes linked now.
		this.obtenirExpedientExistent(idExpedient);
		this.recalcularImports(idExpedient);
	}

	@Override
	public NotificacioReportDTO crearDocumentNotificacio(final String idNotificacio, final String idioma) {
		// Builds the report from the notification, the description of its type in the requested
		// language, the party's full name, the detail of each linked tax in ascending tax id
		// order, and the file's stored totals.
		final NotificacioReclamacioDTO notificacio = this.obtenirNotificacio(Long.valueOf(idNotificacio));
		final ExpedientReclamacioDTO expedient = this.obtenirExpedient(notificacio.getIdExpedient());
		final NotificacioReportDTO report = new NotificacioReportDTO();
		report.setNotificacio(notificacio);
		report.setDescTipusNotificacio(this.obtenirDescTipusNotificacio(notificacio.getIdTipusNotificacio(), idioma));
		// TRIM drops the trailing space left when COGNOMS is null, so a party with no surname
		// yields just the name.
		report.setNomIntervinent(this.jdbcTemplate.queryForObject("SELECT TRIM(NOM || ' ' || COALESCE(COGNOMS, '')) FROM"
				+ " TAXTBINTERVINENT WHERE ID_INTERVINENT = ?", String.class, expedient.getIdIntervinent()));
		report.setTaxes(new ArrayList<DetallTaxaDTO>());
		for (final Long idTaxa : expedient.getIdsTaxa()) {
			report.getTaxes().add(this.taxesBO.obtenirDetallTaxa(idTaxa, null, idioma));
		}
		report.setImportTotal(expedient.getImportTotal());
		report.setImportInteressos(expedient.getImportInteressos());
		return report;
	}

	@Override
	public void modificarNotificacioDespresGenerarDocument(final String idNotificacio, final String idDoc, final Date dataCreacioDocument) {
		// Stores the document id and its creation time, and moves the notification to GEN.
		this.jdbcTemplate.update("UPDATE TAXTBNOTIFICACIO SET ID_DOCUMENT = ?, DATA_DOCUMENT = ?, ID_ESTAT_NOTIFICACIO = 'GEN'"
				+ " WHERE ID_NOTIFICACIO = ?", idDoc, dataCreacioDocument, Long.valueOf(idNotificacio));
	}

	@Override
	public String notSupportedDesaDoc(final File tmpFile, final long idNotificacio) {
		try {
			// The file is stored under its own name and the notification is updated only after
			// that succeeds. A read failure leaves the notification untouched.
			final String idDocument = this.documentum().desar(tmpFile.getName(), FileCopyUtils.copyToByteArray(tmpFile));
			this.modificarNotificacioDespresGenerarDocument(String.valueOf(idNotificacio), idDocument, new Date());
			return idDocument;
		} catch (final IOException e) {
			throw new JusticiaSystemException("No s'ha pogut desar el document " + tmpFile, e);
		}
	}

	@Override
	public FitxerDTO notSupportedObteDocNotificacio(final String idDocumentum) {
		// A null from the store is passed back as null instead of being read.
		final File document = this.documentum().obtenir(idDocumentum);
		return document == null ? null : fitxer(document);
	}

	@Override
	public FitxerDTO notSupportedObteDocumentTg(final String idDocument) {
		// Maps a request-document id to its stored document id, then fetches the document the same
		// way as for notifications.
		return this.notSupportedObteDocNotificacio(this.taxesBO.una("SELECT ID_DOCUMENT"
				+ " FROM TAXTBDOCSOLLICITUDEXPEDTG WHERE ID_DOC_SOLLICITUD = ?", String.class, Long.valueOf(idDocument)));
	}

	@Override
	public List<Long> obtenirIdsTaxaDelExpedient(final String idExpedient) {
		// Ascending tax ids; the file's tax list and the report rows both use this order.
		return this.jdbcTemplate.queryForList("SELECT ID_TAXA FROM TAXTBTAXA WHERE ID_EXPEDIENT = ? ORDER BY 1", Long.class, idExpedient);
	}

	/** Els interessos de les taxes de l'expedient fins a la data de la notificació, desats com en el càlcul de penalitzacions. */
	@Override
	public void desarCalculPenalitzacionsREC(final String idExpedient, final String idNotificacio, final String usuari) throws JusticiaBusinessException {
		// The notification date is the end of every interest period. The notification is read
		// before the file's existence is checked.
		final Date data = this.obtenirNotificacio(Long.valueOf(idNotificacio)).getDataNotificacio();
		final PenalitzacionsTaxesWrapperDTO penalitzacions = new PenalitzacionsTaxesWrapperDTO();
		penalitzacions.setInteressos(new HashMap<Long, List<InteresTaxaPeriodeDTO>>());
		penalitzacions.setRecarrecs(new HashMap<Long, List<RecarrecTaxaDTO>>());
		for (final Long idTaxa : this.obtenirExpedientExistent(idExpedient).getIdsTaxa()) {
			final TaxtbTaxa taxa = this.taxesBO.obtenirTaxaPerId(idTaxa);
			if (taxa.getDataVenciment() != null) {
				// Interest runs from each tax's due date to the notification date; taxes without a
				// due date get no entry. The surcharge map is left empty.
				penalitzacions.getInteressos().put(idTaxa, this.calculInteresTaxaBO.generarInteres(taxa, taxa.getDataVenciment(), data));
			}
		}
		this.taxesBO.desarNPenalitzacions(penalitzacions);
		// Recomputes the amounts after saving, so IMPORT_INTERESSOS includes the interest just
		// stored.
		this.recalcularImports(idExpedient);
	}

	@Override
	public void modificarExpedientImportInteressos(final String idExpedient) throws JusticiaBusinessException {
		// Same steps as modificarExpedientLiquidacioTaxa: an existence check, then recomputing the
		// amounts.
		this.modificarExpedientLiquidacioTaxa(idExpedient);
	}

	/** El document de sol·licitud de l'expedient; de manera síncrona (S) també en crea i lliura la tramesa. */
	@Override
	public Long crearDocSol(final String expedient, final String codiUsuari, final String esSincron) throws JusticiaBusinessException {
		// Only the id is set on the entity handed to crearDocumentSollicitud.
		final TaxtbExpedientReclamacio taxtbExpedient = new TaxtbExpedientReclamacio();
		taxtbExpedient.setIdExpedient(expedient);
		final Long idDocument = this.tramitadorGenericBO.crearDocumentSollicitud(taxtbExpedient, codiUsuari);
		// Only the exact value S builds a one-document delivery and sends it for this file; any
		// other value, null included, returns just the document id.
		if ("S".equals(esSincron)) {
			this.tramitadorGenericBO.lliurarTramesa(this.tramitadorGenericBO.crearTramesa(Collections.singletonList(idDocument),
					codiUsuari), codiUsuari, Collections.singletonList(expedient), "S", "SINCRON");
		}
		return idDocument;
	}

	@Override
	public void modificarDadesExpedientTg(final String idExpedientReclamacio, final String idEstatDocSol, final String idEstatTramesa, final String expedientTg, final String dataLliurament, final String codiUsuari) throws ParseException {
		// dataLliurament must be dd/MM/yyyy, and a parse failure throws before either update.
		// SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
		// month.
		this.jdbcTemplate.update("UPDATE TAXTBEXPEDIENTRECLAMACIO SET ID_ESTAT_TG = ?, ID_EXPEDIENT_TG = ?, DATA_LLIURAMENT_TG = ?"
				+ " WHERE ID_EXPEDIENT = ?", idEstatTramesa, expedientTg, new SimpleDateFormat("dd/MM/yyyy").parse(dataLliurament),
				idExpedientReclamacio);
		// Updates the state of every request document of this file, not just one.
		this.jdbcTemplate.update("UPDATE TAXTBDOCSOLLICITUDEXPEDTG SET ID_ESTAT = ? WHERE ID_EXPEDIENT = ?", idEstatDocSol,
				idExpedientReclamacio);
	}
}
