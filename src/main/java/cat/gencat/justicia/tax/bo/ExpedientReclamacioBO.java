/*
 * Contract for working with reclamation expedients and their notifications: expedients are
 * identified by String ids, and notifications mostly by Long ids. Many writes end with the same
 * four parameters, a professional id and the login, first name and surnames of the acting user,
 * while others take only a user code. Checked failures are declared as JusticiaBusinessException.
 * One update also declares ParseException, and one read overload declares JusticiaSystemException.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.dto.AdrecaComunicacioIntervinentDTO;
import cat.gencat.justicia.tax.dto.ConfiguracioExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.ExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.FitxerDTO;
import cat.gencat.justicia.tax.dto.GenerarExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.NotificacioReclamacioDTO;
import cat.gencat.justicia.tax.dto.NotificacioReportDTO;
import cat.gencat.justicia.tax.dto.ResultatCreacioExpedientDTO;
import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public interface ExpedientReclamacioBO {

	AdrecaComunicacioIntervinentDTO obtenirAdrecaComunicacio(Long idIntervinent);

	void modificarAdrecaComunicacio(AdrecaComunicacioIntervinentDTO dto) throws JusticiaBusinessException;

	GenerarExpedientReclamacioDTO obtenirGeneracioExpedientReclamacioDTO(ConfiguracioExpedientReclamacioDTO dto, String codiUsuari) throws JusticiaBusinessException;

	/**
	 * Besides the configuration DTO, it takes caller-supplied id lists, result string lists, a
	 * timestamp and two int counters. Ints are passed by value, so any change an implementation
	 * makes to cnt or cntExpedients is invisible to the caller, while the lists are shared
	 * references.
	 */
	ResultatCreacioExpedientDTO crearExpedient(Long idIntervIter, ConfiguracioExpedientReclamacioDTO dto, String codiUsuari, List<Long> taxesExp, List<Long> taxes, List<String> expedientsResultats, List<String> expedientsResultatsInterv, Date timestamp, int cnt, int cntExpedients, Long idUsuariProf, String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj) throws JusticiaBusinessException;

	boolean comprovarTaxesDiferentsAnys(ConfiguracioExpedientReclamacioDTO dto);

	ExpedientReclamacioDTO obtenirExpedient(String idExpedient);

	boolean existeixExpedient(String idExpedient);

	String obtenirDescEstatExpedient(String codiEstatExpedient, String codiIdioma);

	String obtenirDescTipusNotificacio(String codiTipusNotificacio, String codiIdioma);

	String obtenirDescEstatNotificacio(String codiEstatNotificacio, String codiIdioma);

	void eliminarExpedient(String idExpedient, Long idUsuariProf, String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj) throws JusticiaBusinessException;

	void desvincularTaxesDeExpedient(String idExpedient, List<Long> idsTaxa, Long idUsuariProf, String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj) throws JusticiaBusinessException;

	Long crearNotificacio(NotificacioReclamacioDTO dto, String codiUsuari, Long idUsuariProf, String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj) throws JusticiaBusinessException;

	void tancarExpedient(String idExpedient);

	NotificacioReclamacioDTO obtenirNotificacio(Long idNotificacio);

	NotificacioReclamacioDTO obtenirNovaNotificacio(String idExpedient) throws JusticiaBusinessException;

	void modificarNotificacio(NotificacioReclamacioDTO dto, String codiUsuari) throws JusticiaBusinessException;

	void eliminarNotificacio(Long idNotificacio, String codiUsuari, Long idUsuariProf, String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj) throws JusticiaBusinessException;

	void notSupportedEliminarNotificacionsExistents(Long idNotificacio) throws JusticiaBusinessException;

	void modificarEstatExpedient(String idExpedient, String idEstatExpedient) throws JusticiaBusinessException;

	/**
	 * This overload adds a boolean flag and declares JusticiaSystemException, which is unchecked,
	 * so callers are not forced to catch it.
	 */
	ExpedientReclamacioDTO obtenirExpedient(String idExpedient, boolean intPublic) throws JusticiaSystemException;

	/**
	 * Returns nothing and declares no checked exception, so it can only report an outcome through
	 * an unchecked exception.
	 */
	void comprovarTotesTaxesPagamentsConfirmats(String idExpedient);

	boolean comprovarExpedientTancat(String idExpedient);

	void modificarExpedientLiquidacioTaxa(String idExpedient) throws JusticiaBusinessException;

	/**
	 * The notification id is a String here, in modificarNotificacioDespresGenerarDocument and in
	 * desarCalculPenalitzacionsREC, while crearNotificacio returns a Long, so callers convert
	 * between the two.
	 */
	NotificacioReportDTO crearDocumentNotificacio(String idNotificacio, String idioma);

	void modificarNotificacioDespresGenerarDocument(String idNotificacio, String idDoc, Date dataCreacioDocument);

	/**
	 * Takes the notification id as a primitive long, so passing a null Long fails on unboxing
	 * before the call.
	 */
	String notSupportedDesaDoc(File tmpFile, long idNotificacio);

	FitxerDTO notSupportedObteDocNotificacio(String idDocumentum);

	FitxerDTO notSupportedObteDocumentTg(String idDocument);

	List<Long> obtenirIdsTaxaDelExpedient(String idExpedient);

	void desarCalculPenalitzacionsREC(String idExpedient, String idNotificacio, String usuari) throws JusticiaBusinessException;

	void modificarExpedientImportInteressos(String idExpedient) throws JusticiaBusinessException;

	/**
	 * esSincron is passed as a String rather than a boolean.
	 */
	Long crearDocSol(String expedient, String codiUsuari, String esSincron) throws JusticiaBusinessException;

	/**
	 * dataLliurament arrives as text, and this is the only declaration with ParseException among
	 * its checked exceptions, so callers must handle it apart from JusticiaBusinessException.
	 */
	void modificarDadesExpedientTg(String idExpedientReclamacio, String idEstatDocSol, String idEstatTramesa, String expedientTg, String dataLliurament, String codiUsuari) throws ParseException;
}
