/*
 * Stand-in for the Justicia common library's unchecked system exception, which no registry serves.
 */
package cat.gencat.justicia.common.util;

public class JusticiaSystemException extends RuntimeException {

	public JusticiaSystemException(final String missatge) {
		super(missatge);
	}

	public JusticiaSystemException(final String missatge, final Throwable causa) {
		super(missatge, causa);
	}
}
