/*
 * Exercises the EJB's interest and penalty processes against the database that ContenidorEJB
 * exposes. The first test checks how interest over a date range is split into periods. The second
 * test shifts the due dates of three new taxes relative to today with SQL. It then runs the
 * penalty process twice, with a GreenMail SMTP server on port 3025 receiving the error mail, and
 * checks the trace rows, the surcharge and the interest. Finally it clears and recalculates the
 * interest part of the overdue tax.
 */
package cat.gencat.justicia.tax.ejb;

import static cat.gencat.justicia.tax.ejb.ContenidorEJB.propietat;
import static org.junit.Assert.*;

import cat.gencat.justicia.tax.dto.InteresTaxaPeriodeDTO;
import com.icegreen.greenmail.util.*;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class PenalitzacionsTest {

	@Test
	public void interessosEnDosPeriodesDeTipus() throws Exception {
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// 1000 × 3,25% × 366/366 + 1000 × 3,25% × 180/365 = 32,50 + 16,03
		assertEquals(new BigDecimal("48.53"), ContenidorEJB.remot().procesCalculInteressosEntreDates(new BigDecimal("1000.00"),
				format.parse("2024-01-01"), format.parse("2025-06-30")));
		final TAXEJBLocal ejb = ContenidorEJB.local();
		// Between 2022-12-01 and 2023-01-11 there are 41 days, split into a first period of 31
		// days (1 to 31 December) and a second of 10 days (1 to 10 January).
		final List<InteresTaxaPeriodeDTO> periodes = ejb.calcularInteres(ejb.obtenirTaxaPerId(MantenimentTaxesTest.novaTaxa(ejb,
				"0801942120240000701")), format.parse("2022-12-01"), format.parse("2023-01-11"));
		assertEquals(31, periodes.get(0).getDies().intValue());
		assertEquals(new BigDecimal("0.38"), periodes.get(0).getImportInteres());
		assertEquals(10, periodes.get(1).getDies().intValue());
		// The last period ends the day before the end date passed in, so the end date itself earns
		// no interest.
		assertEquals("2023-01-10", format.format(periodes.get(1).getDataFi()));
	}

	@Test
	public void penalitzacionsDeLesTaxesVencudesICorreuDErrors() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		final long vencuda = MantenimentTaxesTest.novaTaxa(ejb, "0801942120240000702");
		final long pagada = MantenimentTaxesTest.novaTaxa(ejb, "0801942120240000703");
		final long perVencer = MantenimentTaxesTest.novaTaxa(ejb, "0801942120240000704");
		// ADD_MONTHS with -4 makes vencuda and pagada four months overdue, and with 1 leaves
		// perVencer not yet due.
		final String sql = "UPDATE TAXTBTAXA SET DATA_VENCIMENT = ADD_MONTHS(CURRENT_DATE, ?) WHERE ID_TAXA = ?";
		jdbc.update(sql, -4, vencuda);
		jdbc.update(sql, -4, pagada);
		jdbc.update(sql, 1, perVencer);
		jdbc.update("UPDATE TAXTBTAXA SET ID_ESTAT = 'PA' WHERE ID_TAXA = ?", pagada);
		// Trace rows left by earlier runs are counted first, so the check after both runs compares
		// against this baseline plus two.
		final int traces = jdbc.queryForInt("SELECT COUNT(*) FROM TAXTBTRACAPENALITZACIONS WHERE RESULTAT = 0");

		final GreenMail smtp = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try {
			// Points the process's mail sending at the local GreenMail server.
			propietat("SMTP_PORT", 3025);
			assertEquals(0, ContenidorEJB.remot().procesCalculPenalitzacions());
			assertEquals(0, smtp.getReceivedMessages().length);
			// With the error limit at zero, a single tax flagged IND_ERROR = 'S' is enough for the
			// second run to send one message.
			propietat("NUM_MAX_TAXES_ERROR", 0);
			jdbc.update("UPDATE TAXTBTAXA SET IND_ERROR = 'S' WHERE ID_TAXA = ?", pagada);
			assertEquals(0, ContenidorEJB.remot().procesCalculPenalitzacions());
			assertEquals(1, smtp.getReceivedMessages().length);
		} finally {
			// Runs even if an assertion fails, so that later runs of the process don't meet a zero
			// limit or the error flag.
			propietat("NUM_MAX_TAXES_ERROR", 100);
			jdbc.update("UPDATE TAXTBTAXA SET IND_ERROR = 'N' WHERE ID_TAXA = ?", pagada);
			smtp.stop();
		}
		assertEquals(traces + 2, jdbc.queryForInt("SELECT COUNT(*) FROM TAXTBTRACAPENALITZACIONS WHERE RESULTAT = 0"));
		// 15.00 is one tenth of the 150.00 principal that the interest check below uses.
		assertEquals(new BigDecimal("15.00"), ejb.obtenirTaxaPerId(vencuda).getImportRecarrec());
		// Four months back from now, matching the ADD_MONTHS(CURRENT_DATE, -4) used for vencuda's
		// due date.
		final Calendar fa4Mesos = Calendar.getInstance();
		fa4Mesos.add(Calendar.MONTH, -4);
		assertEquals(ejb.obtenirTaxaPerId(vencuda).getImportInteressos(), ContenidorEJB.remot().procesCalculInteressosEntreDates(
				new BigDecimal("150.00"), fa4Mesos.getTime(), new java.util.Date()));
		// Neither the paid tax nor the tax not yet due gets a surcharge row.
		assertEquals(0, jdbc.queryForInt("SELECT COUNT(*) FROM TAXTBRECARRECTAXA WHERE ID_TAXA IN (?, ?)", pagada, perVencer));

		final BigDecimal interessos = ejb.obtenirTaxaPerId(vencuda).getImportInteressos();
		ejb.modificarTaxaEsborrarPartInteressos(vencuda);
		assertEquals(0, ejb.obtenirTaxaPerId(vencuda).getImportInteressos().signum());
		ejb.modificarTaxaRecalculPartInteressos(vencuda);
		assertEquals(interessos, ejb.obtenirTaxaPerId(vencuda).getImportInteressos());
		// After the stored interest rows are deleted, recalculation gives zero, so the
		// recalculated amount depends on those rows.
		ejb.deleteTaxtbInteresTaxa(ejb.obtenirTaxaPerId(vencuda), true);
		ejb.modificarTaxaRecalculPartInteressos(vencuda);
		assertEquals(0, ejb.obtenirTaxaPerId(vencuda).getImportInteressos().signum());
	}
}
