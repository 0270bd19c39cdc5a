package ru.pelraro.portal.services.log;

import android.util.Log;

import c.d.b.g;
import c.d.b.i;

/**
 * Writes to Android logcat. Plain messages share one fixed tag, and errors go out at warning
 * level.
 */
public class ConsoleLogger implements Logger {
	public static final Companion companion = new Companion(null);
	private static final String TAG = "ConsoleLogger";

	@Override
	public void log(String message) {
		i.b(message, "message");
		// Untagged messages all appear under the class tag.
		Log.i(TAG, message);
	}

	@Override
	public void logTagged(String tag, String message) {
		i.b(tag, "tag");
		i.b(message, "message");
		Log.i(tag, message);
	}

	@Override
	public void logError(String tag, String message, Throwable throwable) {
		i.b(tag, "tag");
		i.b(message, "message");
		i.b(throwable, "throwable");
		Log.w(tag, message, throwable);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(g constructorMarker) {
			this();
		}
	}
}
