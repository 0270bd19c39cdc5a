package ru.pelraro.portal.data.push;

import io.reactivex.Maybe;
import io.reactivex.MaybeOnSubscribe;

import ru.pelraro.portal.util.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;
import java.util.concurrent.Callable;

import ru.pelraro.portal.model.PushNewsInfo;

/**
 * This is an in-memory news cache keyed by news id. Entries are never removed here, so it only
 * grows.
 */
public final class NewsLocalDataSource {
	/**
	 * HashMap is not synchronized. Every access below locks on this instance.
	 */
	private final HashMap<Long, PushNewsInfo> newsCache = new HashMap<>();

	public final io.reactivex.Completable saveNews(PushNewsInfo news) {
		Intrinsics.b(news, "news");
		io.reactivex.Completable completable = ((io.reactivex.Completable) null).a((Callable) () -> {
			synchronized (this) {
				// A second save with the same id replaces the earlier entry.
				return newsCache.put(news.getId(), news);
			}
		});
		Intrinsics.a(completable, "Completable.fromCallable\u2026)\n            }\n        }");
		return completable;
	}

	public final Maybe<PushNewsInfo> getNewsById(long id) {
		Maybe<PushNewsInfo> maybe = Maybe.a((MaybeOnSubscribe) ((MaybeOnSubscribe) (emitter) -> {
			Intrinsics.b(emitter, "it");
			synchronized (this) {
				PushNewsInfo news = newsCache.get(id);
				// A missing id never passes null to emitter.a.
				if (news != null) {
					emitter.a(news);
				} else {
					emitter.z_();
				}
				Unit unit = Unit.a;
			}
		}));
		Intrinsics.a(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
		return maybe;
	}
}
