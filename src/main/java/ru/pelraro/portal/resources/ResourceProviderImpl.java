/*
 * Implements ResourceProvider by forwarding each lookup to the Context given at construction and
 * its Resources, with no caching or fallback, so an unknown id surfaces as the framework's
 * exception. ResourceProviderFactory builds it with the application context.
 */
package ru.pelraro.portal.resources;

import android.content.Context;

public final class ResourceProviderImpl implements ResourceProvider {
    private final Context context;

    @Override
    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public String getQuantityString2(int id, int count, Object... formatArgs) {
        // count selects the plural category for the locale, then formatArgs are substituted into
        // that string.
        String quantityString =
            context.getResources().getQuantityString(id, count, formatArgs);
        return quantityString;
    }

    @Override
    public String getFormattedString(int id, Object... formatArgs) {
        String string =
            context.getString(id, formatArgs);
        return string;
    }

    @Override
    public int getColor2(int id) {
        return context.getResources().getColor(id);
    }

    @Override
    public int getInteger2(int id) {
        return context.getResources().getInteger(id);
    }

    @Override
    public boolean getBoolean2(int id) {
        return context.getResources().getBoolean(id);
    }

    @Override
    public int getDimensionPixelSize2(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public ResourceProviderImpl(Context context) {
        this.context = context;
    }
}
