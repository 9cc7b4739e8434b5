/*
 * Declares the user and profile operations: profile create, check and delete, and user loading
 * either by login with password or as an external user for a given unit and scope. It also
 * declares lookups for an application's scope, the profiles of a set of groups, and professionals
 * by document or membership number.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.UsuariTAX;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import cat.gencat.justicia.tax.model.Taxtbperfil;
import java.util.List;

public interface UsuariBO {

	void desarPerfil(Taxtbperfil perfil) throws JusticiaBusinessException;

	boolean obtenirExisteixPerfil(Taxtbperfil perfil);

	void esborrarPerfil(Taxtbperfil perfil);

	UsuariTAX obtenirUsuariAutentica(String login, String contrasenya, String metode) throws JusticiaBusinessException;

	UsuariTAX obtenirUsuariExtern(String usuariLogin, int idUnitat, short idAmbit) throws JusticiaBusinessException;

	Short obtenirAmbitAplicacio(String codiAplicacio, String clauAplicacio) throws JusticiaBusinessException;

	List<Short> cercaGrupsAmbCriteris(List<Integer> grupsIn) throws JusticiaBusinessException;

	Long obtenirIdProfessional(String numIdent);

	TaxtbProfessional obtenirProfessionalPerNumColegiat(String numColegiat);
}
