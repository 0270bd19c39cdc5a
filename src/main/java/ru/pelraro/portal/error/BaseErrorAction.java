/*
 * Central error dispatcher: logs each throwable through a lazily resolved Logger, then, unless the
 * given ErrorProcessor reports it handled, routes it to the request, auth or unknown handler by
 * its type.
 */
package ru.pelraro.portal.error;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.pelraro.portal.data.errors.ApiException;
import ru.pelraro.portal.services.log.Logger;

public final class BaseErrorAction implements org.koin.standalone.KoinComponent {

    /**
     * The Logger lookup in Koin is deferred to the first getLogger call; the lazy holder computes
     * it once and then reuses it.
     */
    private final Lazy loggerLazy = LazyKt.lazy(new LoggerLazyInitializer(this, "", null,
            org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));

    private Logger getLogger() {
        return (Logger) loggerLazy.getValue();
    }

    public void handleError(ErrorProcessor errorProcessor,
                            Throwable e) {
        // Logging comes before isHandled, so errors the processor already handles are still
        // logged.
        getLogger().logError("BaseErrorAction", "onError", e);

        if (errorProcessor.isHandled(e)) return;
        RequestException requestException;
        // ApiExceptions with any other code fall through to handleUnknownError.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // API error code -4 is passed on as a request error
            if (apiException.getCode() == -4) {
                requestException = new RequestException(apiException.getErrorMessage());
                errorProcessor.handleRequestException(requestException);
                return;
            }
        } else if (e instanceof RequestException) {
            requestException = (RequestException) e;
            errorProcessor.handleRequestException(requestException);
            return;
        } else if (e instanceof AuthException) {
            errorProcessor.handleAuthException((AuthException) e);
            return;
        }

        errorProcessor.handleUnknownError(e);
    }

    @Override
    public org.koin.core.KoinContext getKoin() {
        return org.koin.standalone.KoinComponent.DefaultImpls.getKoin(this);
    }
}
