package ru.pelraro.portal.domain.web;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.pelraro.portal.model.BidStatus;
import ru.pelraro.portal.model.ConnectionStatus;
import ru.pelraro.portal.model.FavoritePage;

/**
 * What the web screen needs to know about the offline copy of a saved page. The copy is the web
 * archive the WebView wrote (FavoriteFilesRepository names it "<cache>/favorites/archive/<id>.mht");
 * the favorite keeps its file path, and the WebView opens it through a file url.
 */
public final class WebInfoProvider {

    private static final String FILE_SCHEME = "file://";
    private static final String ARCHIVE_SUFFIX = ".mht";

    /**
     * Whether url is the file url of a saved web archive rather than a live page.
     */
    public final boolean isArchiveUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return StringsKt.startsWith(url, FILE_SCHEME, true) && StringsKt.endsWith(url, ARCHIVE_SUFFIX, true);
    }

    /**
     * Whether the page has an offline copy to show: an archive path was stored for it and the file
     * is still there (the cache dir may have been cleared since).
     */
    public final boolean hasArchive(FavoritePage favoritePage) {
        Intrinsics.checkParameterIsNotNull(favoritePage, "favoritePage");
        String archive = favoritePage.getArchive();
        return !StringsKt.isBlank(archive) && new File(archive).isFile();
    }

    /**
     * The url the WebView loads an archive file from: "/data/.../favorites/archive/42.mht" gives
     * "file:///data/.../favorites/archive/42.mht". isArchiveUrl is true for it.
     */
    public final String getArchiveUrl(String archivePath) {
        Intrinsics.checkParameterIsNotNull(archivePath, "archivePath");
        return StringsKt.startsWith(archivePath, FILE_SCHEME, true) ? archivePath : FILE_SCHEME + archivePath;
    }

    /**
     * The connection state as the web screen reads it.
     */
    public final BidStatus toBidStatus(ConnectionStatus status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        switch (status) {
            case AVAILABLE:
                return BidStatus.AVAILABLE;
            case LOSING:
                return BidStatus.LOSING;
            default:
                return BidStatus.LOST;
        }
    }
}
