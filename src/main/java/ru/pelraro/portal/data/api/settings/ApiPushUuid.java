/*
 * Gson-mapped wrapper for one identifier read from the JSON key "UID".
 * PushServiceImpl.observeBannerUrl unwraps it through getUuid.
 */
package ru.pelraro.portal.data.api.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ApiPushUuid {
	@SerializedName("UID")
	private String uuid;

	/**
	 * Returns null when the key was missing, since nothing else assigns the field.
	 */
	public final String getUuid() {
		return uuid;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ApiPushUuid) {
				ApiPushUuid other = (ApiPushUuid) o;
				if (Intrinsics.areEqual((Object) uuid, (Object) other.uuid)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String str = uuid;
		return str != null ? str.hashCode() : 0;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ApiPushUuid(uuid=").append(uuid);
		sb.append(")");
		return sb.toString();
	}
}
