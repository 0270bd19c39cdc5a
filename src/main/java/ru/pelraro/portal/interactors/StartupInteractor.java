/*
 * Gathers startup state for the main screen and reports the app start to analytics.
 * observeStartupState pairs the first-launch flag with the stored app start time. getStartupState
 * zips the first-launch flag, the last stats cookie and the latest gp value into an AnalyticsData,
 * sends it, then emits the same object on the main thread.
 */
package ru.pelraro.portal.interactors;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.Single;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.data.analytics.AnalyticsRepository;
import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.vendor.GpProvider;
import ru.pelraro.portal.model.AnalyticsData;
import ru.pelraro.portal.repository.CounterRepository;
import ru.pelraro.portal.repository.StatsRepository;
import ru.pelraro.portal.services.network.DeviceInfo;
import ru.pelraro.portal.services.network.InstanceIdProvider;
import ru.pelraro.portal.ui.activity.MainScreenPresenter;

public final class StartupInteractor {

	private final AppLaunchCounter launchCountRepository;
	private final CounterRepository appStartRepository;
	private final DeviceInfo deviceInfo;
	private final AnalyticsRepository analyticsRepository;
	private final ResourceProvider resourceManager;
	private final StatsRepository cookieRepository;
	private final InstanceIdProvider firebaseIdProvider;
	private final GpProvider gpProvider;

	public StartupInteractor(AppLaunchCounter launchCountRepository,
							 CounterRepository appStartRepository,
							 DeviceInfo deviceInfo,
							 AnalyticsRepository analyticsRepository,
							 ResourceProvider resourceManager,
							 StatsRepository cookieRepository,
							 InstanceIdProvider firebaseIdProvider,
							 GpProvider gpProvider) {
		this.launchCountRepository = launchCountRepository;
		this.appStartRepository = appStartRepository;
		this.deviceInfo = deviceInfo;
		this.analyticsRepository = analyticsRepository;
		this.resourceManager = resourceManager;
		this.cookieRepository = cookieRepository;
		this.firebaseIdProvider = firebaseIdProvider;
		this.gpProvider = gpProvider;
	}

	/**
	 * The event kind is "install" on a first launch and "start" otherwise; the rfr argument is the
	 * gp value supplied by getStartupState, and the cookie contributes only its value.
	 */
	private AnalyticsData createStartEvent(boolean isFirstLaunch, WebViewCookie cookie,
										   String rfr) {
		return new AnalyticsData(resourceManager.getString(R.string.analytics_app_name_kind),
								 isFirstLaunch ? "install" : "start",
								 deviceInfo.getSdkVersion(),
								 rfr,
								 firebaseIdProvider.getInstanceId(), cookie.getValue());
	}

	public Single<MainScreenPresenter.AppLaunchHolder> observeStartupState() {
		// Both Singles must succeed; an error from either fails the result.
		return launchCountRepository.isFirstLaunch()
									.zipWith(getAppStartTime(), StartupStateMapper.INSTANCE);
	}

	private Single<Long> getAppStartTime() {
		return appStartRepository.getAppStartTime();
	}

	public Single<AnalyticsData> getStartupState() {
		// Single.zip waits for all three sources; the stats stream contributes its last cookie, or
		// the empty cookie if it completes with none, and a failure in any source fails the chain
		// before any send.
		return Single.zip(launchCountRepository.isFirstLaunch(),
				   cookieRepository.observeStatsB().last(WebViewCookie.Companion.getEmpty()),
				   getGpParam(),
				   new io.reactivex.functions.Function3<Boolean, WebViewCookie, String, AnalyticsData>() {
					   @Override
					   public AnalyticsData apply(Boolean isFirstLaunch, WebViewCookie cookie,
											  String rfr) {
						   return StartupInteractor.this.createStartEvent(isFirstLaunch, cookie, rfr);
					   }
				   }).flatMap(new Function() {
			public Single a(AnalyticsData it) {
				// The send completes before the event is re-emitted, so subscribers see it only
				// after a successful send, and a send error fails the Single. The send runs on the
				// io scheduler and the result is delivered on the main thread.
				return analyticsRepository.send(it).andThen(Single.just(it)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
			}

			@Override
			public Object apply(Object o) {
				return a((AnalyticsData) o);
			}
		});
	}

	private Single<String> getGpParam() {
		// getGpParam gives the cached gp (once one is saved in this process) and then the fresh one,
		// so the start event takes the last, the current attribution.
		return gpProvider.getGpParam().lastOrError();
	}
}
