/*
 * Declares how parties in a tax case are found by document or id and created from a company, and
 * how the language-dependent descriptions of person type and identity document type are looked up.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.EmpresaDTO;
import cat.gencat.justicia.tax.model.TaxtbIntervinent;

public interface IntervinentsBO {

	TaxtbIntervinent cercaIntervinentPerNif(String nif, String tipusDoc);

	TaxtbIntervinent creaIntervinent(EmpresaDTO empresa);

	TaxtbIntervinent obtenirIntervinentPerId(Long idIntervinent);

	String obtenirDescTipusPersonaPerId(String idTipusPersona, String codiIdioma);

	String obtenirDescTipusDocIdentPerId(String idTipusDocIdentificador, String codiIdioma);
}
