/*
 * Immutable description of the client app and device, serialized under the keys "version",
 * "model_number", "os_version" and "name". The constructor requires all four strings to be
 * non-null. equals, hashCode and toString each cover all four fields in the same order.
 */
package ru.pelraro.portal.data.api.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ApiClientSettings {
	@SerializedName("version")
	private final String version;
	@SerializedName("model_number")
	private final String modelNumber;
	@SerializedName("os_version")
	private final String osVersion;
	/**
	 * The Java name differs from the JSON key: this field is written as "name".
	 */
	@SerializedName("name")
	private final String appName;

	/**
	 * PushSettingsMapper passes the app version, device model, OS version and app name in this
	 * order. All four parameters are plain strings, so swapping two arguments still compiles but
	 * writes the values under the wrong keys.
	 */
	public ApiClientSettings(String version, String modelNumber, String osVersion, String appName) {
		Intrinsics.checkParameterIsNotNull(version, "version");
		Intrinsics.checkParameterIsNotNull(modelNumber, "modelNumber");
		Intrinsics.checkParameterIsNotNull(osVersion, "osVersion");
		Intrinsics.checkParameterIsNotNull(appName, "appName");
		this.version = version;
		this.modelNumber = modelNumber;
		this.osVersion = osVersion;
		this.appName = appName;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ApiClientSettings) {
				ApiClientSettings apiClientSettings = (ApiClientSettings) other;
				if (Intrinsics.areEqual((Object) version, (Object) apiClientSettings.version)) {
					if (Intrinsics.areEqual((Object) modelNumber, (Object) apiClientSettings.modelNumber)) {
						if (Intrinsics.areEqual((Object) osVersion, (Object) apiClientSettings.osVersion)) {
							if (Intrinsics.areEqual((Object) appName, (Object) apiClientSettings.appName)) {
								return true;
							}
						}
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String str = version;
		// Standard 31-multiplier chain over version, modelNumber, osVersion and appName; keep it
		// in step with equals when adding a field.
		int result = (str != null ? str.hashCode() : 0) * 31;
		String str2 = modelNumber;
		int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
		String str3 = osVersion;
		int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
		String str4 = appName;
		return result3 + (str4 != null ? str4.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ApiClientSettings(version=").append(version);
		sb.append(", modelNumber=").append(modelNumber);
		sb.append(", osVersion=").append(osVersion);
		sb.append(", appName=").append(appName);
		sb.append(")");
		return sb.toString();
	}
}
