/*
 * Records one location fix as latitude, longitude and a time value, all immutable. Equality covers
 * all three, and the time can also be read through a second accessor under another name.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationData {
    public static final Companion Companion = new Companion(null);

    private static final LocationData EMPTY = new LocationData(0.0d, 0.0d, 0);

    private final double lat;
    private final double lon;
    /**
     * The time value is kept exactly as passed in; this class fixes no unit for it.
     */
    private final long time;

    public LocationData(double lat, double lon, long time) {
        this.lat = lat;
        this.lon = lon;
        this.time = time;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * The time of the location fix (the same value as getTime).
     */
    public final long getTimestamp() {
        return getTime();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocationData) {
                LocationData other = (LocationData) obj;
                // Coordinates are compared with Double.compare, so NaN equals NaN and 0.0 differs
                // from -0.0. The time must match exactly.
                if (Double.compare(this.lat, other.lat) != 0 || Double.compare(this.lon, other.lon) != 0 || this.time != other.time) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each double is folded by XORing the high and low halves of doubleToLongBits. The folded
        // values are combined as (lat × 31 + lon) × 31 + time, with the time folded the same way.
        return (((((int) (Double.doubleToLongBits(this.lat) ^ (Double.doubleToLongBits(this.lat) >>> 32))) * 31) + ((int) (Double.doubleToLongBits(this.lon) ^ (Double.doubleToLongBits(this.lon) >>> 32)))) * 31) + ((int) (this.time ^ (this.time >>> 32)));
    }

    @Override
    public String toString() {
        return "LocationData(lat=" + this.lat + ", lon=" + this.lon + ", time=" + this.time + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
