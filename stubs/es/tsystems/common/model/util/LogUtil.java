/*
 * Stand-in for T-Systems' LogUtil (es.tsystems.common), which no registry serves:
 * the same static calls, handed on to commons-logging.
 */
package es.tsystems.common.model.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class LogUtil {

	public static void debug(final Object origen, final Object[] missatge) {
		log(origen).debug(text(missatge), causa(missatge));
	}

	public static void info(final Object origen, final Object[] missatge) {
		log(origen).info(text(missatge), causa(missatge));
	}

	public static void error(final Object origen, final Object[] missatge) {
		log(origen).error(text(missatge), causa(missatge));
	}

	public static void printaException(final Throwable t) {
		LogFactory.getLog(LogUtil.class).error(t.getMessage(), t);
	}

	private static Log log(final Object origen) {
		return LogFactory.getLog(origen instanceof Class ? (Class<?>) origen : origen.getClass());
	}

	private static String text(final Object[] missatge) {
		final StringBuilder sb = new StringBuilder();
		for (final Object part : missatge) {
			if (!(part instanceof Throwable)) {
				sb.append(part);
			}
		}
		return sb.toString();
	}

	private static Throwable causa(final Object[] missatge) {
		for (final Object part : missatge) {
			if (part instanceof Throwable) {
				return (Throwable) part;
			}
		}
		return null;
	}
}
