/*
 * Loads a Q57 payment file, processes it in blocks and checks the state of the paid taxes. It then
 * checks the income and collection summaries and the CSV query for January 2030. It also goes
 * through the JRR report states, cancelled, in progress and finished, with the report written to a
 * temporary folder. Last, it loads a truncated Q57 file and checks how far processing got.
 */
package cat.gencat.justicia.tax.ejb;

import static cat.gencat.justicia.tax.ejb.ContenidorEJB.propietat;
import static org.junit.Assert.*;

import cat.gencat.justicia.tax.dto.*;
import cat.gencat.justicia.tax.model.TaxtbFitxerPagamentEnCurs;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class Q57IInformesTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void fitxerQ57ResumsIInformes() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final long a = MantenimentTaxesTest.novaTaxa(ejb, "0801942120240001101");
		final long b = MantenimentTaxesTest.novaTaxa(ejb, "0801942120240001102");
		// Only b becomes a Q57 tax with an expedient, which is the one expedient that processing
		// is expected to collect.
		ContenidorEJB.jdbc().update("UPDATE TAXTBTAXA SET ID_TIPUS_TAXA = 'Q57', ID_EXPEDIENT = 'EXPQ57' WHERE ID_TAXA = ?", b);
		final FitxerQ57DTO fitxer = new FitxerQ57DTO();
		fitxer.setNom("Q57_20300115.txt");
		// After the 01 header, each 02 record holds a 12-digit tax id, a yyyyMMdd date and an
		// amount in hundredths. The four amounts are 150.00 for a, 150.00 twice for b, and 99.00
		// for id 999999999, which gives the 549.00 collected checked below.
		fitxer.setContingut(String.format("0100BANC%n02%012d20300115000000015000%n02%012d20300116000000015000%n02%012d20300116000000015000%n02%012d20300116000000009900%n",
				a, b, b, 999999999L));
		assertEquals(Collections.singletonList("Fitxer Q57_20300115.txt carregat"), ejb.carregaFitxersQ57(Collections.singletonList(fitxer)));
		// Loading a second file with the same name is refused, so the file name is what identifies
		// a load.
		assertEquals(Collections.singletonList("El fitxer Q57_20300115.txt ja s'havia carregat"),
				ejb.carregaFitxersQ57(Collections.singletonList(fitxer)));
		// A block size of 2 splits the four records into two blocks.
		propietat("MIDA_BLOC_Q57", 2);
		final Long id = (Long) ejb.obtenirIdsFitxersAProcessar().get(0);
		final Set<String> expedients = new HashSet<String>();
		assertEquals(1, ejb.processaFitxerQ57(id, expedients));
		assertEquals(Collections.singleton("EXPQ57"), expedients);
		assertEquals("PA", ejb.obtenirTaxaPerId(b).getIdEstat());
		assertEquals(150, ejb.obtenirTaxaPerId(a).getImportPagat().intValue());
		// Once processed, the file no longer appears among those pending.
		assertTrue(ejb.obtenirIdsFitxersAProcessar().isEmpty());

		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		final Date inici = format.parse("2030-01-01");
		final Date fi = format.parse("2030-01-31");
		assertEquals(2, ejb.generarResumIngressos(inici, fi).getResum().size());
		assertEquals(new java.math.BigDecimal("549.00"), ejb.generarResumCobraments(inici, fi).getResum().get(0).get("IMPORT"));
		final ConsultaTaxesDTO cerca = new ConsultaTaxesDTO();
		cerca.setDataInici(inici);
		// The CSV holds the header line plus one line for each of the taxes a and b.
		final String[] csv = ejb.efectuarConsultasCVS(cerca, null, "es").toString().split("\n");
		assertEquals("ID_TAXA;NIG;ESTAT;ORGAN_JUDICIAL;IMPORT_TAXA;IMPORT_PAGAT;DATA_PAGAMENT", csv[0]);
		assertEquals(3, csv.length);
		assertTrue(csv[1].startsWith(a + ";0801942120240001101;Pagada;"));

		// Report files are written inside the test's temporary folder.
		propietat("CARPETA_INFORMES", this.temp.getRoot().getPath());
		final ConsultaJRRDTO jrr = new ConsultaJRRDTO();
		jrr.setTipusProc("JRR");
		jrr.setTipusInforme("PAG");
		jrr.setDataInici(inici);
		jrr.setDataFi(fi);
		final TaxtbFitxerPagamentEnCurs cancellat = ejb.insertaRegistreInforme("gestor", new Date(), jrr);
		ejb.cancelaFitxer("gestor", "JRR", "PAG");
		// A request that was cancelled before the report runs ends in state CAN.
		assertEquals("CAN", ejb.notSupportedEfectuarInformeJRR("gestor", cancellat, jrr, "ca", new Date()).getEstat());
		final TaxtbFitxerPagamentEnCurs registre = ejb.insertaRegistreInforme("gestor", new Date(), jrr);
		assertEquals("CUR", ejb.obtenirEstatFitxer("gestor", "JRR", "PAG").get("ESTAT"));
		ejb.notSupportedEfectuarInformeJRR("gestor", registre, jrr, "ca", new Date());
		// The state moves from CUR after insertion to FIN once the report is generated.
		assertEquals("FIN", ejb.obtenirEstatFitxer("gestor", "JRR", "PAG").get("ESTAT"));
		final List<String> linies = Files.readAllLines(new File(registre.getNomFitxer()).toPath());
		assertEquals("# JRR", linies.get(0));
		assertEquals(5, linies.size());
		fitxer.setNom("Q57_ERR");
		// Has no header line, and its second record stops after the 02 record type.
		fitxer.setContingut(String.format("02%012d20300115000000015000\n02", a));
		ejb.carregaFitxersQ57(Collections.singletonList(fitxer));
		// The earlier file is already processed, so the only pending file is Q57_ERR; processing
		// it returns -1.
		assertEquals(-1, ejb.processaFitxerQ57((Long) ejb.obtenirIdsFitxersAProcessar().get(0), expedients));
		// Only the complete first record is counted as processed.
		assertEquals(1, ContenidorEJB.jdbc().queryForInt("SELECT REGISTRES_PROCESSATS FROM TAXTBFITXERQ57 WHERE NOM_FITXER = 'Q57_ERR'"));
	}
}
