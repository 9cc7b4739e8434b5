/*
 * Starts a single embedded OpenEJB container for the whole test run, backed by one shared
 * in-memory H2 database in Oracle mode. It hands out local and remote EJB proxies, JdbcTemplates
 * on the same database, property updates and a throwaway SFTP server. Any SQL needs context() to
 * have run first, because the first EJB call creates the schema; jdbc() calls it for that reason.
 */
package cat.gencat.justicia.tax.ejb;


import java.io.File;
import java.util.*;
import javax.naming.*;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.h2.jdbcx.JdbcDataSource;
import org.springframework.jdbc.core.JdbcTemplate;

public final class ContenidorEJB {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so rows
	 * written through one JdbcTemplate are still there for the EJBs and for later tests.
	 */
	private static final String URL = "jdbc:h2:mem:tax;MODE=Oracle;DB_CLOSE_DELAY=-1";
	private static Context context;

	/**
	 * Synchronized lazy start, so concurrent callers share one container.
	 */
	private static synchronized Context context() throws Exception {
		if (context == null) {
			System.setProperty("tax.db.url", URL);
			final Properties p = new Properties();
			p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
			// Only classpath entries with a classes folder or a tax-ejb jar are scanned for beans.
			p.put("openejb.deployments.classpath.include", ".*/(classes|tax-ejb[^/]*\\.jar).*");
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

	/**
	 * The MERGE inserts or updates by ID_PROPIETAT, with the value stored as text: a port of 2222
	 * becomes "2222". The cache is emptied afterwards so the next EJB call reads the new value.
	 */
	public static void propietat(final String nom, final Object valor) throws Exception {
		jdbc().update("MERGE INTO TAXTBPROPIETATS KEY (ID_PROPIETAT) VALUES (?, ?)", nom, String.valueOf(valor));
		remot().buidarCachePropietats();
	}

	public static SshServer servidorSftp(final File arrel) throws Exception {
		final SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		// Logins succeed only for the one fixed user and password pair written here.
		sshd.setPasswordAuthenticator((usuari, contrasenya, sessio) -> "tax".equals(usuari) && "tax".equals(contrasenya));
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		// Clients see the given folder as the server root.
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(arrel.toPath()));
		sshd.start();
		return sshd;
	}

	/**
	 * A new data source is built on each call, but every one opens the same named in-memory
	 * database.
	 */
	public static JdbcTemplate jdbc() throws Exception {
		context();
		final JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(URL);
		return new JdbcTemplate(ds);
	}
}
