/*
 * Supplies a base host by reading R.string.mail_ru_avatar_host through ResourceProvider on each
 * getHost call; the class is not final, so subclasses can override it.
 */
package ru.pelraro.portal.h.hosts;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.resources.ResourceProvider;

public class AvatarHostProvider implements HostProvider {

    private final ResourceProvider resourceManager;

    public AvatarHostProvider(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getHost() {
        return resourceManager.getString(R.string.mail_ru_avatar_host);
    }

}
