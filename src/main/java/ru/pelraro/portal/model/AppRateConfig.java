/*
 * Wraps one non-null AppRateType choice (SIMPLE, COOL or NONE) as an immutable value. Equality and
 * hash code depend on that enum constant alone.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppRateConfig {
    private final AppRateType appRateType;

    public final AppRateType getAppRateType() {
        return this.appRateType;
    }

    public AppRateConfig(AppRateType appRateType) {
        Intrinsics.checkParameterIsNotNull(appRateType, "appRateType");
        this.appRateType = appRateType;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppRateConfig) {
                AppRateConfig appRateConfig = (AppRateConfig) other;
                return Intrinsics.areEqual(this.appRateType, appRateConfig.appRateType);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Uses the enum constant's own hashCode, which is identity based. The value is therefore
     * stable within one run but not across runs.
     */
    public int hashCode() {
        return this.appRateType != null ? this.appRateType.hashCode() : 0;
    }

    public String toString() {
        return "AppRateConfig(appRateType=" + this.appRateType + ")";
    }

    public static enum AppRateType {
        SIMPLE,
        COOL,
        NONE;

        private AppRateType() {
        }
    }
}
