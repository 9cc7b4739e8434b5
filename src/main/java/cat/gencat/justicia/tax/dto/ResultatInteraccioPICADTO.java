/*
 * Reports whether a charge succeeded along with the list of ResponsePICADTO responses gathered.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.List;

public class ResultatInteraccioPICADTO implements Serializable {

	/**
	 * A primitive boolean, so it reads false until set, unlike the response list, which stays
	 * null.
	 */
	private boolean cobrat;
	private List<ResponsePICADTO> respostes;

	public boolean isCobrat() {
		return this.cobrat;
	}

	public void setCobrat(final boolean cobrat) {
		this.cobrat = cobrat;
	}

	public List<ResponsePICADTO> getRespostes() {
		return this.respostes;
	}

	public void setRespostes(final List<ResponsePICADTO> respostes) {
		this.respostes = respostes;
	}
}
