/*
 * In-memory cache of PushNewsInfo keyed by news id, exposed as lazy Rx sources. saveNews inserts
 * or replaces an entry and getNewsById reads one. Both lock on the instance, so saves and reads
 * from different threads never touch the HashMap at the same time.
 */
package ru.pelraro.portal.data.push;

import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;
import java.util.concurrent.Callable;

import ru.pelraro.portal.model.PushNewsInfo;

public final class NewsLocalDataSource {
	private final HashMap<Long, PushNewsInfo> newsCache = new HashMap<>();

	/**
	 * Nothing is stored until the returned Completable is subscribed, and a later save with the
	 * same id replaces the earlier entry.
	 */
	public final io.reactivex.Completable saveNews(PushNewsInfo news) {
		Intrinsics.checkParameterIsNotNull(news, "news");
		io.reactivex.Completable completable = io.reactivex.Completable.fromCallable((Callable) () -> {
			synchronized (this) {
				return newsCache.put(news.getId(), news);
			}
		});
		Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable\u2026)\n            }\n        }");
		return completable;
	}

	public final Maybe<PushNewsInfo> getNewsById(long id) {
		Maybe<PushNewsInfo> maybe = Maybe.create((MaybeOnSubscribe) ((MaybeOnSubscribe) (emitter) -> {
			Intrinsics.checkParameterIsNotNull(emitter, "it");
			synchronized (this) {
				PushNewsInfo news = newsCache.get(id);
				// A missing id completes empty instead of failing, which lets PushServiceImpl fall
				// back to the network.
				if (news != null) {
					emitter.onSuccess(news);
				} else {
					emitter.onComplete();
				}
				Unit unit = Unit.INSTANCE;
			}
		}));
		Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
		return maybe;
	}
}
