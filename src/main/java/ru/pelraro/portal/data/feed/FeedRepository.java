/*
 * Keeps the accumulated recommendation feed and publishes each change as a RecosAndIsLastPage on a
 * serialized PublishSubject. The first page comes from PageCache when one is cached, otherwise
 * from FeedRemoteDataSource, and every remotely fetched page is also appended to the cache. Later
 * pages always come from the server and are appended to feedItems. Show pixels are sent at most
 * once per item id by tracking ids in shownIds under `lock`, while feedItems is guarded by
 * synchronizing on the repository itself. clearAll empties the cache, the reco session and
 * shownIds but leaves feedItems and emits nothing.
 */
package ru.pelraro.portal.data.feed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.RecommendationFeedItem;
import ru.pelraro.portal.model.RecommendationFeedPage;
import ru.pelraro.portal.model.RecommendationFeedParams;
import ru.pelraro.portal.model.RecosAndIsLastPage;
import ru.pelraro.portal.repository.ActionRepository;

public final class FeedRepository implements ActionRepository {
   /**
    * Guards shownIds only; feedItems changes synchronize on the repository instance instead.
    */
   private final Object lock;
   /**
    * A PublishSubject replays nothing, so a subscriber sees only pages emitted after it
    * subscribes. toSerialized delivers onNext calls from different threads one at a time.
    */
   private final Subject<RecosAndIsLastPage> pageSubject;
   private final Set<String> shownIds;
   /**
    * Each emission passes this same list object to RecosAndIsLastPage.
    */
   private final ArrayList<RecommendationFeedItem> feedItems;
   private final FeedRemoteDataSource remoteDataSource;
   private final PageCache localDataSource;

   private final Completable markShown(final RecommendationFeedItem item) {
      Completable completable = Completable.fromAction(new Action() {
         @Override
         public final void run() {
            synchronized(FeedRepository.this.lock) {
               FeedRepository.this.shownIds.add(item.getId());
            }
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…)\n            }\n        }");
      return completable;
   }

   /**
    * The request runs on the io scheduler and its completion is delivered on the Android main
    * thread.
    */
   private final Completable logPxt(String url) {
      Completable completable = this.remoteDataSource.logPxt(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(completable, "remoteDataSource.logPxt(…dSchedulers.mainThread())");
      return completable;
   }

   /**
    * Each fetched page is appended to the cache before it is passed on. The cache thus holds all
    * remote pages since the last clear, and a later loadFirstPage can serve them without a
    * request.
    */
   private final Single<RecommendationFeedPage> getRemotePage(RecommendationFeedParams params) {
      Single<RecommendationFeedPage> single = this.remoteDataSource.getPage(params).flatMap(new Function<RecommendationFeedPage, SingleSource<RecommendationFeedPage>>() {
         @Override
         public SingleSource<RecommendationFeedPage> apply(RecommendationFeedPage page) {
            Intrinsics.checkParameterIsNotNull(page, "page");
            return FeedRepository.this.localDataSource.appendPage(page).andThen(Single.just(page));
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(single, "remoteDataSource.getPage…dSchedulers.mainThread())");
      return single;
   }

   /**
    * shownIds is read under the lock at subscription time, so the answer reflects marks made up to
    * that moment.
    */
   private final Single<Boolean> isFeedItemShown(final RecommendationFeedItem item) {
      Single<Boolean> single = Single.fromCallable(new Callable<Boolean>() {
         @Override
         public Boolean call() {
            boolean contains;
            synchronized(FeedRepository.this.lock) {
               contains = FeedRepository.this.shownIds.contains(item.getId());
            }
            return contains;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable(Call…\n            }\n        })");
      return single;
   }

   public Subject<RecosAndIsLastPage> getPageSubject() {
      return this.pageSubject;
   }

   /**
    * The three steps run in sequence, and an error in one skips the rest. feedItems is not touched
    * and no new state is emitted to observers.
    */
   @Override
   public Completable clearAll() {
      Completable completable = this.localDataSource.clear().andThen((CompletableSource)this.remoteDataSource.resetSession()).andThen((CompletableSource)Completable.fromAction(new Action() {
         @Override
         public final void run() {
            synchronized(FeedRepository.this.lock) {
               FeedRepository.this.shownIds.clear();
            }
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(completable, "localDataSource.clear().…     }\n                })");
      return completable;
   }

   /**
    * The click pixel is sent on every call; clicks are not tracked in shownIds.
    */
   @Override
   public Completable logFeedItemClick(RecommendationFeedItem feedItem) {
      Intrinsics.checkParameterIsNotNull(feedItem, "feedItem");
      return this.logPxt(feedItem.getClickPxtUrl());
   }

   @Override
   public Observable observeFeed() {
      return (Observable)this.getPageSubject();
   }

   @Override
   public Completable loadFirstPage(RecommendationFeedParams params) {
      Intrinsics.checkParameterIsNotNull(params, "params");
      // Uses the cached page when there is one, otherwise loads it remotely and logs the hit pixel
      Completable completable = this.localDataSource.peekPage().switchIfEmpty(this.getRemotePage(params).doOnSuccess(new Consumer<RecommendationFeedPage>() {
         @Override
         public void accept(RecommendationFeedPage page) {
            // The hit pixel is sent only for a page fetched remotely, not for a cached one. It is
            // subscribed separately on io with errors ignored, so the load neither waits for it
            // nor fails because of it.
            FeedRepository.this.remoteDataSource.logPxt(page.getHitPxtUrl()).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
         }
      })).flatMapCompletable(new Function<RecommendationFeedPage, Completable>() {
         @Override
         public Completable apply(final RecommendationFeedPage it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Replaces the whole feed with this page's items and emits it as not the last page,
            // even when the page is empty.
            return Completable.fromAction(new Action() {
               @Override
               public final void run() {
                  synchronized(FeedRepository.this) {
                     FeedRepository.this.feedItems.clear();
                     FeedRepository.this.feedItems.addAll((Collection)it.getItems());
                     FeedRepository.this.getPageSubject().onNext(new RecosAndIsLastPage((List)FeedRepository.this.feedItems, false));
                  }
               }
            });
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "localDataSource.new\n    …      }\n                }");
      return completable;
   }

   @Override
   public Completable logFeedItemShown(final RecommendationFeedItem feedItem) {
      Intrinsics.checkParameterIsNotNull(feedItem, "feedItem");
      Completable completable = this.isFeedItemShown(feedItem).flatMapCompletable(new Function<Boolean, CompletableSource>() {
         @Override
         public CompletableSource apply(Boolean it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Completable result;
            if(it.booleanValue()) {
               result = Completable.complete();
            } else {
               result = FeedRepository.this.logPxt(feedItem.getShowPxtUrl()).andThen((CompletableSource)FeedRepository.this.markShown(feedItem));
            }

            return (CompletableSource)result;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "isFeedItemShown(feedItem…      }\n                }");
      return completable;
   }

   @Override
   public Completable loadNextPage(RecommendationFeedParams params) {
      Intrinsics.checkParameterIsNotNull(params, "params");
      Completable completable = this.getRemotePage(params).flatMapCompletable(new Function<RecommendationFeedPage, Completable>() {
         @Override
         public Completable apply(final RecommendationFeedPage it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return Completable.fromAction(new Action() {
               @Override
               public final void run() {
                  synchronized(FeedRepository.this) {
                     // The items are appended before the empty check, so an empty page adds
                     // nothing but still emits the current list with isLast true.
                     FeedRepository.this.feedItems.addAll((Collection)it.getItems());
                     // An empty page marks the end of the feed
                     if(it.getItems().isEmpty()) {
                        FeedRepository.this.getPageSubject().onNext(new RecosAndIsLastPage((List)FeedRepository.this.feedItems, true));
                        return;
                     }

                     FeedRepository.this.getPageSubject().onNext(new RecosAndIsLastPage((List)FeedRepository.this.feedItems, false));
                  }
               }
            });
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "getRemotePage(params)\n  …      }\n                }");
      return completable;
   }

   // ActionRepository's names for the operations above (FeedInteractorImpl calls these).

   @Override
   public Observable<RecosAndIsLastPage> observeRecommendations() {
      return this.getPageSubject();
   }

   /** Prefetch: the first page, from the cache when one is kept, else from the server. */
   @Override
   public Completable addFeedParams(RecommendationFeedParams params) {
      return this.loadFirstPage(params);
   }

   /** The next page, always from the server. */
   @Override
   public Completable removeFeedParams(RecommendationFeedParams params) {
      return this.loadNextPage(params);
   }

   /** An item was viewed: its show pixel is sent once. */
   @Override
   public Completable addFeedItem(RecommendationFeedItem reco) {
      return this.logFeedItemShown(reco);
   }

   /** An item was clicked: its click pixel is sent. */
   @Override
   public Completable removeFeedItem(RecommendationFeedItem reco) {
      return this.logFeedItemClick(reco);
   }

   /**
    * Starts with an empty feed, no shown ids and no subscribers.
    */
   public FeedRepository(FeedRemoteDataSource remoteDataSource, PageCache localDataSource) {
      Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
      Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
      this.remoteDataSource = remoteDataSource;
      this.localDataSource = localDataSource;
      Subject<RecosAndIsLastPage> subject = PublishSubject.<RecosAndIsLastPage>create().toSerialized();
      Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Re…astPage>().toSerialized()");
      this.pageSubject = subject;
      this.feedItems = new ArrayList<>();
      this.lock = new Object();
      this.shownIds = (Set)(new HashSet());
   }
}
