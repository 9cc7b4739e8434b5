package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.EJBException;

import org.junit.Test;

public class PropietatsTest {

	@Test
	public void llegeixLesPropietatsPerTipusIFallaLaQueNoExisteix() throws Exception {
		final TAXEJBLocal ejb = ContenidorEJB.local();
		ContenidorEJB.jdbc().update("MERGE INTO TAXTBPROPIETATS KEY (ID_PROPIETAT) VALUES ('PROVA_DATA', '31/12/2024')");
		assertEquals(1000, ejb.obtenirMaxRegistresSelect());
		assertEquals(800.0, ejb.obtenirImportDefecte2aInstancia(), 0.001);
		assertTrue(ejb.obtenirEstatCSV());
		assertFalse(ejb.consultarMostraDebugComError());
		assertEquals("31/12/2024", new SimpleDateFormat("dd/MM/yyyy").format(ejb.obtenirPropietatDate("PROVA_DATA")));
		try {
			ejb.obtenirPropietatString("NO_EXISTEIX");
			fail();
		} catch (final EJBException e) {
			assertTrue(e.getCause().getMessage().contains("NO_EXISTEIX"));
		}
	}

	@Test
	public void laCacheGuardaElValorFinsQueEsBuida() throws Exception {
		final TAXEJBRemote remot = ContenidorEJB.remot();
		final TAXEJBLocal ejb = ContenidorEJB.local();
		ContenidorEJB.jdbc().update("MERGE INTO TAXTBPROPIETATS KEY (ID_PROPIETAT) VALUES ('PROVA_CACHE', 'a')");
		remot.buidarCachePropietats();
		final long[] abans = estadistiques(remot.obtenirEstadistiquesCachePropietats());
		assertEquals(0, abans[0]);
		assertEquals("a", ejb.obtenirPropietatString("PROVA_CACHE"));
		ContenidorEJB.jdbc().update("UPDATE TAXTBPROPIETATS SET VALOR = 'b' WHERE ID_PROPIETAT = 'PROVA_CACHE'");
		assertEquals("a", ejb.obtenirPropietatString("PROVA_CACHE"));
		assertEquals("PROVA_CACHE=a\n", remot.llistarValorsCachePropietats());
		final long[] despres = estadistiques(remot.obtenirEstadistiquesCachePropietats());
		assertEquals(1, despres[0]);
		assertEquals(abans[1] + 1, despres[1]);
		assertEquals(abans[2] + 1, despres[2]);
		remot.buidarCachePropietats();
		assertEquals("", remot.llistarValorsCachePropietats());
		assertEquals("b", ejb.obtenirPropietatString("PROVA_CACHE"));
	}

	private static long[] estadistiques(final String text) {
		final Matcher m = Pattern.compile("entrades=(\\d+), encerts=(\\d+), fallades=(\\d+)").matcher(text);
		assertTrue(text, m.matches());
		return new long[] { Long.parseLong(m.group(1)), Long.parseLong(m.group(2)), Long.parseLong(m.group(3)) };
	}
}
