package ru.pelraro.portal.data.data_source.scheduled;

import android.content.Context;

import ru.pelraro.portal.services.config.ConfigService;

/**
 * ScheduledDataSource of the widget scope, built from the application context and the
 * ConfigService (di/WidgetModuleKt). It keeps them for the widget's scheduled loads.
 */
public final class ScheduledDataSourceImpl implements ScheduledDataSource {
    private final Context context;
    private final ConfigService configService;

    public ScheduledDataSourceImpl(Context context, ConfigService configService) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (configService == null) {
            throw new NullPointerException("configService");
        }
        this.context = context;
        this.configService = configService;
    }
}
