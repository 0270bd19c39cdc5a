package ru.pelraro.portal.util;

/**
 * onError does nothing by default; subclasses override it.
 */
public class ErrorConsumer implements ru.pelraro.portal.util.rx.Consumer {
    public void onError(Throwable e) {

    }

    @Override
    public void c(Object o) {
        // The cast assumes every received object is a Throwable.
        this.onError((Throwable) o);
    }
}
