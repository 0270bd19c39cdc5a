/*
 * Appends a fixed subpath to the cache directory string inside an RxJava map step.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class PathPrefixMapper implements Function<String, String> {

    final String prefix;

    PathPrefixMapper(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final String apply(String cacheDir) {
        Intrinsics.checkParameterIsNotNull(cacheDir, "cacheDir");
        StringBuilder sb = new StringBuilder();
        // This is plain concatenation with no separator, so the prefix must carry its own leading
        // slash, as "/favorites/images/" does.
        sb.append(cacheDir);
        sb.append(this.prefix);
        return sb.toString();
    }
}
