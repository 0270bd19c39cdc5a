package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

import ru.pelraro.portal.model.PushNewsInfo;
import ru.pelraro.portal.model.PushSubscribeSettings;

/**
 * observeBanner is keyed by a long id, while observeBannerUrl is keyed by a parent id string.
 */
public interface BannerRepository {

    @NonNull
    u<PushNewsInfo> observeBanner(long adId);

    @NonNull
    u<String> observeBannerUrl(@NonNull String parentId);

    @NonNull
    b.a.b_2 saveBanner(@NonNull PushSubscribeSettings data);

}
