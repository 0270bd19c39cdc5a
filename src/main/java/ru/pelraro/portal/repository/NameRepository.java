package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

/**
 * Writes go through saveText, and reads come back from observeNames.
 */
public interface NameRepository {
    @NonNull
    b.a.b_2 saveText(@NonNull String text);

    @NonNull
    b.a.l<String> observeNames();
}
