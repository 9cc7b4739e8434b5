/*
 * Data access and business rules for court fees (taxes) over JdbcTemplate: lookups and combos in
 * the requested description language, state changes driven by TAXTBTRANSICIOESTAT and traced in
 * TAXTBTRACABILITATTAXA, and links to intervinents and professionals. Loaded files pass through
 * TAXTBTMPCARREGA: notSupportedCarregaDiscABbdd clears the staged types and returns the sorted
 * local files, the processaFitxer methods and carregaFitxerProfessionals stage lines, and
 * notSupportedProcessaCarregaPLSQL turns the staged lines into rows and empties the table. For
 * penalties, generarPenalitzacionsTaxes computes interests (through CalculInteresTaxaBO) and
 * surcharges in memory, and desarNPenalitzacions replaces the active rows and refreshes the totals
 * on TAXTBTAXA. Folders, SFTP access and thresholds come from ParametresBO properties.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.dto.InteresTaxaPeriodeDTO;
import cat.gencat.justicia.tax.dto.PenalitzacionsTaxesWrapperDTO;
import cat.gencat.justicia.tax.dto.PersonaDTO;
import cat.gencat.justicia.tax.dto.PoblacioDTO;
import cat.gencat.justicia.tax.dto.RecarrecTaxaDTO;
import cat.gencat.justicia.tax.dto.TaxUsuariSessio;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.dto.TraIntervinentDTO;
import cat.gencat.justicia.tax.dto.TraLlistatProcedimentsDTO;
import cat.gencat.justicia.tax.dto.TraRelacioInterColabDTO;
import cat.gencat.justicia.tax.model.TaxtbEstatTaxa;
import cat.gencat.justicia.tax.model.TaxtbHistLiquidacio;
import cat.gencat.justicia.tax.model.TaxtbHistLiquidacioInterv;
import cat.gencat.justicia.tax.model.TaxtbImportTaxa;
import cat.gencat.justicia.tax.model.TaxtbIntervinent;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import cat.gencat.justicia.tax.model.TaxtbTracabilitatTaxa;
import cat.gencat.justicia.tax.model.TaxvwOrganJudicial;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.IntStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.util.FileCopyUtils;

public class TaxesBO extends BaseBO {

	/**
	 * Row mappers are built once and shared; BeanPropertyRowMapper matches columns to bean
	 * properties by name, so a column such as ID_INTERVINENT fills idIntervinent.
	 */
	private static final RowMapper<TaxtbIntervinent> INTERVINENT = BeanPropertyRowMapper.newInstance(TaxtbIntervinent.class);
	private static final RowMapper<TaxtbProfessional> PROFESSIONAL = BeanPropertyRowMapper.newInstance(TaxtbProfessional.class);

	/**
	 * Runs one JDBC batch and adds up the per-row update counts, so the result is the total number
	 * of rows reported as touched.
	 */
	private int actualitzar(final String sql, final List<Object[]> files) {
		return IntStream.of(this.jdbcTemplate.batchUpdate(sql, files)).sum();
	}

	/**
	 * Interest calculator used by generarPenalitzacionsTaxes and calcularInteressosEntreDates; it
	 * must be set before either of them runs.
	 */
	private CalculInteresTaxaBO calculInteresTaxaBO;

	public void setCalculInteresTaxaBO(final CalculInteresTaxaBO calculInteresTaxaBO) {
		this.calculInteresTaxaBO = calculInteresTaxaBO;
	}

	/**
	 * Bean properties of DetallTaxaDTO that modificarDetallsTaxa writes back. Each name becomes
	 * its column by putting an underscore before each capital and upper-casing, e.g. dataVenciment
	 * becomes DATA_VENCIMENT.
	 */
	public static final String[] CAMPS_EDITABLES = { "nig", "idOrganJudicial", "idProcediment", "numProcediment",
		"anyProcediment", "indMonitori", "dataPresentacioDemanda", "dataAltaRegistre", "dataVenciment" };

	/**
	 * Insereix a la taula un bean (columnes amb el nom de les seves propietats) o un mapa columna-valor, i retorna la clau
	 * generada.
	 */
	@SuppressWarnings("unchecked")
	public long inserir(final String taula, final String columnaClau, final Object fila) {
		// usingGeneratedKeyColumns tells SimpleJdbcInsert which column the database fills, so that
		// column is left out of the INSERT and read back as the key; the other columns come from
		// the table metadata.
		final SimpleJdbcInsert insert = new SimpleJdbcInsert(this.jdbcTemplate).withTableName(taula)
				.usingGeneratedKeyColumns(columnaClau);
		// A Map supplies column-to-value pairs; any other object is read through its getters, with
		// camelCase properties matched to underscored columns.
		return (fila instanceof Map ? insert.executeAndReturnKey((Map<String, Object>) fila)
				: insert.executeAndReturnKey(new BeanPropertySqlParameterSource(fila))).longValue();
	}

	/**
	 * Builds a column map from alternating names and values, e.g. fila("NOM", "A", "COGNOMS",
	 * null) gives {NOM=A, COGNOMS=null}. Arguments must come in pairs: an odd count throws
	 * ArrayIndexOutOfBoundsException on the last name, and a non-String name throws
	 * ClassCastException. A repeated name keeps its last value.
	 */
	public static Map<String, Object> fila(final Object... columnesIValors) {
		final Map<String, Object> fila = new HashMap<String, Object>();
		for (int i = 0; i < columnesIValors.length; i += 2) {
			fila.put((String) columnesIValors[i], columnesIValors[i + 1]);
		}
		return fila;
	}

	/**
	 * Writes the new state and a trace row stamped with the database clock, without consulting the
	 * transition table; canviarEstat is the path that checks transitions.
	 */
	public void desarEstat(final long idTaxa, final String idEstat, final String usuari) {
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET ID_ESTAT = ? WHERE ID_TAXA = ?", idEstat, idTaxa);
		this.jdbcTemplate.update("INSERT INTO TAXTBTRACABILITATTAXA (ID_TAXA, ID_ESTAT, DATA_ESTAT, USUARI)"
				+ " VALUES (?, ?, CURRENT_TIMESTAMP, ?)", idTaxa, idEstat, usuari);
	}

	/**
	 * Reads the current state, looks up the target state for the action in TAXTBTRANSICIOESTAT,
	 * then saves it with a trace row. A missing tax and an action with no transition from the
	 * current state both throw JusticiaSystemException before anything is written.
	 */
	public String canviarEstat(final long idTaxa, final String accio, final String usuari) {
		final TaxtbTaxa taxa = this.obtenirTaxaPerId(idTaxa);
		if (taxa == null) {
			throw new JusticiaSystemException("No existeix la taxa " + idTaxa);
		}
		final String estat = this.calcularNouEstat(accio, taxa.getIdEstat());
		if (estat == null) {
			throw new JusticiaSystemException("L'acció " + accio + " no és possible en l'estat " + taxa.getIdEstat());
		}
		this.desarEstat(idTaxa, estat, usuari);
		return estat;
	}

	/**
	 * COMBO keeps only the first two columns of each row as {id, description}, the shape every
	 * combo query below selects.
	 */
	private static final RowMapper<TaxtbTaxa> TAXA = BeanPropertyRowMapper.newInstance(TaxtbTaxa.class);
	private static final RowMapper<PersonaDTO> PERSONA = BeanPropertyRowMapper.newInstance(PersonaDTO.class);
	private static final RowMapper<String[]> COMBO = (rs, fila) -> new String[] { rs.getString(1), rs.getString(2) };

	/** L'única fila del resultat (un valor simple o un bean, per nom de columna), o null si no n'hi ha cap. */
	public <T> T una(final String sql, final Class<T> tipus, final Object... args) {
		// Simple types such as String, Long or BigDecimal are read from the single selected
		// column, and other types through BeanPropertyRowMapper. DataAccessUtils.singleResult
		// gives null for no rows and throws IncorrectResultSizeDataAccessException for more than
		// one, so callers treat null as not found and need queries that match at most one row.
		return DataAccessUtils.singleResult(BeanUtils.isSimpleProperty(tipus) ? this.jdbcTemplate.queryForList(sql, tipus, args)
				: this.jdbcTemplate.query(sql, BeanPropertyRowMapper.newInstance(tipus), args));
	}

	/** Columna de la descripció en l'idioma donat ("es" castellà, si no català). */
	public static String columnaDescripcio(final String codiIdioma) {
		// Any language other than "es", including null, falls back to the Catalan column; the
		// match ignores case, so "ES" also selects DESC_ES.
		return "es".equalsIgnoreCase(codiIdioma) ? "DESC_ES" : "DESC_CA";
	}

	/** Descripció en l'idioma donat d'un codi d'un catàleg, o null si no existeix. */
	public String obtenirDescripcio(final String taula, final String columnaId, final Object id, final String codiIdioma) {
		// The table and id column are joined into the SQL text and only the id is bound, so the
		// table must have both DESC_CA and DESC_ES columns.
		return this.una("SELECT " + columnaDescripcio(codiIdioma)
				+ " FROM " + taula + " WHERE " + columnaId + " = ?", String.class, id);
	}

	/** Un professional (número de col·legiat no nul) només pot veure les seves taxes. */
	public boolean esTaxaVisiblePerProfessional(final long idTaxa, final String numCollegiat) {
		// A null collegiate number skips the query and makes every tax visible. Otherwise the
		// tax's own ID_PROFESSIONAL must belong to a professional with that number, so a link only
		// through TAXTBTAXAPROFESSIONAL is not enough.
		return numCollegiat == null || this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBTAXA T JOIN TAXTBPROFESSIONAL P"
				+ " ON P.ID_PROFESSIONAL = T.ID_PROFESSIONAL WHERE T.ID_TAXA = ? AND P.NUM_COLLEGIAT = ?", idTaxa, numCollegiat) > 0;
	}

	private List<String[]> combo(final String sql, final Object... args) {
		// Appends ORDER BY 2, so every combo is sorted by its description column and callers must
		// not add their own ORDER BY.
		return this.jdbcTemplate.query(sql + " ORDER BY 2", COMBO, args);
	}

	private static Date parsejarData(final String data) {
		try {
			// A new SimpleDateFormat per call avoids sharing an instance, since the class is not
			// thread-safe. Parsing is lenient, so an out-of-range day rolls into the next month
			// instead of failing; only unreadable text throws.
			return new SimpleDateFormat("dd/MM/yyyy").parse(data);
		} catch (final ParseException e) {
			throw new JusticiaSystemException("Data no vàlida: " + data, e);
		}
	}

	private static Date sumarDies(final Date data, final int dies) {
		// Adds calendar days in the default time zone, so the time of day is kept across
		// daylight-saving changes; a negative count moves back.
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		calendar.add(Calendar.DAY_OF_MONTH, dies);
		return calendar.getTime();
	}

	public String calcularNouEstat(final String accio, final String estatAnterior) {
		// IS NOT DISTINCT FROM treats two NULLs as equal, so a tax with no state yet matches the
		// transition row whose previous state is NULL; insertarTaxaManual relies on this for ALTA.
		// No row gives null, and more than one throws.
		return this.una("SELECT ID_ESTAT_NOU FROM TAXTBTRANSICIOESTAT"
				+ " WHERE ACCIO = ? AND ID_ESTAT_ANTERIOR IS NOT DISTINCT FROM ?", String.class, accio, estatAnterior);
	}

	public DetallTaxaDTO obtenirDetallTaxa(final long idTaxa, final String numCollegiat, final String idioma) {
		// A professional who does not own the tax gets null, the same as for a missing tax, so
		// callers cannot tell the two cases apart.
		if (!this.esTaxaVisiblePerProfessional(idTaxa, numCollegiat)) {
			return null;
		}
		final String desc = columnaDescripcio(idioma);
		// The LEFT JOINs keep the tax when its state, organ or procedure has no catalogue row, and
		// that description is then null. All three descriptions use the same language column.
		return this.una("SELECT T.*, E." + desc + " DESC_ESTAT, O." + desc
				+ " DESC_ORGAN_JUDICIAL, P." + desc + " DESC_PROCEDIMENT FROM TAXTBTAXA T"
				+ " LEFT JOIN TAXTBESTATTAXA E ON E.ID_ESTAT = T.ID_ESTAT"
				+ " LEFT JOIN TAXVWORGANJUDICIAL O ON O.ID_ORGAN_JUDICIAL = T.ID_ORGAN_JUDICIAL"
				+ " LEFT JOIN TAXTBPROCEDIMENT P ON P.ID_PROCEDIMENT = T.ID_PROCEDIMENT WHERE T.ID_TAXA = ?", DetallTaxaDTO.class, idTaxa);
	}

	public DetallTaxaDTO obtenirDadesComprovant(final long idTaxa, final String codiIdioma) {
		// A null collegiate number skips the ownership check, so this returns the detail of any
		// existing tax.
		return this.obtenirDetallTaxa(idTaxa, null, codiIdioma);
	}

	public String modificarTaxaExempta(final long idTaxa, final boolean exemptIAE, final boolean assistenciaGratuita, final boolean checkBoxImpostSocietats, final String codiColegiat, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj, final String collegiAJG, final String numeroAJG, final String anyAJG, final TaxaDTO taxaDTO, final TaxtbHistLiquidacio taxtbHistLiquidacio, final TaxtbHistLiquidacioInterv taxtbHistLiquidacioInterv, final List<TaxtbHistLiquidacioInterv> listHistLiquidacioIntervs, final TaxtbEstatTaxa taxtbEstatTaxa) {
		// The settlement history is written first. Its generated key is set on each intervinent
		// history row before that row is inserted, and the single object and the list are merged,
		// either of which may be null.
		if (taxtbHistLiquidacio != null) {
			taxtbHistLiquidacio.setIdTaxa(idTaxa);
			final long idHist = this.inserir("TAXTBHISTLIQUIDACIO", "ID_HIST_LIQUIDACIO", taxtbHistLiquidacio);
			final List<TaxtbHistLiquidacioInterv> intervs = new ArrayList<TaxtbHistLiquidacioInterv>();
			if (taxtbHistLiquidacioInterv != null) {
				intervs.add(taxtbHistLiquidacioInterv);
			}
			if (listHistLiquidacioIntervs != null) {
				intervs.addAll(listHistLiquidacioIntervs);
			}
			for (final TaxtbHistLiquidacioInterv interv : intervs) {
				interv.setIdHistLiquidacio(idHist);
				this.inserir("TAXTBHISTLIQUIDACIOINTERV", "ID_HIST_LIQUIDACIO_INTERV", interv);
			}
		}
		// Both flags are written on every call as "S" or "N", so passing false clears an earlier
		// S.
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET IND_EXEMPT_IAE = ?, IND_IMPOST_SOCIETATS = ? WHERE ID_TAXA = ?",
				exemptIAE ? "S" : "N", checkBoxImpostSocietats ? "S" : "N", idTaxa);
		// AJG data are only written when assistenciaGratuita is set; otherwise any stored AJG
		// reference is kept.
		if (assistenciaGratuita) {
			this.modificarDadesAJG(idTaxa, collegiAJG, numeroAJG, anyAJG);
		}
		// An explicit state from the caller is stored directly and bypasses the transition table.
		// Only without one does the action AJG or EXEMPTAR go through canviarEstat, which throws
		// if the current state has no such transition.
		if (taxtbEstatTaxa != null && taxtbEstatTaxa.getIdEstat() != null) {
			this.desarEstat(idTaxa, taxtbEstatTaxa.getIdEstat(), loginUsuariSraj);
			return taxtbEstatTaxa.getIdEstat();
		}
		return this.canviarEstat(idTaxa, assistenciaGratuita ? "AJG" : "EXEMPTAR", loginUsuariSraj);
	}

	public String modificarTaxaExempta(final TaxtbTaxa taxtbTaxa, final boolean exemptIAE, final boolean assistenciaGratuita, final boolean checkBoxImpostSocietats, final String codiColegiat, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj, final String collegiAJG, final String numeroAJG, final String anyAJG, final TaxaDTO taxaDTO, final TaxtbHistLiquidacio taxtbHistLiquidacio, final TaxtbHistLiquidacioInterv taxtbHistLiquidacioInterv, final List<TaxtbHistLiquidacioInterv> listHistLiquidacioIntervs, final TaxtbEstatTaxa taxtbEstatTaxa) {
		// Only the tax id is taken from the entity; every other argument passes through unchanged.
		return this.modificarTaxaExempta(taxtbTaxa.getIdTaxa(), exemptIAE, assistenciaGratuita, checkBoxImpostSocietats,
				codiColegiat, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj, collegiAJG, numeroAJG, anyAJG, taxaDTO,
				taxtbHistLiquidacio, taxtbHistLiquidacioInterv, listHistLiquidacioIntervs, taxtbEstatTaxa);
	}

	public void cancelaTaxa(final long idTaxa, final String motiuCancelacio, final Long idProfesional, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) {
		// The transition runs first, so an action not allowed from the current state throws before
		// the reason is saved.
		this.canviarEstat(idTaxa, "CANCELAR", loginUsuariSraj);
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET MOTIU_CANCELACIO = ? WHERE ID_TAXA = ?", motiuCancelacio, idTaxa);
	}

	public void modificarDetallsTaxa(final DetallTaxaDTO detallTaxaDTO, final String idTaxa, final TaxUsuariSessio usuariSessio) {
		// ID_TAXA = ID_TAXA is a no-op assignment that lets every editable field be appended with
		// a leading comma.
		final StringBuilder sql = new StringBuilder("UPDATE TAXTBTAXA SET ID_TAXA = ID_TAXA");
		final List<Object> valors = new ArrayList<Object>();
		final BeanWrapperImpl dades = new BeanWrapperImpl(detallTaxaDTO);
		for (final String camp : CAMPS_EDITABLES) {
			// The regex puts an underscore before each capital, e.g. idOrganJudicial becomes
			// id_Organ_Judicial and then ID_ORGAN_JUDICIAL. Every editable field is written, so a
			// null in the DTO clears that column.
			sql.append(", ").append(camp.replaceAll("([A-Z])", "_$1").toUpperCase()).append(" = ?");
			valors.add(dades.getPropertyValue(camp));
		}
		// The id arrives as text, so a non-numeric value throws NumberFormatException before the
		// update runs.
		valors.add(Long.valueOf(idTaxa));
		this.jdbcTemplate.update(sql + " WHERE ID_TAXA = ?", valors.toArray());
	}

	public TaxtbTaxa obtenirTaxaPerId(final long idTaxa) {
		// Null when no row matches, which callers such as canviarEstat turn into an exception.
		return DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT * FROM TAXTBTAXA WHERE ID_TAXA = ?", TAXA, idTaxa));
	}

	public List<PoblacioDTO> cercaLlistaPoblacions(final String provincia, final String codiIdioma) {
		// Descriptions come out under the alias DESCRIPCIO in the chosen language, sorted by it.
		return this.jdbcTemplate.query("SELECT ID_POBLACIO, " + columnaDescripcio(codiIdioma) + " DESCRIPCIO FROM TAXTBPOBLACIO"
				+ " WHERE ID_PROVINCIA = ? ORDER BY 2", BeanPropertyRowMapper.newInstance(PoblacioDTO.class), provincia);
	}

	public TaxtbTracabilitatTaxa obtenirTracabilitatPerEstat(final long idTaxa, final String estat) {
		// The trace with the highest ID_TRACABILITAT for that state comes first and is returned;
		// the result is null if the tax never had that state.
		final List<TaxtbTracabilitatTaxa> traces = this.jdbcTemplate.query("SELECT * FROM TAXTBTRACABILITATTAXA"
				+ " WHERE ID_TAXA = ? AND ID_ESTAT = ? ORDER BY ID_TRACABILITAT DESC",
				BeanPropertyRowMapper.newInstance(TaxtbTracabilitatTaxa.class), idTaxa, estat);
		return traces.isEmpty() ? null : traces.get(0);
	}

	public List<String[]> obtenirComboOrganJudicialFiltrado(final String filtro) {
		// Case-insensitive substring match on the Catalan description. The filter is wrapped in %,
		// but any % or _ inside it still acts as a wildcard.
		return this.combo("SELECT ID_ORGAN_JUDICIAL, DESC_CA FROM TAXVWORGANJUDICIAL WHERE UPPER(DESC_CA) LIKE UPPER(?)",
				"%" + filtro + "%");
	}

	public List<PersonaDTO> obtenirRepresentantsTaxa(final long idTaxa, final String numCollegiat, final String idioma) {
		// Representatives are the rows with relationship "R" on TAXTBTAXAINTERVINENT.
		return this.obtenirIntervinentsTaxa(idTaxa, numCollegiat, "R");
	}

	public List<PersonaDTO> obtenirSubjectesPassiusTaxa(final long idTaxa, final String numCollegiat, final String idioma) {
		// Passive subjects are the rows with relationship "S".
		return this.obtenirIntervinentsTaxa(idTaxa, numCollegiat, "S");
	}

	public String obtenirDescEstat(final String idEstat, final String codiIdioma) {
		return this.obtenirDescripcio("TAXTBESTATTAXA", "ID_ESTAT", idEstat, codiIdioma);
	}

	public String obtenirDescOrganJudicialPerPk(final Integer idOrganJudicial, final String codiIdioma) {
		return this.obtenirDescripcio("TAXVWORGANJUDICIAL", "ID_ORGAN_JUDICIAL", idOrganJudicial, codiIdioma);
	}

	public String obtenirDescProcedimentPerPk(final String idProcediment, final String codiIdioma) {
		return this.obtenirDescripcio("TAXTBPROCEDIMENT", "ID_PROCEDIMENT", idProcediment, codiIdioma);
	}

	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataPresentacioDemanda(final Date dataPresentacioDemanda) {
		// Adds the configured number of days for the presentation path; the recovery path below
		// uses its own property.
		return sumarDies(dataPresentacioDemanda, this.parametresBO.obtenirPropietatInt("DIES_ARRIBADA_DEMANDA_PRESENTACIO"));
	}

	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataRecuperacioProcediment(final Date dataRecuperacioProcediment) {
		return sumarDies(dataRecuperacioProcediment, this.parametresBO.obtenirPropietatInt("DIES_ARRIBADA_DEMANDA_RECUPERACIO"));
	}

	public boolean comprovarTaxaNoVisiblePrimeraInstancia(final String dataPresentacioDemandaStr) {
		// True only while today is still before DATA_NOVA_ORDRE and the demand is dated on or
		// after it; once that moment has passed, every tax counts as visible. A date that cannot
		// be parsed throws JusticiaSystemException.
		return !this.comprovarAvuiIsDataNovaOrdre()
				&& !parsejarData(dataPresentacioDemandaStr).before(this.parametresBO.obtenirPropietatDate("DATA_NOVA_ORDRE"));
	}

	public boolean comprovarTaxaNoVisibleSegonaInstancia(final String dataAltaRegistreStr) {
		// The second instance applies exactly the first-instance rule to the registration date.
		return this.comprovarTaxaNoVisiblePrimeraInstancia(dataAltaRegistreStr);
	}

	public boolean comprovarAvuiIsDataNovaOrdre() {
		// Compares the current time, not only the current date, with the property value.
		return !new Date().before(this.parametresBO.obtenirPropietatDate("DATA_NOVA_ORDRE"));
	}

	public boolean modificarEstatMassiu(final List<Long> idsTaxa, final String idEstat, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) {
		// Every id must exist before any state is written. A missing id, or a duplicate in the
		// list (which IN counts once), makes the count fall short, and the method returns false
		// with nothing changed.
		if (new NamedParameterJdbcTemplate(this.jdbcTemplate).queryForInt("SELECT COUNT(*) FROM TAXTBTAXA WHERE ID_TAXA IN (:ids)",
				Collections.singletonMap("ids", idsTaxa)) < idsTaxa.size()) {
			return false;
		}
		// States are set directly through desarEstat, without the transition table, each with its
		// own trace row under the login.
		for (final Long idTaxa : idsTaxa) {
			this.desarEstat(idTaxa, idEstat, loginUsuariSraj);
		}
		return true;
	}

	public List<TaxtbTaxa> obtenirTaxesEstatAJG() {
		return this.jdbcTemplate.query("SELECT * FROM TAXTBTAXA WHERE ID_ESTAT = 'AJ' ORDER BY ID_TAXA", TAXA);
	}

	public void modificarEstatAJG(final List<TaxtbTaxa> llistaTaxes) {
		for (final TaxtbTaxa taxa : llistaTaxes) {
			// Re-reads the stored state and writes state and trace only when it differs from the
			// entity, so unchanged taxes get no new trace row; the trace user is fixed as
			// ControlM. The AJG reference is rewritten in every case.
			if (!taxa.getIdEstat().equals(this.obtenirTaxaPerId(taxa.getIdTaxa()).getIdEstat())) {
				this.desarEstat(taxa.getIdTaxa(), taxa.getIdEstat(), "ControlM");
			}
			this.modificarDadesAJG(taxa.getIdTaxa(), taxa.getCollegiAjg(), taxa.getNumeroAjg(), taxa.getAnyAjg());
		}
	}

	public void obtenirVinculacionsNIG(final TaxtbTaxa taxa) {
		// Fills the entity's linked list with the other taxes that share its NIG, excluding
		// itself; a null NIG matches nothing, since NIG = NULL is never true.
		taxa.setTaxesVinculades(this.jdbcTemplate.query("SELECT * FROM TAXTBTAXA WHERE NIG = ? AND ID_TAXA <> ? ORDER BY ID_TAXA",
				TAXA, taxa.getNig(), taxa.getIdTaxa()));
	}

	public String obtenirImportPerIdPropietat(final String idPropietat) {
		return this.parametresBO.obtenirPropietatString(idPropietat);
	}

	public long insertarTaxaManual(final DetallTaxaDTO dto, final BigDecimal importAlta, final TaxUsuariSessio usuariSessio) {
		// The state is nulled before the insert so that ALTA starts from a NULL previous state;
		// the insert and the state change run as separate statements.
		dto.setImportTaxa(importAlta);
		dto.setIdEstat(null);
		final long idTaxa = this.inserir("TAXTBTAXA", "ID_TAXA", dto);
		this.canviarEstat(idTaxa, "ALTA", usuariSessio.getLogin());
		return idTaxa;
	}

	public boolean obtenirExistenciaTaxaPerNig(final String nig) {
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBTAXA WHERE NIG = ?", nig) > 0;
	}

	public String efectuarExempcioAJG(final String colegiAjg, final String numeroAjg, final String anyAjg, final String idTaxa) {
		// AJG data are saved before the transition, and the trace row gets a null user; if the
		// transition throws, the AJG data have already been written unless a surrounding
		// transaction rolls them back.
		this.modificarDadesAJG(Long.parseLong(idTaxa), colegiAjg, numeroAjg, anyAjg);
		return this.canviarEstat(Long.parseLong(idTaxa), "AJG", null);
	}

	public TaxtbImportTaxa obtenirQuotaIdTaxa(final int idOrganJudicial, final String idInstancia, final String indMonitori) {
		// Picks the fee row of the organ's scope for that instance and monitori flag that is in
		// force today, with an open end allowed; overlapping rows make una throw.
		return this.una("SELECT I.* FROM TAXTBIMPORTTAXA I JOIN TAXVWORGANJUDICIAL O"
				+ " ON O.ID_AMBIT = I.ID_AMBIT WHERE O.ID_ORGAN_JUDICIAL = ? AND I.ID_INSTANCIA = ? AND I.IND_MONITORI = ?"
				+ " AND I.DATA_INICI <= CURRENT_DATE AND (I.DATA_FI IS NULL OR I.DATA_FI >= CURRENT_DATE)", TaxtbImportTaxa.class, idOrganJudicial, idInstancia, indMonitori);
	}

	public TaxvwOrganJudicial obtenirIdAmbitJuris(final int idOrganJudicial) {
		return this.una("SELECT * FROM TAXVWORGANJUDICIAL WHERE ID_ORGAN_JUDICIAL = ?", TaxvwOrganJudicial.class, idOrganJudicial);
	}

	public PersonaDTO obtenirDetallProfessional(final String numCollegiat) {
		return this.cercaProfessional(null, numCollegiat, true);
	}

	public PersonaDTO cercaIntervinent(final String numDoc, final String tipusDoc) {
		// ID_INTERVINENT is aliased to ID so it fills the generic PersonaDTO id; both the document
		// and its type must match.
		return DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT ID_INTERVINENT ID, DOCUMENT, TIPUS_DOC, NOM, COGNOMS"
				+ " FROM TAXTBINTERVINENT WHERE DOCUMENT = ? AND TIPUS_DOC = ?", PERSONA, numDoc, tipusDoc));
	}

	public PersonaDTO cercaProfessional(final String documentIdentificador, final String identificadorDocProf, final boolean cercaCollegiat) {
		// Searches by NUM_COLLEGIAT or by DOCUMENT according to the flag, binding the matching
		// argument and ignoring the other; more than one match throws.
		return DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT ID_PROFESSIONAL ID, DOCUMENT, TIPUS_DOC, NOM, COGNOMS,"
				+ " NUM_COLLEGIAT FROM TAXTBPROFESSIONAL WHERE " + (cercaCollegiat ? "NUM_COLLEGIAT" : "DOCUMENT") + " = ?",
				PERSONA, cercaCollegiat ? identificadorDocProf : documentIdentificador));
	}

	public List<TaxtbTaxa> cercaLlistaTaxes(final String[] idTaxes) {
		// An empty array returns at once, so no query with an empty IN list is ever run.
		if (idTaxes.length == 0) {
			return Collections.emptyList();
		}
		return new NamedParameterJdbcTemplate(this.jdbcTemplate).query("SELECT * FROM TAXTBTAXA WHERE ID_TAXA IN (:ids) ORDER BY ID_TAXA",
				Collections.singletonMap("ids", Arrays.asList(idTaxes)), TAXA);
	}

	public List<String[]> obtenirComboOrganJudicial(final String tipusTaxa, final String codiIdioma) {
		return this.combo("SELECT ID_ORGAN_JUDICIAL, " + columnaDescripcio(codiIdioma) + " FROM TAXVWORGANJUDICIAL"
				+ " WHERE ID_TIPUS_TAXA = ?", tipusTaxa);
	}

	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(final String numProcediment, final int codiOrganProcediment, final String anyProcediment, final String idTipusTaxa) {
		// Counts taxes with the same procedure number, organ, year and fee type; the
		// three-argument overload below leaves out the fee type.
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBTAXA WHERE NUM_PROCEDIMENT = ? AND ID_ORGAN_JUDICIAL = ?"
				+ " AND ANY_PROCEDIMENT = ? AND ID_TIPUS_TAXA = ?", numProcediment, codiOrganProcediment, anyProcediment, idTipusTaxa) > 0;
	}

	public List<String[]> obtenirComboTipusProcedimentFiltrado(final String filtro) {
		return this.combo("SELECT ID_PROCEDIMENT, DESC_CA FROM TAXTBPROCEDIMENT WHERE UPPER(DESC_CA) LIKE UPPER(?)", "%" + filtro + "%");
	}

	public List<String[]> obtenirComboOrganJudicialFiltrePartJud(final String filtro) {
		// Unlike the other filtered combos, this one matches the judicial district id exactly.
		return this.combo("SELECT ID_ORGAN_JUDICIAL, DESC_CA FROM TAXVWORGANJUDICIAL WHERE ID_PARTIT_JUDICIAL = ?", filtro);
	}

	public List<String[]> obtenirComboTipusProcedimentFiltradoTaxa(final String organ, final String any, final String numProc) {
		// DISTINCT collapses the many taxes of one procedure into a single procedure type.
		return this.combo("SELECT DISTINCT P.ID_PROCEDIMENT, P.DESC_CA FROM TAXTBPROCEDIMENT P JOIN TAXTBTAXA T"
				+ " ON T.ID_PROCEDIMENT = P.ID_PROCEDIMENT WHERE T.ID_ORGAN_JUDICIAL = ? AND T.ANY_PROCEDIMENT = ?"
				+ " AND T.NUM_PROCEDIMENT = ?", organ, any, numProc);
	}

	public List<String[]> obtenirComboTipusProcedimentFiltradoTaxaCercaAvancada(final String organ) {
		return this.combo("SELECT DISTINCT P.ID_PROCEDIMENT, P.DESC_CA FROM TAXTBPROCEDIMENT P JOIN TAXTBTAXA T"
				+ " ON T.ID_PROCEDIMENT = P.ID_PROCEDIMENT WHERE T.ID_ORGAN_JUDICIAL = ?", organ);
	}

	/** NIG: 19 xifres (5 població, 2 tipus d'òrgan, 1 classe, 4 any, 7 seqüència) amb un any plausible. */
	public boolean validarNIG(final String nig) {
		// Rejects null and anything other than exactly nineteen digits before parsing, so parseInt
		// cannot fail.
		if (nig == null || !nig.matches("\\d{19}")) {
			return false;
		}
		// Characters 8 to 11 hold the year, after 5 + 2 + 1 digits; a year of 1899, or one after
		// the current year, is rejected.
		final int any = Integer.parseInt(nig.substring(8, 12));
		return any >= 1900 && any <= Calendar.getInstance().get(Calendar.YEAR);
	}

	public boolean obtenirExistenciaCollegiProfessional(final String collegi) {
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBPROFESSIONAL WHERE COLLEGI = ?", collegi) > 0;
	}

	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(final String numProcediment, final int codiOrganProcediment, final String anyProcediment) {
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBTAXA WHERE NUM_PROCEDIMENT = ? AND ID_ORGAN_JUDICIAL = ?"
				+ " AND ANY_PROCEDIMENT = ?", numProcediment, codiOrganProcediment, anyProcediment) > 0;
	}

	public void deleteTaxtbInteresTaxa(final TaxtbTaxa taxa, final Boolean indActiu) {
		// indActiu is unboxed, so null throws NullPointerException; true deletes the active rows
		// (S) and false the inactive ones (N).
		this.jdbcTemplate.update("DELETE FROM TAXTBINTERESTAXA WHERE ID_TAXA = ? AND IND_ACTIU = ?", taxa.getIdTaxa(),
				indActiu ? "S" : "N");
	}

	public void modificarTaxaEsborrarPartInteressos(final Long idTaxa) {
		// Zeroes the total without touching the TAXTBINTERESTAXA rows.
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET IMPORT_INTERESSOS = 0 WHERE ID_TAXA = ?", idTaxa);
	}

	public void modificarTaxaRecalculPartInteressos(final Long idTaxa) {
		// Recomputes the total from active rows only; COALESCE makes it 0, not NULL, when none
		// remain.
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET IMPORT_INTERESSOS = (SELECT COALESCE(SUM(IMPORT_INTERES), 0)"
				+ " FROM TAXTBINTERESTAXA WHERE ID_TAXA = ? AND IND_ACTIU = 'S') WHERE ID_TAXA = ?", idTaxa, idTaxa);
	}

	public TraLlistatProcedimentsDTO obtenirTraLlistatProcediments(final String idTaxa) throws JusticiaBusinessException {
		// A missing tax throws a business exception; otherwise every tax with the same NIG is
		// listed, this one included.
		final TaxtbTaxa taxa = this.obtenirTaxaPerId(Long.parseLong(idTaxa));
		if (taxa == null) {
			throw new JusticiaBusinessException("No existeix la taxa " + idTaxa);
		}
		final TraLlistatProcedimentsDTO llistat = new TraLlistatProcedimentsDTO();
		llistat.setProcedimentsDTO(this.jdbcTemplate.query("SELECT * FROM TAXTBTAXA WHERE NIG = ? ORDER BY ID_TAXA", TAXA, taxa.getNig()));
		return llistat;
	}

	public List<TaxtbIntervinent> obtenirLlistaIntervinentsByIdTaxa(final String idTaxa) throws JusticiaBusinessException {
		// Lists every intervinent linked to the tax, whatever the relationship type.
		return this.jdbcTemplate.query("SELECT I.* FROM TAXTBINTERVINENT I JOIN TAXTBTAXAINTERVINENT R ON R.ID_INTERVINENT ="
				+ " I.ID_INTERVINENT WHERE R.ID_TAXA = ? ORDER BY I.ID_INTERVINENT", INTERVINENT, Long.valueOf(idTaxa));
	}

	public List<TaxtbProfessional> obtenirLlistaColaboradorsByIdTaxa(final String idTaxa, final String codiColegiat, final String codiIdioma) throws JusticiaBusinessException {
		// A professional who does not own the tax gets an empty list rather than an error.
		if (!this.esTaxaVisiblePerProfessional(Long.parseLong(idTaxa), codiColegiat)) {
			return Collections.emptyList();
		}
		return this.jdbcTemplate.query("SELECT P.*, R.ID_TAXA FROM TAXTBPROFESSIONAL P JOIN TAXTBTAXAPROFESSIONAL R ON"
				+ " R.ID_PROFESSIONAL = P.ID_PROFESSIONAL WHERE R.ID_TAXA = ? ORDER BY P.ID_PROFESSIONAL", PROFESSIONAL, Long.valueOf(idTaxa));
	}

	public int eliminarColaboradors(final List<TaxtbProfessional> llistaColaboradorsEliminats, final String idTaxa) throws JusticiaBusinessException {
		// Each deletion removes only the link row, not the professional.
		final List<Object[]> files = new ArrayList<Object[]>();
		for (final TaxtbProfessional professional : llistaColaboradorsEliminats) {
			files.add(new Object[] { Long.valueOf(idTaxa), professional.getIdProfessional() });
		}
		return this.actualitzar("DELETE FROM TAXTBTAXAPROFESSIONAL WHERE ID_TAXA = ? AND ID_PROFESSIONAL = ?", files);
	}

	public int modificarRaoSocialIntervinents(final List<TaxtbIntervinent> llistaIntervinentsModificats, final String idTaxa) throws JusticiaBusinessException {
		final List<Object[]> files = new ArrayList<Object[]>();
		for (final TaxtbIntervinent intervinent : llistaIntervinentsModificats) {
			// Only NOM is updated, on the shared intervinent row, so the change shows on every tax
			// linked to that intervinent.
			files.add(new Object[] { intervinent.getNom(), intervinent.getIdIntervinent() });
		}
		return this.actualitzar("UPDATE TAXTBINTERVINENT SET NOM = ? WHERE ID_INTERVINENT = ?", files);
	}

	public int modificarNomColaboradors(final List<TaxtbProfessional> llistaColaboradorsModificats) throws JusticiaBusinessException {
		final List<Object[]> files = new ArrayList<Object[]>();
		for (final TaxtbProfessional professional : llistaColaboradorsModificats) {
			// Name and surnames change on the shared professional row, so every tax linked to that
			// professional sees them.
			files.add(new Object[] { professional.getNom(), professional.getCognoms(), professional.getIdProfessional() });
		}
		return this.actualitzar("UPDATE TAXTBPROFESSIONAL SET NOM = ?, COGNOMS = ? WHERE ID_PROFESSIONAL = ?", files);
	}

	/** El document és vàlid per al seu tipus: lletra de control del DNI (NIF) i del NIE, caràcter de control del CIF. */
	public boolean validarIntervinent(final TraIntervinentDTO intTracom) throws JusticiaBusinessException {
		// String.valueOf turns a null document into the text "null", which fails every pattern, so
		// a null document returns false instead of throwing.
		final String document = String.valueOf(intTracom.getDocument()).toUpperCase();
		final String lletres = "TRWAGMYFPDXBNJZSQVHLCKE";
		if ("NIF".equals(intTracom.getTipusDoc()) || "NIE".equals(intTracom.getTipusDoc())) {
			// For a NIE the leading X, Y or Z becomes 0, 1 or 2. Any other first letter gives
			// indexOf -1, so the number starts with "-1" and fails the pattern; an empty document
			// is left as it is and fails too.
			final String numero = "NIF".equals(intTracom.getTipusDoc()) || document.isEmpty() ? document
					: "XYZ".indexOf(document.charAt(0)) + document.substring(1);
			// Requires eight digits and a letter, where the letter is the table entry at number
			// mod 23; e.g. 12345678 mod 23 = 14, which selects Z, so 12345678Z passes.
			return numero.matches("\\d{8}[A-Z]") && lletres.charAt(Integer.parseInt(numero.substring(0, 8)) % 23) == numero.charAt(8);
		}
		// Past this point only a CIF can be valid; any other type, or a document not shaped as a
		// letter, seven digits and a control character, returns false.
		if (!"CIF".equals(intTracom.getTipusDoc()) || !document.matches("[ABCDEFGHJNPQRSUVW]\\d{7}[0-9A-J]")) {
			return false;
		}
		int suma = 0;
		// Digits at odd positions 1, 3, 5 and 7 are doubled and the two digits of the product
		// added; digits at even positions are added as they are.
		for (int i = 1; i <= 7; i++) {
			final int xifra = document.charAt(i) - '0';
			suma += i % 2 == 0 ? xifra : xifra * 2 / 10 + xifra * 2 % 10;
		}
		// The control brings the sum up to a multiple of 10, and either its digit or the letter at
		// the same index of JABCDEFGHI is accepted. Example A58818501: 1+8+7+1+7+5+0 = 29, so the
		// control is 1 and a final 1 or A passes.
		final int control = (10 - suma % 10) % 10;
		return document.charAt(8) == '0' + control || document.charAt(8) == "JABCDEFGHI".charAt(control);
	}

	public int insertarIntervinentsNous(final List<TaxtbIntervinent> llistaIntervinentsNous, final String idTaxa) throws JusticiaBusinessException {
		int vinculats = 0;
		for (final TaxtbIntervinent intervinent : llistaIntervinentsNous) {
			// Every new intervinent is linked with relationship S. The sum counts only links
			// actually created, so one that is already linked adds 0.
			vinculats += this.vincularIntervinent(Long.parseLong(idTaxa), "S", fila("DOCUMENT", intervinent.getDocument(), "TIPUS_DOC",
					intervinent.getTipusDoc(), "ID_TIPUS_PERSONA", intervinent.getIdTipusPersona(), "NOM", intervinent.getNom(),
					"COGNOMS", intervinent.getCognoms()));
		}
		return vinculats;
	}

	public int eliminarRelacioIntervinents(final List<TaxtbIntervinent> llistaIntervinentsEliminats, final String idTaxa) throws JusticiaBusinessException {
		final List<Object[]> files = new ArrayList<Object[]>();
		for (final TaxtbIntervinent intervinent : llistaIntervinentsEliminats) {
			files.add(new Object[] { Long.valueOf(idTaxa), intervinent.getIdIntervinent() });
		}
		return this.actualitzar("DELETE FROM TAXTBTAXAINTERVINENT WHERE ID_TAXA = ? AND ID_INTERVINENT = ?", files);
	}

	public int insertarColaboradorsNous(final List<TaxtbProfessional> llistaColaboradorsNous) throws JusticiaBusinessException {
		for (final TaxtbProfessional professional : llistaColaboradorsNous) {
			// Each professional is linked to its own idTaxa, not to a shared tax, and the count
			// returned is the list size even when some links already existed.
			this.vincularColaborador(professional.getIdTaxa(), fila("NUM_COLLEGIAT", professional.getNumCollegiat(), "COLLEGI",
					professional.getCollegi(), "DOCUMENT", professional.getDocument(), "TIPUS_DOC", professional.getTipusDoc(),
					"NOM", professional.getNom(), "COGNOMS", professional.getCognoms()));
		}
		return llistaColaboradorsNous.size();
	}

	public List<TraRelacioInterColabDTO> obtenirLlistaRelacioInterColabByIdTaxa(final String idTaxa) throws JusticiaBusinessException {
		return this.jdbcTemplate.query("SELECT ID_INTERVINENT, ID_PROFESSIONAL FROM TAXTBRELACIOINTERCOLAB WHERE ID_TAXA = ?"
				+ " ORDER BY 1, 2", BeanPropertyRowMapper.newInstance(TraRelacioInterColabDTO.class), Long.valueOf(idTaxa));
	}

	public int insertarRelacioInterColabNous(final List<TraRelacioInterColabDTO> llistaRelacioInterColabNous, final String idTaxa) throws JusticiaBusinessException {
		// Insert and delete both build their rows with filesRelacio, which binds the text tax id
		// as a Long.
		return this.actualitzar("INSERT INTO TAXTBRELACIOINTERCOLAB (ID_TAXA, ID_INTERVINENT, ID_PROFESSIONAL) VALUES (?, ?, ?)",
				this.filesRelacio(llistaRelacioInterColabNous, idTaxa));
	}

	public int eliminarRelacioInterColab(final List<TraRelacioInterColabDTO> llistaRelacioInterColabEliminats, final String idTaxa) throws JusticiaBusinessException {
		return this.actualitzar("DELETE FROM TAXTBRELACIOINTERCOLAB WHERE ID_TAXA = ? AND ID_INTERVINENT = ? AND ID_PROFESSIONAL = ?",
				this.filesRelacio(llistaRelacioInterColabEliminats, idTaxa));
	}

	public boolean obtenirPasCarregaActiva(final String nomPas) {
		// Only the exact value S enables a load step; anything else, including null, disables it.
		return "S".equals(this.parametresBO.obtenirPropietatString(nomPas));
	}

	public int notSupportedCarregaSftpADisc() throws JSchException, SftpException {
		// Downloads every regular file from the remote folder into the local load folder and
		// deletes each remote copy; it always returns 0, and failures surface as exceptions.
		this.descarregarSftp("SFTP_TAXES", this.parametresBO.obtenirPropietatString("CARPETA_CARREGA_TAXES"));
		return 0;
	}

	public File[] notSupportedCarregaDiscABbdd(final boolean pasProc, final boolean pasInt, final boolean pasProf) {
		// Clears staged lines only for the types whose flag is true, binding the three booleans
		// into the condition.
		this.jdbcTemplate.update("DELETE FROM TAXTBTMPCARREGA WHERE (TIPUS = 'P' AND ?) OR (TIPUS = 'I' AND ?) OR (TIPUS = 'C' AND ?)",
				pasProc, pasInt, pasProf);
		// listFiles gives null when the folder does not exist or cannot be read, and that null is
		// returned unchanged.
		final File[] fitxers = new File(this.parametresBO.obtenirPropietatString("CARPETA_CARREGA_TAXES")).listFiles();
		if (fitxers != null) {
			// Sorted by load order (P, I, C, then others) and by name within a type.
			Arrays.sort(fitxers, (a, b) -> ordreCarrega(a) != ordreCarrega(b) ? ordreCarrega(a) - ordreCarrega(b)
					: a.getName().compareTo(b.getName()));
	}
		return fitxers;
	}

	/**
	 * El que a Oracle era PL/SQL: les línies temporals passen a taxes, intervinents i col·laboradors. Una línia que no es
	 * pot processar va a TAXTBPROCEDIMENTERROR amb el motiu. Retorna 0, o -1 si alguna línia ha anat a errors.
	 */
	public int notSupportedProcessaCarregaPLSQL() {
		int errors = 0;
		// INSTR('PIC', TIPUS) orders procedure lines before intervinent and collaborator lines, so
		// each tax is created before the lines that look it up.
		for (final Map<String, Object> fila : this.jdbcTemplate.queryForList("SELECT * FROM TAXTBTMPCARREGA"
				+ " ORDER BY INSTR('PIC', TIPUS), ID_TMP_CARREGA")) {
			final String linia = (String) fila.get("LINIA");
			try {
				// The -1 limit keeps trailing empty fields, so a line ending in | still yields
				// every position.
				final String[] camps = linia.split("\\|", -1);
				if ("P".equals(fila.get("TIPUS"))) {
					this.processarProcediment(camps);
				} else if ("I".equals(fila.get("TIPUS"))) {
					this.processarIntervinent(camps);
				} else {
					this.processarColaborador(camps);
				}
			} catch (final RuntimeException e) {
				errors++;
				this.jdbcTemplate.update("INSERT INTO TAXTBPROCEDIMENTERROR (NOM_FITXER, LINIA, MOTIU, DATA_ERROR)"
						+ " VALUES (?, ?, ?, CURRENT_TIMESTAMP)", fila.get("NOM_FITXER"), linia, String.valueOf(e.getMessage()));
			}
		}
		// The staging table is emptied completely afterwards, failed lines included, and only
		// their TAXTBPROCEDIMENTERROR rows remain.
		this.jdbcTemplate.update("DELETE FROM TAXTBTMPCARREGA");
		return errors == 0 ? 0 : -1;
	}

	public int obtenirNumRegistresCommitCarregaTaxes() {
		return this.parametresBO.obtenirPropietatInt("NUM_REGISTRES_COMMIT_CARREGA_TAXES");
	}

	public void processaFitxerProcediments(final String[] linies, final String nomFitxer) {
		this.inserirLiniesTemporals("P", nomFitxer, linies);
	}

	public void processaRegistreFiFitxerProcediments() {
		this.inserirFiCarrega("P");
	}

	public void processaFitxerIntervinents(final String[] linies) {
		this.inserirLiniesTemporals("I", null, linies);
	}

	public void processaRegistreFiFitxerIntervinents() {
		this.inserirFiCarrega("I");
	}

	public void carregaFitxerProfessionals(final String[] linies) {
		this.inserirLiniesTemporals("C", null, linies);
	}

	public void processaRegistreFiFitxerProfessionals() {
		this.inserirFiCarrega("C");
	}

	public void notSupportedCarregaDiscAZip(final File fitxer) throws IOException {
		// The zip takes the file name plus .zip and holds one entry with the file's own name.
		// FileCopyUtils.copy closes both streams, which finishes the zip before the source is
		// deleted, and a failed delete throws IOException.
		final File carpeta = new File(this.parametresBO.obtenirPropietatString("CARPETA_PROCESSATS_TAXES"));
		carpeta.mkdirs();
		final ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(carpeta, fitxer.getName() + ".zip")));
		zip.putNextEntry(new ZipEntry(fitxer.getName()));
		FileCopyUtils.copy(new FileInputStream(fitxer), zip);
		if (!fitxer.delete()) {
			throw new IOException("No s'ha pogut esborrar " + fitxer);
		}
	}

	public List<Long> obtenirTaxesNoVisiblesNovaOrdreJudicial() {
		return this.jdbcTemplate.queryForList("SELECT ID_TAXA FROM TAXTBTAXA WHERE IND_VISIBLE = 'N' ORDER BY ID_TAXA", Long.class);
	}

	public void modificarVisibilitatTaxa(final Long idTaxa) {
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET IND_VISIBLE = 'S' WHERE ID_TAXA = ?", idTaxa);
	}

	/**
	 * Per a cada taxa no pagada i vençuda: els interessos des del venciment fins avui i el recàrrec segons els mesos de
	 * retard (trams de TAXTBTRAMRECARREC).
	 */
	public PenalitzacionsTaxesWrapperDTO generarPenalitzacionsTaxes() {
		// Truncated to midnight so due dates and interest periods compare by day.
		final Date avui = CalculInteresTaxaBO.truncar(new Date());
		final PenalitzacionsTaxesWrapperDTO penalitzacions = new PenalitzacionsTaxesWrapperDTO();
		penalitzacions.setInteressos(new HashMap<Long, List<InteresTaxaPeriodeDTO>>());
		penalitzacions.setRecarrecs(new HashMap<Long, List<RecarrecTaxaDTO>>());
		// Only taxes in state PE or RE whose due date is before today are penalised. Each gets one
		// interest list and a single surcharge, both keyed by tax id.
		for (final TaxtbTaxa taxa : this.jdbcTemplate.query("SELECT * FROM TAXTBTAXA WHERE ID_ESTAT IN ('PE', 'RE')"
				+ " AND DATA_VENCIMENT < ? ORDER BY ID_TAXA", TAXA, avui)) {
			penalitzacions.getInteressos().put(taxa.getIdTaxa(),
					this.calculInteresTaxaBO.generarInteres(taxa, taxa.getDataVenciment(), avui));
			final RecarrecTaxaDTO recarrec = new RecarrecTaxaDTO();
			final Calendar venciment = Calendar.getInstance();
			venciment.setTime(taxa.getDataVenciment());
			int mesos = 0;
			// Counts whole months elapsed: a tax due on the 15th, checked on the 20th two months
			// later, gives 2, because the third step lands after today. A due date less than a
			// month ago gives 0.
			for (venciment.add(Calendar.MONTH, 1); !venciment.getTime().after(avui); venciment.add(Calendar.MONTH, 1)) {
				mesos++;
			}
			recarrec.setMesos(mesos);
			// Takes the band with the highest start not above the month count. If no band starts
			// at or below it, the query finds no row and queryForObject throws
			// EmptyResultDataAccessException.
			recarrec.setPercentatge(this.jdbcTemplate.queryForObject("SELECT PERCENTATGE FROM TAXTBTRAMRECARREC WHERE MESOS_DES_DE ="
					+ " (SELECT MAX(MESOS_DES_DE) FROM TAXTBTRAMRECARREC WHERE MESOS_DES_DE <= ?)", BigDecimal.class, mesos));
			// Surcharge = amount × percentage / 100, rounded half-up to cents; e.g. 200.00 at 5
			// gives 10.00.
			recarrec.setImportRecarrec(taxa.getImportTaxa().multiply(recarrec.getPercentatge())
					.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
			penalitzacions.getRecarrecs().put(taxa.getIdTaxa(), Collections.singletonList(recarrec));
		}
		return penalitzacions;
	}

	/** Substitueix els interessos i recàrrecs actius de les taxes i n'actualitza les parts d'interessos i de recàrrec. */
	public void desarNPenalitzacions(final PenalitzacionsTaxesWrapperDTO penalitzacions) {
		// For each tax, the active interest rows are replaced as a whole and the total recomputed
		// from them, so an empty list leaves the total at 0.
		for (final Map.Entry<Long, List<InteresTaxaPeriodeDTO>> interessos : penalitzacions.getInteressos().entrySet()) {
			this.jdbcTemplate.update("DELETE FROM TAXTBINTERESTAXA WHERE ID_TAXA = ? AND IND_ACTIU = 'S'", interessos.getKey());
			for (final InteresTaxaPeriodeDTO interes : interessos.getValue()) {
				this.jdbcTemplate.update("INSERT INTO TAXTBINTERESTAXA (ID_TAXA, DATA_INICI, DATA_FI, DIES, PERCENTATGE, IMPORT_INTERES,"
						+ " IND_ACTIU) VALUES (?, ?, ?, ?, ?, ?, 'S')", interessos.getKey(), interes.getDataInici(), interes.getDataFi(),
						interes.getDies(), interes.getPercentatge(), interes.getImportInteres());
			}
			this.modificarTaxaRecalculPartInteressos(interessos.getKey());
		}
		// Surcharges follow the same replace-then-sum pattern into IMPORT_RECARREC.
		for (final Map.Entry<Long, List<RecarrecTaxaDTO>> recarrecs : penalitzacions.getRecarrecs().entrySet()) {
			this.jdbcTemplate.update("DELETE FROM TAXTBRECARRECTAXA WHERE ID_TAXA = ? AND IND_ACTIU = 'S'", recarrecs.getKey());
			for (final RecarrecTaxaDTO recarrec : recarrecs.getValue()) {
				this.jdbcTemplate.update("INSERT INTO TAXTBRECARRECTAXA (ID_TAXA, MESOS, PERCENTATGE, IMPORT_RECARREC, IND_ACTIU)"
						+ " VALUES (?, ?, ?, ?, 'S')", recarrecs.getKey(), recarrec.getMesos(), recarrec.getPercentatge(),
						recarrec.getImportRecarrec());
			}
			this.jdbcTemplate.update("UPDATE TAXTBTAXA SET IMPORT_RECARREC = (SELECT COALESCE(SUM(IMPORT_RECARREC), 0)"
					+ " FROM TAXTBRECARRECTAXA WHERE ID_TAXA = ? AND IND_ACTIU = 'S') WHERE ID_TAXA = ?", recarrecs.getKey(),
					recarrecs.getKey());
		}
	}

	public void modificarTaxaMarcarError(final List<Long> idsTaxa) {
		// An empty list returns early, so no IN with zero values is run.
		if (!idsTaxa.isEmpty()) {
			new NamedParameterJdbcTemplate(this.jdbcTemplate).update("UPDATE TAXTBTAXA SET IND_ERROR = 'S' WHERE ID_TAXA IN (:ids)",
					Collections.singletonMap("ids", idsTaxa));
		}
	}

	public void insertarTracaPenalitzacions(final Date dataInici, final Long numRecarrecs, final Long numInteressos, final int resultat) {
		// The start time comes from the caller and the end time from the database clock.
		this.jdbcTemplate.update("INSERT INTO TAXTBTRACAPENALITZACIONS (DATA_INICI, DATA_FI, NUM_RECARRECS, NUM_INTERESSOS, RESULTAT)"
				+ " VALUES (?, CURRENT_TIMESTAMP, ?, ?, ?)", dataInici, numRecarrecs, numInteressos, resultat);
	}

	/** Si hi ha més taxes en error que les que permet la propietat, envia un correu d'avís. */
	public void cercaTAXANumErrMaxim() {
		// Mails only when the count is strictly above NUM_MAX_TAXES_ERROR, so exactly at the limit
		// no mail goes out.
		final int errors = this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBTAXA WHERE IND_ERROR = 'S'");
		if (errors > this.parametresBO.obtenirPropietatInt("NUM_MAX_TAXES_ERROR")) {
			final Properties propietats = new Properties();
			propietats.put("mail.smtp.host", this.parametresBO.obtenirPropietatString("SMTP_HOST"));
			propietats.put("mail.smtp.port", this.parametresBO.obtenirPropietatString("SMTP_PORT"));
			final MimeMessage correu = new MimeMessage(javax.mail.Session.getInstance(propietats));
			try {
				correu.setFrom(new InternetAddress(this.parametresBO.obtenirPropietatString("CORREU_REMITENT")));
				// The recipient property is parsed as an address list, so several comma-separated
				// addresses are allowed.
				correu.setRecipients(Message.RecipientType.TO, this.parametresBO.obtenirPropietatString("CORREU_DESTINATARI"));
				correu.setSubject("TAX: taxes en error en el càlcul de penalitzacions", "UTF-8");
				correu.setText("Hi ha " + errors + " taxes marcades amb error en el càlcul de penalitzacions.", "UTF-8");
				Transport.send(correu);
			} catch (final MessagingException e) {
				// Send failures are rethrown as the unchecked JusticiaSystemException.
				throw new JusticiaSystemException("No s'ha pogut enviar el correu d'avís", e);
			}
		}
	}

	public BigDecimal calcularInteressosEntreDates(final BigDecimal importBase, final Date dataInici, final Date dataFinal) {
		// A throwaway TaxtbTaxa carries only the base amount that generarInteres reads.
		final TaxtbTaxa taxa = new TaxtbTaxa();
		taxa.setImportTaxa(importBase);
		// Starts at 0.00 so the result keeps two decimals even when no rate period overlaps the
		// dates.
		BigDecimal total = BigDecimal.ZERO.setScale(2);
		for (final InteresTaxaPeriodeDTO interes : this.calculInteresTaxaBO.generarInteres(taxa, dataInici, dataFinal)) {
			total = total.add(interes.getImportInteres());
		}
		return total;
	}

	private List<PersonaDTO> obtenirIntervinentsTaxa(final long idTaxa, final String numCollegiat, final String tipusRelacio) {
		// Same ownership rule as the detail view: a professional who does not own the tax gets an
		// empty list.
		if (!this.esTaxaVisiblePerProfessional(idTaxa, numCollegiat)) {
			return Collections.emptyList();
		}
		return this.jdbcTemplate.query("SELECT I.ID_INTERVINENT ID, I.DOCUMENT, I.TIPUS_DOC, I.NOM, I.COGNOMS FROM TAXTBINTERVINENT I"
				+ " JOIN TAXTBTAXAINTERVINENT R ON R.ID_INTERVINENT = I.ID_INTERVINENT WHERE R.ID_TAXA = ? AND R.TIPUS_RELACIO = ?"
				+ " ORDER BY I.ID_INTERVINENT", PERSONA, idTaxa, tipusRelacio);
	}

	/** Vincula a la taxa el professional del mateix número de col·legiat (el crea si no existeix) i en retorna l'id. */
	private long vincularColaborador(final long idTaxa, final Map<String, Object> professional) {
		// Professionals are matched by collegiate number alone, and the other map values are used
		// only when a new row is created, so an existing professional's name is not updated here.
		Long idProfessional = this.una("SELECT ID_PROFESSIONAL FROM TAXTBPROFESSIONAL WHERE NUM_COLLEGIAT = ?", Long.class,
				professional.get("NUM_COLLEGIAT"));
		if (idProfessional == null) {
			idProfessional = this.inserir("TAXTBPROFESSIONAL", "ID_PROFESSIONAL", professional);
		}
		// The INSERT ... SELECT ... WHERE NOT EXISTS adds the link only when it is absent, so
		// repeated loads do not duplicate it.
		this.jdbcTemplate.update("INSERT INTO TAXTBTAXAPROFESSIONAL (ID_TAXA, ID_PROFESSIONAL) SELECT ?, ? FROM DUAL WHERE NOT EXISTS"
				+ " (SELECT 1 FROM TAXTBTAXAPROFESSIONAL WHERE ID_TAXA = ? AND ID_PROFESSIONAL = ?)", idTaxa, idProfessional, idTaxa,
				idProfessional);
		return idProfessional;
	}

	/** Desa (o esborra, amb valors nuls) la referència d'assistència jurídica gratuïta de la taxa. */
	public void modificarDadesAJG(final long idTaxa, final String collegiAjg, final String numeroAjg, final String anyAjg) {
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET COLLEGI_AJG = ?, NUMERO_AJG = ?, ANY_AJG = ? WHERE ID_TAXA = ?",
				collegiAjg, numeroAjg, anyAjg, idTaxa);
	}

	public void modificarPagament(final long idTaxa, final Date dataPagament, final BigDecimal importPagat) {
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET DATA_PAGAMENT = ?, IMPORT_PAGAT = ? WHERE ID_TAXA = ?",
				dataPagament, importPagat, idTaxa);
	}

	public void descarregarSftp(final String prefix, final String carpetaLocal) throws JSchException, SftpException {
		// Host, port, user, password and remote folder come from properties named by the prefix,
		// e.g. SFTP_TAXES_HOST.
		final Session sessio = new JSch().getSession(this.parametresBO.obtenirPropietatString(prefix + "_USUARI"),
				this.parametresBO.obtenirPropietatString(prefix + "_HOST"), this.parametresBO.obtenirPropietatInt(prefix + "_PORT"));
		sessio.setPassword(this.parametresBO.obtenirPropietatString(prefix + "_CONTRASENYA"));
		sessio.setConfig("StrictHostKeyChecking", "no");
		// Connects with a 30 000 ms timeout.
		sessio.connect(30000);
		try {
			final ChannelSftp sftp = (ChannelSftp) sessio.openChannel("sftp");
			sftp.connect();
			sftp.cd(this.parametresBO.obtenirPropietatString(prefix + "_CARPETA"));
			new File(carpetaLocal).mkdirs();
			for (final Object entrada : sftp.ls(".")) {
				final ChannelSftp.LsEntry fitxer = (ChannelSftp.LsEntry) entrada;
				// Only regular files are copied, which skips . and .. and any subfolders; each
				// file is removed remotely right after its download.
				if (fitxer.getAttrs().isReg()) {
					sftp.get(fitxer.getFilename(), new File(carpetaLocal, fitxer.getFilename()).getPath());
					sftp.rm(fitxer.getFilename());
				}
			}
			sftp.disconnect();
		} finally {
			// The session is closed in finally, whatever happens in the transfer loop.
			sessio.disconnect();
		}
	}

	/** Ordre de càrrega: procediments (TAX_P), intervinents (TAX_I), col·laboradors (TAX_C), la resta. */
	private static int ordreCarrega(final File fitxer) {
		final int ordre = "-PIC".indexOf(fitxer.getName().replaceAll(".*TAX_(.).*|.*", "$1")) - 1;
		// Any negative result, unknown letters included, sorts last as 3.
		return ordre < 0 ? 3 : ordre;
	}

	private void inserirLiniesTemporals(final String tipus, final String nomFitxer, final String[] linies) {
		final List<Object[]> files = new ArrayList<Object[]>();
		for (final String linia : linies) {
			// Null entries are skipped, so arrays with empty trailing slots can be passed in.
			if (linia != null) {
				files.add(new Object[] { tipus, nomFitxer, linia });
			}
		}
		this.jdbcTemplate.batchUpdate("INSERT INTO TAXTBTMPCARREGA (TIPUS, NOM_FITXER, LINIA) VALUES (?, ?, ?)", files);
	}

	private void inserirFiCarrega(final String tipus) {
		// Records how many lines of the type are staged at that moment, so it must run after that
		// type's lines are inserted and before the table is cleared.
		this.jdbcTemplate.update("INSERT INTO TAXTBFICARREGA (TIPUS, DATA_CARREGA, NUM_LINIES) SELECT ?, CURRENT_TIMESTAMP, COUNT(*)"
				+ " FROM TAXTBTMPCARREGA WHERE TIPUS = ?", tipus, tipus);
	}

	/** NIG|òrgan|procediment|número|any|tipus taxa|instància|monitori|data presentació (dd/MM/yyyy) */
	private void processarProcediment(final String[] camps) {
		// The organ must parse as an int and exist, the procedure type must have a catalogue row
		// and the NIG must be valid; the first failure throws and the line goes to errors.
		final int idOrgan = Integer.parseInt(camps[1]);
		if (this.obtenirIdAmbitJuris(idOrgan) == null) {
			throw new JusticiaSystemException("Òrgan judicial desconegut: " + camps[1]);
		}
		if (this.obtenirDescProcedimentPerPk(camps[2], null) == null) {
			throw new JusticiaSystemException("Tipus de procediment desconegut: " + camps[2]);
		}
		if (!this.validarNIG(camps[0])) {
			throw new JusticiaSystemException("NIG no vàlid: " + camps[0]);
		}
		// The fee amount comes from the scale in force today for the organ, instance and flag, not
		// from the file.
		final TaxtbImportTaxa quota = this.obtenirQuotaIdTaxa(idOrgan, camps[6], camps[7]);
		if (quota == null) {
			throw new JusticiaSystemException("No hi ha cap import vigent per a l'òrgan " + idOrgan);
		}
		final TaxtbTaxa taxa = new TaxtbTaxa();
		taxa.setNig(camps[0]);
		taxa.setIdOrganJudicial(idOrgan);
		taxa.setIdProcediment(camps[2]);
		taxa.setNumProcediment(camps[3]);
		taxa.setAnyProcediment(camps[4]);
		taxa.setIdTipusTaxa(camps[5]);
		taxa.setIdInstancia(camps[6]);
		taxa.setIndMonitori(camps[7]);
		taxa.setDataPresentacioDemanda(parsejarData(camps[8]));
		taxa.setImportTaxa(quota.getImportTaxa());
		// Organ, year, number and fee type identify the tax. An existing one is updated in place
		// and keeps its state and visibility.
		final Long idTaxa = this.cercarIdTaxa(camps[1], camps[4], camps[3], camps[5]);
		if (idTaxa == null) {
			// Instance 1 uses the first-instance rule and any other instance the second-instance
			// rule; a tax that is not visible is stored as N.
			taxa.setIndVisible(("1".equals(camps[6]) ? this.comprovarTaxaNoVisiblePrimeraInstancia(camps[8])
					: this.comprovarTaxaNoVisibleSegonaInstancia(camps[8])) ? "N" : "S");
			// New taxes go through the ALTA transition from a null state, traced under the user
			// CARREGA.
			this.canviarEstat(this.inserir("TAXTBTAXA", "ID_TAXA", taxa), "ALTA", "CARREGA");
		} else {
			this.jdbcTemplate.update("UPDATE TAXTBTAXA SET NIG = ?, ID_PROCEDIMENT = ?, ID_INSTANCIA = ?, IND_MONITORI = ?,"
					+ " DATA_PRESENTACIO_DEMANDA = ?, IMPORT_TAXA = ? WHERE ID_TAXA = ?", taxa.getNig(), taxa.getIdProcediment(),
					taxa.getIdInstancia(), taxa.getIndMonitori(), taxa.getDataPresentacioDemanda(), taxa.getImportTaxa(), idTaxa);
		}
	}

	private Long cercarIdTaxa(final String organ, final String any, final String numero, final String tipusTaxa) {
		// The ids are bound as strings, and more than one match throws from una.
		return this.una("SELECT ID_TAXA FROM TAXTBTAXA WHERE"
				+ " ID_ORGAN_JUDICIAL = ? AND ANY_PROCEDIMENT = ? AND NUM_PROCEDIMENT = ? AND ID_TIPUS_TAXA = ?", Long.class,
				organ, any, numero, tipusTaxa);
	}

	private long cercarTaxaDeLaLinia(final String[] camps) {
		// The first four fields of intervinent and collaborator lines hold organ, year, number and
		// fee type, in that order.
		final Long idTaxa = this.cercarIdTaxa(camps[0], camps[1], camps[2], camps[3]);
		if (idTaxa == null) {
			throw new JusticiaSystemException("No existeix la taxa de la línia");
		}
		return idTaxa;
	}

	/** òrgan|any|número|tipus taxa|relació (R/S)|document|tipus document|tipus persona|nom|cognoms */
	private void processarIntervinent(final String[] camps) {
		// Field 4 carries the relationship (R or S), and fields 5 to 9 describe the person.
		this.vincularIntervinent(this.cercarTaxaDeLaLinia(camps), camps[4], fila("DOCUMENT", camps[5], "TIPUS_DOC", camps[6],
				"ID_TIPUS_PERSONA", camps[7], "NOM", camps[8], "COGNOMS", camps[9]));
	}

	/** Vincula a la taxa l'intervinent del mateix document (el crea si no existeix); retorna les vinculacions noves. */
	private int vincularIntervinent(final long idTaxa, final String relacio, final Map<String, Object> intervinent) {
		// Intervinents are matched by document and type; the name fields only fill a newly created
		// row.
		Long idIntervinent = this.una("SELECT ID_INTERVINENT FROM TAXTBINTERVINENT WHERE DOCUMENT = ? AND TIPUS_DOC = ?",
				Long.class, intervinent.get("DOCUMENT"), intervinent.get("TIPUS_DOC"));
		if (idIntervinent == null) {
			idIntervinent = this.inserir("TAXTBINTERVINENT", "ID_INTERVINENT", intervinent);
		}
		// Returns 1 when the link is new and 0 when the tax already has that intervinent, whatever
		// the relationship type.
		return this.jdbcTemplate.update("INSERT INTO TAXTBTAXAINTERVINENT (ID_TAXA, ID_INTERVINENT, TIPUS_RELACIO) SELECT ?, ?, ?"
				+ " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TAXTBTAXAINTERVINENT WHERE ID_TAXA = ? AND ID_INTERVINENT = ?)",
				idTaxa, idIntervinent, relacio, idTaxa, idIntervinent);
	}

	/** òrgan|any|número|tipus taxa|número de col·legiat|col·legi|document|tipus document|nom|cognoms */
	private void processarColaborador(final String[] camps) {
		final long idTaxa = this.cercarTaxaDeLaLinia(camps);
		final long idProfessional = this.vincularColaborador(idTaxa, fila("NUM_COLLEGIAT", camps[4], "COLLEGI", camps[5],
				"DOCUMENT", camps[6], "TIPUS_DOC", camps[7], "NOM", camps[8], "COGNOMS", camps[9]));
		// The collaborator becomes the tax's main professional only if none is set yet, so the
		// first collaborator loaded is kept.
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET ID_PROFESSIONAL = ? WHERE ID_TAXA = ? AND ID_PROFESSIONAL IS NULL",
				idProfessional, idTaxa);
	}

	private List<Object[]> filesRelacio(final List<TraRelacioInterColabDTO> relacions, final String idTaxa) {
		final List<Object[]> files = new ArrayList<Object[]>();
		for (final TraRelacioInterColabDTO relacio : relacions) {
			// The tax id arrives as text, so a non-numeric value makes Long.valueOf throw
			// NumberFormatException before any row is written.
			files.add(new Object[] { Long.valueOf(idTaxa), relacio.getIdIntervinent(), relacio.getIdProfessional() });
		}
		return files;
	}
}
