package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.common.util.JusticiaSystemException;
import cat.gencat.justicia.tax.bo.ExpedientReclamacioBO;
import cat.gencat.justicia.tax.bo.TaxesBO;
import cat.gencat.justicia.tax.dto.AdrecaComunicacioIntervinentDTO;
import cat.gencat.justicia.tax.dto.ConfiguracioExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.ExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.FitxerDTO;
import cat.gencat.justicia.tax.dto.GenerarExpedientReclamacioDTO;
import cat.gencat.justicia.tax.dto.NotificacioReclamacioDTO;
import cat.gencat.justicia.tax.dto.NotificacioReportDTO;
import cat.gencat.justicia.tax.dto.ResultatCreacioExpedientDTO;
import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public class ExpedientReclamacioBOImpl implements ExpedientReclamacioBO {

	private JdbcTemplate jdbcTemplate;
	private TaxesBO taxesBO;

	public void setJdbcTemplate(final JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	public void setTaxesBO(final TaxesBO taxesBO) {
		this.taxesBO = taxesBO;
	}

	@Override
	public AdrecaComunicacioIntervinentDTO obtenirAdrecaComunicacio(final Long idIntervinent) {
		return DataAccessUtils.singleResult(this.jdbcTemplate.query("SELECT ID_INTERVINENT, ADRECA, CODI_POSTAL, POBLACIO, PROVINCIA"
				+ " FROM TAXTBINTERVINENT WHERE ID_INTERVINENT = ?", BeanPropertyRowMapper.newInstance(AdrecaComunicacioIntervinentDTO.class),
				idIntervinent));
	}

	@Override
	public void modificarAdrecaComunicacio(final AdrecaComunicacioIntervinentDTO dto) throws JusticiaBusinessException {
		if (this.jdbcTemplate.update("UPDATE TAXTBINTERVINENT SET ADRECA = ?, CODI_POSTAL = ?, POBLACIO = ?, PROVINCIA = ?"
				+ " WHERE ID_INTERVINENT = ?", dto.getAdreca(), dto.getCodiPostal(), dto.getPoblacio(), dto.getProvincia(),
				dto.getIdIntervinent()) == 0) {
			throw new JusticiaBusinessException("No existeix l'intervinent " + dto.getIdIntervinent());
		}
	}

	@Override
	public GenerarExpedientReclamacioDTO obtenirGeneracioExpedientReclamacioDTO(final ConfiguracioExpedientReclamacioDTO dto, final String codiUsuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public ResultatCreacioExpedientDTO crearExpedient(final Long idIntervIter, final ConfiguracioExpedientReclamacioDTO dto, final String codiUsuari, final List<Long> taxesExp, final List<Long> taxes, final List<String> expedientsResultats, final List<String> expedientsResultatsInterv, final Date timestamp, final int cnt, final int cntExpedients, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public boolean comprovarTaxesDiferentsAnys(final ConfiguracioExpedientReclamacioDTO dto) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public ExpedientReclamacioDTO obtenirExpedient(final String idExpedient) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public boolean existeixExpedient(final String idExpedient) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public String obtenirDescEstatExpedient(final String codiEstatExpedient, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public String obtenirDescTipusNotificacio(final String codiTipusNotificacio, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public String obtenirDescEstatNotificacio(final String codiEstatNotificacio, final String codiIdioma) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void eliminarExpedient(final String idExpedient, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void desvincularTaxesDeExpedient(final String idExpedient, final List<Long> idsTaxa, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public Long crearNotificacio(final NotificacioReclamacioDTO dto, final String codiUsuari, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void tancarExpedient(final String idExpedient) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public NotificacioReclamacioDTO obtenirNotificacio(final Long idNotificacio) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public NotificacioReclamacioDTO obtenirNovaNotificacio(final String idExpedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void modificarNotificacio(final NotificacioReclamacioDTO dto, final String codiUsuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void eliminarNotificacio(final Long idNotificacio, final String codiUsuari, final Long idUsuariProf, final String loginUsuariSraj, final String nomUsuariSraj, final String cognomsUsuariSraj) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void notSupportedEliminarNotificacionsExistents(final Long idNotificacio) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void modificarEstatExpedient(final String idExpedient, final String idEstatExpedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public ExpedientReclamacioDTO obtenirExpedient(final String idExpedient, final boolean intPublic) throws JusticiaSystemException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void comprovarTotesTaxesPagamentsConfirmats(final String idExpedient) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public boolean comprovarExpedientTancat(final String idExpedient) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void modificarExpedientLiquidacioTaxa(final String idExpedient) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public NotificacioReportDTO crearDocumentNotificacio(final String idNotificacio, final String idioma) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void modificarNotificacioDespresGenerarDocument(final String idNotificacio, final String idDoc, final Date dataCreacioDocument) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public String notSupportedDesaDoc(final File tmpFile, final long idNotificacio) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public FitxerDTO notSupportedObteDocNotificacio(final String idDocumentum) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public FitxerDTO notSupportedObteDocumentTg(final String idDocument) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public List<Long> obtenirIdsTaxaDelExpedient(final String idExpedient) {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void desarCalculPenalitzacionsREC(final String idExpedient, final String idNotificacio, final String usuari) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void modificarExpedientImportInteressos(final String id) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public Long crearDocSol(final String expedient, final String codiUsuari, final String esSincron) throws JusticiaBusinessException {
		throw new UnsupportedOperationException("pendent");
	}

	@Override
	public void modificarDadesExpedientTg(final String idExpedientReclamacio, final String idEstatDocSol, final String idEstatTramesa, final String expedientTg, final String dataLliurament, final String codiUsuari) throws ParseException {
		throw new UnsupportedOperationException("pendent");
	}
}
