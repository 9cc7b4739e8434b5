/*
 * Stores and reads the comments attached to a tax in TAXTBCOMENTARI. Every insert ends in
 * insertarComentari(ComentariDTO), which fills a missing date with the current time and then hands
 * the row to taxesBO.inserir. insertarDadesComentari builds a free-text comment, and the
 * five-argument overload builds one that lists the editable fields whose value changed.
 * obtenirDetallTaxaComentaris returns a tax's detail together with its comments, newest first, and
 * eliminarComentaris deletes comments by id.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.ComentariDTO;
import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.dto.PersonaDTO;
import cat.gencat.justicia.tax.dto.SollicitudDTO;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.model.TaxtbTaxa;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.ObjectUtils;

public class ComentarisBO extends BaseBO {

	public void insertarComentari(final ComentariDTO comentariDTO) {
		// A date set by the caller is kept, so the change-log overload can stamp the comment with
		// the moment of the edit instead of the insert time.
		if (comentariDTO.getDataComentari() == null) {
			comentariDTO.setDataComentari(new Date());
		}
		this.taxesBO.inserir("TAXTBCOMENTARI", "ID_COMENTARI", comentariDTO);
	}

	public void eliminarComentaris(final List<Long> llistaIdComentaris) {
		// An empty list is skipped because expanding :ids over no values would produce an empty IN
		// () list, which SQL does not accept.
		if (!llistaIdComentaris.isEmpty()) {
			// NamedParameterJdbcTemplate expands the collection into one placeholder per id, e.g.
			// ids [4, 9] become IN (?, ?).
			new NamedParameterJdbcTemplate(this.jdbcTemplate).update("DELETE FROM TAXTBCOMENTARI WHERE ID_COMENTARI IN (:ids)",
					Collections.singletonMap("ids", llistaIdComentaris));
		}
	}

	public SollicitudDTO obtenirDetallTaxaComentaris(final long idTaxa, final String codiIdioma) {
		final SollicitudDTO sollicitud = new SollicitudDTO();
		sollicitud.setDetallTaxa(this.taxesBO.obtenirDetallTaxa(idTaxa, null, codiIdioma));
		// The second sort key breaks ties between comments with the same date, so the order is
		// stable and the higher id comes first.
		sollicitud.setComentaris(this.jdbcTemplate.query("SELECT * FROM TAXTBCOMENTARI WHERE ID_TAXA = ?"
				+ " ORDER BY DATA_COMENTARI DESC, ID_COMENTARI DESC", BeanPropertyRowMapper.newInstance(ComentariDTO.class), idTaxa));
		return sollicitud;
	}

	public void insertarDadesComentari(final String comentari, final TaxtbTaxa taxa, final boolean indAvis, final String nom) {
		final ComentariDTO dto = new ComentariDTO();
		dto.setIdTaxa(taxa.getIdTaxa());
		dto.setComentari(comentari);
		dto.setIndAvis(indAvis ? "S" : "N");
		dto.setUsuari(nom);
		// No date is set here, so the stored comment gets the current time.
		this.insertarComentari(dto);
	}

	/**
	 * Comentari amb els camps de la taxa que la persona ha canviat: valor anterior (taxtbTaxa) i nou (detallTaxaDTO).
	 */
	public void insertarComentari(final TaxaDTO taxaDTO, final PersonaDTO personaDTO, final Date fecha, final DetallTaxaDTO detallTaxaDTO, final TaxtbTaxa taxtbTaxa) {
		final BeanWrapperImpl anterior = new BeanWrapperImpl(taxtbTaxa);
		final BeanWrapperImpl nou = new BeanWrapperImpl(detallTaxaDTO);
		final StringBuilder canvis = new StringBuilder();
		// Each editable field is read by property name from both beans, and BeanWrapperImpl throws
		// if either bean lacks that property.
		for (final String camp : TaxesBO.CAMPS_EDITABLES) {
			// nullSafeEquals treats two nulls as equal, so a field that is null on both sides is
			// not reported. With fields a (1 to 2) and b (null to X) changed, the text is "Camps
			// modificats: a: 1 -> 2; b: null -> X".
			if (!ObjectUtils.nullSafeEquals(nou.getPropertyValue(camp), anterior.getPropertyValue(camp))) {
				canvis.append(canvis.length() == 0 ? "Camps modificats: " : "; ").append(camp).append(": ")
						.append(anterior.getPropertyValue(camp)).append(" -> ").append(nou.getPropertyValue(camp));
			}
		}
		// When nothing changed, no comment is written.
		if (canvis.length() > 0) {
			final ComentariDTO dto = new ComentariDTO();
			dto.setIdTaxa(taxtbTaxa.getIdTaxa());
			dto.setComentari(canvis.toString());
			dto.setIndAvis("N");
			dto.setUsuari(personaDTO.getNom());
			// If the caller passes a null date, insertarComentari falls back to the current time.
			dto.setDataComentari(fecha);
			this.insertarComentari(dto);
		}
	}
}
