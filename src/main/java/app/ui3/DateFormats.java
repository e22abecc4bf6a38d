/*
 * Formats ISO date text into Spanish long and short forms and draws a date picker dialog limited
 * to an optional range. Both formatters share one rule: text goes through StringUtils.W(10, …) and
 * LocalDate.parse, and any failure returns the original text, or "-" when it is null.
 * DateRangePicker reuses that parsing to choose a starting date, builds a picker state from it, a
 * year range and the selectable bounds, and hands that state with the two callbacks to a scaffold
 * dialog.
 */
package app.ui3;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.actions2.ButtonContentLambda;
import app.actions2.PickerLambda;
import app.actions2.ScreenLauncher;
import app.sticker.DatePickerFactory;
import app.sticker.DatePickerState;
import app.sticker.ScaffoldLayout;
import app.ui.screens.DosfaSetupLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import o2.Composer;
import o2.ScopeUpdate;
import og.YearRange;
import rg.StringUtils;
import w2.ComposableLambdas;
import w6.SelectableDateRange;
import kotlin.Result.Failure;

public abstract class DateFormats {

	/**
	 * Spanish day, full month name and year, joined by "de".
	 */
	public static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy", new Locale("es"));

	public static final DateTimeFormatter SHORT_DATE = DateTimeFormatter.ofPattern("EEE d 'de' MMM", new Locale("es"));

	/**
	 * For null input LocalDate.parse throws and the throw is caught, so the result is "-"; for
	 * text that doesn't parse, the result is that same text, not its StringUtils.W form.
	 */
	public static final String formatLongDate(String iso) {
		String formattedDate = null;

		try {
			LocalDate date = LocalDate.parse(iso != null ? StringUtils.W(10, iso) : null);
			formattedDate = date.format(LONG_DATE);
		} catch (Throwable e) {
			// unparseable input falls back to the raw text below
		}

		return formattedDate != null ? formattedDate : (String) (iso != null ? iso : "-");
	}

	/**
	 * Same rules as formatLongDate, only formatted with SHORT_DATE, which gives the abbreviated
	 * weekday, the day and the abbreviated month.
	 */
	public static final String formatShortDate(String iso) {
		String formattedDate = null;

		try {
			LocalDate date = LocalDate.parse(iso != null ? StringUtils.W(10, iso) : null);
			formattedDate = date.format(SHORT_DATE);
		} catch (Throwable e) {
			// unparseable input falls back to the raw text below
		}

		return formattedDate != null ? formattedDate : (String) (iso != null ? iso : "-");
	}

	public static final void DateRangePicker(String dateIso, LocalDate minSelectableDate, LocalDate maxSelectableDate, Function0 onDismiss, Function1 onConfirm, Composer composer, int i) {
		Object parsedDate;
		// getClass() on each callback makes a null callback throw at once.
		onDismiss.getClass();
		onConfirm.getClass();
		composer.e0(-161991638);
		// Adds one bit pair per argument to i: 4 or 2 for dateIso, 32 or 16 for the min date, 256
		// or 128 for the max date, chosen by composer.f and composer.h. With i = 0 and all three
		// false, changed is 2 | 16 | 128 = 146.
		int changed = i | (composer.f(dateIso) ? 4 : 2) | (composer.h(minSelectableDate) ? 32 : 16) | (composer.h(maxSelectableDate) ? 256 : 128);
		// For that 146, changed & 9363 is 146, not 9362, so the second argument is true.
		if (composer.T(changed & 1, (changed & 9363) != 9362)) {

			ZoneOffset zoneOffsetUTC = ZoneOffset.UTC;
			try {
				parsedDate = LocalDate.parse(dateIso != null ? StringUtils.W(10, dateIso) : null);
			} catch (Throwable e) {
				parsedDate = new Failure(e);
			}

			// A Failure, from null or unparseable text, becomes null here.
			LocalDate parsedDateFromIso = (LocalDate) (!(parsedDate instanceof Failure) ? parsedDate : null);
			LocalDate defaultDate;

			// Start date: the parsed date if there is one; otherwise today, unless a max date
			// exists and lies before today, in which case the max date, so the start does not pass
			// the upper bound.
			if (parsedDateFromIso != null) {
				defaultDate = parsedDateFromIso;
			} else if (maxSelectableDate == null || !maxSelectableDate.isBefore(LocalDate.now())) {
				defaultDate = LocalDate.now();
			} else {
				defaultDate = maxSelectableDate;
			}

			// Years run from the min date's year, or 1920 without one, to the max date's year, or
			// five years past the current year without one.
			YearRange yearRange = new YearRange(
				minSelectableDate != null ? minSelectableDate.getYear() : 1920,
				maxSelectableDate != null ? maxSelectableDate.getYear() : LocalDate.now().getYear() + 5,
				1
			);

			SelectableDateRange selectableDates = new SelectableDateRange(minSelectableDate, maxSelectableDate);

			// The start date is passed as the epoch milliseconds of its midnight in UTC.
			DatePickerState datePickerState = DatePickerFactory.o(
				defaultDate.atStartOfDay().toInstant(zoneOffsetUTC).toEpochMilli(),
				yearRange,
				selectableDates,
				composer,
				10
			);

			ScaffoldLayout.a(
				onDismiss,
				ComposableLambdas.d(1019667644, new ScreenLauncher(1, onDismiss::invoke, onConfirm::invoke, datePickerState), composer),
				null,
				ComposableLambdas.d(71615678, new ButtonContentLambda(6, onDismiss), composer),
				null,
				0.0f,
				null,
				null,
				ComposableLambdas.d(1750783059, new PickerLambda(datePickerState, 2), composer),
				composer,
				100666422
			);

		} else {
			composer.W();
		}

		// When composer.u() returns a ScopeUpdate, its d field is set to a DosfaSetupLambda
		// holding every argument of this call plus 9; when it returns null nothing is stored.
		ScopeUpdate scopeRecomposeScope = composer.u();
		if (scopeRecomposeScope != null) {
			scopeRecomposeScope.d = new DosfaSetupLambda(dateIso, minSelectableDate, maxSelectableDate, onDismiss, onConfirm, i, 9);
		}
	}
}
