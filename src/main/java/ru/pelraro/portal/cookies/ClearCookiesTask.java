package ru.pelraro.portal.cookies;

import android.webkit.CookieManager;

import kotlin.Unit;

import java.util.concurrent.Callable;

// Writes the WebView's in-memory cookies to persistent storage.
final class ClearCookiesTask<V> implements Callable<Object> {

	/**
	 * Holds no state, so every clearStats call shares this one instance.
	 */
	public static final ClearCookiesTask instance = new ClearCookiesTask();

	public final void flush() {
		CookieManager.getInstance().flush();
	}

	@Override
	public Object call() {
		// Runs on whatever thread subscribes to the Completable.
		flush();
		return Unit.INSTANCE;
	}
}
