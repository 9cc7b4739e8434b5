/*
 * Holds a single String state id. TaxtbTaxa and TaxtbHistLiquidacio have their own idEstat String
 * fields, which are plain values rather than references to this bean.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbEstatTaxa implements Serializable {

	private String idEstat;

	public String getIdEstat() {
		return this.idEstat;
	}

	public void setIdEstat(final String idEstat) {
		this.idEstat = idEstat;
	}
}
