package ru.pelraro.portal.data.push;

import b.a.d.f;
import b.a.u;
import b.a.y;

import c.d.b.i;

import ru.pelraro.portal.data.api.settings.ApiNewsArticle;
import ru.pelraro.portal.data.api.settings.ApiPushUuid;
import ru.pelraro.portal.data.push.mapper.NewsMapper;
import ru.pelraro.portal.data.push.mapper.PushSettingsMapper;
import ru.pelraro.portal.model.PushNewsInfo;
import ru.pelraro.portal.model.PushSubscribeSettings;
import ru.pelraro.portal.mobs.MobsService;
import ru.pelraro.portal.repository.BannerRepository;
import ru.pelraro.portal.services.log.ConsoleLogger;

/**
 * Uses MobsService for subscription, article lookup and UID lookup. Articles are cached in
 * NewsLocalDataSource.
 */
public final class PushServiceImpl implements BannerRepository {
	public static final Companion companion = new Companion(null);
	private final MobsService newsService;
	private final PushSettingsMapper settingsMapper;
	private final NewsMapper pushNewsInfoMapper;
	private final ConsoleLogger logger;
	private final NewsLocalDataSource localDataSource;

	public PushServiceImpl(MobsService newsService, PushSettingsMapper settingsMapper, NewsMapper pushNewsInfoMapper, ConsoleLogger logger, NewsLocalDataSource localDataSource) {
		i.b(newsService, "newsService");
		i.b(settingsMapper, "settingsMapper");
		i.b(pushNewsInfoMapper, "pushNewsInfoMapper");
		i.b(logger, "logger");
		i.b(localDataSource, "localDataSource");
		this.newsService = newsService;
		this.settingsMapper = settingsMapper;
		this.pushNewsInfoMapper = pushNewsInfoMapper;
		this.logger = logger;
		this.localDataSource = localDataSource;
	}

	@Override
	public b.a.b_2 saveBanner(PushSubscribeSettings settings) {
		i.b(settings, "settings");
		// The subscribe response is only logged. Its content never affects the returned value.
		b.a.b_2 completable = newsService.subscribe(settingsMapper.toApiSettings(settings)).d((f) ((f) (it) -> {
			i.b(it, "it");
			logger.logTagged("PushServiceImpl", "updatePushSubscription response " + it);
			return b.a.b_2.a();
		}));
		i.a(completable, "newsService.subscribe(se\u2026plete()\n                }");
		return completable;
	}

	@Override
	public u<PushNewsInfo> observeBanner(long id) {
		// newsService.getNewsById(id) is called while the chain is assembled, whatever the cache
		// holds.
		u<PushNewsInfo> result = localDataSource.getNewsById(id).a((y) newsService.getNewsById(id).e((f) (it) -> {
			i.b(it, "it");
			logger.logTagged("PushServiceImpl", "getPushNewsInfo response " + it);
			return pushNewsInfoMapper.toNews((ApiNewsArticle) it);
		}).a((f) (it) -> {
			i.b(it, "it");
			return localDataSource.saveNews((PushNewsInfo) it).a((y) u.a(it));
		}));
		i.a(result, "localDataSource.getNewsB\u2026      }\n                )");
		return result;
	}

	@Override
	public u<String> observeBannerUrl(String deviceId) {
		i.b(deviceId, "deviceId");
		logger.logTagged("PushServiceImpl", "getUuid deviceId " + deviceId);
		// Both the deviceId and the raw response are written to the log.
		u result = newsService.getUid(deviceId).e((f) (it) -> {
			i.b(it, "it");
			logger.logTagged("PushServiceImpl", "getUuid response " + it);
			// The value comes from the "UID" JSON key and is null when that key is missing.
			return ((ApiPushUuid) it).getUuid();
		});
		i.a(result, "newsService.getUid(devic\u2026it.uuid\n                }");
		return result;
	}

	public static final class Companion {
		private Companion() {
		}

		/**
		 * The marker argument is ignored. This constructor only forwards to the private one.
		 */
		public Companion(c.d.b.g marker) {
			this();
		}
	}
}
