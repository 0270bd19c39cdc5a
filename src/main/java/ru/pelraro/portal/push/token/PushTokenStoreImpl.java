/*
 * Registers the device for news pushes using values kept in preferences. storeToken saves the push
 * token under key_token. If the enable_news_push resource is on, register reads that token,
 * obtains a push UUID, looks up a city and sends settings built from all three through the banner
 * repository. The UUID is fetched from the banner repository only while none is stored under
 * key_push_uuid, then saved so later registrations reuse it. storeToken does not register by
 * itself, so a token saved after a registration is only sent by the next register call.
 */
package ru.pelraro.portal.push.token;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.data.push.PushSettingsFactory;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.model.PushSubscribeSettings;
import ru.pelraro.portal.repository.BannerRepository;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.network.InstanceIdProvider;

public final class PushTokenStoreImpl implements PushTokenStore {
    private final PrefsStorage preferenceRepository;
    /**
     * This banner repository both issues push UUIDs and receives the subscribe settings.
     */
    private final BannerRepository newsRepository;
    private final PushSettingsFactory pushSettingsProvider;
    private final InstanceIdProvider firebaseIdProvider;
    private final ResourceProvider resourceManager;
    private final GeoLocationCityInteractor cityInteractor;

    public static final Companion companion = new Companion();

    public PushTokenStoreImpl(@NotNull PrefsStorage preferenceRepository,
                              @NotNull BannerRepository newsRepository,
                              @NotNull PushSettingsFactory pushSettingsProvider,
                              @NotNull InstanceIdProvider firebaseIdProvider,
                              @NotNull ResourceProvider resourceManager,
                              @NotNull GeoLocationCityInteractor cityInteractor) {
        Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
        Intrinsics.checkParameterIsNotNull(newsRepository, "newsRepository");
        Intrinsics.checkParameterIsNotNull(pushSettingsProvider, "pushSettingsProvider");
        Intrinsics.checkParameterIsNotNull(firebaseIdProvider, "firebaseIdProvider");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
        Intrinsics.checkParameterIsNotNull(cityInteractor, "cityInteractor");
        this.preferenceRepository = preferenceRepository;
        this.newsRepository = newsRepository;
        this.pushSettingsProvider = pushSettingsProvider;
        this.firebaseIdProvider = firebaseIdProvider;
        this.resourceManager = resourceManager;
        this.cityInteractor = cityInteractor;
    }

    @Override
    public Completable register() {
        // The flag is read inside fromCallable, so it is evaluated on each subscription rather
        // than when register is called. When it is false, the Completable finishes at once without
        // touching preferences or the network.
        Completable registration = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return resourceManager.getBoolean(R.bool.enable_news_push);
            }
        }).flatMapCompletable(new Function<Boolean, CompletableSource>() {
            @Override
            public final CompletableSource apply(@NotNull Boolean pushEnabled) {
                Intrinsics.checkParameterIsNotNull(pushEnabled, "pushEnabled");
                return pushEnabled.booleanValue() ? registerDevice() : Completable.complete();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(registration, "Single.fromCallable {\n  \u2026)\n            }\n        }");
        return registration;
    }

    /**
     * This is the only caller of sendRegistration here, so notificationEnabled is true in every
     * registration this class sends.
     */
    private final Completable registerDevice() {
        return sendRegistration(true);
    }

    private final Completable sendRegistration(final boolean notificationEnabled) {
        // Reads the token saved by storeToken. A blank token, empty or only whitespace, ends the
        // registration quietly, so calling register before any storeToken sends nothing.
        Completable registration = PrefsStorage.DefaultImpls.getString$default(preferenceRepository, "key_token", null, 2, null)
            .flatMapCompletable(new Function<String, CompletableSource>() {
            @Override
            public final CompletableSource apply(@NotNull final String token) {
                Intrinsics.checkParameterIsNotNull(token, "token");
                if (StringsKt.isBlank(token)) {     // if no valid token provided yet
                    return Completable.complete();     // then do nothing
                } else {
                    // fetch current push UUID in order to send the registration with it
                    Single<String> pushId = getOrCreatePushUuid();
                    return pushId.flatMapCompletable(new Function<String, CompletableSource>() {
                        @Override
                        public final CompletableSource apply(@NotNull final String uuid) {
                            Intrinsics.checkParameterIsNotNull(uuid, "uuid");
                            // When no city is emitted, the empty city from
                            // City.Companion.getEmpty() stands in, so the settings are still sent.
                            final Single<City> city = cityInteractor.observeCities()
                                .toSingle(City.Companion.getEmpty());
                            return city.flatMapCompletable(new Function<City, CompletableSource>() {
                                @Override
                                public final CompletableSource apply(@NotNull City city) {
                                    Intrinsics.checkParameterIsNotNull(city, "city");

                                    final PushSubscribeSettings settings;
                                    // The settings join the UUID, the stored token, the
                                    // notification flag and the city; a failure in any earlier
                                    // step stops the chain before saveBanner is called.
                                    settings = pushSettingsProvider.createSettings(uuid, token,
                                        notificationEnabled, city);
                                    return newsRepository.saveBanner(settings);
                                }
                            });
                        }
                    });
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(registration, "preferenceRepository.get\u2026      }\n                }");
        return registration;
    }

    /**
     * Returns the stored UUID when it is not blank. Otherwise it asks the banner repository for
     * one keyed by the instance id, stores it under key_push_uuid and only then emits it, so a
     * failed write fails the registration instead of passing on an unsaved UUID.
     */
    private final Single<String> getOrCreatePushUuid() {
        Single<String> result = PrefsStorage.DefaultImpls.getString$default(preferenceRepository, "key_push_uuid", null, 2, null)
            .flatMap(new Function<String, SingleSource<? extends String>>() {
                @Override
                public final SingleSource<? extends String> apply(@NotNull final String savedUuid) {
                    Intrinsics.checkParameterIsNotNull(savedUuid, "savedUuid");
                    return StringsKt.isBlank(savedUuid) ?
                        newsRepository.observeBannerUrl(firebaseIdProvider.getInstanceId())    // we have no UUID so far
                            .flatMap(new Function<String, SingleSource<? extends String>>() {
                                @Override
                                public final SingleSource<? extends String> apply(@NotNull String newUuid) {
                                    Intrinsics.checkParameterIsNotNull(newUuid, "newUuid");
                                    return preferenceRepository.putString("key_push_uuid", newUuid)
                                        .andThen(Single.just(newUuid));
                                }
                            }) :
                        Single.just(savedUuid);
                }
            });
        Intrinsics.checkExpressionValueIsNotNull(result, "preferenceRepository.get\u2026      }\n                }");
        return result;
    }

    @Override
    public Completable storeToken(@NotNull String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // Only overwrites the stored value and triggers no registration; the key must match the
        // one sendRegistration reads.
        return preferenceRepository.putString("key_token", token);
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
