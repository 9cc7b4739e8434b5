/*
 * Wraps a list of untyped String-keyed rows; the keys and value types are whatever the producer
 * puts in, and nothing here checks them.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InformeCobramentsDTO implements Serializable {

	private List<Map<String, Object>> resum;

	public List<Map<String, Object>> getResum() {
		return this.resum;
	}

	public void setResum(final List<Map<String, Object>> resum) {
		this.resum = resum;
	}
}
