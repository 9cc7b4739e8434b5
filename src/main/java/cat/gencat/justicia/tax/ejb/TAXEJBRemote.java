package cat.gencat.justicia.tax.ejb;

import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;

/**
 * EJB Remot de l'aplicació TAX.
 * Interfície Remota
 */
public interface TAXEJBRemote extends EJBObject {
	
	/**
	 * This is the remote view: every argument and result is serialized. Changes the bean makes to
	 * a passed list, as in modificarEstatAJG, are never seen by the caller, and every call can
	 * fail with RemoteException even when the bean logic succeeds. Calling ejbCreate through this
	 * interface is a business call on an existing instance; instances are created by
	 * TAXEJBRemoteHome.create().
	 */
	public void ejbCreate() throws RemoteException, CreateException; 
	
	/**
	 * Costs a full remote round trip, so a caller that needs the version more than once should
	 * keep the value rather than call this again.
	 */
	public String getVersion() throws RemoteException;
	
	 /**
     * Procés per la carrega de documents de la sol·licitud.
     * @return el total de taxes afectades
     * @throws RemoteException en cas d'error de comunicació remota
     */
    public int procesDocsSollicitudPendents() throws RemoteException;
    
    /**
     * Procés per revisar l'estat de les trameses.
     * @return el resultat del procés
     * @throws RemoteException en cas d'error de comunicació remota
     */
    public int procesRevisarEstatTrameses() throws RemoteException;
    
    /**
     * Processament per reenviar les trameses no lliurades.
     * 
     * @return el resultat del procés
     * @throws RemoteException error de comunicació remota
     */
    public int procesReenviamentTramesesNoLliurades() throws RemoteException;


	/**
	 * Processament per calcular interessos entre dues dates.
	 *
	 * @param importTaxa import sobre el qual es calculen els interessos
	 * @param dataInici data d'aplicació interessos
	 * @param dataFi data fins la que s'ha de calcular
	 * @return el valor resultant del càlcul
	 * @throws RemoteException error de comunicació remota
	 */
	BigDecimal procesCalculInteressosEntreDates(BigDecimal importTaxa, Date dataInici, Date dataFi) throws RemoteException;

	/**
	 * Processament per calcular penalitzacions.
	 *
	 * @return el resultat del procés
	 * @throws RemoteException error de comunicació remota
	 */
	public int procesCalculPenalitzacions() throws RemoteException;

	/**
	 * Obtè taxes amb l'estat de exempta per AJG.
	 *
	 * @return taxes amb l'estat de exempta per AJG
	 * @throws RemoteException en cas d'error de comunicació remota
	 */
	public List obtenirTaxesEstatAJG() throws RemoteException;

	/**
	 * Procés per la actualització de l'estat AJG de les taxes donades.
	 *
	 * @param llistaTaxes les taxes a actualitzar
	 * @throws RemoteException en cas d'error de comunicació remota
	 */
	public void modificarEstatAJG(List llistaTaxes) throws RemoteException;

	/**
	 * Procés de càrrega d'OVT.
	 *
	 * @return el resultat del procés
	 * @throws RemoteException en cas d'error de comunicació remota
	 */
	public int procesCarregaOVT() throws RemoteException;

	/**
	 * Procés de càrrega de taxes.
	 *
	 * @return informatiu
	 * @throws RemoteException en cas d'error de comunicació remota
	 */
	public int procesCarregaTaxes() throws RemoteException;

	/**
	 * Procés d'activació de la visibilitat de les taxes.
	 *
	 * @return informatiu
	 * @throws RemoteException en cas d'error de comunicació remota
	 */
	public int processActivacioVisibilitatTaxes() throws RemoteException;

	/**
	 * Procés del llistat de procediments d'un expedient.
	 *
	 * @param idTaxa l'identificador de la taxa
	 * @return el resultat del procés
	 * @throws RemoteException error de comunicació remota
	 * @throws JusticiaBusinessException en cas d'error
	 */
	public int procesTraLlistatProcediments(String idTaxa)
			throws RemoteException, JusticiaBusinessException;

	/**
	 * Permet esborrar les caches de propietats que pot tenir l'aplicació.
	 *
	 * @throws RemoteException error de comunicació remota
	 */

	public void buidarCachePropietats() throws RemoteException;

	/**
	 * Permet llistar el contingut de la memòria cau de propietats de l'aplicació.
	 *
	 * @return una <code>String</code> amb el llistat dels valors de la
	 * 	memòria cau
	 * @throws RemoteException error de comunicació remota
	 */

	public String llistarValorsCachePropietats() throws RemoteException;

	/**
	 * Permet obtenir les estadístiques sobre l'ús que s'està fent de la caché
	 * de propietats.
	 *
	 * @return les estadístiques de la caché de propietats
	 * @throws RemoteException error de comunicació remota
	 */
	public String obtenirEstadistiquesCachePropietats() throws RemoteException;
	 
}
