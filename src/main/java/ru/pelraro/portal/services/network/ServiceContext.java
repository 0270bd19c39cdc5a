package ru.pelraro.portal.services.network;

import android.content.Context;

import ru.pelraro.portal.services.log.Logger;

/**
 * Holds an Android context and a logger. DeviceInfo keeps one as its Play Services version
 * provider.
 */
public final class ServiceContext {
    private Context context;
    private final Logger logger;

    /**
     * Конструктор
     * @param context Базовый класс Android приложения
     * @param logger Реализация логгера в приложении
     */
    public ServiceContext(Context context, Logger logger) {
        super();
        this.context = context;
        this.logger = logger;
    }
}
