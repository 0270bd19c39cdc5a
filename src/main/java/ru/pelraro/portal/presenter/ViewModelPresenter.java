package ru.pelraro.portal.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.w;

import b.a.n;
import b.a.s;

import ru.pelraro.portal.error.BaseErrorAction;
import ru.pelraro.portal.error.ErrorProcessor;

/**
 * This mirrors BasePresenter, but clears its disposables in the a() override instead of onDestroy.
 */
public class ViewModelPresenter extends w {
    private final b.a.b.b_2 disposables;
    private final BaseErrorAction errorRouter = new BaseErrorAction();
    private final ErrorProcessor errorProcessor;

    /**
     * Creates a base for presenters, handling errors.
     */
    public ViewModelPresenter(@NonNull ErrorProcessor errorProcessor) {
        super();
        this.disposables = new b.a.b.b_2();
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

    protected final void addDisposable(@NonNull b.a.b.c_2 disposable) {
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

    public abstract class ViewModelSingleObserver<T> extends PresenterErrorConsumer implements s<T> {

        @Override
        public void d_(@Nullable T t) {
        }

        @Override
        public void a(@NonNull b.a.b.c_2 disposable) {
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
        public void a(@NonNull b.a.b.c_2 d) {

        }
    }

    /**
     * The disposable is dropped here too, so a() never clears this subscription.
     */
    public abstract class ViewModelNoopMaybeObserver<T> extends ViewModelMaybeObserver<T> {

        @Override
        public void a(@NonNull b.a.b.c_2 disposable) {
        }

    }

    public abstract class ViewModelMaybeObserver<T> extends PresenterErrorConsumer implements b.a.w<T> {

        @Override
        public void a(@NonNull b.a.b.c_2 disposable) {
            addDisposable(disposable);
        }

    }

    public abstract class ViewModelObserver<T> extends PresenterErrorConsumer implements n<T> {

        @Override
        public void a(@NonNull b.a.b.c_2 d) {
            addDisposable(d);
        }

        @Override
        public void x_() {
            // by default, empty.
        }

    }

    public class ViewModelCompletableObserver extends PresenterErrorConsumer implements b.a.d_2 {

        public ViewModelCompletableObserver() {
            super();
        }

        public ViewModelCompletableObserver(@NonNull ErrorProcessor errorProcessor) {
            super(errorProcessor);
        }

        @Override
        public void a(@NonNull b.a.b.c_2 disposable) {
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
        public void a(@NonNull b.a.b.c_2 disposable) {
        }
    }

}
