/*
 * Removes one trailing slash: 'a/b//' becomes 'a/b/', and an empty string is returned unchanged.
 */
package ru.pelraro.portal.util;

public final class UrlNormalizer {
    // Drops a trailing slash
    public final String normalize(String url) {
        return !url.isEmpty() && url.charAt(kotlin.text.StringsKt.getLastIndex((CharSequence) url)) == '/' ? kotlin.text.StringsKt.dropLast(url, 1) : url;
    }
}
