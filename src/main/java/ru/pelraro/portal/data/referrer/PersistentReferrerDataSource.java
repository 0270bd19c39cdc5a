/*
 * Persists an install referrer already obtained elsewhere, using two preference keys: a received
 * flag and the referrer string. observeReferrer reads the flag first and reads the string only
 * when the flag is true. Otherwise it completes empty so a caller can fall back to another source.
 * saveReferrer writes the flag and then the string, and it is the only writer of either key shown
 * here.
 */
package ru.pelraro.portal.data.referrer;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.pelraro.portal.model.InstallReferrer;
import ru.pelraro.portal.repository.PrefsStorage;

public final class PersistentReferrerDataSource {
    private final PrefsStorage preferenceRepository;
    /**
     * Holds no members and is not used by the instance methods.
     */
    public static final PersistentReferrerDataSource.Companion companion = new PersistentReferrerDataSource.Companion((DefaultConstructorMarker)null);

    public PersistentReferrerDataSource(PrefsStorage preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    private final Maybe<InstallReferrer> loadPersistedReferrer() {
        // observeString is called through the DefaultImpls helper, which fills in the interface's
        // default for the omitted default value. The string read is never null, and
        // PersistentReferrerMapper wraps it even when it is blank, so this Maybe emits whenever
        // the read succeeds.
        Maybe<InstallReferrer> referrer = PrefsStorage.DefaultImpls.observeString$default(this.preferenceRepository, "install_referrer_rfr", (String)null, 2, (Object)null).flatMapMaybe(PersistentReferrerMapper.INSTANCE);
        return referrer;
    }

    public final Completable saveReferrer(InstallReferrer installReferrer) {
        // andThen subscribes to the string write only after the flag write completes. If the flag
        // write fails, the string is not written and the error reaches the subscriber.
        Completable completable = this.preferenceRepository.putBoolean("install_referrer_received", true).andThen(this.preferenceRepository.putString("install_referrer_rfr", installReferrer.getReferrer()));
        return completable;
    }

    public final Maybe<InstallReferrer> observeReferrer() {
        // The flag defaults to false through the DefaultImpls helper, so a fresh install with
        // nothing saved ends here as an empty Maybe.
        Maybe<InstallReferrer> referrer = PrefsStorage.DefaultImpls.observeBoolean$default(this.preferenceRepository, "install_referrer_received", false, 2, (Object)null).flatMapMaybe(new Function<Boolean, MaybeSource<InstallReferrer>>() {
            public final Maybe<InstallReferrer> selectReferrer(Boolean isReferrerReceived) {
                Maybe<InstallReferrer> result;
                // A true flag means saveReferrer ran at least once, so the persisted string is
                // loaded. A false flag gives Maybe.empty(), which lets switchIfEmpty in a caller
                // try other sources.
                if(isReferrerReceived.booleanValue()) {
                    result = PersistentReferrerDataSource.this.loadPersistedReferrer();
                } else {
                    result = Maybe.empty();
                }

                return result;
            }

            @Override
            public MaybeSource<InstallReferrer> apply(Boolean isReferrerReceived) {
                return this.selectReferrer(isReferrerReceived);
            }
        });
        return referrer;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
