/*
 * Converts horoscope signs to and from lowercase strings, with "empty" standing for DEFAULT. The
 * local data source stores the output of toSignString in preferences and reads it back through
 * fromSignString. For each constant listed, the two methods are inverses of each other.
 */
package ru.pelraro.portal.data.horoscope;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class HoroSignStringMapper
{
    public static final Companion companion = new Companion();

    /**
     * A sign with no case here falls through to NoWhenBranchMatchedException. A null sign fails
     * earlier, with a NullPointerException from the switch itself.
     */
    public final String toSignString(HoroscopeSign sign)
    {
        switch (sign)
        {
        case DEFAULT:
            return "empty";
        case ARIES:
            return "aries";
        case TAURUS:
            return "taurus";
        case GEMINI:
            return "gemini";
        case CANCER:
            return "cancer";
        case LEO:
            return "leo";
        case VIRGO:
            return "virgo";
        case LIBRA:
            return "libra";
        case SCORPIO:
            return "scorpio";
        case SAGITTARIUS:
            return "sagittarius";
        case CAPRICORN:
            return "capricorn";
        case AQUARIUS:
            return "aquarius";
        case PISCES:
            return "pisces";
        }
        throw new NoWhenBranchMatchedException();
    }

    public final HoroscopeSign fromSignString(String signString)
    {
        // Dispatches on the string's hash first, then confirms with equals, so a different string
        // that shares a hash breaks out and ends up as DEFAULT rather than a wrong sign. A null
        // argument throws NullPointerException on hashCode.
        switch (signString.hashCode())
        {
        case -880805400:
            if (!signString.equals("taurus"))
                break;
            return HoroscopeSign.TAURUS;
        case 96634189:
            if (!signString.equals("empty"))
                break;
            return HoroscopeSign.DEFAULT;
        case 93081862:
            if (!signString.equals("aries"))
                break;
            return HoroscopeSign.ARIES;
        case -1249537483:
            if (!signString.equals("gemini"))
                break;
            return HoroscopeSign.GEMINI;
        case 112216391:
            if (!signString.equals("virgo"))
                break;
            return HoroscopeSign.VIRGO;
        case -1610505039:
            if (!signString.equals("capricorn"))
                break;
            return HoroscopeSign.CAPRICORN;
        case -1367724416:
            if (!signString.equals("cancer"))
                break;
            return HoroscopeSign.CANCER;
        case 102966132:
            if (!signString.equals("libra"))
                break;
            return HoroscopeSign.LIBRA;
        case 107030:
            if (!signString.equals("leo"))
                break;
            return HoroscopeSign.LEO;
        case 1924012163:
            if (!signString.equals("scorpio"))
                break;
            return HoroscopeSign.SCORPIO;
        case 2034601670:
            if (!signString.equals("sagittarius"))
                break;
            return HoroscopeSign.SAGITTARIUS;
        case -2094695471:
            if (!signString.equals("aquarius"))
                break;
            return HoroscopeSign.AQUARIUS;
        case -988008329:
            if (!signString.equals("pisces"))
                break;
            return HoroscopeSign.PISCES;
        default:
            break;
        }
        // Unknown strings map to DEFAULT instead of failing, because equals is case-sensitive; for
        // example "Aries" or "leo " never matches. A stored value this mapper never wrote still
        // yields a usable sign.
        return HoroscopeSign.DEFAULT;
    }

    public static final class Companion
    {
        private Companion()
        {
        }
    }
}
