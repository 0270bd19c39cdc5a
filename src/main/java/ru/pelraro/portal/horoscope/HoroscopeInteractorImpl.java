/*
 * Produces horoscope predictions by emitting the cached prediction, if there is one, and then one
 * loaded for a sign chosen in getPredictionWithSign. A sign saved manually is kept as is.
 * Otherwise the sign is detected from the mail account birth date or, when none is available, from
 * the T cookie; it is saved as not manual when it differs from the stored one and then used to
 * load. Loading and detection are subscribed on the io scheduler and delivered on the Android main
 * thread.
 */
package ru.pelraro.portal.horoscope;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Date;

import ru.pelraro.portal.data.horoscope.HoroscopeRepository;
import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.domain.mail.MailInteractor;
import ru.pelraro.portal.model.HoroscopePrediction;
import ru.pelraro.portal.repository.CookieRepository;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class HoroscopeInteractorImpl implements HoroscopeInteractor {


    private final HoroscopeRepository horoRepo;
    private final MailInteractor mailInteractor;
    private final CookieRepository cookieRepository;

    public HoroscopeInteractorImpl(HoroscopeRepository horoRepo, MailInteractor mailInteractor,
                                   CookieRepository cookieRepository) {
        this.horoRepo = horoRepo;
        this.mailInteractor = mailInteractor;
        this.cookieRepository = cookieRepository;
    }

    @Override
    public io.reactivex.Completable saveSign(HoroscopeSign horoscopeSign, boolean manuallySelected) {
        return horoRepo.saveSign(horoscopeSign, manuallySelected);
    }

    @Override
    public Observable<HoroscopePrediction> observePrediction() {
        // concat starts the fresh load only after the cache Maybe completes; an empty cache yields
        // only the loaded prediction.
        return Observable.concat(
                getCachedPrediction().toObservable(),
                getPredictionWithSign().toObservable());
    }

    @Override
    public Single<HoroscopeSign> getSavedSign() {
        return horoRepo.getSign();
    }

    private Single<HoroscopePrediction> loadPrediction(HoroscopeSign horoscopeSign) {
        return horoRepo
                .loadPrediction(horoscopeSign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Maybe<HoroscopePrediction> getCachedPrediction() {
        return horoRepo.getCachedPrediction();
    }


    private Single<HoroscopePrediction> getPredictionWithSign() {
        return getSavedSign().flatMap((HoroscopeSign savedSign) -> {
            // DEFAULT as the stored sign means no real sign has been stored yet, or DEFAULT was
            // stored.
            if (savedSign == HoroscopeSign.DEFAULT) {
                return fetchBirthdayFlag().flatMap((Boolean isManuallySet) -> {
                    // A manual DEFAULT is respected: the default prediction loads and no detection
                    // runs.
                    if (isManuallySet) {
                        return loadDefault();
                    } else {//If not set manually then detect the sign by the birth date or the T cookie.
                        return getSignFromTable().flatMap((HoroscopeSign autoDeterminedSignData) -> {
                            if (autoDeterminedSignData != HoroscopeSign.DEFAULT) {
                                // Saving before loading lets the next call see the detected sign;
                                // it is saved as not manual so later detection may replace it.
                                return saveSign(autoDeterminedSignData, false)
                                        .andThen(loadPrediction(autoDeterminedSignData));
                            } else {
                                return loadDefault();
                            }
                        });
                    }
                });
            } else {
                return fetchBirthdayFlag().flatMap((Boolean isManuallySet) -> {
                    if (isManuallySet) {
                        // A manually chosen sign is never overridden by detection.
                        return loadPrediction(savedSign);
                    } else {
                        return getSignFromTable().flatMap((HoroscopeSign newlyDetectedSign) -> {
                            // Example: stored Leo, not manual, birth date now gives Virgo, so
                            // Virgo is saved and its prediction loaded. If detection now yields
                            // DEFAULT, the stored sign is reset to DEFAULT and the default
                            // prediction loads.
                            if (newlyDetectedSign != savedSign) {
                                return saveSign(newlyDetectedSign, false)
                                        .andThen(newlyDetectedSign != HoroscopeSign.DEFAULT
                                                ? loadPrediction(newlyDetectedSign)
                                                : loadDefault());
                            } else {
                                // Same sign as stored, so nothing is saved.
                                return loadPrediction(newlyDetectedSign);
                            }
                        });
                    }
                });
            }
        });
    }

    private Single<HoroscopePrediction> loadDefault() {
        return loadPrediction(HoroscopeSign.DEFAULT);
    }

    private Single<Boolean> fetchBirthdayFlag() {
        // Returns the repository's flag for whether the stored sign was saved manually.
        return horoRepo.isSavedManually();
    }

    private Single<HoroscopeSign> getSignFromTable() {
        // The birth date wins; the cookie is read only when the birth-date Maybe completes empty.
        return getSignFromBirthday()
                .switchIfEmpty(getSignFromCookie().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Single<HoroscopeSign> getSignFromCookie() {
        return cookieRepository
                .getTCookie()
                .first(WebViewCookie.Companion.getEmpty())
                .flatMap(new io.reactivex.functions.Function<WebViewCookie, Single<HoroscopeSign>>() {
                    @Override
                    public final Single<HoroscopeSign> apply(WebViewCookie it) {
                        if (it.equals(WebViewCookie.Companion.getEmpty())) {
                            return Single.just(HoroscopeSign.DEFAULT);
                        }

                        return horoRepo.getSignByCookie(it);
                    }

                });
    }

    private Maybe<HoroscopeSign> getSignFromBirthday() {
        return mailInteractor.getBirthDate()
                .flatMap(new io.reactivex.functions.Function<Date, Maybe<HoroscopeSign>>() {
                    @Override
                    public final Maybe<HoroscopeSign> apply(Date it) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(it);

                        // Calendar.MONTH is zero-based, so 15 March 1990 is passed as 15, 2, 1990;
                        // the fields use the default time zone.
                        return horoRepo.calculateSign(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
                    }

                });
    }
}
