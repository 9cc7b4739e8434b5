/*
 * Works through the parties (intervinents), collaborators and party–collaborator relations linked
 * to a tax. It inserts, reads back, renames and removes each of them through the EJB, checking the
 * row counts that each call returns. A second test checks the validation of NIF, NIE and CIF
 * documents against expected outcomes.
 */
package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.tax.dto.*;
import cat.gencat.justicia.tax.model.*;
import java.util.*;
import org.junit.Test;

public class TraTest {

	@Test
	public void procedimentsIntervinentsIColaboradorsDeLaTaxa() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final String id = String.valueOf(MantenimentTaxesTest.novaTaxa(ejb, "0801942120240001201"));
		// A second tax with the same NIG is created, after which the procedures listing for the
		// first id returns 2.
		MantenimentTaxesTest.novaTaxa(ejb, "0801942120240001201");
		assertEquals(2, ContenidorEJB.remot().procesTraLlistatProcediments(id));
		final TaxtbIntervinent part = new TaxtbIntervinent();
		part.setDocument("12121212T");
		part.setTipusDoc("NIF");
		part.setNom("Nom inicial");
		assertEquals(1, ejb.insertarIntervinentsNous(Collections.singletonList(part), id));
		// Read back from the database to get the id generated on insertion, which the relation
		// below needs.
		final TaxtbIntervinent desada = (TaxtbIntervinent) ejb.obtenirLlistaIntervinentsByIdTaxa(id).get(0);
		desada.setNom("Nom nou");
		assertEquals(1, ejb.modificarRaoSocialIntervinents(Collections.singletonList(desada), id));
		final TaxtbProfessional colaborador = new TaxtbProfessional();
		colaborador.setIdTaxa(Long.valueOf(id));
		colaborador.setNumCollegiat("C1201");
		assertEquals(1, ejb.insertarColaboradorsNous(Collections.singletonList(colaborador)));
		// Read back for the generated professional id.
		final TaxtbProfessional desat = (TaxtbProfessional) ejb.obtenirLlistaColaboradorsByIdTaxa(id, null, "ca").get(0);
		desat.setNom("Laia");
		assertEquals(1, ejb.modificarNomColaboradors(Collections.singletonList(desat)));
		final TraRelacioInterColabDTO relacio = new TraRelacioInterColabDTO();
		relacio.setIdIntervinent(desada.getIdIntervinent());
		relacio.setIdProfessional(desat.getIdProfessional());
		assertEquals(1, ejb.insertarRelacioInterColabNous(Collections.singletonList(relacio), id));
		assertEquals(desat.getIdProfessional(), ((TraRelacioInterColabDTO) ejb.obtenirLlistaRelacioInterColabByIdTaxa(id).get(0)).getIdProfessional());
		assertEquals("Nom nou", ((TaxtbIntervinent) ejb.obtenirLlistaIntervinentsByIdTaxa(id).get(0)).getNom());
		assertEquals("Laia", ((TaxtbProfessional) ejb.obtenirLlistaColaboradorsByIdTaxa(id, null, "ca").get(0)).getNom());
		// The relation is removed before the party and collaborator it links.
		assertEquals(1, ejb.eliminarRelacioInterColab(Collections.singletonList(relacio), id));
		assertEquals(1, ejb.eliminarRelacioIntervinents(Collections.singletonList(desada), id));
		assertEquals(1, ejb.eliminarColaboradors(Collections.singletonList(desat), id));
		assertTrue(ejb.obtenirLlistaIntervinentsByIdTaxa(id).isEmpty() && ejb.obtenirLlistaColaboradorsByIdTaxa(id, null, "ca").isEmpty());
	}

	@Test
	public void validacioDelsDocuments() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		// Each case gives the document type, the document and whether it should pass ("S") or fail
		// ("N"); an empty NIE must fail.
		final String[][] casos = { { "NIF", "12345678Z", "S" }, { "NIF", "12345678A", "N" }, { "NIE", "X1234567L", "S" },
			{ "NIE", "X1234567A", "N" }, { "NIE", "", "N" }, { "CIF", "B65410011", "S" }, { "CIF", "B65410012", "N" }, { "CIF", "Q2826000H", "S" } };
		for (final String[] cas : casos) {
			final TraIntervinentDTO document = new TraIntervinentDTO();
			document.setTipusDoc(cas[0]);
			document.setDocument(cas[1]);
			// The document is the assertion message, so a failing case names itself.
			assertEquals(cas[1], "S".equals(cas[2]), ejb.validarIntervinent(document));
		}
	}
}
