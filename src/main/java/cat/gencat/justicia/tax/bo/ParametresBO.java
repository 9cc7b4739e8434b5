/*
 * Reads typed application parameters by code through the properties cache, which must be set with
 * setCachePropietatsBO before any read. Every typed reader goes through obtenirPropietatString and
 * parses the trimmed text: integers, decimals written with a comma or a point, dates as
 * dd/MM/yyyy, and booleans that are true only for S. obtenirExpedientsMixtes instead queries the
 * database directly.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Paràmetres de l'aplicació, files de TAXTBPROPIETATS llegides a través de la cache de propietats.
 * Una propietat que no existeix llança JusticiaSystemException.
 */
public class ParametresBO extends BaseBO {

	/**
	 * The cache is wired through the setter; while it is null, every reader fails with
	 * NullPointerException.
	 */
	private CacheBO cachePropietatsBO;

	public void setCachePropietatsBO(final CacheBO cachePropietatsBO) {
		this.cachePropietatsBO = cachePropietatsBO;
	}

	public String obtenirPropietatString(final String codiPropietat) {
		return this.cachePropietatsBO.obtenirValor(codiPropietat);
	}

	public int obtenirPropietatInt(final String codiPropietat) {
		// Surrounding spaces are removed before parsing, e.g. " 50 " gives 50; non-numeric text
		// throws NumberFormatException.
		return Integer.parseInt(this.obtenirPropietatString(codiPropietat).trim());
	}

	public double obtenirPropietatDouble(final String codiPropietat) {
		// A decimal comma is turned into a point, e.g. "12,5" gives 12.5; other text throws
		// NumberFormatException.
		return Double.parseDouble(this.obtenirPropietatString(codiPropietat).trim().replace(',', '.'));
	}

	public Date obtenirPropietatDate(final String codiPropietat) {
		final String valor = this.obtenirPropietatString(codiPropietat);
		try {
			// A new formatter is created on each call because SimpleDateFormat instances are not
			// thread-safe. It is lenient by default, so an out-of-range day rolls into the next
			// month instead of failing.
			return new SimpleDateFormat("dd/MM/yyyy").parse(valor.trim());
		} catch (final ParseException e) {
			// The method declares no checked exception, so a parse failure is rethrown as
			// JusticiaSystemException carrying the code and the raw value.
			throw new JusticiaSystemException("La propietat " + codiPropietat + " no és una data: " + valor, e);
		}
	}

	private Boolean obtenirPropietatBoolean(final String codiPropietat) {
		// Only the exact text S after trimming is true; "s", "N", empty or any other text gives
		// false.
		return "S".equals(this.obtenirPropietatString(codiPropietat).trim());
	}

	public boolean consultarMostraDebugComError() {
		// obtenirPropietatBoolean never returns null, so the unboxing to boolean cannot fail.
		return this.obtenirPropietatBoolean("MOSTRAR_DEBUG_COM_ERROR");
	}

	public Boolean obtenirTipusComportamentInformePagament() {
		return this.obtenirPropietatBoolean("TIPUS_COMPORTAMENT_INFORME_PAGAMENT");
	}

	public Boolean obtenirEstatJRR() {
		return this.obtenirPropietatBoolean("ESTAT_JRR");
	}

	public Boolean obtenirVisibleInformePagaments() {
		return this.obtenirPropietatBoolean("VISIBLE_INFORME_PAGAMENTS");
	}

	public Boolean obtenirVisibleMenuInformeAutogenerat() {
		return this.obtenirPropietatBoolean("VISIBLE_MENU_INFORME_AUTOGENERAT");
	}

	public Boolean obtenirVisibleCercaCobraments() {
		return this.obtenirPropietatBoolean("VISIBLE_CERCA_COBRAMENTS");
	}

	public Boolean obtenirIndicadorCercaAvançadaJRR() {
		return this.obtenirPropietatBoolean("INDICADOR_CERCA_AVANCADA_JRR");
	}

	public Boolean obtenirIndicadorPendentPagarJRR() {
		return this.obtenirPropietatBoolean("INDICADOR_PENDENT_PAGAR_JRR");
	}

	public Boolean obtenirIndicadorCercaCobramentsJRR() {
		return this.obtenirPropietatBoolean("INDICADOR_CERCA_COBRAMENTS_JRR");
	}

	public Boolean obtenirEstatCSV() {
		return this.obtenirPropietatBoolean("ESTAT_CSV");
	}

	/**
	 * Each count below is parsed with obtenirPropietatInt, so a missing or non-numeric value fails
	 * instead of falling back to a default.
	 */
	public int obtenirMaxExpedientsPerIntervinent() {
		return this.obtenirPropietatInt("MAX_EXPEDIENTS_PER_INTERVINENT");
	}

	public int obtenirMaxTaxesPerExpedient() {
		return this.obtenirPropietatInt("MAX_TAXES_PER_EXPEDIENT");
	}

	public int obtenirNumExpedientsPerIntervinentDefault() {
		return this.obtenirPropietatInt("NUM_EXPEDIENTS_PER_INTERVINENT_DEFAULT");
	}

	public int obtenirNumTaxesPerExpedientDefault() {
		return this.obtenirPropietatInt("NUM_TAXES_PER_EXPEDIENT_DEFAULT");
	}

	public double obtenirImportDefecte2aInstancia() {
		return this.obtenirPropietatDouble("IMPORT_DEFECTE_2A_INSTANCIA");
	}

	public int obtenirMaxRegistresSelect() {
		return this.obtenirPropietatInt("MAX_REGISTRES_SELECT");
	}

	public int obtenirMaxTaxesPerBlocCanviEstatMassiu() {
		return this.obtenirPropietatInt("MAX_TAXES_PER_BLOC_CANVI_ESTAT_MASSIU");
	}

	/**
	 * Si algun expedient de reclamació que compleix els paràmetres (columna de TAXTBEXPEDIENTRECLAMACIO en format
	 * idEstatExpedient, valor) té taxes de més d'un tipus.
	 */
	public boolean obtenirExpedientsMixtes(final Map<String, Object> params) throws JusticiaBusinessException {
		// Builds one AND condition per map key. Keys are checked to be letters only because they
		// become column names in the SQL text, while the values are bound as parameters.
		final StringBuilder condicions = new StringBuilder();
		for (final String param : params.keySet()) {
			if (!param.matches("[a-zA-Z]+")) {
				throw new JusticiaBusinessException("Paràmetre no vàlid: " + param);
			}
			// camelCase keys map to upper snake case, e.g. idEstatExpedient becomes
			// ID_ESTAT_EXPEDIENT.
			condicions.append(" AND E.").append(param.replaceAll("([A-Z])", "_$1").toUpperCase()).append(" = ?");
		}
		// The map's keys and values iterate in the same order, so each placeholder lines up with
		// its value. The result is true when at least one matching claim file has taxes of two or
		// more distinct types.
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBEXPEDIENTRECLAMACIO E WHERE (SELECT COUNT(DISTINCT"
				+ " T.ID_TIPUS_TAXA) FROM TAXTBTAXA T WHERE T.ID_EXPEDIENT = E.ID_EXPEDIENT) > 1" + condicions,
				params.values().toArray()) > 0;
	}
}
