/*
 * Exposes the tax application's business operations as one stateless session bean that implements
 * five business interfaces. Most of its public methods forward each call to one of seventeen
 * business objects kept in fields. Those fields stay null until onEjbCreate fetches them by bean
 * name from the Spring bean factory that setSessionContext points to, so the locator must be set
 * first. The remaining methods run batch jobs: loading OVT and tax files, activating tax
 * visibility, computing penalties in batches, and sending, resending or checking document
 * shipments. These jobs mostly report through integer codes rather than exceptions.
 */
package cat.gencat.justicia.tax.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.bo.CacheBO;
import cat.gencat.justicia.tax.bo.CalculInteresTaxaBO;
import cat.gencat.justicia.tax.bo.ComentarisBO;
import cat.gencat.justicia.tax.bo.ConciliacioManualBO;
import cat.gencat.justicia.tax.bo.ConsultaProcedimentsErrorBO;
import cat.gencat.justicia.tax.bo.ConsultasBO;
import cat.gencat.justicia.tax.bo.ExpedientReclamacioBO;
import cat.gencat.justicia.tax.bo.FitxerOVTBO;
import cat.gencat.justicia.tax.bo.FitxerQ57BO;
import cat.gencat.justicia.tax.bo.HistLiquidacioBO;
import cat.gencat.justicia.tax.bo.InformeBO;
import cat.gencat.justicia.tax.bo.IntervinentsBO;
import cat.gencat.justicia.tax.bo.LiquidacioTaxesBO;
import cat.gencat.justicia.tax.bo.ParametresBO;
import cat.gencat.justicia.tax.bo.TaxesBO;
import cat.gencat.justicia.tax.bo.TramitadorGenericBO;
import cat.gencat.justicia.tax.bo.UsuariBO;
import cat.gencat.justicia.tax.dto.AdrecaComunicacioIntervinentDTO;
import cat.gencat.justicia.tax.dto.ComentariDTO;
import cat.gencat.justicia.tax.dto.ConfiguracioExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.ConsultaCobramentsDTO;
import cat.gencat.justicia.tax.dto.ConsultaJRRDTO;
import cat.gencat.justicia.tax.dto.ConsultaTaxesDTO;
import cat.gencat.justicia.tax.dto.DadesCarpetaDTO;
import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.dto.EmpresaDTO;
import cat.gencat.justicia.tax.dto.ExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.FitxerDTO;
import cat.gencat.justicia.tax.dto.FitxerQ57DTO;
import cat.gencat.justicia.tax.dto.GenerarExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.InformeCobramentsDTO;
import cat.gencat.justicia.tax.dto.InformeIngressosDTO;
import cat.gencat.justicia.tax.dto.InformePagamentDTO;
import cat.gencat.justicia.tax.dto.InteresTaxaPeriodeDTO;
import cat.gencat.justicia.tax.dto.NotificacioReclamacioDTO;
import cat.gencat.justicia.tax.dto.NotificacioReportDTO;
import cat.gencat.justicia.tax.dto.PenalitzacionsTaxesWrapperDTO;
import cat.gencat.justicia.tax.dto.PersonaDTO;
import cat.gencat.justicia.tax.dto.PoblacioDTO;
import cat.gencat.justicia.tax.dto.ProcedimentErrorDTO;
import cat.gencat.justicia.tax.dto.RecarrecTaxaDTO;
import cat.gencat.justicia.tax.dto.ResponsePICADTO;
import cat.gencat.justicia.tax.dto.ResultatCreacioExpedientDTO;
import cat.gencat.justicia.tax.dto.ResultatInteraccioPICADTO;
import cat.gencat.justicia.tax.dto.SollicitudDTO;
import cat.gencat.justicia.tax.dto.TaxUsuariSessio;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.dto.TraIntervinentDTO;
import cat.gencat.justicia.tax.dto.TraLlistatProcedimentsDTO;
import cat.gencat.justicia.tax.dto.TraRelacioInterColabDTO;
import cat.gencat.justicia.tax.dto.UsuariTAX;
import cat.gencat.justicia.tax.model.TaxtbDocSollicitudExpedTg;
import cat.gencat.justicia.tax.model.TaxtbEstatTaxa;
import cat.gencat.justicia.tax.model.TaxtbExpedientReclamacio;
import cat.gencat.justicia.tax.model.TaxtbFitxerPagamentEnCurs;
import cat.gencat.justicia.tax.model.TaxtbHistLiquidacio;
import cat.gencat.justicia.tax.model.TaxtbHistLiquidacioInterv;
import cat.gencat.justicia.tax.model.TaxtbImportTaxa;
import cat.gencat.justicia.tax.model.TaxtbIntervinent;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import cat.gencat.justicia.tax.model.TaxtbTracabilitatTaxa;
import cat.gencat.justicia.tax.model.TaxtbTramesaTg;
import cat.gencat.justicia.tax.model.Taxtbperfil;
import cat.gencat.justicia.tax.model.TaxvwOrganJudicial;
import cat.gencat.justicia.tax.util.TaxLogUtils;

import es.tsystems.common.model.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.SessionContext;
import javax.servlet.http.HttpServletRequest;

import net.gencat.justicia.logging.ejb.AbstractStatelessSessionBean;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.context.access.ContextSingletonBeanFactoryLocator;

/**
 * Principal EJB stateless d'esta aplicacio.
 *
 */
public class TAXEJBBean extends AbstractStatelessSessionBean
		implements UsuariBO, FitxerQ57BO, InformeBO, ExpedientReclamacioBO, IntervinentsBO {

	/** Número de versió del serial. */
	public static final long serialVersionUID = 2L;

	/** Lògica de negoci d'usuaris. */
	private UsuariBO usuariBO;
	/** Lògica de negoci dels fitxers Q57. */
	private FitxerQ57BO fitxerQ57BO;
	/** Lògica de negoci dels informes. */
	private InformeBO informeBO;
	/** Lògica de negoci dels fitxers OVT. */
	private FitxerOVTBO ovtBO;
	/** Lògica de negoci per a les taxes. */
	private TaxesBO taxesBO;
	/** Lògica de negoci de la liquidació de les taxes. */
	private LiquidacioTaxesBO liquidacioTaxesBO;
	/** Lògica de negoci per als intervinents. */
	private IntervinentsBO intervinentsBO;
	/** Lògica de negoci per als comentaris. */
	private ComentarisBO comentarisBO;
	/** Lògica de negoci pels paràmetres de l'aplicació. */
	private ParametresBO parametresBO;
	/** Lògica de negoci per al càlcul d'interessos. */
	private CalculInteresTaxaBO calculInteresTaxaBO;
	/** Lògica de negoci per al histórico de liquidacions. */
	private HistLiquidacioBO histLiquidacioBO;
	/** Lògica de negoci per als expedients de reclamació. */
	private ExpedientReclamacioBO expedientReclamacioBO;
	/** Lògica de negoci per a l'emmagatzematge de les dades a la cache. */
	private CacheBO cachePropietatsBO;
	/** Lògica de negoci per a la tramitació dels documents sol·licitud. */
	private TramitadorGenericBO tramitadorGenericBO;
	/** Lògica de negoci per a la consulta de procediments en error. */
	private ConsultaProcedimentsErrorBO consultaProcedimentsErrorBO;
	/** Lògica de negoci per a la conciliació manual de les taxes. */
	private ConciliacioManualBO conciliacioManualBO;

	/** Les consultes. */
	private ConsultasBO consultasBO;

	/**
	 * Points the inherited bean-factory support at every spring/beanRefContext.xml on the
	 * classpath and selects the serviceLayer-context entry. onEjbCreate reads all its business
	 * objects through getBeanFactory, so both values must be in place before it runs. super is
	 * called first so the container's context is still stored.
	 */
	@Override
	public void setSessionContext(final SessionContext sessionContext) {
		super.setSessionContext(sessionContext);
		this.setBeanFactoryLocator(
				ContextSingletonBeanFactoryLocator.getInstance("classpath*:spring/beanRefContext.xml"));
		this.setBeanFactoryLocatorKey("serviceLayer-context");
	}

	/**
	 * Fetches each business object by bean name and casts it to the field's interface. A name with
	 * no bean definition makes getBean throw, and a bean of another type fails the cast. Either
	 * stops the method and leaves the remaining fields null, so methods that use those fields then
	 * fail with a NullPointerException. Adding a business object means adding both a field and a
	 * lookup here.
	 */
	public void onEjbCreate() {
		this.usuariBO = (UsuariBO) this.getBeanFactory().getBean("usuariBO");
		this.fitxerQ57BO = (FitxerQ57BO) this.getBeanFactory().getBean("fitxerQ57BO");
		this.ovtBO = (FitxerOVTBO) this.getBeanFactory().getBean("fitxerOVTBO");
		this.informeBO = (InformeBO) this.getBeanFactory().getBean("informeBO");
		this.taxesBO = (TaxesBO) this.getBeanFactory().getBean("taxesBO");
		this.liquidacioTaxesBO = (LiquidacioTaxesBO) this.getBeanFactory().getBean("liquidacioTaxesBO");
		this.parametresBO = (ParametresBO) this.getBeanFactory().getBean("parametresBO");
		this.calculInteresTaxaBO = (CalculInteresTaxaBO) this.getBeanFactory().getBean("calculInteresTaxaBO");
		this.comentarisBO = (ComentarisBO) this.getBeanFactory().getBean("comentarisBO");
		this.consultasBO = (ConsultasBO) this.getBeanFactory().getBean("consultasBO");
		this.histLiquidacioBO = (HistLiquidacioBO) this.getBeanFactory().getBean("histLiquidacioBO");
		this.expedientReclamacioBO = (ExpedientReclamacioBO) this.getBeanFactory().getBean("expedientReclamacioBO");
		this.intervinentsBO = (IntervinentsBO) this.getBeanFactory().getBean("intervinentsBO");
		this.cachePropietatsBO = (CacheBO) this.getBeanFactory().getBean("cachePropietatsBO");
		this.tramitadorGenericBO = (TramitadorGenericBO) this.getBeanFactory().getBean("tramitadorGenericBO");
		this.consultaProcedimentsErrorBO = (ConsultaProcedimentsErrorBO) this.getBeanFactory()
				.getBean("consultaProcedimentsErrorBO");
		this.conciliacioManualBO = (ConciliacioManualBO) this.getBeanFactory().getBean("conciliacioManualBO");
	}

	@Override
	public void ejbCreate() throws CreateException {
		// The debug messages bracket the inherited creation step, so a failure inside it shows up
		// between them in the log.
		LogUtil.debug(this, new Object[] { "Inicialitzant EJB..." });
		super.ejbCreate();
		LogUtil.debug(this, new Object[] { "EJB inicialitzat." });
	}

	/**
	 * Reads the Specification-Vendor attribute from the manifest of the archive that contains the
	 * UsuariBO interface, found through that class's own resource URL. That archive is not
	 * necessarily the one holding this bean.
	 */
	public String getVersion() {

		try {
			final Class<?> clazz = UsuariBO.class;
			final String className = clazz.getSimpleName() + ".class";
			// getResource gives the URL of the class file itself, for example of the form
			// jar:file:/app/tax.jar!/cat/gencat/justicia/tax/bo/UsuariBO.class when the class is
			// loaded from an archive.
			final String classPath = clazz.getResource(className).toString();
			// A class loaded from an exploded directory has a file: URL with no archive manifest
			// to read, so the method returns an error text instead of a version.
			if (!classPath.startsWith("jar") && !classPath.startsWith("zip")) {
				return "error: not from a jar " + classPath;
			}
			// Keeps everything up to and including the last '!', which ends the archive part, and
			// appends the manifest entry path. The example above becomes
			// jar:file:/app/tax.jar!/META-INF/MANIFEST.MF.
			final String manifestPath = classPath.substring(0, classPath.lastIndexOf('!') + 1)
					+ "/META-INF/MANIFEST.MF";
			final Properties prop = new Properties();
			// Properties.load accepts the manifest's "Name: value" lines because a colon is one of
			// its key separators. The try block closes the stream even when loading fails.
			try (java.io.InputStream entrada = new URL(manifestPath).openStream()) {
				prop.load(entrada);
			}
			// Returns null, not an error text, when the manifest has no such attribute.
			return prop.getProperty("Specification-Vendor");
		} catch (final Exception e) {
			// Any failure, including a null resource URL or an unreadable manifest, is logged and
			// turned into a returned message, so callers never see an exception from this method.
			LogUtil.error(this, new Object[] { "error reading manifest ", e });
			return "error reading manifest " + e;
		}
	}

	/**
	 * Runs the OVT load in three stages: the SFTP-to-disk step, the disk-to-database step, then
	 * processing each pending file. Stage results are combined with max, so the highest code seen
	 * wins. An exception in any stage returns 2 at once and skips the later stages.
	 */
	public int procesCarregaOVT() {

		int retorn = 0;

		try {
			retorn = this.ovtBO.notSupportedCarregaSftpADisc();
		} catch (final Exception e) {
			LogUtil.error(this, new Object[] { "Error inesperat llegint SFTP ", e });
			return 2;
		}

		try {
			// Example: an SFTP step result of 0 and a disk step result of 1 leave retorn at 1, and
			// a later file returning 0 cannot lower it.
			final int retornbis = this.ovtBO.notSupportedCarregaDiscABbdd();
			if (retornbis > retorn) {
				retorn = retornbis;
			}
		} catch (final Exception e) {
			LogUtil.error(this, new Object[] { "Error inesperat carregant fitxers ", e });
			return 2;
		}

		try {

			// A null list would fail on size() and, like any other error in this stage, return 2.
			// An empty list skips the loop and returns the larger of the first two stage codes.
			final List<Long> llistaFitxers = this.ovtBO.notSupportedObtenirOvtPendents();

			LogUtil.info(this, new Object[] { "Número de registres a processar: " + llistaFitxers.size() });
			for (final Long idFitxerAux : llistaFitxers) {
				// Files are processed one by one in list order. An exception from one file leaves
				// later files unprocessed and discards the codes gathered so far, returning 2.
				final int retornbis = this.ovtBO.processaFitxerACarta(idFitxerAux);

				if (retornbis > retorn) {
					retorn = retornbis;
				}
			}// for

			LogUtil.debug(this, new Object[] { "Fi procesCarregaOVT..." + new Date() });
			return retorn;
		} catch (final Exception e) {
			LogUtil.error(this, new Object[] { "Error inesperat processant fitxers ", e });
			return 2;
		}
	}

	/**
	 * Runs the tax load: SFTP to disk, disk files into temporary tables through procesFitxerTaxes,
	 * then an optional PL/SQL step. Unlike procesCarregaOVT, codes are combined with min, so the
	 * most negative wins. The codes are -1 for an SFTP failure, -2 for a file or loading failure
	 * and -3 for a PL/SQL failure.
	 */
	public int procesCarregaTaxes() {
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError, ">> procesCarregaTaxes()");

		int retorn = 0;

		// The four switches are read once per run. The first three are handed to each file so a
		// disabled table load is skipped per file type, and the fourth decides whether the PL/SQL
		// step runs.
		final boolean pasCarrProcActiu = this.taxesBO.obtenirPasCarregaActiva("PAS_TMP_PROC_CARREGA_TAXES");
		final boolean pasCarrIntActiu = this.taxesBO.obtenirPasCarregaActiva("PAS_TMP_INT_CARREGA_TAXES");
		final boolean pasCarrProfActiu = this.taxesBO.obtenirPasCarregaActiva("PAS_TMP_PROF_CARREGA_TAXES");
		final boolean pasCarrPLActiu = this.taxesBO.obtenirPasCarregaActiva("PAS_PL_CARREGA_TAXES");

		try {
			// Any exception here returns -1 before any file is read.
			retorn = this.taxesBO.notSupportedCarregaSftpADisc();
		} catch (final Exception e) {
			LogUtil.error(this, new Object[] { "Error inesperat llegint SFTP ", e });
			return -1;
		}

		try {

			// A null array means there is nothing to process: the file loop and the PL/SQL step
			// are both skipped and the SFTP code is returned. An empty array still runs the PL/SQL
			// step.
			final File[] files = this.taxesBO.notSupportedCarregaDiscABbdd(pasCarrProcActiu, pasCarrIntActiu, pasCarrProfActiu);

			if (files != null) {

				long retornCarregaTMP;
				try {
					// Starts at 0 so min keeps the worst file code. Example: files returning 0, -2
					// and 0 leave -2.
					retornCarregaTMP = 0;

					for (final File file : files) {
						// Subdirectories and other non-regular entries in the array are ignored.
						if (file.isFile()) {
							retornCarregaTMP = Math.min(retornCarregaTMP, this.procesFitxerTaxes(file, pasCarrProcActiu, pasCarrIntActiu,
									pasCarrProfActiu));
						}
					}
				} catch (final JusticiaSystemException jse) {
					LogUtil.error(this, new Object[] { "ERROR al carregar el fitxer a BBDD ", jse });
					// A JusticiaSystemException escaping one file stops the loop, so later files
					// are not loaded, and records -2. Other exceptions from procesFitxerTaxes skip
					// this catch and reach the outer one, which returns -2 without running the
					// PL/SQL step.
					retornCarregaTMP = -2L;
				}
				// Example: an SFTP code of 0 with a file code of -2 gives -2. A negative SFTP code
				// also survives here, because min never raises it.
				retorn = (int) Math.min(retorn, retornCarregaTMP);
				try {
					// The PL/SQL result can only lower retorn. Example: retorn -2 with a PL/SQL
					// result of 0 stays -2.
					if (pasCarrPLActiu) {
						final int retornbis = this.taxesBO.notSupportedProcessaCarregaPLSQL();
						if (retornbis < retorn) {
							retorn = retornbis;
						}
					}
				} catch (final Exception e) {
					LogUtil.error(this, new Object[] { "Error inesperat cridant al PL/SQL ", e });
					TaxLogUtils.logCondicional(this, mostrarDebugComError, "<< procesCarregaTaxes(retorn:-3)");
					// A PL/SQL exception returns -3 whatever earlier stages produced, even -2.
					return -3;
				}

			} // files != null

		} catch (final JusticiaSystemException jse) {
			// Only the exit trace is written here, not the exception itself; the generic branch
			// below logs the exception.
			TaxLogUtils.logCondicional(this, mostrarDebugComError, "<< procesCarregaTaxes(retorn:-2)");
			return -2;
		} catch (final Exception e) {
			LogUtil.error(this, new Object[] { "Error inesperat carregant fitxers ", e });
			TaxLogUtils.logCondicional(this, mostrarDebugComError, "<< procesCarregaTaxes(retorn:-2)");
			return -2;
		}
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "<< procesCarregaTaxes(retorn:" + retorn + ")");
		return retorn;
	}

	// PRE: file has been tested to be != null previously
	private int procesFitxerTaxes(final File file, final boolean pasCarrProcActiu, final boolean pasCarrIntActiu,
			final boolean pasCarrProfActiu) throws Exception {

		// Loads one file into the temporary table chosen by its name, sending lines to taxesBO in
		// batches whose size is read from configuration, then zips the file. Returns -2 for an
		// unknown name, a read or load failure, or a failed compression, and 0 otherwise,
		// including when the step is disabled.
		this.log(">> procesFitxerTaxes[pasCarrProcActiu:" + pasCarrProcActiu + "][pasCarrIntActiu:" + pasCarrIntActiu
				+ "][pasCarrProfActiu:" + pasCarrProfActiu + "]");

		int retorn = 0;
		FileInputStream inputStream = null;
		Scanner sc = null;
		// The batch size sets the length of the line arrays, so it must be positive. A negative
		// value, or zero with a non-empty file, makes the allocation or first store throw, and the
		// catch below turns that into -2.
		final int numRegistresCommit = this.taxesBO.obtenirNumRegistresCommitCarregaTaxes();

		// inicialitzem dades fitxer
		int i = 0;

		try {

			// If the path is not a regular file, nothing is opened and 0 is returned.
			if (file.isFile()) {

				// Names are tested with contains in the order TAX_P, TAX_I, TAX_C, so a name
				// holding more than one marker goes to the first matching branch.
				if (file.getName().contains("TAX_P")) {
					// When the step is disabled the file is not opened, so the finally block
					// neither closes nor zips it and the method returns 0.
					if (pasCarrProcActiu) {

						inputStream = new FileInputStream(file);
						sc = new Scanner(inputStream, "UTF-8");
						String[] nextLines = new String[numRegistresCommit];

						// processa registre de detall
						while (sc.hasNextLine()) {
							nextLines[i] = sc.nextLine();
							if (++i >= numRegistresCommit) {
								i = 0;
								this.taxesBO.processaFitxerProcediments(nextLines, file.getName());
								// A new array is allocated for the next batch instead of
								// overwriting the one just handed to taxesBO.
								nextLines = new String[numRegistresCommit];
							}
						}
						// note that Scanner suppresses exceptions
						if (sc.ioException() != null) {
							// Rethrowing moves a read error to the IOException catch, which yields
							// -2 even though earlier full batches were already processed.
							throw sc.ioException();
						}

						// Sends the remaining lines when the count is not a multiple of the batch
						// size. An empty file or an exact multiple leaves i at 0, so nothing more
						// is sent.
						if ((i < numRegistresCommit) && (i != 0)) {
							final String[] finalLines = new String[i + 1];
							for (int j = 0; j <= i; j++) {
								finalLines[j] = nextLines[j];
							}
							// Only the procedure loads receive the file name; the other two
							// branches send lines alone.
							this.taxesBO.processaFitxerProcediments(finalLines, file.getName());
						}

						// The end-of-file step runs once after all detail lines, and also for an
						// empty file.
						this.taxesBO.processaRegistreFiFitxerProcediments();

					} else {
						LogUtil.error(this,
								new Object[] { "El procés de càrrega a la taula temporal de procediments està desactivat" });
					}

				} else if (file.getName().contains("TAX_I")) {

					// Same batching as the procedure branch, but lines go to
					// processaFitxerIntervinents.
					if (pasCarrIntActiu) {

						inputStream = new FileInputStream(file);
						sc = new Scanner(inputStream, "UTF-8");
						String[] nextLines = new String[numRegistresCommit];

						// processa registre de detall
						while (sc.hasNextLine()) {
							nextLines[i] = sc.nextLine();
							if (++i >= numRegistresCommit) {
								i = 0;
								this.taxesBO.processaFitxerIntervinents(nextLines);
								nextLines = new String[numRegistresCommit];
							}
						}
						// note that Scanner suppresses exceptions
						if (sc.ioException() != null) {
							throw sc.ioException();
						}

						if ((i < numRegistresCommit) && (i != 0)) {
							final String[] finalLines = new String[i + 1];
							for (int j = 0; j <= i; j++) {
								finalLines[j] = nextLines[j];
							}
							this.taxesBO.processaFitxerIntervinents(finalLines);
						}

						// Closes the participant load once every batch, full or partial, has been
						// sent.
						this.taxesBO.processaRegistreFiFitxerIntervinents();

					} else {
						LogUtil.error(this,
								new Object[] { "El procés de càrrega a la taula temporal d'intervinents està desactivat" });
					}

				} else if (file.getName().contains("TAX_C")) {

					// Same batching again, sending professional lines to
					// carregaFitxerProfessionals.
					if (pasCarrProfActiu) {

						inputStream = new FileInputStream(file);
						sc = new Scanner(inputStream, "UTF-8");
						String[] nextLines = new String[numRegistresCommit];

						// processa registre de detall
						while (sc.hasNextLine()) {
							nextLines[i] = sc.nextLine();
							if (++i >= numRegistresCommit) {
								i = 0;
								this.taxesBO.carregaFitxerProfessionals(nextLines);
								nextLines = new String[numRegistresCommit];
							}
						}
						// note that Scanner suppresses exceptions
						if (sc.ioException() != null) {
							throw sc.ioException();
						}

						if ((i < numRegistresCommit) && (i != 0)) {
							final String[] finalLines = new String[i + 1];
							for (int j = 0; j <= i; j++) {
								finalLines[j] = nextLines[j];
							}
							this.taxesBO.carregaFitxerProfessionals(finalLines);
						}

						this.taxesBO.processaRegistreFiFitxerProfessionals();

					} else {
						LogUtil.error(this,
								new Object[] { "El procés de càrrega a la taula temporal de professionals està desactivat" });
					}

				} else {
					// An unrecognised name is logged and gives -2. The file is never opened, so it
					// is also left unzipped.
					LogUtil.error(this,
							new Object[] { "ERROR llegint el fitxer a carregar a les taules temporals. "
									+ "Nom de fitxer '" + file.getName() + "' no reconegut." });
					retorn = -2;
				}
			}

		} catch (final JusticiaSystemException jse) {
			LogUtil.error(this, new Object[] { "ERROR al carregar el fitxer a BBDD ", jse });
			// All three catches map to -2; they differ only in the exception type they log.
			retorn = -2;
		} catch (final IOException e) {
			LogUtil.error(this, new Object[] { "ERROR al carregar el fitxer a BBDD ", e });
			retorn = -2;
		} catch (final Exception e) {
			LogUtil.error(this, new Object[] { "ERROR al carregar el fitxer a BBDD ", e });
			retorn = -2;
		} finally {
			// The stream is closed before the file is compressed. Compression only happens for
			// files that were opened, that is, those whose load step was active. A compression
			// IOException sets -2 even after a successful load.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (final Exception e) {
					LogUtil.error(this, new Object[] { "excepció capturada al tancar el fitxer", e });
				}

				try {
					this.taxesBO.notSupportedCarregaDiscAZip(file);
				} catch (final IOException e) {
					LogUtil.error(this, new Object[] { "ERROR al comprimir el fitxer", e });
					retorn = -2;
				}
			}

			if (sc != null) {
				// Closing the Scanner also closes its underlying stream, which is already closed
				// at this point.
				sc.close();
			}

		}
		this.log("<< procesFitxerTaxes[retorn:" + retorn + "]");
		return retorn;
	}

	/**
	 * Mètode encarregat d'activar la visibilitat de les taxes no visibles quan estem en la nova ordre.
	 */
	public int processActivacioVisibilitatTaxes() {
		/** Obtenim la propietat de debug */
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError,
				"Inici del proces d'activacio de visibilitat de taxes (processActivacioVisibilitatTaxes), data=" + new Date());
		// Only acts when taxesBO reports today as the new order date; otherwise no tax is touched
		// and 0 is returned. Returns -1 if the list of hidden taxes cannot be fetched and -2 if at
		// least one tax failed to change.
		int codiRetorn = 0;
		/** Comprovem si estem en l'ordre nova */
		if (this.taxesBO.comprovarAvuiIsDataNovaOrdre()) {
			TaxLogUtils.logCondicional(this, mostrarDebugComError,
					"processActivacioVisibilitatTaxes: estem en nova ordre, es busquen taxes no visibles per activar-les.");
			/** Obtenim la llista de taxes no visibles */
			List<Long> listIdTaxes = null;
			// Only RuntimeException is caught. The method then returns -1 at once, so no tax is
			// modified in that run.
			try {
				listIdTaxes = this.taxesBO.obtenirTaxesNoVisiblesNovaOrdreJudicial();
			} catch (final RuntimeException e) {
				LogUtil.error(this,
						new Object[] { "S'ha produit un error mentres es tractaba d'obtenir les taxes no visibles" });
				LogUtil.printaException(e);
				return -1;
			}
			/** Despres d'obtenir la llista de taxes les recorrem una a una i les activem */
			if (CollectionUtils.isNotEmpty(listIdTaxes)) {
				TaxLogUtils.logCondicional(this, mostrarDebugComError,
						"Taxes no visibles trobades: " + listIdTaxes.size());
				// Each tax is updated on its own. Example: of three ids, a failure on the second
				// sets -2, but the first and third are still made visible.
				for (final Long idTaxa : listIdTaxes) {
					try {
						this.taxesBO.modificarVisibilitatTaxa(idTaxa);
					} catch (final RuntimeException e) {
						LogUtil.error(this,
								new Object[] { "S'ha produit un error mentre es tractava de modificar la visbilitat de la taxa idTaxa=" + idTaxa });
						LogUtil.printaException(e);
						codiRetorn = -2;
					}
				}
			} else {
				TaxLogUtils.logCondicional(this, mostrarDebugComError, "No es troben taxes no visibles");
			}
		} else {
			TaxLogUtils.logCondicional(this, mostrarDebugComError,
					"processActivacioVisibilitatTaxes: NO estem en nova ordre, no es fa res.");
		}
		return codiRetorn;
	}

	/**
	 * Esborra la cache de propietats.
	 */
	public void buidarCachePropietats() {
		// Delegates entirely to cachePropietatsBO; this bean keeps no cached values of its own.
		this.cachePropietatsBO.buidarCache();
	}

	/**
	 * Llista els valors que hi ha desats a la cache de propietats.
	 * 
	 * @return llistat d'elements a la cache
	 */
	public String llistarValorsCachePropietats() {
		// Both cache diagnostics return the text produced by cachePropietatsBO unchanged.
		return this.cachePropietatsBO.llistarValorsCache();
	}

	/**
	 * Llista les estadistiques que hi ha a la cache de propietats.
	 * 
	 * @return lestadistiques de la cache
	 */
	public String obtenirEstadistiquesCachePropietats() {
		return this.cachePropietatsBO.obtenirEstadistiquesCache();
	}

	/**
	 * The profile and user methods below come from UsuariBO and pass their arguments through
	 * unchanged; checked exceptions propagate as declared.
	 */
	@Override
	public void desarPerfil(final Taxtbperfil perfil) throws JusticiaBusinessException {
		this.usuariBO.desarPerfil(perfil);
	}

	@Override
	public boolean obtenirExisteixPerfil(final Taxtbperfil perfil) {
		return this.usuariBO.obtenirExisteixPerfil(perfil);

	}

	@Override
	public void esborrarPerfil(final Taxtbperfil perfil) {
		this.usuariBO.esborrarPerfil(perfil);
	}

	@Override
	public UsuariTAX obtenirUsuariAutentica(final String login, final String contrasenya, final String metode)
			throws JusticiaBusinessException {
		// Login, password and method are forwarded as received. Authentication and any rejection
		// happen in usuariBO.
		return this.usuariBO.obtenirUsuariAutentica(login, contrasenya, metode);
	}

	@Override
	public UsuariTAX obtenirUsuariExtern(final String usuariLogin, final int idUnitat, final short idAmbit)
			throws JusticiaBusinessException {
		return this.usuariBO.obtenirUsuariExtern(usuariLogin, idUnitat, idAmbit);
	}

	@Override
	public Short obtenirAmbitAplicacio(final String codiAplicacio, final String clauAplicacio)
			throws JusticiaBusinessException {
		return this.usuariBO.obtenirAmbitAplicacio(codiAplicacio, clauAplicacio);
	}

	@Override
	public List<Short> cercaGrupsAmbCriteris(final List<Integer> grupsIn) throws JusticiaBusinessException {
		return this.usuariBO.cercaGrupsAmbCriteris(grupsIn);
	}

	@Override
	public List<Long> obtenirIdsFitxersAProcessar() {
		return this.fitxerQ57BO.obtenirIdsFitxersAProcessar();
	}

	@Override
	public List<String> carregaFitxersQ57(final List<FitxerQ57DTO> llistaFitxers) throws JusticiaBusinessException {
		return this.fitxerQ57BO.carregaFitxersQ57(llistaFitxers);
	}

	/**
	 * Processes one Q57 file by calling fitxerQ57BO repeatedly until it returns a non-zero code,
	 * so a 0 from the business object means another call is needed. The first non-zero code is
	 * returned.
	 */
	@Override
	public int processaFitxerQ57(final Long idFitxerAux, final Set<String> expedientsReclamacionsSet)
			throws JusticiaBusinessException {
		int codFin = 0;
		try {
			while (codFin == 0) {
				codFin = this.fitxerQ57BO.processaFitxerQ57(idFitxerAux, expedientsReclamacionsSet);
			}
			// Only -1 is logged as an error; any other non-zero code is returned without logging.
			if (codFin == -1) {
				LogUtil.error(LogUtil.class, new Object[] { "Error al processar el fitxerQ57 amb id=" + idFitxerAux });
			}
			return codFin;
		} catch (final JusticiaBusinessException jbe) {
			// A business exception from any call is logged here as a timeout, ends the loop and is
			// rethrown. Work done by earlier calls stays as the business object left it.
			LogUtil.error(LogUtil.class,
					new Object[] { "Error de timeout processant el fitxerQ57 amb id=" + idFitxerAux });
			LogUtil.printaException(jbe);

			throw jbe;
		}
	}

	/**
	 * Report methods from InformeBO forward their dates, filters and language unchanged. Any range
	 * or filter checks are left to informeBO.
	 */
	@Override
	public InformeIngressosDTO generarResumIngressos(final Date dataInici, final Date dataFinal)
			throws JusticiaBusinessException {
		return this.informeBO.generarResumIngressos(dataInici, dataFinal);
	}

	@Override
	public InformeCobramentsDTO generarResumCobraments(final Date dataInici, final Date dataFinal)
			throws JusticiaBusinessException {
		return this.informeBO.generarResumCobraments(dataInici, dataFinal);
	}

	@Override
	public void generarResumPagaments(final ConsultaTaxesDTO dto, final TaxtbFitxerPagamentEnCurs tbFitxer,
			final String codiIdioma, final String nomReport, final List<DadesCarpetaDTO> listFitxers)
			throws JusticiaBusinessException, IOException {
		this.informeBO.generarResumPagaments(dto, tbFitxer, codiIdioma, nomReport, listFitxers);
	}

	@Override
	public StringBuffer processaInformeCSV(final List<InformePagamentDTO> dadesInforme) {
		return this.informeBO.processaInformeCSV(dadesInforme);
	}

	@Override
	public void generarResumCobramentsQ57(final ConsultaCobramentsDTO dto, final TaxtbFitxerPagamentEnCurs tbFitxer,
			final String codiIdioma, final String nomReport, final List<DadesCarpetaDTO> listFitxers)
			throws JusticiaBusinessException, IOException {
		this.informeBO.generarResumCobramentsQ57(dto, tbFitxer, codiIdioma, nomReport, listFitxers);
	}

	/**
	 * The resulting state code is derived entirely by taxesBO from the action and the previous
	 * state; nothing is stored here.
	 */
	public String calcularNouEstat(final String accio, final String estatAnterior) {
		return this.taxesBO.calcularNouEstat(accio, estatAnterior);
	}

	public DetallTaxaDTO obtenirDetallTaxa(final long idTaxa, final String numCollegiat,
			final String idioma) {
		return this.taxesBO.obtenirDetallTaxa(idTaxa, numCollegiat, idioma);
	}

	public DetallTaxaDTO obtenirDadesComprovant(final long idTaxa, final String codiIdioma) {
		return this.taxesBO.obtenirDadesComprovant(idTaxa, codiIdioma);
	}

	/**
	 * This overload identifies the tax by id, while the next one takes an already loaded entity.
	 * Both forward all sixteen arguments in the same order and return taxesBO's result text.
	 */
	public String modificarTaxaExempta(final long idTaxa, final boolean exemptIAE, final boolean assistenciaGratuita,
			final boolean checkBoxImpostSocietats, final String codiColegiat, final String loginUsuariSraj, final String nomUsuariSraj,
			final String cognomsUsuariSraj,
			final String collegiAJG, final String numeroAJG, final String anyAJG, final TaxaDTO taxaDTO,
			final TaxtbHistLiquidacio taxtbHistLiquidacio, final TaxtbHistLiquidacioInterv taxtbHistLiquidacioInterv,
			final List<TaxtbHistLiquidacioInterv> listHistLiquidacioIntervs, final TaxtbEstatTaxa taxtbEstatTaxa) {
		return this.taxesBO.modificarTaxaExempta(idTaxa, exemptIAE, assistenciaGratuita, checkBoxImpostSocietats,
				codiColegiat, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj, collegiAJG, numeroAJG, anyAJG, taxaDTO, taxtbHistLiquidacio,
				taxtbHistLiquidacioInterv, listHistLiquidacioIntervs, taxtbEstatTaxa);
	}

	public String modificarTaxaExempta(final TaxtbTaxa taxtbTaxa, final boolean exemptIAE,
			final boolean assistenciaGratuita, final boolean checkBoxImpostSocietats, final String codiColegiat,
			final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj, final String collegiAJG,
			final String numeroAJG, final String anyAJG, final TaxaDTO taxaDTO,
			final TaxtbHistLiquidacio taxtbHistLiquidacio, final TaxtbHistLiquidacioInterv taxtbHistLiquidacioInterv,
			final List<TaxtbHistLiquidacioInterv> listHistLiquidacioIntervs, final TaxtbEstatTaxa taxtbEstatTaxa) {
		return this.taxesBO.modificarTaxaExempta(taxtbTaxa, exemptIAE, assistenciaGratuita, checkBoxImpostSocietats,
				codiColegiat, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj, collegiAJG, numeroAJG, anyAJG, taxaDTO, taxtbHistLiquidacio,
				taxtbHistLiquidacioInterv, listHistLiquidacioIntervs, taxtbEstatTaxa);
	}

	public void cancelaTaxa(final long idTaxa, final String motiuCancelacio, final Long idProfesional, final String loginUsuariSraj,
			final String nomUsuariSraj, final String cognomsUsuariSraj) {
		this.taxesBO.cancelaTaxa(idTaxa, motiuCancelacio, idProfesional, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj);
	}

	public void modificarDetallsTaxa(final DetallTaxaDTO detallTaxaDTO, final String idTaxa,
			final TaxUsuariSessio usuariSessio) {
		this.taxesBO.modificarDetallsTaxa(detallTaxaDTO, idTaxa, usuariSessio);
	}

	/**
	 * Looks up by primitive id through taxesBO, whereas obtenirTaxa below takes a Long and goes
	 * through conciliacioManualBO.
	 */
	public TaxtbTaxa obtenirTaxaPerId(final long idTaxa) {
		return this.taxesBO.obtenirTaxaPerId(idTaxa);
	}

	public TaxtbTaxa obtenirTaxa(final Long idTaxa) {
		return this.conciliacioManualBO.obtenirTaxa(idTaxa);
	}

	public List<PoblacioDTO> cercaLlistaPoblacions(final String provincia, final String codiIdioma) {
		return this.taxesBO.cercaLlistaPoblacions(provincia, codiIdioma);
	}

	public TaxtbTracabilitatTaxa obtenirTracabilitatPerEstat(final long idTaxa, final String estat) {
		return this.taxesBO.obtenirTracabilitatPerEstat(idTaxa, estat);
	}

	public List<String[]> obtenirComboOrganJudicialFiltrado(final String filtro) {
		return this.taxesBO.obtenirComboOrganJudicialFiltrado(filtro);
	}

	public List<PersonaDTO> obtenirRepresentantsTaxa(final long idTaxa, final String numCollegiat,
			final String idioma) {
		return this.taxesBO.obtenirRepresentantsTaxa(idTaxa, numCollegiat, idioma);
	}

	public List<PersonaDTO> obtenirSubjectesPassiusTaxa(final long idTaxa, final String numCollegiat,
			final String idioma) {
		return this.taxesBO.obtenirSubjectesPassiusTaxa(idTaxa, numCollegiat, idioma);
	}

	public String obtenirDescEstat(final String idEstat, final String codiIdioma) {
		return this.taxesBO.obtenirDescEstat(idEstat, codiIdioma);
	}

	public String obtenirDescOrganJudicialPerPk(final Integer idOrganJudicial, final String codiIdioma) {
		return this.taxesBO.obtenirDescOrganJudicialPerPk(idOrganJudicial, codiIdioma);
	}

	public String obtenirDescProcedimentPerPk(final String idProcediment, final String codiIdioma) {
		return this.taxesBO.obtenirDescProcedimentPerPk(idProcediment, codiIdioma);
	}

	/**
	 * Two arrival-date estimates, one based on the filing date and one on the recovery date of the
	 * procedure; both are computed in taxesBO.
	 */
	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataPresentacioDemanda(
			final Date dataPresentacioDemanda) {
		return this.taxesBO.obtenirDataEstimadaArribadaDemandaATaxjusPerDataPresentacioDemanda(dataPresentacioDemanda);
	}

	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataRecuperacioProcediment(
			final Date dataRecuperacioProcediment) {
		return this.taxesBO
				.obtenirDataEstimadaArribadaDemandaATaxjusPerDataRecuperacioProcediment(dataRecuperacioProcediment);
	}

	/**
	 * Both visibility checks take the date as a string and leave parsing to taxesBO.
	 */
	public boolean comprovarTaxaNoVisiblePrimeraInstancia(final String dataPresentacioDemandaStr) {
		return this.taxesBO.comprovarTaxaNoVisiblePrimeraInstancia(dataPresentacioDemandaStr);
	}

	public boolean comprovarTaxaNoVisibleSegonaInstancia(final String dataAltaRegistreStr) {
		return this.taxesBO.comprovarTaxaNoVisibleSegonaInstancia(dataAltaRegistreStr);
	}

	public boolean comprovarAvuiIsDataNovaOrdre() {
		return this.taxesBO.comprovarAvuiIsDataNovaOrdre();
	}

	/**
	 * Changes the state of many taxes in blocks whose size comes from parametresBO, stopping after
	 * the first block that reports failure. Returns that block's flag, or true when all blocks
	 * succeed. Example: 250 ids with a block size of 100 give calls of 100, 100 and 50 ids.
	 */
	public boolean modificarEstatMassiu(final List<Long> idsTaxa, final String idEstat, final Long idUsuariProf,
			final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) {
		boolean processOk = true;
		final List<Long> idsTaxaAux = new ArrayList<Long>();
		int count = 0;

		// A block size of zero or less never matches the list size after an add, so all ids go in
		// a single call when the last one is added.
		final int maxTaxesPerBlocCanviEstatMassiu = this.parametresBO.obtenirMaxTaxesPerBlocCanviEstatMassiu();

		// An empty id list skips the loop, makes no call and returns true.
		while ((count < idsTaxa.size()) && processOk) {
			idsTaxaAux.add(idsTaxa.get(count));
			count++;
			if ((idsTaxaAux.size() == maxTaxesPerBlocCanviEstatMassiu) || (count == idsTaxa.size())) {
				processOk = this.taxesBO.modificarEstatMassiu(idsTaxaAux, idEstat, idUsuariProf, loginUsuariSraj,
						nomUsuariSraj, cognomsUsuariSraj);
				// The same list object is cleared and refilled for each block, so taxesBO must not
				// keep a reference to it after the call returns.
				idsTaxaAux.clear();
			}
		}
		return processOk;
	}

	/**
	 * Payment and professional lookups are forwarded to liquidacioTaxesBO as received.
	 */
	public boolean efectuarPagament(final TaxaDTO taxaDTO, final TaxtbProfessional prof,
			final List<ResponsePICADTO> listResponsePICADTO) throws JusticiaBusinessException {
		return this.liquidacioTaxesBO.efectuarPagament(taxaDTO, prof, listResponsePICADTO);
	}

	public ResultatInteraccioPICADTO notSupportedCridaPICA(final TaxaDTO taxaDTO, final String[] usuario,
			final HttpServletRequest request) {
		return this.liquidacioTaxesBO.notSupportedCridaPICA(taxaDTO, usuario, request);
	}

	public TaxtbProfessional consultarProfessional(final String[] usuario, final boolean pagamentPublic) {
		return this.liquidacioTaxesBO.consultarProfessional(usuario, pagamentPublic);
	}

	/**
	 * These two lookups come from UsuariBO, unlike the professional searches in taxesBO further
	 * down.
	 */
	@Override
	public Long obtenirIdProfessional(final String numIdent) {
		return this.usuariBO.obtenirIdProfessional(numIdent);
	}

	@Override
	public TaxtbProfessional obtenirProfessionalPerNumColegiat(final String numColegiat) {
		return this.usuariBO.obtenirProfessionalPerNumColegiat(numColegiat);
	}

	public List<TaxtbTaxa> obtenirTaxesEstatAJG() {
		return this.taxesBO.obtenirTaxesEstatAJG();
	}

	public void modificarEstatAJG(final List<TaxtbTaxa> llistaTaxes) {
		this.taxesBO.modificarEstatAJG(llistaTaxes);
	}

	public void obtenirVinculacionsNIG(final TaxtbTaxa taxa) {
		this.taxesBO.obtenirVinculacionsNIG(taxa);
	}

	public String obtenirImportPerIdPropietat(final String idPropietat) {
		return this.taxesBO.obtenirImportPerIdPropietat(idPropietat);
	}

	/**
	 * Passes the amount as a BigDecimal and returns the long value produced by taxesBO for the
	 * manually inserted tax.
	 */
	public long insertarTaxaManual(final DetallTaxaDTO dto, final BigDecimal importAlta,
			final TaxUsuariSessio usuariSessio) {
		return this.taxesBO.insertarTaxaManual(dto, importAlta, usuariSessio);
	}

	public boolean obtenirExistenciaTaxaPerNig(final String nig) {
		return this.taxesBO.obtenirExistenciaTaxaPerNig(nig);
	}

	public String efectuarExempcioAJG(final String colegiAjg, final String numeroAjg, final String anyAjg,
			final String idTaxa) {
		return this.taxesBO.efectuarExempcioAJG(colegiAjg, numeroAjg, anyAjg, idTaxa);
	}

	public TaxtbImportTaxa obtenirQuotaIdTaxa(final int idOrganJudicial, final String idInstancia,
			final String indMonitori) {
		return this.taxesBO.obtenirQuotaIdTaxa(idOrganJudicial, idInstancia, indMonitori);
	}

	public TaxvwOrganJudicial obtenirIdAmbitJuris(final int idOrganJudicial) {
		return this.taxesBO.obtenirIdAmbitJuris(idOrganJudicial);
	}

	public PersonaDTO obtenirDetallProfessional(final String numCollegiat) {
		return this.taxesBO.obtenirDetallProfessional(numCollegiat);
	}

	public PersonaDTO cercaIntervinent(final String numDoc, final String tipusDoc) {
		return this.taxesBO.cercaIntervinent(numDoc, tipusDoc);
	}

	public PersonaDTO cercaProfessional(final String documentIdentificador, final String identificadorDocProf,
			final boolean cercaCollegiat) {
		return this.taxesBO.cercaProfessional(documentIdentificador, identificadorDocProf, cercaCollegiat);
	}

	public List<TaxtbTaxa> cercaLlistaTaxes(final String[] idTaxes) {
		return this.taxesBO.cercaLlistaTaxes(idTaxes);
	}

	public List<String[]> obtenirComboOrganJudicial(final String tipusTaxa, final String codiIdioma) {
		return this.taxesBO.obtenirComboOrganJudicial(tipusTaxa, codiIdioma);
	}

	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(final String numProcediment,
			final int codiOrganProcediment, final String anyProcediment, final String idTipusTaxa) {
		return this.taxesBO.obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(numProcediment,
				codiOrganProcediment, anyProcediment, idTipusTaxa);
	}

	public List<String[]> obtenirComboTipusProcedimentFiltrado(final String filtro) {
		return this.taxesBO.obtenirComboTipusProcedimentFiltrado(filtro);
	}

	public List<String[]> obtenirComboOrganJudicialFiltrePartJud(final String filtro) {
		return this.taxesBO.obtenirComboOrganJudicialFiltrePartJud(filtro);
	}

	public List<String[]> obtenirComboTipusProcedimentFiltradoTaxa(final String organ, final String any,
			final String numProc) {
		return this.taxesBO.obtenirComboTipusProcedimentFiltradoTaxa(organ, any, numProc);
	}

	public List<String[]> obtenirComboTipusProcedimentFiltradoTaxaCercaAvancada(final String organ) {
		return this.taxesBO.obtenirComboTipusProcedimentFiltradoTaxaCercaAvancada(organ);
	}

	public void esborrarDatosAJG(final long idTaxa) {
		this.liquidacioTaxesBO.esborrarDatosAJG(idTaxa);
	}

	public boolean validarNIG(final String nig) {
		return this.taxesBO.validarNIG(nig);
	}

	public boolean obtenirExistenciaCollegiProfessional(final String collegi) {
		return this.taxesBO.obtenirExistenciaCollegiProfessional(collegi);
	}

	/**
	 * Comment operations go to comentarisBO. The second insertarComentari overload further down
	 * takes tax, person and date data instead of a ComentariDTO.
	 */
	public void insertarComentari(final ComentariDTO comentariDTO) {
		this.comentarisBO.insertarComentari(comentariDTO);
	}

	public void eliminarComentaris(final List<Long> llistaIdComentaris) {
		this.comentarisBO.eliminarComentaris(llistaIdComentaris);
	}

	public SollicitudDTO obtenirDetallTaxaComentaris(final long idTaxa, final String codiIdioma) {
		return this.comentarisBO.obtenirDetallTaxaComentaris(idTaxa, codiIdioma);
	}

	public void insertarDadesComentari(final String comentari, final TaxtbTaxa taxa, final boolean indAvis,
			final String nom) {
		this.comentarisBO.insertarDadesComentari(comentari, taxa, indAvis, nom);
	}

	/**
	 * The CSV export is built in consultasBO and returned as its StringBuffer.
	 */
	public StringBuffer efectuarConsultasCVS(final ConsultaTaxesDTO dto, final String numCollegiat,
			final String codiIdioma) {
		return this.consultasBO.efectuarConsultasCVS(dto, numCollegiat, codiIdioma);
	}

	/**
	 * Overload without the tax-type argument; it calls the three-argument taxesBO method instead
	 * of the four-argument one.
	 */
	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(final String numProcediment,
			final int codiOrganProcediment, final String anyProcediment) {
		return this.taxesBO.obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(numProcediment,
				codiOrganProcediment, anyProcediment);
	}

	/**
	 * Each configuration getter reads through parametresBO at call time; this bean caches none of
	 * the values.
	 */
	public Boolean obtenirTipusComportamentInformePagament() {
		return this.parametresBO.obtenirTipusComportamentInformePagament();
	}

	/**
	 * The JRR report and report-file registry methods come from InformeBO and are forwarded
	 * unchanged, including their checked IOException and ParseException.
	 */
	@Override
	public TaxtbFitxerPagamentEnCurs notSupportedEfectuarInformeJRR(final String codiUsuari,
			final TaxtbFitxerPagamentEnCurs tbFitxer, final ConsultaJRRDTO dto, final String idioma, final Date dateFitxer)
			throws JusticiaBusinessException, IOException {
		return this.informeBO.notSupportedEfectuarInformeJRR(codiUsuari, tbFitxer, dto, idioma, dateFitxer);
	}

	@Override
	public Map<String, Object> obtenirEstatFitxer(final String codiUsuari, final String tipusProc,
			final String tipusInforme) {
		return this.informeBO.obtenirEstatFitxer(codiUsuari, tipusProc, tipusInforme);
	}

	@Override
	public void cancelaFitxer(final String codiUsuari, final String tipusProc, final String tipusInforme) {
		this.informeBO.cancelaFitxer(codiUsuari, tipusProc, tipusInforme);
	}

	@Override
	public void generarCampsFiltresExportDetallada(final String nomPlantilla, final TaxtbFitxerPagamentEnCurs tbfitxer,
			final String idioma) throws IOException {
		this.informeBO.generarCampsFiltresExportDetallada(nomPlantilla, tbfitxer, idioma);
	}

	@Override
	public void generarCampsFiltresInformeCobramentsQ57(final String nomPlantilla, final TaxtbFitxerPagamentEnCurs tbfitxer,
			final String idioma) throws IOException {
		this.informeBO.generarCampsFiltresInformeCobramentsQ57(nomPlantilla, tbfitxer, idioma);
	}

	@Override
	public TaxtbFitxerPagamentEnCurs insertaRegistreInforme(final String codiUsuari,
				final Date dateFitxer, final ConsultaJRRDTO consultaJRR) throws ParseException {
		return this.informeBO.insertaRegistreInforme(codiUsuari, dateFitxer, consultaJRR);
	}

	@Override
	public void modificarRegistreInforme(final TaxtbFitxerPagamentEnCurs tbFitxer) {
		this.informeBO.modificarRegistreInforme(tbFitxer);
	}

	public void insertarComentari(final TaxaDTO taxaDTO, final PersonaDTO personaDTO, final Date fecha,
			final DetallTaxaDTO detallTaxaDTO, final TaxtbTaxa taxtbTaxa) {
		this.comentarisBO.insertarComentari(taxaDTO, personaDTO, fecha, detallTaxaDTO, taxtbTaxa);

	}

	public boolean consultarMostraDebugComError() {
		return this.parametresBO.consultarMostraDebugComError();
	}

	public Boolean obtenirEstatJRR() {
		return this.parametresBO.obtenirEstatJRR();
	}

	public Boolean obtenirVisibleInformePagaments() {
		return this.parametresBO.obtenirVisibleInformePagaments();
	}

	public Boolean obtenirVisibleMenuInformeAutogenerat() {
		return this.parametresBO.obtenirVisibleMenuInformeAutogenerat();
	}

	public Boolean obtenirVisibleCercaCobraments() {
		return this.parametresBO.obtenirVisibleCercaCobraments();
	}

	public Boolean obtenirIndicadorCercaAvançadaJRR() {
		return this.parametresBO.obtenirIndicadorCercaAvançadaJRR();
	}

	public Boolean obtenirIndicadorPendentPagarJRR() {
		return this.parametresBO.obtenirIndicadorPendentPagarJRR();
	}

	public Boolean obtenirIndicadorCercaCobramentsJRR() {
		return this.parametresBO.obtenirIndicadorCercaCobramentsJRR();
	}

	public Boolean obtenirEstatCSV() {
		return this.parametresBO.obtenirEstatCSV();
	}

	public int obtenirMaxExpedientsPerIntervinent() {
		return this.parametresBO.obtenirMaxExpedientsPerIntervinent();
	}

	public int obtenirMaxTaxesPerExpedient() {
		return this.parametresBO.obtenirMaxTaxesPerExpedient();
	}

	public int obtenirNumExpedientsPerIntervinentDefault() {
		return this.parametresBO.obtenirNumExpedientsPerIntervinentDefault();
	}

	public int obtenirNumTaxesPerExpedientDefault() {
		return this.parametresBO.obtenirNumTaxesPerExpedientDefault();
	}

	public double obtenirImportDefecte2aInstancia() {
		return this.parametresBO.obtenirImportDefecte2aInstancia();
	}

	public int obtenirMaxRegistresSelect() {
		return this.parametresBO.obtenirMaxRegistresSelect();
	}

	/**
	 * Generic property readers: the code string selects the property, and each reader returns it
	 * as the named type.
	 */
	public String obtenirPropietatString(final String codiPropietat) {
		return this.parametresBO.obtenirPropietatString(codiPropietat);
	}

	public int obtenirPropietatInt(final String codiPropietat) {
		return this.parametresBO.obtenirPropietatInt(codiPropietat);
	}

	public double obtenirPropietatDouble(final String codiPropietat) {
		return this.parametresBO.obtenirPropietatDouble(codiPropietat);
	}

	public Date obtenirPropietatDate(final String codiPropietat) {
		return this.parametresBO.obtenirPropietatDate(codiPropietat);
	}

	/**
	 * Proof data comes from the settlement history here, as opposed to obtenirDadesComprovant
	 * above, which reads through taxesBO.
	 */
	public DetallTaxaDTO obtenirDadesComprovantHist(final long idTaxa, final String codiIdioma) {
		return this.histLiquidacioBO.obtenirDadesComprovantHist(idTaxa, codiIdioma);
	}

	/**
	 * Complaint-file methods from ExpedientReclamacioBO forward unchanged to
	 * expedientReclamacioBO, except for the debug logging in
	 * obtenirGeneracioExpedientReclamacioDTO.
	 */
	@Override
	public AdrecaComunicacioIntervinentDTO obtenirAdrecaComunicacio(final Long idIntervinent) {
		return this.expedientReclamacioBO.obtenirAdrecaComunicacio(idIntervinent);
	}

	@Override
	public void modificarAdrecaComunicacio(final AdrecaComunicacioIntervinentDTO dto)
			throws JusticiaBusinessException {
		this.expedientReclamacioBO.modificarAdrecaComunicacio(dto);
	}

	@Override
	public GenerarExpedientReclamacioDTO obtenirGeneracioExpedientReclamacioDTO(final ConfiguracioExpedientReclamacioDTO dto,
			final String codiUsuari) throws JusticiaBusinessException {
		LogUtil.debug(this, new Object[] { "Inici TAXEJBBean.obtenirGeneracioExpedientReclamacioDTO" });
		// dto is dereferenced for the debug text before the call, so a null dto throws here rather
		// than in the business object.
		LogUtil.debug(this, new Object[] { "codiUsuari=" + codiUsuari + "  configDTO=" + dto.toString() });
		final GenerarExpedientReclamacioDTO resultat = this.expedientReclamacioBO
				.obtenirGeneracioExpedientReclamacioDTO(dto, codiUsuari);
		// The result and its participant id list must not be null, since their size is read for
		// this log line.
		LogUtil.debug(this, new Object[] { "resultat OK intervinents.size=" + resultat.getLlistaIdIntervinents().size() });
		return resultat;
	}

	@Override
	public ResultatCreacioExpedientDTO crearExpedient(
			final Long idIntervIter, final ConfiguracioExpedientReclamacioDTO dto,
			final String codiUsuari, final List<Long> taxesExp, final List<Long> taxes,
			final List<String> expedientsResultats, final List<String> expedientsResultatsInterv,
			final Date timestamp, final int cnt, final int cntExpedients,
			final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj,
			final String cognomsUsuariSraj) throws JusticiaBusinessException {
		// Forwards all fourteen arguments in declared order. Reordering parameters here would
		// silently mix up same-typed values, such as the two int counters or the String user
		// fields.
		return this.expedientReclamacioBO.crearExpedient(idIntervIter, dto, codiUsuari, taxesExp, taxes,
				expedientsResultats, expedientsResultatsInterv, timestamp, cnt,
				cntExpedients, idUsuariProf, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj);
	}

	@Override
	public boolean comprovarTaxesDiferentsAnys(final ConfiguracioExpedientReclamacioDTO dto) {
		return this.expedientReclamacioBO.comprovarTaxesDiferentsAnys(dto);
	}

	@Override
	public ExpedientReclamacioDTO obtenirExpedient(final String idExpedient) {
		return this.expedientReclamacioBO.obtenirExpedient(idExpedient);
	}

	@Override
	public boolean existeixExpedient(final String idExpedient) {
		return this.expedientReclamacioBO.existeixExpedient(idExpedient);
	}

	@Override
	public String obtenirDescEstatExpedient(final String codiEstatExpedient, final String codiIdioma) {
		return this.expedientReclamacioBO.obtenirDescEstatExpedient(codiEstatExpedient, codiIdioma);
	}

	@Override
	public String obtenirDescTipusNotificacio(final String codiTipusNotificacio, final String codiIdioma) {
		return this.expedientReclamacioBO.obtenirDescTipusNotificacio(codiTipusNotificacio, codiIdioma);
	}

	@Override
	public String obtenirDescEstatNotificacio(final String codiEstatNotificacio, final String codiIdioma) {
		return this.expedientReclamacioBO.obtenirDescEstatNotificacio(codiEstatNotificacio, codiIdioma);
	}

	@Override
	public void eliminarExpedient(final String idExpedient, final Long idUsuariProf, final String loginUsuariSraj,
			final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		// Deletion, unlinking and notification changes all pass the acting user's id, login, name
		// and surnames through to the business object.
		this.expedientReclamacioBO.eliminarExpedient(idExpedient, idUsuariProf, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj);
	}

	@Override
	public void desvincularTaxesDeExpedient(final String idExpedient, final List<Long> idsTaxa, final Long idUsuariProf,
			final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		this.expedientReclamacioBO.desvincularTaxesDeExpedient(idExpedient, idsTaxa, idUsuariProf, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj);
	}

	@Override
	public Long crearNotificacio(final NotificacioReclamacioDTO dto, final String codiUsuari, final Long idUsuariProf,
			final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		return this.expedientReclamacioBO.crearNotificacio(dto, codiUsuari, idUsuariProf, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj);
	}

	@Override
	public void tancarExpedient(final String idExpedient) {
		this.expedientReclamacioBO.tancarExpedient(idExpedient);
	}

	@Override
	public NotificacioReclamacioDTO obtenirNotificacio(final Long idNotificacio) {
		return this.expedientReclamacioBO.obtenirNotificacio(idNotificacio);
	}

	@Override
	public NotificacioReclamacioDTO obtenirNovaNotificacio(final String idExpedient) throws JusticiaBusinessException {
		return this.expedientReclamacioBO.obtenirNovaNotificacio(idExpedient);
	}

	@Override
	public void modificarNotificacio(final NotificacioReclamacioDTO dto, final String codiUsuari)
			throws JusticiaBusinessException {
		this.expedientReclamacioBO.modificarNotificacio(dto, codiUsuari);
	}

	@Override
	public void eliminarNotificacio(final Long idNotificacio, final String codiUsuari, final Long idUsuariProf,
			final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj)
			throws JusticiaBusinessException {
		this.expedientReclamacioBO.eliminarNotificacio(idNotificacio, codiUsuari, idUsuariProf, loginUsuariSraj, nomUsuariSraj, cognomsUsuariSraj);
	}

	@Override
	public void notSupportedEliminarNotificacionsExistents(final Long idNotificacio) throws JusticiaBusinessException {
		this.expedientReclamacioBO.notSupportedEliminarNotificacionsExistents(idNotificacio);
	}

	@Override
	public void modificarEstatExpedient(final String idExpedient, final String idEstatExpedient)
			throws JusticiaBusinessException {
		this.expedientReclamacioBO.modificarEstatExpedient(idExpedient, idEstatExpedient);
	}

	/**
	 * Overload with intPublic; unlike the single-argument version, it declares
	 * JusticiaSystemException.
	 */
	@Override
	public ExpedientReclamacioDTO obtenirExpedient(final String idExpedient, final boolean intPublic)
			throws JusticiaSystemException {
		return this.expedientReclamacioBO.obtenirExpedient(idExpedient, intPublic);
	}

	@Override
	public void comprovarTotesTaxesPagamentsConfirmats(final String idExpedient) {
		this.expedientReclamacioBO.comprovarTotesTaxesPagamentsConfirmats(idExpedient);
	}

	@Override
	public boolean comprovarExpedientTancat(final String idExpedient) {
		return this.expedientReclamacioBO.comprovarExpedientTancat(idExpedient);
	}

	@Override
	public void modificarExpedientLiquidacioTaxa(final String idExpedient) throws JusticiaBusinessException {
		this.expedientReclamacioBO.modificarExpedientLiquidacioTaxa(idExpedient);
	}

	@Override
	public NotificacioReportDTO crearDocumentNotificacio(final String idNotificacio, final String idioma) {
		return this.expedientReclamacioBO.crearDocumentNotificacio(idNotificacio, idioma);
	}

	@Override
	public void modificarNotificacioDespresGenerarDocument(final String idNotificacio, final String idDoc,
			final Date dataCreacioDocument) {
		this.expedientReclamacioBO.modificarNotificacioDespresGenerarDocument(idNotificacio, idDoc, dataCreacioDocument);
	}

	@Override
	public String notSupportedDesaDoc(final File tmpFile, final long idNotificacio) {
		return this.expedientReclamacioBO.notSupportedDesaDoc(tmpFile, idNotificacio);
	}

	@Override
	public FitxerDTO notSupportedObteDocNotificacio(final String idDocumentum) {
		return this.expedientReclamacioBO.notSupportedObteDocNotificacio(idDocumentum);
	}

	@Override
	public FitxerDTO notSupportedObteDocumentTg(final String idDocument) {
		return this.expedientReclamacioBO.notSupportedObteDocumentTg(idDocument);
	}

	@Override
	public List<Long> obtenirIdsTaxaDelExpedient(final String idExpedient) {
		return this.expedientReclamacioBO.obtenirIdsTaxaDelExpedient(idExpedient);
	}

	/**
	 * Participant methods from IntervinentsBO go to intervinentsBO, separately from the
	 * participant search in taxesBO above.
	 */
	@Override
	public TaxtbIntervinent cercaIntervinentPerNif(final String nif, final String tipusDoc) {
		return this.intervinentsBO.cercaIntervinentPerNif(nif, tipusDoc);
	}

	@Override
	public TaxtbIntervinent creaIntervinent(final EmpresaDTO empresa) {
		return this.intervinentsBO.creaIntervinent(empresa);
	}

	@Override
	public TaxtbIntervinent obtenirIntervinentPerId(final Long idIntervinent) {
		return this.intervinentsBO.obtenirIntervinentPerId(idIntervinent);
	}

	@Override
	public String obtenirDescTipusPersonaPerId(final String idTipusPersona, final String codiIdioma) {
		return this.intervinentsBO.obtenirDescTipusPersonaPerId(idTipusPersona, codiIdioma);
	}

	@Override
	public String obtenirDescTipusDocIdentPerId(final String idTipusDocIdentificador, final String codiIdioma) {
		return this.intervinentsBO.obtenirDescTipusDocIdentPerId(idTipusDocIdentificador, codiIdioma);
	}

	/**
	 * The mixed-files check is answered by parametresBO from the given parameter map.
	 */
	public boolean obtenirExpedientsMixtes(final Map<String, Object> params) throws JusticiaBusinessException {
		return this.parametresBO.obtenirExpedientsMixtes(params);
	}

	/**
	 * Named calcularInteres here, but it forwards to generarInteres, which returns interest per
	 * period for the given dates.
	 */
	public List<InteresTaxaPeriodeDTO> calcularInteres(final TaxtbTaxa taxa, final Date dataInici,
			final Date dataFi) throws JusticiaBusinessException {
		return this.calculInteresTaxaBO.generarInteres(taxa, dataInici, dataFi);
	}

	/**
	 * Mètode encarregat del càlcul de les penalitzacions de les taxes.
	 * Obtenim les penalitzacions generades i la llista dels id de les taxes a penalitzar,
	 * i desem les penalitzacions per paquets. Si falla un paquet, les seves taxes es marquen amb error
	 * i es continua amb la resta.
	 * Registrem la traça de les penalitzacions i comprovem si el número d'errors supera el màxim.
	 * @return 0 OK.
	 * @return -1 S'ha produit un error desant algun paquet de penalitzacions.
	 */
	public int procesCalculPenalitzacions() {
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError,
				"Inici del proces de Càlcul de les penalitzacions (procesCalculPenalitzacions), data=" + new Date());
		// Captured before any work, so the trace written at the end records when the run started.
		final Date dataIniciProces = new Date();
		int ret = 0;
		// All penalties are generated in one call before any saving, as two maps keyed by tax id:
		// one for interests and one for surcharges.
		final PenalitzacionsTaxesWrapperDTO llistaPenalitzacionsDTO = this.taxesBO.generarPenalitzacionsTaxes();
		// Takes the union of both key sets, so a tax with only interests or only surcharges is
		// still batched.
		final List<Long> llistaIdTaxa = this.obtenirLlistaIdTaxa(llistaPenalitzacionsDTO);
		// The batch size is counted in tax ids. With a value of zero or less, ++cont >= maxim
		// holds on every id, so each tax is saved on its own.
		final int maxim = this.parametresBO.obtenirPropietatInt("GRANDARIA_COMMIT_PENALITZACIONS");
		// Desar penalitzacions per paquets segons màxim
		int cont = 0;
		PenalitzacionsTaxesWrapperDTO penalitzacionsPerEnviar = new PenalitzacionsTaxesWrapperDTO();
		final Map<Long, List<InteresTaxaPeriodeDTO>> mapInteressosEnviar = new HashMap<Long, List<InteresTaxaPeriodeDTO>>();
		final Map<Long, List<RecarrecTaxaDTO>> mapRecarrecsEnviar = new HashMap<Long, List<RecarrecTaxaDTO>>();
		for (final Long idTaxa : llistaIdTaxa) {
			// The null checks keep a tax that appears in only one map out of the other map's
			// batch.
			if (null != llistaPenalitzacionsDTO.getInteressos().get(idTaxa)) {
				mapInteressosEnviar.put(idTaxa, llistaPenalitzacionsDTO.getInteressos().get(idTaxa));
			}
			// Recarrecs
			if (null != llistaPenalitzacionsDTO.getRecarrecs().get(idTaxa)) {
				mapRecarrecsEnviar.put(idTaxa, llistaPenalitzacionsDTO.getRecarrecs().get(idTaxa));
			}
			// Example: 250 ids with a size of 100 save batches of 100 and 100 here, leaving cont
			// at 50 for the final save below.
			if (++cont >= maxim) {
				cont = 0;
				penalitzacionsPerEnviar.setInteressos(mapInteressosEnviar);
				penalitzacionsPerEnviar.setRecarrecs(mapRecarrecsEnviar);
				try {
					this.taxesBO.desarNPenalitzacions(penalitzacionsPerEnviar);
				} catch (final RuntimeException re) {
					// The failed batch's ids are read from the wrapper before the maps are
					// cleared, so exactly those taxes are marked with an error. ret becomes -1,
					// and later batches still run.
					this.taxesBO.modificarTaxaMarcarError(this.obtenirLlistaIdTaxa(penalitzacionsPerEnviar));
					ret = -1;
				}
				// Clearing starts the next batch; the wrapper is reused and receives the same map
				// objects again.
				mapInteressosEnviar.clear();
				mapRecarrecsEnviar.clear();
			}
		}
		// Saves the incomplete last batch. cont is 0 when the id count is an exact multiple of the
		// size or when the list is empty.
		if (cont > 0) {
			penalitzacionsPerEnviar.setInteressos(mapInteressosEnviar);
			penalitzacionsPerEnviar.setRecarrecs(mapRecarrecsEnviar);
			try {
				this.taxesBO.desarNPenalitzacions(penalitzacionsPerEnviar);
			} catch (final RuntimeException re) {
				this.taxesBO.modificarTaxaMarcarError(this.obtenirLlistaIdTaxa(penalitzacionsPerEnviar));
				ret = -1;
			}
		}
		// Totals come from the full generated maps, not just the saved batches, so they also count
		// penalties from failed batches; ret shows whether any batch failed.
		this.taxesBO.insertarTracaPenalitzacions(dataIniciProces, this.calcularNumRecarrecs(llistaPenalitzacionsDTO.getRecarrecs()),
				this.calcularNumInteressos(llistaPenalitzacionsDTO.getInteressos()), ret);
		// Runs after the trace on every run, whether or not a batch failed.
		this.enviarEmailSiNumErrMaxim();
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "[FI:" + ret + "]");
		return ret;
	}

	/**
	 * Càlcula el número de recàrrecs de la llista.
	 * @param recarrecs Mapa dels recàrrecs, la clau és una PK de les taxes.
	 * @return nombre de recàrrecs.
	 */
	private Long calcularNumRecarrecs(final Map<Long, List<RecarrecTaxaDTO>> recarrecs) {
		// Sums list sizes over all keys. Example: {7: [r1, r2], 9: [r3]} gives 3. Each value must
		// be non-null because its size is read.
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError, ">> calcularNumRecarrecs(Map<Long, List<RecarrecTaxaDTO>> recarrecs[" + recarrecs.size()  + "])");
		Long resultat = 0L;
		for (final Long idTaxa : recarrecs.keySet()) {
			resultat = resultat + recarrecs.get(idTaxa).size();
		}
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "<< calcularNumRecarrecs(resultat:" + resultat + ")");
		return resultat;
	}

	/**
	 * Càlcula el número d'interessos de la llista.
	 * @param interessos Mapa dels interessos, la clau és una PK de les taxes.
	 * @return nombre d'interessos.
	 */
	private Long calcularNumInteressos(final Map<Long, List<InteresTaxaPeriodeDTO>> interessos) {
		// Same summing as calcularNumRecarrecs, applied to the interest map; an empty map gives 0.
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError, ">> calcularNumInteressos(Map<Long, List<InteresTaxaPeriodeDTO>> interessos[" + interessos.size()  + "])");
		Long resultat = 0L;
		for (final Long idTaxa : interessos.keySet()) {
			resultat = resultat + interessos.get(idTaxa).size();
		}
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "<< calcularNumInteressos(resultat:" + resultat + ")");
		return resultat;
	}

	/**
	 * Comprova si el número d'errors és superior al màxim permès i, si és així, s'envia un correu d'advertiment.
	 */
	private void enviarEmailSiNumErrMaxim() {
		// The threshold check and any mail are left entirely to taxesBO.cercaTAXANumErrMaxim;
		// nothing here reads its result.
		this.taxesBO.cercaTAXANumErrMaxim();
	}

	/**
	 * Obté la llista de Id de les taxes segons el mapa de la llista proporcionada.
	 * @param llista PenalitzacionsTaxesWrapperDTO
	 * @return la llista de Id de les taxes.
	 */
	private List<Long> obtenirLlistaIdTaxa(final PenalitzacionsTaxesWrapperDTO llista) {
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError, ">> obtenirLlistaIdTaxa(PenalitzacionsTaxesWrapperDTO llistaInteressos:"
				+ llista.getInteressos().size() + "), llistaRecarrecs:" + llista.getRecarrecs().size() + ")");
		// Interest ids come first in key-set order, followed by surcharge ids not already present.
		// Example: interests {1, 2} and surcharges {2, 3} give [1, 2, 3]. Each membership test
		// scans the list built so far.
		final List<Long> resultat = new ArrayList<Long>(llista.getInteressos().keySet());
		for (final Long idTaxa : llista.getRecarrecs().keySet()) {
			if (!resultat.contains(idTaxa)) {
				resultat.add(idTaxa);
			}
		}
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "<< obtenirLlistaIdTaxa(resultat:" + resultat.size()  + ")");
		return resultat;
	}

	@Override
	public void desarCalculPenalitzacionsREC(final String idExpedient, final String idNotificacio, final String usuari)
			throws JusticiaBusinessException {
		// Penalty calculation for a single complaint file and notification is done in
		// expedientReclamacioBO, separately from the batch run above.
		this.expedientReclamacioBO.desarCalculPenalitzacionsREC(idExpedient, idNotificacio, usuari);
	}

	@Override
	public void modificarExpedientImportInteressos(final String idExpedient) throws JusticiaBusinessException {
		this.expedientReclamacioBO.modificarExpedientImportInteressos(idExpedient);
	}

	public void deleteTaxtbInteresTaxa(final TaxtbTaxa taxa, final Boolean indActiu) {
		this.taxesBO.deleteTaxtbInteresTaxa(taxa, indActiu);
	}

	public void modificarTaxaEsborrarPartInteressos(final Long idTaxa) {
		this.taxesBO.modificarTaxaEsborrarPartInteressos(idTaxa);
	}

	public void modificarTaxaRecalculPartInteressos(final Long idTaxa) {
		this.taxesBO.modificarTaxaRecalculPartInteressos(idTaxa);
	}

	public BigDecimal procesCalculInteressosEntreDates(final BigDecimal importBase,
			final Date dataInici, final Date dataFinal) {
		// Exposed as procesCalculInteressosEntreDates, but it forwards to
		// calcularInteressosEntreDates in taxesBO with the same three arguments.
		return this.taxesBO.calcularInteressosEntreDates(importBase, dataInici, dataFinal);
	}

	public Long crearDocumentSollicitud(final TaxtbExpedientReclamacio expedient, final String codiUsuari)
			throws JusticiaBusinessException {
		// Document creation for a loaded complaint file goes through tramitadorGenericBO.
		// crearDocSol below instead takes the file id and a synchronous-flag string and goes
		// through expedientReclamacioBO.
		return this.tramitadorGenericBO.crearDocumentSollicitud(expedient, codiUsuari);
	}

	@Override
	public Long crearDocSol(final String expedient, final String codiUsuari, final String esSincron)
			throws JusticiaBusinessException {
		return this.expedientReclamacioBO.crearDocSol(expedient, codiUsuari, esSincron);
	}

	public void lliurarTramesa(final TaxtbTramesaTg tramesa, final String codiUsuari, final List<String> listIdExpedient,
			final String procesSincron, final String tipusProces) {
		// procesDocsSollicitudPendents calls this with mode A and process type
		// ENVIAMENT_DOCS_PENDENTS.
		this.tramitadorGenericBO.lliurarTramesa(tramesa, codiUsuari, listIdExpedient, procesSincron, tipusProces);
		
	}

	public void lliurarTramesaTgManual(final long idTramesa, final String idExpedient, final String codiUsuari) throws JusticiaBusinessException {
		this.tramitadorGenericBO.lliurarTramesaTgManual(idTramesa, idExpedient, codiUsuari);
	}

	public TaxtbTramesaTg crearTramesa(final List<Long> documentsTramesaTG, final String codiUsuari)
			throws JusticiaBusinessException {
		// procesDocsSollicitudPendents calls this before lliurarTramesa, which needs the returned
		// shipment.
		return this.tramitadorGenericBO.crearTramesa(documentsTramesaTG, codiUsuari);
	}

	public long crearExpedientTg(final String idExpedient, final String codiUsuari)
			throws JusticiaBusinessException {
		return this.tramitadorGenericBO.crearExpedientTg(idExpedient, codiUsuari);
	}

	@Override
	public void modificarDadesExpedientTg(final String idExpedientReclamacio, final String idEstatDocSol, final String idEstatTramesa,
			final String expedientTg, final String dataLliurament, final String codiUsuari)
					throws ParseException {
		this.expedientReclamacioBO.modificarDadesExpedientTg(idExpedientReclamacio, idEstatDocSol, idEstatTramesa, expedientTg,
				dataLliurament, codiUsuari);
	}

	/**
	 * Sends pending request documents as one shipment when PARAM_TG_ACTIU is S, the sending mode
	 * is not S, and tramitadorGenericBO approves sending for the configured period in hours.
	 * Returns -1 if creating or delivering the shipment fails, and 0 otherwise.
	 */
	public int procesDocsSollicitudPendents() {
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError,
				"Inici del proces d'Enviar Trameses Asincron al Tramitador Generic (enviarDocsSollicitudPendents), data=" + new Date());
		int ret = 0;
		final String esActiu = this.parametresBO.obtenirPropietatString("PARAM_TG_ACTIU");
		if ((null != esActiu) && "S".equals(esActiu)) {
			final String proces = this.parametresBO.obtenirPropietatString("MODE_ENVIAMENT_TRAMESA_TG");
			// Només processarem la crida si el mode d'enviament no és S
			if ((null == proces) || !"S".equals(proces)) {
				// A fixed user string is passed as the acting user to both shipment calls.
				final String usuari = "ControlM";
				// The hours value is read as an int and boxed; cercaFerEnviament uses it to decide
				// whether this run sends anything.
				final Integer periodicitatHores = this.parametresBO.obtenirPropietatInt("PERIODICITAT_HORES_TRAMESA_TG");
				final Boolean ferEnviament = this.tramitadorGenericBO.cercaFerEnviament(periodicitatHores);
				if (ferEnviament) {
					final List<TaxtbDocSollicitudExpedTg> documentsTramesaTG = this.tramitadorGenericBO.obtenirLlistatDocumentsGOK();
					// A null or empty document list ends the run with 0 without creating a
					// shipment.
					if ((null != documentsTramesaTG) && !documentsTramesaTG.isEmpty()) {
						// Both lists follow the document order with one entry per document, so a
						// complaint file with two documents appears twice in the file list.
						final List<Long> llistaIdDocuments = this.getLlistaIdDocuments(documentsTramesaTG);
						final List<String> llistaIdExpedients = this.getLlistaIdExpedients(documentsTramesaTG);
						// Creation must come first because delivery needs the returned shipment.
						// An exception from either is logged and gives -1, while failures earlier
						// in the method are not caught and propagate.
						try {
							// -- Creació de la tramesa --
							final TaxtbTramesaTg tramesa = this.crearTramesa(llistaIdDocuments, usuari);
							// -- Lliurament de la tramesa al tramitador generic --
							this.lliurarTramesa(tramesa, usuari, llistaIdExpedients, "A", "ENVIAMENT_DOCS_PENDENTS");
						} catch (final Exception e) {
							LogUtil.error(this, new Object[] { "Error inesperat creant o lliurant la tramesa.", e });
							ret = -1;
						}
					}
				}
			}
		} else {
			TaxLogUtils.logCondicional(this, mostrarDebugComError,
					">>> Procés finalitzat per que el paràmetre TAXTBPROPIETATS.PARAM_TG_ACTIU no te valor S");
		}
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "[FI:" + ret + "]");
		return ret;
	}

	private List<String> getLlistaIdExpedients(final List<TaxtbDocSollicitudExpedTg> documentsTramesaTG) {
		// Maps each document to its complaint file id in input order. Null input gives an empty
		// list, and duplicates are kept.
		final List<String> resultat = new ArrayList<String>();
		if (null != documentsTramesaTG) {
			for (final TaxtbDocSollicitudExpedTg doc : documentsTramesaTG) {
				resultat.add(doc.getTaxtbExpedientReclamacio().getIdExpedient());
			}
		}
		return resultat;
	}

	private List<Long> getLlistaIdDocuments(final List<TaxtbDocSollicitudExpedTg> documentsTramesaTG) {
		// Maps each document to its id in input order; null input gives an empty list.
		final List<Long> resultat = new ArrayList<Long>();
		if (null != documentsTramesaTG) {
			for (final TaxtbDocSollicitudExpedTg doc : documentsTramesaTG) {
				resultat.add(doc.getIdDocSollicitud());
			}
		}
		return resultat;
	}

	/**
	 * Resends each undelivered shipment with the same fixed user when PARAM_TG_ACTIU is S. Always
	 * returns 0: an exception from one shipment is not caught, so it stops the loop and reaches
	 * the caller.
	 */
	public int procesReenviamentTramesesNoLliurades() {
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError,
				"Inici del proces de reenviament de trameses no lliurades al Tramitador Generic (procesReenviamentTramesesNoLliurades), data=" + new Date());
		int ret = 0;
		final String esActiu = this.parametresBO.obtenirPropietatString("PARAM_TG_ACTIU");
		if ((null != esActiu) && "S".equals(esActiu)) {
			final String usuari = "ControlM";
			final List<TaxtbTramesaTg> listTrameses = this.tramitadorGenericBO.obtenirTramesesTNL();
			for (final TaxtbTramesaTg tramesa : listTrameses) {
				this.tramitadorGenericBO.efectuarReenviamentTramesesNoLliurades(tramesa, usuari);
			}
		} else {
			TaxLogUtils.logCondicional(this, mostrarDebugComError,
					">>> Procés finalitzat per que el paràmetre TAXTBPROPIETATS.PARAM_TG_ACTIU no te valor S");
		}
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "[FI:" + ret + "]");
		return ret;
	}

	/**
	 * Checks the folder of each pending shipment when PARAM_TG_ACTIU is S and sets its state
	 * accordingly. Always returns 0, and exceptions reach the caller.
	 */
	public int procesRevisarEstatTrameses() {
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "Inici del proces de revisió de l'estat de les trameses al Tramitador Generic (procesRevisarEstatTrameses), data=" + new Date());
		int ret = 0;
		final String esActiu = this.parametresBO.obtenirPropietatString("PARAM_TG_ACTIU");
		if ((null != esActiu) && "S".equals(esActiu)) {
			// Outcomes per shipment: still in the base folder (empty suffix), it is left as is; in
			// /.done, its OK file is processed if non-empty; in /.fail, it becomes FAIL and its
			// complaint files ERR; found in neither, it becomes TNL. Every shipment's retry count
			// rises in each case.
			final List<TaxtbTramesaTg> listTrameses = this.tramitadorGenericBO.obtenirTramesesPEN();
			for (final TaxtbTramesaTg tramesa : listTrameses) {
				// comprovar que la tramesa ja no és a la carpeta /in
				if (!this.tramitadorGenericBO.cercaTramesaEnCarpeta(tramesa, "")) {
					// si és a la carpeta .done o .fail, processar la tramesa segons la carpeta
					if (this.tramitadorGenericBO.cercaTramesaEnCarpeta(tramesa, "/.done")) {
						// buscar el fitxer OK
						final File fitxerOk = this.tramitadorGenericBO.obtenirFitxerOk(tramesa.getNomFitxerTramesa());
						// processar el contingut del fitxer recuperat
						if (null != fitxerOk && fitxerOk.length() > 0L) {
							// A missing or zero-length OK file leaves the shipment state
							// unchanged, though its retry count still rises.
							this.tramitadorGenericBO.processarExpedientsEnFitxerOK(fitxerOk, tramesa);
						}
					} else if (this.tramitadorGenericBO.cercaTramesaEnCarpeta(tramesa, "/.fail")) {
						// The shipment state is set before its complaint files are marked ERR.
						this.tramitadorGenericBO.modificaEstatTramesa(tramesa, "FAIL");
						this.tramitadorGenericBO.modificaEstatExpedientsTramesa(tramesa, null, "ERR");
					} else {
						// posar la tramesa en TNL
						this.tramitadorGenericBO.modificaEstatTramesa(tramesa, "TNL");
					}
				} else {
					TaxLogUtils.logCondicional(this, mostrarDebugComError, ">>> Tramesa no processada. Està en la carpeta /in");
				}
				// en tots els casos incrementar els reintents de l'estat del processament
				this.tramitadorGenericBO.incrementaReintentsEstatTramesa(tramesa);
			}
		} else {
			TaxLogUtils.logCondicional(this, mostrarDebugComError,
					">>> Procés finalitzat per que el paràmetre TAXTBPROPIETATS.PARAM_TG_ACTIU no te valor S");
		}
		TaxLogUtils.logCondicional(this, mostrarDebugComError, "[FI:" + ret + "]");
		return ret;
	}

	public ProcedimentErrorDTO obtenirDetallProcedimentErroni(final Long idProcedimentError)
			throws JusticiaBusinessException {
		return this.consultaProcedimentsErrorBO.obtenirDetallProcedimentErroni(idProcedimentError);
	}

	public int efectuarConciliacioManual(final Long idTaxaBona, final Long idTaxaDolenta)
			throws JusticiaBusinessException {
		// Takes the good and bad tax ids in that order; swapping them would reconcile in the
		// opposite direction.
		return this.conciliacioManualBO.efectuarConciliacioManual(idTaxaBona, idTaxaDolenta);
	}

	private void log(final String missatge) {
		// Asks parametresBO for the debug switch on every call rather than keeping it in a field.
		final boolean mostrarDebugComError = this.parametresBO.consultarMostraDebugComError();
		TaxLogUtils.logCondicional(this, mostrarDebugComError, missatge);
	}

	public int procesTraLlistatProcediments(final String idTaxa) throws JusticiaBusinessException {
		// Loads the listing through obtenirTraLlistatProcediments and returns the size of its
		// procedure list. Both the listing and that list must be non-null.
		return this.obtenirTraLlistatProcediments(idTaxa).getProcedimentsDTO().size();
	}

	public TraLlistatProcedimentsDTO obtenirTraLlistatProcediments(final String idTaxa)
			throws JusticiaBusinessException {
		return this.taxesBO.obtenirTraLlistatProcediments(idTaxa);
	}

	public List<TaxtbIntervinent> obtenirLlistaIntervinentsByIdTaxa(final String idTaxa)
			throws JusticiaBusinessException {
		// The methods from here on edit a tax's participants, collaborators and the links between
		// them in taxesBO, each identified by the tax id as a string. Their int results are
		// returned as taxesBO gives them.
		return this.taxesBO.obtenirLlistaIntervinentsByIdTaxa(idTaxa);
	}

	public List<TaxtbProfessional> obtenirLlistaColaboradorsByIdTaxa(final String idTaxa, final String codiColegiat,
			final String codiIdioma) throws JusticiaBusinessException {
		return this.taxesBO.obtenirLlistaColaboradorsByIdTaxa(idTaxa, codiColegiat, codiIdioma);
	}

	public int eliminarColaboradors(final List<TaxtbProfessional> llistaColaboradorsEliminats, final String idTaxa)
			throws JusticiaBusinessException {
		return this.taxesBO.eliminarColaboradors(llistaColaboradorsEliminats, idTaxa);
	}

	public int modificarRaoSocialIntervinents(final List<TaxtbIntervinent> llistaIntervinentsModificats, final String idTaxa)
			throws JusticiaBusinessException {
		return this.taxesBO.modificarRaoSocialIntervinents(llistaIntervinentsModificats, idTaxa);
	}

	public int modificarNomColaboradors(final List<TaxtbProfessional> llistaColaboradorsModificats)
			throws JusticiaBusinessException {
		return this.taxesBO.modificarNomColaboradors(llistaColaboradorsModificats);
	}

	public boolean validarIntervinent(final TraIntervinentDTO intTracom) throws JusticiaBusinessException {
		return this.taxesBO.validarIntervinent(intTracom);
	}

	public int insertarIntervinentsNous(final List<TaxtbIntervinent> llistaIntervinentsNous, final String idTaxa)
			throws JusticiaBusinessException {
		return this.taxesBO.insertarIntervinentsNous(llistaIntervinentsNous, idTaxa);
	}

	public int eliminarRelacioIntervinents(final List<TaxtbIntervinent> llistaIntervinentsEliminats, final String idTaxa)
			throws JusticiaBusinessException {
		return this.taxesBO.eliminarRelacioIntervinents(llistaIntervinentsEliminats, idTaxa);
	}

	public int insertarColaboradorsNous(final List<TaxtbProfessional> llistaColaboradorsNous)
			throws JusticiaBusinessException {
		return this.taxesBO.insertarColaboradorsNous(llistaColaboradorsNous);
	}

	public List<TraRelacioInterColabDTO> obtenirLlistaRelacioInterColabByIdTaxa(final String idTaxa)
			throws JusticiaBusinessException {
		return this.taxesBO.obtenirLlistaRelacioInterColabByIdTaxa(idTaxa);
	}

	public int insertarRelacioInterColabNous(final List<TraRelacioInterColabDTO> llistaRelacioInterColabNous,
			final String idTaxa) throws JusticiaBusinessException {
		return this.taxesBO.insertarRelacioInterColabNous(llistaRelacioInterColabNous, idTaxa);
	}

	public int eliminarRelacioInterColab(final List<TraRelacioInterColabDTO> llistaRelacioInterColabEliminats,
			final String idTaxa) throws JusticiaBusinessException {
		return this.taxesBO.eliminarRelacioInterColab(llistaRelacioInterColabEliminats, idTaxa);
	}
}
