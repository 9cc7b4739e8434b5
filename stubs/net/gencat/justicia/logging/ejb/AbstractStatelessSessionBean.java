/*
 * Stand-in for the Generalitat's EJB base class (net.gencat.justicia.logging), which no registry serves:
 * Spring's EJB 2.x stateless session bean support, unchanged.
 */
package net.gencat.justicia.logging.ejb;

public abstract class AbstractStatelessSessionBean
		extends org.springframework.ejb.support.AbstractStatelessSessionBean {
}
