/*
 * Converts horoscope signs to and from the numbers 1 to 12, from ARIES as 1 through PISCES as 12.
 * The remote service and HoroscopeTable both exchange signs in this numbering.
 */
package ru.pelraro.portal.data.horoscope;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class HoroscopeSignNumberMapper
{
    /**
     * Returns a boxed Integer so that DEFAULT can map to null, meaning no sign. A constant not
     * listed here throws NoWhenBranchMatchedException.
     */
    public final Integer toNumber(HoroscopeSign sign)
    {
        switch (sign)
        {
        case DEFAULT:
            return null;
        case ARIES:
            return Integer.valueOf(1);
        case TAURUS:
            return Integer.valueOf(2);
        case GEMINI:
            return Integer.valueOf(3);
        case CANCER:
            return Integer.valueOf(4);
        case LEO:
            return Integer.valueOf(5);
        case VIRGO:
            return Integer.valueOf(6);
        case LIBRA:
            return Integer.valueOf(7);
        case SCORPIO:
            return Integer.valueOf(8);
        case SAGITTARIUS:
            return Integer.valueOf(9);
        case CAPRICORN:
            return Integer.valueOf(10);
        case AQUARIUS:
            return Integer.valueOf(11);
        case PISCES:
            return Integer.valueOf(12);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Not an exact inverse of toNumber: every int outside 1 to 12, such as 0 or 13, becomes
     * DEFAULT, so toNumber(fromNumber(0)) gives null.
     */
    public final HoroscopeSign fromNumber(int number)
    {
        switch (number)
        {
        case 1:
            return HoroscopeSign.ARIES;
        case 2:
            return HoroscopeSign.TAURUS;
        case 3:
            return HoroscopeSign.GEMINI;
        case 4:
            return HoroscopeSign.CANCER;
        case 5:
            return HoroscopeSign.LEO;
        case 6:
            return HoroscopeSign.VIRGO;
        case 7:
            return HoroscopeSign.LIBRA;
        case 8:
            return HoroscopeSign.SCORPIO;
        case 9:
            return HoroscopeSign.SAGITTARIUS;
        case 10:
            return HoroscopeSign.CAPRICORN;
        case 11:
            return HoroscopeSign.AQUARIUS;
        case 12:
            return HoroscopeSign.PISCES;
        }
        return HoroscopeSign.DEFAULT;
    }
}
