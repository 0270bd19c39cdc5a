/*
 * Gson model of a suggestion reply: a list under the sites key, each entry carrying desc (exposed
 * as title), link, favicon and site strings. Both classes compare, hash and print by all their
 * fields. The list comparison uses List.equals, so two replies are equal only when their entries
 * match element by element in the same order.
 */
package ru.pelraro.portal.data.suggestion.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NavigSuggestionApi {

	/**
	 * Stays null when the reply has no sites key; SuggestionMapper treats null and empty the same
	 * way.
	 */
	@SerializedName("sites")
	private List<SuggestionInfo> sites;

	public List<SuggestionInfo> getSites() {
		return sites;
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof NavigSuggestionApi) {
				NavigSuggestionApi other = (NavigSuggestionApi) obj;
				if (!Intrinsics.areEqual(sites, other.sites)) {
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
		return sites != null ? sites.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "NavigSuggestionApi(" +
				"sites=" + sites +
				")";
	}

	public static final class SuggestionInfo {

		/**
		 * Filled from the desc key, not a key named title; may be null, in which case
		 * SuggestionMapper uses site instead.
		 */
		@SerializedName("desc")
		private String title;

		@SerializedName("link")
		private String link;

		/**
		 * Kept in its encoded text form; SuggestionMapper Base64-decodes it into bytes.
		 */
		@SerializedName("favicon")
		private String favicon;

		@SerializedName("site")
		private String site;

		public String getTitle() {
			return title;
		}

		public String getLink() {
			return link;
		}

		public String getFavicon() {
			return favicon;
		}

		public String getSite() {
			return site;
		}

		@Override
		public boolean equals(Object obj) {
			if (this != obj) {
				if (obj instanceof SuggestionInfo) {
					SuggestionInfo other = (SuggestionInfo) obj;
					if (!Intrinsics.areEqual(title, other.title) ||
							!Intrinsics.areEqual(link, other.link) ||
							!Intrinsics.areEqual(favicon, other.favicon) ||
							!Intrinsics.areEqual(site, other.site)) {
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
			// Same multiply-by-31 scheme as the other models, with each null field adding 0.
			int hash = title != null ? title.hashCode() : 0;
			hash *= 31;
			hash += link != null ? link.hashCode() : 0;
			hash *= 31;
			hash += favicon != null ? favicon.hashCode() : 0;
			hash *= 31;
			hash += site != null ? site.hashCode() : 0;
			return hash;
		}

		@Override
		public String toString() {
			return "SuggestionInfo(" +
					"title=" + title +
					", link=" + link +
					", favicon=" + favicon +
					", site=" + site +
					")";
		}
	}
}
