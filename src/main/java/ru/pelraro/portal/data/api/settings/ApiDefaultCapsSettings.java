/*
 * Immutable single-field wrapper that serializes a delivery time range string under
 * "push_delivery_time_range". The range text comes from a string resource through
 * PushSettingsFactory and PushSettingsMapper, and it is not parsed here.
 */
package ru.pelraro.portal.data.api.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ApiDefaultCapsSettings {
	@SerializedName("push_delivery_time_range")
	private final String pushDeliveryTimeRange;

	public ApiDefaultCapsSettings(String pushDeliveryTimeRange) {
		Intrinsics.checkParameterIsNotNull(pushDeliveryTimeRange, "pushDeliveryTimeRange");
		this.pushDeliveryTimeRange = pushDeliveryTimeRange;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ApiDefaultCapsSettings) {
				ApiDefaultCapsSettings ApiDefaultCapsSettings = (ApiDefaultCapsSettings) other;
				if (Intrinsics.areEqual((Object) pushDeliveryTimeRange, (Object) ApiDefaultCapsSettings.pushDeliveryTimeRange)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// With one field the hash is just the string's own hash, so two instances with equal text
		// hash alike.
		String str = pushDeliveryTimeRange;
		return str != null ? str.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ApiDefaultCapsSettings(pushDeliveryTimeRange=").append(pushDeliveryTimeRange);
		sb.append(")");
		return sb.toString();
	}
}
