package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbTramesaTg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nomFitxerTramesa;

	public String getNomFitxerTramesa() {
		return this.nomFitxerTramesa;
	}

	public void setNomFitxerTramesa(final String nomFitxerTramesa) {
		this.nomFitxerTramesa = nomFitxerTramesa;
	}
}
