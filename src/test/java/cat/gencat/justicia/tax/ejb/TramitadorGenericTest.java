/*
 * Drives the sending of request documents to the generic processor through files in a folder. With
 * PARAM_TG_ACTIU off nothing is written; once it is on, each send drops a file into "in". The test
 * then plays the receiving side: it moves one file into .done with a .ok answer, moves one into
 * .fail and deletes one. It checks the states that the review process records and that the resend
 * process writes the lost file again.
 */
package cat.gencat.justicia.tax.ejb;

import static cat.gencat.justicia.tax.ejb.ContenidorEJB.propietat;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.springframework.jdbc.core.JdbcTemplate;

public class TramitadorGenericTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void enviamentRevisioIReenviamentDeTrameses() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final TAXEJBRemote remot = ContenidorEJB.remot();
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		final File in = this.temp.newFolder("in");
		propietat("CARPETA_TRAMESES_TG", in.getPath());
		propietat("CARPETA_DOCUMENTUM", this.temp.newFolder("documentum").getPath());
		// Three expedients share one party; only TG1 gets a tax.
		jdbc.update("INSERT INTO TAXTBEXPEDIENTRECLAMACIO (ID_EXPEDIENT, ID_INTERVINENT) VALUES ('TG1', 1), ('TG2', 1), ('TG3', 1)");
		jdbc.update("INSERT INTO TAXTBTAXA (NIG, IMPORT_TAXA, ID_EXPEDIENT) VALUES ('0801942120240001001', 90, 'TG1')");
		final long document = ejb.crearDocSol("TG1", "gestor", "N");
		assertEquals("SOLLICITUD_TG1.txt", ejb.notSupportedObteDocumentTg(String.valueOf(document)).getNom());
		// An unknown document id gives null.
		assertNull(ejb.notSupportedObteDocumentTg("-1"));
		try {
			assertEquals(0, remot.procesDocsSollicitudPendents());
			assertEquals(0, in.list().length);
			propietat("PARAM_TG_ACTIU", "S");
			// With the switch on, the pending document of TG1 is written as a file.
			assertEquals(0, remot.procesDocsSollicitudPendents());
			final String tramesaA = in.list()[0];
			assertTrue(new String(Files.readAllBytes(new File(in, tramesaA).toPath())).startsWith("TG1|" + document + "|"));
			// Created with "S" while the switch is on, TG2 and TG3 are sent straight away, with no
			// process run.
			ejb.crearDocSol("TG2", "gestor", "S");
			ejb.crearDocSol("TG3", "gestor", "S");
			final String tramesaB = jdbc.queryForObject("SELECT NOM_FITXER_TRAMESA FROM TAXTBTRAMESATG T JOIN TAXTBDOCSOLLICITUDEXPEDTG D"
					+ " ON D.ID_TRAMESA = T.ID_TRAMESA WHERE D.ID_EXPEDIENT = 'TG2'", String.class);
			final File done = new File(in, ".done");
			final File fail = new File(in, ".fail");
			done.mkdir();
			fail.mkdir();
			Files.move(new File(in, tramesaA).toPath(), new File(done, tramesaA).toPath());
			// The answer line holds the expedient, the processor's own expedient id and a date;
			// that id is stored as ID_EXPEDIENT_TG.
			Files.write(new File(done, tramesaA + ".ok").toPath(), "TG1|TG-2025-1|05/03/2025\n".getBytes());
			Files.move(new File(in, tramesaB).toPath(), new File(fail, tramesaB).toPath());
			// Only TG3's file is left as a regular file; .done and .fail are folders, which the
			// isFile filter skips.
			final File tramesaC = in.listFiles(File::isFile)[0];
			tramesaC.delete();
			assertEquals(0, remot.procesRevisarEstatTrameses());
			assertEquals("TG-2025-1", jdbc.queryForObject("SELECT ID_EXPEDIENT_TG FROM TAXTBEXPEDIENTRECLAMACIO WHERE ID_EXPEDIENT = 'TG1'", String.class));
			assertEquals("ERR", jdbc.queryForObject("SELECT ID_ESTAT_TG FROM TAXTBEXPEDIENTRECLAMACIO WHERE ID_EXPEDIENT = 'TG2'", String.class));
			// In tramesa id order, the states are OK for the answered file, FAIL for the failed
			// one and TNL for the deleted one.
			assertEquals("OK FAIL TNL", jdbc.queryForObject("SELECT LISTAGG(ID_ESTAT, ' ') WITHIN GROUP (ORDER BY ID_TRAMESA) FROM TAXTBTRAMESATG"
					+ " WHERE ID_TRAMESA IN (SELECT ID_TRAMESA FROM TAXTBDOCSOLLICITUDEXPEDTG WHERE ID_EXPEDIENT LIKE 'TG_')", String.class));
			assertEquals(0, remot.procesReenviamentTramesesNoLliurades());
			// The resend writes the deleted file again at the same path.
			assertTrue(tramesaC.isFile());
		} finally {
			// Turned off even on failure, so that other tests don't write files.
			propietat("PARAM_TG_ACTIU", "N");
		}
	}
}
