/*
 * Holds only a login string, which is null until set.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class TaxUsuariSessio implements Serializable {

	private String login;

	public String getLogin() {
		return this.login;
	}

	public void setLogin(final String login) {
		this.login = login;
	}
}
