/*
 * Reconciles a tax that was charged twice. Both taxes are loaded through taxesBO, and the payment
 * date and amount of the one to discard are moved onto the one to keep. Each tax is then given its
 * new state.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.model.TaxtbTaxa;

public class ConciliacioManualBO extends BaseBO {

	public TaxtbTaxa obtenirTaxa(final Long idTaxa) {
		return this.taxesBO.obtenirTaxaPerId(idTaxa);
	}

	/**
	 * Una taxa carregada dos cops: el pagament de la dolenta passa a la bona i la dolenta es cancel·la.
	 */
	public int efectuarConciliacioManual(final Long idTaxaBona, final Long idTaxaDolenta) throws JusticiaBusinessException {
		final TaxtbTaxa bona = this.obtenirTaxa(idTaxaBona);
		final TaxtbTaxa dolenta = this.obtenirTaxa(idTaxaDolenta);
		// Fails before any update and names the first missing id, so a bad id leaves both taxes
		// untouched.
		if (bona == null || dolenta == null) {
			throw new JusticiaBusinessException("No existeix la taxa " + (bona == null ? idTaxaBona : idTaxaDolenta));
		}
		// The values come from the copy of the discarded tax read above, so clearing its payment
		// afterwards does not affect what is copied.
		this.taxesBO.modificarPagament(idTaxaBona, dolenta.getDataPagament(), dolenta.getImportPagat());
		this.taxesBO.canviarEstat(idTaxaBona, "PAGAR", "CONCILIACIO");
		// The payment is cleared on the discarded tax so the amount stays recorded on the kept tax
		// only.
		this.taxesBO.modificarPagament(idTaxaDolenta, null, null);
		this.taxesBO.canviarEstat(idTaxaDolenta, "CANCELAR", "CONCILIACIO");
		return 0;
	}
}
