package ru.pelraro.portal.data.launch;

import java.util.Objects;

import ru.pelraro.portal.services.analytics.events.WidgetType;
import ru.pelraro.portal.ui.search.suggestions.verticals.model.Vertical;

/**
 * A launch from a home-screen widget: what to open (type), the search vertical and query for the
 * search types, and the informer to scroll to for NTP. Companion.getEmpty() has type NONE, no
 * vertical, an empty query and WidgetType.NONE.
 */
public final class WidgetAction extends LaunchAction {
    public static final Companion Companion = new Companion();

    private static final WidgetAction EMPTY = new WidgetAction(WidgetActionType.NONE, null, "", WidgetType.NONE);

    private final WidgetActionType type;
    private final Vertical vertical;
    private final String query;
    private final WidgetType widgetType;

    /**
     * vertical may be null where the type needs none (NONE, NTP).
     */
    public WidgetAction(WidgetActionType type, Vertical vertical, String query, WidgetType widgetType) {
        this.type = Objects.requireNonNull(type, "type");
        this.vertical = vertical;
        this.query = Objects.requireNonNull(query, "query");
        this.widgetType = Objects.requireNonNull(widgetType, "widgetType");
    }

    public final WidgetActionType getType() {
        return type;
    }

    public final Vertical getVertical() {
        return vertical;
    }

    public final String getQuery() {
        return query;
    }

    public final WidgetType getWidgetType() {
        return widgetType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetAction)) {
            return false;
        }
        WidgetAction that = (WidgetAction) other;
        return type == that.type && Objects.equals(vertical, that.vertical) && query.equals(that.query)
                && widgetType == that.widgetType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, vertical, query, widgetType);
    }

    @Override
    public String toString() {
        return "WidgetAction(type=" + type + ", vertical=" + vertical + ", query=" + query + ", widgetType=" + widgetType + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final WidgetAction getEmpty() {
            return EMPTY;
        }
    }
}
