/*
 * Supplies the analytics host from a string resource, which is read through resourceManager again
 * on each getHost call rather than stored.
 */
package ru.pelraro.portal.analytics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.resources.ResourceProvider;

public final class AnalyticsHostProvider implements HostProvider {
    private final ResourceProvider resourceManager;

    public AnalyticsHostProvider(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getHost() {
        return resourceManager.getString(R.string.mrds_analytics_host_url);
    }
}
