/*
 * Connects one DataProvider to a list of observers. Each call to subscribe starts a new load and
 * relays every value, the error or the completion to each observer in list order. The returned
 * Disposable stops that relay.
 */
package ru.pelraro.portal.data.data_source.scheduled.content;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.data_source.weather.DataProvider;

public final class ContentLoaderSubscription<DATA_TYPE> {
    private DataProvider<DATA_TYPE> contentLoader;
    /**
     * The list passed in is kept by reference, not copied.
     */
    private ArrayList<Observer<DATA_TYPE>> subscribers;

    public ContentLoaderSubscription(DataProvider<DATA_TYPE> contentLoader, ArrayList<Observer<DATA_TYPE>> subscribers) {
        Intrinsics.checkParameterIsNotNull(contentLoader, "contentLoader");
        Intrinsics.checkParameterIsNotNull(subscribers, "subscribers");
        this.contentLoader = contentLoader;
        this.subscribers = subscribers;
    }

    /**
     * Because the error and completion handlers are supplied, a failed load goes to the observers
     * instead of the global error handler.
     */
    public final Disposable subscribe() {
        Disposable disposable = this.contentLoader.load().subscribe((Consumer) value -> {
            for (Observer subscriber : this.subscribers) {
                subscriber.onNext(value);
            }
        }, (Consumer) error -> {
            for (Observer subscriber : this.subscribers) {
                subscriber.onError((Throwable) error);
            }
        }, (Action) () -> {
            for (Observer subscriber : this.subscribers) {
                subscriber.onComplete();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(disposable, "contentLoader.load().sub…\n            }\n        })");
        return disposable;
    }
}
