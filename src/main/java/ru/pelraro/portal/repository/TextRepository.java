/*
 * Reads at most one string as a Maybe, which may complete empty.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

public interface TextRepository {
    @NonNull
    io.reactivex.Maybe<String> observeText();
}
