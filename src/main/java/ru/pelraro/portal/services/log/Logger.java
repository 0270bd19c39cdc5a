package ru.pelraro.portal.services.log;

/**
 * Sink for log lines; each implementation decides where a call ends up.
 */
public interface Logger {
	void log(String message);

	void logTagged(String tag, String message);

	/** The same as logTagged(tag, message), under the name some callers use. */
	default void log(String tag, String message) {
		logTagged(tag, message);
	}

	void logError(String tag, String message, Throwable throwable);
}
