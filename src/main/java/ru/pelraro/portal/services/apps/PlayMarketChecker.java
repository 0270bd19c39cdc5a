/*
 * Reports whether the store app named by a string resource is present. The test is whether the
 * PackageManager returns a launch intent for that package, so an installed package with no
 * launcher entry counts as absent.
 */
package ru.pelraro.portal.services.apps;

import android.content.Context;

import ru.pelraro.portal.R;

public final class PlayMarketChecker {
    /**
     * Конструктор
     * @param context Контекст Android приложения
     * @see Context
     */
    public PlayMarketChecker(Context context) {
        this.context = context;
    }

    public final boolean isPlayMarketInstalled() {
        String marketPackageId = this.context.getString(R.string.play_market_app_package_id);
        return this.context.getPackageManager().getLaunchIntentForPackage(marketPackageId) != null;
    }

    private final Context context;

}
