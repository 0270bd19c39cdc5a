/*
 * Loads news from the ad mail service for the slot given by the slot provider, then maps the
 * response list into NewsInfo models through the injected mapper.
 */
package ru.pelraro.portal.data.news;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.portal.h.ad.AdMailService;
import ru.pelraro.portal.h.ad.NewsSlotProvider;
import ru.pelraro.portal.model.NewsInfo;

public final class NewsRemoteDataSource {
	
	private final AdMailService adMailApi;
	private final NewsInfoDataMapper newsInfoDataMapper;
	private final NewsSlotProvider newsSlotProvider;
	
	public NewsRemoteDataSource(AdMailService adMailApi, NewsInfoDataMapper newsInfoDataMapper, NewsSlotProvider newsSlotProvider) {
		Intrinsics.checkParameterIsNotNull(adMailApi, "adMailApi");
		Intrinsics.checkParameterIsNotNull(newsInfoDataMapper, "newsInfoDataMapper");
		Intrinsics.checkParameterIsNotNull(newsSlotProvider, "newsSlotProvider");
		this.adMailApi = adMailApi;
		this.newsInfoDataMapper = newsInfoDataMapper;
		this.newsSlotProvider = newsSlotProvider;
	}
	
	public final Single<List<NewsInfo>> loadNews(final int count) {
		// The slot is read when loadNews is called, not at subscription, so a Single that is kept
		// and resubscribed later reuses that slot.
		Single single = this.adMailApi.getNews(this.newsSlotProvider.getSlot(), count).map((Function)(new Function() {
			public final List<NewsInfo> mapNews(List it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				return NewsRemoteDataSource.this.newsInfoDataMapper.toNewsList(it);
			}
			
			@Override
			public Object apply(Object o) {
				return mapNews((List)o);
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(single, "adMailApi.getNews(newsSl…ist(it)\n                }");
		return single;
	}
}
