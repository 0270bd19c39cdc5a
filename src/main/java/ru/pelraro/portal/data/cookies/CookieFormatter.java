/*
 * Renders a cookie as "name=value; domain=D; path=P", for example "sid=42; domain=example.com;
 * path=/". No part is escaped or quoted.
 */
package ru.pelraro.portal.data.cookies;

public class CookieFormatter {
    public String format(WebViewCookie rawCookie) {
        StringBuilder sb = new StringBuilder();
        sb.append(rawCookie.getName());
        sb.append('=');
        sb.append(rawCookie.getValue());
        sb.append("; domain=");
        sb.append(rawCookie.getDomain());
        sb.append("; path=");
        sb.append(rawCookie.getPath());
        return sb.toString();
    }
}
