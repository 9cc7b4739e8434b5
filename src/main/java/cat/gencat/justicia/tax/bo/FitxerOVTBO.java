package cat.gencat.justicia.tax.bo;

import java.util.List;

public class FitxerOVTBO {

	public int notSupportedCarregaSftpADisc() {
		throw new UnsupportedOperationException("pendent");
	}

	public int notSupportedCarregaDiscABbdd() {
		throw new UnsupportedOperationException("pendent");
	}

	public List<Long> notSupportedObtenirOvtPendents() {
		throw new UnsupportedOperationException("pendent");
	}

	public int processaFitxerACarta(final Long idFitxer) {
		throw new UnsupportedOperationException("pendent");
	}
}
