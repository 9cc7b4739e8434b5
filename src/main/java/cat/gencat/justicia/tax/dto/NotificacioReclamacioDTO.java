/*
 * Describes one notification: a numeric id, the String id of its expedient, type and state codes,
 * a date, a postal address split into four parts and a document id. Every field is a reference
 * type that starts null, and the bean only stores what callers set, with no validation or
 * defaulting.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.Date;

public class NotificacioReclamacioDTO implements Serializable {

	/**
	 * idNotificacio is a boxed Long and stays null until assigned, while the expedient is held by
	 * its String id value rather than by an object reference.
	 */
	private Long idNotificacio;
	private String idExpedient;
	/**
	 * Type and state are kept as raw String codes with no check against any set of allowed values.
	 */
	private String idTipusNotificacio;
	private String idEstatNotificacio;
	private Date dataNotificacio;
	/**
	 * The four address parts are separate free-text strings; none is required, and an empty or
	 * null part is stored as given.
	 */
	private String adreca;
	private String codiPostal;
	private String poblacio;
	private String provincia;
	/**
	 * idDocument is only an identifier string; the bean holds no document content.
	 */
	private String idDocument;

	public Long getIdNotificacio() {
		return this.idNotificacio;
	}

	public void setIdNotificacio(final Long idNotificacio) {
		this.idNotificacio = idNotificacio;
	}

	public String getIdExpedient() {
		return this.idExpedient;
	}

	public void setIdExpedient(final String idExpedient) {
		this.idExpedient = idExpedient;
	}

	public String getIdTipusNotificacio() {
		return this.idTipusNotificacio;
	}

	public void setIdTipusNotificacio(final String idTipusNotificacio) {
		this.idTipusNotificacio = idTipusNotificacio;
	}

	public String getIdEstatNotificacio() {
		return this.idEstatNotificacio;
	}

	public void setIdEstatNotificacio(final String idEstatNotificacio) {
		this.idEstatNotificacio = idEstatNotificacio;
	}

	public Date getDataNotificacio() {
		return this.dataNotificacio;
	}

	public void setDataNotificacio(final Date dataNotificacio) {
		this.dataNotificacio = dataNotificacio;
	}

	public String getAdreca() {
		return this.adreca;
	}

	public void setAdreca(final String adreca) {
		this.adreca = adreca;
	}

	public String getCodiPostal() {
		return this.codiPostal;
	}

	public void setCodiPostal(final String codiPostal) {
		this.codiPostal = codiPostal;
	}

	public String getPoblacio() {
		return this.poblacio;
	}

	public void setPoblacio(final String poblacio) {
		this.poblacio = poblacio;
	}

	public String getProvincia() {
		return this.provincia;
	}

	public void setProvincia(final String provincia) {
		this.provincia = provincia;
	}

	public String getIdDocument() {
		return this.idDocument;
	}

	public void setIdDocument(final String idDocument) {
		this.idDocument = idDocument;
	}
}
