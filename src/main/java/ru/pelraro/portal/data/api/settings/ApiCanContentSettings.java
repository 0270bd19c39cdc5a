/*
 * Immutable Gson-mapped value holding a geo id and a list of rubric ids. Equality, hashing and
 * text form are all built from these two fields. PushSettingsMapper creates it and nests it in
 * ApiCapabilitiesSettings.
 */
package ru.pelraro.portal.data.api.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiCanContentSettings {
	@SerializedName("geo_id")
	private final int geoId;
	@SerializedName("user_rubrics")
	private final List<Integer> userRubrics;

	/**
	 * The list is stored as passed, not copied, so later changes to the caller's list show up in
	 * equals, hashCode and toString.
	 */
	public ApiCanContentSettings(int geoId, List<Integer> userRubrics) {
		Intrinsics.checkParameterIsNotNull(userRubrics, "userRubrics");
		this.geoId = geoId;
		this.userRubrics = userRubrics;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ApiCanContentSettings) {
				ApiCanContentSettings ApiCanContentSettings = (ApiCanContentSettings) other;
				if (geoId == ApiCanContentSettings.geoId) {
					if (Intrinsics.areEqual(userRubrics, ApiCanContentSettings.userRubrics)) {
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
		// The hash is 31 * geoId + the list's hash; geoId 2 with an empty list (list hash 1) gives
		// 63.
		int result = geoId;
		int result2 = result * 31;
		List<Integer> list = userRubrics;
		return result2 + (list != null ? list.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ApiCanContentSettings(geoId=").append(geoId);
		sb.append(", userRubrics=").append(userRubrics);
		sb.append(")");
		return sb.toString();
	}
}
