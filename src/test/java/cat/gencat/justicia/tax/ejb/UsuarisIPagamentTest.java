/*
 * Covers password login, external users, application scopes and profiles, backed by rows inserted
 * straight into the user tables. It creates a company party and reads and edits its communication
 * address. It also covers a payment through the PICA stub, which answers NO_COBRAT until the test
 * sets COBRAT around one call.
 */
package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.*;
import cat.gencat.justicia.tax.model.*;
import java.math.BigDecimal;
import java.util.Arrays;
import net.gencat.pica.ClientPICA;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class UsuarisIPagamentTest {

	@Test
	public void usuarisAplicacionsIPerfils() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		// SHA-256 de "secret"
		jdbc.update("INSERT INTO TAXTBUSUARI VALUES ('marta', '2bb80d537b1da3e38bd30361aa855686bde0eacd7162fef6a25fe97bf527a25b', 'Marta', 'Vila'), ('cap', NULL, NULL, NULL)");
		// Inserted as 2 then 1, yet the login below returns them as [1, 2].
		jdbc.update("INSERT INTO TAXTBUSUARIPERFIL VALUES ('marta', 2), ('marta', 1)");
		jdbc.update("INSERT INTO TAXTBAPLICACIO VALUES ('SIJ', 'clau-sij', 4)");
		jdbc.update("INSERT INTO TAXTBGRUPPERFIL VALUES (10, 1), (11, 1), (11, 3), (12, 4)");
		assertEquals(Arrays.asList((short) 1, (short) 2), ejb.obtenirUsuariAutentica("marta", "secret", "password").getPerfils());
		// A password differing only in case, an unknown user and a user with no stored hash given
		// an empty password must each fail with a message naming the user.
		for (final String[] dolent : new String[][] { { "marta", "Secret" }, { "ningu", "secret" }, { "cap", "" } }) {
			try {
				ejb.obtenirUsuariAutentica(dolent[0], dolent[1], "password");
				fail();
			} catch (final JusticiaBusinessException e) {
				assertTrue(e.getMessage().contains(dolent[0]));
			}
		}
		// The unit id passed in, 7, comes back on the external user.
		assertEquals(7, ejb.obtenirUsuariExtern("marta", 7, (short) 4).getIdUnitat().intValue());
		assertEquals(4, ejb.obtenirAmbitAplicacio("SIJ", "clau-sij").intValue());
		try {
			ejb.obtenirAmbitAplicacio("SIJ", "altra");
			fail();
		} catch (final JusticiaBusinessException e) {
			// Groups 10 and 11 map to profiles 1, 1 and 3 (group 12 is not asked for), which give
			// the distinct list [1, 3].
			assertEquals(Arrays.asList((short) 1, (short) 3), ejb.cercaGrupsAmbCriteris(Arrays.asList(10, 11)));
		}
		final Taxtbperfil perfil = new Taxtbperfil();
		perfil.setIdPerfil((short) 2);
		ejb.desarPerfil(perfil);
		assertTrue(ejb.obtenirExisteixPerfil(perfil));
		try {
			// Saving a profile id that already exists throws.
			ejb.desarPerfil(perfil);
			fail();
		} catch (final JusticiaBusinessException e) {
			ejb.esborrarPerfil(perfil);
			// Deleting a profile that is already gone doesn't throw.
			ejb.esborrarPerfil(perfil);
			assertFalse(ejb.obtenirExisteixPerfil(perfil));
			// Once profile 2 is deleted, marta's profiles come back as only 1.
			assertEquals(Arrays.asList((short) 1), ejb.obtenirUsuariExtern("marta", 7, (short) 4).getPerfils());
		}
	}

	@Test
	public void empresaIAdrecaDeComunicacio() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final EmpresaDTO empresa = new EmpresaDTO();
		empresa.setNif("A08000801");
		empresa.setRaoSocial("Construccions SA");
		final Long id = ejb.creaIntervinent(empresa).getIdIntervinent();
		assertEquals(id, ejb.cercaIntervinentPerNif("A08000801", "CIF").getIdIntervinent());
		assertEquals("Persona jurídica", ejb.obtenirDescTipusPersonaPerId(ejb.obtenirIntervinentPerId(id).getIdTipusPersona(), "es"));
		assertEquals("Pasaporte", ejb.obtenirDescTipusDocIdentPerId("PAS", "es"));
		final AdrecaComunicacioIntervinentDTO adreca = ejb.obtenirAdrecaComunicacio(id);
		adreca.setAdreca("Carrer Major 1");
		adreca.setPoblacio("Girona");
		ejb.modificarAdrecaComunicacio(adreca);
		assertEquals("Carrer Major 1", ejb.obtenirAdrecaComunicacio(id).getAdreca());
		// An unknown party id gives null.
		assertNull(ejb.obtenirAdrecaComunicacio(-1L));
		adreca.setIdIntervinent(-1L);
		try {
			ejb.modificarAdrecaComunicacio(adreca);
			fail();
		} catch (final JusticiaBusinessException e) {
			// The failed update with an unknown id leaves the real address as it was.
			assertEquals("Girona", ejb.obtenirAdrecaComunicacio(id).getPoblacio());
		}
	}

	@Test
	public void pagamentPerPica() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final TaxaDTO taxa = new TaxaDTO();
		taxa.setIdTaxa(MantenimentTaxesTest.novaTaxa(ejb, "0801942120240000801"));
		taxa.setImportTaxa(new BigDecimal("150.00"));
		final String[] pagador = { "12345678Z", "Pau", "Serra" };
		// With false, a payer not yet known gives null; with true, a professional is created from
		// the document, first name and surname.
		assertNull(ejb.consultarProfessional(pagador, false));
		final TaxtbProfessional professional = ejb.consultarProfessional(pagador, true);
		assertEquals("Pau", professional.getNom());
		ResultatInteraccioPICADTO resultat = ejb.notSupportedCridaPICA(taxa, pagador, null);
		assertFalse(resultat.isCobrat());
		// With a NO_COBRAT answer the payment is refused and the tax stays PE.
		assertFalse(ejb.efectuarPagament(taxa, professional, resultat.getRespostes()));
		assertEquals("PE", ejb.obtenirTaxaPerId(taxa.getIdTaxa()).getIdEstat());
		// COBRAT is set only for this call and reset in finally, so that later charges get the
		// default answer.
		ClientPICA.fixarRespostaDeProva(ClientPICA.COBRAT);
		try {
			resultat = ejb.notSupportedCridaPICA(taxa, pagador, null);
		} finally {
			ClientPICA.fixarRespostaDeProva(ClientPICA.NO_COBRAT);
		}
		assertTrue(ejb.efectuarPagament(taxa, professional, resultat.getRespostes()));
		assertEquals("PA", ejb.obtenirTaxaPerId(taxa.getIdTaxa()).getIdEstat());
		assertEquals(new BigDecimal("150.00"), ejb.obtenirTaxaPerId(taxa.getIdTaxa()).getImportPagat());
		// Today at midnight as the start and end of the range, which takes in the payment just
		// made.
		final java.util.Date avui = java.sql.Date.valueOf(java.time.LocalDate.now());
		assertFalse(ejb.generarResumIngressos(avui, avui).getResum().isEmpty());
		// The traceability row for state PA records the payer's document as the user.
		assertEquals("12345678Z", ejb.obtenirTracabilitatPerEstat(taxa.getIdTaxa(), "PA").getUsuari());
	}
}
