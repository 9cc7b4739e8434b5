/*
 * Runs the OVT load end to end. It writes a pipe-separated file into a folder served by an
 * in-process SFTP server and points the load properties at that server and at fresh temp folders.
 * It then calls procesCarregaOVT remotely and counts the resulting payment letters with SQL.
 */
package cat.gencat.justicia.tax.ejb;

import static cat.gencat.justicia.tax.ejb.ContenidorEJB.propietat;
import static org.junit.Assert.*;

import java.io.File;
import org.apache.sshd.server.SshServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.springframework.jdbc.core.JdbcTemplate;

public class CarregaOVTTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void elsRegistresOVTEsConverteixenEnCartesDePagament() throws Exception {
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		final long idTaxa = MantenimentTaxesTest.novaTaxa(ContenidorEJB.local(), "0801942120240000601");
		final File remot = this.temp.newFolder("remot", "ovt");
		// The first field is the tax's NIG in one row and its id in the next. Both rows are
		// expected to give a letter for this tax, hence the count of 2 below; the third row
		// carries -7.
		final String registres = "0801942120240000601|150.00|11111111H\n" + idTaxa + "|150.00|22222222J\n-7|10.00|33333333P\n";
		CarregaTaxesTest.escriure(remot, "OVT_1.txt", registres);
		final SshServer sftp = ContenidorEJB.servidorSftp(remot.getParentFile());
		propietat("SFTP_OVT_PORT", sftp.getPort());
		propietat("CARPETA_OVT", this.temp.newFolder("local").getPath());
		propietat("CARPETA_PROCESSATS_OVT", this.temp.newFolder("processats").getPath());
		try {
			final TAXEJBRemote ejb = ContenidorEJB.remot();
			assertEquals(1, ejb.procesCarregaOVT());
			assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM TAXTBCARTAPAGAMENT WHERE ID_TAXA = ?", idTaxa));
			assertEquals("22222222J", jdbc.queryForObject("SELECT MAX(DOCUMENT_PAGADOR) FROM TAXTBCARTAPAGAMENT WHERE ID_TAXA = ?",
					String.class, idTaxa));
			// The same file is put back and loaded again, and the count staying at 2 shows that
			// repeated rows are not inserted a second time.
			CarregaTaxesTest.escriure(remot, "OVT_1.txt", registres);
			assertEquals(1, ejb.procesCarregaOVT());
			assertEquals(2, jdbc.queryForInt("SELECT COUNT(*) FROM TAXTBCARTAPAGAMENT WHERE ID_TAXA = ?", idTaxa));
		} finally {
			// Stopped in finally so the server is shut down even when an assertion fails.
			sftp.stop();
		}
	}
}
