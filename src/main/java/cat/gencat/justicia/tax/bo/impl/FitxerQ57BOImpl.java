/*
 * Loads Q57 files into TAXTBFITXERQ57 and pays the taxes named in their records, one block at a
 * time. carregaFitxersQ57 stores each new file as PEN with zero records processed, and
 * obtenirIdsFitxersAProcessar lists the PEN files. processaFitxerQ57 is called repeatedly per
 * file, resuming from REGISTRES_PROCESSATS, until it returns 1 or -1. The caller's set collects
 * the claim files of taxes paid, and every record read is logged in TAXTBCOBRAMENTQ57.
 */
package cat.gencat.justicia.tax.bo.impl;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.bo.BaseBO;
import cat.gencat.justicia.tax.bo.FitxerQ57BO;
import cat.gencat.justicia.tax.dto.FitxerQ57DTO;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import es.tsystems.common.model.util.LogUtil;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FitxerQ57BOImpl extends BaseBO implements FitxerQ57BO {

	@Override
	public List<Long> obtenirIdsFitxersAProcessar() {
		return this.jdbcTemplate.queryForList("SELECT ID_FITXER FROM TAXTBFITXERQ57 WHERE ESTAT = 'PEN' ORDER BY 1", Long.class);
	}

	@Override
	public List<String> carregaFitxersQ57(final List<FitxerQ57DTO> llistaFitxers) throws JusticiaBusinessException {
		final List<String> missatges = new ArrayList<String>();
		for (final FitxerQ57DTO fitxer : llistaFitxers) {
			// Duplicates are detected by name only. A second file with the same name in the same
			// list sees the first one's insert and is skipped.
			if (this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBFITXERQ57 WHERE NOM_FITXER = ?", fitxer.getNom()) > 0) {
				missatges.add("El fitxer " + fitxer.getNom() + " ja s'havia carregat");
			} else {
				this.jdbcTemplate.update("INSERT INTO TAXTBFITXERQ57 (NOM_FITXER, CONTINGUT, ESTAT, DATA_CARREGA, REGISTRES_PROCESSATS)"
						+ " VALUES (?, ?, 'PEN', CURRENT_TIMESTAMP, 0)", fitxer.getNom(), fitxer.getContingut());
				missatges.add("Fitxer " + fitxer.getNom() + " carregat");
			}
		}
		return missatges;
	}

	/**
	 * Processa el bloc següent de registres (propietat MIDA_BLOC_Q57): cada registre paga la seva taxa, i un sense taxa es
	 * desa com a no conciliat. Retorna 0 si en queden, 1 si el fitxer s'ha acabat, -1 si no es pot llegir.
	 */
	@Override
	public int processaFitxerQ57(final Long idFitxerAux, final Set<String> expedientsReclamacionsSet) throws JusticiaBusinessException {
		final Map<String, Object> fitxer = this.jdbcTemplate.queryForMap("SELECT * FROM TAXTBFITXERQ57 WHERE ID_FITXER = ?", idFitxerAux);
		final List<String> registres = new ArrayList<String>();
		// Only lines starting with 02 count as records, so other lines never shift the stored
		// offset. Both CRLF and LF line endings split correctly.
		for (final String linia : String.valueOf(fitxer.get("CONTINGUT")).split("\r?\n")) {
			if (linia.startsWith("02")) {
				registres.add(linia);
			}
		}
		final int inici = ((Number) fitxer.get("REGISTRES_PROCESSATS")).intValue();
		// The block covers records [inici, fi). Example: 250 records, 200 done and a block size of
		// 100 give fi = 250, so this is the last block.
		final int fi = Math.min(registres.size(), inici + this.parametresBO.obtenirPropietatInt("MIDA_BLOC_Q57"));
		int processats = inici;
		try {
			for (final String registre : registres.subList(inici, fi)) {
				// Fixed positions: the tax id is in characters 2–13, the date in 14–21 and the
				// amount in cents in 22–33. Example: 000000012345 becomes 123.45.
				final Date data = new SimpleDateFormat("yyyyMMdd").parse(registre.substring(14, 22));
				final BigDecimal importCobrat = new BigDecimal(registre.substring(22, 34).trim()).movePointLeft(2);
				final TaxtbTaxa taxa = this.taxesBO.obtenirTaxaPerId(Long.parseLong(registre.substring(2, 14).trim()));
				// A payment is applied only if the tax exists and the PAGAR transition is allowed
				// from its current state. Otherwise the record is still logged.
				if (taxa != null && this.taxesBO.calcularNouEstat("PAGAR", taxa.getIdEstat()) != null) {
					this.taxesBO.canviarEstat(taxa.getIdTaxa(), "PAGAR", "Q57");
					this.taxesBO.modificarPagament(taxa.getIdTaxa(), data, importCobrat);
					if (taxa.getIdExpedient() != null) {
						expedientsReclamacionsSet.add(taxa.getIdExpedient());
					}
				}
				this.jdbcTemplate.update("INSERT INTO TAXTBCOBRAMENTQ57 (ID_FITXER, ID_TAXA, DATA_COBRAMENT, IMPORT_COBRAT, REGISTRE)"
						+ " VALUES (?, ?, ?, ?, ?)", idFitxerAux, taxa == null ? null : taxa.getIdTaxa(), data, importCobrat, registre);
				processats++;
			}
		} catch (final Exception e) {
			LogUtil.printaException(e);
			this.jdbcTemplate.update("UPDATE TAXTBFITXERQ57 SET REGISTRES_PROCESSATS = ?, ESTAT = 'ERR' WHERE ID_FITXER = ?", processats,
					idFitxerAux);
			return -1;
		}
		this.jdbcTemplate.update("UPDATE TAXTBFITXERQ57 SET REGISTRES_PROCESSATS = ?, ESTAT = ? WHERE ID_FITXER = ?", fi,
				fi < registres.size() ? "PEN" : "PRO", idFitxerAux);
		return fi < registres.size() ? 0 : 1;
	}
}
