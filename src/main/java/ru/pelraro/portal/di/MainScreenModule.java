package ru.pelraro.portal.di;

import android.util.DisplayMetrics;

import androidx.core.util.Pair;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.ads.AdsCache;
import ru.pelraro.portal.data.analytics.MrdsAnalyticsFacade;
import ru.pelraro.portal.data.misc.AppRateRepository;
import ru.pelraro.portal.data.feed.FeedAdsMerger;
import ru.pelraro.portal.data.flags.TileAnimationFlags;
import ru.pelraro.portal.data.horoscope.HoroscopeRepository;
import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.data.cookies.CookieFormatter;
import ru.pelraro.portal.data.cookies.WebViewCookieFetcher;
import ru.pelraro.portal.data.omicron.OmicronRepository;
import ru.pelraro.portal.data.tiles.TileAppResolver;
import ru.pelraro.portal.interactors.SearchUrlBuilder;
import ru.pelraro.portal.interactors.StartupInteractor;
import ru.pelraro.portal.interactor.ads.AdsInteractor;
import ru.pelraro.portal.interactor.ads.AdsInteractorImpl;
import ru.pelraro.portal.advertising.AdvertisingIdProvider;
import ru.pelraro.portal.advertising.FallbackAdvertisingIdProvider;
import ru.pelraro.portal.city.CitySuggestInteractor;
import ru.pelraro.portal.city.CitySuggestInteractorImpl;
import ru.pelraro.portal.interactor.feed.FeedInteractor;
import ru.pelraro.portal.interactor.feed.FeedInteractorImpl;
import ru.pelraro.portal.feedback.FeedbackUrlProvider;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.vendor.GpProvider;
import ru.pelraro.portal.vendor.GpProviderImpl;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.horoscope.HoroscopeInteractorImpl;
import ru.pelraro.portal.geolocation.LocationInteractor;
import ru.pelraro.portal.mailtracking.LoginTracker;
import ru.pelraro.portal.news.push.NewsFeed;
import ru.pelraro.portal.interactor.speech.SpeechInteractor;
import ru.pelraro.portal.interactor.speech.SpeechInteractorBuilder;
import ru.pelraro.portal.interactor.tiles.TilesInteractor;
import ru.pelraro.portal.interactor.tiles.TilesInteractorImpl;
import ru.pelraro.portal.repository.AdsRepository;
import ru.pelraro.portal.repository.AdvertisingIdRepository;
import ru.pelraro.portal.repository.CityRepository;
import ru.pelraro.portal.repository.DeviceIdRepository;
import ru.pelraro.portal.repository.FeedCacheRepository;
import ru.pelraro.portal.repository.FeedRepository;
import ru.pelraro.portal.repository.FeedSourcesRepository;
import ru.pelraro.portal.repository.InstallationRepository;
import ru.pelraro.portal.repository.PlatformRepository;
import ru.pelraro.portal.repository.PreferencesRepository;
import ru.pelraro.portal.repository.SessionRepository;
import ru.pelraro.portal.repository.TilesRepository;
import ru.pelraro.portal.repository.UserRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.AppStartStats;
import ru.pelraro.portal.services.analytics2.BookmarkStats;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.PushEvents;
import ru.pelraro.portal.services.analytics2.WidgetEvents;
import ru.pelraro.portal.services.network.DeviceInfo;
import ru.pelraro.portal.services.network.InstanceIdProvider;
import ru.pelraro.portal.services.log.ConsoleLogger;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.services.permissions.PermissionChecker;
import ru.pelraro.portal.services.subjects.LocationEvents;
import ru.pelraro.portal.ui.UiHelper;
import ru.pelraro.portal.ui.activity.IntentHandler;
import ru.pelraro.portal.ui.activity.MainScreenPresenter;
import ru.pelraro.portal.ui.activity.NewsIntentParser;
import ru.pelraro.portal.ui.activity.NtpIntentParser;
import ru.pelraro.portal.ui.main.MainPresenter;
import ru.pelraro.portal.ui.main.MainScreenLayout;
import ru.pelraro.portal.ui.main.background.BackgroundManager;
import ru.pelraro.portal.ui.main.background.BackgroundProvider;
import ru.pelraro.portal.ui.main.tiles.style.TileStyleProvider;
import ru.pelraro.portal.ui.navigation.LoginNavigator;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.navigation.Router;
import ru.pelraro.portal.ui.search.suggestions.source.VerticalSelector;
import ru.pelraro.portal.ui.speech.SpeechPresenter;
import ru.pelraro.portal.util.BitmapDiskCache;
import ru.pelraro.portal.util.UrlUtils;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.resources.ScreenSize;

/**
 * This is the single Function1 instance that ModulesKt hands over when building its module value.
 * super(1) declares arity one, matching invoke's single parameter.
 */
final class MainScreenModule extends Lambda implements Function1<org.koin.c.a.a_2, Unit> {
    public static final MainScreenModule INSTANCE = new MainScreenModule();

    MainScreenModule() {
        super(1);
    }

    /**
     * Function1 must return a value, so Unit.INSTANCE is returned after define has added every
     * entry.
     */
    @Override
    public Unit invoke(org.koin.c.a.a_2 module) {
        define(module);
        return Unit.INSTANCE;
    }

    /**
     * Each lookup inside these blocks runs only when that block's invoke is called, not while
     * define runs. So a dependency may be added later in this method. AdsInteractor needs
     * FeedAdsMerger and FeedInteractor needs CitySuggestInteractor, and both are added further
     * down. This works as long as the blocks are invoked after define returns.
     */
    public final void define(final org.koin.c.a.a_2 module) {
        // This fails fast if module is null. Every block below captures this same reference and
        // uses it for all of its later lookups.
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        Function1 block = (Function1) new Function1<org.koin.b.c.a_2, SpeechPresenter>() {
            // Dependencies come from the captured module, not from it. The parameter is only
            // null-checked, and the same holds for every block in this method.
            public final SpeechPresenter invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                org.koin.c.a.a_2 scope = module;
                Navigator navigator =
                        (Navigator) scope.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.b.c.b_2.a()));
                org.koin.c.a.a_2 scope2 = module;
                PermissionChecker permissionChecker =
                        (PermissionChecker) scope2.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, org.koin.b.c.b_2.a()));
                org.koin.c.a.a_2 scope3 = module;
                PreferencesRepository prefs =
                        (PreferencesRepository) scope3.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, org.koin.b.c.b_2.a()));
                // A new SpeechInteractor is built inside each invocation rather than looked up. So
                // no two SpeechPresenter instances made by this block share one interactor.
                SpeechInteractor request = new SpeechInteractorBuilder(permissionChecker, prefs).build();
                return new SpeechPresenter(navigator, request);
            }
        };
        // SpeechPresenter is one of four Factory entries, together with MainPresenter, UiHelper
        // and MainScreenPresenter. Unlike every Scope entry, a Factory entry is never passed to
        // the main_screen tagging call after it is added.
        org.koin.c.b.a_2 def = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(SpeechPresenter.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, block, 140, null);
        ((Collection) module.a()).add(def);
        org.koin.c.b.a_2 def2 = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(MainPresenter.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, MainPresenter>() {
            public MainPresenter invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Arguments must stay in MainPresenter's constructor order. Several come from
                // main_screen Scope entries below: AdsInteractor, FeedInteractor, TilesInteractor,
                // FeedStats, WidgetEvents, Router, SearchUrlBuilder, TileStyleProvider and
                // FeedbackUrlProvider. Each result is cast, so an entry of the wrong type under
                // one of these keys throws ClassCastException here, when the presenter is created.
                return new MainPresenter(
                        (VerticalSelector) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(VerticalSelector.class), null, org.koin.b.c.b_2.a())),
                        (AdsInteractor) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AdsInteractor.class), null, org.koin.b.c.b_2.a())),
                        (FeedInteractor) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(FeedInteractor.class), null, org.koin.b.c.b_2.a())),
                        (TilesInteractor) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(TilesInteractor.class), null, org.koin.b.c.b_2.a())),
                        (LocationEvents) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LocationEvents.class), null, org.koin.b.c.b_2.a())),
                        (ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())),
                        (ScreenSize) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ScreenSize.class), null, org.koin.b.c.b_2.a())),
                        (EventLogger) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.b.c.b_2.a())),
                        (FeedStats) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(FeedStats.class), null, org.koin.b.c.b_2.a())),
                        (WidgetEvents) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(WidgetEvents.class), null, org.koin.b.c.b_2.a())),
                        (Router) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(Router.class), null, org.koin.b.c.b_2.a())),
                        (SearchUrlBuilder) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(SearchUrlBuilder.class), null, org.koin.b.c.b_2.a())),
                        (TileStyleProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(TileStyleProvider.class), null, org.koin.b.c.b_2.a())),
                        (BookmarkStats) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(BookmarkStats.class), null, org.koin.b.c.b_2.a())),
                        (FeedbackUrlProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(FeedbackUrlProvider.class), null, org.koin.b.c.b_2.a())),
                        (NewsFeed) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(NewsFeed.class), null, org.koin.b.c.b_2.a())),
                        (LoginTracker) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.b.c.b_2.a())),
                        (TileAnimationFlags) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(TileAnimationFlags.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(def2);
        // UiHelper takes no dependencies, so its block needs nothing from the main_screen entries.
        org.koin.c.b.a_2 uiHelperDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(UiHelper.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, new Function1<org.koin.b.c.a_2, UiHelper>() {
            public UiHelper invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new UiHelper();
            }
        }, 140, null);
        ((Collection) module.a()).add(uiHelperDef);
        // From this entry on, every Scope entry is first added to module.a() and then passed with
        // "main_screen" to the tagging call. A new scoped entry should keep that add-then-tag
        // pairing, like all its neighbours.
        org.koin.c.b.a_2 widgetEventsDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(WidgetEvents.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, WidgetEvents>() {
            public WidgetEvents invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The screen name is read from resources once, when the WidgetEvents instance is
                // created, and kept as a fixed string. This one uses
                // R.string.analytics_settings_screen, while FeedStats gets the main screen string.
                return new WidgetEvents(((ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a()))).getString(R.string.analytics_settings_screen));
            }
        }, 140, null);
        ((Collection) module.a()).add(widgetEventsDef);
        // every scoped definition below lives in the "main_screen" scope
        org.koin.b.f.a_2.a(widgetEventsDef, "main_screen");
        org.koin.c.b.a_2 feedStatsDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(FeedStats.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, FeedStats>() {
            public FeedStats invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Same shape as WidgetEvents but with R.string.analytics_main_screen. Swapping the
                // two resource ids would swap the names the two trackers carry.
                return new FeedStats(((ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a()))).getString(R.string.analytics_main_screen));
            }
        }, 140, null);
        ((Collection) module.a()).add(feedStatsDef);
        org.koin.b.f.a_2.a(feedStatsDef, "main_screen");
        org.koin.c.b.a_2 appStartStatsDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(AppStartStats.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, AppStartStats>() {
            public AppStartStats invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new AppStartStats();
            }
        }, 140, null);
        ((Collection) module.a()).add(appStartStatsDef);
        org.koin.b.f.a_2.a(appStartStatsDef, "main_screen");
        org.koin.c.b.a_2 newsIntentParserDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(NewsIntentParser.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, NewsIntentParser>() {
            public NewsIntentParser invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new NewsIntentParser();
            }
        }, 140, null);
        ((Collection) module.a()).add(newsIntentParserDef);
        org.koin.b.f.a_2.a(newsIntentParserDef, "main_screen");
        org.koin.c.b.a_2 ntpIntentParserDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(NtpIntentParser.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, NtpIntentParser>() {
            public NtpIntentParser invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new NtpIntentParser();
            }
        }, 140, null);
        ((Collection) module.a()).add(ntpIntentParserDef);
        org.koin.b.f.a_2.a(ntpIntentParserDef, "main_screen");
        // IntentHandler takes the two parsers that are added just above it. Its arguments are
        // NtpIntentParser first, then NewsIntentParser.
        org.koin.c.b.a_2 intentHandlerDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(IntentHandler.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, IntentHandler>() {
            public IntentHandler invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new IntentHandler(
                        (NtpIntentParser) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(NtpIntentParser.class), null, org.koin.b.c.b_2.a())),
                        (NewsIntentParser) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(NewsIntentParser.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(intentHandlerDef);
        org.koin.b.f.a_2.a(intentHandlerDef, "main_screen");
        org.koin.c.b.a_2 webViewCookieFetcherDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(WebViewCookieFetcher.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, WebViewCookieFetcher>() {
            public WebViewCookieFetcher invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new WebViewCookieFetcher();
            }
        }, 140, null);
        ((Collection) module.a()).add(webViewCookieFetcherDef);
        org.koin.b.f.a_2.a(webViewCookieFetcherDef, "main_screen");
        org.koin.c.b.a_2 cookieFormatterDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(CookieFormatter.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, CookieFormatter>() {
            public CookieFormatter invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new CookieFormatter();
            }
        }, 140, null);
        ((Collection) module.a()).add(cookieFormatterDef);
        org.koin.b.f.a_2.a(cookieFormatterDef, "main_screen");
        // The key is the GpProvider interface, while the block builds GpProviderImpl.
        // StartupInteractor, SearchUrlBuilder and AdsInteractorImpl all look it up by the
        // interface. A lookup by GpProviderImpl's class matches no entry in this method.
        org.koin.c.b.a_2 gpProviderDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, GpProviderImpl>() {
            public GpProviderImpl invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new GpProviderImpl(
                        (ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())),
                        (PlatformRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PlatformRepository.class), null, org.koin.b.c.b_2.a())),
                        (DeviceIdRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(DeviceIdRepository.class), null, org.koin.b.c.b_2.a())),
                        (InstallationRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(InstallationRepository.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(gpProviderDef);
        org.koin.b.f.a_2.a(gpProviderDef, "main_screen");
        // The arguments follow StartupInteractor's constructor order. Its last dependency,
        // GpProvider, is the scoped entry defined just above.
        org.koin.c.b.a_2 startupInteractorDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(StartupInteractor.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, StartupInteractor>() {
            public StartupInteractor invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new StartupInteractor(
                        (AppLaunchCounter) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AppLaunchCounter.class), null, org.koin.b.c.b_2.a())),
                        (SessionRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, org.koin.b.c.b_2.a())),
                        (DeviceInfo) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, org.koin.b.c.b_2.a())),
                        (MrdsAnalyticsFacade) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(MrdsAnalyticsFacade.class), null, org.koin.b.c.b_2.a())),
                        (ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())),
                        (UserRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(UserRepository.class), null, org.koin.b.c.b_2.a())),
                        (InstanceIdProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(InstanceIdProvider.class), null, org.koin.b.c.b_2.a())),
                        (GpProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(startupInteractorDef);
        org.koin.b.f.a_2.a(startupInteractorDef, "main_screen");
        org.koin.c.b.a_2 feedbackUrlProviderDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(FeedbackUrlProvider.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, FeedbackUrlProvider>() {
            public FeedbackUrlProvider invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new FeedbackUrlProvider(
                        (ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())),
                        (LoginTracker) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(feedbackUrlProviderDef);
        org.koin.b.f.a_2.a(feedbackUrlProviderDef, "main_screen");
        // SearchUrlBuilder needs GpProvider, and MainPresenter in turn needs SearchUrlBuilder.
        // Both links go through the interface keys in this method.
        org.koin.c.b.a_2 searchUrlBuilderDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(SearchUrlBuilder.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, SearchUrlBuilder>() {
            public SearchUrlBuilder invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new SearchUrlBuilder(
                        (GpProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, org.koin.b.c.b_2.a())),
                        (ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(searchUrlBuilderDef);
        org.koin.b.f.a_2.a(searchUrlBuilderDef, "main_screen");
        // The key here is the concrete FallbackAdvertisingIdProvider class, unlike the
        // interface-keyed entries around it. The interface is attached separately after tagging.
        org.koin.c.b.a_2 def3 = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(FallbackAdvertisingIdProvider.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, FallbackAdvertisingIdProvider>() {
            public FallbackAdvertisingIdProvider invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new FallbackAdvertisingIdProvider(
                        (PreferencesRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, org.koin.b.c.b_2.a())),
                        (AdvertisingIdRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AdvertisingIdRepository.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(def3);
        // AdsInteractorImpl below asks for AdvertisingIdProvider. Within this method that type
        // appears only in the def3.a call after this line. Moving or dropping that call changes
        // which entry, if any, answers that lookup.
        org.koin.b.f.a_2.a(def3, "main_screen");
        // also resolvable through its interface
        def3.a(Reflection.getOrCreateKotlinClass(AdvertisingIdProvider.class));
        // The key is the HoroscopeInteractor interface and the block builds the Impl class.
        // Lookups must name the interface.
        org.koin.c.b.a_2 horoscopeInteractorDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(HoroscopeInteractor.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, HoroscopeInteractorImpl>() {
            public HoroscopeInteractorImpl invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new HoroscopeInteractorImpl(
                        (HoroscopeRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(HoroscopeRepository.class), null, org.koin.b.c.b_2.a())),
                        (LoginTracker) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.b.c.b_2.a())),
                        (UserRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(UserRepository.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(horoscopeInteractorDef);
        org.koin.b.f.a_2.a(horoscopeInteractorDef, "main_screen");
        // The key is the FeedInteractor interface and the block builds FeedInteractorImpl.
        // MainPresenter asks for it by the interface.
        org.koin.c.b.a_2 feedInteractorDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(FeedInteractor.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, FeedInteractorImpl>() {
            public FeedInteractorImpl invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new FeedInteractorImpl(
                        (FeedRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(FeedRepository.class), null, org.koin.b.c.b_2.a())),
                        (OmicronRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(OmicronRepository.class), null, org.koin.b.c.b_2.a())),
                        (AppLaunchCounter) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AppLaunchCounter.class), null, org.koin.b.c.b_2.a())),
                        (FeedSourcesRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(FeedSourcesRepository.class), null, org.koin.b.c.b_2.a())),
                        (PreferencesRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, org.koin.b.c.b_2.a())),
                        (CitySuggestInteractor) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(CitySuggestInteractor.class), null, org.koin.b.c.b_2.a())),
                        (AppRateRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AppRateRepository.class), null, org.koin.b.c.b_2.a())),
                        (FeedCacheRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(FeedCacheRepository.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(feedInteractorDef);
        org.koin.b.f.a_2.a(feedInteractorDef, "main_screen");
        // The key is the TilesInteractor interface and the block builds TilesInteractorImpl.
        // MainPresenter asks for it by the interface.
        org.koin.c.b.a_2 tilesInteractorDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(TilesInteractor.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, TilesInteractorImpl>() {
            public TilesInteractorImpl invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new TilesInteractorImpl(
                        (TilesRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(TilesRepository.class), null, org.koin.b.c.b_2.a())),
                        (PreferencesRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, org.koin.b.c.b_2.a())),
                        (ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())),
                        (TileAppResolver) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(TileAppResolver.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(tilesInteractorDef);
        org.koin.b.f.a_2.a(tilesInteractorDef, "main_screen");
        org.koin.c.b.a_2 mainScreenLayoutDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(MainScreenLayout.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, MainScreenLayout>() {
            public MainScreenLayout invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new MainScreenLayout((ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(mainScreenLayoutDef);
        org.koin.b.f.a_2.a(mainScreenLayoutDef, "main_screen");
        // Router needs LoginNavigator, which is added further down. The deferred lookup inside
        // invoke makes that order acceptable.
        org.koin.c.b.a_2 routerDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(Router.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, Router>() {
            public Router invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new Router(
                        (Navigator) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.b.c.b_2.a())),
                        (LoginNavigator) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LoginNavigator.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(routerDef);
        org.koin.b.f.a_2.a(routerDef, "main_screen");
        // The key is the AdsInteractor interface and the block builds AdsInteractorImpl. It needs
        // GpProvider, FeedAdsMerger and AdvertisingIdProvider from this method.
        org.koin.c.b.a_2 adsInteractorDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(AdsInteractor.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, AdsInteractorImpl>() {
            public AdsInteractorImpl invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new AdsInteractorImpl(
                        (AdsRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AdsRepository.class), null, org.koin.b.c.b_2.a())),
                        (AdvertisingIdProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AdvertisingIdProvider.class), null, org.koin.b.c.b_2.a())),
                        (AdsCache) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AdsCache.class), null, org.koin.b.c.b_2.a())),
                        (OmicronRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(OmicronRepository.class), null, org.koin.b.c.b_2.a())),
                        (FeedAdsMerger) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(FeedAdsMerger.class), null, org.koin.b.c.b_2.a())),
                        (LoginTracker) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.b.c.b_2.a())),
                        (GpProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(adsInteractorDef);
        org.koin.b.f.a_2.a(adsInteractorDef, "main_screen");
        // FeedAdsMerger is added after AdsInteractor, which needs it. That is fine because the
        // lookup happens only when AdsInteractor's block runs.
        org.koin.c.b.a_2 feedAdsMergerDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(FeedAdsMerger.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, FeedAdsMerger>() {
            public FeedAdsMerger invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new FeedAdsMerger();
            }
        }, 140, null);
        ((Collection) module.a()).add(feedAdsMergerDef);
        org.koin.b.f.a_2.a(feedAdsMergerDef, "main_screen");
        org.koin.c.b.a_2 tileStyleProviderDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(TileStyleProvider.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, TileStyleProvider>() {
            public TileStyleProvider invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new TileStyleProvider((ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(tileStyleProviderDef);
        org.koin.b.f.a_2.a(tileStyleProviderDef, "main_screen");
        // BackgroundManager is a Scope entry whose block needs the PreferencesRepository,
        // BackgroundProvider, BitmapDiskCache, UrlUtils and Logger lookups. It also uses the
        // object returned for module by org.koin.a.a.b.a_2.a.
        org.koin.c.b.a_2 backgroundManagerDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(BackgroundManager.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, new Function1<org.koin.b.c.a_2, BackgroundManager>() {
            public BackgroundManager invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Display metrics are read once, when the instance is created. Because the pair
                // below is ordered by length, the orientation at that moment does not matter. A
                // 1080×2340 portrait screen and the same screen at 2340×1080 landscape both give
                // (1080, 2340).
                DisplayMetrics metrics = org.koin.a.a.b.a_2.a(module).getResources().getDisplayMetrics();
                // shorter screen side first, longer side second
                Pair<Integer, Integer> targetSize = new Pair<>(Math.min(metrics.widthPixels, metrics.heightPixels), Math.max(metrics.widthPixels, metrics.heightPixels));
                // Arguments must follow BackgroundManager's constructor order, with targetSize
                // fifth. The first argument is the same object whose resources supplied the
                // display metrics above.
                return new BackgroundManager(org.koin.a.a.b.a_2.a(module), (PreferencesRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, org.koin.b.c.b_2.a())), (BackgroundProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(BackgroundProvider.class), null, org.koin.b.c.b_2.a())), (BitmapDiskCache) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(BitmapDiskCache.class), null, org.koin.b.c.b_2.a())), targetSize, (UrlUtils) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(UrlUtils.class), null, org.koin.b.c.b_2.a())), (Logger) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(Logger.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(backgroundManagerDef);
        org.koin.b.f.a_2.a(backgroundManagerDef, "main_screen");
        org.koin.c.b.a_2 loginNavigatorDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(LoginNavigator.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, LoginNavigator>() {
            public LoginNavigator invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new LoginNavigator(
                        (Navigator) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.b.c.b_2.a())),
                        (LoginTracker) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.b.c.b_2.a())),
                        (ResourceProvider) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(loginNavigatorDef);
        org.koin.b.f.a_2.a(loginNavigatorDef, "main_screen");
        // MainScreenPresenter is a Factory entry like the presenters above. It still draws on
        // StartupInteractor and AppStartStats, both of which are main_screen Scope entries.
        org.koin.c.b.a_2 mainScreenPresenterDef = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(MainScreenPresenter.class), null, null, org.koin.c.b.b_2.Factory, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, MainScreenPresenter>() {
            public MainScreenPresenter invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new MainScreenPresenter(
                        (StartupInteractor) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(StartupInteractor.class), null, org.koin.b.c.b_2.a())),
                        (EventLogger) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.b.c.b_2.a())),
                        (AppStartStats) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AppStartStats.class), null, org.koin.b.c.b_2.a())),
                        (Navigator) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.b.c.b_2.a())),
                        (PushEvents) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(PushEvents.class), null, org.koin.b.c.b_2.a())),
                        (ConsoleLogger) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(ConsoleLogger.class), null, org.koin.b.c.b_2.a())),
                        (LoginTracker) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(mainScreenPresenterDef);
        // CitySuggestInteractor is the last entry, yet FeedInteractor above depends on it, which
        // works because of the deferred lookup. The key is the interface, while the block returns
        // CitySuggestInteractorImpl.
        org.koin.c.b.a_2 def4 = new org.koin.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(CitySuggestInteractor.class), null, null, org.koin.c.b.b_2.Scope, false, false, null, (Function1) new Function1<org.koin.b.c.a_2, CitySuggestInteractorImpl>() {
            public CitySuggestInteractorImpl invoke(org.koin.b.c.a_2 it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new CitySuggestInteractorImpl(
                        (LocationInteractor) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(LocationInteractor.class), null, org.koin.b.c.b_2.a())),
                        (GeoLocationCityInteractor) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(GeoLocationCityInteractor.class), null, org.koin.b.c.b_2.a())),
                        (CityRepository) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(CityRepository.class), null, org.koin.b.c.b_2.a())),
                        (AppLaunchCounter) module.f().a().a(new org.koin.b.b.d_2("", Reflection.getOrCreateKotlinClass(AppLaunchCounter.class), null, org.koin.b.c.b_2.a())));
            }
        }, 140, null);
        ((Collection) module.a()).add(def4);
        // This is the last main_screen tagging call. define adds nothing after this entry.
        org.koin.b.f.a_2.a(def4, "main_screen");
    }
}
