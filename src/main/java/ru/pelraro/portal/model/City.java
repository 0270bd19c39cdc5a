/*
 * Holds a city as an id and a name, both required to be non-null. Two cities are equal when both
 * values match, and one shared empty instance can be reached from both the static accessor and the
 * companion accessors.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class City {
    public static final Companion Companion = new Companion(null);

    /**
     * One shared instance with both fields empty. Every empty accessor here returns this same
     * object, so identity checks against it hold.
     */
    private static final City EMPTY = new City("", "");

    private String id;
    private String name;

    public City(String id, String name) {
        // A null id or name is rejected by throwing before any field is set.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.id = id;
        this.name = name;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof City) {
                City other = (City) obj;
                // Two cities are equal only when both the id and the name match.
                if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(name, other.name)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int i = 0;
        String str = this.id;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 31;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // The result is 31 times the id hash plus the name hash. For id "a" (97) and name "b" (98)
        // that gives 97 × 31 + 98 = 3105.
        return i2 + i;
    }

    public static final City getEmpty() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return "City(id=" + this.id + ", name=" + this.name + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final City getEmpty() {
            return City.getEmpty();
        }

        /** The same shared empty city, under the name the settings screen calls. */
        public final City getEMPTY() {
            return City.getEmpty();
        }
    }
}
