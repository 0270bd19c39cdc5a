/*
 * Turns a history-deletion response into a Completable for flatMapCompletable. It completes only
 * when the status is 200 and the error text is null or blank; otherwise it fails with an
 * AuthException built from that error text.
 */
package ru.pelraro.portal.ui.search.suggestions.source;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.text.StringsKt;
import ru.pelraro.portal.error.AuthException;
import ru.pelraro.portal.ui.search.suggestions.model.DeleteHistoryApiResponse;

final class ResponseToCompletable<T, R> implements Function {
    public static final ResponseToCompletable INSTANCE = new ResponseToCompletable();

    public CompletableSource apply(Object it) {
        Completable completable;
        if (((DeleteHistoryApiResponse) it).getStatus() == 200) {
            CharSequence error = (CharSequence) ((DeleteHistoryApiResponse) it).getError();
            if (error == null || StringsKt.isBlank(error)) {
                completable = Completable.complete();
                return (CompletableSource) completable;
            }
        }
        // Reached for any non-200 status, or for 200 with a non-blank error; for example, status
        // 500 with no error text passes null.
        completable = Completable.error((Throwable) (new AuthException(((DeleteHistoryApiResponse) it).getError())));

        return (CompletableSource) completable;
    }
}
