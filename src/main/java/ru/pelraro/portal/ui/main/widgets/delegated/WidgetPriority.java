package ru.pelraro.portal.ui.main.widgets.delegated;

/**
 * Fixed integer priority per widget type, from WEATHER at 90 down to HOROSCOPE at 60.
 */
public enum WidgetPriority {

    WEATHER(90),

    SIGNED_MAIL(85),

    UNSIGNED_MAIL(80),

    CURRENCY(70),

    HOROSCOPE(60);

    private final int priority;

    WidgetPriority(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }
}
