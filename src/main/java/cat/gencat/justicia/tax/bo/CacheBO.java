package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Memòria cau de les propietats de TAXTBPROPIETATS.
 */
public class CacheBO {

	private final Map<String, String> valors = new TreeMap<String, String>();
	private long encerts;
	private long fallades;
	private JdbcTemplate jdbcTemplate;

	public void setJdbcTemplate(final JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Valor de la propietat, de la cache o, si no hi és, de la base de dades.
	 *
	 * @throws JusticiaSystemException si la propietat no existeix
	 */
	public synchronized String obtenirValor(final String idPropietat) {
		if (this.valors.containsKey(idPropietat)) {
			this.encerts++;
			return this.valors.get(idPropietat);
		}
		this.fallades++;
		final List<String> files = this.jdbcTemplate.queryForList(
				"SELECT VALOR FROM TAXTBPROPIETATS WHERE ID_PROPIETAT = ?", String.class, idPropietat);
		if (files.isEmpty()) {
			throw new JusticiaSystemException("No existeix la propietat " + idPropietat);
		}
		this.valors.put(idPropietat, files.get(0));
		return files.get(0);
	}

	public synchronized void buidarCache() {
		this.valors.clear();
	}

	public synchronized String llistarValorsCache() {
		final StringBuilder sb = new StringBuilder();
		for (final Map.Entry<String, String> entrada : this.valors.entrySet()) {
			sb.append(entrada.getKey()).append('=').append(entrada.getValue()).append('\n');
		}
		return sb.toString();
	}

	public synchronized String obtenirEstadistiquesCache() {
		return "entrades=" + this.valors.size() + ", encerts=" + this.encerts + ", fallades=" + this.fallades;
	}
}
