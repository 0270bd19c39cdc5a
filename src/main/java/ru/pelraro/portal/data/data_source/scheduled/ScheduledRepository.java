package ru.pelraro.portal.data.data_source.scheduled;

import ru.pelraro.portal.services.config.ConfigService;
import ru.pelraro.portal.ui.widget.WidgetManager;

/**
 * The widget scope's repository (di/WidgetModuleKt): the scheduled data source together with the
 * WidgetManager and the ConfigService, handed to the widget presenter as one object.
 */
public final class ScheduledRepository {
    private final ScheduledDataSource dataSource;
    private final WidgetManager widgetManager;
    private final ConfigService configService;

    public ScheduledRepository(ScheduledDataSource dataSource, WidgetManager widgetManager, ConfigService configService) {
        if (dataSource == null) {
            throw new NullPointerException("dataSource");
        }
        if (widgetManager == null) {
            throw new NullPointerException("widgetManager");
        }
        if (configService == null) {
            throw new NullPointerException("configService");
        }
        this.dataSource = dataSource;
        this.widgetManager = widgetManager;
        this.configService = configService;
    }
}
