package ru.pelraro.portal.data.data_source.scheduled;

/**
 * The widget scope's data source, the type the "widget" Koin module is keyed by
 * (ScheduledDataSourceImpl is what it builds). Nothing reads it through this type yet.
 */
public interface ScheduledDataSource {
}
