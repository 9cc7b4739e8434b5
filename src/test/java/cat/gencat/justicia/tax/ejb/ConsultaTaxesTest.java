/*
 * Checks the query side of the local EJB against rows seeded once per class with plain SQL. It
 * covers lookup lists, descriptions in both languages, tax details and receipts, NIG checks, date
 * rules around DATA_NOVA_ORDRE, state transitions and people. All test classes share one in-memory
 * database through ContenidorEJB, so the ids seeded here (301, 302) are distinct from the ones
 * other classes use.
 */
package cat.gencat.justicia.tax.ejb;

import static org.junit.Assert.*;

import cat.gencat.justicia.common.util.JusticiaBusinessException;
import cat.gencat.justicia.tax.dto.*;
import cat.gencat.justicia.tax.model.TaxtbTaxa;
import java.util.*;
import org.junit.*;
import org.springframework.jdbc.core.JdbcTemplate;

public class ConsultaTaxesTest {

	private static TAXEJBLocal ejb;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void dades() throws Exception {
		ejb = ContenidorEJB.local();
		jdbc = ContenidorEJB.jdbc();
		jdbc.update("INSERT INTO TAXVWORGANJUDICIAL VALUES (301, 'Jutjat civil 1 de Girona', 'Juzgado civil 1 de Girona', 7, 'GI', 'CIV', '1')");
		jdbc.update("INSERT INTO TAXVWORGANJUDICIAL VALUES (302, 'Jutjat penal de Vic', 'Juzgado penal de Vic', 8, 'VIC', 'PEN', '1')");
		jdbc.update("INSERT INTO TAXTBPROCEDIMENT VALUES ('P301', 'Judici verbal', 'Juicio verbal')");
		// Two fee rows share ID_AMBIT 7, instance 1 and flag N: 150 open-ended and 99 in a closed
		// period. obtenirQuotaIdTaxa is expected to return 150, not 99.
		jdbc.update("INSERT INTO TAXTBIMPORTTAXA (ID_AMBIT, ID_INSTANCIA, IND_MONITORI, IMPORT_TAXA, DATA_INICI, DATA_FI)"
				+ " VALUES (7, '1', 'N', 150, DATE '2010-01-01', NULL), (7, '1', 'N', 99, DATE '2000-01-01', DATE '2009-12-31')");
		jdbc.update("INSERT INTO TAXTBPOBLACIO VALUES ('17079', '17', 'Girona', 'Gerona'), ('08298', '08', 'Vic', 'Vic')");
		jdbc.update("INSERT INTO TAXTBPROFESSIONAL (ID_PROFESSIONAL, NUM_COLLEGIAT, COLLEGI, DOCUMENT, TIPUS_DOC, NOM)"
				+ " VALUES (301, 'C301', 'ICAG', '11111111H', 'NIF', 'Anna'), (302, 'C302', 'ICAB', '22222222J', 'NIF', 'Pere')");
		jdbc.update("INSERT INTO TAXTBINTERVINENT (ID_INTERVINENT, DOCUMENT, TIPUS_DOC, NOM) VALUES (301, 'B17000001', 'CIF', 'Empresa SA'),"
				+ " (302, '33333333P', 'NIF', 'Joan')");
		// Both taxes carry the same NIG. That shared NIG is what lets obtenirVinculacionsNIG on
		// tax 301 list tax 302 further down.
		jdbc.update("INSERT INTO TAXTBTAXA (ID_TAXA, NIG, ID_ESTAT, ID_TIPUS_TAXA, ID_INSTANCIA, ID_ORGAN_JUDICIAL, ID_PROCEDIMENT,"
				+ " NUM_PROCEDIMENT, ANY_PROCEDIMENT, IMPORT_TAXA, ID_PROFESSIONAL) VALUES"
				+ " (301, '1707942120240000001', 'PA', 'CIV', '1', 301, 'P301', '12', '2024', 150, 301),"
				+ " (302, '1707942120240000001', 'PE', 'CIV', '2', 301, 'P301', '13', '2024', 800, 302)");
		// Intervener 301 is linked as S and 302 as R, and these are the rows that the passive
		// subject and representative lookups return later.
		jdbc.update("INSERT INTO TAXTBTAXAINTERVINENT VALUES (301, 301, 'S'), (301, 302, 'R')");
		// A historic liquidation of 120 in state PE, which the historic receipt is expected to
		// show instead of the current 150 and PA.
		jdbc.update("INSERT INTO TAXTBHISTLIQUIDACIO (ID_TAXA, ID_ESTAT, IMPORT_TAXA) VALUES (301, 'PE', 120)");
		// Two PA traceability rows. The test expects u2, the last one inserted, to come back for
		// state PA.
		jdbc.update("INSERT INTO TAXTBTRACABILITATTAXA (ID_TAXA, ID_ESTAT, USUARI) VALUES (301, 'PE', 'alta'), (301, 'PA', 'u1'), (301, 'PA', 'u2')");
	}

	@Test
	public void combos() {
		assertEquals("Juzgado civil 1 de Girona", ((String[]) ejb.obtenirComboOrganJudicial("CIV", "es").get(0))[1]);
		// A lower-case fragment from inside the Spanish description is expected to match court
		// 302.
		assertEquals("302", ((String[]) ejb.obtenirComboOrganJudicialFiltrado("penal de v").get(0))[0]);
		assertEquals(1, ejb.obtenirComboOrganJudicialFiltrePartJud("GI").size());
		// An upper-case fragment is expected to match a lower-case description, so the filter
		// ignores case.
		assertEquals("P301", ((String[]) ejb.obtenirComboTipusProcedimentFiltrado("VERBAL").get(0))[0]);
		// Court 301, year 2024 and number 13 match tax 302 only, giving one procedure.
		assertEquals(1, ejb.obtenirComboTipusProcedimentFiltradoTaxa("301", "2024", "13").size());
		assertEquals(1, ejb.obtenirComboTipusProcedimentFiltradoTaxaCercaAvancada("301").size());
		assertEquals("Gerona", ((PoblacioDTO) ejb.cercaLlistaPoblacions("17", "es").get(0)).getDescripcio());
	}

	@Test
	public void descripcionsEnelsDosIdiomes() {
		assertEquals("Pendent de pagament", ejb.obtenirDescEstat("PE", "ca"));
		assertEquals("Pendiente de pago", ejb.obtenirDescEstat("PE", "es"));
		assertEquals("Juzgado penal de Vic", ejb.obtenirDescOrganJudicialPerPk(302, "es"));
		assertEquals("Judici verbal", ejb.obtenirDescProcedimentPerPk("P301", "ca"));
		// An unknown state code is expected to give null rather than an exception.
		assertNull(ejb.obtenirDescEstat("XX", "ca"));
		assertEquals(7, ejb.obtenirIdAmbitJuris(301).getIdAmbit().intValue());
		assertEquals(150, ejb.obtenirQuotaIdTaxa(301, "1", "N").getImportTaxa().intValue());
	}

	@Test
	public void detallIComprovantDeLaTaxa() {
		final DetallTaxaDTO detall = ejb.obtenirDetallTaxa(301, "C301", "es");
		assertEquals("Pagada", detall.getDescEstat());
		assertEquals("Juzgado civil 1 de Girona", detall.getDescOrganJudicial());
		// The professional number works as a filter. C302 belongs to tax 302, so for tax 301 the
		// detail is null and the subjects are empty, while a null number on the next line returns
		// the subject unfiltered.
		assertNull(ejb.obtenirDetallTaxa(301, "C302", "ca"));
		assertTrue(ejb.obtenirSubjectesPassiusTaxa(301, "C302", "ca").isEmpty());
		assertEquals("B17000001", ((PersonaDTO) ejb.obtenirSubjectesPassiusTaxa(301, null, "ca").get(0)).getDocument());
		assertEquals("Joan", ((PersonaDTO) ejb.obtenirRepresentantsTaxa(301, "C301", "ca").get(0)).getNom());
		assertEquals(150, ejb.obtenirDadesComprovant(301, "ca").getImportTaxa().intValue());
		final DetallTaxaDTO historic = ejb.obtenirDadesComprovantHist(301, "ca");
		assertEquals(120, historic.getImportTaxa().intValue());
		assertEquals("Pendent de pagament", historic.getDescEstat());
		assertEquals("u2", ejb.obtenirTracabilitatPerEstat(301, "PA").getUsuari());
		assertNull(ejb.obtenirTaxaPerId(399));
		assertEquals(302, ejb.obtenirTaxa(302L).getIdTaxa().intValue());
		// Id 399 does not exist, so only two of the three ids give a tax.
		assertEquals(2, ejb.cercaLlistaTaxes(new String[] { "301", "302", "399" }).size());
		final TaxtbTaxa taxa = ejb.obtenirTaxaPerId(301);
		// Fills the taxesVinculades list of the object passed in, which is read back on the next
		// line.
		ejb.obtenirVinculacionsNIG(taxa);
		assertEquals(302, taxa.getTaxesVinculades().get(0).getIdTaxa().intValue());
	}

	@Test
	public void existenciaIValidacioDelNig() {
		assertTrue(ejb.obtenirExistenciaTaxaPerNig("1707942120240000001"));
		// With a type argument, the type is part of the match: tax 301 is CIV, so PEN gives false.
		assertTrue(ejb.obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa("12", 301, "2024", "CIV"));
		assertFalse(ejb.obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa("12", 301, "2024", "PEN"));
		assertTrue(ejb.obtenirExistenciaTaxaPerNumCodiOrganAnyProcedimentTipusTaxa("13", 301, "2024"));
		// Only the first NIG is valid. The second is one digit shorter, the third changes a group
		// of middle digits, and the fourth has a letter in place of a digit.
		assertTrue(ejb.validarNIG("1707942120240000001"));
		assertFalse(ejb.validarNIG("170794212024000001"));
		assertFalse(ejb.validarNIG("1707942129990000001"));
		assertFalse(ejb.validarNIG("17079421202400000A1"));
	}

	@Test
	public void novaOrdreAbansIDespresDeLaData() throws Exception {
		final Calendar dema = Calendar.getInstance();
		dema.add(Calendar.DAY_OF_MONTH, 1);
		// Tomorrow in dd/MM/yyyy, the same pattern as the DATA_NOVA_ORDRE values written by this
		// test.
		final String dataDema = new java.text.SimpleDateFormat("dd/MM/yyyy").format(dema.getTime());
		// With the default past value, today counts as the new-order date check and a date of
		// tomorrow is still visible in first instance. Both answers flip once the property is set
		// to tomorrow.
		assertTrue(ejb.comprovarAvuiIsDataNovaOrdre());
		assertFalse(ejb.comprovarTaxaNoVisiblePrimeraInstancia(dataDema));
		try {
			ContenidorEJB.propietat("DATA_NOVA_ORDRE", dataDema);
			assertFalse(ejb.comprovarAvuiIsDataNovaOrdre());
			assertTrue(ejb.comprovarTaxaNoVisiblePrimeraInstancia(dataDema));
			assertFalse(ejb.comprovarTaxaNoVisibleSegonaInstancia("01/01/2020"));
		} finally {
			// Put back in finally so other tests keep the default value.
			ContenidorEJB.propietat("DATA_NOVA_ORDRE", "01/01/2016");
		}
		final Calendar data = Calendar.getInstance();
		// The estimate from tomorrow is expected 15 days later. Only DAY_OF_YEAR is compared:
		// tomorrow on day 100 must give day 115.
		data.setTime(ejb.obtenirDataEstimadaArribadaDemandaATaxjusPerDataPresentacioDemanda(dema.getTime()));
		dema.add(Calendar.DAY_OF_MONTH, 15);
		assertEquals(dema.get(Calendar.DAY_OF_YEAR), data.get(Calendar.DAY_OF_YEAR));
	}

	@Test
	public void transicionsDEstat() {
		// ALTA from no state gives PE, PAGAR from RE gives PA, and PAGAR from CA or an unknown
		// action gives null.
		assertEquals("PE", ejb.calcularNouEstat("ALTA", null));
		assertEquals("PA", ejb.calcularNouEstat("PAGAR", "RE"));
		assertNull(ejb.calcularNouEstat("PAGAR", "CA"));
		assertNull(ejb.calcularNouEstat("DESCONEGUDA", "PE"));
	}

	@Test
	public void persones() {
		assertEquals("Anna", ejb.obtenirDetallProfessional("C301").getNom());
		assertEquals("Pere", ejb.cercaProfessional("22222222J", null, false).getNom());
		assertEquals("C302", ejb.cercaProfessional(null, "C302", true).getNumCollegiat());
		assertEquals(301, ejb.cercaIntervinent("B17000001", "CIF").getId().intValue());
		// The same document with type NIF instead of CIF gives null, so the document type is part
		// of the match.
		assertNull(ejb.cercaIntervinent("B17000001", "NIF"));
		assertTrue(ejb.obtenirExistenciaCollegiProfessional("ICAB"));
		assertFalse(ejb.obtenirExistenciaCollegiProfessional("ICAX"));
	}

	/**
	 * The test passes only if the lookup of -1 throws. The first lookup must succeed first,
	 * because an AssertionError there would not match the expected exception.
	 */
	@Test(expected = JusticiaBusinessException.class)
	public void procedimentErroniQueNoExisteix() throws Exception {
		jdbc.update("INSERT INTO TAXTBPROCEDIMENTERROR (NOM_FITXER, LINIA, MOTIU) VALUES ('TAX_P_1', 'x|y', 'Òrgan desconegut')");
		final Long id = jdbc.queryForLong("SELECT MAX(ID_PROCEDIMENT_ERROR) FROM TAXTBPROCEDIMENTERROR");
		assertEquals("Òrgan desconegut", ejb.obtenirDetallProcedimentErroni(id).getMotiu());
		ejb.obtenirDetallProcedimentErroni(-1L);
	}
}
