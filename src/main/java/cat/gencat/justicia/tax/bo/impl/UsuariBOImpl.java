/*
 * Handles profiles, user loading and application and professional lookups with plain JDBC. Both
 * user-loading paths start from obtenirUsuari, which loads the user row and its profile ids or
 * throws if the login is unknown. Authentication then compares the SHA-256 hex of the password
 * with the stored hash, and the external path sets unit and scope on the loaded object.
 * Professional lookups return null when nothing matches.
 */
package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.bo.BaseBO;
import cat.gencat.justicia.tax.bo.UsuariBO;
import cat.gencat.justicia.tax.dto.UsuariTAX;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import cat.gencat.justicia.tax.model.Taxtbperfil;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public class UsuariBOImpl extends BaseBO implements UsuariBO {

	@Override
	public void desarPerfil(final Taxtbperfil perfil) throws JusticiaBusinessException {
		// A duplicate profile id is reported before the insert is attempted.
		if (this.obtenirExisteixPerfil(perfil)) {
			throw new JusticiaBusinessException("Ja existeix el perfil " + perfil.getIdPerfil());
		}
		this.jdbcTemplate.update("INSERT INTO TAXTBPERFIL (ID_PERFIL, DESCRIPCIO) VALUES (?, ?)", perfil.getIdPerfil(),
				perfil.getDescripcio());
	}

	@Override
	public boolean obtenirExisteixPerfil(final Taxtbperfil perfil) {
		return this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBPERFIL WHERE ID_PERFIL = ?", perfil.getIdPerfil()) > 0;
	}

	@Override
	public void esborrarPerfil(final Taxtbperfil perfil) {
		// The user and group link rows go before the profile row, so no link is left pointing at a
		// deleted profile.
		for (final String taula : new String[] { "TAXTBUSUARIPERFIL", "TAXTBGRUPPERFIL", "TAXTBPERFIL" }) {
			this.jdbcTemplate.update("DELETE FROM " + taula + " WHERE ID_PERFIL = ?", perfil.getIdPerfil());
		}
	}

	@Override
	public UsuariTAX obtenirUsuariAutentica(final String login, final String contrasenya, final String metode)
			throws JusticiaBusinessException {
		// The user is loaded first, so an unknown login fails with its own message before the hash
		// is read.
		final UsuariTAX usuari = this.obtenirUsuari(login);
		final String hash = this.jdbcTemplate.queryForObject("SELECT CONTRASENYA_HASH FROM TAXTBUSUARI WHERE LOGIN = ?",
				String.class, login);
		// equalsIgnoreCase accepts a stored hash in upper- or lower-case hex.
		if (!sha256(contrasenya).equalsIgnoreCase(hash)) {
			throw new JusticiaBusinessException("Contrasenya incorrecta per a l'usuari " + login);
		}
		return usuari;
	}

	private UsuariTAX obtenirUsuari(final String login) throws JusticiaBusinessException {
		// singleResult returns null for no rows and throws IncorrectResultSizeDataAccessException
		// for more than one.
		final UsuariTAX usuari = DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT * FROM TAXTBUSUARI WHERE LOGIN = ?",
				BeanPropertyRowMapper.newInstance(UsuariTAX.class), login));
		if (usuari == null) {
			throw new JusticiaBusinessException("No existeix l'usuari " + login);
		}
		usuari.setPerfils(this.jdbcTemplate.queryForList("SELECT ID_PERFIL FROM TAXTBUSUARIPERFIL WHERE LOGIN = ? ORDER BY 1",
				Short.class, login));
		return usuari;
	}

	private static String sha256(final String text) {
		try {
			// BigInteger with signum 1 keeps the digest positive, and %064x restores leading zero
			// digits to give exactly 64 hex characters. A null text hashes the four characters
			// null.
			return String.format("%064x", new BigInteger(1,
					MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))));
		} catch (final NoSuchAlgorithmException e) {
			throw new JusticiaSystemException("SHA-256 no disponible", e);
		}
	}

	@Override
	public UsuariTAX obtenirUsuariExtern(final String usuariLogin, final int idUnitat, final short idAmbit)
			throws JusticiaBusinessException {
		final UsuariTAX usuari = this.obtenirUsuari(usuariLogin);
		usuari.setIdUnitat(idUnitat);
		usuari.setIdAmbit(idAmbit);
		return usuari;
	}

	@Override
	public Short obtenirAmbitAplicacio(final String codiAplicacio, final String clauAplicacio) throws JusticiaBusinessException {
		// Both the application code and its key must match one row; otherwise a business exception
		// is thrown.
		final Short ambit = DataAccessUtils.singleResult(this.jdbcTemplate.queryForList("SELECT ID_AMBIT FROM TAXTBAPLICACIO"
				+ " WHERE CODI_APLICACIO = ? AND CLAU = ?", Short.class, codiAplicacio, clauAplicacio));
		if (ambit == null) {
			throw new JusticiaBusinessException("Aplicació o clau no vàlides: " + codiAplicacio);
		}
		return ambit;
	}

	@Override
	public List<Short> cercaGrupsAmbCriteris(final List<Integer> grupsIn) throws JusticiaBusinessException {
		// Returns early because an empty list would expand to IN (), which is invalid SQL.
		if (grupsIn.isEmpty()) {
			return Collections.emptyList();
		}
		// NamedParameterJdbcTemplate expands the list into one placeholder per element. DISTINCT
		// keeps a profile shared by several groups once.
		return new NamedParameterJdbcTemplate(this.jdbcTemplate).queryForList("SELECT DISTINCT ID_PERFIL FROM TAXTBGRUPPERFIL"
				+ " WHERE ID_GRUP IN (:grups) ORDER BY 1", Collections.singletonMap("grups", grupsIn), Short.class);
	}

	@Override
	public Long obtenirIdProfessional(final String numIdent) {
		return DataAccessUtils.singleResult(this.jdbcTemplate.queryForList("SELECT ID_PROFESSIONAL FROM TAXTBPROFESSIONAL"
				+ " WHERE DOCUMENT = ?", Long.class, numIdent));
	}

	@Override
	public TaxtbProfessional obtenirProfessionalPerNumColegiat(final String numColegiat) {
		return DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT * FROM TAXTBPROFESSIONAL WHERE NUM_COLLEGIAT = ?",
				BeanPropertyRowMapper.newInstance(TaxtbProfessional.class), numColegiat));
	}
}
