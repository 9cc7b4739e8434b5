/*
 * Stand-in for PICA, the Generalitat's payment platform, which cannot be reached from here: it charges nothing and
 * always answers NO_COBRAT, unless a test's own call sets another answer.
 */
package net.gencat.pica;

import java.math.BigDecimal;

public final class ClientPICA {

	public static final String NO_COBRAT = "NO_COBRAT";
	public static final String COBRAT = "COBRAT";

	private static volatile String respostaDeProva = NO_COBRAT;

	/** Only for tests: the answer the following charges get. */
	public static void fixarRespostaDeProva(final String resposta) {
		respostaDeProva = resposta;
	}

	public static String cobrar(final String referencia, final BigDecimal importCobrar, final String documentPagador) {
		return respostaDeProva;
	}
}
