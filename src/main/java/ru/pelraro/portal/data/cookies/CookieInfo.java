/*
 * Identifies a cookie request: the URL whose cookies are read and the cookie name to pick. Value
 * equality and hashing over both fields let it serve as the key of CookieDataSource's cookie
 * cache.
 */
package ru.pelraro.portal.data.cookies;

import kotlin.jvm.internal.Intrinsics;

public final class CookieInfo {
    private final String url;
    private final String name;

    public CookieInfo(String url, String name) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.url = url;
        this.name = name;
    }

    public final String getUrl() {
        return url;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CookieInfo) {
                CookieInfo other = (CookieInfo) o;
                // Two instances are equal only when both url and name match.
                if (Intrinsics.areEqual((Object) url, (Object) other.url) && Intrinsics.areEqual((Object) name, (Object) other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // The result is 31 * url.hashCode() + name.hashCode(). The null branches are never taken,
        // because the constructor rejects nulls.
        int result = (url != null ? url.hashCode() : 0) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CookieInfo(url=" + url + ", name=" + name + ")";
    }
}
