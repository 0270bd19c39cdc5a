/*
 * Supplies a base host by reading R.string.go_mail_host_url through ResourceProvider on every
 * getHost call, so the value follows the current resources.
 */
package ru.pelraro.portal.h.gomail;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.resources.ResourceProvider;

public final class GoMailHostProvider implements HostProvider {

    private final ResourceProvider resourceManager;

    public GoMailHostProvider(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getHost() {
        return this.resourceManager.getString(R.string.go_mail_host_url);
    }
}
