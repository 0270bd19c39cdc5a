/*
 * Immutable record of 19 device, app, session and advertising attributes, set in one constructor
 * call and exposed through plain getters. equals compares every field in declaration order,
 * hashCode folds them in the same order with multiplier 31, and toString prints them all. Nothing
 * is derived or validated beyond the null checks on the strings.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class OmicronData {
    /**
     * All fields are final. The 14 String fields are null-checked in the constructor, while the 5
     * ints (deviceWidth, deviceHeight, advertisingTrackingEnabled, appBuild, totalSessions) accept
     * any value, negatives included.
     */
    private final String myTrackerId;
    private final String appEnv;
    private final String connectionType;
    private final String deviceId;
    /**
     * Plain int with no stated unit or enforced range. Because width and height are separate
     * fields, a swapped pair makes a different, unequal instance.
     */
    private final int deviceWidth;
    private final int deviceHeight;
    private final String advertisingId;
    /**
     * Held as an int rather than a boolean, so equals and hashCode treat any two different numbers
     * as different values.
     */
    private final int advertisingTrackingEnabled;
    private final String lang;
    private final String appId;
    /**
     * appBuild is an int while appVersion is a String. Both take part in equality separately, so
     * two instances with the same version text but different builds are unequal.
     */
    private final int appBuild;
    private final String appVersion;
    private final String osVersion;
    private final int totalSessions;
    private final String timezone;
    private final String deviceModel;
    private final String deviceType;
    private final String configVersion;
    /**
     * Stored as given; nothing here computes or checks it.
     */
    private final String conditionHash;

    public final String getMyTrackerId() {
        return this.myTrackerId;
    }

    public final String getAppEnv() {
        return this.appEnv;
    }

    public final String getConnectionType() {
        return this.connectionType;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final int getDeviceWidth() {
        return this.deviceWidth;
    }

    public final int getDeviceHeight() {
        return this.deviceHeight;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final int getAdvertisingTrackingEnabled() {
        return this.advertisingTrackingEnabled;
    }

    public final String getLang() {
        return this.lang;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final int getAppBuild() {
        return this.appBuild;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final int getTotalSessions() {
        return this.totalSessions;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getConfigVersion() {
        return this.configVersion;
    }

    public final String getConditionHash() {
        return this.conditionHash;
    }

    /**
     * Parameter order follows field order. With 19 positional arguments of only two types, passing
     * two strings or two ints in swapped order still compiles, so call sites must keep this order.
     */
    public OmicronData(String myTrackerId, String appEnv, String connectionType, String deviceId, int deviceWidth, int deviceHeight, String advertisingId, int advertisingTrackingEnabled, String lang, String appId, int appBuild, String appVersion, String osVersion, int totalSessions, String timezone, String deviceModel, String deviceType, String configVersion, String conditionHash) {
        super();
        // A null string fails here before any field is assigned, so no half-built instance is
        // created; the ints are not checked.
        Intrinsics.checkParameterIsNotNull(myTrackerId, "myTrackerId");
        Intrinsics.checkParameterIsNotNull(appEnv, "appEnv");
        Intrinsics.checkParameterIsNotNull(connectionType, "connectionType");
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Intrinsics.checkParameterIsNotNull(advertisingId, "advertisingId");
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(appId, "appId");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(osVersion, "osVersion");
        Intrinsics.checkParameterIsNotNull(timezone, "timezone");
        Intrinsics.checkParameterIsNotNull(deviceModel, "deviceModel");
        Intrinsics.checkParameterIsNotNull(deviceType, "deviceType");
        Intrinsics.checkParameterIsNotNull(configVersion, "configVersion");
        Intrinsics.checkParameterIsNotNull(conditionHash, "conditionHash");
        this.myTrackerId = myTrackerId;
        this.appEnv = appEnv;
        this.connectionType = connectionType;
        this.deviceId = deviceId;
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.advertisingId = advertisingId;
        this.advertisingTrackingEnabled = advertisingTrackingEnabled;
        this.lang = lang;
        this.appId = appId;
        this.appBuild = appBuild;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.totalSessions = totalSessions;
        this.timezone = timezone;
        this.deviceModel = deviceModel;
        this.deviceType = deviceType;
        this.configVersion = configVersion;
        this.conditionHash = conditionHash;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise every field must match, checked in
        // declaration order and stopping at the first difference.
        if(this != other) {
            boolean same;
            // instanceof also rejects null, so equals(null) returns false.
            if(other instanceof OmicronData) {
                OmicronData data = (OmicronData)other;
                // Strings are compared with null-safe equality, so equal texts held in different
                // String objects match.
                if(Intrinsics.areEqual(this.myTrackerId, data.myTrackerId) && Intrinsics.areEqual(this.appEnv, data.appEnv) && Intrinsics.areEqual(this.connectionType, data.connectionType) && Intrinsics.areEqual(this.deviceId, data.deviceId)) {
                    // Each int comparison sets same and gates the next group of string checks, so
                    // a false here skips all remaining fields.
                    if(this.deviceWidth == data.deviceWidth) {
                        same = true;
                    } else {
                        same = false;
                    }

                    if(same) {
                        if(this.deviceHeight == data.deviceHeight) {
                            same = true;
                        } else {
                            same = false;
                        }

                        if(same && Intrinsics.areEqual(this.advertisingId, data.advertisingId)) {
                            if(this.advertisingTrackingEnabled == data.advertisingTrackingEnabled) {
                                same = true;
                            } else {
                                same = false;
                            }

                            if(same && Intrinsics.areEqual(this.lang, data.lang) && Intrinsics.areEqual(this.appId, data.appId)) {
                                if(this.appBuild == data.appBuild) {
                                    same = true;
                                } else {
                                    same = false;
                                }

                                if(same && Intrinsics.areEqual(this.appVersion, data.appVersion) && Intrinsics.areEqual(this.osVersion, data.osVersion)) {
                                    if(this.totalSessions == data.totalSessions) {
                                        same = true;
                                    } else {
                                        same = false;
                                    }

                                    // The last group compares five strings. Apart from the
                                    // identity case, this is the only path that returns true.
                                    if(same && Intrinsics.areEqual(this.timezone, data.timezone) && Intrinsics.areEqual(this.deviceModel, data.deviceModel) && Intrinsics.areEqual(this.deviceType, data.deviceType) && Intrinsics.areEqual(this.configVersion, data.configVersion) && Intrinsics.areEqual(this.conditionHash, data.conditionHash)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached for a null argument, a non-OmicronData argument, or any field mismatch.
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each string hash uses 0 for null, consistent with the null-safe comparison in equals.
        String value = this.myTrackerId;
        int myTrackerIdHash;
        if(value != null) {
            myTrackerIdHash = value.hashCode();
        } else {
            myTrackerIdHash = 0;
        }

        value = this.appEnv;
        int appEnvHash;
        if(value != null) {
            appEnvHash = value.hashCode();
        } else {
            appEnvHash = 0;
        }

        value = this.connectionType;
        int connectionTypeHash;
        if(value != null) {
            connectionTypeHash = value.hashCode();
        } else {
            connectionTypeHash = 0;
        }

        value = this.deviceId;
        int deviceIdHash;
        if(value != null) {
            deviceIdHash = value.hashCode();
        } else {
            deviceIdHash = 0;
        }

        value = this.advertisingId;
        int advertisingIdHash;
        if(value != null) {
            advertisingIdHash = value.hashCode();
        } else {
            advertisingIdHash = 0;
        }

        value = this.lang;
        int langHash;
        if(value != null) {
            langHash = value.hashCode();
        } else {
            langHash = 0;
        }

        value = this.appId;
        int appIdHash;
        if(value != null) {
            appIdHash = value.hashCode();
        } else {
            appIdHash = 0;
        }

        value = this.appVersion;
        int appVersionHash;
        if(value != null) {
            appVersionHash = value.hashCode();
        } else {
            appVersionHash = 0;
        }

        value = this.osVersion;
        int osVersionHash;
        if(value != null) {
            osVersionHash = value.hashCode();
        } else {
            osVersionHash = 0;
        }

        value = this.timezone;
        int timezoneHash;
        if(value != null) {
            timezoneHash = value.hashCode();
        } else {
            timezoneHash = 0;
        }

        value = this.deviceModel;
        int deviceModelHash;
        if(value != null) {
            deviceModelHash = value.hashCode();
        } else {
            deviceModelHash = 0;
        }

        value = this.deviceType;
        int deviceTypeHash;
        if(value != null) {
            deviceTypeHash = value.hashCode();
        } else {
            deviceTypeHash = 0;
        }

        value = this.configVersion;
        int configVersionHash;
        if(value != null) {
            configVersionHash = value.hashCode();
        } else {
            configVersionHash = 0;
        }

        value = this.conditionHash;
        // Accumulates h = h * 31 + next over all 19 fields in declaration order, adding the ints
        // as they are. A field's weight is 31 raised to the number of fields after it. Raising
        // deviceWidth by 1 (14 fields follow it) changes the hash by 31^14, wrapped to 32 bits,
        // while totalSessions, with 5 fields after it, weighs 31^5.
        return (((((((((((((((((myTrackerIdHash * 31 + appEnvHash) * 31 + connectionTypeHash) * 31 + deviceIdHash) * 31 + this.deviceWidth) * 31 + this.deviceHeight) * 31 + advertisingIdHash) * 31 + this.advertisingTrackingEnabled) * 31 + langHash) * 31 + appIdHash) * 31 + this.appBuild) * 31 + appVersionHash) * 31 + osVersionHash) * 31 + this.totalSessions) * 31 + timezoneHash) * 31 + deviceModelHash) * 31 + deviceTypeHash) * 31 + configVersionHash) * 31 + (value != null?value.hashCode():0);
    }

    @Override
    public String toString() {
        // Prints every field by name, identifiers such as deviceId and advertisingId included, so
        // logging an instance writes those values too.
        return "OmicronData(myTrackerId=" + this.myTrackerId + ", appEnv=" + this.appEnv + ", connectionType=" + this.connectionType + ", deviceId=" + this.deviceId + ", deviceWidth=" + this.deviceWidth + ", deviceHeight=" + this.deviceHeight + ", advertisingId=" + this.advertisingId + ", advertisingTrackingEnabled=" + this.advertisingTrackingEnabled + ", lang=" + this.lang + ", appId=" + this.appId + ", appBuild=" + this.appBuild + ", appVersion=" + this.appVersion + ", osVersion=" + this.osVersion + ", totalSessions=" + this.totalSessions + ", timezone=" + this.timezone + ", deviceModel=" + this.deviceModel + ", deviceType=" + this.deviceType + ", configVersion=" + this.configVersion + ", conditionHash=" + this.conditionHash + ")";
    }
}
