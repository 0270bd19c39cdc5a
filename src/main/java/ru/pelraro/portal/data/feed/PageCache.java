/*
 * Holds at most one RecommendationFeedPage in memory, and every read and write happens under one
 * lock inside a deferred Rx source. appendPage stores the first page as is and merges later pages
 * into it. peekPage emits the stored page or completes empty when there is none, and clear drops
 * it so the next peek is empty.
 */
package ru.pelraro.portal.data.feed;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Action;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.RecommendationFeedPage;

public final class PageCache {
   private final Object lock = new Object();
   /**
    * Null means nothing is cached; peekPage then completes without a value.
    */
   private RecommendationFeedPage cachedPage;

   public final Completable appendPage(final RecommendationFeedPage page) {
      Intrinsics.checkParameterIsNotNull(page, "page");
      Completable completable = Completable.fromAction(new Action() {
         @Override
         public final void run() {
            synchronized(PageCache.this.lock) {
               RecommendationFeedPage cached = PageCache.this.cachedPage;
               if(cached == null) {
                  PageCache.this.cachedPage = page;
                  return;
               }

               // The items are copied into a new mutable list so the stored page's list is not
               // modified. The merged page keeps the first page's hit pixel URL. Example: 20
               // cached items plus a 20-item page give a 40-item page with the original hit URL.
               List items = CollectionsKt.toMutableList((Collection)cached.getItems());
               items.addAll((Collection)page.getItems());
               PageCache.this.cachedPage = cached.copy(items, cached.getHitPxtUrl());
            }
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…e\n            }\n        }");
      return completable;
   }

   /**
    * The cache is checked when the Maybe is subscribed, not when peekPage is called.
    * FeedRepository relies on the empty completion to switch to a remote load.
    */
   public final Maybe<RecommendationFeedPage> peekPage() {
      Maybe<RecommendationFeedPage> maybe = Maybe.create(new MaybeOnSubscribe<RecommendationFeedPage>() {
         @Override
         public final void subscribe(MaybeEmitter<RecommendationFeedPage> maybeEmitter) {
            Intrinsics.checkParameterIsNotNull(maybeEmitter, "maybeEmitter");
            synchronized(PageCache.this.lock) {
               RecommendationFeedPage it = PageCache.this.cachedPage;
               if(it == null) {
                  maybeEmitter.onComplete();
                  return;
               }

               maybeEmitter.onSuccess(it);
            }
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create { maybeEmit…)\n            }\n        }");
      return maybe;
   }

   /**
    * Takes effect on subscription, after which peekPage completes empty until a page is appended
    * again.
    */
   public final Completable clear() {
      Completable completable = Completable.fromAction(new Action() {
         @Override
         public final void run() {
            synchronized(PageCache.this.lock) {
               PageCache.this.cachedPage = (RecommendationFeedPage)null;
            }
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…l\n            }\n        }");
      return completable;
   }
}
