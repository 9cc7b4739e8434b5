package cat.gencat.justicia.tax.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Remota del EJB TaxEJB
 * Interfície Remota
 */
public interface TAXEJBRemoteHome extends EJBHome {
	/**
	 * Remote clients must handle RemoteException as well as CreateException when they obtain a
	 * TAXEJBRemote.
	 */
	public TAXEJBRemote create() throws CreateException, RemoteException, CreateException;
}
