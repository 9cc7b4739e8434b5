/*
 * Abstract base that gives subclasses protected JdbcTemplate, ParametresBO and TaxesBO fields,
 * filled by setter injection; subclasses read them directly and no field is checked for null.
 */
package cat.gencat.justicia.tax.bo;

import org.springframework.jdbc.core.JdbcTemplate;

public abstract class BaseBO {

	protected JdbcTemplate jdbcTemplate;
	protected ParametresBO parametresBO;
	protected TaxesBO taxesBO;

	public void setJdbcTemplate(final JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public void setParametresBO(final ParametresBO parametresBO) {
		this.parametresBO = parametresBO;
	}

	public void setTaxesBO(final TaxesBO taxesBO) {
		this.taxesBO = taxesBO;
	}
}
