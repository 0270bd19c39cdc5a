package ru.pelraro.portal.util;

public final class UrlNormalizer {
    // Drops a trailing slash
    public final String normalize(String url) {
        // Only one character is inspected, so at most one trailing slash is removed.
        return url.charAt(c.h.g.c((CharSequence) url)) == '/' ? c.h.g.c(url, 1) : url;
    }
}
