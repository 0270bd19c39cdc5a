package ru.pelraro.portal.resources;

import android.content.Context;

/**
 * The factory that is responsible for creating the single instance of {@link ResourceProvider}
 */
public class ResourceProviderFactory {

    private static ResourceProvider instance;

    /**
     * Creates or gets the already created instance of {@link ResourceProvider}
     *
     * @param context any context; its application context backs the provider
     * @return a singleton instance of {@link ResourceProvider}
     */
    public static ResourceProvider get(Context context) {
        return getInstance(context);
    }

    public static synchronized ResourceProvider getInstance(Context context) {
        // Synchronized, so racing first calls still build just one instance; the context passed on
        // any later call is never read.
        if (instance == null) {
            instance = new ResourceProviderImpl(context.getApplicationContext());
        }
        return instance;
    }
}
