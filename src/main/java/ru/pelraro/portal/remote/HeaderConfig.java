package ru.pelraro.portal.remote;

import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.resources.ResourceProvider;

/**
 * The dev-menu test/prod switch: each switch is a boolean preference whose key is a string
 * resource; when it is on, the test value is used, otherwise the prod value.
 */
public final class HeaderConfig {
    private final ResourceProvider resourceManager;
    private final PrefsStorage prefsStorage;

    public HeaderConfig(ResourceProvider resourceManager, PrefsStorage prefsStorage) {
        this.resourceManager = resourceManager;
        this.prefsStorage = prefsStorage;
    }

    /**
     * Reads the switch on every call, so a change in the dev menu applies to the next request.
     *
     * @param keyResId  string resource holding the preference key of the switch
     * @param testResId string resource with the test value
     * @param prodResId string resource with the prod value
     */
    public String getValue(int keyResId, int testResId, int prodResId) {
        boolean useTest = prefsStorage.getBooleanRaw(resourceManager.getString(keyResId), false);
        return resourceManager.getString(useTest ? testResId : prodResId);
    }
}
