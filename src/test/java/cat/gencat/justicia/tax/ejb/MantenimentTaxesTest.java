/*
 * Exercises the write side of the EJB interfaces: manual creation, edits with change comments,
 * cancellation, bulk state changes, exemption and legal-aid paths, visibility activation and
 * manual reconciliation. novaTaxa is the factory the other test classes also use. Each test makes
 * its own taxes with their own NIGs, except where a repeated NIG is what the test needs.
 */
package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.*;
import cat.gencat.justicia.tax.model.*;
import java.math.BigDecimal;
import java.util.*;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class MantenimentTaxesTest {

	/**
	 * Builds a tax with only a NIG and procedure number 1, at 150.00, under login gestor, and
	 * returns its id. It starts in PE, visible, with gestor in its traceability.
	 */
	static long novaTaxa(final TAXEJBLocal ejb, final String nig) {
		final DetallTaxaDTO dto = new DetallTaxaDTO();
		dto.setNig(nig);
		dto.setNumProcediment("1");
		final TaxUsuariSessio usuari = new TaxUsuariSessio();
		usuari.setLogin("gestor");
		return ejb.insertarTaxaManual(dto, new BigDecimal("150.00"), usuari);
	}

	@Test
	public void altaManualDetallsICancelacio() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final long id = novaTaxa(ejb, "0801942120240000401");
		// The due date is set by SQL so that the detail has one to copy into the changes.
		ContenidorEJB.jdbc().update("UPDATE TAXTBTAXA SET DATA_VENCIMENT = DATE '2030-01-01' WHERE ID_TAXA = ?", id);
		final TaxtbTaxa anterior = ejb.obtenirTaxaPerId(id);
		assertEquals("PE", anterior.getIdEstat());
		assertEquals("S", anterior.getIndVisible());
		assertEquals("gestor", ejb.obtenirTracabilitatPerEstat(id, "PE").getUsuari());
		final DetallTaxaDTO canvis = ejb.obtenirDetallTaxa(id, null, "ca");
		canvis.setNumProcediment("77");
		canvis.setDataVenciment(new Date(anterior.getDataVenciment().getTime()));
		ejb.modificarDetallsTaxa(canvis, String.valueOf(id), null);
		assertEquals("77", ejb.obtenirTaxaPerId(id).getNumProcediment());
		final PersonaDTO persona = new PersonaDTO();
		persona.setNom("Anna");
		// The change comment is expected second in the list and records the field edit as
		// "numProcediment: 1 -> 77".
		ejb.insertarComentari(null, persona, new java.util.Date(), canvis, anterior);
		ejb.insertarDadesComentari("Avís", anterior, true, "Pere");
		SollicitudDTO sollicitud = ejb.obtenirDetallTaxaComentaris(id, "ca");
		assertEquals(2, sollicitud.getComentaris().size());
		final ComentariDTO canvi = sollicitud.getComentaris().get(1);
		assertEquals("Camps modificats: numProcediment: 1 -> 77", canvi.getComentari());
		// Deleting that comment leaves the other one first.
		ejb.eliminarComentaris(Collections.singletonList(canvi.getIdComentari()));
		sollicitud = ejb.obtenirDetallTaxaComentaris(id, "ca");
		assertEquals("Avís", sollicitud.getComentaris().get(0).getComentari());
		// Cancelling sets CA and records the given user in the CA traceability.
		ejb.cancelaTaxa(id, "duplicada", null, "cap", null, null);
		assertEquals("CA", ejb.obtenirTaxaPerId(id).getIdEstat());
		assertEquals("cap", ejb.obtenirTracabilitatPerEstat(id, "CA").getUsuari());
	}

	@Test
	public void canviEstatMassiuAmbUnaTaxaQueNoExisteix() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final long a = novaTaxa(ejb, "0801942120240000402");
		final long b = novaTaxa(ejb, "0801942120240000403");
		// The list containing -1 returns false and leaves a in PE, so no tax of that batch
		// changes; a valid list moves both to RE.
		assertFalse(ejb.modificarEstatMassiu(Arrays.asList(a, -1L), "RE", null, "u", null, null));
		assertEquals("PE", ejb.obtenirTaxaPerId(a).getIdEstat());
		assertTrue(ejb.modificarEstatMassiu(Arrays.asList(a, b), "RE", null, "u", null, null));
		assertEquals("RE", ejb.obtenirTaxaPerId(b).getIdEstat());
	}

	@Test
	public void exempcionsIAjg() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		final long iae = novaTaxa(ejb, "0801942120240000404");
		final TaxtbHistLiquidacio hist = new TaxtbHistLiquidacio();
		hist.setIdEstat("PE");
		hist.setImportTaxa(new BigDecimal("150.00"));
		final TaxtbHistLiquidacioInterv interv = new TaxtbHistLiquidacioInterv();
		interv.setNom("Joan");
		// The first flag gives EX, marks IND_EXEMPT_IAE, and keeps a historic PE liquidation with
		// one historic intervener row.
		assertEquals("EX", ejb.modificarTaxaExempta(iae, true, false, false, null, "u", null, null, null, null, null, null, hist,
				interv, null, null));
		assertEquals("S", jdbc.queryForObject("SELECT IND_EXEMPT_IAE FROM TAXTBTAXA WHERE ID_TAXA = ?", String.class, iae));
		assertEquals("Pendent de pagament", ejb.obtenirDadesComprovantHist(iae, "ca").getDescEstat());
		assertEquals(1, jdbc.queryForInt("SELECT COUNT(*) FROM TAXTBHISTLIQUIDACIOINTERV I JOIN TAXTBHISTLIQUIDACIO H"
				+ " ON H.ID_HIST_LIQUIDACIO = I.ID_HIST_LIQUIDACIO WHERE H.ID_TAXA = ?", iae));
		final TaxtbTaxa ajg = ejb.obtenirTaxaPerId(novaTaxa(ejb, "0801942120240000405"));
		// The second flag, with a college, number and year, gives AJ and stores the legal-aid
		// number.
		assertEquals("AJ", ejb.modificarTaxaExempta(ajg, false, true, false, null, "u", null, null, "ICAB", "12", "2024", null,
				null, null, null, null));
		assertEquals("12", ejb.obtenirTaxaPerId(ajg.getIdTaxa()).getNumeroAjg());
		final TaxtbEstatTaxa estat = new TaxtbEstatTaxa();
		estat.setIdEstat("PA");
		// The third flag returns the state passed as the last argument, here PA.
		assertEquals("PA", ejb.modificarTaxaExempta(novaTaxa(ejb, "0801942120240000406"), false, false, true, null, "u", null, null,
				null, null, null, null, null, null, null, estat));
		final long perAjg = novaTaxa(ejb, "0801942120240000407");
		// After esborrarDatosAJG the college is expected to be null.
		assertEquals("AJ", ejb.efectuarExempcioAJG("ICAG", "5", "2023", String.valueOf(perAjg)));
		ejb.esborrarDatosAJG(perAjg);
		assertNull(ejb.obtenirTaxaPerId(perAjg).getCollegiAjg());

		final TAXEJBRemote remot = ContenidorEJB.remot();
		@SuppressWarnings("unchecked")
		final List<TaxtbTaxa> taxesAjg = remot.obtenirTaxesEstatAJG();
		// At least the two AJ taxes made in this test must be listed.
		assertTrue(taxesAjg.size() >= 2);
		for (final TaxtbTaxa taxa : taxesAjg) {
			taxa.setIdEstat("PE");
			taxa.setNumeroAjg("R" + taxa.getIdTaxa());
		}
		// Every listed tax is given PE and a new number, so afterwards the AJ list is empty and
		// perAjg keeps its new number.
		remot.modificarEstatAJG(taxesAjg);
		assertTrue(remot.obtenirTaxesEstatAJG().isEmpty());
		assertEquals("R" + perAjg, ejb.obtenirTaxaPerId(perAjg).getNumeroAjg());
	}

	@Test
	public void visibilitatSegonsLaDataDeLaNovaOrdre() throws Exception {
		final TAXEJBRemote remot = ContenidorEJB.remot();
		final JdbcTemplate jdbc = ContenidorEJB.jdbc();
		final long id = novaTaxa(ContenidorEJB.local(), "0801942120240000408");
		// The tax is hidden by SQL. It stays hidden while the new-order date lies in the future
		// and becomes visible once the default is back; the process returns 0 both times.
		jdbc.update("UPDATE TAXTBTAXA SET IND_VISIBLE = 'N' WHERE ID_TAXA = ?", id);
		try {
			ContenidorEJB.propietat("DATA_NOVA_ORDRE", "01/01/2999");
			assertEquals(0, remot.processActivacioVisibilitatTaxes());
			assertEquals("N", ContenidorEJB.local().obtenirTaxaPerId(id).getIndVisible());
		} finally {
			ContenidorEJB.propietat("DATA_NOVA_ORDRE", "01/01/2016");
		}
		assertEquals(0, remot.processActivacioVisibilitatTaxes());
		assertEquals("S", ContenidorEJB.local().obtenirTaxaPerId(id).getIndVisible());
	}

	@Test
	public void conciliacioManual() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		final long bona = novaTaxa(ejb, "0801942120240000409");
		// Same NIG as bona; marked paid with 150 and a payment date so its payment can be moved.
		final long dolenta = novaTaxa(ejb, "0801942120240000409");
		ContenidorEJB.jdbc().update("UPDATE TAXTBTAXA SET ID_ESTAT = 'PA', IMPORT_PAGAT = 150, DATA_PAGAMENT = DATE '2024-05-02'"
				+ " WHERE ID_TAXA = ?", dolenta);
		try {
			// An unknown id throws and leaves bona in PE.
			ejb.efectuarConciliacioManual(bona, -1L);
			org.junit.Assert.fail();
		} catch (final JusticiaBusinessException e) {
			assertEquals("PE", ejb.obtenirTaxaPerId(bona).getIdEstat());
		}
		// The payment moves: bona becomes PA with 150 paid, while dolenta becomes CA with its
		// payment date cleared.
		assertEquals(0, ejb.efectuarConciliacioManual(bona, dolenta));
		assertEquals(150, ejb.obtenirTaxaPerId(bona).getImportPagat().intValue());
		assertEquals("PA", ejb.obtenirTaxaPerId(bona).getIdEstat());
		assertEquals("CA", ejb.obtenirTaxaPerId(dolenta).getIdEstat());
		assertNull(ejb.obtenirTaxaPerId(dolenta).getDataPagament());
	}
}
