/*
 * Immutable model that Gson fills from a JSON object with the keys application, platform,
 * settings, token, account and status. Each field is final and set only through the constructor.
 * Equality, hashing and the string form all use the same six fields, so two instances built from
 * identical JSON compare equal and hash alike.
 */
package ru.pelraro.portal.data.api.settings;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiSettings {
    /**
     * Gson matches JSON keys through these annotations rather than the Java field names, so
     * renaming a field does not change which key it reads.
     */
    @SerializedName("application")
    private final String application;
    @SerializedName("platform")
    private final String platform;
    @SerializedName("settings")
    private final ApiInnerSetting settings;
    @SerializedName("token")
    private final String token;
    @SerializedName("account")
    private final String account;
    @SerializedName("status")
    private final int status;

    public ApiSettings(String application, String platform, ApiInnerSetting settings, String token, String account, int status) {
        this.application = application;
        this.platform = platform;
        this.settings = settings;
        this.token = token;
        this.account = account;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once. Otherwise the other object must be an
        // ApiSettings whose six fields all match, with Intrinsics.areEqual treating two nulls as
        // equal.
        if (this != other) {
            if (other instanceof ApiSettings) {
                ApiSettings that = (ApiSettings)other;
                if (Intrinsics.areEqual(this.application, that.application) && Intrinsics.areEqual(this.platform, that.platform) && Intrinsics.areEqual(this.settings, that.settings) && Intrinsics.areEqual(this.token, that.token) && Intrinsics.areEqual(this.account, that.account) && this.status == that.status) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null references hash as 0, and each step multiplies the running total by 31 before
        // adding the next field. For example, with all five references null and status 5, result
        // stays 0 through every step and the method returns 0 * 31 + 5 = 5.
        int result = (this.application != null ? this.application.hashCode() : 0) * 31;
        result = (result + (this.platform != null ? this.platform.hashCode() : 0)) * 31;
        result = (result + (this.settings != null ? this.settings.hashCode() : 0)) * 31;
        result = (result + (this.token != null ? this.token.hashCode() : 0)) * 31;
        return (result + (this.account != null ? this.account.hashCode() : 0)) * 31 + this.status;
    }

    @Override
    public String toString() {
        return "ApiSettings(application=" + this.application + ", platform=" + this.platform + ", settings=" + this.settings + ", token=" + this.token + ", account=" + this.account + ", status=" + this.status + ")";
    }
}
