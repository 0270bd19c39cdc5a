/*
 * Keeps horoscope state on the device. The chosen sign and a flag for whether the user picked it
 * are written to PrefsStorage under two string keys and read back from it. The sign can also be
 * computed from a birth date through HoroscopeTable. The latest prediction is held only in memory,
 * in one field guarded by a lock that both the save and load paths share. The cache and date work
 * runs only when the returned Rx source is subscribed.
 */
package ru.pelraro.portal.data.horoscope;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import ru.pelraro.portal.model.HoroscopePrediction;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class HoroscopeLocalDataSource
{
    public static final Companion companion = new Companion();

    private final HoroSignStringMapper signStringMapper;

    private final HoroscopeSignNumberMapper signNumberMapper;

    private final PrefsStorage preferenceRepository;

    /**
     * Monitor for cachedPrediction. The save action and the load emitter both synchronize on it,
     * so a write made on one thread is visible to a later read on another.
     */
    private final Object lock;

    private final HoroscopeTable horoscopeTable;

    /**
     * Null until a subscribed saveCachedPrediction runs. It is never written to preferences, so a
     * new instance starts empty.
     */
    private HoroscopePrediction cachedPrediction;

    public HoroscopeLocalDataSource(PrefsStorage preferenceRepository, HoroscopeTable horoscopeTable, HoroSignStringMapper horoSignStringMapper, HoroscopeSignNumberMapper horoSignNumberMapper)
    {
        this.preferenceRepository = preferenceRepository;
        this.horoscopeTable = horoscopeTable;
        this.signStringMapper = horoSignStringMapper;
        this.signNumberMapper = horoSignNumberMapper;
        this.lock = new Object();
    }

    /**
     * The assignment happens on each subscription, not when this method is called; returning the
     * Completable without subscribing leaves the cache untouched.
     */
    public final Completable saveCachedPrediction(final HoroscopePrediction newPrediction)
    {
        Completable completable = Completable.fromAction(new Action()
        {
            @Override
            public final void run()
            {
                synchronized (lock)
                {
                    HoroscopeLocalDataSource.this.cachedPrediction = newPrediction;
                }
            }
        });
        return completable;
    }

    public final Completable saveSign(HoroscopeSign sign, boolean savedManually)
    {
        // andThen writes the manual flag only after the sign string completes; if the sign write
        // fails, the flag is not written.
        Completable completable = preferenceRepository.putString("key_sign_string", signStringMapper
                .toSignString(sign)).andThen(preferenceRepository.putBoolean("key_sign_saved_manually_string", savedManually));
        return completable;
    }

    public final Maybe<HoroscopeSign> calculateSign(int year, int month, int day)
    {
        // Because fromNumber never returns null, this Maybe emits a sign unless the table lookup
        // throws. An id outside 1 to 12, such as 0, yields DEFAULT rather than an empty Maybe.
        Maybe maybe = Maybe.fromCallable(new Callable()
        {
            public final HoroscopeSign computeSign()
            {
                int horoscopeNumber = horoscopeTable.getHoroscopeId(year, month, day);
                return signNumberMapper.fromNumber(horoscopeNumber);
            }

            @Override
            public Object call()
            {
                return computeSign();
            }
        });
        return maybe;
    }

    public final Single<HoroscopeSign> loadSign()
    {
        // Kotlin default-argument call: mask 2 leaves the default value to the interface
        Single signSingle = PrefsStorage.DefaultImpls.observeString(preferenceRepository, "key_sign_string", null, 2, null).flatMap(new Function()
        {
            public final Single<HoroscopeSign> toSign(String it)
            {
                // Blank text such as "  " goes through the "empty" key to DEFAULT. Other text is
                // looked up untrimmed, so " leo" also becomes DEFAULT.
                return Single.just(it.trim().isEmpty() ? signStringMapper.fromSignString("empty") : signStringMapper.fromSignString(it));
            }

            @Override
            public Object apply(Object obj)
            {
                return toSign((String)obj);
            }
        });
        return signSingle;
    }

    public final Single<Boolean> isSavedManually()
    {
        // Uses the same key that saveSign writes the flag under; the two literals must stay
        // identical.
        return PrefsStorage.DefaultImpls.observeBoolean(preferenceRepository, "key_sign_saved_manually_string", false, 2, null);
    }

    public final Maybe<HoroscopePrediction> loadCachedPrediction()
    {
        Maybe maybe = Maybe.create(new MaybeOnSubscribe()
        {
            @Override
            public final void subscribe(MaybeEmitter emitter)
            {
                // Reading under the lock pairs with the write in saveCachedPrediction. A null
                // cache completes the Maybe with no value instead of signalling an error.
                synchronized (lock)
                {
                    HoroscopePrediction predition = cachedPrediction;
                    if (predition == null)
                    {
                        emitter.onComplete();
                    } else
                    {
                        emitter.onSuccess(predition);
                    }
                }
            }
        });
        return maybe;
    }

    public static final class Companion
    {
        private Companion()
        {
        }
    }
}
