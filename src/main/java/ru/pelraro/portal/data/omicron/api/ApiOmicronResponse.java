/*
 * Gson model for a remote configuration reply: a version string, a conditions hash and a nested
 * RemoteConfigInfo block. The block maps snake_case JSON keys onto informer auto-scroll,
 * app-rating and ad settings. Gson fills the fields reflectively by their @SerializedName keys, so
 * renaming a Java field leaves parsing unchanged, but editing a key string changes which JSON
 * value is read. Both types have value-based equals, hashCode and toString over every field, so
 * two parsed replies with identical content compare equal.
 */
package ru.pelraro.portal.data.omicron.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiOmicronResponse {

	/**
	 * A key missing from the JSON leaves the matching reference null, and the getters return it
	 * unchecked.
	 */
	@SerializedName("config_v")
	private String configVersion;

	@SerializedName("cond_s")
	private String conditionsHash;

	/**
	 * Nested object under the config key; null if the reply omits that key.
	 */
	@SerializedName("config")
	private RemoteConfigInfo configInfo;

	public String getConfigVersion() {
		return configVersion;
	}

	public String getConditionsHash() {
		return conditionsHash;
	}

	public RemoteConfigInfo getConfigInfo() {
		return configInfo;
	}

	/**
	 * Identity returns true at once; otherwise the argument must be an ApiOmicronResponse and all
	 * three fields must match, with Intrinsics.areEqual counting two nulls as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ApiOmicronResponse) {
				ApiOmicronResponse other = (ApiOmicronResponse) obj;
				if (!Intrinsics.areEqual(configVersion, other.configVersion)
						|| !Intrinsics.areEqual(conditionsHash, other.conditionsHash)
						|| !Intrinsics.areEqual(configInfo, other.configInfo)) {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the fields in declaration order with multiplier 31, counting nulls as 0, so it
		// agrees with equals; with every field null the result is (0*31+0)*31+0 = 0.
		int hash = (configVersion != null ? configVersion.hashCode() : 0) * 31;
		hash += (conditionsHash != null ? conditionsHash.hashCode() : 0);
		hash *= 31;
		hash += (configInfo != null ? configInfo.hashCode() : 0);
		return hash;
	}

	@Override
	public String toString() {
		return "ApiOmicronResponse(" +
				"configVersion=" + configVersion +
				", conditionsHash=" + conditionsHash +
				", configInfo=" + configInfo +
				")";
	}

	/**
	 * Primitive fields keep their Java defaults of false or 0 when the JSON omits their keys, so a
	 * missing setting can't be told apart from an explicit zero or false.
	 */
	public static final class RemoteConfigInfo {
		@SerializedName("informer_autoscroll")
		private boolean autoScrollInformer;

		@SerializedName("informer_autoscroll_delay")
		private int autoScrollInformerDelay;

		@SerializedName("informer_autoscroll_period")
		private int autoScrollInformerPeriod;

		@SerializedName("app_rate_usual_after")
		private int appRateUsualAfter;

		@SerializedName("app_rate_cool_after")
		private int appRateCoolAfter;

		@SerializedName("app_rate_emoji_positive")
		private String appRateEmojiPositive;

		@SerializedName("app_rate_emoji_negative")
		private String appRateEmojiNegative;

		@SerializedName("app_rate_dialog_period")
		private int appRateDialogPeriod;

		@SerializedName("ads_appears_first")
		private int adsAppearsFirst;

		@SerializedName("ads_appearing_period")
		private int adsAppearingPeriod;

		public boolean getAutoScrollInformer() {
			return autoScrollInformer;
		}

		public int getAutoScrollInformerDelay() {
			return autoScrollInformerDelay;
		}

		public int getAutoScrollInformerPeriod() {
			return autoScrollInformerPeriod;
		}

		public int getAppRateUsualAfter() {
			return appRateUsualAfter;
		}

		public int getAppRateCoolAfter() {
			return appRateCoolAfter;
		}

		public String getAppRateEmojiPositive() {
			return appRateEmojiPositive;
		}

		public String getAppRateEmojiNegative() {
			return appRateEmojiNegative;
		}

		public int getAppRateDialogPeriod() {
			return appRateDialogPeriod;
		}

		public int getAdsAppearsFirst() {
			return adsAppearsFirst;
		}

		public int getAdsAppearingPeriod() {
			return adsAppearingPeriod;
		}

		@Override
		public boolean equals(Object obj) {
			if (this != obj) {
				if (obj instanceof RemoteConfigInfo) {
					RemoteConfigInfo other = (RemoteConfigInfo) obj;
					// The eight primitives are compared with != and the two emoji strings with
					// null-aware areEqual; any single difference returns false.
					if (autoScrollInformer != other.autoScrollInformer
							|| autoScrollInformerDelay != other.autoScrollInformerDelay
							|| autoScrollInformerPeriod != other.autoScrollInformerPeriod
							|| appRateUsualAfter != other.appRateUsualAfter
							|| appRateCoolAfter != other.appRateCoolAfter
							|| !Intrinsics.areEqual(appRateEmojiPositive, other.appRateEmojiPositive)
							|| !Intrinsics.areEqual(appRateEmojiNegative, other.appRateEmojiNegative)
							|| appRateDialogPeriod != other.appRateDialogPeriod
							|| adsAppearsFirst != other.adsAppearsFirst
							|| adsAppearingPeriod != other.adsAppearingPeriod) {
						return false;
					}
				} else {
					return false;
				}
			}
			return true;
		}

		@Override
		public int hashCode() {
			// The boolean counts as 1 or 0 and null strings as 0, then each later field is added
			// after a multiply by 31; int overflow wraps, which hashCode allows. For example, true
			// with every other field 0 gives 31 to the ninth power, wrapped to an int.
			int hash = autoScrollInformer ? 1 : 0;
			hash *= 31;
			hash += autoScrollInformerDelay;
			hash *= 31;
			hash += autoScrollInformerPeriod;
			hash *= 31;
			hash += appRateUsualAfter;
			hash *= 31;
			hash += appRateCoolAfter;
			hash *= 31;
			hash += (appRateEmojiPositive != null ? appRateEmojiPositive.hashCode() : 0);
			hash *= 31;
			hash += (appRateEmojiNegative != null ? appRateEmojiNegative.hashCode() : 0);
			hash *= 31;
			hash += appRateDialogPeriod;
			hash *= 31;
			hash += adsAppearsFirst;
			hash *= 31;
			hash += adsAppearingPeriod;
			return hash;
		}

		@Override
		public String toString() {
			return "RemoteConfigInfo(" +
					"autoScrollInformer=" + autoScrollInformer +
					", autoScrollInformerDelay=" + autoScrollInformerDelay +
					", autoScrollInformerPeriod=" + autoScrollInformerPeriod +
					", appRateUsualAfter=" + appRateUsualAfter +
					", appRateCoolAfter=" + appRateCoolAfter +
					", appRateEmojiPositive=" + appRateEmojiPositive +
					", appRateEmojiNegative=" + appRateEmojiNegative +
					", appRateDialogPeriod=" + appRateDialogPeriod +
					", adsAppearsFirst=" + adsAppearsFirst +
					", adsAppearingPeriod=" + adsAppearingPeriod +
					")";
		}
	}
}
