package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.tax.bo.IntervinentsBO;
import cat.gencat.justicia.tax.bo.TaxesBO;
import cat.gencat.justicia.tax.dto.EmpresaDTO;
import cat.gencat.justicia.tax.model.TaxtbIntervinent;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Intervinents (parts) de les taxes.
 */
public class IntervinentsBOImpl implements IntervinentsBO {

	private JdbcTemplate jdbcTemplate;
	private TaxesBO taxesBO;

	public void setJdbcTemplate(final JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public void setTaxesBO(final TaxesBO taxesBO) {
		this.taxesBO = taxesBO;
	}

	private TaxtbIntervinent cercar(final String condicio, final Object... args) {
		return DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT * FROM TAXTBINTERVINENT WHERE " + condicio,
				BeanPropertyRowMapper.newInstance(TaxtbIntervinent.class), args));
	}

	@Override
	public TaxtbIntervinent cercaIntervinentPerNif(final String nif, final String tipusDoc) {
		return this.cercar("DOCUMENT = ? AND TIPUS_DOC = ?", nif, tipusDoc);
	}

	/** Intervinent persona jurídica a partir del NIF i la raó social de l'empresa. */
	@Override
	public TaxtbIntervinent creaIntervinent(final EmpresaDTO empresa) {
		return this.obtenirIntervinentPerId(this.taxesBO.inserir("TAXTBINTERVINENT", "ID_INTERVINENT", TaxesBO.fila("DOCUMENT",
				empresa.getNif(), "TIPUS_DOC", "CIF", "ID_TIPUS_PERSONA", "J", "NOM", empresa.getRaoSocial())));
	}

	@Override
	public TaxtbIntervinent obtenirIntervinentPerId(final Long idIntervinent) {
		return this.cercar("ID_INTERVINENT = ?", idIntervinent);
	}

	@Override
	public String obtenirDescTipusPersonaPerId(final String idTipusPersona, final String codiIdioma) {
		return this.taxesBO.obtenirDescripcio("TAXTBTIPUSPERSONA", "ID_TIPUS_PERSONA", idTipusPersona, codiIdioma);
	}

	@Override
	public String obtenirDescTipusDocIdentPerId(final String idTipusDocIdentificador, final String codiIdioma) {
		return this.taxesBO.obtenirDescripcio("TAXTBTIPUSDOCIDENT", "TIPUS_DOC", idTipusDocIdentificador, codiIdioma);
	}
}
