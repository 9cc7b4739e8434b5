/*
 * Splits a date range into the legal-interest periods of TAXTBTIPUSINTERES that overlap it and
 * prices each slice as simple interest on the tax amount. Both ends are first truncated to
 * midnight by truncar, and the range end is exclusive. TaxesBO uses the same truncar, so day
 * comparisons agree. Each slice records its inclusive start and end, its day count, its rate and
 * its amount.
 */
package cat.gencat.justicia.tax.bo;

import cat.gencat.justicia.tax.dto.InteresTaxaPeriodeDTO;
import cat.gencat.justicia.tax.model.TaxtbTaxa;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interessos d'una taxa segons els tipus d'interès legal per períodes (TAXTBTIPUSINTERES).
 */
public class CalculInteresTaxaBO extends BaseBO {

	private static final long MIL_LISEGONS_DIA = 24L * 60 * 60 * 1000;

	public List<InteresTaxaPeriodeDTO> generarInteres(final TaxtbTaxa taxa, final Date dataInici, final Date dataFi) {
		final List<InteresTaxaPeriodeDTO> interessos = new ArrayList<InteresTaxaPeriodeDTO>();
		final Date inici = truncar(dataInici);
		final Date fi = truncar(dataFi);
		// A period overlaps when it starts before the range end and ends on or after the range
		// start; periods are walked in start order.
		for (final Map<String, Object> tipus : this.jdbcTemplate.queryForList("SELECT * FROM TAXTBTIPUSINTERES"
				+ " WHERE DATA_INICI < ? AND DATA_FI >= ? ORDER BY DATA_INICI", fi, inici)) {
			final Date desDe = inici.after((Date) tipus.get("DATA_INICI")) ? inici : (Date) tipus.get("DATA_INICI");
			final Calendar fins = Calendar.getInstance();
			fins.setTime((Date) tipus.get("DATA_FI"));
			fins.add(Calendar.DAY_OF_MONTH, 1);
			// The period's last day is inclusive, so one day is added to make it exclusive, and
			// the earlier of that and the range end closes the slice.
			if (fi.before(fins.getTime())) {
				fins.setTime(fi);
			}
			// Rounding the millisecond difference absorbs the hour gained or lost across a
			// daylight-saving change.
			final int dies = (int) Math.round((fins.getTimeInMillis() - desDe.getTime()) / (double) MIL_LISEGONS_DIA);
			final Calendar any = Calendar.getInstance();
			any.setTime(desDe);
			// The year length, 365 or 366, is taken from the year in which the slice starts.
			final int diesAny = any.getActualMaximum(Calendar.DAY_OF_YEAR);
			fins.add(Calendar.DAY_OF_MONTH, -1);
			final InteresTaxaPeriodeDTO interes = new InteresTaxaPeriodeDTO();
			interes.setDataInici(desDe);
			interes.setDataFi(fins.getTime());
			interes.setDies(dies);
			interes.setPercentatge((BigDecimal) tipus.get("PERCENTATGE"));
			// Interest = amount × rate × days / (100 × days in year), rounded half-up to cents;
			// e.g. 1000 at 3 over 30 days of a 365-day year gives 90000 / 36500 = 2.4657, stored
			// as 2.47.
			interes.setImportInteres(taxa.getImportTaxa().multiply(interes.getPercentatge()).multiply(BigDecimal.valueOf(dies))
					.divide(BigDecimal.valueOf(100L * diesAny), 2, RoundingMode.HALF_UP));
			interessos.add(interes);
		}
		return interessos;
	}

	/**
	 * Zeroes the time fields in the default time zone and keeps the calendar day.
	 */
	public static Date truncar(final Date data) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
}
