package ru.pelraro.portal.services.common.resource.helper;

import ru.pelraro.portal.resources.ResourceProvider;

/**
 * Resource access for the services layer, over the app's ResourceProvider. Built by
 * ResourceHelperProvider; no caller reads through it yet.
 */
public final class ResourceHelper {
    private final ResourceProvider resourceManager;

    public ResourceHelper(ResourceProvider resourceManager) {
        this.resourceManager = resourceManager;
    }
}
