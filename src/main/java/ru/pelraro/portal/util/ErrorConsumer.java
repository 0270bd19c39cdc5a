/*
 * Rx consumer that casts each item to Throwable and passes it to onError, which is empty unless
 * overridden.
 */
package ru.pelraro.portal.util;

public class ErrorConsumer implements io.reactivex.functions.Consumer {
    public void onError(Throwable e) {

    }

    @Override
    public void accept(Object o) {
        this.onError((Throwable) o);
    }
}
