/*
 * Checked exception for auth failures that carries an AuthErrorType; BaseErrorAction hands it to
 * ErrorProcessor.handleAuthException, which can branch on getErrorType.
 */
package ru.pelraro.portal.error;

public class AuthException extends Exception {

    private final AuthErrorType errorType;

    public AuthException(String message) {
        // A message alone yields the UNKNOWN type.
        this(message, AuthErrorType.UNKNOWN);
    }

    public AuthException(String message, AuthErrorType errorType) {
        super(message);
        this.errorType = errorType;
    }

    public AuthErrorType getErrorType() {
        return errorType;
    }

    public enum AuthErrorType {
        NOT_AUTHORIZED,
        INVALID_SESSION,
        UNKNOWN;
    }
}
