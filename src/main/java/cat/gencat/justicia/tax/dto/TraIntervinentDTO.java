/*
 * Identifies an intervinent by document and document type strings only; the pair is stored without
 * any format check.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;

public class TraIntervinentDTO implements Serializable {

	private String document;
	private String tipusDoc;

	public String getDocument() {
		return this.document;
	}

	public void setDocument(final String document) {
		this.document = document;
	}

	public String getTipusDoc() {
		return this.tipusDoc;
	}

	public void setTipusDoc(final String tipusDoc) {
		this.tipusDoc = tipusDoc;
	}
}
