/*
 * Turns a list of favorite pages into a Maybe holding its first element, or an empty Maybe when
 * the list is empty; the repository hands the shared INSTANCE to flatMapMaybe.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.Maybe;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.FavoritePage;

final class FirstPageSelector<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final FirstPageSelector INSTANCE = new FirstPageSelector();

    public final Maybe<FavoritePage> firstOrEmpty(final List<FavoritePage> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Example: a list [a, b] gives a Maybe of a, and [] completes empty without an error.
        return it.isEmpty() ? Maybe.empty() : Maybe.just(it.get(0));
    }

    @Override
    public Object apply(Object o) {
        return firstOrEmpty((List) o);
    }

    FirstPageSelector() {
    }
}
