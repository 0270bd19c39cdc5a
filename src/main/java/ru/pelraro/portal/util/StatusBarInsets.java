/*
 * Works out the top space a screen needs from a view's root window insets. On API 28 and later, a
 * display cutout's safe top inset is used when it is positive; otherwise the system window top
 * inset is used. When root insets are unavailable (below API 23, or a null result),
 * getStatusBarHeight falls back to a fixed dimension resource and hasDisplayCutout reports false.
 */
package ru.pelraro.portal.util;

import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import ru.pelraro.portal.R;

public final class StatusBarInsets {
    private final boolean supportsDisplayCutout() {
        // API 28 is the level where DisplayCutout exists.
        return Build.VERSION.SDK_INT >= 28;
    }

    private final WindowInsets getRootInsets(View view) {
        // getRootWindowInsets exists from API 23; null stands for "no insets" in both callers.
        return Build.VERSION.SDK_INT >= 23 ? view.getRootWindowInsets() : null;
    }

    public final int getStatusBarHeight(View rootView) {
        WindowInsets rootInsets = this.getRootInsets(rootView);
        if (rootInsets != null) {
            if (this.supportsDisplayCutout()) {
                DisplayCutout displayCutout = rootInsets.getDisplayCutout();
                if (displayCutout != null) {
                    // A cutout whose safe top is 0 falls through to the system inset, e.g. cutout
                    // 0 and status bar 24 px give 24.
                    int insetTop = displayCutout.getSafeInsetTop();
                    if (insetTop > 0) {
                        return insetTop;
                    }
                }
            }

            return this.getSystemTopInset(rootInsets);
        } else {
            Resources resources = rootView.getResources();
            return resources.getDimensionPixelSize(R.dimen.legacy_status_bar_height);
        }
    }

    /**
     * The top inset a view has to keep free: the cutout's, or the status bar's.
     */
    public final int getViewTopInset(View rootView) {
        return getStatusBarHeight(rootView);
    }

    public final int getTopInset(WindowInsets insets) {
        // Skips the cutout check that getStatusBarHeight makes.
        return getSystemTopInset(insets);
    }

    public final boolean hasCutout(View rootView) {
        // Delegates unchanged to hasDisplayCutout.
        return hasDisplayCutout(rootView);
    }

    public final int getSystemTopInset(WindowInsets insets) {
        return insets.getSystemWindowInsetTop();
    }

    public final boolean hasDisplayCutout(View rootView) {
        WindowInsets rootInsets = this.getRootInsets(rootView);
        boolean hasCutout;
        if (rootInsets != null) {
            // The labelled block lets the cutout case skip the false assignment; the result is
            // true only on API 28+ with a positive safe top inset.
            detect: {
                if (this.supportsDisplayCutout()) {
                    DisplayCutout displayCutout = rootInsets.getDisplayCutout();
                    if (displayCutout != null && displayCutout.getSafeInsetTop() > 0) {
                        hasCutout = true;
                        break detect;
                    }
                }

                hasCutout = false;
            }
        } else {
            hasCutout = false;
        }

        return hasCutout;
    }
}
