/*
 * Contract for horoscope data: a stream of predictions, storing the user's sign together with
 * whether it was picked manually, and reading it.
 */
package ru.pelraro.portal.horoscope;

import io.reactivex.Observable;
import io.reactivex.Single;

import ru.pelraro.portal.model.HoroscopePrediction;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public interface HoroscopeInteractor {

    Observable<HoroscopePrediction> observePrediction();

    io.reactivex.Completable saveSign(HoroscopeSign horoscopeSign, boolean manuallySelected);

    Single<HoroscopeSign> getSavedSign();
}
