/*
 * Converts an ApiNewsArticle into the app's PushNewsInfo, copying the id, link, title and source
 * and choosing a single image link.
 */
package ru.pelraro.portal.data.push.mapper;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.api.settings.ApiNewsArticle;
import ru.pelraro.portal.model.PushNewsInfo;

public final class NewsMapper {
	/**
	 * Prefers imageC, then imageA, then imageFull, and yields "" if all three are null. An article
	 * with only imageFull set gets that link.
	 */
	private String pickImageUrl(ApiNewsArticle entity) {
		String url = entity.getImageC();
		if (url == null) {
			url = entity.getImageA();
			if (url == null) {
				url = entity.getImageFull();
			}
		}
		return url == null ? "" : url;
	}

	public PushNewsInfo toNews(ApiNewsArticle entity) {
		Intrinsics.checkParameterIsNotNull(entity, "entity");
		return new PushNewsInfo(entity.getArticleId(), entity.getUrl(), entity.getTitle(), pickImageUrl(entity), entity.getSource());
	}
}
