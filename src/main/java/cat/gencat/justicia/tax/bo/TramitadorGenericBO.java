/*
 * Builds and tracks batches that send claim files ("expedients") to an exchange folder and reads
 * back the responses. Each expedient gets a request document: a text file stored through
 * MagatzemDocumentum and registered in TAXTBDOCSOLLICITUDEXPEDTG with state GOK. crearTramesa
 * groups documents under a new batch (state NOV), and lliurarTramesa writes the batch file and
 * moves the batch to PEN and its documents to ENV. A `.ok` file found under the `/.done` subfolder
 * is then parsed to update each expedient, and the batch becomes OK.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.model.TaxtbDocSollicitudExpedTg;
import cat.gencat.justicia.tax.model.TaxtbExpedientReclamacio;
import cat.gencat.justicia.tax.model.TaxtbTramesaTg;
import com.documentum.MagatzemDocumentum;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class TramitadorGenericBO extends BaseBO {

	/**
	 * Shared row mapper that fills TaxtbTramesaTg from `SELECT *` results by matching column names
	 * to bean properties, so ID_TRAMESA maps to idTramesa.
	 */
	private static final RowMapper<TaxtbTramesaTg> TRAMESA = BeanPropertyRowMapper.newInstance(TaxtbTramesaTg.class);

	private ExpedientReclamacioBO expedientReclamacioBO;

	public void setExpedientReclamacioBO(final ExpedientReclamacioBO expedientReclamacioBO) {
		this.expedientReclamacioBO = expedientReclamacioBO;
	}

	/**
	 * Appends the subfolder straight onto the configured path with no separator added, so callers
	 * pass "" for the base folder or a leading slash such as "/.done".
	 */
	private File carpeta(final String subcarpeta) {
		return new File(this.parametresBO.obtenirPropietatString("CARPETA_TRAMESES_TG") + subcarpeta);
	}

	public Long crearDocumentSollicitud(final TaxtbExpedientReclamacio expedient, final String codiUsuari) throws JusticiaBusinessException {
		final StringBuilder contingut = new StringBuilder();
		// The LEFT JOIN yields one row per tax, or a single row with null tax columns when the
		// expedient has none, so an existing expedient always produces at least one line.
		for (final java.util.Map<String, Object> fila : this.jdbcTemplate.queryForList("SELECT E.ID_EXPEDIENT, E.ID_INTERVINENT,"
				+ " E.IMPORT_TOTAL, T.ID_TAXA, T.NIG, T.IMPORT_TAXA FROM TAXTBEXPEDIENTRECLAMACIO E LEFT JOIN TAXTBTAXA T"
				+ " ON T.ID_EXPEDIENT = E.ID_EXPEDIENT WHERE E.ID_EXPEDIENT = ? ORDER BY T.ID_TAXA", expedient.getIdExpedient())) {
			// Joins the row's column values in select order with '|', for example [E1, 7, 100.0,
			// null, null, null] becomes "E1|7|100.0|null|null|null".
			contingut.append(fila.values().toString().replaceAll("^\\[|\\]$", "").replace(", ", "|")).append('\n');
		}
		// No rows means the expedient id matched nothing.
		if (contingut.length() == 0) {
			throw new JusticiaBusinessException("No existeix l'expedient " + expedient.getIdExpedient());
		}
		try {
			final String idDocument = new MagatzemDocumentum(this.parametresBO.obtenirPropietatString("CARPETA_DOCUMENTUM")).desar(
					"SOLLICITUD_" + expedient.getIdExpedient() + ".txt", contingut.toString().getBytes(StandardCharsets.UTF_8));
			// Registers the stored document in state GOK and returns whatever id inserir gives
			// back for the new row.
			return this.taxesBO.inserir("TAXTBDOCSOLLICITUDEXPEDTG", "ID_DOC_SOLLICITUD", TaxesBO.fila("ID_EXPEDIENT",
					expedient.getIdExpedient(), "ID_ESTAT", "GOK", "ID_DOCUMENT", idDocument, "DATA_CREACIO", new Date(), "USUARI", codiUsuari));
		} catch (final IOException e) {
			throw new JusticiaBusinessException("No s'ha pogut desar el document de sol·licitud", e);
		}
	}

	/** Escriu el fitxer de la tramesa (expedient|document de sol·licitud|document) a la carpeta d'intercanvi: PEN. */
	public void lliurarTramesa(final TaxtbTramesaTg tramesa, final String codiUsuari, final List<String> listIdExpedient, final String procesSincron, final String tipusProces) {
		// One line per document assigned to the batch, as expedient|document request id|stored
		// document id; an empty batch still writes an empty file.
		final List<String> linies = this.jdbcTemplate.queryForList("SELECT ID_EXPEDIENT || '|' || ID_DOC_SOLLICITUD || '|' ||"
				+ " ID_DOCUMENT FROM TAXTBDOCSOLLICITUDEXPEDTG WHERE ID_TRAMESA = ? ORDER BY ID_DOC_SOLLICITUD", String.class,
				tramesa.getIdTramesa());
		try {
			this.carpeta("").mkdirs();
			Files.write(new File(this.carpeta(""), tramesa.getNomFitxerTramesa()).toPath(), linies, StandardCharsets.UTF_8);
		} catch (final IOException e) {
			throw new JusticiaSystemException("No s'ha pogut lliurar la tramesa " + tramesa.getNomFitxerTramesa(), e);
		}
		// State changes run only after the file is written, so a failed write leaves the batch and
		// its documents in their earlier states.
		this.jdbcTemplate.update("UPDATE TAXTBTRAMESATG SET ID_ESTAT = 'PEN', DATA_LLIURAMENT = CURRENT_TIMESTAMP, USUARI = ?"
				+ " WHERE ID_TRAMESA = ?", codiUsuari, tramesa.getIdTramesa());
		this.jdbcTemplate.update("UPDATE TAXTBDOCSOLLICITUDEXPEDTG SET ID_ESTAT = 'ENV' WHERE ID_TRAMESA = ?", tramesa.getIdTramesa());
	}

	public void lliurarTramesaTgManual(final long idTramesa, final String idExpedient, final String codiUsuari) throws JusticiaBusinessException {
		// singleResult gives null when no row matches, which is turned into a business error
		// below.
		final TaxtbTramesaTg tramesa = DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT * FROM TAXTBTRAMESATG"
				+ " WHERE ID_TRAMESA = ?", TRAMESA, idTramesa));
		if (tramesa == null) {
			throw new JusticiaBusinessException("No existeix la tramesa " + idTramesa);
		}
		this.lliurarTramesa(tramesa, codiUsuari, Collections.singletonList(idExpedient), "S", "MANUAL");
	}

	public TaxtbTramesaTg crearTramesa(final List<Long> documentsTramesaTG, final String codiUsuari) throws JusticiaBusinessException {
		// The sequence value is used both as the primary key and in the file name, so id 42 gives
		// TRAMESA_TAX_42.txt.
		final long id = this.jdbcTemplate.queryForLong("SELECT NEXT VALUE FOR TAXSQTRAMESATG");
		this.jdbcTemplate.update("INSERT INTO TAXTBTRAMESATG (ID_TRAMESA, NOM_FITXER_TRAMESA, ID_ESTAT, REINTENTS, USUARI)"
				+ " VALUES (?, ?, 'NOV', 0, ?)", id, "TRAMESA_TAX_" + id + ".txt", codiUsuari);
		// The named template expands the list into the IN clause, attaching every listed document
		// to the new batch.
		new NamedParameterJdbcTemplate(this.jdbcTemplate).update("UPDATE TAXTBDOCSOLLICITUDEXPEDTG SET ID_TRAMESA = :id"
				+ " WHERE ID_DOC_SOLLICITUD IN (:docs)", TaxesBO.fila("id", id, "docs", documentsTramesaTG));
		return this.jdbcTemplate.queryForObject("SELECT * FROM TAXTBTRAMESATG WHERE ID_TRAMESA = ?", TRAMESA, id);
	}

	public long crearExpedientTg(final String idExpedient, final String codiUsuari) throws JusticiaBusinessException {
		// crearDocumentSollicitud reads only the expedient id, so a bare object carrying just the
		// id is enough.
		final TaxtbExpedientReclamacio expedient = new TaxtbExpedientReclamacio();
		expedient.setIdExpedient(idExpedient);
		return this.crearDocumentSollicitud(expedient, codiUsuari);
	}

	public Boolean cercaFerEnviament(final Integer periodicitatHores) {
		// Counts batches delivered within the last periodicitatHores hours; with 24 the bound is
		// now minus 24 hours, and true means none, so a send may go ahead. The argument must not
		// be null, since it is unboxed to be negated.
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBTRAMESATG WHERE DATA_LLIURAMENT >"
				+ " DATEADD('HOUR', ?, CURRENT_TIMESTAMP)", -periodicitatHores) == 0;
	}

	/**
	 * GOK documents are ones created but not yet sent, because lliurarTramesa moves them to ENV.
	 */
	public List<TaxtbDocSollicitudExpedTg> obtenirLlistatDocumentsGOK() {
		// Builds each document with only its id and an expedient holding just its id; the other
		// fields stay unset.
		return this.jdbcTemplate.query("SELECT ID_DOC_SOLLICITUD, ID_EXPEDIENT FROM TAXTBDOCSOLLICITUDEXPEDTG WHERE ID_ESTAT = 'GOK'"
				+ " ORDER BY 1", (rs, fila) -> {
					final TaxtbDocSollicitudExpedTg document = new TaxtbDocSollicitudExpedTg();
					document.setIdDocSollicitud(rs.getLong(1));
					document.setTaxtbExpedientReclamacio(new TaxtbExpedientReclamacio());
					document.getTaxtbExpedientReclamacio().setIdExpedient(rs.getString(2));
					return document;
				});
	}

	private List<TaxtbTramesaTg> obtenirTrameses(final String estat) {
		return this.jdbcTemplate.query("SELECT * FROM TAXTBTRAMESATG WHERE ID_ESTAT = ? ORDER BY ID_TRAMESA", TRAMESA, estat);
	}

	public List<TaxtbTramesaTg> obtenirTramesesTNL() {
		return this.obtenirTrameses("TNL");
	}

	public void efectuarReenviamentTramesesNoLliurades(final TaxtbTramesaTg tramesa, final String codiUsuari) {
		this.lliurarTramesa(tramesa, codiUsuari, null, "A", "REENVIAMENT");
	}

	public List<TaxtbTramesaTg> obtenirTramesesPEN() {
		return this.obtenirTrameses("PEN");
	}

	public boolean cercaTramesaEnCarpeta(final TaxtbTramesaTg tramesa, final String subcarpeta) {
		// True only when the path exists and is a regular file, not a directory.
		return new File(this.carpeta(subcarpeta), tramesa.getNomFitxerTramesa()).isFile();
	}

	public File obtenirFitxerOk(final String nomFitxerTramesa) {
		// For TRAMESA_TAX_42.txt it looks for TRAMESA_TAX_42.txt.ok under the base folder plus
		// "/.done", and returns null when it is absent.
		final File fitxerOk = new File(this.carpeta("/.done"), nomFitxerTramesa + ".ok");
		return fitxerOk.isFile() ? fitxerOk : null;
	}

	/** Cada línia de la resposta: expedient|número d'expedient al TG|data de lliurament (dd/MM/yyyy). */
	public void processarExpedientsEnFitxerOK(final File fitxerOk, final TaxtbTramesaTg tramesa) {
		try {
			for (final String linia : Files.readAllLines(fitxerOk.toPath(), StandardCharsets.UTF_8)) {
				// split drops trailing empty fields, so a line like "E1|TG1|" has two fields and
				// is skipped along with any other line that does not have exactly three.
				final String[] camps = linia.split("\\|");
				if (camps.length == 3) {
					this.expedientReclamacioBO.modificarDadesExpedientTg(camps[0], "OK", "OK", camps[1], camps[2], "ControlM");
				}
			}
		} catch (final IOException | ParseException e) {
			// Any failure stops processing partway, after earlier lines' updates were already
			// issued, and the batch state is not set to OK.
			throw new JusticiaSystemException("No s'ha pogut processar la resposta " + fitxerOk, e);
		}
		this.modificaEstatTramesa(tramesa, "OK");
	}

	public void modificaEstatTramesa(final TaxtbTramesaTg tramesa, final String estat) {
		this.jdbcTemplate.update("UPDATE TAXTBTRAMESATG SET ID_ESTAT = ? WHERE ID_TRAMESA = ?", estat, tramesa.getIdTramesa());
	}

	public void modificaEstatExpedientsTramesa(final TaxtbTramesaTg tramesa, final String estatDoc, final String estatExpedient) {
		// A null estatDoc keeps each document's current state through COALESCE, while the
		// expedient update below is applied regardless.
		this.jdbcTemplate.update("UPDATE TAXTBDOCSOLLICITUDEXPEDTG SET ID_ESTAT = COALESCE(?, ID_ESTAT) WHERE ID_TRAMESA = ?",
				estatDoc, tramesa.getIdTramesa());
		this.jdbcTemplate.update("UPDATE TAXTBEXPEDIENTRECLAMACIO SET ID_ESTAT_TG = ? WHERE ID_EXPEDIENT IN (SELECT ID_EXPEDIENT"
				+ " FROM TAXTBDOCSOLLICITUDEXPEDTG WHERE ID_TRAMESA = ?)", estatExpedient, tramesa.getIdTramesa());
	}

	public void incrementaReintentsEstatTramesa(final TaxtbTramesaTg tramesa) {
		// Incrementing in SQL avoids reading the count first, so the tramesa object's own retry
		// value is left unchanged.
		this.jdbcTemplate.update("UPDATE TAXTBTRAMESATG SET REINTENTS = REINTENTS + 1 WHERE ID_TRAMESA = ?", tramesa.getIdTramesa());
	}
}
