/*
 * Gson-mapped article record with a source link, four lettered image variants plus a full-size
 * image, a rubric title, a numeric date and id, preview text, title, link and source name. Nothing
 * in the class assigns the fields, so they keep Java defaults (null or 0) unless they are filled
 * reflectively from the @SerializedName keys during deserialization. NewsMapper reads the getters
 * to build a PushNewsInfo, while equals, hashCode and toString cover all thirteen fields.
 */
package ru.pelraro.portal.data.api.settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ApiNewsArticle {
	@SerializedName("sourceUrl")
	private String sourceUrl;
	@SerializedName("image_A")
	private String imageA;
	@SerializedName("image_B")
	private String imageB;
	@SerializedName("image_C")
	private String imageC;
	@SerializedName("image_D")
	private String imageD;
	@SerializedName("image_full")
	private String imageFull;
	@SerializedName("rubric_title")
	private String rubricTitle;
	/**
	 * Kept as a raw long; no unit or time zone is applied here.
	 */
	@SerializedName("date")
	private long date;
	/**
	 * The JSON key "id" maps to articleId, and toString prints it back as "id=".
	 */
	@SerializedName("id")
	private long articleId;
	@SerializedName("textPreview")
	private String textPreview;
	@SerializedName("title")
	private String title;
	@SerializedName("url")
	private String url;
	@SerializedName("source")
	private String source;

	/**
	 * Only seven of the thirteen fields have getters; sourceUrl, imageB, imageD, rubricTitle, date
	 * and textPreview are read only by equals, hashCode and toString.
	 */
	public final String getImageA() {
		return imageA;
	}

	/**
	 * NewsMapper checks this first when it picks an image, ahead of imageA and imageFull.
	 */
	public final String getImageC() {
		return imageC;
	}

	public final String getImageFull() {
		return imageFull;
	}

	public final long getArticleId() {
		return articleId;
	}

	public final String getTitle() {
		return title;
	}

	public final String getUrl() {
		return url;
	}

	public final String getSource() {
		return source;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ApiNewsArticle) {
				ApiNewsArticle other = (ApiNewsArticle) o;
				if (Intrinsics.areEqual((Object) sourceUrl, (Object) other.sourceUrl)) {
					if (Intrinsics.areEqual((Object) imageA, (Object) other.imageA)) {
						if (Intrinsics.areEqual((Object) imageB, (Object) other.imageB)) {
							if (Intrinsics.areEqual((Object) imageC, (Object) other.imageC)) {
								if (Intrinsics.areEqual((Object) imageD, (Object) other.imageD)) {
									if (Intrinsics.areEqual((Object) imageFull, (Object) other.imageFull)) {
										if (Intrinsics.areEqual((Object) rubricTitle, (Object) other.rubricTitle)) {
											if (date == other.date) {
												// Compares the primitive ids directly; the 1/0 form
												// evaluates the same as articleId ==
												// other.articleId.
												if ((articleId == other.articleId ? 1 : 0) != 0) {
													if (Intrinsics.areEqual((Object) textPreview, (Object) other.textPreview)) {
														if (Intrinsics.areEqual((Object) title, (Object) other.title)) {
															if (Intrinsics.areEqual((Object) url, (Object) other.url)) {
																if (Intrinsics.areEqual((Object) source, (Object) other.source)) {
																	return true;
																}
															}
														}
													}
												}
											}
										}
									}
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
		String str = sourceUrl;
		int result = (str != null ? str.hashCode() : 0) * 31;
		String str2 = imageA;
		int result2 = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
		String str3 = imageB;
		int result3 = (result2 + (str3 != null ? str3.hashCode() : 0)) * 31;
		String str4 = imageC;
		int result4 = (result3 + (str4 != null ? str4.hashCode() : 0)) * 31;
		String str5 = imageD;
		int result5 = (result4 + (str5 != null ? str5.hashCode() : 0)) * 31;
		String str6 = imageFull;
		int result6 = (result5 + (str6 != null ? str6.hashCode() : 0)) * 31;
		String str7 = rubricTitle;
		int result7 = (result6 + (str7 != null ? str7.hashCode() : 0)) * 31;
		long j = date;
		// Folds a long as (int)((j >>> 32) ^ j), the same value Long.hashCode gives. A date of 1
		// contributes 1, and a date of 4294967297 (2^32 + 1) contributes 0 because the two halves
		// cancel.
		int h1 = (result7 + ((int) ((j >>> 32) ^ j))) * 31;
		long j2 = articleId;
		int result8 = (h1 + ((int) ((j2 >>> 32) ^ j2))) * 31;
		String str8 = textPreview;
		int result9 = (result8 + (str8 != null ? str8.hashCode() : 0)) * 31;
		String str9 = title;
		int result10 = (result9 + (str9 != null ? str9.hashCode() : 0)) * 31;
		String str10 = url;
		int result11 = (result10 + (str10 != null ? str10.hashCode() : 0)) * 31;
		String str11 = source;
		return result11 + (str11 != null ? str11.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ApiNewsArticle(sourceUrl=").append(sourceUrl);
		sb.append(", imageA=").append(imageA);
		sb.append(", imageB=").append(imageB);
		sb.append(", imageC=").append(imageC);
		sb.append(", imageD=").append(imageD);
		sb.append(", imageFull=").append(imageFull);
		sb.append(", rubricTitle=").append(rubricTitle);
		sb.append(", date=").append(date);
		sb.append(", id=").append(articleId);
		sb.append(", textPreview=").append(textPreview);
		sb.append(", title=").append(title);
		sb.append(", url=").append(url);
		sb.append(", source=").append(source);
		sb.append(")");
		return sb.toString();
	}
}
