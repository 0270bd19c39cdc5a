package ru.pelraro.portal.error;

/**
 * No-op ErrorProcessor: isHandled always answers true, so BaseErrorAction only logs the error and
 * calls none of the empty handlers.
 */
public class EmptyErrorProcessor implements ErrorProcessor {

    @Override
    public void handleRequestException(RequestException e) {

    }

    @Override
    public void handleAuthException(AuthException e) {

    }

    @Override
    public boolean isHandled(Throwable e) {
        return true;
    }

    @Override
    public void handleUnknownError(Throwable e) {

    }
}
