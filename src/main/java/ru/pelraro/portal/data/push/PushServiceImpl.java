/*
 * BannerRepository backed by MobsService with three jobs: it maps subscription settings to the API
 * form and sends them, serves single news items from NewsLocalDataSource with a network fallback,
 * and exchanges a device id for a UID string. Network results are logged through ConsoleLogger
 * with the "PushServiceImpl" tag before they are used. All three methods return Rx types, so
 * downstream steps run only once the result is subscribed.
 */
package ru.pelraro.portal.data.push;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.api.settings.ApiNewsArticle;
import ru.pelraro.portal.data.api.settings.ApiPushUuid;
import ru.pelraro.portal.data.push.mapper.NewsMapper;
import ru.pelraro.portal.data.push.mapper.PushSettingsMapper;
import ru.pelraro.portal.model.PushNewsInfo;
import ru.pelraro.portal.model.PushSubscribeSettings;
import ru.pelraro.portal.mobs.MobsService;
import ru.pelraro.portal.repository.BannerRepository;
import ru.pelraro.portal.services.log.ConsoleLogger;

public final class PushServiceImpl implements BannerRepository {
	/**
	 * Holds no members, and nothing in this class reads it.
	 */
	public static final Companion companion = new Companion(null);
	private final MobsService newsService;
	private final PushSettingsMapper settingsMapper;
	private final NewsMapper pushNewsInfoMapper;
	private final ConsoleLogger logger;
	private final NewsLocalDataSource localDataSource;

	public PushServiceImpl(MobsService newsService, PushSettingsMapper settingsMapper, NewsMapper pushNewsInfoMapper, ConsoleLogger logger, NewsLocalDataSource localDataSource) {
		Intrinsics.checkParameterIsNotNull(newsService, "newsService");
		Intrinsics.checkParameterIsNotNull(settingsMapper, "settingsMapper");
		Intrinsics.checkParameterIsNotNull(pushNewsInfoMapper, "pushNewsInfoMapper");
		Intrinsics.checkParameterIsNotNull(logger, "logger");
		Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
		this.newsService = newsService;
		this.settingsMapper = settingsMapper;
		this.pushNewsInfoMapper = pushNewsInfoMapper;
		this.logger = logger;
		this.localDataSource = localDataSource;
	}

	@Override
	public io.reactivex.Completable saveBanner(PushSubscribeSettings settings) {
		Intrinsics.checkParameterIsNotNull(settings, "settings");
		// settingsMapper.toApiSettings and newsService.subscribe are invoked as soon as saveBanner
		// is called, not on subscription. The response is only logged, so any successful response
		// completes the Completable.
		io.reactivex.Completable completable = newsService.subscribe(settingsMapper.toApiSettings(settings)).flatMapCompletable((Function) ((Function) (it) -> {
			Intrinsics.checkParameterIsNotNull(it, "it");
			logger.logTagged("PushServiceImpl", "updatePushSubscription response " + it);
			return io.reactivex.Completable.complete();
		}));
		Intrinsics.checkExpressionValueIsNotNull(completable, "newsService.subscribe(se\u2026plete()\n                }");
		return completable;
	}

	@Override
	public Single<PushNewsInfo> observeBanner(long id) {
		// Checks the cache first, and a hit emits the stored item. An empty Maybe switches to the
		// network Single, whose item is mapped, saved and then emitted. For id 42 requested twice,
		// the second subscription is served from the cache if the first one succeeded.
		Single<PushNewsInfo> result = localDataSource.getNewsById(id).switchIfEmpty((SingleSource) newsService.getNewsById(id).map((Function) (it) -> {
			Intrinsics.checkParameterIsNotNull(it, "it");
			logger.logTagged("PushServiceImpl", "getPushNewsInfo response " + it);
			return pushNewsInfoMapper.toNews((ApiNewsArticle) it);
		}).flatMap((Function) (it) -> {
			Intrinsics.checkParameterIsNotNull(it, "it");
			return localDataSource.saveNews((PushNewsInfo) it).andThen((SingleSource) Single.just(it));
		}));
		Intrinsics.checkExpressionValueIsNotNull(result, "localDataSource.getNewsB\u2026      }\n                )");
		return result;
	}

	@Override
	public Single<String> observeBannerUrl(String deviceId) {
		Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
		logger.logTagged("PushServiceImpl", "getUuid deviceId " + deviceId);
		// In RxJava 2 map may not return null, so a response without a UID fails the Single with a
		// NullPointerException instead of emitting.
		Single result = newsService.getUid(deviceId).map((Function) (it) -> {
			Intrinsics.checkParameterIsNotNull(it, "it");
			logger.logTagged("PushServiceImpl", "getUuid response " + it);
			return ((ApiPushUuid) it).getUuid();
		});
		Intrinsics.checkExpressionValueIsNotNull(result, "newsService.getUid(devic\u2026it.uuid\n                }");
		return result;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}
}
