/*
 * Base for the stats classes: every event name is baseName followed by the given suffix, with no
 * separator. createEvent makes a parameterless event and eventBuilder starts one that collects
 * string parameters before build; toOnOffString and toBoolString give the standard parameter
 * spellings.
 */
package ru.pelraro.portal.services.analytics2;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.pelraro.portal.services.analytics.Event;

public class StatsEventBuilder {
    private final String baseName;

    public final Event createEvent(String name) {
        // Mask 2 makes EventImpl swap the null map for a new HashMap, so parameterless events
        // still return a non-null empty map from getParams.
        return (Event) (new EventImpl(baseName + name, (Map) null, 2, (DefaultConstructorMarker) null));
    }

    public final EventBuilder eventBuilder(String name) {
        return new EventBuilder(baseName + name);
    }

    public final Event viewEvent() {
        return createEvent("View");
    }

    public final Event closeEvent() {
        return createEvent("Close");
    }

    public final String toOnOffString(boolean value) {
        return value ? "on" : "off";
    }

    public final String toBoolString(boolean value) {
        return value ? "true" : "false";
    }

    public StatsEventBuilder(String baseName) {
        this.baseName = baseName;
    }

    public static final class EventBuilder {
        private final Map<String, String> params;
        private final String name;

        /**
         * Returns the builder for chaining; a repeated key replaces the earlier value.
         */
        public final EventBuilder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }

        public final Event build() {
            // The event receives the builder's own map, not a copy, so params added after build
            // also show up in that event.
            return (Event) (new EventImpl(name, params));
        }

        public EventBuilder(String name) {
            this.name = name;
            params = (Map) (new HashMap());
        }
    }

    public static final class EventImpl implements Event {
        private final String name;
        private final Map<String, String> params;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Map<String, String> getParams() {
            return params;
        }

        public EventImpl() {
            // Mask 3 applies both substitutions of the four-argument constructor.
            this(null, null, 3, null);
        }

        public EventImpl(String name, Map<String, String> params) {
            this.name = name;
            this.params = params;
        }

        // Bit 0 of mask replaces the name with "", bit 1 replaces the params with a new map.
        public EventImpl(String name, Map params, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? (Map) new HashMap() : params);
        }
    }
}
