/*
 * Stateless RxJava mapper that wraps any stored referrer string into an InstallReferrer, including
 * blank ones.
 */
package ru.pelraro.portal.data.referrer;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import ru.pelraro.portal.model.InstallReferrer;

final class PersistentReferrerMapper implements Function<String, MaybeSource<InstallReferrer>> {
    public static final PersistentReferrerMapper INSTANCE = new PersistentReferrerMapper();

    /**
     * Always yields Maybe.just, never empty, so a blank string still becomes a referrer.
     */
    public final Maybe<InstallReferrer> toReferrer(String it) {
        return Maybe.just(new InstallReferrer(it));
    }

    @Override
    public MaybeSource<InstallReferrer> apply(String it) {
        return this.toReferrer(it);
    }
}
