/*
 * Searches taxes with optional filters and renders any list of rows as semicolon-separated text;
 * efectuarConsultasCVS chains the two. Each row from queryForList is a column-to-value map in
 * SELECT order, and csv relies on that order for both the header and the cells.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.ConsultaTaxesDTO;

import java.util.List;
import java.util.Map;

public class ConsultasBO extends BaseBO {

	public static StringBuffer csv(final List<Map<String, Object>> files) {
		final StringBuffer csv = new StringBuffer();
		for (final Map<String, Object> fila : files) {
			// The header comes from the first row's keys only, so an empty list gives an empty
			// buffer with no header line.
			if (csv.length() == 0) {
				csv.append(String.join(";", fila.keySet())).append('\n');
			}
			String separador = "";
			for (final Object valor : fila.values()) {
				// Null values become empty cells, e.g. {ID_TAXA=5, NIG=null} gives the line "5;".
				csv.append(separador).append(valor == null ? "" : valor);
				separador = ";";
			}
			csv.append('\n');
		}
		return csv;
	}

	/** Les taxes que troba la cerca (estat, dates de pagament); d'un professional, només les seves. */
	public List<Map<String, Object>> cercarTaxes(final ConsultaTaxesDTO dto, final String numCollegiat, final String codiIdioma) {
		// Each filter drops out when its value is null. COALESCE(?, T.ID_ESTAT) then compares the
		// column with itself, and CAST(? ...) IS NULL makes the date and professional conditions
		// true, which is why those values are bound twice. The end date is compared with
		// TRUNC(DATA_PAGAMENT) so that payments made later on the end day still match.
		return this.jdbcTemplate.queryForList("SELECT T.ID_TAXA, T.NIG, E." + TaxesBO.columnaDescripcio(codiIdioma) + " ESTAT,"
				+ " O." + TaxesBO.columnaDescripcio(codiIdioma) + " ORGAN_JUDICIAL, T.IMPORT_TAXA, T.IMPORT_PAGAT, T.DATA_PAGAMENT"
				+ " FROM TAXTBTAXA T LEFT JOIN TAXTBESTATTAXA E ON E.ID_ESTAT = T.ID_ESTAT LEFT JOIN TAXVWORGANJUDICIAL O"
				+ " ON O.ID_ORGAN_JUDICIAL = T.ID_ORGAN_JUDICIAL WHERE COALESCE(?, T.ID_ESTAT) = T.ID_ESTAT"
				+ " AND (CAST(? AS DATE) IS NULL OR T.DATA_PAGAMENT >= ?) AND (CAST(? AS DATE) IS NULL OR TRUNC(T.DATA_PAGAMENT) <= ?)"
				+ " AND (CAST(? AS VARCHAR) IS NULL OR T.ID_PROFESSIONAL IN (SELECT ID_PROFESSIONAL FROM TAXTBPROFESSIONAL WHERE NUM_COLLEGIAT = ?))"
				+ " ORDER BY T.ID_TAXA", dto.getIdEstat(), dto.getDataInici(), dto.getDataInici(), dto.getDataFi(), dto.getDataFi(),
				numCollegiat, numCollegiat);
	}

	public StringBuffer efectuarConsultasCVS(final ConsultaTaxesDTO dto, final String numCollegiat, final String codiIdioma) {
		return csv(this.cercarTaxes(dto, numCollegiat, codiIdioma));
	}
}
