package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class TaxtbImportTaxa implements Serializable {

	private static final long serialVersionUID = 1L;
}
