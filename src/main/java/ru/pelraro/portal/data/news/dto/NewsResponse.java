/*
 * Gson-mapped news item with a title, a numeric timestamp, an id, a link and a time string. The
 * fields are assigned only reflectively, so absent keys leave null or 0. Getters expose the title,
 * id and link; timestamp and time take part only in equals, hashCode and toString.
 */
package ru.pelraro.portal.data.news.dto;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NewsResponse {
	@SerializedName("title")
	private String title;
	@SerializedName("timestamp")
	private long timestamp;
	/**
	 * The JSON key "id" maps to newsId, and toString prints it as "id=".
	 */
	@SerializedName("id")
	private long newsId;
	@SerializedName("url")
	private String url;
	@SerializedName("time")
	private String time;

	public final String getTitle() {
		return title;
	}

	public final long getNewsId() {
		return newsId;
	}

	public final String getUrl() {
		return url;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof NewsResponse) {
				NewsResponse other = (NewsResponse) o;
				if (Intrinsics.areEqual((Object) title, (Object) other.title)) {
					if ((timestamp == other.timestamp ? 1 : 0) != 0) {
						if ((newsId == other.newsId ? 1 : 0) != 0) {
							if (Intrinsics.areEqual((Object) url, (Object) other.url)) {
								if (Intrinsics.areEqual((Object) time, (Object) other.time)) {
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
		String title = this.title;
		int result = (title != null ? title.hashCode() : 0) * 31;
		long timestamp = this.timestamp;
		// Uses the same long fold as Long.hashCode: a timestamp of 1 contributes 1, and a
		// timestamp whose high and low halves are equal contributes 0.
		int h1 = (result + (int) (timestamp ^ (timestamp >>> 32))) * 31;
		long newsId = this.newsId;
		int result2 = (h1 + (int) (newsId ^ (newsId >>> 32))) * 31;
		String url = this.url;
		int result3 = (result2 + (url != null ? url.hashCode() : 0)) * 31;
		String time = this.time;
		return result3 + (time != null ? time.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NewsResponse(title=").append(title);
		sb.append(", timestamp=").append(timestamp);
		sb.append(", id=").append(newsId);
		sb.append(", url=").append(url);
		sb.append(", time=").append(time);
		sb.append(")");
		return sb.toString();
	}
}
