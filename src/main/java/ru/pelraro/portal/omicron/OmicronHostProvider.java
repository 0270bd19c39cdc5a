/*
 * Returns the Omicron host from the omicron_host string resource, looked up through
 * resourceManager on every getHost call without caching.
 */
package ru.pelraro.portal.omicron;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.resources.ResourceProvider;

public final class OmicronHostProvider implements HostProvider {

    private final ResourceProvider resourceManager;

    public OmicronHostProvider(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getHost() {
        return resourceManager.getString(R.string.omicron_host);
    }
}
