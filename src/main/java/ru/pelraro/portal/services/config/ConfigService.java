package ru.pelraro.portal.services.config;

import ru.pelraro.portal.services.config.provider.ConfigProvider;

/**
 * The app configuration service the widget scope asks Koin for (di/WidgetModuleKt): it gives the
 * feature config, like any ConfigProvider.
 */
public interface ConfigService extends ConfigProvider {
}
