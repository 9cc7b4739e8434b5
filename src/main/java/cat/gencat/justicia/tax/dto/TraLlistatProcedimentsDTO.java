/*
 * Wraps a list whose elements are TaxtbTaxa beans; the list is stored and returned by reference,
 * so changes to it are shared.
 */
package cat.gencat.justicia.tax.dto;

import cat.gencat.justicia.tax.model.TaxtbTaxa;
import java.io.Serializable;
import java.util.List;

public class TraLlistatProcedimentsDTO implements Serializable {

	private List<TaxtbTaxa> procedimentsDTO;

	public List<TaxtbTaxa> getProcedimentsDTO() {
		return this.procedimentsDTO;
	}

	public void setProcedimentsDTO(final List<TaxtbTaxa> procedimentsDTO) {
		this.procedimentsDTO = procedimentsDTO;
	}
}
