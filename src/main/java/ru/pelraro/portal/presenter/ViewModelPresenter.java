/*
 * Counterpart of BasePresenter built on the Jetpack ViewModel. Subscriptions added through
 * addDisposable or the inner observers' onSubscribe go into one CompositeDisposable, which
 * onCleared clears. Inner observers extend PresenterErrorConsumer, so onError goes to
 * ErrorPresenter with the shared BaseErrorAction and either this presenter's ErrorProcessor or one
 * passed in. The Noop variants override onSubscribe to do nothing, so their subscriptions are
 * never tracked and onCleared does not dispose them.
 */
package ru.pelraro.portal.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;

import ru.pelraro.portal.error.BaseErrorAction;
import ru.pelraro.portal.error.ErrorProcessor;

public class ViewModelPresenter extends ViewModel {
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final BaseErrorAction errorRouter = new BaseErrorAction();
    private final ErrorProcessor errorProcessor;

    /**
     * Creates a base for presenters, handling errors.
     */
    public ViewModelPresenter(@NonNull ErrorProcessor errorProcessor) {
        super();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.errorProcessor = errorProcessor;
    }

    @Override
    @CallSuper
    protected void onCleared() {
        // super.onCleared runs before the composite is cleared. A subclass overriding this must
        // call super, or its tracked subscriptions are not disposed.
        super.onCleared();
        clearDisposables();
    }

    protected final void addDisposable(@NonNull io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    protected final void clearDisposables() {
        disposables.clear();
    }

    @NonNull
    protected final ErrorProcessor getErrorProcessor() {
        return errorProcessor;
    }

    protected class PresenterErrorConsumer extends ErrorPresenter {

        public PresenterErrorConsumer() {
            // Uses the presenter's own ErrorProcessor. The second constructor swaps in another one
            // but keeps the shared router.
            super(getErrorProcessor(), errorRouter);
        }

        public PresenterErrorConsumer(@NonNull ErrorProcessor errorProcessor) {
            super(errorProcessor, errorRouter);
        }

    }

    public abstract class ViewModelSingleObserver<T> extends PresenterErrorConsumer implements Observer<T> {

        @Override
        public void onNext(@Nullable T t) {
        }

        @Override
        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
            // Registers through addDisposable, so onCleared disposes this subscription.
            addDisposable(disposable);
        }

        @Override
        public void onComplete() {
            // by default empty.
        }

    }

    /**
     * Skips registration: the subscription never enters the composite, so onCleared does not
     * dispose it.
     */
    public abstract class ViewModelNoopObserver<T> extends ViewModelObserver<T> {
        @Override
        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

        }
    }

    public abstract class ViewModelNoopMaybeObserver<T> extends ViewModelMaybeObserver<T> {

        @Override
        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
        }

    }

    /**
     * Implements SingleObserver: subclasses supply onSuccess, and onError comes from
     * ErrorPresenter.
     */
    public abstract class ViewModelMaybeObserver<T> extends PresenterErrorConsumer implements io.reactivex.SingleObserver<T> {

        @Override
        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
            addDisposable(disposable);
        }

    }

    /**
     * Implements MaybeObserver: subclasses supply onSuccess, and onComplete, reached when the
     * Maybe is empty, does nothing by default.
     */
    public abstract class ViewModelObserver<T> extends PresenterErrorConsumer implements MaybeObserver<T> {

        @Override
        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onComplete() {
            // by default, empty.
        }

    }

    public class ViewModelCompletableObserver extends PresenterErrorConsumer implements io.reactivex.CompletableObserver {

        public ViewModelCompletableObserver() {
            super();
        }

        /**
         * Takes a caller-chosen ErrorProcessor; errors still pass through the presenter's shared
         * router.
         */
        public ViewModelCompletableObserver(@NonNull ErrorProcessor errorProcessor) {
            super(errorProcessor);
        }

        @Override
        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
            addDisposable(disposable);
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Completable observer whose subscription is not tracked, so onCleared does not dispose it.
     */
    public class ViewModelNoopCompletableObserver extends ViewModelCompletableObserver {

        @Override
        public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
        }
    }

}
