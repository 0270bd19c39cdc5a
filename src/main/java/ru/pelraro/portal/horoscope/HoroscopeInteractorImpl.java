package ru.pelraro.portal.horoscope;

import b.a.l;
import b.a.q;
import b.a.u;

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
    public b.a.b_2 saveSign(HoroscopeSign horoscopeSign, boolean manuallySelected) {
        return horoRepo.saveSign(horoscopeSign, manuallySelected);
    }

    @Override
    public q<HoroscopePrediction> observePrediction() {
        return q.a(
                getCachedPrediction().d(),
                getPredictionWithSign().c());
    }

    @Override
    public u<HoroscopeSign> getSavedSign() {
        return horoRepo.getSign();
    }

    private u<HoroscopePrediction> loadPrediction(HoroscopeSign horoscopeSign) {
        return horoRepo
                .loadPrediction(horoscopeSign)
                .b(b.a.h.a_2.b())
                .a(b.a.a.b.a_2.a());
    }

    private l<HoroscopePrediction> getCachedPrediction() {
        return horoRepo.getCachedPrediction();
    }


    private u<HoroscopePrediction> getPredictionWithSign() {
        // A saved DEFAULT that was set manually loads the default prediction. If it was not set
        // manually, the sign is detected, and a non-DEFAULT result is saved. A saved sign that was
        // set manually is used as is. If it was not set manually, the sign is re-detected and
        // saved when it differs.
        return getSavedSign().a((HoroscopeSign savedSign) -> {
            if (savedSign == HoroscopeSign.DEFAULT) {
                return fetchBirthdayFlag().a((Boolean isManuallySet) -> {
                    // A manual DEFAULT is a user choice, so detection is skipped and cannot
                    // overwrite it.
                    if (isManuallySet) {
                        return loadDefault();
                    } else {//If not set manually then detect the sign by the birth date or the T cookie.
                        return getSignFromTable().a((HoroscopeSign autoDeterminedSignData) -> {
                            if (autoDeterminedSignData != HoroscopeSign.DEFAULT) {
                                // Saved with manuallySelected false, so later calls keep
                                // re-detecting it.
                                return saveSign(autoDeterminedSignData, false)
                                        .a(loadPrediction(autoDeterminedSignData));
                            } else {
                                return loadDefault();
                            }
                        });
                    }
                });
            } else {
                return fetchBirthdayFlag().a((Boolean isManuallySet) -> {
                    if (isManuallySet) {
                        return loadPrediction(savedSign);
                    } else {
                        return getSignFromTable().a((HoroscopeSign newlyDetectedSign) -> {
                            // A changed detection overwrites the saved sign. This holds even when
                            // the new value is DEFAULT, which then loads the default prediction.
                            if (newlyDetectedSign != savedSign) {
                                return saveSign(newlyDetectedSign, false)
                                        .a(newlyDetectedSign != HoroscopeSign.DEFAULT
                                                ? loadPrediction(newlyDetectedSign)
                                                : loadDefault());
                            } else {
                                return loadPrediction(newlyDetectedSign);
                            }
                        });
                    }
                });
            }
        });
    }

    private u<HoroscopePrediction> loadDefault() {
        return loadPrediction(HoroscopeSign.DEFAULT);
    }

    /**
     * Returns the repository's manual-selection flag. Despite the name, nothing about the birthday
     * is read here.
     */
    private u<Boolean> fetchBirthdayFlag() {
        return horoRepo.isSavedManually();
    }

    private u<HoroscopeSign> getSignFromTable() {
        return getSignFromBirthday()
                .a(getSignFromCookie().b(b.a.h.a_2.b()).a(b.a.a.b.a_2.a()))
                .b(b.a.h.a_2.b())
                .a(b.a.a.b.a_2.a());
    }

    private u<HoroscopeSign> getSignFromCookie() {
        return cookieRepository
                .getTCookie()
                .b(WebViewCookie.Companion.getEmpty())
                .a(new b.a.d.f<WebViewCookie, u<HoroscopeSign>>() {
                    @Override
                    public final u<HoroscopeSign> b(WebViewCookie it) {
                        // An empty T cookie maps to DEFAULT without a repository lookup.
                        if (it.equals(WebViewCookie.Companion.getEmpty())) {
                            return u.a(HoroscopeSign.DEFAULT);
                        }

                        return horoRepo.getSignByCookie(it);
                    }

                });
    }

    private l<HoroscopeSign> getSignFromBirthday() {
        return mailInteractor.getBirthDate()
                .a(new b.a.d.f<Date, l<HoroscopeSign>>() {
                    @Override
                    public final l<HoroscopeSign> b(Date it) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(it);

                        // Calendar.MONTH is zero-based, so 15 March 1990 is passed as (15, 2,
                        // 1990). Calendar.getInstance uses the default time zone, so day and month
                        // follow local time.
                        return horoRepo.calculateSign(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
                    }

                });
    }
}
