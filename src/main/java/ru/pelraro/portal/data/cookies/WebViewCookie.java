/*
 * Immutable cookie with name, value, domain and path, built from parsed WebView cookies and
 * compared by all four fields. A shared instance of four empty strings marks "no cookie", and
 * CookieHeaderBuilder checks for it. Companion exposes that instance through a second route that
 * returns the same object.
 */
package ru.pelraro.portal.data.cookies;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewCookie {
    public static final Companion Companion = new Companion(null);
    /**
     * Because equals compares values, any cookie built with four empty strings is treated as this
     * marker too, not just this instance.
     */
    private static final WebViewCookie EMPTY = new WebViewCookie("", "", "", "");
    private final String name;
    private final String value;
    private final String domain;
    private final String path;

    /**
     * Each argument is null-checked, so every field is non-null for the life of the object.
     */
    public WebViewCookie(String name, String value, String domain, String path) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(domain, "domain");
        Intrinsics.checkParameterIsNotNull(path, "path");
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.path = path;
    }

    public static final WebViewCookie getEmpty() {
        return EMPTY;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    public final String getDomain() {
        return domain;
    }

    public final String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WebViewCookie) {
                WebViewCookie other = (WebViewCookie) o;
                // After the identity shortcut, all four fields must match. Two cookies differing
                // only in path are therefore different cache values.
                if (Intrinsics.areEqual((Object) name, (Object) other.name) && Intrinsics.areEqual((Object) value, (Object) other.value) &&
                        Intrinsics.areEqual((Object) domain, (Object) other.domain) &&
                        Intrinsics.areEqual((Object) path, (Object) other.path)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Folds name, value, domain and path in that order with multiplier 31, consistent with
        // equals. The null branches are never taken.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String value = this.value;
        int result2 = (result + (value != null ? value.hashCode() : 0)) * 31;
        String domain = this.domain;
        int result3 = (result2 + (domain != null ? domain.hashCode() : 0)) * 31;
        String path1 = path;
        return result3 + (path1 != null ? path1.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebViewCookie(name=" + name + ", value=" + value + ", domain=" + domain + ", path=" + path + ")";
    }

    /**
     * The public static Companion is created with a null marker. Its getEmpty forwards to the
     * static getter, so both routes return the same EMPTY instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WebViewCookie getEmpty() {
            return WebViewCookie.getEmpty();
        }
    }
}
