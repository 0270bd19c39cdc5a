/*
 * Stateless RxJava mapper that turns a stored receiver referrer string into an InstallReferrer, or
 * into nothing when the string is blank.
 */
package ru.pelraro.portal.data.referrer;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import kotlin.text.StringsKt;

import ru.pelraro.portal.model.InstallReferrer;

final class ReceiverReferrerMapper implements Function<String, MaybeSource<InstallReferrer>> {
    public static final ReceiverReferrerMapper INSTANCE = new ReceiverReferrerMapper();

    public final Maybe<InstallReferrer> toReferrer(String it) {
        // isBlank is true for an empty string or whitespace only. For example, "  " gives
        // Maybe.empty() while "abc" gives Maybe.just(InstallReferrer("abc")).
        boolean blank = StringsKt.isBlank((CharSequence)it);
        Maybe<InstallReferrer> referrer;
        if(blank) {
            referrer = Maybe.empty();
        } else {
            referrer = Maybe.just(new InstallReferrer(it));
        }

        return referrer;
    }

    @Override
    public MaybeSource<InstallReferrer> apply(String it) {
        return this.toReferrer(it);
    }
}
