/*
 * Adds nothing to TaxtbTaxa; it only gives that bean a distinct type.
 */
package cat.gencat.justicia.tax.dto;

import cat.gencat.justicia.tax.model.TaxtbTaxa;

public class InformePagamentDTO extends TaxtbTaxa {
}
