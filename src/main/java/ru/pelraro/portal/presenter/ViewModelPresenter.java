package ru.pelraro.portal.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.pelraro.portal.util.lifecycle.ViewModel;

import ru.pelraro.portal.util.rx.MaybeObserver;
import ru.pelraro.portal.util.rx.Observer;

import ru.pelraro.portal.error.BaseErrorAction;
import ru.pelraro.portal.error.ErrorProcessor;

/**
 * This mirrors BasePresenter, but clears its disposables in the a() override instead of onDestroy.
 */
public class ViewModelPresenter extends ViewModel {
    private final ru.pelraro.portal.util.rx.CompositeDisposable disposables;
    private final BaseErrorAction errorRouter = new BaseErrorAction();
    private final ErrorProcessor errorProcessor;

    /**
     * Creates a base for presenters, handling errors.
     */
    public ViewModelPresenter(@NonNull ErrorProcessor errorProcessor) {
        super();
        this.disposables = new ru.pelraro.portal.util.rx.CompositeDisposable();
        this.errorProcessor = errorProcessor;
    }

    @Override
    @CallSuper
    protected void a() {
        // Super runs first and the container is cleared after it. Overrides must call super, or
        // subscriptions outlive this object.
        super.a();
        clearDisposables();
    }

    protected final void addDisposable(@NonNull io.reactivex.disposables.Disposable disposable) {
        disposables.a(disposable);
    }

    protected final void clearDisposables() {
        disposables.c();
    }

    @NonNull
    protected final ErrorProcessor getErrorProcessor() {
        return errorProcessor;
    }

    protected class PresenterErrorConsumer extends ErrorPresenter {

        public PresenterErrorConsumer() {
            // getErrorProcessor is final, so this always uses the processor given to the
            // presenter's constructor.
            super(getErrorProcessor(), errorRouter);
        }

        /**
         * Only the processor is replaced. The router stays the one shared by this presenter.
         */
        public PresenterErrorConsumer(@NonNull ErrorProcessor errorProcessor) {
            super(errorProcessor, errorRouter);
        }

    }

    public abstract class ViewModelSingleObserver<T> extends PresenterErrorConsumer implements Observer<T> {

        @Override
        public void d_(@Nullable T t) {
        }

        @Override
        public void a(@NonNull io.reactivex.disposables.Disposable disposable) {
            // Registration goes through the same container that a() clears.
            addDisposable(disposable);
        }

        @Override
        public void x_() {
            // by default empty.
        }

    }

    /**
     * The handed-over disposable is dropped. It is never added to the container, so a() never
     * clears it.
     */
    public abstract class ViewModelNoopObserver<T> extends ViewModelObserver<T> {
        @Override
        public void a(@NonNull io.reactivex.disposables.Disposable d) {

        }
    }

    /**
     * The disposable is dropped here too, so a() never clears this subscription.
     */
    public abstract class ViewModelNoopMaybeObserver<T> extends ViewModelMaybeObserver<T> {

        @Override
        public void a(@NonNull io.reactivex.disposables.Disposable disposable) {
        }

    }

    public abstract class ViewModelMaybeObserver<T> extends PresenterErrorConsumer implements ru.pelraro.portal.util.rx.SingleObserver<T> {

        @Override
        public void a(@NonNull io.reactivex.disposables.Disposable disposable) {
            addDisposable(disposable);
        }

    }

    public abstract class ViewModelObserver<T> extends PresenterErrorConsumer implements MaybeObserver<T> {

        @Override
        public void a(@NonNull io.reactivex.disposables.Disposable d) {
            addDisposable(d);
        }

        @Override
        public void x_() {
            // by default, empty.
        }

    }

    public class ViewModelCompletableObserver extends PresenterErrorConsumer implements ru.pelraro.portal.util.rx.CompletableObserver {

        public ViewModelCompletableObserver() {
            super();
        }

        public ViewModelCompletableObserver(@NonNull ErrorProcessor errorProcessor) {
            super(errorProcessor);
        }

        @Override
        public void a(@NonNull io.reactivex.disposables.Disposable disposable) {
            addDisposable(disposable);
        }

        @Override
        public void x_() {

        }
    }

    /**
     * Same as the other Noop variants: the disposable is not kept and a() does not clear it.
     */
    public class ViewModelNoopCompletableObserver extends ViewModelCompletableObserver {

        @Override
        public void a(@NonNull io.reactivex.disposables.Disposable disposable) {
        }
    }

}
