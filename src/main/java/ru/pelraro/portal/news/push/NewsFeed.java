/*
 * Declares the news-feed contract: a plain news stream, a news stream merged with one push-news
 * item, and a one-shot lookup of that push item by count.
 */
package ru.pelraro.portal.news.push;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.model.NewsInfo;
import ru.pelraro.portal.model.NewsItem;
import ru.pelraro.portal.model.PushNewsInfo;

public interface NewsFeed {
    @NotNull
    Observable<List<NewsInfo>> loadNews();

    @NotNull
    Observable<List<NewsItem>> loadNewsWithPush(long newsCount, @NotNull String pushNewsUrl);

    @NotNull
    Single<PushNewsInfo> loadPushNews(long newsCount);

}
