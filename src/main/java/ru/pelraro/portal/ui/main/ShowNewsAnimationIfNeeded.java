/*
 * Immutable value carrying a single flag that says whether the news animation should run. Two
 * values are equal exactly when their flags match.
 */
package ru.pelraro.portal.ui.main;

public final class ShowNewsAnimationIfNeeded {
    private final boolean shouldAnimate;

    public final boolean getShouldAnimate() {
        return this.shouldAnimate;
    }

    public ShowNewsAnimationIfNeeded(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowNewsAnimationIfNeeded) {
                if (shouldAnimate == ((ShowNewsAnimationIfNeeded) obj).shouldAnimate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is just the flag as 1 or 0, so equal values always share a hash.
     */
    public final int hashCode() {
        boolean animate = this.shouldAnimate;
        if (animate) {
            animate = true;
        }
        return animate ? 1 : 0;
    }

    public final String toString() {
        return "ShowNewsAnimationIfNeeded(shouldAnimate=" + this.shouldAnimate + ")";
    }
}
