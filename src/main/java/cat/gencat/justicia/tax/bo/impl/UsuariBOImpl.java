package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.bo.UsuariBO;
import cat.gencat.justicia.tax.dto.UsuariTAX;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import cat.gencat.justicia.tax.model.Taxtbperfil;
import java.util.List;

public class UsuariBOImpl implements UsuariBO {

	@Override
	public void desarPerfil(final Taxtbperfil perfil) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public boolean obtenirExisteixPerfil(final Taxtbperfil perfil) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void esborrarPerfil(final Taxtbperfil perfil) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public UsuariTAX obtenirUsuariAutentica(final String login, final String contrasenya, final String metode) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public UsuariTAX obtenirUsuariExtern(final String usuariLogin, final int idUnitat, final short idAmbit) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public Short obtenirAmbitAplicacio(final String codiAplicacio, final String clauApliacio) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public List<Short> cercaGrupsAmbCriteris(final List<Integer> grupsIn) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public Long obtenirIdProfessional(final String numIdent) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public TaxtbProfessional obtenirProfessionalPerNumColegiat(final String numColegiat) {
		throw new UnsupportedOperationException("pendent");
	}
}
