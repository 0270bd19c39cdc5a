/*
 * Gives callers one entry point for horoscope data. Sign storage, date-based calculation and the
 * cached prediction go to the local source; cookie lookups go to the remote one. Only
 * loadPrediction combines the two: each prediction fetched from the network is written to the
 * in-memory cache before it is emitted. As a result, getCachedPrediction afterwards returns the
 * latest successful result.
 */
package ru.pelraro.portal.data.horoscope;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.model.HoroscopePrediction;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class HoroscopeRepository
{
    private final HoroscopeRemoteDataSource remoteDataSource;

    private final HoroscopeLocalDataSource localDataSource;

    public HoroscopeRepository(HoroscopeRemoteDataSource remoteDataSource, HoroscopeLocalDataSource localDataSource)
    {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    private Completable cachePrediction(HoroscopePrediction prediction)
    {
        return localDataSource.saveCachedPrediction(prediction);
    }

    public final Completable saveSign(HoroscopeSign sign, boolean savedManually)
    {
        return localDataSource.saveSign(sign, savedManually);
    }

    public final Maybe<HoroscopeSign> calculateSign(int year, int month, int day)
    {
        return localDataSource.calculateSign(year, month, day);
    }

    public final Single<HoroscopeSign> getSign()
    {
        return localDataSource.loadSign();
    }

    public final Single<HoroscopeSign> getSignByCookie(WebViewCookie tCookie)
    {
        return remoteDataSource.getSignByCookie(tCookie);
    }

    public final Single<HoroscopePrediction> loadPrediction(HoroscopeSign sign)
    {
        Single predictionSingle = remoteDataSource.loadPrediction(sign)
                .flatMap(new Function()
                {
                    public final Single<HoroscopePrediction> toSingle(HoroscopePrediction it)
                    {
                        // andThen delivers the prediction to the subscriber only after the cache
                        // holds it. A network error never reaches this function, so the previous
                        // cached prediction stays in place.
                        Completable persist = cachePrediction(it);
                        return persist.andThen(Single.just(it));
                    }

                    @Override
                    public Object apply(Object obj)
                    {
                        return toSingle((HoroscopePrediction)obj);
                    }
                });
        return predictionSingle;
    }

    public final Single<Boolean> isSavedManually()
    {
        return localDataSource.isSavedManually();
    }

    public final Maybe<HoroscopePrediction> getCachedPrediction()
    {
        return localDataSource.loadCachedPrediction();
    }
}
