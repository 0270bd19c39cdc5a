/*
 * In-memory cache of the last saved news list, exposed through Rx types. saveNews replaces the
 * cache and getCachedNews reads it. Both run only when subscribed, and both lock on the instance,
 * so a reader never sees a half-replaced list.
 */
package ru.pelraro.portal.data.news;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.pelraro.portal.model.NewsInfo;

public final class NewsLocalDataSource {
	public final Completable saveNews(final List<NewsInfo> loadedNews) {
		Intrinsics.checkParameterIsNotNull(loadedNews, "loadedNews");
		Completable completable = Completable.fromAction((Action)(new Action() {
			@Override
			public final void run() {
				NewsLocalDataSource lock = NewsLocalDataSource.this;
				// Clear and addAll run under one lock, so the swap looks atomic to getCachedNews;
				// saving an empty list empties the cache.
				synchronized (lock) {
					NewsLocalDataSource dataSource = NewsLocalDataSource.this;
					dataSource.cachedNews.clear();
					dataSource.cachedNews.addAll((Collection)loadedNews);
				}
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…)\n            }\n        }");
		return completable;
	}
	
	public final Maybe<List<NewsInfo>> getCachedNews() {
		Maybe maybe = Maybe.create((MaybeOnSubscribe)(new MaybeOnSubscribe() {
			@Override
			public final void subscribe(MaybeEmitter it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				NewsLocalDataSource lock = NewsLocalDataSource.this;
				synchronized (lock) {
					// A non-empty cache emits a copy, so later saves don't change a list already
					// handed out; an empty cache completes without a value.
					if (cachedNews.isEmpty() ^ true) {
						it.onSuccess((List)CollectionsKt.toList((Iterable)cachedNews));
					} else {
						it.onComplete();
					}
					Unit unit = Unit.INSTANCE;
				}
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create<List<NewsIn…}\n            }\n        }");
		return maybe;
	}
	private ArrayList<NewsInfo> cachedNews = new ArrayList();
}
