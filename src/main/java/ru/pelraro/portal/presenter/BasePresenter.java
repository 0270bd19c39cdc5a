/*
 * Base for presenters that tracks RxJava subscriptions and routes errors. Its inner observer
 * classes put each subscription's Disposable into one shared CompositeDisposable from onSubscribe.
 * Failures go through ErrorPresenter to the shared BaseErrorAction together with the injected
 * ErrorProcessor. onDestroy clears the composite, so subclasses that override onCreate or
 * onDestroy must call super.
 */
package ru.pelraro.portal.presenter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import ru.pelraro.portal.error.BaseErrorAction;
import ru.pelraro.portal.error.ErrorProcessor;

public abstract class BasePresenter implements Presenter {

	private final static String TAG = "BasePresenter";

	/**
	 * Shared by the outer class and every inner observer. clear() disposes what it holds, and the
	 * composite stays usable for later adds.
	 */
	private final io.reactivex.disposables.CompositeDisposable disposables;

	/**
	 * One router per presenter, handed to every PresenterErrorConsumer it creates.
	 */
	private final BaseErrorAction errorRouter = new BaseErrorAction();

	private final ErrorProcessor errorProcessor;

	public BasePresenter(@NonNull ErrorProcessor errorProcessor) {
		disposables = new io.reactivex.disposables.CompositeDisposable();
		this.errorProcessor = errorProcessor;
	}

	@Override
	@CallSuper
	public void onCreate() {
	}

	@Override
	@CallSuper
	public void onDestroy() {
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

	/**
	 * Inner, not static, so it can read the enclosing presenter's errorProcessor and errorRouter.
	 * Each instance therefore needs an enclosing presenter.
	 */
	public class PresenterErrorConsumer extends ErrorPresenter {

		public PresenterErrorConsumer() {
			super(errorProcessor, errorRouter);
		}

	}

	public abstract class SingleObserverBase<T> extends PresenterErrorConsumer implements Observer<T> {

		@Override
		public void onNext(@Nullable T t) {
		}

		@Override
		public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
			disposables.add(disposable);
		}

		@Override
		public void onComplete() {
			// by default, empty.
		}

	}

	public abstract class MaybeObserverBase<T> extends PresenterErrorConsumer implements SingleObserver<T> {

		@Override
		public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
			disposables.add(disposable);
		}

	}

	public class CompletableObserverBase extends PresenterErrorConsumer implements io.reactivex.CompletableObserver {

		public CompletableObserverBase() {
			super();
		}

		@Override
		public void onSubscribe(@NonNull io.reactivex.disposables.Disposable disposable) {
			disposables.add(disposable);
		}

		@Override
		public void onComplete() {

		}
	}
}
