/*
 * Forwards each call to c_2.a().a(...). Tagged messages are joined as tag + ":" + message, e.g.
 * "Net:down"; errors pass only the throwable, dropping tag and message.
 */
package ru.pelraro.portal.services.log;

public final class CrashlyticsLogger implements Logger {
	@Override
	public void log(String message) {
		com.google.firebase.crashlytics.c_2.a().a(message);
	}

	@Override
	public void logTagged(String tag, String message) {
		com.google.firebase.crashlytics.c_2.a().a(tag + ":" + message);
	}

	@Override
	public void logError(String tag, String message, Throwable throwable) {
		com.google.firebase.crashlytics.c_2.a().a(throwable);
	}
}
