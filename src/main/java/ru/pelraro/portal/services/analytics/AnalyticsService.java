package ru.pelraro.portal.services.analytics;

/**
 * The analytics entry point the widget presenter reports to (di/WidgetModuleKt): it logs events,
 * like any EventLogger.
 */
public interface AnalyticsService extends EventLogger {
}
