/*
 * Serializable row of TAXTBCOMENTARI that ComentarisBO uses both to insert comments and, through
 * BeanPropertyRowMapper, to read them. Property names must therefore match the column names in
 * camel case, as idComentari does for ID_COMENTARI.
 */
package cat.gencat.justicia.tax.dto;

import java.io.Serializable;
import java.util.Date;

public class ComentariDTO implements Serializable {

	/**
	 * Left null when ComentarisBO builds a new comment; the key column is named separately in the
	 * call to taxesBO.inserir.
	 */
	private Long idComentari;
	private Long idTaxa;
	private String comentari;
	/**
	 * Text flag that ComentarisBO sets to S or N, not a boolean.
	 */
	private String indAvis;
	private String usuari;
	/**
	 * A null date is replaced by the current time when ComentarisBO inserts the comment.
	 */
	private Date dataComentari;

	public Long getIdComentari() {
		return this.idComentari;
	}

	public void setIdComentari(final Long idComentari) {
		this.idComentari = idComentari;
	}

	public Long getIdTaxa() {
		return this.idTaxa;
	}

	public void setIdTaxa(final Long idTaxa) {
		this.idTaxa = idTaxa;
	}

	public String getComentari() {
		return this.comentari;
	}

	public void setComentari(final String comentari) {
		this.comentari = comentari;
	}

	public String getIndAvis() {
		return this.indAvis;
	}

	public void setIndAvis(final String indAvis) {
		this.indAvis = indAvis;
	}

	public String getUsuari() {
		return this.usuari;
	}

	public void setUsuari(final String usuari) {
		this.usuari = usuari;
	}

	public Date getDataComentari() {
		return this.dataComentari;
	}

	public void setDataComentari(final Date dataComentari) {
		this.dataComentari = dataComentari;
	}
}
