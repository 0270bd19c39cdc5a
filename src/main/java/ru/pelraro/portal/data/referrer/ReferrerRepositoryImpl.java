/*
 * Gives the app one install referrer by trying sources in a fixed order. The persisted value comes
 * first; if there is none, the install referrer service; if that completes empty, the value saved
 * from the receiver. A value found in either fallback source is written to persistent storage
 * before it is emitted, so later calls stop at the first source.
 */
package ru.pelraro.portal.data.referrer;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import ru.pelraro.portal.model.InstallReferrer;
import ru.pelraro.portal.repository.UnitRepository;

public final class ReferrerRepositoryImpl implements UnitRepository {
    private final ReferrerClientDataSource referrerClientDataSource;
    private final PersistentReferrerDataSource persistentDataSource;
    private final ReceiverReferrerDataSource receiverDataSource;


    public ReferrerRepositoryImpl(ReferrerClientDataSource referrerClientDataSource, PersistentReferrerDataSource persistentDataSource, ReceiverReferrerDataSource receiverDataSource) {
        this.referrerClientDataSource = referrerClientDataSource;
        this.persistentDataSource = persistentDataSource;
        this.receiverDataSource = receiverDataSource;
    }

    @Override
    public Maybe<InstallReferrer> observeUnits() {
        // A freshly obtained referrer is persisted before it is emitted.
        Maybe<InstallReferrer> referrer = this.persistentDataSource.observeReferrer().switchIfEmpty(this.referrerClientDataSource.observeReferrer().switchIfEmpty(this.receiverDataSource.loadReceiverReferrer()).flatMap(new Function<InstallReferrer, MaybeSource<InstallReferrer>>() {
            public final Maybe<InstallReferrer> persistAndEmit(InstallReferrer it) {
                // andThen emits the referrer only after saveReferrer completes. A failed save
                // turns into an error instead of an emitted value.
                return ReferrerRepositoryImpl.this.persistentDataSource.saveReferrer(it).andThen(Maybe.just(it));
            }

            @Override
            public MaybeSource<InstallReferrer> apply(InstallReferrer it) {
                return this.persistAndEmit(it);
            }
        }));
        return referrer;
    }

}
