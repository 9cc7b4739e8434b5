package cat.gencat.justicia.tax.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.dto.AdrecaComunicacioIntervinentDTO;
import cat.gencat.justicia.tax.dto.ComentariDTO;
import cat.gencat.justicia.tax.dto.ConfiguracioExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.ConsultaCobramentsDTO;
import cat.gencat.justicia.tax.dto.ConsultaJRRDTO;
import cat.gencat.justicia.tax.dto.ConsultaTaxesDTO;
import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.dto.EmpresaDTO;
import cat.gencat.justicia.tax.dto.ExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.FitxerDTO;
import cat.gencat.justicia.tax.dto.GenerarExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.InformeCobramentsDTO;
import cat.gencat.justicia.tax.dto.InformeIngressosDTO;
import cat.gencat.justicia.tax.dto.NotificacioReclamacioDTO;
import cat.gencat.justicia.tax.dto.NotificacioReportDTO;
import cat.gencat.justicia.tax.dto.PersonaDTO;
import cat.gencat.justicia.tax.dto.ProcedimentErrorDTO;
import cat.gencat.justicia.tax.dto.ResultatCreacioExpedientDTO;
import cat.gencat.justicia.tax.dto.ResultatInteraccioPICADTO;
import cat.gencat.justicia.tax.dto.SollicitudDTO;
import cat.gencat.justicia.tax.dto.TaxUsuariSessio;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.dto.TraIntervinentDTO;
import cat.gencat.justicia.tax.dto.TraLlistatProcedimentsDTO;
import cat.gencat.justicia.tax.dto.UsuariTAX;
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

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalObject;
import javax.servlet.http.HttpServletRequest;

/**
 * EJB Local de l'aplicació TAX.
 */
public interface TAXEJBLocal extends EJBLocalObject {
	
	public void ejbCreate() throws CreateException;

	/**
	 * Permet obtenir la versió de l'aplicació en ús.
	 *
	 * @return una <code>String</code> indicant la versió de l'aplicació
	 */
	public String getVersion();

	/**
	 * Obté l'usuari que realitza l'operació.
	 *
	 * @param usuari nom d'usuari que realitza l'operació
	 * @param contrasenya la contrasenya de l'usuari
	 * @param metode el mètode d'autenticació
	 * @return la fitxa de l'usuari indicat
	 * @throws JusticiaBusinessException en el cas que es produeixi algun
	 *     error en l'obtenció de l'usuari i/o perfil
	 */
	public UsuariTAX obtenirUsuariAutentica(String usuari,
											String contrasenya, String metode) throws JusticiaBusinessException;

	/**
	 * Permet obtenir les dades de l'usuari en sessió.
	 *
	 * @param usuari l'usuari autenticat
	 * @param idUnitat l'identificador de la unitat
	 * @param idAmbit l'àmbit
	 * @return la fitxa de l'usuari
	 * @throws JusticiaBusinessException en el cas que es produeixi algun error
	 */
	public UsuariTAX obtenirUsuariExtern(String usuari,
										 int idUnitat, short idAmbit) throws JusticiaBusinessException;

	/**
	 * Obtenció, si n'hi ha, de l'indicador de comportament de l'informe de
	 * pagaments.
	 *
	 * @return l'indicador de comportament de l'informe de pagaments
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirTipusComportamentInformePagament();

	/**
	 * Obtenció, si existeix, de l'indicador de visibilitat de l'informe de
	 * pagaments.
	 *
	 * @return un <code>Boolean</code> que indica si l'informe de pagaments
	 * 	és visible
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirVisibleInformePagaments();

	/**
	 * Obtenció, si existeix, de l'indicador de visibilitat del menú de
	 * l'informe autogenerat.
	 *
	 * @return un boolean indicant que s'ha de mostrar o no el menu
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirVisibleMenuInformeAutogenerat();

	/**
	 * Obtenció, si existeix, de l'indicador de visibilitat de la cerca de
	 * cobraments.
	 *
	 * @return l'indicador que marca si la cerca de cobraments és visible
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirVisibleCercaCobraments();

	/**
	 * Obtenció, si existeix, de l'indicador de la cerca de cobraments de JRR.
	 *
	 * @return l'indicador de la cerca de cobraments de JRR
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirIndicadorCercaCobramentsJRR();

	/**
	 * Obtenció, si existeix, de l'indicador de pendent de pagar de JRR.
	 *
	 * @return l'indicador de pendent de pagar de JRR
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirIndicadorPendentPagarJRR();

	/**
	 * Obtenció, si existeix, de l'indicador d'estat del CSV.
	 *
	 * @return l'indicador d'estat del CSV
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirEstatCSV();

	/**
	 * Obtenció, si existeix, de l'indicador d'estat de JRR.
	 *
	 * @return l'indicador d'estat de JRR
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirEstatJRR();

	/**
	 * Obtenció, si existeix, de l'indicador de la cerca avançada de JRR.
	 *
	 * @return l'indicador de la cerca avançada de JRR
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public Boolean obtenirIndicadorCercaAvançadaJRR();

	/**
	 * Obtenció, de la propietat passada per paràmtere, del seu valor com a cadena
	 * de caràcters.
	 *
	 * @param nomPropietat
	 *            el nom de la propietat a consultar
	 * @return el valor de la propietat com un objecte de tipus <code>String</code>
	 * @throws JusticiaSystemException
	 *             per problemes d'existència de propietat
	 */
	public String obtenirPropietatString(String nomPropietat);

	/**
	 * Obtenció, de la propietat passada per paràmtere, del seu valor com a
	 * enter.
	 *
	 * @param nomPropietat el nom de la propietat a consultar
	 * @return el valor de la propietat com a enter
	 * @throws JusticiaSystemException per problemes d’existència de
	 * 	propietat
	 */
	public int obtenirPropietatInt(String nomPropietat);

	/**
	 * Obtenció, de la propietat passada per paràmtere, del seu valor com a
	 * decimal.
	 *
	 * @param nomPropietat el nom de la propietat a consultar
	 * @return el valor de la propietat com a decimal
	 * @throws JusticiaSystemException per problemes d’existència de
	 * 	propietat
	 */
	public double obtenirPropietatDouble(String nomPropietat);

	/**
	 * Obtenció, de la propietat passada per paràmtere, del seu valor com a data.
	 *
	 * @param nomPropietat el nom de la propietat a consultar
	 * @return el valor de la propietat com un objecte de tipus
	 * 	<code>Date</code>
	 * @throws JusticiaSystemException per problemes d’existència de
	 * 	propietat
	 */
	public Date obtenirPropietatDate(String nomPropietat);

	/**
	 * Obtenció, de la propietat passada per paràmtere, del seu valor com a
	 * cadena de caràcters.
	 *
	 * @param idPropietat
	 *            el nom de la propietat a consultar
	 * @return el valor de la propietat com un objecte de tipus
	 *         <code>String</code>
	 * @throws JusticiaSystemException
	 *             per problemes d'existència de propietat
	 */
	public String obtenirImportPerIdPropietat(String idPropietat);

	/**
	 * Obtenció, de la propietat corresponent a per defecte per la segona
	 * instància, del seu valor com a decimal.
	 *
	 * @return el valor de la propietat com a decimal
	 * @throws JusticiaSystemException per problemes d'existència de
	 * 	propietat
	 */
	public double obtenirImportDefecte2aInstancia();

	/**
	 * Obtè el nombre màxim de taxes que poden estar enllaçades a un expedient.
	 *
	 * @return un valor enter representant el nombre màxim de taxes que poden
	 *         estar enllaçades a un expedient
	 * @throws JusticiaSystemException
	 *             si no existeix la propietat corresponent
	 */
	public int obtenirMaxTaxesPerExpedient();

	/**
	 * Obtè el nombre màxim d'expedients en el qual pot estar inscrit un
	 * intervinent.
	 *
	 * @return un valor enter representant el nombre màxim d'expedients en el
	 *         qual pot estar inscrit un intervinent
	 * @throws JusticiaSystemException
	 *             si no existeix la propietat corresponent
	 */
	public int obtenirMaxExpedientsPerIntervinent();

	/**
	 * Obtè el nombre màxim de registres que es poden demanar a una select
	 *
	 * @return un valor enter representant el nombre màxim de registres que es poden
	 *         demanar a una select
	 * @throws JusticiaSystemException
	 *             si no existeix la propietat corresponent
	 */
	public int obtenirMaxRegistresSelect();


	/**
	 * Obtè el nombre de taxes per defecte que poden estar enllaçades a un
	 * expedient.
	 *
	 * @return un valor enter representant el nombre de taxes per defecte per
	 * 	expedient
	 * @throws JusticiaSystemException si no existeix la propietat
	 * 	corresponent
	 */
	public int obtenirNumTaxesPerExpedientDefault();

	/**
	 * Obtè el nombre d'expedients per defecte que poden ser associats a un
	 * intervinent.
	 *
	 * @return un valor enter representant el nombre d'expedients per defecte
	 * 	per intervinent
	 * @throws JusticiaSystemException si no existeix la propietat
	 * 	corresponent
	 */
	public int obtenirNumExpedientsPerIntervinentDefault();

	/**
	 * Obté els valors de la combo dels òrgans judicials.
	 *
	 * @return llista amb el text mostrat a la combo i el valor associat a ell.
	 */
	public List obtenirComboOrganJudicial(String tipusTaxa, String codiIdioma);

	/**
	 * Obté els valors de la combo dels òrgans judicials filtrada.
	 *
	 * @return llista amb el text mostrat a la combo i el valor associat a ell.
	 */
	public List obtenirComboOrganJudicialFiltrado(String predicat);

	/**
	 * Obté els valors de la combo dels òrgans judicials filtrada per partit
	 * judicial.
	 *
	 * @return llista amb el text mostrat a la combo i el valor associat a ell.
	 */
	public List obtenirComboOrganJudicialFiltrePartJud(String predicat);
	
	/**
	 * Obté els valors de la combo dels tipus procediment filtrada.
	 *
	 * @param filtre Filtre aplicat
	 * @return llista amb el text mostrat a la combo i el valor associat a ell.
	 */
	public List obtenirComboTipusProcedimentFiltrado(String filtre);

	/**
	 * Obté els valors de la combo dels tipus procediment filtrada pel tipus
	 * de taxa.
	 *
	 * @param organ l'òrgan judicial
	 * @param any l'any del procediment
	 * @param numProc el número de procediment
	 * @return llista amb el text mostrat a la combo i el valor associat a ell.
	 */
	public List obtenirComboTipusProcedimentFiltradoTaxa(String organ, String any, String numProc);

	/**
	 * Obté els valors de la combo dels tipus procediment filtrada per a la
	 * cerca avançada.
	 *
	 * @param organ l'òrgan judicial
	 * @return llista amb el text mostrat a la combo i el valor associat a ell.
	 */
	public List obtenirComboTipusProcedimentFiltradoTaxaCercaAvancada(String organ);

	/**
	 * Cerca la llista de taxes a partir dels codis donats.
	 *
	 * @param codis array de codis o criteris de cerca
	 * @return la llista de taxes trobades
	 */
	public List cercaLlistaTaxes(String[] codis);

	/**
	 * Obté la descripció d'un estat d'un expedient a partir del seu codi.
	 *
	 * @param codi el codi de l'estat, el seu codi <code>String</code>
	 * @param idioma l'idioma de la descripció
	 * @return la descripció associada a un codi d'estat d'expedient
	 */
	public String obtenirDescEstatExpedient(String codi, String idioma);

	/**
	 * Obté la descripció d'un estat a partir del seu codi.
	 *
	 * @param codi el codi de l'estat, en format de <code>String</code>
	 * @param idioma l'idioma de la descripció
	 * @return la descripció associada a un codi d'estat
	 */
	public String obtenirDescEstat(String codi, String idioma);

	/**
	 * Permet obtenir la descripció d'un tipus de notificació donat un codi.
	 *
	 * @param codi el codi del tipus de notificació
	 * @param idioma l'idioma de l'usuari que consulta el desciptor
	 * @return la descripció del tipus de notificació
	 */
	public String obtenirDescTipusNotificacio(String codi, String idioma);

	/**
	 * Permet obtenir la descripció del document d'identificació donat un
	 * identificador.
	 *
	 * @param id l'identificador del tipus de document d'identificació
	 * @param idioma l'idioma de l'usuari que consulta el desciptor
	 * @return la descripció del tipus de document d'identificació (i.e.
	 * 	DNI)
	 */
	public String obtenirDescTipusDocIdentPerId(String id, String idioma);

	/**
	 * Permet obtenir la descripció del tipus de persona donat un
	 * identificador.
	 *
	 * @param id l'identificador del tipus de persona
	 * @param idioma l'idioma de l'usuari que consulta el desciptor
	 * @return la descripció de la persona (i.e. física)
	 */
	public String obtenirDescTipusPersonaPerId(String id, String idioma);

	/**
	 * Permet obtenir la descripció de l'òrgan judicial donat el seu identificador.
	 *
	 * @param id l'identificador de l'òrgan judicial
	 * @param idioma l'idioma de l'usuari que consulta el desciptor
	 * @return la descripció de l'òrgan judicial
	 */
	public String obtenirDescOrganJudicialPerPk(Integer id, String idioma);

	/**
	 * Obté la descripció d'un estat de notificacions a partir del seu codi.
	 *
	 * @param codi el codi de l'estat de notificacions, en format de
	 * 	<code>String</code>
	 * @param idioma l'idioma de la descripció
	 * @return la descripció associada a un codi d'estat de notificacions
	 */
	public String obtenirDescEstatNotificacio(String codi, String idioma);

	/**
	 * Obté la descripció d'un tipus de procediment.
	 *
	 * @param codi el codi del tipus de procediment
	 * @param idioma idioma de l'usuari
	 * @return la descripció associada a un codi de tipus de procediment
	 */
	public String obtenirDescProcedimentPerPk(String codi, String idioma);

	/**
	 * Permet recuperar una notificació donat el seu identificador.
	 *
	 * @param idNotificacio l'identificador de la notificació a recuperar
	 * @return el <code>NotificacioReclamacioDTO</code> corresponent
	 */
	public NotificacioReclamacioDTO obtenirNotificacio(Long idNotificacio);

	/**
	 * Obté una nova notificació per a l'expedient donat.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @return la nova notificació
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public NotificacioReclamacioDTO obtenirNovaNotificacio(String idExpedient)
			throws JusticiaBusinessException;

	/**
	 * Permet crear una notificació.
	 *
	 * @param notificacio les dades de la notificació
	 * @param codiUsuari el codi de l'usuari
	 * @param idUsuariProf el professional que fa l'acció
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 * @return l'identificador de la notificació creada
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public Long crearNotificacio(NotificacioReclamacioDTO notificacio, String codiUsuari,
								 Long idUsuariProf, String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj)
			throws JusticiaBusinessException;

	/**
	 * Permet obtenir el document associat a la notificació.
	 *
	 * @param idDocument l'identificador del document associat a una notificacio
	 * @return el <code>FitxerDTO</code> corresponent
	 */
	public FitxerDTO notSupportedObteDocNotificacio(String idDocument);

	/**
	 * Permet obtenir un document de TG.
	 *
	 * @param idDocument l'identificador del document a TG
	 * @return el <code>FitxerDTO</code> corresponent
	 */
	public FitxerDTO notSupportedObteDocumentTg(String idDocument);

	/**
	 * Elimina les notificacions existents de l'expedient donat.
	 *
	 * @param idNotificacio l'identificador de la notificació
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public void notSupportedEliminarNotificacionsExistents(Long idNotificacio)
			throws JusticiaBusinessException;

	/**
	 * Desa el document donat.
	 *
	 * @param fitxer el fitxer que conté el document a desar
	 * @param idNotificacio l'identificador de la notificació
	 * @return el resultat de l'operació
	 */
	public String notSupportedDesaDoc(File fitxer, long idNotificacio);

	/**
	 * Obté un intervinent a partir del seu identificador.
	 *
	 * @param id l'identificador de l'intervinent
	 * @return l'intervinent corresponent
	 */
	public TaxtbIntervinent obtenirIntervinentPerId(Long id);

	/**
	 * Obté el llistat d'intervinents associats a una taxa.
	 *
	 * @param idTaxa ID de la taxa associada
	 * @return el llistat d'intervinents de la taxa
	 */
	public List obtenirLlistaIntervinentsByIdTaxa (String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Obté el llistat de relacions entre intervinents i colaboradors associats a una taxa.
	 *
	 * @param idTaxa ID de la taxa associada
	 * @return el llistat de relacions entre intervinents i colaboradors
	 */
	public List obtenirLlistaRelacioInterColabByIdTaxa (String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Obté el llistat de colaboradors associats a una taxa.
	 *
	 * @param idTaxa ID de la taxa associada
	 * @param codiColegiat el número de col·legiat
	 * @param codiIdioma el codi de l'idioma
	 * @return el llistat de colaboradors de la taxa
	 */
	public List obtenirLlistaColaboradorsByIdTaxa (String idTaxa, String codiColegiat, String codiIdioma)
			throws JusticiaBusinessException;

	/**
	 * Realitza la eliminació de la relació dels intervinents associats a una taxa.
	 *
	 * @param llistaIntervinentsEliminats
	 *            llistat de intervinents associats a una taxa
	 * @param idTaxa l'identificador de la taxa
	 * @return int informació del procés realitzat
	 */
	public int eliminarRelacioIntervinents(List llistaIntervinentsEliminats, String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Insereix els intervinents nous associats a una taxa.
	 *
	 * @param llistaIntervinentsNous
	 *            llistat de intervinents associats a una taxa
	 * @param idTaxa l'identificador de la taxa
	 * @return int informació del procés realitzat
	 */
	public int insertarIntervinentsNous(List llistaIntervinentsNous, String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Insereix els colaboradors nous associats a una taxa.
	 *
	 * @param llistaColaboradorsNous
	 *            llistat de colaboradors associats a una taxa
	 * @return int informació del procés realitzat
	 */
	public int insertarColaboradorsNous(List llistaColaboradorsNous)
			throws JusticiaBusinessException;

	/**
	 * Realitza la eliminació de l'identificador de colaborador associat a una taxa.
	 *
	 * @param llistaColaboradorsEliminats
	 *            llistat de colaboradors associats a una taxa
	 * @param idTaxa l'identificador de la taxa
	 * @return int informació del procés realitzat
	 */
	public int eliminarColaboradors(List llistaColaboradorsEliminats, String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Realitza la eliminació de l'identificador intervinent-colaborador associat a una taxa.
	 *
	 * @param llistaRelacioInterColabEliminats
	 *            llistat de relacions entre intervinents i colaboradors associats a una taxa
	 * @param idTaxa l'identificador de la taxa
	 * @return int informació del procés realitzat
	 */
	public int eliminarRelacioInterColab(List llistaRelacioInterColabEliminats, String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Modifica el nom dels colaboradors donats.
	 *
	 * @param llistaColaboradorsModificats llistat de colaboradors associats a una taxa
	 * @return int informació del procés realitzat
	 */
	public int modificarNomColaboradors(List llistaColaboradorsModificats)
			throws JusticiaBusinessException;

	/**
	 * Modifica la raó social dels intervinents donats.
	 *
	 * @param llistaIntervinentsModificats llistat d'intervinents associats a una taxa
	 * @param idTaxa l'identificador de la taxa
	 * @return int informació del procés realitzat
	 */
	public int modificarRaoSocialIntervinents(List llistaIntervinentsModificats, String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Insereix les noves relacions entre intervinent i colaborador.
	 *
	 * @param llistaRelacioInterColabNous
	 *            llistat de relacions entre intervinents i colaboradors associats a una taxa
	 * @param idTaxa l'identificador de la taxa
	 * @return int informació del procés realitzat
	 */
	public int insertarRelacioInterColabNous(List llistaRelacioInterColabNous, String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Valida les dades d'un intervinent.
	 *
	 * @param intervinent l'intervinent a validar
	 * @return <code>true</code>, si l'intervinent és vàlid; <code>false</code>,
	 * 	en cas contrari
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public boolean validarIntervinent(TraIntervinentDTO intervinent)
			throws JusticiaBusinessException;

	/**
	 * Cerca els grups que compleixen els criteris donats.
	 *
	 * @param criteris els criteris de la cerca
	 * @return el llistat de grups trobats
	 */
	public List cercaGrupsAmbCriteris (List criteris)
			throws JusticiaBusinessException;

	/**
	 * Consulta la propietat que indica si s'ha de mostrar o no
	 * el missatge de debug confeccionat.
	 * @return boolean que indica si s'ha de mostrar o no el missatge de debug confeccionat
	 */
	public boolean consultarMostraDebugComError();

	/**
	 * Comprova si la data del sistema ja ha arribat a la data de la nova ordre.
	 * @return 	<code>true</code>, si la data del sistema ja ha arribat a la data de la nova ordre.
	 * 			<code>false</code>, en cas contrari.
	 */
	public boolean comprovarAvuiIsDataNovaOrdre();

	/**
	 * Comprova si existeix una taxa pel número, codi d'òrgan, any de
	 * procediment i tipus de taxa.
	 * @return boolean
	 */
	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(String numProcediment, int codiOrganProcediment, String anyProcediment,String idTipusTaxa);

	/**
	 * Comprova si existeix una taxa pel número, codi d'òrgan, any de
	 * procediment i tipus de taxa.
	 * @return boolean
	 */
	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(String numProcediment, int codiOrganProcediment, String anyProcediment);

	/**
	 * Permet obtenir la taxa donat el seu identificador
	 *
	 * @param idTaxa identificador de la taxa
	 * @return la taxa corresponent o <code>null</code>, en el cas que no trobi la taxa associada
	 */
	public TaxtbTaxa obtenirTaxa(Long idTaxa);

	/**
	 * Consulta el professional a partir dels criteris donats.
	 *
	 * @param usuario les dades de l'usuari
	 * @param pagamentPublic indica si és un pagament públic
	 * @return el professional trobat
	 */
	public TaxtbProfessional consultarProfessional(String[] usuario, boolean pagamentPublic) ;

	/**
	 * Cerca la llista de poblacions.
	 *
	 * @param provincia el codi de la província
	 * @param codiIdioma el codi de l'idioma
	 * @return la llista de poblacions
	 */
	public List cercaLlistaPoblacions(String provincia, String codiIdioma);


	/**
	 * Comprova si l'expedient donat està tancat.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @return <code>true</code>, si l'expedient està tancat; <code>false</code>, en cas contrari
	 */
	public boolean comprovarExpedientTancat(String idExpedient);

	/**
	 * Comprova si la taxa de primera instància de l'expedient no és visible.
	 * @param dataPresentacioDemandaStr data de presentació de la demanda
	 * @return <code>true</code>, si la taxa no és visible;
	 * <code>false</code>, en cas contrari
	 */
	public boolean comprovarTaxaNoVisiblePrimeraInstancia(String dataPresentacioDemandaStr);

	/**
	 * Comprova si la taxa de segona instància de l'expedient no és visible.
	 * @param dataAltaRegistreStr data d'alta del registre
	 * @return <code>true</code>, si la taxa no és visible;
	 * <code>false</code>, en cas contrari
	 */
	public boolean comprovarTaxaNoVisibleSegonaInstancia(String dataAltaRegistreStr);

	/**
	 * Valida el NIG donat.
	 * @param nig String codi de l'expedient
	 * @return <code>true</code>, si el NIG és vàlid;
	 * <code>false</code>, en cas contrari
	 */
	public boolean validarNIG(String nig);

	/**
	 * Comprova si les taxes de l'expedient són d'anys diferents.
	 * @param exp ConfiguracioExpedientReclamacioDTO, l'expedient que es vol crear
	 * @return <code>true</code>, si les taxes són d'anys diferents;
	 * <code>false</code>, en cas contrari
	 */
	public boolean comprovarTaxesDiferentsAnys(ConfiguracioExpedientReclamacioDTO exp);

	/**
	 * Obté les dades per generar l'expedient de reclamació.
	 *
	 * @param configuracio la configuració de l'expedient
	 * @param usuari el nom d'usuari que fa l'acció
	 * @return les dades de generació de l'expedient de reclamació
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public GenerarExpedientReclamacioDTO obtenirGeneracioExpedientReclamacioDTO(
			ConfiguracioExpedientReclamacioDTO configuracio, String usuari)
			throws JusticiaBusinessException;

	/**
	 * Crea un expedient de reclamació.
	 *
	 * @param idIntervIter l'intervinent de l'expedient
	 * @param configuracio la configuració de l'expedient
	 * @param codiUsuari el codi de l'usuari
	 * @param taxesExp les taxes de l'expedient
	 * @param taxes totes les taxes de la generació
	 * @param expedientsResultats hi afegeix l'expedient creat
	 * @param expedientsResultatsInterv hi afegeix l'intervinent
	 * @param timestamp data de creació
	 * @param cnt comptador de la generació
	 * @param cntExpedients comptador d'expedients
	 * @param idUsuariProf el professional que fa l'acció
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 * @return el resultat de la creació de l'expedient
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public ResultatCreacioExpedientDTO crearExpedient(Long idIntervIter,
													  ConfiguracioExpedientReclamacioDTO configuracio, String codiUsuari,
													  List taxesExp, List taxes,
													  List expedientsResultats, List expedientsResultatsInterv, Date timestamp,
													  int cnt, int cntExpedients, Long idUsuariProf, String loginUsuariSraj,
													  String nomUsuariSraj, String cognomsUsuariSraj) throws JusticiaBusinessException;

	/**
	 * Crea l'expedient a TG.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @param usuari el nom d'usuari que fa l'acció
	 * @return l'identificador de l'expedient creat
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public long crearExpedientTg(String idExpedient, String usuari)
			throws JusticiaBusinessException;

	/**
	 * Obté un expedient de reclamació.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @param intPublic indica si és una consulta pública
	 * @return l'expedient de reclamació
	 * @throws JusticiaSystemException en cas d'error
	 */
	public ExpedientReclamacioDTO obtenirExpedient(String idExpedient, boolean intPublic)
			throws JusticiaSystemException;

	/**
	 * Obté un expedient de reclamació.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @return l'expedient de reclamació
	 */
	public ExpedientReclamacioDTO obtenirExpedient(String idExpedient);

	/**
	 * Comprova si hi ha expedients mixtes segons els paràmetres donats.
	 *
	 * @param parametres els paràmetres de la consulta
	 * @return <code>true</code>, si hi ha expedients mixtes; <code>false</code>,
	 * 	en cas contrari
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public boolean obtenirExpedientsMixtes(Map parametres)
			throws JusticiaBusinessException;

  	/**
	 * Obté els ID-taxa de l'expedient amb número de referència <code>idExpedient</code>.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @return una llista d'ID-taxa de les taxes associades a l'expedient donat
	 */
	public List obtenirIdsTaxaDelExpedient(String idExpedient);

	/**
	 * Dades d'una taxa en concret.
	 *
	 * @param idTaxa ID de la taxa associada
	 * @param codiIdioma el codi de l'idioma
	 * @return les dades de la taxa
	 */
	public DetallTaxaDTO obtenirDadesComprovant (long idTaxa, String codiIdioma);

	/**
	 * Dades d'una taxa en concret de l'històric.
	 *
	 * @param idTaxa ID de la taxa associada
	 * @param codiIdioma el codi de l'idioma
	 * @return les dades de la taxa
	 */
	public DetallTaxaDTO obtenirDadesComprovantHist (long idTaxa, String codiIdioma);

	/**
	 * Obté el detall d'una taxa.
	 *
	 * @param idTaxa ID de la taxa que es vol
	 * @return el detall de la taxa
	 */
	public DetallTaxaDTO obtenirDetallTaxa (long idTaxa, String numCollegiat, String idioma);

	/**
	 * Obté el detall i els comentaris d'una taxa.
	 *
	 * @param idTaxa ID de la taxa que es vol
	 * @return el detall i els comentaris de la taxa
	 */
	public SollicitudDTO obtenirDetallTaxaComentaris (long idTaxa, String codiIdioma);

	/**
	 * Obté el llistat dels representants d'una taxa.
	 *
	 * @param idTaxa ID de la taxa que es vol
	 * @return el llistat dels representants de la taxa
	 */
	public List obtenirRepresentantsTaxa (long idTaxa, String numCollegiat, String idioma);

	/**
	 * Obté el llistat dels subjectes passius d'una taxa.
	 *
	 * @param idTaxa ID de la taxa que es vol
	 * @return el llistat dels subjectes passius de la taxa
	 */
	public List obtenirSubjectesPassiusTaxa (long idTaxa, String numCollegiat, String idioma);

	/**
	 * Genera el resum de cobraments entre dues dates.
	 *
	 * @param dataInici data des de la que agafar els pagaments
	 * @param dataFi data fins a la que agafar els pagaments
	 * @return l'informe de cobraments
	 */
	public InformeCobramentsDTO generarResumCobraments (Date dataInici, Date dataFi)
			throws JusticiaBusinessException;

	/**
	 * Genera el resum de cobraments de la cerca donada.
	 *
	 * @param cerca la cerca efectuada
	 * @param fitxer el fitxer a generar
	 * @param codiIdioma el codi de l'idioma
	 * @param nomReport el nom de l'informe
	 * @param listFitxers la llista de fitxers generats
	 * @throws JusticiaBusinessException en cas d'error
	 * @throws IOException per un problema d'accés a fitxers
	 */
	public void generarResumCobramentsQ57(ConsultaCobramentsDTO cerca,
										  TaxtbFitxerPagamentEnCurs fitxer, String codiIdioma,
										  String nomReport, List listFitxers) throws JusticiaBusinessException,
			IOException;

	/**
	 * Genera el resum d'ingressos entre dues dates.
	 *
	 * @param dataInici data des de la que agafar els pagaments
	 * @param dataFi data fins a la que agafar els pagaments
	 * @return l'informe d'ingressos
	 */
	public InformeIngressosDTO generarResumIngressos (Date dataInici, Date dataFi)
			throws JusticiaBusinessException;

    /**
     * Comprova si el registre de gestió de taxes existeix.
     *
     * @param idExpedient l'identificador de l'expedient
     * @return <code>true</code>, si el registre existeix; <code>false</code>,
     * en cas contrari
     */
	public boolean existeixExpedient (String idExpedient);

	/**
	 * Insereix el registre d'un informe en curs.
	 *
	 * @param codiUsuari el codi de l'usuari
	 * @param dataSistema la data del sistema
	 * @param cerca els criteris de la consulta
	 * @return el registre creat
	 * @throws ParseException error de parseig en el format de data
	 */
	public TaxtbFitxerPagamentEnCurs insertaRegistreInforme(String codiUsuari,
															Date dataSistema, ConsultaJRRDTO cerca)
			throws ParseException;

	/**
	 * Efectua l'informe de JRR.
	 *
	 * @param usuari nom d'usuari amb el que s'està connectat a l'aplicatiu
	 * @param tbFitxer el registre del fitxer en curs
	 * @param cerca els criteris de la consulta
	 * @param idioma l'idioma
	 * @param data la data de l'informe
	 * @return el registre del fitxer
	 */
	public TaxtbFitxerPagamentEnCurs notSupportedEfectuarInformeJRR(String usuari,
								   TaxtbFitxerPagamentEnCurs tbFitxer, ConsultaJRRDTO cerca, String idioma,
								   Date data) throws JusticiaBusinessException, IOException;


	/**
	 * Modifica el registre de l'informe donat.
	 *
	 * @param fitxer el registre a modificar
	 */
	public void modificarRegistreInforme(TaxtbFitxerPagamentEnCurs fitxer);

	/**
	 * Obté la traçabilitat d'una taxa per a un estat.
	 *
	 * @param idTaxa el número de registre que s'ha de cercar.
	 * @param estat l'estat a cercar.
	 * @return la traçabilitat de la taxa en aquest estat.
	 */
	public TaxtbTracabilitatTaxa obtenirTracabilitatPerEstat (long idTaxa, String estat);

	/**
	 * Obté els identificadors dels fitxers a processar.
	 *
	 * @return la llista d'identificadors dels fitxers a processar
	 */
	public List obtenirIdsFitxersAProcessar();

	/**
	 * Obté una quota donada una taxa.
	 *
	 * @param idOrganJudicial l'òrgan judicial
	 * @param idInstancia la instància
	 * @param indMonitori indicador de monitori (S/N)
	 * @return objecte quota
	 */
	public TaxtbImportTaxa obtenirQuotaIdTaxa (int idOrganJudicial, String idInstancia, String indMonitori);

	/**
	 * Obté la data estimada d'arribada de la demanda a partir de la data de
	 * presentació.
	 *
	 * @param data data de presentació de la demanda
	 * @return la data estimada d'arribada de la demanda
	 */
	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataPresentacioDemanda (Date data);

	/**
	 * Obté la data estimada d'arribada de la demanda a partir de la data de
	 * recuperació del procediment.
	 *
	 * @param data data de recuperació del procediment
	 * @return la data estimada d'arribada de la demanda
	 */
	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataRecuperacioProcediment(Date data);

	/**
	 * Realitza la generació del CSV d'un estat determinat de taxes.
	 *
	 * @param cerca la cerca del qual s'ha de calcular els camps a exportar.
	 * @param numCollegiat el número de col·legiat, o null
	 * @param codiIdioma el codi de l'idioma
	 * @return StringBuffer amb el llistat de les taxes a exportar
	 */
	public StringBuffer efectuarConsultasCVS(ConsultaTaxesDTO cerca, String numCollegiat, String codiIdioma);

	/**
	 * Genera el resum de pagaments de la cerca donada.
	 *
	 * @param cerca la cerca efectuada
	 * @param fitxer el fitxer a generar
	 * @param codiIdioma el codi de l'idioma
	 * @param nomReport el nom de l'informe
	 * @param listFitxers la llista de fitxers generats
	 */
	public void generarResumPagaments(ConsultaTaxesDTO cerca,
									  TaxtbFitxerPagamentEnCurs fitxer, String codiIdioma, String nomReport,
									  List listFitxers) throws JusticiaBusinessException, IOException;

	/**
	 * Obté el llistat de procediments d'un expedient.
	 *
	 * @param idTaxa
	 *            identificador de l'expedient
	 */
	public TraLlistatProcedimentsDTO obtenirTraLlistatProcediments (String idTaxa)
			throws JusticiaBusinessException;

	/**
	 * Permet la modificació d'una taxa persistida a taula TAXTB_TAXA.
	 *
	 * @param taxa la taxa que s'ha de modificar
	 * @param exemptIAE indicador d'exempció d'IAE
	 * @param assistenciaGratuita indicador d'assistència jurídica gratuïta
	 * @param checkBoxImpostSocietats indicador d'impost de societats
	 * @param codiColegiat el número de col·legiat
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 * @param collegiAJG el col·legi de l'AJG
	 * @param numeroAJG el número d'AJG
	 * @param anyAJG l'any de l'AJG
	 * @param dades dades de la taxa
	 * @param histLiquidacio dades a persistir a l'hist de la liquidació
	 * @param histLiquidacioInterv dades a persistir a l'hist de la liquidació dels intervinents
	 * @param listHistLiquidacioIntervs més intervinents a l'hist de la liquidació
	 * @param estatModificat estat al que ha de passar el conjunt de taxes de l'expedient
	 * @return el resultat de la modificació
	 */
	public String modificarTaxaExempta(TaxtbTaxa taxa, boolean exemptIAE,
									   boolean assistenciaGratuita, boolean checkBoxImpostSocietats, String codiColegiat, String loginUsuariSraj,
									   String nomUsuariSraj, String cognomsUsuariSraj, String collegiAJG,
									   String numeroAJG, String anyAJG, TaxaDTO dades,
									   TaxtbHistLiquidacio histLiquidacio,
									   TaxtbHistLiquidacioInterv histLiquidacioInterv,
									   List listHistLiquidacioIntervs, TaxtbEstatTaxa estatModificat);

	/**
	 * Permet la modificació d'una taxa persistida a taula TAXTB_TAXA.
	 *
	 * @param idTaxa l'identificador de la taxa que s'ha de modificar
	 * @param exemptIAE indicador d'exempció d'IAE
	 * @param assistenciaGratuita indicador d'assistència jurídica gratuïta
	 * @param checkBoxImpostSocietats indicador d'impost de societats
	 * @param codiColegiat el número de col·legiat
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 * @param collegiAJG el col·legi de l'AJG
	 * @param numeroAJG el número d'AJG
	 * @param anyAJG l'any de l'AJG
	 * @param dades dades de la taxa
	 * @param histLiquidacio dades a persistir a l'hist de la liquidació
	 * @param histLiquidacioInterv dades a persistir a l'hist de la liquidació dels intervinents
	 * @param listHistLiquidacioIntervs més intervinents a l'hist de la liquidació
	 * @param estatModificat estat al que ha de passar el conjunt de taxes de l'expedient
	 * @return el resultat de la modificació
	 */
	public String modificarTaxaExempta(long idTaxa,
									   boolean exemptIAE, boolean assistenciaGratuita, boolean checkBoxImpostSocietats, String codiColegiat,
									   String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj, String collegiAJG,
									   String numeroAJG, String anyAJG, TaxaDTO dades,
									   TaxtbHistLiquidacio histLiquidacio,
									   TaxtbHistLiquidacioInterv histLiquidacioInterv,
									   List listHistLiquidacioIntervs, TaxtbEstatTaxa estatModificat);


	/**
	 * Permet verificar la existència d'una taxa donat el seu número de referència.
	 * @param nig número d'expedient o NIG de l'aplicació de tramitació.
	 * @return <code>true</code>, si existeix la taxa; <code>false</code>, en cas contrari
	 */
	public boolean obtenirExistenciaTaxaPerNig(String nig);

	/**
	 * Permet obtenir la taxa donat el seu identificador
	 *
	 * @param idTaxa identificador de la taxa
	 * @return la taxa corresponent o <code>null</code>, en el cas que no trobi la taxa associada
	 */
	public TaxtbTaxa obtenirTaxaPerId(long idTaxa);

	/**
	 * Obté les vinculacions de la taxa amb el NIG.
	 *
	 * @param taxa la taxa a consultar
	 */
	public void obtenirVinculacionsNIG(TaxtbTaxa taxa);

	/**
	 * Tracta el llistat de fitxers en el directori de càrrega de fitxers de
	 * JRR.
	 *
	 * @param fitxers llista de fitxers a processar
	 * @return llista de resultats de processar els fitxers
	 * @throws JusticiaBusinessException en cas d'error al processar algun
	 * 	fitxer
	 */
	public List carregaFitxersQ57(List fitxers) throws JusticiaBusinessException;

	/**
	 * Permet canviar l'estat d'un expedient.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @param estat el nou estat
	 */
	public void modificarEstatExpedient(String idExpedient, String estat)
			throws JusticiaBusinessException;

	/**
	 * Calcula el nou estat a partir dels valors donats.
	 *
	 * @param accio l'acció realitzada
	 * @param estatAnterior l'estat actual
	 * @return el nou estat
	 */
	public String calcularNouEstat(String accio, String estatAnterior);

	/**
	 * Permet modificar l'estat d'un conjunt de taxes.
	 *
	 * @param idsTaxa les taxes a modificar
	 * @param idEstat el nou estat
	 * @param idUsuariProf el professional que fa l'acció
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 * @return el resultat de la modificació
	 */
	public boolean modificarEstatMassiu(List idsTaxa, String idEstat, Long idUsuariProf,
										String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj);

	/**
	 * Permet la modificació d'una notificació persistida a taula TAXTB_NOTIFICACIO.
	 *
	 * @param notificacio el petit formulari que recull dades
	 *     sobre la notificació
	 * @param usuari el nom d'usuari que fa l'acció
	 */
	public void modificarNotificacio(NotificacioReclamacioDTO notificacio, String usuari)
			throws JusticiaBusinessException;

	/**
	 * Permet la modificació d'una notificació després de generar el document.
	 *
	 * @param idNotificacio l'identificador de la notificació
	 * @param idDoc l'identificador del document
	 * @param dataCreacioDocument data de creació del document
	 */
	public void modificarNotificacioDespresGenerarDocument(String idNotificacio, String idDoc, Date dataCreacioDocument);

	/**
	 * Permet crear l'objecte que conté el document de la sollicitud.
	 *
	 * @param expedient l'identificador de l'expedient
	 * @param usuari el nom d'usuari que fa la creació del document
	 * @param esSincron indica si el procés és síncron (S/N)
	 */
	public Long crearDocSol(String expedient, String usuari, String esSincron)
			throws JusticiaBusinessException;

	/**
	 * Crea el document de notificació.
	 *
	 * @param idNotificacio l'identificador de la notificació
	 * @param idioma l'idioma del document
	 * @return les coordenades per obtenir el document creat
	 */
	public NotificacioReportDTO crearDocumentNotificacio(String idNotificacio, String idioma);

	/**
	 * Crea el document de sol·licitud.
	 *
	 * @param exp l'expedient de reclamació
	 * @param usuari identificador de l'usuari
	 * @return l'ID del document
	 */
	public Long crearDocumentSollicitud(TaxtbExpedientReclamacio exp, String usuari)
			throws JusticiaBusinessException;


	/**
	 * Permet esborrar una notificació persistida a taula TAXTB_NOTIFICACIO.
	 *
	 * @param idNotificacio l'identificador de la notificació
	 * @param codiUsuari el codi de l'usuari
	 * @param idUsuariProf el professional que fa l'acció
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 */
	public void eliminarNotificacio(Long idNotificacio, String codiUsuari, Long idUsuariProf,
									String loginUsuariSraj, String nomUsuariSraj, String cognomsUsuariSraj)
			throws JusticiaBusinessException;

	/**
	 * Permet desvincular taxes d'un expedient.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @param idsTaxa les taxes a desvincular
	 * @param idUsuariProf el professional que fa l'acció
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 */
	public void desvincularTaxesDeExpedient(String idExpedient, List idsTaxa,
											Long idUsuariProf, String loginUsuariSraj, String nomUsuariSraj,
											String cognomsUsuariSraj) throws JusticiaBusinessException;

	/**
	 * Permet cancel·lar una taxa.
	 *
	 * @param idTaxa l'identificador de la taxa
	 * @param motiuCancelacio el motiu de la cancel·lació
	 * @param idProfesional l'identificador del professional
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 */
	public void cancelaTaxa(long idTaxa, String motiuCancelacio, Long idProfesional, String loginUsuariSraj,
							String nomUsuariSraj, String cognomsUsuariSraj);

	/**
	 * Cancel·la el fitxer donat.
	 *
	 * @param codiUsuari el codi de l'usuari
	 * @param tipusProc el tipus de procés
	 * @param tipusInforme el tipus d'informe
	 */
	public void cancelaFitxer(String codiUsuari, String tipusProc, String tipusInforme);

	/**
	 * Permet tancar un expedient.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 */
	public void tancarExpedient(String idExpedient);

	/**
	 * Permet modificar l'import dels interessos d'un expedient
	 *
	 * @param idExpedient l'identificador de l'expedient
	 */
	public void modificarExpedientImportInteressos(String idExpedient)
			throws JusticiaBusinessException;

	/**
	 * Modifica la taxa esborrant la part dels interessos.
	 *
	 * @param idTaxa ID de la taxa associada
	 */
	public void modificarTaxaEsborrarPartInteressos(Long idTaxa);


	/**
	 * Modifica la taxa recalculant la part dels interessos.
	 *
	 * @param idTaxa ID de la taxa associada
	 */
	public void modificarTaxaRecalculPartInteressos(Long idTaxa);


	/**
	 * Permet la modificació de la liquidació de les taxes de l'expedient.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 */
	public void modificarExpedientLiquidacioTaxa(String idExpedient)
			throws JusticiaBusinessException;

	/**
	 * Permet esborrar un expedient.
	 *
	 * @param idExpedient l'identificador de l'expedient
	 * @param idUsuariProf el professional que fa l'acció
	 * @param loginUsuariSraj el login de l'usuari SRAJ
	 * @param nomUsuariSraj el seu nom
	 * @param cognomsUsuariSraj els seus cognoms
	 */
	public void eliminarExpedient(String idExpedient, Long idUsuariProf, String loginUsuariSraj,
								  String nomUsuariSraj, String cognomsUsuariSraj) throws JusticiaBusinessException;

	/**
	 * Calcula els interessos d'una taxa entre dues dates.
	 *
	 * @param taxa la taxa de la qual es calculen els interessos
	 * @param inici data d'inici del càlcul
	 * @param fi data de fi del càlcul
	 * @return la llista amb el resultat del càlcul
	 */
	public List calcularInteres(TaxtbTaxa taxa, Date inici, Date fi)
			throws JusticiaBusinessException;

	/**
	 * Efectuar pagament taxa.
	 *
	 * @return <code>true</code>, si el pagament s'ha efectuat; <code>false</code>, en cas contrari
	 */
	public boolean efectuarPagament (TaxaDTO dadesTaxa, TaxtbProfessional prof, List listResponsePICADTO)
			throws JusticiaBusinessException;

	/**
	 * Permet efectuar una crida al PICA.
	 *
	 * @param datos les dades de la taxa
	 * @param usuario les dades de l'usuari
	 * @param request la petició HTTP
	 * @return el resultat de la interacció amb el PICA
	 */
	public ResultatInteraccioPICADTO notSupportedCridaPICA (TaxaDTO datos, String[] usuario, HttpServletRequest request);

	/**
	 * Permet calcular els interessos entre dues dates.
	 *
	 * @param quota el valor de la quota sense interessos amb la que fer el càlcul
	 * @param dataInici la data d'inici del càlcul
	 * @param dataFi la data de fi del càlcul
	 * @return el valor resultant del càlcul
	 */
	public BigDecimal procesCalculInteressosEntreDates (BigDecimal quota, Date dataInici, Date dataFi);

	/**
	 * Permet inserta una nova taxa manualment.
	 *
	 * @param taxaDto el DTO que coté la informació
	 * @param quota la quota de la taxa
	 * @param usuariActual l'usuari en sessió
	 * @return l'identificador de la taxa creada
	 */
	public long insertarTaxaManual (DetallTaxaDTO taxaDto, BigDecimal quota, TaxUsuariSessio usuariActual);

	/**
	 * Permet inserta comentaris en una taxa persistida TAX_COMENTARI.
	 *
	 * @param comentari el DTO que cotè la informació
	 */
	public void insertarComentari (ComentariDTO comentari);

	/**
	 * Permet inserta comentaris en una taxa persistida TAX_COMENTARI.
	 *
	 */
	public void insertarComentari (TaxaDTO dto, PersonaDTO professional, Date data, DetallTaxaDTO detallTaxa, TaxtbTaxa taxa);

	/**
	 * Permet modificar una taxa persistida TAXTB_TAXA.
	 *
	 * @param taxaDto el DTO que coté la informació
	 * @param idTaxa l'identificador de la taxa
	 * @param usuariActual l'usuari en sessió
	 */
	public void modificarDetallsTaxa (DetallTaxaDTO taxaDto, String idTaxa, TaxUsuariSessio usuariActual);

	/**
	 * Permet eliminar els interessos d'una taxa.
	 *
	 * @param taxa la referència a la taxa de que es volen esborrar els interessos
	 * @param indActiu esborra els interessos actius o bé els inactius
	 */
	public void deleteTaxtbInteresTaxa (TaxtbTaxa taxa, Boolean indActiu);

	/**
	 * Permet inserta dades d'un comentari en una taxa persistida TAX_COMENTARI.
	 *
	 * @param comentari el text del comentari
	 * @param taxa la taxa a la qual se li afegirà el comentari
	 * @param indAvis <code>true</code>, si el comentari és un avís;
	 * 	<code>false</code>, en cas contrari
	 * @param nom el nom de l'autor
	 */
	public void insertarDadesComentari(String comentari, TaxtbTaxa taxa, boolean indAvis,
									   String nom);

	/**
	 * Permet esborrar comentaris persistides a la taula TAX_COMENTARI.
	 *
	 * @param comentaris llista d'identificadors dels comentaris a esborrar
	 */
	public void eliminarComentaris (List comentaris);

	/**
	 * Permet efectuar una exempció de taxes per ajuda jurídica gratuïta.
	 *
	 * @param colegiAjg el col·legi de l'AJG
	 * @param numeroAjg el número d'AJG
	 * @param anyAjg l'any de l'AJG
	 * @param idTaxa l'identificador de la taxa
	 * @return el resultat de l'exempció
	 */
	public String efectuarExempcioAJG (String colegiAjg, String numeroAjg, String anyAjg,
									   String idTaxa);

	/**
	 * Permet esborrar les dades d'ajg de una taxa donada.
	 *
	 * @param idTaxa identificador de la taxa
	 */
	public void esborrarDatosAJG (long idTaxa);

	/**
	 * Comprova si existeix el col·legiat professional amb el número donat.
	 *
	 * @param collegi el col·legi
	 * @return <code>true</code>, si existeix; <code>false</code>, en cas contrari
	 */
	public boolean obtenirExistenciaCollegiProfessional (String collegi);

	/**
	 * Comprova si existeix el perfil donat.
	 *
	 * @param perfil el perfil a consultar
	 * @return <code>true</code>, si existeix; <code>false</code>, en cas contrari
	 */
	public boolean obtenirExisteixPerfil (Taxtbperfil perfil);

	/**
	 * Permet desar el perfil d'un usuari.
	 *
	 * @param perfil el perfil a persistir
	 */
	public void desarPerfil(Taxtbperfil perfil) throws JusticiaBusinessException;

	/**
	 * Permet esborrar el perfil d'un usuari.
	 *
	 * @param perfil el perfil a esborrar
	 */
	public void esborrarPerfil(Taxtbperfil perfil);

	/**
	 * Permet obtenir el detall d'un professional donat el seu número de col·legiat.
	 *
	 * @param numCollegiat el número de col·legiat
	 * @return les dades del professional
	 */
	public PersonaDTO obtenirDetallProfessional (String numCollegiat);

	/**
	 * Cerca un professional.
	 *
	 * @param documentIdentificador el document del professional
	 * @param identificadorDocProf el número de col·legiat
	 * @param cercaCollegiat cerca pel número de col·legiat
	 * @return el professional trobat
	 */
	public PersonaDTO cercaProfessional (String documentIdentificador, String identificadorDocProf, boolean cercaCollegiat);

	/**
	 * Cerca un intervinent pel seu NIF.
	 *
	 * @param nif el document de l'intervinent
	 * @param tipusDoc el tipus de document
	 * @return l'intervinent trobat
	 */
	public TaxtbIntervinent cercaIntervinentPerNif (String nif, String tipusDoc);

	/**
	 * Cerca un intervinent.
	 *
	 * @param numDoc el document de l'intervinent
	 * @param tipusDoc el tipus de document
	 * @return l'intervinent trobat
	 */
	public PersonaDTO cercaIntervinent (String numDoc, String tipusDoc);

	/**
	 * Crea un intervinent a partir de les dades d'una empresa.
	 *
	 * @param empresa les dades de l'empresa
	 * @return l'intervinent creat
	 */
	public TaxtbIntervinent creaIntervinent(EmpresaDTO empresa);

	/**
	 * Permet obtenir l'identificador d'un professional donat el seu número de colegiat.
	 *
	 * @param numIdent el document del professional
	 * @return l'identificador del professional
	 */
	public Long obtenirIdProfessional (String numIdent);

	/**
	 * Permet obtenir un professional donat el seu número de colegiat.
	 *
	 * @param numColegiat el número de col·legiat
	 * @return el professional corresponent
	 */
	public TaxtbProfessional obtenirProfessionalPerNumColegiat (String numColegiat);

	/**
	 * Obté el detall d'un procediment erroni.
	 *
	 * @param idProcedimentError l'identificador del procediment
	 * @return el detall del procediment erroni
	 */
	public ProcedimentErrorDTO obtenirDetallProcedimentErroni(Long idProcedimentError) throws JusticiaBusinessException;

	/**
	 * Obté l'àmbit d'aplicació a partir dels valors donats.
	 *
	 * @param codiAplicacio el codi de l'aplicació
	 * @param clauAplicacio la clau de l'aplicació
	 * @return l'àmbit d'aplicació
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public Short obtenirAmbitAplicacio(String codiAplicacio, String clauAplicacio)
			throws JusticiaBusinessException;

	/**
	 * Obté l'òrgan judicial a partir del seu identificador.
	 *
	 * @param idOrgan l'identificador de l'òrgan judicial
	 * @return l'òrgan judicial corresponent
	 */
	public TaxvwOrganJudicial obtenirIdAmbitJuris(int idOrgan);

	/**
	 * Permet conciliar pagaments manualment.
	 *
	 * @param idTaxaBona la taxa que es conserva
	 * @param idTaxaDolenta la taxa que es descarta
	 * @return el resultat de la conciliació
	 */
	public int efectuarConciliacioManual(Long idTaxaBona, Long idTaxaDolenta)
			throws JusticiaBusinessException;

	/**
	 * Genera els camps dels filtres de l'informe de cobraments.
	 *
	 * @param nomPlantilla el nom de la plantilla
	 * @param fitxer el fitxer de l'informe
	 * @param idioma l'idioma
	 * @throws IOException per un problema d'accés a fitxers
	 */
	public void generarCampsFiltresInformeCobramentsQ57(String nomPlantilla,
														TaxtbFitxerPagamentEnCurs fitxer, String idioma)
			throws IOException;

	/**
	 * Genera els camps dels filtres de l'exportació detallada.
	 *
	 * @param nomPlantilla el nom de la plantilla
	 * @param fitxer el fitxer de l'exportació
	 * @param idioma l'idioma
	 * @throws IOException per un problema d'accés a fitxers
	 */
	public void generarCampsFiltresExportDetallada(String nomPlantilla,
												   TaxtbFitxerPagamentEnCurs fitxer, String idioma)
			throws IOException;

	/**
	 * Obté l'estat del fitxer.
	 *
	 * @param usuari el nom d'usuari
	 * @param tipusProc el tipus de procés
	 * @param tipusInforme el tipus d'informe
	 * @return l'estat del fitxer
	 */
	public Map obtenirEstatFitxer(String usuari, String tipusProc, String tipusInforme);

	/** Càlculs penalitzacions per Reclamacions
	 *
	 * @return el resultat del procés
	 */
	public int procesCalculPenalitzacions();

	/**
	 * Desa el càlcul de penalitzacions de reclamacions.
	 */
	public void desarCalculPenalitzacionsREC(String idExpedient, String idNotificacio, String usuari)
			throws JusticiaBusinessException;


	/**
	 * Processa el fitxer Q57 donat.
	 *
	 * @param idFitxer l'identificador del fitxer
	 * @param expedientsReclamacionsSet hi afegeix els expedients afectats
	 * @return el resultat del procés
	 * @throws JusticiaBusinessException en cas d'error tècnic
	 */
	public int processaFitxerQ57(Long idFitxer,
								 Set expedientsReclamacionsSet) throws JusticiaBusinessException;

	/**
	 * Permet generar el contingut del fitxer a exportar
	 *
	 * @param dadesInforme les files de l'informe
	 * @return el contingut del fitxer com un objecte <code>StringBuffer</code>
	 */
	public StringBuffer processaInformeCSV (List dadesInforme);

	/**
	 * Comprova l'existència de taxes amb pagaments confirmats.
	 *
	 * @param idExpedient identificador de l'expedient
	 */
	public void comprovarTotesTaxesPagamentsConfirmats(String idExpedient);

	/**
	 * Crea una tramesa amb les taxes donades.
	 *
	 * @param documentsTramesaTG els documents de la tramesa
	 * @param codiUsuari el codi de l'usuari
	 * @return la tramesa creada
	 */
	public TaxtbTramesaTg crearTramesa(List documentsTramesaTG, String codiUsuari) throws JusticiaBusinessException;

	/**
	 * Lliura la tramesa donada.
	 *
	 */
	public void lliurarTramesa(TaxtbTramesaTg tramesa, String codiUsuari,
							   List listIdExpedient, String procesSincron, String tipusProces);

	/**
	 * Lliura manualment una tramesa a TG.
	 *
	 */
	public void lliurarTramesaTgManual(long idTramesa, String idExpedient, String codiUsuari)
			throws JusticiaBusinessException;

	/**
	 * Obté l'adreça de comunicació d'un intervinent.
	 *
	 */
	public AdrecaComunicacioIntervinentDTO obtenirAdrecaComunicacio(
			Long idIntervinent);

	/**
	 * Modifica l'adreça de comunicació d'un intervinent.
	 *
	 */
	public void modificarAdrecaComunicacio(AdrecaComunicacioIntervinentDTO dades)
			throws JusticiaBusinessException;

	/**
	 * Modifica les dades d'un expedient de TG.
	 *
	 */
	public void modificarDadesExpedientTg(String idExpedientReclamacio, String idEstatDocSol, String idEstatTramesa, String expedientTg, String dataLliurament, String codiUsuari)
			throws ParseException;


}
