/*
 * Writes log calls to Android logcat. Plain messages go at info level under the fixed
 * ConsoleLogger tag, and tagged messages at info level under the caller's tag. Errors go at
 * warning level with the throwable's stack trace.
 */
package ru.pelraro.portal.services.log;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Left open so that SilentLogger can override the message methods while inheriting logError.
 */
public class ConsoleLogger implements Logger {
	public static final Companion companion = new Companion(null);
	private static final String TAG = "ConsoleLogger";

	@Override
	public void log(String message) {
		Intrinsics.checkParameterIsNotNull(message, "message");
		Log.i(TAG, message);
	}

	@Override
	public void logTagged(String tag, String message) {
		Intrinsics.checkParameterIsNotNull(tag, "tag");
		Intrinsics.checkParameterIsNotNull(message, "message");
		Log.i(tag, message);
	}

	@Override
	public void logError(String tag, String message, Throwable throwable) {
		Intrinsics.checkParameterIsNotNull(tag, "tag");
		Intrinsics.checkParameterIsNotNull(message, "message");
		Intrinsics.checkParameterIsNotNull(throwable, "throwable");
		Log.w(tag, message, throwable);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
