/*
 * Immutable value asking for the bottom bar to be shown, carrying whether to animate it. Two
 * values are equal exactly when their flags match.
 */
package ru.pelraro.portal.ui.main;

public final class ShowBottomBar {
    private final boolean withAnimation;

    public final boolean getWithAnimation() {
        return this.withAnimation;
    }

    public ShowBottomBar(boolean withAnimation) {
        this.withAnimation = withAnimation;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowBottomBar) {
                if (withAnimation == ((ShowBottomBar) obj).withAnimation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The hash is just the flag as 1 or 0, which keeps it consistent with equals.
     */
    public final int hashCode() {
        boolean animated = this.withAnimation;
        if (animated) {
            animated = true;
        }
        return animated ? 1 : 0;
    }

    public final String toString() {
        return "ShowBottomBar(withAnimation=" + this.withAnimation + ")";
    }
}
