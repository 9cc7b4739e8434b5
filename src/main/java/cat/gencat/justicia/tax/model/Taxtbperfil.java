package cat.gencat.justicia.tax.model;

import java.io.Serializable;

public class Taxtbperfil implements Serializable {

	private static final long serialVersionUID = 1L;
}
