/*
 * Builds a news list with the push item placed first and any other entry sharing its id removed.
 */
package ru.pelraro.portal.data.news;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.portal.model.NewsInfo;
import ru.pelraro.portal.model.NewsItem;

public final class NewsMerger {
	public final List<NewsItem> mergeNewsWithPush(List<NewsInfo> news,
	                                       NewsItem newsFromPush) {
		
		Intrinsics.checkParameterIsNotNull(news, "news");
		Intrinsics.checkParameterIsNotNull(newsFromPush, "newsFromPush");
		List filteredNews = (List)(new ArrayList((Collection)news));
		Iterable source = (Iterable)filteredNews;
		Collection destination = (Collection)(new ArrayList());
		Iterator iterator = source.iterator();
		
		while (iterator.hasNext()) {
			Object element = iterator.next();
			NewsItem it = (NewsItem)element;
			// Drops every item whose id equals the push id, not just the first, so the push never
			// appears twice. Example: ids [3, 7, 3] with push id 3 give [push, 7].
			if (it.getId() != newsFromPush.getId()) {
				destination.add(element);
			}
		}
		
		filteredNews = CollectionsKt.toMutableList((Collection)((List)destination));
		filteredNews.add(0, newsFromPush);
		return filteredNews;
	}
}
