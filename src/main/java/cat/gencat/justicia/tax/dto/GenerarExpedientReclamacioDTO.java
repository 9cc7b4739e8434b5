package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.List;

public class GenerarExpedientReclamacioDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Long> llistaIdIntervinents;

	public List<Long> getLlistaIdIntervinents() {
		return this.llistaIdIntervinents;
	}

	public void setLlistaIdIntervinents(final List<Long> llistaIdIntervinents) {
		this.llistaIdIntervinents = llistaIdIntervinents;
	}
}
