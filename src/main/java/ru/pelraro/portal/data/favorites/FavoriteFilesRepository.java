/*
 * Builds file paths for a favorite page's saved archive and image inside the cache directory, and
 * deletes archives. getArchive and getImages both go through getCachedFile, which takes the cache
 * directory, appends a fixed subfolder and creates that folder. It then appends the page id and an
 * extension.
 */
package ru.pelraro.portal.data.favorites;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.model.FavoritePage;
import ru.pelraro.portal.services.FileHelper;

public final class FavoriteFilesRepository {

    public static final Companion Companion = new Companion();

    private final FileHelper fileHelper;

    public static final class Companion {
        private Companion() {
        }
    }

    public FavoriteFilesRepository(FileHelper fileHelper) {
        Intrinsics.checkParameterIsNotNull(fileHelper, "fileHelper");
        this.fileHelper = fileHelper;
    }

    private final Single<String> getCachedFile(FavoritePage favoritePage, String path, String suffix) {
        // The directory is created before the full file name is emitted, so a failed
        // createDirectory ends the Single with an error and no path. For example, cache "/c" and
        // page id 7 in getArchive give "/c/favorites/archive/7.mht". Only the folder is created,
        // not the file.
        Single<String> single = this.fileHelper.getCacheDir().map(new PathPrefixMapper(path)).flatMap(new Function<String, Single<String>>() {
            @Override
            public final Single<String> apply(String cacheDirAndPath) {
                Intrinsics.checkParameterIsNotNull(cacheDirAndPath, "cacheDirAndPath");
                return fileHelper.createDirectory(cacheDirAndPath).andThen(Single.just(cacheDirAndPath));
            }
        }).map(new PathSuffixMapper(favoritePage, suffix));
        Intrinsics.checkExpressionValueIsNotNull(single, "fileHelper.getCacheDir()\u2026avoritePage.id}$suffix\" }");
        return single;
    }

    public final Completable removeArchive(String archive) {
        Intrinsics.checkParameterIsNotNull(archive, "archive");
        return this.fileHelper.deleteFile(archive);
    }

    public final Single<String> getArchive(FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        return getCachedFile(favoritePage, "/favorites/archive/", ".mht");
    }

    public final Single<String> getImages(FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        return getCachedFile(favoritePage, "/favorites/images/", ".jpg");
    }
}
