/*
 * Lazily builds a single ConfigProvider that wires a DefaultConfigFactory to the shared
 * ClientHandle. Later calls return that instance and ignore their argument, so the first caller's
 * ResourceProvider is the one used.
 */
package ru.pelraro.portal.services.config.provider;

import ru.pelraro.portal.resources.ResourceProvider;

public class ConfigProviderFactory {
    public static synchronized ConfigProvider getInstance(ResourceProvider resourceManager) {
        if (instance == null) {
            ConfigFactory factory = new DefaultConfigFactory();
            ClientHandle handle = ClientHandleFactory.getInstance(resourceManager);
            instance = new ConfigProviderImpl(factory, handle);
        }

        return instance;
    }

    private static ConfigProvider instance;

}
