/*
 * Converts news response DTOs into NewsInfo models, one per element in the same order, keeping
 * only the id, URL and title.
 */
package ru.pelraro.portal.data.news;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.portal.data.news.dto.NewsResponse;
import ru.pelraro.portal.model.NewsInfo;

public final class NewsInfoDataMapper {
	public List<NewsInfo> toNewsList(List<NewsResponse> entities) {
		Intrinsics.checkParameterIsNotNull(entities, "entities");
		Iterable iterable = (Iterable)entities;
		// Presized to the input's size, or to 10 when the Iterable is not a Collection; an empty
		// input yields an empty list.
		Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
		Iterator iterator = iterable.iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			NewsResponse it = (NewsResponse)item;
			destination.add(toNews(it));
		}
		return (List)destination;
	}
	
	public NewsInfo toNews(NewsResponse entity) {
		Intrinsics.checkParameterIsNotNull(entity, "entity");
		return new NewsInfo(entity.getNewsId(), entity.getUrl(), entity.getTitle());
	}
}
