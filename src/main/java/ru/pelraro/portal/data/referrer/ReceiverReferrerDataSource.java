/*
 * Stores and reads the referrer delivered by a receiver under its own preference key, separate
 * from the keys used by the persistent source. Reading completes empty when nothing usable was
 * saved.
 */
package ru.pelraro.portal.data.referrer;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.pelraro.portal.model.InstallReferrer;
import ru.pelraro.portal.repository.PrefsStorage;

public final class ReceiverReferrerDataSource {
    private final PrefsStorage preferenceRepository;
    public static final ReceiverReferrerDataSource.Companion companion = new ReceiverReferrerDataSource.Companion((DefaultConstructorMarker)null);

    public ReceiverReferrerDataSource(PrefsStorage preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    public final Completable saveReceiverReferrer(InstallReferrer installReferrer) {
        // The Completable is returned as is, so the write happens only when the caller subscribes.
        return this.preferenceRepository.putString("install_referrer_receiver_rfr", installReferrer.getReferrer());
    }

    public final Maybe<InstallReferrer> loadReceiverReferrer() {
        // The read goes through DefaultImpls with the interface's default string.
        // ReceiverReferrerMapper then drops blank values, so a never-written key gives an empty
        // Maybe rather than a blank referrer.
        Maybe<InstallReferrer> referrer = PrefsStorage.DefaultImpls.observeString$default(this.preferenceRepository, "install_referrer_receiver_rfr", (String)null, 2, (Object)null).flatMapMaybe(ReceiverReferrerMapper.INSTANCE);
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
