/*
 * Turns a WebView load failure into a typed WebError, from either a bare int code with strings or
 * a WebResourceRequest/WebResourceError pair. Both public entry points first normalise their
 * inputs in their own way and then share one switch that chooses the subclass. Because of this, a
 * new error kind needs a subclass in WebError and a case in that switch. The factory holds no
 * state, so one instance can serve any number of calls.
 */
package ru.pelraro.portal.ui.web;

import static android.webkit.WebViewClient.ERROR_AUTHENTICATION;
import static android.webkit.WebViewClient.ERROR_BAD_URL;
import static android.webkit.WebViewClient.ERROR_CONNECT;
import static android.webkit.WebViewClient.ERROR_FAILED_SSL_HANDSHAKE;
import static android.webkit.WebViewClient.ERROR_FILE;
import static android.webkit.WebViewClient.ERROR_FILE_NOT_FOUND;
import static android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
import static android.webkit.WebViewClient.ERROR_IO;
import static android.webkit.WebViewClient.ERROR_PROXY_AUTHENTICATION;
import static android.webkit.WebViewClient.ERROR_REDIRECT_LOOP;
import static android.webkit.WebViewClient.ERROR_TIMEOUT;
import static android.webkit.WebViewClient.ERROR_TOO_MANY_REQUESTS;
import static android.webkit.WebViewClient.ERROR_UNKNOWN;
import static android.webkit.WebViewClient.ERROR_UNSAFE_RESOURCE;
import static android.webkit.WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME;
import static android.webkit.WebViewClient.ERROR_UNSUPPORTED_SCHEME;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

public final class WebErrorFactory {
    // Maps a WebView error code to its error type; unrecognised codes are treated as unknown.
    private WebError createError(int code, String description, String failingUrl) {
        // Each of the sixteen listed constants gets its own subclass; for example, ERROR_TIMEOUT
        // yields WebErrorNeg8. Any other code falls to default and yields WebErrorNeg1, the same
        // type as ERROR_UNKNOWN, so the two can only be told apart by their description.
        switch (code) {
            case ERROR_UNKNOWN:
                return new WebError.WebErrorNeg1(description, failingUrl);
            case ERROR_HOST_LOOKUP:
                return new WebError.WebErrorNeg2(description, failingUrl);
            case ERROR_UNSUPPORTED_AUTH_SCHEME:
                return new WebError.WebErrorNeg3(description, failingUrl);
            case ERROR_AUTHENTICATION:
                return new WebError.WebErrorNeg4(description, failingUrl);
            case ERROR_PROXY_AUTHENTICATION:
                return new WebError.WebErrorNeg5(description, failingUrl);
            case ERROR_CONNECT:
                return new WebError.WebErrorNeg6(description, failingUrl);
            case ERROR_IO:
                return new WebError.WebErrorNeg7(description, failingUrl);
            case ERROR_TIMEOUT:
                return new WebError.WebErrorNeg8(description, failingUrl);
            case ERROR_REDIRECT_LOOP:
                return new WebError.WebErrorNeg9(description, failingUrl);
            case ERROR_UNSUPPORTED_SCHEME:
                return new WebError.WebErrorNeg10(description, failingUrl);
            case ERROR_FAILED_SSL_HANDSHAKE:
                return new WebError.WebErrorNeg11(description, failingUrl);
            case ERROR_BAD_URL:
                return new WebError.WebErrorNeg12(description, failingUrl);
            case ERROR_FILE:
                return new WebError.WebErrorNeg13(description, failingUrl);
            case ERROR_FILE_NOT_FOUND:
                return new WebError.WebErrorNeg14(description, failingUrl);
            case ERROR_TOO_MANY_REQUESTS:
                return new WebError.WebErrorNeg15(description, failingUrl);
            case ERROR_UNSAFE_RESOURCE:
                return new WebError.WebErrorNeg16(description, failingUrl);
            default:
                return new WebError.WebErrorNeg1(description, failingUrl);
        }
    }

    public final WebError create(int code, String description, String failingUrl) {
        // Nulls become empty strings here, so an error built on this path never holds a null
        // description or URL.
        String description2 = description != null ? description : "";
        String failingUrl2 = failingUrl != null ? failingUrl : "";

        return createError(code, description2, failingUrl2);
    }

    /**
     * WebResourceError exists only from Android M. The annotation only silences lint, so callers
     * must check the SDK level before calling this on older devices.
     */
    @TargetApi(value = Build.VERSION_CODES.M)
    public final WebError createFromWebResource(WebResourceRequest request, WebResourceError error) {
        // A null error is reported as ERROR_UNKNOWN, which the switch turns into WebErrorNeg1.
        int errorCode = error != null ? error.getErrorCode() : ERROR_UNKNOWN;
        // Unlike create, this does not use empty strings. String.valueOf gives the text "null" for
        // a null error or request, and otherwise calls toString on the CharSequence description
        // and on the request's Uri.
        String description = String.valueOf(error != null ? error.getDescription() : null);
        String failingUrl = String.valueOf(request != null ? request.getUrl(): null);

        return createError(errorCode, description, failingUrl);
    }

}
