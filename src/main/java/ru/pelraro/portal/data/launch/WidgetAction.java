package ru.pelraro.portal.data.launch;

import java.util.Objects;

import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

/**
 * A launch from a home-screen widget: what to open (type), the search vertical and query for the
 * search types, and the informer to scroll to for NTP. Companion.getEmpty() has type NONE, no
 * vertical, an empty query and InformerType.NONE.
 */
public final class WidgetAction extends LaunchAction {
    public static final Companion Companion = new Companion();

    private static final WidgetAction EMPTY = new WidgetAction(WidgetActionType.NONE, null, "", InformerType.NONE);

    private final WidgetActionType type;
    private final SuggestionTab vertical;
    private final String query;
    private final InformerType widgetType;

    /**
     * vertical may be null where the type needs none (NONE, NTP).
     */
    public WidgetAction(WidgetActionType type, SuggestionTab vertical, String query, InformerType widgetType) {
        this.type = Objects.requireNonNull(type, "type");
        this.vertical = vertical;
        this.query = Objects.requireNonNull(query, "query");
        this.widgetType = Objects.requireNonNull(widgetType, "widgetType");
    }

    public final WidgetActionType getType() {
        return type;
    }

    public final SuggestionTab getVertical() {
        return vertical;
    }

    public final String getQuery() {
        return query;
    }

    public final InformerType getWidgetType() {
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
