/*
 * Immutable pair that nests the delivery-time caps and the content filter under the JSON keys
 * "default_caps" and "can_content". Both parts must be non-null at construction. Equality and
 * hashing delegate to the two nested objects, so two instances match only when each nested part
 * matches field by field.
 */
package ru.pelraro.portal.data.api.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ApiCapabilitiesSettings {
	@SerializedName("default_caps")
	private final ApiDefaultCapsSettings defaultCaps;
	@SerializedName("can_content")
	private final ApiCanContentSettings canContent;

	/**
	 * PushSettingsMapper builds both arguments from one PushSubscribeSettings just before calling
	 * this.
	 */
	public ApiCapabilitiesSettings(ApiDefaultCapsSettings defaultCaps, ApiCanContentSettings canContent) {
		Intrinsics.checkParameterIsNotNull(defaultCaps, "defaultCaps");
		Intrinsics.checkParameterIsNotNull(canContent, "canContent");
		this.defaultCaps = defaultCaps;
		this.canContent = canContent;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ApiCapabilitiesSettings) {
				ApiCapabilitiesSettings ApiCapabilitiesSettings = (ApiCapabilitiesSettings) other;
				if (Intrinsics.areEqual(defaultCaps, ApiCapabilitiesSettings.defaultCaps)) {
					if (Intrinsics.areEqual(canContent, ApiCapabilitiesSettings.canContent)) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		ApiDefaultCapsSettings apiDefaultCapsSettings = defaultCaps;
		// Combines as 31 * hash(defaultCaps) + hash(canContent), following the same field order
		// that equals checks.
		int result = (apiDefaultCapsSettings != null ? apiDefaultCapsSettings.hashCode() : 0) * 31;
		ApiCanContentSettings apiCanContentSettings = canContent;
		return result + (apiCanContentSettings != null ? apiCanContentSettings.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ApiCapabilitiesSettings(defaultCaps=").append(defaultCaps);
		sb.append(", canContent=").append(canContent);
		sb.append(")");
		return sb.toString();
	}
}
