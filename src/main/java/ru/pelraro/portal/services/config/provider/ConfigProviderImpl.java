/*
 * Delegates every getFeatureConfig call to the ConfigFactory given at construction and caches no
 * result. With DefaultConfigFactory, each call therefore returns a fresh InformersFeatureConfig.
 */
package ru.pelraro.portal.services.config.provider;

import ru.pelraro.portal.services.config.provider.model.FeatureConfig;

public class ConfigProviderImpl implements ConfigProvider {
    private final ConfigFactory factory;
    private ClientHandle handle;

    /**
     * Конструктор
     * @param factory Фабрика конфигуратора
     * @param clientHandle Обработчик клиента
     */
    public ConfigProviderImpl(ConfigFactory factory, ClientHandle clientHandle) {
        this.factory = factory;
        this.handle = clientHandle;
    }

    @Override
    public FeatureConfig getFeatureConfig() {
        return this.factory.create();
    }
}
