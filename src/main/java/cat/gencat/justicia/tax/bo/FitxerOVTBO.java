package cat.gencat.justicia.tax.bo;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.util.FileCopyUtils;

/**
 * Fitxers OVT: sol·licituds de pagament de taxes presentades a l'oficina virtual; cada registre es converteix en una
 * carta de pagament de la seva taxa. Retorns: 0 correcte, 1 amb avisos.
 */
public class FitxerOVTBO extends BaseBO {

	/**
	 * Always returns 0. Connection or transfer problems surface as exceptions instead.
	 */
	public int notSupportedCarregaSftpADisc() throws JSchException, SftpException {
		this.taxesBO.descarregarSftp("SFTP_OVT", this.parametresBO.obtenirPropietatString("CARPETA_OVT"));
		return 0;
	}

	/** Cada fitxer de la carpeta OVT passa a TAXTBFITXEROVT pendent i es mou a processats; un de ja carregat és un avís. */
	public int notSupportedCarregaDiscABbdd() throws IOException {
		int retorn = 0;
		// listFiles gives null when the folder is missing or unreadable. That case processes
		// nothing and returns 0.
		final File[] fitxers = new File(this.parametresBO.obtenirPropietatString("CARPETA_OVT")).listFiles();
		final File processats = new File(this.parametresBO.obtenirPropietatString("CARPETA_PROCESSATS_OVT"));
		processats.mkdirs();
		for (final File fitxer : fitxers == null ? new File[0] : fitxers) {
			// A name already in TAXTBFITXEROVT only raises the warning. The file is still moved,
			// so it is not found again on the next run.
			if (this.jdbcTemplate.queryForInt("SELECT COUNT(*) FROM TAXTBFITXEROVT WHERE NOM_FITXER = ?", fitxer.getName()) > 0) {
				retorn = 1;
			} else {
				this.jdbcTemplate.update("INSERT INTO TAXTBFITXEROVT (NOM_FITXER, DATA_CARREGA, ESTAT, CONTINGUT)"
						+ " VALUES (?, CURRENT_TIMESTAMP, 'PEN', ?)", fitxer.getName(),
						new String(FileCopyUtils.copyToByteArray(fitxer), StandardCharsets.UTF_8));
			}
			// Removing an existing copy with the same name first keeps renameTo from failing on
			// it.
			final File desti = new File(processats, fitxer.getName());
			desti.delete();
			if (!fitxer.renameTo(desti)) {
				throw new IOException("No s'ha pogut moure " + fitxer + " a " + processats);
			}
		}
		return retorn;
	}

	public List<Long> notSupportedObtenirOvtPendents() {
		return this.jdbcTemplate.queryForList("SELECT ID_FITXER_OVT FROM TAXTBFITXEROVT WHERE ESTAT = 'PEN' ORDER BY 1", Long.class);
	}

	/**
	 * Registres: NIG o identificador de la taxa|import|document del pagador. Un registre d'una taxa que no existeix és un
	 * avís.
	 */
	public int processaFitxerACarta(final Long idFitxer) {
		int retorn = 0;
		// NVL turns a null content into one space. That splits into a single blank line, which is
		// skipped.
		final String contingut = this.jdbcTemplate.queryForObject("SELECT NVL(CONTINGUT, ' ') FROM TAXTBFITXEROVT WHERE ID_FITXER_OVT = ?",
				String.class, idFitxer);
		for (final String linia : contingut.split("\r?\n")) {
			if (linia.trim().isEmpty()) {
				continue;
			}
			// The -1 limit keeps trailing empty fields, so an empty payer document is stored as an
			// empty string.
			final String[] camps = linia.split("\\|", -1);
			// A 19-character key is matched as a NIG and anything else as the tax id. MIN picks
			// the lowest id when several taxes share a NIG.
			final Long idTaxa = this.jdbcTemplate.queryForObject("SELECT MIN(ID_TAXA) FROM TAXTBTAXA WHERE "
					+ (camps[0].length() == 19 ? "NIG" : "TO_CHAR(ID_TAXA)") + " = ?", Long.class, camps[0]);
			if (idTaxa == null) {
				retorn = 1;
			} else {
				// The reference is the file id padded to 8 digits followed by the tax id padded to
				// 12. File 42 and tax 1234 give 00000042000000001234.
				this.jdbcTemplate.update("INSERT INTO TAXTBCARTAPAGAMENT (ID_TAXA, ID_FITXER_OVT, IMPORT_CARTA, DOCUMENT_PAGADOR,"
						+ " REFERENCIA, DATA_CARTA) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP)", idTaxa, idFitxer,
						new BigDecimal(camps[1].trim()), camps[2], String.format("%08d%012d", idFitxer, idTaxa));
			}
		}
		// Reached with warnings too. A malformed amount throws before this point, so the file
		// stays PEN.
		this.jdbcTemplate.update("UPDATE TAXTBFITXEROVT SET ESTAT = 'PRO' WHERE ID_FITXER_OVT = ?", idFitxer);
		return retorn;
	}
}
