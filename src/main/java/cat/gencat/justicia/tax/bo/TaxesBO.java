package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.DetallTaxaDTO;
import cat.gencat.justicia.tax.dto.PenalitzacionsTaxesWrapperDTO;
import cat.gencat.justicia.tax.dto.PersonaDTO;
import cat.gencat.justicia.tax.dto.PoblacioDTO;
import cat.gencat.justicia.tax.dto.TaxUsuariSessio;
import cat.gencat.justicia.tax.dto.TaxaDTO;
import cat.gencat.justicia.tax.dto.TraIntervinentDTO;
import cat.gencat.justicia.tax.dto.TraLlistatProcedimentsDTO;
import cat.gencat.justicia.tax.dto.TraRelacioInterColabDTO;
import cat.gencat.justicia.tax.model.TaxtbEstatTaxa;
import cat.gencat.justicia.tax.model.TaxtbHistLiquidacio;
import cat.gencat.justicia.tax.model.TaxtbHistLiquidacioInterv;
import cat.gencat.justicia.tax.model.TaxtbImportTaxa;
import cat.gencat.justicia.tax.model.TaxtbIntervinent;
import cat.gencat.justicia.tax.model.TaxtbProfessional;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import cat.gencat.justicia.tax.model.TaxtbTracabilitatTaxa;
import cat.gencat.justicia.tax.model.TaxvwOrganJudicial;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TaxesBO {

	public String calcularNouEstat(final String accio, final String estatAnterior) {
		throw new UnsupportedOperationException("pendent");
	}

	public DetallTaxaDTO obtenirDetallTaxa(final long idTaxa, final String numCollegiat, final String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public DetallTaxaDTO obtenirDadesComprovant(final long idTaxa, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public String modificarTaxaExempta(final long idTaxa, final boolean exemptlAE, final boolean assistenciaGratuita, final boolean checkBoxImpostSocietats, final String codiColegiat, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj, final String collegiAJG, final String numeroAJG, final String anyAJG, final TaxaDTO taxaDTO, final TaxtbHistLiquidacio taxtbHistLiquidacio, final TaxtbHistLiquidacioInterv taxtbHistLiquidacioInterv, final List<TaxtbHistLiquidacioInterv> listHistLiquidacioIntervs, final TaxtbEstatTaxa taxtbEstatTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public String modificarTaxaExempta(final TaxtbTaxa taxtbTaxa, final boolean exemptlAE, final boolean assistenciaGratuita, final boolean checkBoxImpostSocietats, final String codiColegiat, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj, final String collegiAJG, final String numeroAJG, final String anyAJG, final TaxaDTO taxaDTO, final TaxtbHistLiquidacio taxtbHistLiquidacio, final TaxtbHistLiquidacioInterv taxtbHistLiquidacioInterv, final List<TaxtbHistLiquidacioInterv> listHistLiquidacioIntervs, final TaxtbEstatTaxa taxtbEstatTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public void cancelaTaxa(final long idTaxa, final String motiuCancelacio, final Long idProfesional, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificarDetallsTaxa(final DetallTaxaDTO detallTaxaDTO, final String idTaxa, final TaxUsuariSessio usuariSessio) {
		throw new UnsupportedOperationException("pendent");
	}

	public TaxtbTaxa obtenirTaxaPerId(final long idTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<PoblacioDTO> cercaLlistaPoblacions(final String provincia, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public TaxtbTracabilitatTaxa obtenirTracabilitatPerEstat(final long idTaxa, final String estat) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<String[]> obtenirComboOrganJudicialFiltrado(final String filtro) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<PersonaDTO> obtenirRepresentantsTaxa(final long idTaxa, final String numCollegiat, final String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<PersonaDTO> obtenirSubjectesPassiusTaxa(final long idTaxa, final String numCollegiat, final String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public String obtenirDescEstat(final String idEstat, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public String obtenirDescOrganJudicialPerPk(final Integer idOrganJudicial, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public String obtenirDescProcedimentPerPk(final String idProcediment, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataPresentacioDemanda(final Date dataPresentacioDemanda) {
		throw new UnsupportedOperationException("pendent");
	}

	public Date obtenirDataEstimadaArribadaDemandaATaxjusPerDataRecuperacioProcediment(final Date dataRecuperacioProcediment) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean comprovarTaxaNoVisiblePrimeraInstancia(final String dataPresentacioDemandaStr) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean comprovarTaxaNoVisibleSegonaInstancia(final String dataAltaRegistreStr) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean comprovarAvuiIsDataNovaOrdre() {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean modificarEstatMassiu(final List<Long> idsTaxa, final String idEstat, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TaxtbTaxa> obtenirTaxesEstatAJG() {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificarEstatAJG(final List<TaxtbTaxa> llistaTaxes) {
		throw new UnsupportedOperationException("pendent");
	}

	public void obtenirVinculacionsNIG(final TaxtbTaxa taxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public String obtenirImportPerIdPropietat(final String idPropietat) {
		throw new UnsupportedOperationException("pendent");
	}

	public long insertarTaxaManual(final DetallTaxaDTO dto, final BigDecimal importAlta, final TaxUsuariSessio usuariSessio) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean obtenirExistenciaTaxaPerNig(final String nig) {
		throw new UnsupportedOperationException("pendent");
	}

	public String efectuarExempcioAJG(final String colegiAjg, final String numeroAjg, final String anyAjg, final String idtaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public TaxtbImportTaxa obtenirQuotaIdTaxa(final int idOrganJudicial, final String idInstancia, final String indMonitori) {
		throw new UnsupportedOperationException("pendent");
	}

	public TaxvwOrganJudicial obtenirIdAmbitJuris(final int idOrganJudicial) {
		throw new UnsupportedOperationException("pendent");
	}

	public PersonaDTO obtenirDetallProfessional(final String numCollegiat) {
		throw new UnsupportedOperationException("pendent");
	}

	public PersonaDTO cercaIntervinent(final String numDoc, final String tipusDoc) {
		throw new UnsupportedOperationException("pendent");
	}

	public PersonaDTO cercaProfessional(final String documentIdentificador, final String identificadorDocProf, final boolean cercaCollegiat) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TaxtbTaxa> cercaLlistaTaxes(final String[] idTaxes) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<String[]> obtenirComboOrganJudicial(final String tipusTaxa, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(final String numProcediment, final int codiOrganProcediment, final String anyProcediment, final String idTipusTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<String[]> obtenirComboTipusProcedimentFiltrado(final String filtro) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<String[]> obtenirComboOrganJudicialFiltrePartJud(final String filtro) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<String[]> obtenirComboTipusProcedimentFiltradoTaxa(final String organ, final String any, final String numProc) {
		throw new UnsupportedOperationException("pendent");
	}

	public List<String[]> obtenirComboTipusProcedimentFiltradoTaxaCercaAvancada(final String organ) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean validarNIG(final String nig) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean obtenirExistenciaCollegiProfessional(final String collegi) {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa(final String numProcediment, final int codiOrganProcediment, final String anyProcediment) {
		throw new UnsupportedOperationException("pendent");
	}

	public void deleteTaxtbInteresTaxa(final TaxtbTaxa taxa, final Boolean indActiu) {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificarTaxaEsborrarPartInteressos(final Long idTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificarTaxaRecalculPartInteressos(final Long idTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public TraLlistatProcedimentsDTO obtenirTraLlistatProcediments(final String idtaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TaxtbIntervinent> obtenirLlistaIntervinentsByIdTaxa(final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TaxtbProfessional> obtenirLlistaColaboradorsByIdTaxa(final String idTaxa, final String codiColegiat, final String codiIdioma) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int eliminarColaboradors(final List<TaxtbProfessional> llistaColaboradorsEliminats, final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int modificarRaoSocialIntervinents(final List<TaxtbIntervinent> llistaIntervinentsModificats, final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int modificarNomColaboradors(final List<TaxtbProfessional> llistaColaboradorsModificats) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean validarIntervinent(final TraIntervinentDTO intTracom) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int insertarIntervinentsNous(final List<TaxtbIntervinent> llistaIntervinentsNous, final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int eliminarRelacioIntervinents(final List<TaxtbIntervinent> llistaIntervinentsEliminats, final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int insertarColaboradorsNous(final List<TaxtbProfessional> llistaColaboradorsNous) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public List<TraRelacioInterColabDTO> obtenirLlistaRelacioInterColabByIdTaxa(final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int insertarRelacioInterColabNous(final List<TraRelacioInterColabDTO> llistaRelacioInterColabNous, final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public int eliminarRelacioInterColab(final List<TraRelacioInterColabDTO> llistaRelacioInterColabEliminats, final String idTaxa) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	public boolean obtenirPasCarregaActiva(final String nomPas) {
		throw new UnsupportedOperationException("pendent");
	}

	public int notSupportedCarregaSftpADisc() {
		throw new UnsupportedOperationException("pendent");
	}

	public File[] notSupportedCarregaDiscABbdd(final boolean pasProc, final boolean pasInt, final boolean pasProf) {
		throw new UnsupportedOperationException("pendent");
	}

	public int notSupportedProcessaCarregaPLSQL() {
		throw new UnsupportedOperationException("pendent");
	}

	public int obtenirNumRegistresCommitCarregaTaxes() {
		throw new UnsupportedOperationException("pendent");
	}

	public void processaFitxerProcediments(final String[] linies, final String nomFitxer) {
		throw new UnsupportedOperationException("pendent");
	}

	public void processaRegistreFiFitxerProcediments() {
		throw new UnsupportedOperationException("pendent");
	}

	public void processaFitxerIntervinents(final String[] linies) {
		throw new UnsupportedOperationException("pendent");
	}

	public void processaRegistreFiFitxerIntervinents() {
		throw new UnsupportedOperationException("pendent");
	}

	public void carregaFitxerProfessionals(final String[] linies) {
		throw new UnsupportedOperationException("pendent");
	}

	public void processaRegistreFiFitxerProfessionals() {
		throw new UnsupportedOperationException("pendent");
	}

	public void notSupportedCarregaDiscAZip(final File fitxer) throws IOException {
		throw new UnsupportedOperationException("pendent");
	}

	public List<Long> obtenirTaxesNoVisiblesNovaOrdreJudicial() {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificarVisibilitatTaxa(final Long idTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public PenalitzacionsTaxesWrapperDTO generarPenalitzacionsTaxes() {
		throw new UnsupportedOperationException("pendent");
	}

	public void desarNPenalitzacions(final PenalitzacionsTaxesWrapperDTO penalitzacions) {
		throw new UnsupportedOperationException("pendent");
	}

	public void modificarTaxaMarcarError(final List<Long> idsTaxa) {
		throw new UnsupportedOperationException("pendent");
	}

	public void insertarTracaPenalitzacions(final Date dataInici, final Long numRecarrecs, final Long numInteressos, final int resultat) {
		throw new UnsupportedOperationException("pendent");
	}

	public void cercaTAXANumErrMaxim() {
		throw new UnsupportedOperationException("pendent");
	}

	public BigDecimal calcularInteressosEntreDates(final BigDecimal importBase, final Date dataInici, final Date dataFinal) {
		throw new UnsupportedOperationException("pendent");
	}
}
