/*
 * Supplies a base host by reading R.string.suggestions_api_host through ResourceProvider each time
 * getHost is called, so the value follows the current resources.
 */
package ru.pelraro.portal.h.hosts;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.resources.ResourceProvider;

public final class SuggestionsHostProvider implements HostProvider {

    private final ResourceProvider resourceManager;

    @Override
    public String getHost() {
        return this.resourceManager.getString(R.string.suggestions_api_host);
    }

    public SuggestionsHostProvider(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }
}
