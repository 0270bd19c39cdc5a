/*
 * Merges recommendation items with loaded ads into one list, putting an ad every `step` positions
 * of the recommendation list, starting at `startIndex`. The work runs inside a Single when it is
 * subscribed, and the Single emits the merged list plus a flag. Once the loaded ads run out, an
 * AdStubItem holding the ad's running number is inserted in each remaining slot. If the ads list
 * reports no ads, merging stops there instead. The flag is true only when a stub was inserted,
 * which tells the caller more ads are needed.
 */
package ru.pelraro.portal.data.feed;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.AdsList;
import ru.pelraro.portal.model.FeedAndMoreAdsNeeded;
import ru.pelraro.portal.model.FeedItem;
import ru.pelraro.portal.model.RecommendationFeedItem;

public final class FeedAdsMerger {
   private final int clampToMinOne(int $this$clampToMinOne) {
      return Math.max(1, $this$clampToMinOne);
   }

   private final int clampToMinZero(int $this$clampToMinZero) {
      return Math.max(0, $this$clampToMinZero);
   }

   public final Single<FeedAndMoreAdsNeeded> mergeWithAds(final List<RecommendationFeedItem> recosList, final AdsList adsList, final int startIndex, final int step) {
      Intrinsics.checkParameterIsNotNull(recosList, "recosList");
      Intrinsics.checkParameterIsNotNull(adsList, "adsList");
      Single<FeedAndMoreAdsNeeded> single = Single.create(new SingleOnSubscribe<FeedAndMoreAdsNeeded>() {
         @Override
         public final void subscribe(SingleEmitter<FeedAndMoreAdsNeeded> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            int curFeedIndex = 0;
            int adIndex = FeedAdsMerger.this.clampToMinZero(startIndex);
            // A step below 1 becomes 1 so the loop always advances, and a negative start becomes 0
            // so the insert index is never negative.
            int stepSize = FeedAdsMerger.this.clampToMinOne(step);
            ArrayList mergedList = new ArrayList();
            mergedList.addAll((Collection)recosList);
            int indexShift = 0;

            boolean addedStub;
            List items;
            // adIndex counts positions in the original recos list and indexShift counts ads
            // already inserted, so the target index in mergedList is their sum. Example: with 5
            // recos, start 2, step 3 and two ads, ad0 goes to index 2 and ad1 to 5+1=6, which
            // appends it. Then adIndex 8 exceeds 5 and the loop ends. The bound is inclusive, so
            // an ad may land after the last reco. A start beyond the list size returns the recos
            // unchanged with the flag false.
            for(addedStub = false; adIndex <= recosList.size(); adIndex += stepSize) {
               if(curFeedIndex > CollectionsKt.getLastIndex(adsList.getItems())) {
                  // No loaded ad left for this slot: stop, or insert a stub and request more ads
                  if(adsList.getNoAds()) {
                     break;
                  }

                  items = (List)mergedList;
                  // The stub records curFeedIndex, the position this ad would have had in the ads
                  // list.
                  items.add(adIndex + indexShift, new FeedItem.AdStubItem(curFeedIndex));
                  addedStub = true;
               } else {
                  items = (List)mergedList;
                  items.add(adIndex + indexShift, adsList.getItems().get(curFeedIndex));
               }

               ++curFeedIndex;
               ++indexShift;
            }

            items = mergedList;
            it.onSuccess(new FeedAndMoreAdsNeeded(items, addedStub));
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.create {\n        …moreAdsNeeded))\n        }");
      return single;
   }
}
