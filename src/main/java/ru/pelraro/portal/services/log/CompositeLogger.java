/*
 * Sends each log call to every wrapped logger in the set's iteration order; with an empty set,
 * every call does nothing.
 */
package ru.pelraro.portal.services.log;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class CompositeLogger implements Logger {

	/**
	 * Holds the caller's set itself, not a copy, so later changes to that set change who receives
	 * logs.
	 */
	private final Iterable<? extends Logger> loggers;

	public CompositeLogger(Set<? extends Logger> wrappedLoggers) {
		Intrinsics.checkParameterIsNotNull(wrappedLoggers, "wrappedLoggers");
		loggers = wrappedLoggers;
	}

	@Override
	public void log(String message) {
		Intrinsics.checkParameterIsNotNull(message, "message");
		// A logger that throws stops the loop, so the loggers after it miss that message.
		for (Logger logger : loggers) {
			logger.log(message);
		}
	}

	@Override
	public void logTagged(String tag, String message) {
		Intrinsics.checkParameterIsNotNull(tag, "tag");
		Intrinsics.checkParameterIsNotNull(message, "message");
		for (Logger logger : loggers) {
			logger.logTagged(tag, message);
		}
	}

	@Override
	public void logError(String tag, String message, Throwable throwable) {
		Intrinsics.checkParameterIsNotNull(tag, "tag");
		Intrinsics.checkParameterIsNotNull(message, "message");
		Intrinsics.checkParameterIsNotNull(throwable, "throwable");
		for (Logger logger : loggers) {
			logger.logError(tag, message, throwable);
		}
	}
}
