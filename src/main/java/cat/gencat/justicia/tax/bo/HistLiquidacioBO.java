/*
 * Builds the receipt data for a tax as it stood before its last settlement change. It takes the
 * current receipt detail from taxesBO and overwrites the state, state description, tax amount and
 * payment date with those of the newest TAXTBHISTLIQUIDACIO row.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.model.TaxtbHistLiquidacio;

import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;

/**
 * Històric de liquidacions: la taxa tal com era abans de l'última modificació de la seva liquidació.
 */
public class HistLiquidacioBO extends BaseBO {

	public DetallTaxaDTO obtenirDadesComprovantHist(final long idTaxa, final String codiIdioma) {
		final DetallTaxaDTO detall = this.taxesBO.obtenirDadesComprovant(idTaxa, codiIdioma);
		final List<TaxtbHistLiquidacio> historic = this.jdbcTemplate.query(
				"SELECT * FROM TAXTBHISTLIQUIDACIO WHERE ID_TAXA = ? ORDER BY ID_HIST_LIQUIDACIO DESC",
				BeanPropertyRowMapper.newInstance(TaxtbHistLiquidacio.class), idTaxa);
		// With no history row, or no receipt detail, the current detail is returned unchanged,
		// which may be null.
		if (detall != null && !historic.isEmpty()) {
			final TaxtbHistLiquidacio liquidacio = historic.get(0);
			detall.setIdEstat(liquidacio.getIdEstat());
			detall.setDescEstat(this.taxesBO.obtenirDescEstat(liquidacio.getIdEstat(), codiIdioma));
			detall.setImportTaxa(liquidacio.getImportTaxa());
			detall.setDataPagament(liquidacio.getDataPagament());
		}
		return detall;
	}
}
