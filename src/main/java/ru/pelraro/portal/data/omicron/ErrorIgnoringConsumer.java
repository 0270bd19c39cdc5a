/*
 * Serves as the error callback of OmicronRepository's startup config read, so a failed read ends
 * quietly and configSubject gets no value from it.
 */
package ru.pelraro.portal.data.omicron;

// Swallows errors of the stored config subscription.
final class ErrorIgnoringConsumer<T> implements io.reactivex.functions.Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    public final void ignoreError(Throwable error) {
    }

    @Override
    public void accept(Object o) {
        ignoreError((Throwable) o);
    }
}
