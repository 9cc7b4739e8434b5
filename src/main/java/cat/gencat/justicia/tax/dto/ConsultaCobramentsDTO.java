/*
 * Carries a start and end date as a serializable bean. Both start null, and the setters accept any
 * Date with no check that the start comes before the end.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.Date;

public class ConsultaCobramentsDTO implements Serializable {

	private Date dataInici;
	private Date dataFi;

	public Date getDataInici() {
		return this.dataInici;
	}

	public void setDataInici(final Date dataInici) {
		this.dataInici = dataInici;
	}

	public Date getDataFi() {
		return this.dataFi;
	}

	public void setDataFi(final Date dataFi) {
		this.dataFi = dataFi;
	}
}
