package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.ComentariDTO;
import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.dto.PersonaDTO;
import cat.gencat.justicia.tax.dto.SollicitudDTO;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import java.util.Date;
import java.util.List;

public class ComentarisBO {

	public void insertarComentari(final ComentariDTO comentariDTO) {
		throw new UnsupportedOperationException("pendent");
	}

	public void eliminarComentaris(final List<Long> llistaIdComentaris) {
		throw new UnsupportedOperationException("pendent");
	}

	public SollicitudDTO obtenirDetallTaxaComentaris(final long idTaxa, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public void insertarDadesComentari(final String comentari, final TaxtbTaxa taxa, final boolean indAvis, final String nom) {
		throw new UnsupportedOperationException("pendent");
	}

	public void insertarComentari(final TaxaDTO taxaDTO, final PersonaDTO personaDTO, final Date fecha, final DetallTaxaDTO detallTaxaDTO, final TaxtbTaxa taxtbTaxa) {
		throw new UnsupportedOperationException("pendent");
	}
}
