package ru.pelraro.portal.data.push;

import b.a.l;
import b.a.o;

import c.d.b.i;
import c.q;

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

	public final b.a.b_2 saveNews(PushNewsInfo news) {
		i.b(news, "news");
		b.a.b_2 completable = ((b.a.b_2) null).a((Callable) () -> {
			synchronized (this) {
				// A second save with the same id replaces the earlier entry.
				return newsCache.put(news.getId(), news);
			}
		});
		i.a(completable, "Completable.fromCallable\u2026)\n            }\n        }");
		return completable;
	}

	public final l<PushNewsInfo> getNewsById(long id) {
		l<PushNewsInfo> maybe = l.a((o) ((o) (emitter) -> {
			i.b(emitter, "it");
			synchronized (this) {
				PushNewsInfo news = newsCache.get(id);
				// A missing id never passes null to emitter.a.
				if (news != null) {
					emitter.a(news);
				} else {
					emitter.z_();
				}
				q unit = q.a;
			}
		}));
		i.a(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
		return maybe;
	}
}
