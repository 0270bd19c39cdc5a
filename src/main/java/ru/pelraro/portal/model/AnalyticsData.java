/*
 * Carries six analytics strings (kind, type, ver, rfr, bid and vid) as one immutable value. The
 * constructor refuses null for any of them. equals, hashCode and toString each cover all six
 * fields in declaration order, so two instances match exactly when every string matches.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsData {
    private final String kind;
    private final String type;
    private final String ver;
    private final String rfr;
    private final String bid;
    private final String vid;

    public final String getKind() {
        return this.kind;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVer() {
        return this.ver;
    }

    public final String getRfr() {
        return this.rfr;
    }

    public final String getBid() {
        return this.bid;
    }

    public final String getVid() {
        return this.vid;
    }

    /**
     * Each parameter is null-checked before any field is assigned, so a failing check throws
     * without leaving a partly built object.
     */
    public AnalyticsData(String kind, String type, String ver, String rfr, String bid, String vid) {
        Intrinsics.checkParameterIsNotNull(kind, "kind");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(ver, "ver");
        Intrinsics.checkParameterIsNotNull(rfr, "rfr");
        Intrinsics.checkParameterIsNotNull(bid, "bid");
        Intrinsics.checkParameterIsNotNull(vid, "vid");
        this.kind = kind;
        this.type = type;
        this.ver = ver;
        this.rfr = rfr;
        this.bid = bid;
        this.vid = vid;
    }

    /**
     * The same reference returns true at once. Otherwise the other object must be an
     * AnalyticsData, and the six fields are compared in order with null-safe equality, stopping at
     * the first mismatch.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsData) {
                AnalyticsData analyticsData = (AnalyticsData) other;
                return Intrinsics.areEqual(this.kind, analyticsData.kind) && Intrinsics.areEqual(this.type, analyticsData.type) && Intrinsics.areEqual(this.ver, analyticsData.ver) && Intrinsics.areEqual(this.rfr, analyticsData.rfr) && Intrinsics.areEqual(this.bid, analyticsData.bid) && Intrinsics.areEqual(this.vid, analyticsData.vid);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the fields left to right as h = h * 31 + field hash, starting from kind, and lets int
     * overflow wrap. If every field hashed to 1, the result would be 31^5 + 31^4 + 31^3 + 31^2 +
     * 31 + 1 = 29583456.
     */
    public int hashCode() {
        String kind = this.kind;
        int kindI = (kind != null ? kind.hashCode() : 0) * 31;
        String type = this.type;
        int typeI = (kindI + (type != null ? type.hashCode() : 0)) * 31;
        String ver = this.ver;
        int verI = (typeI + (ver != null ? ver.hashCode() : 0)) * 31;
        String rfr = this.rfr;
        int rfrI = (verI + (rfr != null ? rfr.hashCode() : 0)) * 31;
        String bid = this.bid;
        int bidI = (rfrI + (bid != null ? bid.hashCode() : 0)) * 31;
        String vid = this.vid;
        return bidI + (vid != null ? vid.hashCode() : 0);
    }

    public String toString() {
        return "AnalyticsData(kind=" + this.kind + ", type=" + this.type + ", ver=" + this.ver + ", rfr=" + this.rfr + ", bid=" + this.bid + ", vid=" + this.vid + ")";
    }
}
