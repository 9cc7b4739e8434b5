/*
 * Stand-in for the Justicia common library's checked business exception, which no registry serves.
 */
package cat.gencat.justicia.common.util;

public class JusticiaBusinessException extends Exception {

	public JusticiaBusinessException(final String missatge) {
		super(missatge);
	}

	public JusticiaBusinessException(final String missatge, final Throwable causa) {
		super(missatge, causa);
	}
}
