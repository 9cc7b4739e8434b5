/*
 * Read-through cache of TAXTBPROPIETATS values that counts hits and misses. Every method is
 * synchronized on the instance, so the map and both counters always change together. A miss
 * queries the database once and keeps the value, and buidarCache drops the entries and resets both
 * counters at once. The TreeMap keeps llistarValorsCache sorted by property id.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaSystemException;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Memòria cau de les propietats de TAXTBPROPIETATS.
 */
public class CacheBO extends BaseBO {

	private final Map<String, String> valors = new TreeMap<String, String>();
	private long encerts;
	private long fallades;

	public synchronized String obtenirValor(final String idPropietat) {
		if (this.valors.containsKey(idPropietat)) {
			this.encerts++;
			return this.valors.get(idPropietat);
		}
		this.fallades++;
		final List<String> files = this.jdbcTemplate.queryForList(
				"SELECT VALOR FROM TAXTBPROPIETATS WHERE ID_PROPIETAT = ?", String.class, idPropietat);
		// A missing property is not cached, so each later lookup queries again and counts another
		// miss; when several rows come back, the first one is kept.
		if (files.isEmpty()) {
			throw new JusticiaSystemException("No existeix la propietat " + idPropietat);
		}
		this.valors.put(idPropietat, files.get(0));
		return files.get(0);
	}

	public synchronized void buidarCache() {
		this.valors.clear();
		this.encerts = 0;
		this.fallades = 0;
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
