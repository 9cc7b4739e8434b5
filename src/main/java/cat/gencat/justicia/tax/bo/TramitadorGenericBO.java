package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.model.TaxtbDocSollicitudExpedTg;
import cat.gencat.justicia.tax.model.TaxtbExpedientReclamacio;
import cat.gencat.justicia.tax.model.TaxtbTramesaTg;
import java.io.File;
import java.util.List;

public class TramitadorGenericBO {

	public Long crearDocumentSollicitud(final TaxtbExpedientReclamacio expedient, final String codiUsuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public void lliurarTramesa(final TaxtbTramesaTg tramesa, final String codiUsuari, final List<String> listIdExpedient, final String procesSincron, final String tipusProces) {
		throw new UnsupportedOperationException("pendent");
	}

	public void lliurarTramesaTgManual(final long idTramesa, final String idExpedient, final String codiUsuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public TaxtbTramesaTg crearTramesa(final List<Long> documentsTramesaTG, final String codiUsuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public long crearExpedientTg(final String idExpedient, final String codiUsuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public Boolean cercaFerEnviament(final Integer periodicitatHores) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TaxtbDocSollicitudExpedTg> obtenirLlistatDocumentsGOK() {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TaxtbTramesaTg> obtenirTramesesTNL() {
		throw new UnsupportedOperationException("pendent");
	}

	public void efectuarReenviamentTramesesNoLliurades(final TaxtbTramesaTg tramesa, final String codiUsuari) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TaxtbTramesaTg> obtenirTramesesPEN() {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean cercaTramesaEnCarpeta(final TaxtbTramesaTg tramesa, final String subcarpeta) {
		throw new UnsupportedOperationException("pendent");
	}

	public File obtenirFitxerOk(final String nomFitxerTramesa) {
		throw new UnsupportedOperationException("pendent");
	}

	public void processarExpedientsEnFitxerOK(final File fitxerOk, final TaxtbTramesaTg tramesa) {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificaEstatTramesa(final TaxtbTramesaTg tramesa, final String estat) {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificaEstatExpedientsTramesa(final TaxtbTramesaTg tramesa, final String estatDoc, final String estatExpedient) {
		throw new UnsupportedOperationException("pendent");
	}

	public void incrementaReintentsEstatTramesa(final TaxtbTramesaTg tramesa) {
		throw new UnsupportedOperationException("pendent");
	}
}
