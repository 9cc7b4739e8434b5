/*
 * Loads one TAXTBPROCEDIMENTERROR row by id, mapping its columns by name onto ProcedimentErrorDTO.
 * An absent row becomes a business exception.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.ProcedimentErrorDTO;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;

public class ConsultaProcedimentsErrorBO extends BaseBO {

	public ProcedimentErrorDTO obtenirDetallProcedimentErroni(final Long idProcedimentError) throws JusticiaBusinessException {
		// singleResult returns null when there are no rows and throws
		// IncorrectResultSizeDataAccessException when more than one row matches.
		final ProcedimentErrorDTO procediment = DataAccessUtils.singleResult(this.jdbcTemplate.query(
				"SELECT * FROM TAXTBPROCEDIMENTERROR WHERE ID_PROCEDIMENT_ERROR = ?",
				BeanPropertyRowMapper.newInstance(ProcedimentErrorDTO.class), idProcedimentError));
		if (procediment == null) {
			throw new JusticiaBusinessException("No existeix el procediment erroni " + idProcedimentError);
		}
		return procediment;
	}
}
