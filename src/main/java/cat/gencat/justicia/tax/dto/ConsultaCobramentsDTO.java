package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class ConsultaCobramentsDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
