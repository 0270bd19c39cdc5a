/*
 * Holds the ResourceProvider it is given and exposes nothing else; ClientHandleFactory creates the
 * one shared instance.
 */
package ru.pelraro.portal.services.config.provider;

import ru.pelraro.portal.resources.ResourceProvider;

public final class ClientHandleImpl implements ClientHandle {
    private final ResourceProvider resourceManager;

    public ClientHandleImpl(ResourceProvider resourceManager) {
        super();
        this.resourceManager = resourceManager;
    }
}
