package ru.pelraro.portal.horoscope;

import b.a.q;
import b.a.u;

import ru.pelraro.portal.model.HoroscopePrediction;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

/**
 * With the manual flag set, the implementation never re-detects the sign.
 */
public interface HoroscopeInteractor {

    q<HoroscopePrediction> observePrediction();

    b.a.b_2 saveSign(HoroscopeSign horoscopeSign, boolean manuallySelected);

    u<HoroscopeSign> getSavedSign();
}
