package ru.pelraro.portal.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.reactivex.functions.Consumer;

import ru.pelraro.portal.error.BaseErrorAction;
import ru.pelraro.portal.error.ErrorProcessor;

/**
 * Every error takes one path: c forwards to b, which forwards to the final handleError. Overriding
 * onBeforeError is the only hook that runs before routing.
 */
public class ErrorPresenter implements Consumer<Throwable> {

    private final ErrorProcessor errorProcessor;

    private final BaseErrorAction errorRouter;

    /**
     * Creates a base for presenters, handling errors.
     */
    public ErrorPresenter(@NonNull ErrorProcessor errorProcessor, @NonNull BaseErrorAction errorRouter) {
        this.errorProcessor = errorProcessor;
        this.errorRouter = errorRouter;
    }

    /**
     * Empty by default. It runs before each routed error.
     */
    @UiThread
    protected void onBeforeError() {
        // ignored
    }

    @Override
    public void accept(@NonNull Throwable throwable) {
        onError(throwable);
    }

    // Error callback; subclasses use it as the error method of the observer interfaces they implement.
    @UiThread
    public void onError(@NonNull Throwable throwable) {
        handleError(throwable);
    }

    @UiThread
    public final void handleError(@NonNull Throwable e) {
        // This hook runs first, so a subclass can reset its own state before the router acts on
        // the error.
        onBeforeError();
        errorRouter.handleError(errorProcessor, e);
    }

}
