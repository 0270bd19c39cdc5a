/*
 * Supplies a base host by reading R.string.mail_ru_auth_host through ResourceProvider each time
 * getHost is called, so the value follows the current resources.
 */
package ru.pelraro.portal.h.hosts;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.resources.ResourceProvider;

public final class AuthHostProvider implements HostProvider {

    private final ResourceProvider resourceManager;

    public AuthHostProvider(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getHost() {
        return this.resourceManager.getString(R.string.mail_ru_auth_host);
    }
}
