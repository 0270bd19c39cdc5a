/*
 * Immutable inner block of a subscription request, combining the settings version, client time
 * zone, client details, capabilities and an optional channel key. PushSettingsMapper fills it from
 * PushSubscribeSettings and wraps it in ApiSettings. Equality, hashing and text form cover all
 * five fields in declaration order.
 */
package ru.pelraro.portal.data.api.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ApiInnerSetting {
	@SerializedName("settings_version")
	private final int settingsVersion;
	@SerializedName("client_time_zone")
	private final String clientTimeZone;
	@SerializedName("client")
	private final ApiClientSettings client;
	@SerializedName("capabilities")
	private final ApiCapabilitiesSettings capabilities;
	/**
	 * Nullable: the constructor does not check it, and PushSettingsMapper passes null when the
	 * source key is blank.
	 */
	@SerializedName("gcm_key")
	private final String gcmKey;

	/**
	 * Only clientTimeZone, client and capabilities are checked for null; settingsVersion is a
	 * primitive and gcmKey may be null.
	 */
	public ApiInnerSetting(int settingsVersion, String clientTimeZone, ApiClientSettings client, ApiCapabilitiesSettings capabilities, String gcmKey) {
		Intrinsics.checkParameterIsNotNull(clientTimeZone, "clientTimeZone");
		Intrinsics.checkParameterIsNotNull(client, "client");
		Intrinsics.checkParameterIsNotNull(capabilities, "capabilities");
		this.settingsVersion = settingsVersion;
		this.clientTimeZone = clientTimeZone;
		this.client = client;
		this.capabilities = capabilities;
		this.gcmKey = gcmKey;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ApiInnerSetting) {
				ApiInnerSetting ApiInnerSetting = (ApiInnerSetting) other;
				if (settingsVersion == ApiInnerSetting.settingsVersion) {
					if (Intrinsics.areEqual((Object) clientTimeZone, (Object) ApiInnerSetting.clientTimeZone)) {
						if (Intrinsics.areEqual(client, ApiInnerSetting.client)) {
							if (Intrinsics.areEqual(capabilities, ApiInnerSetting.capabilities)) {
								// Intrinsics.areEqual treats two nulls as equal, so two instances
								// that both lack a key still compare equal.
								if (Intrinsics.areEqual((Object) gcmKey, (Object) ApiInnerSetting.gcmKey)) {
									return true;
								}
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
		// Worked first step: settingsVersion 3 gives 93 before the time-zone hash is added, and
		// each later field is folded in the same way.
		int result = settingsVersion;
		int result2 = result * 31;
		String str = clientTimeZone;
		int result3 = result2 + (str != null ? str.hashCode() : 0);
		int result4 = result3 * 31;
		ApiClientSettings apiClientSettings = client;
		int result5 = (result4 + (apiClientSettings != null ? apiClientSettings.hashCode() : 0)) * 31;
		ApiCapabilitiesSettings apiCapabilitiesSettings = capabilities;
		int result6 = (result5 + (apiCapabilitiesSettings != null ? apiCapabilitiesSettings.hashCode() : 0)) * 31;
		String str2 = gcmKey;
		return result6 + (str2 != null ? str2.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ApiInnerSetting(settingsVersion=").append(settingsVersion);
		sb.append(", clientTimeZone=").append(clientTimeZone);
		sb.append(", client=").append(client);
		sb.append(", capabilities=").append(capabilities);
		sb.append(", gcmKey=").append(gcmKey);
		sb.append(")");
		return sb.toString();
	}
}
