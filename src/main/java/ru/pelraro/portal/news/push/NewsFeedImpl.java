/*
 * Implements the news feed by delegating to injected collaborators. Plain news comes from the news
 * repository, with a count read from resources. Push news comes from the banner repository as a
 * single value. loadNewsWithPush joins both streams, rewrites the push item's url through
 * PushUrlMapper, and hands each pair to the merger, which builds the list the caller sees. All
 * state is the four collaborators, set once in the constructor.
 */
package ru.pelraro.portal.news.push;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.data.news.NewsMerger;
import ru.pelraro.portal.data.news.NewsRepository;
import ru.pelraro.portal.model.NewsInfo;
import ru.pelraro.portal.model.NewsItem;
import ru.pelraro.portal.model.PushNewsInfo;
import ru.pelraro.portal.repository.BannerRepository;

public final class NewsFeedImpl implements NewsFeed {

    private final BannerRepository pushNewsRepository;
    private final NewsRepository newsRepository;
    private final ResourceProvider resourceManager;
    private final NewsMerger newsMerger;

    public NewsFeedImpl(@NotNull BannerRepository pushNewsRepository,
                        @NotNull NewsRepository newsRepository,
                        @NotNull ResourceProvider resourceManager,
                        @NotNull NewsMerger newsMerger) {
        Intrinsics.checkParameterIsNotNull(pushNewsRepository, "pushNewsRepository");
        Intrinsics.checkParameterIsNotNull(newsRepository, "newsRepository");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
        Intrinsics.checkParameterIsNotNull(newsMerger, "newsMerger");
        this.pushNewsRepository = pushNewsRepository;
        this.newsRepository = newsRepository;
        this.resourceManager = resourceManager;
        this.newsMerger = newsMerger;
    }

    @Override
    public Observable<List<NewsInfo>> loadNews() {
        // Ignores any caller count: the size always comes from the news_default_count integer
        // resource, so the newsCount given to loadNewsWithPush only reaches the push lookup.
        return newsRepository.getNews(resourceManager.getInteger(R.integer.news_default_count));
    }

    @Override
    public Observable<List<NewsItem>> loadNewsWithPush(long newsCount, @NotNull String pushNewsUrl) {
        Intrinsics.checkParameterIsNotNull(pushNewsUrl, "pushNewsUrl");

        // combineLatest waits until both sides have emitted once. The push side comes from a
        // Single, so it emits at most one item, and after that every new news list is merged again
        // with that same push item. An error on either side ends the combined stream.
        Observable<List<NewsItem>> newsWithPush = Observable.combineLatest(loadNews(),
            loadPushNews(newsCount).toObservable().map(new PushUrlMapper(pushNewsUrl)),
            new BiFunction<List<? extends NewsInfo>, PushNewsInfo, List<NewsItem>>() {
                // combines the latest news list with the latest push news
                @Override
                public List<NewsItem> apply(List<? extends NewsInfo> news, PushNewsInfo newsFromPush) {
                    Intrinsics.checkParameterIsNotNull(news, "news");
                    Intrinsics.checkParameterIsNotNull(newsFromPush, "newsFromPush");
                    return newsMerger.mergeNewsWithPush((List) news, (NewsItem) newsFromPush);
                }
            }
        );
        Intrinsics.checkExpressionValueIsNotNull(newsWithPush, "Observable.combineLatest\u2026              }\n        )");
        return newsWithPush;
    }

    @Override
    public Single<PushNewsInfo> loadPushNews(long newsCount) {
        return pushNewsRepository.observeBanner(newsCount);
    }

    private static final class PushUrlMapper implements Function<PushNewsInfo, PushNewsInfo> {
        private final String url;

        PushUrlMapper(String url) {
            this.url = url;
        }

        /**
         * Returns a copy of it built by PushNewsInfo.copy$default with this mapper's url supplied,
         * so the merged item carries the url passed to loadNewsWithPush.
         */
        public final PushNewsInfo withPushUrl(@NotNull PushNewsInfo it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return PushNewsInfo.copy$default(it, 0L, url, null, null, null, 29, null);
        }

        @Override
        public PushNewsInfo apply(PushNewsInfo it) {
            return withPushUrl(it);
        }
    }
}
