/*
 * Turns an install referrer into its referrer text when that text has non-whitespace characters,
 * and into an empty Maybe otherwise, so callers can chain switchIfEmpty fallbacks.
 */
package ru.pelraro.portal.vendor;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import kotlin.text.StringsKt;

import ru.pelraro.portal.model.InstallReferrer;

final class NonEmptyReferrerMapper implements Function<InstallReferrer, Maybe<String>> {

    @Override
    public Maybe<String> apply(InstallReferrer installReferrer) {
        String referrer = installReferrer.getReferrer();
        if (!StringsKt.isBlank(referrer)) {
            return Maybe.just(referrer);
        } else {
            return Maybe.empty();
        }
    }

}
