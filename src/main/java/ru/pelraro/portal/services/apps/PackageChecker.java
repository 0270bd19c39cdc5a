/*
 * Answers two questions about an app, identified by package name, by asking the PackageManager of
 * the given context.
 */
package ru.pelraro.portal.services.apps;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageChecker {
    private final Context context;

    /**
     * Конструктор
     * @param context Android контекст
     */
    public PackageChecker(Context context) {
        this.context = context;
    }

    public final boolean isEnabled(String packageName) {
        try {
            // A package that is not installed makes getApplicationInfo throw
            // NameNotFoundException, which is reported as false, the same as an installed but
            // disabled app.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final boolean hasLaunchIntent(String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }
}
