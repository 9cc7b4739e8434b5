package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class TaxUsuariSessio implements Serializable {

	private static final long serialVersionUID = 1L;

	private String login;

	public String getLogin() {
		return this.login;
	}

	public void setLogin(final String login) {
		this.login = login;
	}
}
