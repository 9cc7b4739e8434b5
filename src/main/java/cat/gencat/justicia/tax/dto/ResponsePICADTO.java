/*
 * Pairs a reference string with a response code string; both are stored as received, with no
 * interpretation of the code.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class ResponsePICADTO implements Serializable {

	private String referencia;
	private String codiResposta;

	public String getReferencia() {
		return this.referencia;
	}

	public void setReferencia(final String referencia) {
		this.referencia = referencia;
	}

	public String getCodiResposta() {
		return this.codiResposta;
	}

	public void setCodiResposta(final String codiResposta) {
		this.codiResposta = codiResposta;
	}
}
