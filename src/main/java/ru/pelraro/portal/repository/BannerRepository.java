/*
 * Banner data access: a PushNewsInfo Single by numeric id, a URL string Single by parent id, and a
 * Completable that saves PushSubscribeSettings.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import ru.pelraro.portal.model.PushNewsInfo;
import ru.pelraro.portal.model.PushSubscribeSettings;

public interface BannerRepository {

    @NonNull
    Single<PushNewsInfo> observeBanner(long adId);

    @NonNull
    Single<String> observeBannerUrl(@NonNull String parentId);

    @NonNull
    io.reactivex.Completable saveBanner(@NonNull PushSubscribeSettings data);

}
