/*
 * Implements party lookup and creation on TAXTBINTERVINENT. Every read goes through one helper
 * that appends a condition to a SELECT and asks taxesBO.una for a single mapped row. Descriptions
 * of person type and document type are delegated to taxesBO.obtenirDescripcio with the matching
 * table and key column.
 */
package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.tax.bo.BaseBO;
import cat.gencat.justicia.tax.bo.IntervinentsBO;
import cat.gencat.justicia.tax.bo.TaxesBO;
import cat.gencat.justicia.tax.dto.EmpresaDTO;
import cat.gencat.justicia.tax.model.TaxtbIntervinent;

public class IntervinentsBOImpl extends BaseBO implements IntervinentsBO {

	/**
	 * condicio is inserted into the SQL text, and both callers in this class pass fixed strings;
	 * the values travel as bound arguments.
	 */
	private TaxtbIntervinent cercar(final String condicio, final Object... args) {
		return this.taxesBO.una("SELECT * FROM TAXTBINTERVINENT WHERE " + condicio, TaxtbIntervinent.class, args);
	}

	@Override
	public TaxtbIntervinent cercaIntervinentPerNif(final String nif, final String tipusDoc) {
		return this.cercar("DOCUMENT = ? AND TIPUS_DOC = ?", nif, tipusDoc);
	}

	@Override
	public TaxtbIntervinent creaIntervinent(final EmpresaDTO empresa) {
		// A new party is always a legal person: document type CIF and person type J, carrying the
		// company's NIF and business name. The row is then read back by the id that inserir
		// returns, so the caller gets it as stored.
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
