/*
 * Saves a text string and reads at most one string back.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

public interface NameRepository {
    @NonNull
    io.reactivex.Completable saveText(@NonNull String text);

    @NonNull
    io.reactivex.Maybe<String> observeNames();
}
