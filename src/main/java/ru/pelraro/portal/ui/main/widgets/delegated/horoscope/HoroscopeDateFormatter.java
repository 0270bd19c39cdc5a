/*
 * Formats a timestamp in milliseconds as a short day-and-month label, using the default locale and
 * time zone.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class HoroscopeDateFormatter {
    // Day of month followed by the first three letters of the month name
    @NotNull
    public final String formatDate(long timestamp) {
        SimpleDateFormat dayShortFormat = new SimpleDateFormat("d");
        String day = dayShortFormat.format(Long.valueOf(timestamp));
        SimpleDateFormat monthFullFormat = new SimpleDateFormat("LLLL");
        String monthFull = monthFullFormat.format(Long.valueOf(timestamp));
        Intrinsics.checkExpressionValueIsNotNull(monthFull, "monthFull");
        // take keeps at most three characters, so a shorter month name stays whole; with an
        // English locale, the fifth of March yields "5 Mar".
        String subs = StringsKt.take(monthFull, 3);

        return day + " " + subs;
    }
}
