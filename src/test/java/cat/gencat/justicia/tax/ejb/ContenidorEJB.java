package cat.gencat.justicia.tax.ejb;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * OpenEJB encastat, un cop per JVM, sobre una base de dades H2 en memòria.
 */
public final class ContenidorEJB {

	private static final String URL = "jdbc:h2:mem:tax;MODE=Oracle;DB_CLOSE_DELAY=-1";
	private static Context context;

	private ContenidorEJB() {
	}

	private static synchronized Context context() throws Exception {
		if (context == null) {
			System.setProperty("tax.db.url", URL);
			final Properties p = new Properties();
			p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
			context = new InitialContext(p);
			// la primera crida crea el context Spring, que crea l'esquema
			((TAXEJBLocalHome) context.lookup("TAXEJBLocalHome")).create().consultarMostraDebugComError();
		}
		return context;
	}

	public static TAXEJBLocal local() throws Exception {
		return ((TAXEJBLocalHome) context().lookup("TAXEJBLocalHome")).create();
	}

	public static TAXEJBRemote remot() throws Exception {
		return ((TAXEJBRemoteHome) context().lookup("TAXEJBRemoteHome")).create();
	}

	public static JdbcTemplate jdbc() throws Exception {
		context();
		final JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(URL);
		return new JdbcTemplate(ds);
	}
}
