/*
 * Links an intervinent id to a professional id as two boxed Longs; either may be null, and nothing
 * checks that the ids exist.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class TraRelacioInterColabDTO implements Serializable {

	private Long idIntervinent;
	private Long idProfessional;

	public Long getIdIntervinent() {
		return this.idIntervinent;
	}

	public void setIdIntervinent(final Long idIntervinent) {
		this.idIntervinent = idIntervinent;
	}

	public Long getIdProfessional() {
		return this.idProfessional;
	}

	public void setIdProfessional(final Long idProfessional) {
		this.idProfessional = idProfessional;
	}
}
