package cat.gencat.justicia.tax.util;

import es.tsystems.common.model.util.LogUtil;

/**
 * Holds only static helpers, so the class is final and keeps no state.
 */
public final class TaxLogUtils {

	/**
	 * Escriu el missatge com a error si s'ha demanat mostrar el debug com a error, si no com a debug.
	 */
	public static void logCondicional(final Object origen, final boolean mostrarDebugComError, final String missatge) {
		if (mostrarDebugComError) {
			LogUtil.error(origen, new Object[] { missatge });
		} else {
			LogUtil.debug(origen, new Object[] { missatge });
		}
	}
}
