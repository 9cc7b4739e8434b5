/*
 * Handles payment of a tax through the PICA client. notSupportedCridaPICA charges one reference
 * and wraps the answer. efectuarPagament then marks the tax paid only when every answer reports a
 * charge, and records the paying professional. consultarProfessional finds that professional by
 * document, and esborrarDatosAJG clears the tax's AJG data.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.ResponsePICADTO;
import cat.gencat.justicia.tax.dto.ResultatInteraccioPICADTO;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import net.gencat.pica.ClientPICA;

public class LiquidacioTaxesBO extends BaseBO {

	/** Si les respostes de PICA confirmen el cobrament, la taxa queda pagada pel professional. */
	public boolean efectuarPagament(final TaxaDTO taxaDTO, final TaxtbProfessional prof, final List<ResponsePICADTO> listResponsePICADTO) throws JusticiaBusinessException {
		// No answers means nothing was confirmed, so the tax is left unchanged.
		if (listResponsePICADTO == null || listResponsePICADTO.isEmpty()) {
			return false;
		}
		for (final ResponsePICADTO resposta : listResponsePICADTO) {
			// A single uncharged answer refuses the whole payment before any update is made.
			if (!ClientPICA.COBRAT.equals(resposta.getCodiResposta())) {
				return false;
			}
		}
		// State, payment data and payer are written in three separate calls; the recorded amount
		// is the tax amount and the date is now.
		this.taxesBO.canviarEstat(taxaDTO.getIdTaxa(), "PAGAR", prof.getDocument());
		this.taxesBO.modificarPagament(taxaDTO.getIdTaxa(), new Date(), taxaDTO.getImportTaxa());
		this.jdbcTemplate.update("UPDATE TAXTBTAXA SET ID_PROFESSIONAL_PAGAMENT = ? WHERE ID_TAXA = ?", prof.getIdProfessional(),
				taxaDTO.getIdTaxa());
		return true;
	}

	public ResultatInteraccioPICADTO notSupportedCridaPICA(final TaxaDTO taxaDTO, final String[] usuario, final HttpServletRequest request) {
		final ResponsePICADTO resposta = new ResponsePICADTO();
		// The reference is TAX followed by the id zero-padded to 12 digits, e.g. id 345 gives
		// TAX000000000345.
		resposta.setReferencia(String.format("TAX%012d", taxaDTO.getIdTaxa()));
		// usuario[0] is the payer's document; an empty array throws ArrayIndexOutOfBoundsException
		// here.
		resposta.setCodiResposta(ClientPICA.cobrar(resposta.getReferencia(), taxaDTO.getImportTaxa(), usuario[0]));
		final ResultatInteraccioPICADTO resultat = new ResultatInteraccioPICADTO();
		resultat.setCobrat(ClientPICA.COBRAT.equals(resposta.getCodiResposta()));
		// The ArrayList copy is mutable, unlike the list returned by singletonList.
		resultat.setRespostes(new ArrayList<ResponsePICADTO>(Collections.singletonList(resposta)));
		return resultat;
	}

	/**
	 * El professional amb document usuari[0]; en un pagament públic, si no existeix, un de nou (no desat) amb document,
	 * nom i cognoms de l'array.
	 */
	public TaxtbProfessional consultarProfessional(final String[] usuario, final boolean pagamentPublic) {
		TaxtbProfessional professional = this.taxesBO.una("SELECT * FROM TAXTBPROFESSIONAL"
				+ " WHERE DOCUMENT = ?", TaxtbProfessional.class, usuario[0]);
		// Outside a public payment, a professional that is not found stays null.
		if (professional == null && pagamentPublic) {
			professional = new TaxtbProfessional();
			professional.setDocument(usuario[0]);
			// The length checks turn a missing name or surname position into null instead of an
			// index error.
			professional.setNom(usuario.length > 1 ? usuario[1] : null);
			professional.setCognoms(usuario.length > 2 ? usuario[2] : null);
		}
		return professional;
	}

	public void esborrarDatosAJG(final long idTaxa) {
		this.taxesBO.modificarDadesAJG(idTaxa, null, null, null);
	}
}
