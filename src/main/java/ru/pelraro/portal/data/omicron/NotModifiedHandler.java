/*
 * One stateless shared INSTANCE is handed to onErrorResumeNext in OmicronRemoteDataSource, where
 * the cast to Throwable always holds.
 */
package ru.pelraro.portal.data.omicron;

import io.reactivex.Maybe;

import retrofit2.HttpException;

import ru.pelraro.portal.data.omicron.api.ApiOmicronResponse;

// A 304 answer completes empty; any other error is passed on.
final class NotModifiedHandler<T, R> implements io.reactivex.functions.Function {
    public static final NotModifiedHandler INSTANCE = new NotModifiedHandler<>();

    public final Maybe<ApiOmicronResponse> recoverFromNotModified(Throwable error) {
        // An empty result skips the response mapper and every save in refreshOmicron, so the
        // stored and published config stay unchanged.
        return ((error instanceof HttpException) && ((HttpException) error).code() == 304) ? Maybe.empty() : Maybe.error(error);
    }

    @Override
    public Object apply(Object o) {
        return recoverFromNotModified((Throwable) o);
    }
}
