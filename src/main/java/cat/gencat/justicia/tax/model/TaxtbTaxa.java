/*
 * Holds every field of one taxa: identifiers and codes, procedure data, amounts, dates, indicator
 * strings, professional and expedient ids, and a list of linked taxes of the same type.
 * DetallTaxaDTO and InformePagamentDTO extend it and TraLlistatProcedimentsDTO lists it, so
 * changing a field here changes all of them. Each field is a reference type that starts null and
 * is written only through its setter, with no validation, derivation or cross-field rule inside
 * the class.
 */
package cat.gencat.justicia.tax.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TaxtbTaxa implements Serializable {

	/**
	 * A boxed Long, so an unsaved taxa reads as null, not 0.
	 */
	private Long idTaxa;
	/**
	 * Stored exactly as given; no format or length check is applied.
	 */
	private String nig;
	/**
	 * idEstat, idTipusTaxa and idInstancia are raw String codes, not references to beans such as
	 * TaxtbEstatTaxa.
	 */
	private String idEstat;
	private String idTipusTaxa;
	private String idInstancia;
	/**
	 * An Integer, unlike the Long and String ids elsewhere in the class, so it has a narrower
	 * range.
	 */
	private Integer idOrganJudicial;
	/**
	 * The procedure is split into id, number and year, all Strings, so leading zeros survive and
	 * the year is not checked as a number.
	 */
	private String idProcediment;
	private String numProcediment;
	private String anyProcediment;
	/**
	 * indMonitori and indVisible are String indicators rather than booleans, so any text, null
	 * included, can be stored and each reader must interpret it.
	 */
	private String indMonitori;
	/**
	 * importTaxa, importInteressos and importRecarrec are independent; nothing here sums them, so
	 * a total must be computed by the caller.
	 */
	private BigDecimal importTaxa;
	private BigDecimal importInteressos;
	private BigDecimal importRecarrec;
	/**
	 * The four dates are unrelated fields; no ordering such as registration before due date is
	 * enforced.
	 */
	private Date dataPresentacioDemanda;
	private Date dataAltaRegistre;
	private Date dataVenciment;
	private Date dataPagament;
	/**
	 * importPagat is kept apart from the owed amounts and is never compared with them here, so
	 * partial or excess payments are stored as given.
	 */
	private BigDecimal importPagat;
	private String indVisible;
	/**
	 * A plain Long id; the matching TaxtbProfessional is not loaded or held by this bean.
	 */
	private Long idProfessional;
	/**
	 * collegiAjg, numeroAjg and anyAjg form a String triple with no check that the parts are
	 * filled together.
	 */
	private String collegiAjg;
	private String numeroAjg;
	private String anyAjg;
	/**
	 * The expedient is held by its String id, not as a TaxtbExpedientReclamacio object.
	 */
	private String idExpedient;
	/**
	 * A list of the same type, held by reference and possibly null. Nothing stops a taxa from
	 * appearing in its own list or in a chain that leads back to it, so code that walks these
	 * links recursively must guard against loops.
	 */
	private List<TaxtbTaxa> taxesVinculades;

	public Long getIdTaxa() {
		return this.idTaxa;
	}

	public void setIdTaxa(final Long idTaxa) {
		this.idTaxa = idTaxa;
	}

	public String getNig() {
		return this.nig;
	}

	public void setNig(final String nig) {
		this.nig = nig;
	}

	public String getIdEstat() {
		return this.idEstat;
	}

	public void setIdEstat(final String idEstat) {
		this.idEstat = idEstat;
	}

	public String getIdTipusTaxa() {
		return this.idTipusTaxa;
	}

	public void setIdTipusTaxa(final String idTipusTaxa) {
		this.idTipusTaxa = idTipusTaxa;
	}

	public String getIdInstancia() {
		return this.idInstancia;
	}

	public void setIdInstancia(final String idInstancia) {
		this.idInstancia = idInstancia;
	}

	public Integer getIdOrganJudicial() {
		return this.idOrganJudicial;
	}

	public void setIdOrganJudicial(final Integer idOrganJudicial) {
		this.idOrganJudicial = idOrganJudicial;
	}

	public String getIdProcediment() {
		return this.idProcediment;
	}

	public void setIdProcediment(final String idProcediment) {
		this.idProcediment = idProcediment;
	}

	public String getNumProcediment() {
		return this.numProcediment;
	}

	public void setNumProcediment(final String numProcediment) {
		this.numProcediment = numProcediment;
	}

	public String getAnyProcediment() {
		return this.anyProcediment;
	}

	public void setAnyProcediment(final String anyProcediment) {
		this.anyProcediment = anyProcediment;
	}

	public String getIndMonitori() {
		return this.indMonitori;
	}

	public void setIndMonitori(final String indMonitori) {
		this.indMonitori = indMonitori;
	}

	public BigDecimal getImportTaxa() {
		return this.importTaxa;
	}

	public void setImportTaxa(final BigDecimal importTaxa) {
		this.importTaxa = importTaxa;
	}

	public BigDecimal getImportInteressos() {
		return this.importInteressos;
	}

	public void setImportInteressos(final BigDecimal importInteressos) {
		this.importInteressos = importInteressos;
	}

	public BigDecimal getImportRecarrec() {
		return this.importRecarrec;
	}

	public void setImportRecarrec(final BigDecimal importRecarrec) {
		this.importRecarrec = importRecarrec;
	}

	public Date getDataPresentacioDemanda() {
		return this.dataPresentacioDemanda;
	}

	public void setDataPresentacioDemanda(final Date dataPresentacioDemanda) {
		this.dataPresentacioDemanda = dataPresentacioDemanda;
	}

	public Date getDataAltaRegistre() {
		return this.dataAltaRegistre;
	}

	public void setDataAltaRegistre(final Date dataAltaRegistre) {
		this.dataAltaRegistre = dataAltaRegistre;
	}

	public Date getDataVenciment() {
		return this.dataVenciment;
	}

	public void setDataVenciment(final Date dataVenciment) {
		this.dataVenciment = dataVenciment;
	}

	public Date getDataPagament() {
		return this.dataPagament;
	}

	public void setDataPagament(final Date dataPagament) {
		this.dataPagament = dataPagament;
	}

	public BigDecimal getImportPagat() {
		return this.importPagat;
	}

	public void setImportPagat(final BigDecimal importPagat) {
		this.importPagat = importPagat;
	}

	public String getIndVisible() {
		return this.indVisible;
	}

	public void setIndVisible(final String indVisible) {
		this.indVisible = indVisible;
	}

	public Long getIdProfessional() {
		return this.idProfessional;
	}

	public void setIdProfessional(final Long idProfessional) {
		this.idProfessional = idProfessional;
	}

	public String getCollegiAjg() {
		return this.collegiAjg;
	}

	public void setCollegiAjg(final String collegiAjg) {
		this.collegiAjg = collegiAjg;
	}

	public String getNumeroAjg() {
		return this.numeroAjg;
	}

	public void setNumeroAjg(final String numeroAjg) {
		this.numeroAjg = numeroAjg;
	}

	public String getAnyAjg() {
		return this.anyAjg;
	}

	public void setAnyAjg(final String anyAjg) {
		this.anyAjg = anyAjg;
	}

	public String getIdExpedient() {
		return this.idExpedient;
	}

	public void setIdExpedient(final String idExpedient) {
		this.idExpedient = idExpedient;
	}

	public List<TaxtbTaxa> getTaxesVinculades() {
		return this.taxesVinculades;
	}

	public void setTaxesVinculades(final List<TaxtbTaxa> taxesVinculades) {
		this.taxesVinculades = taxesVinculades;
	}
}
