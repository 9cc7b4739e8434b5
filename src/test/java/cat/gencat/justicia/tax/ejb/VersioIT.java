/*
 * Checks that the remote EJB reports the version given in the tax.versio system property.
 */
package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersioIT {

	@Test
	public void laVersioEsLaDelManifestDelJar() throws Exception {
		assertEquals(System.getProperty("tax.versio"), ContenidorEJB.remot().getVersion());
	}
}
