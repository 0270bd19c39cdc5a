/*
 * Formats a rate with the default locale's grouping and decimal symbols, always to two decimals;
 * for example, 1234.567 under Locale.US gives "1,234.57".
 */
package ru.pelraro.portal.ui.main.widgets.delegated.currency.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

public final class CurrencyRateFormatter {

  public final String format(double value) {
    // The locale is read on each call, so a change to the default locale affects the next result.
    Locale locale = Locale.getDefault();
    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");

    Object[] args = new Object[] { value };
    String pattern = "%1$,.2f";
    Object[] formatArgs = Arrays.copyOf(args, args.length);
    String result = String.format(locale, pattern, formatArgs);

    Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(locale, format, *args)");
    return result;
  }
}
