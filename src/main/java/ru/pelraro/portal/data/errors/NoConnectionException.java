/*
 * Every constructor of this ApiException subclass sets code -2, which JsonParser also uses to
 * report unreadable JSON.
 */
package ru.pelraro.portal.data.errors;

public class NoConnectionException extends ApiException {
    public NoConnectionException() {
        setCode(-2);
    }

    public NoConnectionException(String message) {
        super(message);
        setCode(-2);
    }

    public NoConnectionException(Throwable thr) {
        super(thr);
        setCode(-2);
    }
}
