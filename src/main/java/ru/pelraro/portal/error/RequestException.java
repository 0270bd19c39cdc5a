/*
 * Checked exception for failed requests; BaseErrorAction passes it, or one built from an
 * ApiException message, to handleRequestException.
 */
package ru.pelraro.portal.error;

public class RequestException extends Exception {

    public RequestException() {
        super();
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
