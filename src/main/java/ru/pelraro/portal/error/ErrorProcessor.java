package ru.pelraro.portal.error;

/**
 * Callbacks for BaseErrorAction: isHandled is consulted first, and true skips all three handlers.
 */
public interface ErrorProcessor {

    void handleRequestException(RequestException e);

    void handleAuthException(AuthException e);

    boolean isHandled(Throwable e);

    void handleUnknownError(Throwable e);
}
