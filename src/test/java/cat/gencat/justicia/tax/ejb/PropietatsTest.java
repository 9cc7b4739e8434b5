/*
 * Checks the EJB's typed property reads and its property cache. One test reads values as numbers,
 * booleans and a date, and expects an EJBException naming a key that doesn't exist. The other
 * shows that a value cached on first read survives a direct SQL update until the cache is emptied.
 */
package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import javax.ejb.EJBException;
import org.junit.Test;

public class PropietatsTest {

	@Test
	public void llegeixLesPropietatsPerTipusIFallaLaQueNoExisteix() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		// The date is stored as dd/MM/yyyy text and read back as a Date.
		ContenidorEJB.propietat("PROVA_DATA", "31/12/2024");
		assertEquals(1000, ejb.obtenirMaxRegistresSelect());
		assertEquals(800.0, ejb.obtenirImportDefecte2aInstancia(), 0.001);
		assertTrue(ejb.obtenirEstatCSV());
		assertFalse(ejb.consultarMostraDebugComError());
		assertEquals("31/12/2024", new SimpleDateFormat("dd/MM/yyyy").format(ejb.obtenirPropietatDate("PROVA_DATA")));
		try {
			ejb.obtenirPropietatString("NO_EXISTEIX");
			fail();
		} catch (final EJBException e) {
			// The EJBException wraps a cause whose message names the missing key.
			assertTrue(e.getCause().getMessage().contains("NO_EXISTEIX"));
		}
	}

	@Test
	public void laCacheGuardaElValorFinsQueEsBuida() throws Exception {
		final TAXEJBRemote remot = ContenidorEJB.remot();
		final TAXEJBLocal ejb = ContenidorEJB.local();
		ContenidorEJB.propietat("PROVA_CACHE", "a");
		assertEquals("entrades=0, encerts=0, fallades=0", remot.obtenirEstadistiquesCachePropietats());
		assertEquals("a", ejb.obtenirPropietatString("PROVA_CACHE"));
		ContenidorEJB.jdbc().update("UPDATE TAXTBPROPIETATS SET VALOR = 'b' WHERE ID_PROPIETAT = 'PROVA_CACHE'");
		// Still 'a' although the row now holds 'b', because this read is served from the cache.
		assertEquals("a", ejb.obtenirPropietatString("PROVA_CACHE"));
		assertEquals("PROVA_CACHE=a\n", remot.llistarValorsCachePropietats());
		// One entry, one miss from the first read and one hit from the second.
		assertEquals("entrades=1, encerts=1, fallades=1", remot.obtenirEstadistiquesCachePropietats());
		// After the cache is emptied, the next read goes back to the table and gets 'b'.
		remot.buidarCachePropietats();
		assertEquals("", remot.llistarValorsCachePropietats());
		assertEquals("b", ejb.obtenirPropietatString("PROVA_CACHE"));
	}
}
