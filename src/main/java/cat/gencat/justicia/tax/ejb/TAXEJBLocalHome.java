package cat.gencat.justicia.tax.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Home Local del EJB TAXEJB
 */
public interface TAXEJBLocalHome extends EJBLocalHome {
	
	/**
	 * Returns a new local reference to TAXEJB. It can only be used inside the same JVM, which is
	 * why RemoteException is not declared here.
	 */
	public TAXEJBLocal create() throws CreateException, CreateException;
}
