/*
 * Enumerates thirteen constants, each pairing a string resource id for its title with a drawable
 * resource id for its icon, both fixed at construction and read through two getters. DEFAULT is
 * declared first, so it has ordinal 0, and the twelve signs follow in declaration order from ARIES
 * at 1 to PISCES at 12.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model;

import ru.pelraro.portal.R;

public enum HoroscopeSign {
    DEFAULT(R.string.horo_not_chosen, R.drawable.ic_horo_default_small),
    ARIES(R.string.horo_aries, R.drawable.ic_aries),
    TAURUS(R.string.horo_taurus, R.drawable.ic_taurus),
    GEMINI(R.string.horo_gemini, R.drawable.ic_gemini),
    CANCER(R.string.horo_cancer, R.drawable.ic_cancer),
    LEO(R.string.horo_leo, R.drawable.ic_leo),
    VIRGO(R.string.horo_virgo, R.drawable.ic_virgo),
    LIBRA(R.string.horo_libra, R.drawable.ic_libra),
    SCORPIO(R.string.horo_scorpio, R.drawable.ic_scorpio),
    SAGITTARIUS(R.string.horo_sagittarius, R.drawable.ic_sagittarius),
    CAPRICORN(R.string.horo_capricorn, R.drawable.ic_capricorn),
    AQUARIUS(R.string.horo_aquarius, R.drawable.ic_aquarius),
    PISCES(R.string.horo_pisces, R.drawable.ic_pisces);

    /**
     * Resource ids rather than text, so they must be resolved against a Context before display.
     */
    private final int titleRes;
    private final int iconRes;

    HoroscopeSign(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getIconRes() {
        return iconRes;
    }
}
