/*
 * Drives procesCarregaTaxes against files fetched over SFTP. It seeds a court body, a procedure
 * and a fee, writes three files whose names start TAX_P, TAX_I and TAX_C, and runs the load
 * remotely. It checks the loaded tax, its passive subject and the rejected line through the local
 * interface. Later runs cover PAS_TMP_INT_CARREGA_TAXES set to N, an unexpected empty file and a
 * stopped server, each judged by its return code.
 */
package cat.gencat.justicia.tax.ejb;

import static cat.gencat.justicia.tax.ejb.ContenidorEJB.propietat;
import static org.junit.Assert.*;

import cat.gencat.justicia.tax.dto.PersonaDTO;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.apache.sshd.server.SshServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.springframework.jdbc.core.JdbcTemplate;

public class CarregaTaxesTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void carregaElsFitxersDelServidorSftp() throws Exception {
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		jdbc.update("INSERT INTO TAXVWORGANJUDICIAL VALUES (501, 'Jutjat 501', 'Juzgado 501', 51, 'BCN', 'CIV', '1')");
		jdbc.update("INSERT INTO TAXTBPROCEDIMENT VALUES ('P501', 'Ordinari', 'Ordinario')");
		// The loaded tax is expected to take its amount from this row: 300 for ID_AMBIT 51,
		// instance 1 and flag N, the values seeded for court 501.
		jdbc.update("INSERT INTO TAXTBIMPORTTAXA (ID_AMBIT, ID_INSTANCIA, IND_MONITORI, IMPORT_TAXA, DATA_INICI) VALUES (51, '1', 'N', 300, DATE '2015-01-01')");
		final File remot = this.temp.newFolder("remot", "taxes");
		// The second line names court 999, which is not seeded, so it is expected to end up as an
		// error row with the motive checked below rather than as a tax.
		escriure(remot, "TAX_P_1.txt", "0801942120240000501|501|P501|501|2024|CIV|1|N|10/01/2024\n0801942120240000502|999|P501|502|2024|CIV|1|N|10/01/2024\n");
		escriure(remot, "TAX_I_1.txt", "501|2024|501|CIV|S|B08000001|CIF|J|Empresa Carregada|\n");
		escriure(remot, "TAX_C_1.txt", "501|2024|501|CIV|C501|ICAB|44444444A|NIF|Laia|Puig\n");
		// The server root is the parent folder, so the files appear inside a taxes directory on
		// the server.
		final SshServer sftp = ContenidorEJB.servidorSftp(remot.getParentFile());
		final File processats = this.temp.newFolder("processats");
		propietat("SFTP_TAXES_PORT", sftp.getPort());
		propietat("CARPETA_CARREGA_TAXES", this.temp.newFolder("local").getPath());
		propietat("CARPETA_PROCESSATS_TAXES", processats.getPath());
		final TAXEJBRemote ejb = ContenidorEJB.remot();
		final TAXEJBLocal local = ContenidorEJB.local();
		try {
			// A run over valid files is expected to return -1, leave the remote folder empty and
			// put all three files in the processed folder.
			assertEquals(-1, ejb.procesCarregaTaxes());
			assertEquals(0, remot.list().length);
			assertEquals(3, processats.list().length);
			final long idTaxa = jdbc.queryForLong("SELECT ID_TAXA FROM TAXTBTAXA WHERE NIG = '0801942120240000501'");
			assertEquals("PE", local.obtenirDetallTaxa(idTaxa, "C501", "ca").getIdEstat());
			assertEquals(300, local.obtenirTaxaPerId(idTaxa).getImportTaxa().intValue());
			assertEquals("Empresa Carregada", ((PersonaDTO) local.obtenirSubjectesPassiusTaxa(idTaxa, null, "ca").get(0)).getNom());
			final long idError = jdbc.queryForLong("SELECT MAX(ID_PROCEDIMENT_ERROR) FROM TAXTBPROCEDIMENTERROR");
			assertEquals("Òrgan judicial desconegut: 999", local.obtenirDetallProcedimentErroni(idError).getMotiu());

			// With the setting at N the run returns 0, the rejected NIG still has no tax, and the
			// R line in TAX_I_2 gives the tax no representative.
			propietat("PAS_TMP_INT_CARREGA_TAXES", "N");
			escriure(remot, "TAX_I_2.txt", "501|2024|501|CIV|R|55555555K|NIF|F|Rita|\n");
			assertEquals(0, ejb.procesCarregaTaxes());
			assertFalse(local.obtenirExistenciaTaxaPerNig("0801942120240000502"));
			assertTrue(local.obtenirRepresentantsTaxa(idTaxa, null, "ca").isEmpty());
			// A file named X with no content makes the run return -2.
			escriure(remot, "X", "");
			assertEquals(-2, ejb.procesCarregaTaxes());
		} finally {
			// Restored in finally so later tests see S even if an assertion fails.
			propietat("PAS_TMP_INT_CARREGA_TAXES", "S");
			sftp.stop();
		}
		// With the server stopped the call is again expected to return -1.
		assertEquals(-1, ejb.procesCarregaTaxes());
	}

	/**
	 * Files.write with no options creates or truncates the file, so writing an existing name
	 * replaces its content; the OVT test depends on this when it rewrites its file.
	 */
	static void escriure(final File carpeta, final String nom, final String contingut) throws Exception {
		Files.write(new File(carpeta, nom).toPath(), contingut.getBytes(StandardCharsets.UTF_8));
	}
}
