/*
 * Finishes a cached file path by appending the favorite page id and a file extension to a
 * directory path.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.FavoritePage;

final class PathSuffixMapper implements Function<String, String> {

    final FavoritePage favoritePage;

    final String suffix;

    PathSuffixMapper(FavoritePage favoritePage, String suffix) {
        this.favoritePage = favoritePage;
        this.suffix = suffix;
    }

    @Override
    public final String apply(String cacheDirAndPath) {
        Intrinsics.checkParameterIsNotNull(cacheDirAndPath, "cacheDirAndPath");
        StringBuilder sb = new StringBuilder();
        // No separator is added, so the directory must end with a slash. For example,
        // "/c/favorites/images/" with id 7 and ".jpg" gives "/c/favorites/images/7.jpg".
        sb.append(cacheDirAndPath);
        sb.append(favoritePage.getId());
        sb.append(suffix);
        return sb.toString();
    }
}
