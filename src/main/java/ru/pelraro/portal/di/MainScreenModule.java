/*
 * Fills a Koin module with the main screen's object graph, where each entry pairs a class key with
 * a block that builds the instance. define only records entries. No block runs until a lookup for
 * its key reaches the registry, and each block then resolves its own dependencies through
 * module.getKoinContext(). Factory entries yield a new object per lookup. Scope entries are tagged
 * main_screen and shared inside that scope, so StartupInteractor, SearchUrlBuilder and the
 * ads-side FeedInteractorImpl all receive one GpProviderImpl. Because lookups are deferred, an
 * entry may depend on one that define registers later.
 */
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
import ru.pelraro.portal.data.ads.AdFeedRepository;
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
import ru.pelraro.portal.advertising.AdvertisingIdProvider;
import ru.pelraro.portal.advertising.FallbackAdvertisingIdProvider;
import ru.pelraro.portal.city.CitySuggestInteractor;
import ru.pelraro.portal.city.CitySuggestInteractorImpl;
import ru.pelraro.portal.feed.FeedInteractor;
import ru.pelraro.portal.feed.FeedInteractorImpl;
import ru.pelraro.portal.feedback.FeedbackUrlProvider;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.vendor.GpProvider;
import ru.pelraro.portal.vendor.GpProviderImpl;
import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.horoscope.HoroscopeInteractorImpl;
import ru.pelraro.portal.geolocation.LocationInteractor;
import ru.pelraro.portal.mailtracking.LoginTracker;
import ru.pelraro.portal.news.push.NewsFeed;
import ru.pelraro.portal.interactor.tiles.TilesInteractor;
import ru.pelraro.portal.interactor.tiles.TilesInteractorImpl;
import ru.pelraro.portal.repository.AdsRepository;
import ru.pelraro.portal.repository.ActionRepository;
import ru.pelraro.portal.repository.CityRepository;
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
import ru.pelraro.portal.ui.main.MainScreenLayout;
import ru.pelraro.portal.ui.main.background.BackgroundManager;
import ru.pelraro.portal.ui.main.background.BackgroundProvider;
import ru.pelraro.portal.ui.main.tiles.style.TileStyleProvider;
import ru.pelraro.portal.ui.navigation.MailNavigator;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.ui.navigation.NavigationHelper;
import ru.pelraro.portal.ui.search.suggestions.source.VerticalSelector;
import ru.pelraro.portal.util.BitmapDiskCache;
import ru.pelraro.portal.util.UrlUtils;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.resources.ScreenSize;
import ru.pelraro.portal.permission.PermissionRequest;
import ru.pelraro.portal.permission.PermissionRequestFactory;
import ru.pelraro.portal.repository.ConfigHolder;
import ru.pelraro.portal.repository.CookieRepository;
import ru.pelraro.portal.repository.CounterRepository;
import ru.pelraro.portal.repository.MailRepository;
import ru.pelraro.portal.repository.NameRepository;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.repository.StatsRepository;
import ru.pelraro.portal.repository.TextRepository;
import ru.pelraro.portal.repository.TileRepository;
import ru.pelraro.portal.repository.UnitRepository;
import ru.pelraro.portal.ui.speech.VoiceViewModel;

/**
 * A Kotlin one-argument function object whose argument is the ModuleDefinition being filled; the
 * Unit result carries nothing. ModulesKt hands INSTANCE to Koin's module builder, which calls
 * invoke on a ModuleDefinition. invoke forwards to define, where all registration happens.
 */
final class MainScreenModule extends Lambda<kotlin.Unit> implements Function1<org.koin.dsl.context.ModuleDefinition, Unit> {
    /**
     * The one instance handed out. The class holds no other fields, so reusing it for each module
     * build carries no state from one build to the next.
     */
    public static final MainScreenModule INSTANCE = new MainScreenModule();

    /**
     * Package-private, so code outside this package reaches the object through INSTANCE; super(1)
     * sets the arity that Lambda reports for this function.
     */
    MainScreenModule() {
        super(1);
    }

    /**
     * Satisfies Function1, which must return an object, so it returns Unit.INSTANCE once define
     * has appended the entries. The null check lives in define, so callers who go straight to
     * define get it too.
     */
    @Override
    public Unit invoke(org.koin.dsl.context.ModuleDefinition module) {
        define(module);
        return Unit.INSTANCE;
    }

    /**
     * Appends entries to module.getDefinitions() in a fixed order, but that order does not decide
     * resolution, because each block runs later, when its key is looked up. For example, the
     * NavigationHelper block asks for MailNavigator, which is added several entries further down.
     * It still gets it, because by the time that block runs define has finished.
     */
    public final void define(final org.koin.dsl.context.ModuleDefinition module) {
        // Rejects a null module before any block captures it. Every block below holds this same
        // module reference and reads its Koin context each time the block runs, not once at
        // definition time.
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        // Factory block for VoiceViewModel. On each lookup it resolves Navigator,
        // PermissionChecker and PrefsStorage, then builds a new PermissionRequestFactory from the
        // checker and the prefs and asks it for a request. Each view model is therefore built from
        // its own factory call.
        Function1 block = (Function1) new Function1<org.koin.core.parameter.ParameterList, VoiceViewModel>() {
            public final VoiceViewModel invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                org.koin.dsl.context.ModuleDefinition scope = module;
                // scope, scope2 and scope3 all refer to the same captured module. The lookup goes
                // through the context's whole instance registry rather than this module's list, so
                // a Navigator registered by any module loaded into that context can answer it.
                Navigator navigator =
                        (Navigator) scope.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
                org.koin.dsl.context.ModuleDefinition scope2 = module;
                PermissionChecker permissionChecker =
                        (PermissionChecker) scope2.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
                org.koin.dsl.context.ModuleDefinition scope3 = module;
                PrefsStorage prefs =
                        (PrefsStorage) scope3.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PrefsStorage.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
                // Both inputs must be resolved first, with the checker passed first and the prefs
                // second into the factory. The request it returns becomes the view model's second
                // constructor argument, after the navigator.
                PermissionRequest request = new PermissionRequestFactory(permissionChecker, prefs).createRequest();
                return new VoiceViewModel(navigator, request);
            }
        };
        // Kind.Factory and never passed to setScope, so VoiceViewModel is not tied to main_screen.
        // A new one is built on every lookup, together with fresh lookups of its three
        // dependencies.
        org.koin.dsl.definition.BeanDefinition def = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(VoiceViewModel.class), null, null, org.koin.dsl.definition.Kind.Factory, false, false, null, block);
        ((Collection) module.getDefinitions()).add(def);
        // UiHelper is likewise a Factory entry. Its block needs no other entry and uses the
        // parameter list only for the null check, so each lookup simply returns a new UiHelper.
        org.koin.dsl.definition.BeanDefinition uiHelperDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(UiHelper.class), null, null, org.koin.dsl.definition.Kind.Factory, false, false, null, new Function1<org.koin.core.parameter.ParameterList, UiHelper>() {
            public UiHelper invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new UiHelper();
            }
        });
        ((Collection) module.getDefinitions()).add(uiHelperDef);
        // From this entry on, every Scope entry is first added to module.getDefinitions() and then passed with
        // "main_screen" to the tagging call. A new scoped entry should keep that add-then-tag
        // pairing, like all its neighbours.
        org.koin.dsl.definition.BeanDefinition widgetEventsDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(WidgetEvents.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, WidgetEvents>() {
            // The ResourceProvider lookup and the getString call run when the main_screen scope
            // first builds WidgetEvents, not when define runs. WidgetEvents receives the
            // settings-screen string while FeedStats below receives the main-screen one, so
            // swapping the two resource ids would swap what each is built with.
            public WidgetEvents invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new WidgetEvents(((ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()))).getString(R.string.analytics_settings_screen));
            }
        });
        ((Collection) module.getDefinitions()).add(widgetEventsDef);
        // every scoped definition below lives in the "main_screen" scope
        org.koin.core.scope.BeanDefinitionExtKt.setScope(widgetEventsDef, "main_screen");
        // Same pattern as WidgetEvents but with R.string.analytics_main_screen. The string is read
        // once, when the scope builds FeedStats, and FeedStats is constructed with that fixed
        // String value.
        org.koin.dsl.definition.BeanDefinition feedStatsDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FeedStats.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, FeedStats>() {
            public FeedStats invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new FeedStats(((ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()))).getString(R.string.analytics_main_screen));
            }
        });
        ((Collection) module.getDefinitions()).add(feedStatsDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(feedStatsDef, "main_screen");
        // AppStartStats needs nothing to build, yet it is scoped. So the MainScreenPresenter,
        // although itself a Factory entry, gets the AppStartStats held by the current main_screen
        // scope on each lookup.
        org.koin.dsl.definition.BeanDefinition appStartStatsDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(AppStartStats.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, AppStartStats>() {
            public AppStartStats invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new AppStartStats();
            }
        });
        ((Collection) module.getDefinitions()).add(appStartStatsDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(appStartStatsDef, "main_screen");
        // Both intent parsers are no-argument scoped entries. IntentHandler resolves them by their
        // concrete classes, so they must stay registered under NewsIntentParser and
        // NtpIntentParser for its block to find them.
        org.koin.dsl.definition.BeanDefinition newsIntentParserDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(NewsIntentParser.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, NewsIntentParser>() {
            public NewsIntentParser invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new NewsIntentParser();
            }
        });
        ((Collection) module.getDefinitions()).add(newsIntentParserDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(newsIntentParserDef, "main_screen");
        // Added before IntentHandler only because define runs top to bottom; the handler's block
        // would still find this entry in any position, since its lookups run at resolve time.
        org.koin.dsl.definition.BeanDefinition ntpIntentParserDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(NtpIntentParser.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, NtpIntentParser>() {
            public NtpIntentParser invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new NtpIntentParser();
            }
        });
        ((Collection) module.getDefinitions()).add(ntpIntentParserDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(ntpIntentParserDef, "main_screen");
        // Keyed and built as the concrete IntentHandler class. Its block resolves both parsers
        // from the same scope, so the handler shares them with any other consumer of those parser
        // keys in main_screen.
        org.koin.dsl.definition.BeanDefinition intentHandlerDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(IntentHandler.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, IntentHandler>() {
            public IntentHandler invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The NTP parser goes in as the first constructor argument and the news parser as
                // the second.
                return new IntentHandler(
                        (NtpIntentParser) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(NtpIntentParser.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (NewsIntentParser) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(NewsIntentParser.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(intentHandlerDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(intentHandlerDef, "main_screen");
        // WebViewCookieFetcher and the CookieFormatter entry below are no-argument scoped entries.
        // Each main_screen scope builds one of each on its first lookup and reuses it after that.
        org.koin.dsl.definition.BeanDefinition webViewCookieFetcherDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(WebViewCookieFetcher.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, WebViewCookieFetcher>() {
            public WebViewCookieFetcher invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new WebViewCookieFetcher();
            }
        });
        ((Collection) module.getDefinitions()).add(webViewCookieFetcherDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(webViewCookieFetcherDef, "main_screen");
        org.koin.dsl.definition.BeanDefinition cookieFormatterDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(CookieFormatter.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, CookieFormatter>() {
            public CookieFormatter invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new CookieFormatter();
            }
        });
        ((Collection) module.getDefinitions()).add(cookieFormatterDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(cookieFormatterDef, "main_screen");
        // Keyed by the GpProvider interface while the block builds GpProviderImpl, so lookups must
        // ask for GpProvider; define registers no key for GpProviderImpl itself.
        org.koin.dsl.definition.BeanDefinition gpProviderDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, GpProviderImpl>() {
            public GpProviderImpl invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // This scoped GpProviderImpl is the one that StartupInteractor, SearchUrlBuilder
                // and the entry keyed by interactor.feed.FeedInteractor receive, each through a
                // GpProvider lookup in its own block. Its own four lookups run only when the scope
                // first builds it.
                return new GpProviderImpl(
                        (ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (AdsRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AdsRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (UnitRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(UnitRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (NameRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(NameRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(gpProviderDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(gpProviderDef, "main_screen");
        org.koin.dsl.definition.BeanDefinition startupInteractorDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(StartupInteractor.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, StartupInteractor>() {
            public StartupInteractor invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Eight lookups in constructor order. The last one, GpProvider, is scoped in this
                // module, so the first StartupInteractor lookup in a fresh main_screen scope also
                // builds GpProviderImpl if nothing earlier in that scope has done so.
                return new StartupInteractor(
                        (AppLaunchCounter) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AppLaunchCounter.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (CounterRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(CounterRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (DeviceInfo) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(DeviceInfo.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (MrdsAnalyticsFacade) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(MrdsAnalyticsFacade.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (StatsRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(StatsRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (InstanceIdProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(InstanceIdProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (GpProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(startupInteractorDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(startupInteractorDef, "main_screen");
        org.koin.dsl.definition.BeanDefinition feedbackUrlProviderDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FeedbackUrlProvider.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, FeedbackUrlProvider>() {
            public FeedbackUrlProvider invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Takes ResourceProvider and then LoginTracker. LoginTracker comes from the
                // context, and the same key is also read by the horoscope interactor, the ads-side
                // interactor, MailNavigator and the presenter.
                return new FeedbackUrlProvider(
                        (ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (LoginTracker) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(feedbackUrlProviderDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(feedbackUrlProviderDef, "main_screen");
        org.koin.dsl.definition.BeanDefinition searchUrlBuilderDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SearchUrlBuilder.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, SearchUrlBuilder>() {
            public SearchUrlBuilder invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // GpProvider goes first and ResourceProvider second. The GpProvider lookup here
                // returns the same scoped GpProviderImpl that StartupInteractor gets within the
                // current scope.
                return new SearchUrlBuilder(
                        (GpProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(searchUrlBuilderDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(searchUrlBuilderDef, "main_screen");
        // Keyed by the concrete FallbackAdvertisingIdProvider class and built from PrefsStorage
        // and TextRepository. The bind call after setScope gives the same entry a second key, so a
        // lookup by either class reaches this one scoped instance.
        org.koin.dsl.definition.BeanDefinition def3 = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FallbackAdvertisingIdProvider.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, FallbackAdvertisingIdProvider>() {
            public FallbackAdvertisingIdProvider invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new FallbackAdvertisingIdProvider(
                        (PrefsStorage) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PrefsStorage.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (TextRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(TextRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(def3);
        // AdsInteractorImpl below asks for AdvertisingIdProvider. Within this method that type
        // appears only in the def3.bind call after this line. Moving or dropping that call changes
        // which entry, if any, answers that lookup.
        org.koin.core.scope.BeanDefinitionExtKt.setScope(def3, "main_screen");
        // also resolvable through its interface
        def3.bind(Reflection.getOrCreateKotlinClass(AdvertisingIdProvider.class));
        // Keyed by HoroscopeInteractor and built as HoroscopeInteractorImpl, so callers must look
        // it up through the interface. Its three lookups run only when the scope first builds it.
        org.koin.dsl.definition.BeanDefinition horoscopeInteractorDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(HoroscopeInteractor.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, HoroscopeInteractorImpl>() {
            public HoroscopeInteractorImpl invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new HoroscopeInteractorImpl(
                        (HoroscopeRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(HoroscopeRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (LoginTracker) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (CookieRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(StatsRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(horoscopeInteractorDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(horoscopeInteractorDef, "main_screen");
        // Keyed by ru.pelraro.portal.feed.FeedInteractor, the imported type. That is a different
        // class from ru.pelraro.portal.interactor.feed.FeedInteractor used further down, so the
        // two entries have separate keys and do not replace each other.
        org.koin.dsl.definition.BeanDefinition feedInteractorDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FeedInteractor.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, FeedInteractorImpl>() {
            public FeedInteractorImpl invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Eight lookups. CitySuggestInteractor is answered by def4, the last entry define
                // adds, and is still found because this block only runs at lookup time.
                // AppLaunchCounter here is also read by StartupInteractor and
                // CitySuggestInteractorImpl.
                return new FeedInteractorImpl(
                        (MailRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(MailRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (OmicronRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(OmicronRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (AppLaunchCounter) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AppLaunchCounter.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (SettingsRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (PrefsStorage) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PrefsStorage.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (CitySuggestInteractor) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(CitySuggestInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (AppRateRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AppRateRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (ConfigHolder) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ConfigHolder.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(feedInteractorDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(feedInteractorDef, "main_screen");
        // An interface key with an Impl instance, like the horoscope and feed entries. All four
        // inputs come from the context, and none of them is another main_screen entry of this
        // method.
        org.koin.dsl.definition.BeanDefinition tilesInteractorDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(TilesInteractor.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, TilesInteractorImpl>() {
            public TilesInteractorImpl invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new TilesInteractorImpl(
                        (TileRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(TileRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (PrefsStorage) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PrefsStorage.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (TileAppResolver) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(TileAppResolver.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(tilesInteractorDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(tilesInteractorDef, "main_screen");
        // MainScreenLayout takes only ResourceProvider. Being scoped, it is built once per
        // main_screen scope, on the first lookup.
        org.koin.dsl.definition.BeanDefinition mainScreenLayoutDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MainScreenLayout.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, MainScreenLayout>() {
            public MainScreenLayout invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new MainScreenLayout((ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(mainScreenLayoutDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(mainScreenLayoutDef, "main_screen");
        // Held in routerDef but keyed as NavigationHelper. Its block asks for MailNavigator, whose
        // entry is added later, after BackgroundManager; because the lookup is deferred, that
        // order causes no problem.
        org.koin.dsl.definition.BeanDefinition routerDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(NavigationHelper.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, NavigationHelper>() {
            public NavigationHelper invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The helper receives Navigator directly and also MailNavigator, which resolves
                // Navigator again in its own block. Both paths therefore use whatever the context
                // returns for the Navigator key at the time of each lookup.
                return new NavigationHelper(
                        (Navigator) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (MailNavigator) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(MailNavigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(routerDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(routerDef, "main_screen");
        // Held in adsInteractorDef but keyed by ru.pelraro.portal.interactor.feed.FeedInteractor
        // and built as that package's FeedInteractorImpl. It is a separate entry from the
        // ru.pelraro.portal.feed one above.
        org.koin.dsl.definition.BeanDefinition adsInteractorDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ru.pelraro.portal.interactor.feed.FeedInteractor.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, ru.pelraro.portal.interactor.feed.FeedInteractorImpl>() {
            public ru.pelraro.portal.interactor.feed.FeedInteractorImpl invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Seven lookups. AdvertisingIdProvider is answered through def3's bind,
                // FeedAdsMerger by the entry added right after this one, and GpProvider by the
                // shared scoped GpProviderImpl. The other four come from the context.
                return new ru.pelraro.portal.interactor.feed.FeedInteractorImpl(
                        (ActionRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ActionRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (AdvertisingIdProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AdvertisingIdProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (AdFeedRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AdFeedRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (OmicronRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(OmicronRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (FeedAdsMerger) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(FeedAdsMerger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (LoginTracker) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (GpProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(GpProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(adsInteractorDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(adsInteractorDef, "main_screen");
        // FeedAdsMerger has no dependencies. It is scoped, so the ads-side interactor and any
        // other consumer in main_screen share one merger.
        org.koin.dsl.definition.BeanDefinition feedAdsMergerDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FeedAdsMerger.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, FeedAdsMerger>() {
            public FeedAdsMerger invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new FeedAdsMerger();
            }
        });
        ((Collection) module.getDefinitions()).add(feedAdsMergerDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(feedAdsMergerDef, "main_screen");
        // TileStyleProvider reads only ResourceProvider and is created once per scope, when
        // something first looks it up.
        org.koin.dsl.definition.BeanDefinition tileStyleProviderDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(TileStyleProvider.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, TileStyleProvider>() {
            public TileStyleProvider invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return new TileStyleProvider((ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(tileStyleProviderDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(tileStyleProviderDef, "main_screen");
        // BackgroundManager is a Scope entry whose block needs the PreferencesRepository,
        // BackgroundProvider, BitmapDiskCache, UrlUtils and Logger lookups. It also uses the
        // object returned for module by org.koin.android.ext.koin.ContextExtKt.androidContext.
        org.koin.dsl.definition.BeanDefinition backgroundManagerDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(BackgroundManager.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, new Function1<org.koin.core.parameter.ParameterList, BackgroundManager>() {
            // This block reads the screen size when the scope first builds BackgroundManager. The
            // Pair passed in is fixed at that moment, so a later rotation or resize does not
            // change the size this instance was given.
            public BackgroundManager invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // androidContext(module) returns the Android Context registered with Koin, and its
                // DisplayMetrics give the raw pixel width and height. For widthPixels 1080 and
                // heightPixels 2400 the pair is (1080, 2400). In landscape the same screen reports
                // 2400 and 1080, and min/max still give (1080, 2400), so the result does not
                // depend on orientation.
                DisplayMetrics metrics = org.koin.android.ext.koin.ContextExtKt.androidContext(module).getResources().getDisplayMetrics();
                // shorter screen side first, longer side second
                Pair<Integer, Integer> targetSize = new Pair<>(Math.min(metrics.widthPixels, metrics.heightPixels), Math.max(metrics.widthPixels, metrics.heightPixels));
                // Seven constructor arguments: context, PrefsStorage, BackgroundProvider,
                // BitmapDiskCache, the size pair fifth, then UrlUtils and Logger. The Logger key
                // here is a different key from the ConsoleLogger the presenter asks for.
                return new BackgroundManager(org.koin.android.ext.koin.ContextExtKt.androidContext(module), (PrefsStorage) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PrefsStorage.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (BackgroundProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(BackgroundProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (BitmapDiskCache) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(BitmapDiskCache.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), targetSize, (UrlUtils) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(UrlUtils.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())), (Logger) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Logger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(backgroundManagerDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(backgroundManagerDef, "main_screen");
        // Keyed by the concrete MailNavigator class, which is the key NavigationHelper's block
        // asks for. Changing the key type would leave that lookup without an entry in this method.
        org.koin.dsl.definition.BeanDefinition loginNavigatorDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MailNavigator.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, MailNavigator>() {
            public MailNavigator invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Takes Navigator, LoginTracker and ResourceProvider from the context. Being
                // scoped, the MailNavigator built here is the one handed to NavigationHelper
                // within the same main_screen scope.
                return new MailNavigator(
                        (Navigator) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (LoginTracker) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (ResourceProvider) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(loginNavigatorDef);
        org.koin.core.scope.BeanDefinitionExtKt.setScope(loginNavigatorDef, "main_screen");
        // Kind.Factory and left out of the setScope tagging, so each lookup builds a new
        // presenter. The scoped StartupInteractor and AppStartStats it receives are still shared
        // within the current main_screen scope.
        org.koin.dsl.definition.BeanDefinition mainScreenPresenterDef = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MainScreenPresenter.class), null, null, org.koin.dsl.definition.Kind.Factory, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, MainScreenPresenter>() {
            public MainScreenPresenter invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Arguments are evaluated left to right. In a fresh scope the StartupInteractor
                // lookup comes first and builds StartupInteractor and, through it, GpProviderImpl
                // before the presenter itself is constructed. The other five inputs come from the
                // context.
                return new MainScreenPresenter(
                        (StartupInteractor) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(StartupInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (EventLogger) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(EventLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (AppStartStats) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AppStartStats.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (Navigator) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (PushEvents) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(PushEvents.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (ConsoleLogger) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(ConsoleLogger.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (LoginTracker) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LoginTracker.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(mainScreenPresenterDef);
        // def4 is keyed by CitySuggestInteractor and built as CitySuggestInteractorImpl. The
        // ru.pelraro.portal.feed interactor above resolves it through that interface key.
        org.koin.dsl.definition.BeanDefinition def4 = new org.koin.dsl.definition.BeanDefinition<>("", Reflection.getOrCreateKotlinClass(CitySuggestInteractor.class), null, null, org.koin.dsl.definition.Kind.Scope, false, false, null, (Function1) new Function1<org.koin.core.parameter.ParameterList, CitySuggestInteractorImpl>() {
            public CitySuggestInteractorImpl invoke(org.koin.core.parameter.ParameterList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Four context lookups, among them AppLaunchCounter, the same key that
                // StartupInteractor and the ru.pelraro.portal.feed interactor read.
                return new CitySuggestInteractorImpl(
                        (LocationInteractor) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(LocationInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (GeoLocationCityInteractor) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(GeoLocationCityInteractor.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (CityRepository) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(CityRepository.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())),
                        (AppLaunchCounter) module.getKoinContext().getInstanceRegistry().resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(AppLaunchCounter.class), null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition())));
            }
        });
        ((Collection) module.getDefinitions()).add(def4);
        // Last step of define. After this tag the module holds every entry but has built none of
        // them; instances appear only as lookups arrive.
        org.koin.core.scope.BeanDefinitionExtKt.setScope(def4, "main_screen");
    }
}
