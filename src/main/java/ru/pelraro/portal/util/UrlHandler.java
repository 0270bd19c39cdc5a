/*
 * Decides whether a URL is opened outside the normal http flow. A non-http(s) URI is parsed into
 * an Intent, limited to browsable targets, stripped of explicit component, selector and
 * URI-permission grant flags, and passed to Navigator.openIntent. An http(s) URL that starts with
 * the play market string resource goes to Navigator.openAppUrl. Any other http(s) URL returns
 * false, leaving it to the caller.
 */
package ru.pelraro.portal.util;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

public final class UrlHandler {

    private final Navigator navigator;
    private final ResourceProvider resourceManager;
    public static final Companion companion = new Companion();

    public UrlHandler(Navigator navigator, ResourceProvider resourceManager) {
        this.navigator = navigator;
        this.resourceManager = resourceManager;
    }

    public final boolean handleUrl(Uri url) {
        String scheme = url.getScheme();
        String urlString = url.toString();
        boolean handled = false;
        // areEqual is null-safe, so a URI with no scheme fails both checks and takes the intent
        // branch.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) scheme, (Object) "http") && !kotlin.jvm.internal.Intrinsics.areEqual((Object) scheme, (Object) "https")) {
            Intent intent;
            try {
                intent = Intent.parseUri(url.toString(), 0);
            } catch (URISyntaxException e) {
                // A malformed URI leaves as the original URISyntaxException, even though handleUrl
                // declares no checked exception.
                throw sneakyThrow(e);
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            Navigator navigator = this.navigator;
            handled = navigator.openIntent(intent);
        } else if (kotlin.text.StringsKt.startsWith(urlString, this.resourceManager.getString(R.string.play_market_url), false)) {
            Navigator navigator = this.navigator;
            String appUrl = url.toString();
            handled = navigator.openAppUrl(appUrl);
        }

        return handled;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the exception is thrown unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
