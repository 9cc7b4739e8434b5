/*
 * Follows one debtor's claim files through their life. Three new taxes become type REC with
 * distinct due dates, are linked to one intervener, and are split into two files. The test then
 * unlinks taxes, closes the first file once its remaining tax is paid, creates a notification with
 * a stored document, computes penalties and deletes the second file. Each step is checked through
 * the local EJB and raw SQL.
 */
package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.ejb.EJBException;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.springframework.jdbc.core.JdbcTemplate;

public class ExpedientsReclamacioTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void vidaDelsExpedientsIDeLesNotificacions() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		// The address given here is the one the new notification is expected to carry.
		jdbc.update("INSERT INTO TAXTBINTERVINENT (ID_INTERVINENT, DOCUMENT, TIPUS_DOC, NOM, ADRECA) VALUES (901, 'X901', 'NIF', 'Deutor', 'Plaça 1')");
		final List<Long> taxes = new ArrayList<Long>();
		for (int i = 0; i < 3; i++) {
			taxes.add(MantenimentTaxesTest.novaTaxa(ejb, "080194212024000090" + i));
			// Due dates on days 1 to 3 and type REC, so the configuration below selects these
			// three taxes in that order.
			jdbc.update("UPDATE TAXTBTAXA SET DATA_VENCIMENT = DATE '2025-01-0" + (i + 1) + "', ID_TIPUS_TAXA = 'REC' WHERE ID_TAXA = ?", taxes.get(i));
			jdbc.update("INSERT INTO TAXTBTAXAINTERVINENT VALUES (?, 901, 'S')", taxes.get(i));
		}
		final ConfiguracioExpedientReclamacioDTO config = new ConfiguracioExpedientReclamacioDTO();
		config.setIdTipusTaxa("REC");
		// At most two taxes per file and two files per intervener, so the three taxes give one
		// file of two and one of one.
		config.setNumTaxesPerExpedient(2);
		config.setNumExpedientsPerIntervinent(2);
		final GenerarExpedientReclamacioDTO generacio = ejb.obtenirGeneracioExpedientReclamacioDTO(config, "gestor");
		assertEquals(Collections.singletonList(901L), generacio.getLlistaIdIntervinents());
		assertEquals(taxes, generacio.getTaxesPerIntervinent().get(901L));
		assertFalse(ejb.comprovarTaxesDiferentsAnys(config));
		final List<String> resultats = new ArrayList<String>();
		final List<String> intervinents = new ArrayList<String>();
		// The result list collects the created ids in call order, as the check after the second
		// call expects.
		final String primer = ejb.crearExpedient(901L, config, "gestor", taxes.subList(0, 2), taxes, resultats, intervinents,
				new Date(), 0, 0, null, "gestor", null, null).getIdExpedient();
		final String segon = ejb.crearExpedient(901L, config, "gestor", taxes.subList(2, 3), taxes, resultats, intervinents,
				new Date(), 1, 1, null, "gestor", null, null).getIdExpedient();
		assertEquals(Arrays.asList(primer, segon), resultats);
		// Putting a tax into a file is expected to set it to RE.
		assertEquals("RE", ejb.obtenirTaxaPerId(taxes.get(0)).getIdEstat());
		ExpedientReclamacioDTO expedient = ejb.obtenirExpedient(primer, true);
		// Two taxes of 150 each give a total of 300.
		assertEquals(300, expedient.getImportTotal().intValue());
		assertEquals("Obert", ejb.obtenirDescEstatExpedient(expedient.getIdEstatExpedient(), "ca"));

		// Tax 1 goes back to PE and the first file's total drops from 300 to 150.
		ejb.desvincularTaxesDeExpedient(primer, taxes.subList(1, 3), null, "gestor", null, null);
		assertEquals("PE", ejb.obtenirTaxaPerId(taxes.get(1)).getIdEstat());
		assertEquals(150, ejb.obtenirExpedient(primer).getImportTotal().intValue());
		// The file stays open while tax 0 is still RE. The same check closes it once that tax is
		// set to PA directly.
		ejb.comprovarTotesTaxesPagamentsConfirmats(primer);
		assertFalse(ejb.comprovarExpedientTancat(primer));
		jdbc.update("UPDATE TAXTBTAXA SET ID_ESTAT = 'PA' WHERE ID_TAXA = ?", taxes.get(0));
		ejb.comprovarTotesTaxesPagamentsConfirmats(primer);
		assertTrue(ejb.comprovarExpedientTancat(primer));

		NotificacioReclamacioDTO notificacio = ejb.obtenirNovaNotificacio(segon);
		assertEquals("Plaça 1", notificacio.getAdreca());
		final Long idNotificacio = ejb.crearNotificacio(notificacio, "gestor", null, "gestor", null, null);
		final File carta = this.temp.newFile("carta.pdf");
		Files.write(carta.toPath(), new byte[] { 1, 2, 3 });
		// The document folder is set before the document is stored.
		ContenidorEJB.propietat("CARPETA_DOCUMENTUM", this.temp.newFolder("documentum").getPath());
		// The returned id is saved on the notification and reads back the same three bytes.
		final String idDocument = ejb.notSupportedDesaDoc(carta, idNotificacio);
		notificacio = ejb.obtenirNotificacio(idNotificacio);
		assertEquals(idDocument, notificacio.getIdDocument());
		assertEquals("Document generat", ejb.obtenirDescEstatNotificacio(notificacio.getIdEstatNotificacio(), "ca"));
		assertArrayEquals(new byte[] { 1, 2, 3 }, ejb.notSupportedObteDocNotificacio(idDocument).getContingut());
		assertEquals("Deutor", ejb.crearDocumentNotificacio(String.valueOf(idNotificacio), "es").getNomIntervinent());
		assertEquals("Segundo requerimiento", ejb.obtenirDescTipusNotificacio(ejb.obtenirNovaNotificacio(segon).getIdTipusNotificacio(), "es"));
		// A notification date is set so that the penalty calculation yields positive interest.
		jdbc.update("UPDATE TAXTBNOTIFICACIO SET DATA_NOTIFICACIO = DATE '2025-03-02' WHERE ID_NOTIFICACIO = ?", idNotificacio);
		ejb.desarCalculPenalitzacionsREC(segon, String.valueOf(idNotificacio), "gestor");
		assertTrue(ejb.obtenirExpedient(segon).getImportInteressos().signum() > 0);
		assertFalse(ejb.obtenirExpedientsMixtes(Collections.<String, Object>singletonMap("idExpedient", segon)));

		// Deleting the file removes it and returns its tax to PE.
		ejb.eliminarExpedient(segon, null, "gestor", null, null);
		assertFalse(ejb.existeixExpedient(segon));
		assertEquals("PE", ejb.obtenirTaxaPerId(taxes.get(2)).getIdEstat());
		// Reading a deleted file fails with an EJBException whose cause names the id, while
		// deleting it again throws the business exception directly.
		try {
			ejb.obtenirExpedient(segon, true);
			fail();
		} catch (final EJBException e) {
			assertTrue(e.getCause().getMessage().contains(segon));
		}
		try {
			ejb.eliminarExpedient(segon, null, "gestor", null, null);
			fail();
		} catch (final JusticiaBusinessException e) {
			assertTrue(e.getMessage().contains(segon));
		}
	}
}
