/*
 * Turns an image link found on a page into an absolute url, using the scheme and host of the page
 * url; a link that already starts with http is returned unchanged.
 */
package ru.pelraro.portal.data.favorites;

import java.net.URI;
import java.net.URISyntaxException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlResolver {
    // Makes a protocol-relative, root-relative or bare image url absolute, based on the page url
    public final String resolve(final String imageUrl, final String sourceUrl) throws URISyntaxException {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(sourceUrl, "sourceUrl");
        // Throws URISyntaxException when the page url cannot be parsed, even if imageUrl is
        // already absolute.
        final URI uri = new URI(sourceUrl);
        String imageUrl1 = imageUrl;

        // The check is case-sensitive and looks only at the prefix, so https links also pass
        // through unchanged.
        if (!StringsKt.startsWith(imageUrl, "http", false)) {
            final StringBuilder builder;

            if (StringsKt.startsWith(imageUrl, "//", false)) {
                builder = new StringBuilder();

                // A page url with no scheme falls back to http, and a missing host becomes an
                // empty string.
                final String scheme = uri.getScheme();
                builder.append(scheme != null ? scheme : "http")
                        .append(':');
            } else if (StringsKt.startsWith(imageUrl, "/", false)) {
                builder = new StringBuilder();

                final String scheme1 = uri.getScheme();
                builder.append(scheme1 != null ? scheme1 : "http")
                        .append("://");

                final String host = uri.getHost();
                builder.append(host != null ? host : "");
            } else {
                builder = new StringBuilder();

                final String scheme1 = uri.getScheme();
                builder.append(scheme1 != null ? scheme1 : "http")
                        .append("://");

                final String host = uri.getHost();
                builder.append(host != null ? host : "")
                        .append('/');
            }

            imageUrl1 = builder.append(imageUrl).toString();
        }

        return imageUrl1;
    }
}
