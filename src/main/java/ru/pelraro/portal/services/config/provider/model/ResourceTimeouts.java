/*
 * Reads the network connect and read timeouts from integer resources through the ResourceProvider
 * on each call. Nothing is cached, so the values always follow the current resources.
 */
package ru.pelraro.portal.services.config.provider.model;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;

public final class ResourceTimeouts implements TimeoutConfig {
    private final ResourceProvider resourceManager;

    /**
     * Конструктор
     * @param resourceManager Менеджер ресурсов в приложении
     */
    public ResourceTimeouts(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public long getConnectTimeout() {
        return this.resourceManager.getInteger2(R.integer.network_connect_timeout_val);
    }

    @Override
    public long getReadTimeout() {
        return this.resourceManager.getInteger2(R.integer.network_read_timeout_val);
    }
}
