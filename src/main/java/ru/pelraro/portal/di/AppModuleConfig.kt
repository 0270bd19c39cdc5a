/*
 * Builds the app's Koin container contents: each call to invoke appends one BeanDefinition per
 * type to the given module's definitions list, and every entry uses Kind.Single, so Koin keeps one
 * shared instance of each type. Entries vary only in three places: the name string, the registered
 * KClass and the builder object. Builders come in two forms: classes constructed with the module
 * passed in, and shared INSTANCE objects that take no argument. Where several entries share a type
 * (HostProvider, ValueHolder, LocationProvider, SafeMap), the name string separates them. Six
 * entries also get a second type through bind, so a lookup by either type reaches the same single.
 */
package ru.pelraro.portal.di

import android.location.LocationManager
import com.google.gson.Gson
import com.my.target.nativeads.NativeAdLoader
import okhttp3.OkHttpClient
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import ru.pelraro.portal.remote.HeaderConfig
import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.remote.UserAgentProvider
import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.h.ad.HoroSlotProvider
import ru.pelraro.portal.h.ad.NewsSlotProvider
import ru.pelraro.portal.h.gomail.GoMailService
import ru.pelraro.portal.h.network.HttpNetworkClient
import ru.pelraro.portal.h.interceptors.InterceptorFactory
import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.suggests.SuggestsService
import ru.pelraro.portal.data.ads.AdFeedMapper
import ru.pelraro.portal.data.ads.AdFeedRepository
import ru.pelraro.portal.data.analytics.MrdsAnalyticsFacade
import ru.pelraro.portal.data.analytics.api.MrdsAnalyticsApi
import ru.pelraro.portal.data.city.CitiesRemoteDataSource
import ru.pelraro.portal.data.city.CityRepository as CitiesRepository
import ru.pelraro.portal.data.city.LocalCityDataSource
import ru.pelraro.portal.data.city.feed.FeedDataSource
import ru.pelraro.portal.data.city.feed.FeedRepository
import ru.pelraro.portal.data.city.feed.ReviewRemote
import ru.pelraro.portal.data.currency.CurrencyRepository
import ru.pelraro.portal.data.currency.HealthRepository
import ru.pelraro.portal.data.currency.HealthSourceA
import ru.pelraro.portal.data.currency.HealthSourceB
import ru.pelraro.portal.data.currency.HealthSourceC
import ru.pelraro.portal.data.data_source.BaseDataSource
import ru.pelraro.portal.data.data_source.scheduled.SubscriptionManager
import ru.pelraro.portal.data.data_source.weather.DataProvider
import ru.pelraro.portal.data.favorites.FavoriteFilesRepository
import ru.pelraro.portal.data.favorites.FavoriteImagesExtractor
import ru.pelraro.portal.data.favorites.FavoriteImagesLoader
import ru.pelraro.portal.data.favorites.FavoritePageMapper
import ru.pelraro.portal.data.favorites.FavoritePageToEntityMapper
import ru.pelraro.portal.data.favorites.FavoritesRepository
import ru.pelraro.portal.data.favorites.ImageFileHelper
import ru.pelraro.portal.data.favorites.PageImageSaver
import ru.pelraro.portal.data.favorites.UrlResolver
import ru.pelraro.portal.data.favorite.FavoriteDao
import ru.pelraro.portal.data.flags.TileAnimationFlags
import ru.pelraro.portal.data.horoscope.HoroSignStringMapper
import ru.pelraro.portal.data.horoscope.HoroscopeLocalDataSource
import ru.pelraro.portal.data.horoscope.HoroscopeRemoteDataSource
import ru.pelraro.portal.data.horoscope.HoroscopeRepository
import ru.pelraro.portal.data.horoscope.HoroscopeSignNumberMapper
import ru.pelraro.portal.data.horoscope.HoroscopeTable
import ru.pelraro.portal.data.informers.InformersLocalDataSource
import ru.pelraro.portal.data.launch.AppLaunchCounter
import ru.pelraro.portal.data.location.GeolocationRepo
import ru.pelraro.portal.data.location.LocationMapper
import ru.pelraro.portal.data.mailinfo.MailInfoRepository
import ru.pelraro.portal.data.mailinfo.source.WebDataSource
import ru.pelraro.portal.data.mailinfo.source.local.MailInfoCache
import ru.pelraro.portal.data.mailru.MailRuAccountDataSource
import ru.pelraro.portal.data.mailinfo.source.webview.AvatarUrlProvider
import ru.pelraro.portal.data.mailinfo.source.webview.NaviDataRepository
import ru.pelraro.portal.data.cookies.CookieDataSource
import ru.pelraro.portal.data.cookies.CookieHeaderBuilder
import ru.pelraro.portal.data.mapper.PortalDataMapper
import ru.pelraro.portal.data.misc.AppRateRepository
import ru.pelraro.portal.data.news.NewsInfoDataMapper
import ru.pelraro.portal.data.news.NewsLocalDataSource
import ru.pelraro.portal.data.news.NewsMerger
import ru.pelraro.portal.data.news.NewsRemoteDataSource
import ru.pelraro.portal.data.news.NewsRepository
import ru.pelraro.portal.data.omicron.OmicronDefaultConfig
import ru.pelraro.portal.data.omicron.OmicronLocalDataSource
import ru.pelraro.portal.data.omicron.OmicronRemoteDataSource
import ru.pelraro.portal.data.omicron.OmicronRepository
import ru.pelraro.portal.data.omicron.OmicronResponseMapper
import ru.pelraro.portal.data.omicron.OmicronService
import ru.pelraro.portal.data.omicron.RemoteConfigMapper
import ru.pelraro.portal.data.omicron.TrackerRequestFactory
import ru.pelraro.portal.data.json.JsonParser
import ru.pelraro.portal.data.push.NewsLocalDataSource as PushNewsLocalDataSource
import ru.pelraro.portal.data.push.mapper.NewsMapper
import ru.pelraro.portal.data.feed.FeedRemoteDataSource
import ru.pelraro.portal.data.feed.PageCache
import ru.pelraro.portal.data.reco.remote.RecoFeedItemMapper
import ru.pelraro.portal.data.reco.remote.RecoResponseParser
import ru.pelraro.portal.data.reco.remote.RecoResultMapper
import ru.pelraro.portal.data.referrer.PersistentReferrerDataSource
import ru.pelraro.portal.data.referrer.ReceiverReferrerDataSource
import ru.pelraro.portal.data.referrer.ReferrerClientDataSource
import ru.pelraro.portal.data.referrer.ReferrerClientFactory
import ru.pelraro.portal.data.referrer.ReferrerMapper
import ru.pelraro.portal.data.referrer.ReferrerUrlParser
import ru.pelraro.portal.data.suggestion.SuggestionMapper
import ru.pelraro.portal.data.tiles.DefaultTilesDataSource
import ru.pelraro.portal.data.tiles.ImageFileCache
import ru.pelraro.portal.data.tiles.TileAppResolver
import ru.pelraro.portal.data.tiles.TilesCache
import ru.pelraro.portal.data.tiles.TilesDataSource
import ru.pelraro.portal.data.entity.TileDao
import ru.pelraro.portal.data.mapper2.InformerEntityMapper
import ru.pelraro.portal.data.mapper2.InformerMapper
import ru.pelraro.portal.data.vendor.VendorAppDataSource
import ru.pelraro.portal.data.vendor.VendorLocalDataSource
import ru.pelraro.portal.data.vendor.VendorTagResolver
import ru.pelraro.portal.data.weather.PulseWeatherMapper
import ru.pelraro.portal.data.weather.WeatherDataMapper
import ru.pelraro.portal.data.weather.WeatherLocalDataSource
import ru.pelraro.portal.data.weather.WeatherRemoteDataSource
import ru.pelraro.portal.data.weather.WeatherRepository
import ru.pelraro.portal.database.Database
import ru.pelraro.portal.location.GeoLocationCityInteractor
import ru.pelraro.portal.interactor.currency.CurrencyInteractor
import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.geolocation.LocationInteractor
import ru.pelraro.portal.mailtracking.LoginTracker
import ru.pelraro.portal.news.push.NewsFeed
import ru.pelraro.portal.interactor.suggest.SearchSuggestionsInteractor
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor
import ru.pelraro.portal.repository.ActionRepository
import ru.pelraro.portal.repository.AdsRepository
import ru.pelraro.portal.repository.BannerRepository
import ru.pelraro.portal.repository.CityRepository
import ru.pelraro.portal.repository.ConfigHolder
import ru.pelraro.portal.repository.CounterRepository
import ru.pelraro.portal.repository.FlagRepository
import ru.pelraro.portal.repository.MailRepository
import ru.pelraro.portal.repository.MessageRepository
import ru.pelraro.portal.repository.NameRepository
import ru.pelraro.portal.repository.PrefsStorage
import ru.pelraro.portal.repository.SettingsRepository
import ru.pelraro.portal.repository.StatsRepository
import ru.pelraro.portal.repository.TextRepository
import ru.pelraro.portal.repository.TileRepository
import ru.pelraro.portal.repository.UnitRepository
import ru.pelraro.portal.repository.PlacesRepository as WeatherProvider
import ru.pelraro.portal.services.FileHelper
import ru.pelraro.portal.services.analytics2.BookmarkStats
import ru.pelraro.portal.services.analytics2.ClientEvents
import ru.pelraro.portal.services.analytics2.PushEvents
import ru.pelraro.portal.services.apps.PackageChecker
import ru.pelraro.portal.services.apps.PlayMarketChecker
import ru.pelraro.portal.services.connection.ConnectionMonitor
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig
import ru.pelraro.portal.services.location.LocationAgeChecker
import ru.pelraro.portal.services.location.LocationProvider
import ru.pelraro.portal.services.location.LocationRefresher
import ru.pelraro.portal.services.location.LocationSource
import ru.pelraro.portal.services.location.LocationUpdateNotifier
import ru.pelraro.portal.services.network.AdvertisingIdProvider
import ru.pelraro.portal.services.network.DeviceInfo
import ru.pelraro.portal.services.network.InstanceIdProvider
import ru.pelraro.portal.services.network.NetworkTypeProvider
import ru.pelraro.portal.services.network.ServiceContext
import ru.pelraro.portal.services.permissions.PermissionChecker
import ru.pelraro.portal.services.permissions.PermissionCheckerImpl
import ru.pelraro.portal.services.subjects.LocationEvents
import ru.pelraro.portal.services.toast.ToastPresenter
import ru.pelraro.portal.ui.PortalLifeCycleObserver
import ru.pelraro.portal.ui.main.background.BackgroundProvider
import ru.pelraro.portal.ui.main.widgets.delegated.currency.model.CurrencyRateFormatter
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.HoroscopeDateFormatter
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsDataSource
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsMapper
import ru.pelraro.portal.ui.search.suggestions.source.SuggestionsSource
import ru.pelraro.portal.ui.search.suggestions.source.VerticalSelector
import ru.pelraro.portal.ui.web.LottieCompositionProvider
import ru.pelraro.portal.util.BitmapDiskCache
import ru.pelraro.portal.util.QueryParser
import ru.pelraro.portal.util.SafeMap
import ru.pelraro.portal.util.UrlNormalizer
import ru.pelraro.portal.util.UrlUtils
import ru.pelraro.portal.util.ValueHolder
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.resources.ScreenSize

/**
 * Registers the application's single-instance definitions in the given module.
 */
internal class AppModuleConfig : (org.koin.dsl.context.ModuleDefinition) -> Unit {
    /**
     * The class declares no fields, so one shared object is enough. Calling invoke on it only
     * appends to the list of whichever module is passed in.
     */
    companion object {
        /**
         * AppModuleConfig implements (ModuleDefinition) -> Unit, so this value can be passed where
         * a ModuleDefinition.() -> Unit body is expected. Kotlin lets a plain function type whose
         * first parameter is the receiver type stand in for the matching extension function type.
         */
        val instance = AppModuleConfig()
    }

    /**
     * Appends every definition to the list returned by module.definitions. Nothing here checks for entries
     * already in that list, so applying this to the same module twice adds each definition a
     * second time. Each definition is given a name string as its first argument, the registered
     * type as its second, and the object that builds the value as its last.
     */
    override fun invoke(module: org.koin.dsl.context.ModuleDefinition) {
        // ApiFactory is constructed with the module itself, unlike builders written as X.INSTANCE,
        // which are shared objects made without it. Kind.Single means Koin runs the builder on the
        // first request for ResourceProvider and returns that same object on every later request.
        // Each entry below repeats the same null, null, Kind.Single, false, false and null middle
        // arguments, so only the name, the type and the builder change from entry to entry.
        module.definitions.add(BeanDefinition("", ResourceProvider::class, null, null, Kind.Single, false, false, null,
                ApiFactory(module)))
        // UiStateDefinition.INSTANCE is passed as it is, so the same builder object serves this
        // entry on every run of invoke. The bind call two lines down goes through
        // definitions.last(), so it reaches this entry only while no other add sits between them.
        // An add inserted there would give the UrlUtilities binding to that newer entry instead.
        module.definitions.add(BeanDefinition("", UrlUtils::class, null, null, Kind.Single, false, false, null,
                UiStateDefinition.INSTANCE))
        // Looked up by the interface too (the feed's view holders, the favourites list).
        module.definitions.last().bind(ru.pelraro.portal.util.UrlUtilities::class)
        module.definitions.add(BeanDefinition("", BackgroundProvider::class, null, null, Kind.Single, false, false, null,
                MainUiFactory(module)))
        // Because BitmapDiskCache is a single, every component that resolves it works with one
        // shared cache object rather than a fresh one.
        module.definitions.add(BeanDefinition("", BitmapDiskCache::class, null, null, Kind.Single, false, false, null,
                PathedClientProvider(module)))
        module.definitions.add(BeanDefinition("", CounterRepository::class, null, null, Kind.Single, false, false, null,
                SettingsProvider.INSTANCE))
        module.definitions.add(BeanDefinition("", PrefsStorage::class, null, null, Kind.Single, false, false, null,
                ContextStoreFactory(module)))
        // Holding the entry in a local lets the bind below name it directly. Its target therefore
        // does not depend on which entry was added last, unlike the definitions.last() calls used
        // for UrlUtilities and ConfigHolder.
        val permissionCheckerDefinition = BeanDefinition("", PermissionCheckerImpl::class, null, null, Kind.Single, false, false,
                null, ServiceBundleFactory.INSTANCE)
        module.definitions.add(permissionCheckerDefinition)
        // After this, a lookup of PermissionChecker and a lookup of PermissionCheckerImpl both
        // return the one object built by ServiceBundleFactory.INSTANCE. The call can come after
        // add because the list stores a reference to this same BeanDefinition, not a copy.
        permissionCheckerDefinition.bind(PermissionChecker::class)
        module.definitions.add(BeanDefinition("", ServiceContext::class, null, null, Kind.Single, false, false, null,
                PushServiceFactory(module)))
        module.definitions.add(BeanDefinition("", DeviceInfo::class, null, null, Kind.Single, false, false, null,
                ServiceCFactory(module)))
        module.definitions.add(BeanDefinition("", HoroscopeRepository::class, null, null, Kind.Single, false, false, null,
                DataBundleFactory(module)))
        module.definitions.add(BeanDefinition("", TimeoutConfig::class, null, null, Kind.Single, false, false, null,
                ClientStoreProvider(module)))
        // Only one OkHttpClient entry exists, under the empty name. Every component that resolves
        // OkHttpClient therefore shares this client and, as OkHttp works, its connection pool and
        // dispatcher.
        module.definitions.add(BeanDefinition("", OkHttpClient::class, null, null, Kind.Single, false, false, null,
                HttpClientFactory2(module)))
        module.definitions.add(BeanDefinition("", InterceptorFactory::class, null, null, Kind.Single, false, false, null,
                SyncManagerFactory(module)))
        // This method registers HostProvider ten times, each time under a non-empty name:
        // mobsApiHostProvider, goMailHostProvider, mrdsHostProvider, omicronHostProvider,
        // adMailApiHostProvider, suggestsHostProvider, avatarHostProvider, portalHostProvider,
        // authHostProvider and recoHostProvider. Because they share one type, the name string is
        // what picks one out. The names are plain strings, so a misspelling shows up only when
        // Koin resolves it at run time.
        module.definitions.add(BeanDefinition("mobsApiHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, MobsApiHostFactory(module)))
        module.definitions.add(BeanDefinition("", MobsService::class, null, null, Kind.Single, false, false, null,
                MobsServiceFactory(module)))
        module.definitions.add(BeanDefinition("", NewsMapper::class, null, null, Kind.Single, false, false, null,
                RecoStorageDefinition.INSTANCE))
        module.definitions.add(BeanDefinition("", VendorTagResolver::class, null, null, Kind.Single, false, false, null,
                PortalDataFactory(module)))
        module.definitions.add(BeanDefinition("", AdvertisingIdProvider::class, null, null, Kind.Single, false, false, null,
                ContextServiceFactory(module)))
        module.definitions.add(BeanDefinition("", TextRepository::class, null, null, Kind.Single, false, false, null,
                PortalDataDefinition(module)))
        // Each named HostProvider entry has its own builder and is its own single. For example,
        // asking for goMailHostProvider returns the object from PortalViewDefinition, and asking
        // for mrdsHostProvider returns a different object, from HeaderFactory.
        module.definitions.add(BeanDefinition("goMailHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, PortalViewDefinition(module)))
        module.definitions.add(BeanDefinition("mrdsHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, HeaderFactory(module)))
        module.definitions.add(BeanDefinition("omicronHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, FooterFactory(module)))
        module.definitions.add(BeanDefinition("adMailApiHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, NewsFactory(module)))
        module.definitions.add(BeanDefinition("suggestsHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, SearchFactory(module)))
        // From here to GoMailService, each service type is registered once under the empty name,
        // so a lookup by type alone finds exactly one candidate.
        module.definitions.add(BeanDefinition("", SuggestsService::class, null, null, Kind.Single, false, false, null,
                SuggestsHostFactory(module)))
        module.definitions.add(BeanDefinition("", MrdsAnalyticsApi::class, null, null, Kind.Single, false, false, null,
                MrdsHostFactory(module)))
        module.definitions.add(BeanDefinition("", OmicronService::class, null, null, Kind.Single, false, false, null,
                OmicronHostFactory(module)))
        module.definitions.add(BeanDefinition("", AdMailService::class, null, null, Kind.Single, false, false, null,
                AdMailApiHostFactory(module)))
        module.definitions.add(BeanDefinition("", GoMailService::class, null, null, Kind.Single, false, false, null,
                GoMailHostFactory(module)))
        module.definitions.add(BeanDefinition("", MrdsAnalyticsFacade::class, null, null, Kind.Single, false, false, null,
                ContactsFactory(module)))
        // OmicronRepository, its local and remote data sources, both Omicron mappers,
        // OmicronDefaultConfig and TrackerRequestFactory are registered as separate singles. Any
        // of them can be requested on its own and is shared with every other component that asks
        // for it.
        module.definitions.add(BeanDefinition("", OmicronRepository::class, null, null, Kind.Single, false, false, null,
                UserDataFactory(module)))
        module.definitions.add(BeanDefinition("", OmicronLocalDataSource::class, null, null, Kind.Single, false, false, null,
                MailDataFactory(module)))
        // PlainDataProvider.INSTANCE takes no module. Unlike the builders constructed with module,
        // it receives nothing from this call.
        module.definitions.add(BeanDefinition("", RemoteConfigMapper::class, null, null, Kind.Single, false, false, null,
                PlainDataProvider.INSTANCE))
        module.definitions.add(BeanDefinition("", OmicronResponseMapper::class, null, null, Kind.Single, false, false, null,
                DataGatewayProvider(module)))
        module.definitions.add(BeanDefinition("", OmicronRemoteDataSource::class, null, null, Kind.Single, false, false, null,
                CompositeGatewayProvider(module)))
        module.definitions.add(BeanDefinition("", OmicronDefaultConfig::class, null, null, Kind.Single, false, false, null,
                WrapperProvider(module)))
        module.definitions.add(BeanDefinition("", TrackerRequestFactory::class, null, null, Kind.Single, false, false, null,
                ServicesBundleProvider(module)))
        module.definitions.add(BeanDefinition("", ScreenSize::class, null, null, Kind.Single, false, false, null,
                ScopedStoreProvider(module)))
        module.definitions.add(BeanDefinition("", NetworkTypeProvider::class, null, null, Kind.Single, false, false, null,
                ScopedServiceProvider(module)))
        module.definitions.add(BeanDefinition("", AppLaunchCounter::class, null, null, Kind.Single, false, false, null,
                LinkedStoreProvider(module)))
        module.definitions.add(BeanDefinition("", PackageChecker::class, null, null, Kind.Single, false, false, null,
                ServiceLinkProvider(module)))
        // InstanceIdProviderFactory.INSTANCE is a shared object, so applying this configuration
        // again reuses that same builder rather than creating a new one.
        module.definitions.add(BeanDefinition("", InstanceIdProvider::class, null, null, Kind.Single, false, false, null,
                InstanceIdProviderFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", SettingsRepository::class, null, null, Kind.Single, false, false, null,
                ProfileStoreProvider(module)))
        module.definitions.add(BeanDefinition("", InformersLocalDataSource::class, null, null, Kind.Single, false, false, null,
                ProfileSourceProvider(module)))
        module.definitions.add(BeanDefinition("", PushEvents::class, null, null, Kind.Single, false, false, null,
                ServiceHolderProvider.INSTANCE))
        // As with UrlUtilities, the bind two lines down uses definitions.last(), so this add must
        // stay directly before it. With the order kept, resolving AppStartRepository returns the
        // ConfigHolder object that StoreCollectionProvider.INSTANCE built.
        module.definitions.add(BeanDefinition("", ConfigHolder::class, null, null, Kind.Single, false, false, null,
                StoreCollectionProvider.INSTANCE))
        // The navigator asks for the same start-config holder as AppStartRepository.
        module.definitions.last().bind(ru.pelraro.portal.repository.AppStartRepository::class)
        module.definitions.add(BeanDefinition("", CookieDataSource::class, null, null, Kind.Single, false, false, null,
                CookieCacheProvider(module)))
        // SafeMap is registered once, under the name cookiesCache. A lookup by that name returns
        // this single, and any other SafeMap entry added later would need a different name to stay
        // apart from it.
        module.definitions.add(BeanDefinition("cookiesCache", SafeMap::class, null, null, Kind.Single, false, false, null,
                CacheListProvider.INSTANCE))
        module.definitions.add(BeanDefinition("", StatsRepository::class, null, null, Kind.Single, false, false, null,
                AuthBundleProvider(module)))
        module.definitions.add(BeanDefinition("", CookieHeaderBuilder::class, null, null, Kind.Single, false, false, null,
                ResultCacheProvider.INSTANCE))
        module.definitions.add(BeanDefinition("", QueryParser::class, null, null, Kind.Single, false, false, null,
                HostHolderProvider.INSTANCE))
        module.definitions.add(BeanDefinition("", VendorLocalDataSource::class, null, null, Kind.Single, false, false, null,
                ShareStoreProvider.INSTANCE))
        // VendorAppDataSource is built by a class given the module, while VendorLocalDataSource
        // just above uses a shared INSTANCE object. The two vendor sources are separate singles
        // with separate builders.
        module.definitions.add(BeanDefinition("", VendorAppDataSource::class, null, null, Kind.Single, false, false, null,
                PortalDataBundleFactory(module)))
        module.definitions.add(BeanDefinition("", AdsRepository::class, null, null, Kind.Single, false, false, null,
                PortalDataComposerFactory(module)))
        // The six referrer types, ReferrerUrlParser, ReferrerMapper, ReferrerClientFactory and the
        // three referrer data sources, each appear once. Each one therefore resolves to a single
        // shared instance.
        module.definitions.add(BeanDefinition("", ReferrerUrlParser::class, null, null, Kind.Single, false, false, null,
                ConfigStoreFactory(module)))
        module.definitions.add(BeanDefinition("", ReferrerMapper::class, null, null, Kind.Single, false, false, null,
                ConfigHolderFactory(module)))
        module.definitions.add(BeanDefinition("", ReferrerClientFactory::class, null, null, Kind.Single, false, false, null,
                ContextDataFactory(module)))
        module.definitions.add(BeanDefinition("", ReferrerClientDataSource::class, null, null, Kind.Single, false, false, null,
                ContentDataFactory(module)))
        module.definitions.add(BeanDefinition("", PersistentReferrerDataSource::class, null, null, Kind.Single, false, false, null,
                ItemStoreFactory(module)))
        module.definitions.add(BeanDefinition("", ReceiverReferrerDataSource::class, null, null, Kind.Single, false, false, null,
                ItemCacheFactory(module)))
        module.definitions.add(BeanDefinition("", UnitRepository::class, null, null, Kind.Single, false, false, null,
                TabDataFactory(module)))
        // HoroscopeRepository was registered near the top of this method, not beside the horoscope
        // table, mappers and sources that follow. Koin matches entries by type and name, so where
        // an entry sits in the list has no effect on finding it.
        module.definitions.add(BeanDefinition("", HoroscopeTable::class, null, null, Kind.Single, false, false, null,
                ContextProviderFactory(module)))
        // HoroSignStringMapper and HoroscopeSignNumberMapper are two distinct types with two
        // distinct shared INSTANCE builders, so each has its own single.
        module.definitions.add(BeanDefinition("", HoroSignStringMapper::class, null, null, Kind.Single, false, false, null,
                EmptyLocalSourceFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", HoroscopeSignNumberMapper::class, null, null, Kind.Single, false, false, null,
                EmptyRemoteSourceFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", HoroscopeLocalDataSource::class, null, null, Kind.Single, false, false, null,
                LocalDataFactory(module)))
        module.definitions.add(BeanDefinition("", HoroscopeRemoteDataSource::class, null, null, Kind.Single, false, false, null,
                RemoteDataFactory(module)))
        module.definitions.add(BeanDefinition("", HoroSlotProvider::class, null, null, Kind.Single, false, false, null,
                HttpClientFactory(module)))
        module.definitions.add(BeanDefinition("", HeaderConfig::class, null, null, Kind.Single, false, false, null,
                PortalHostFactory(module)))
        // This is the seventh of the ten named HostProvider entries. The list is flat, so grouping
        // them in different places here only affects how the code reads, not how they resolve.
        module.definitions.add(BeanDefinition("avatarHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, PortalSectionHostFactory(module)))
        module.definitions.add(BeanDefinition("", AvatarUrlProvider::class, null, null, Kind.Single, false,
                false, null, ProfileSourceFactory(module)))
        module.definitions.add(BeanDefinition("", MailRuAccountDataSource::class, null, null, Kind.Single, false, false, null,
                ProfileStoreFactory(module)))
        module.definitions.add(BeanDefinition("", MailInfoCache::class, null, null, Kind.Single, false, false, null,
                ResourceCacheFactory.INSTANCE))
        // portalHostProvider is the eighth named HostProvider. Like the others, it is a separate
        // single from every other HostProvider entry.
        module.definitions.add(BeanDefinition("portalHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, CompactSectionHostFactory(module)))
        module.definitions.add(BeanDefinition("", NaviDataRepository::class, null, null, Kind.Single, false, false, null,
                PortalSessionFactory(module)))
        // PortalDataMapper is built by a class given the module, while JsonParser on the next
        // entry comes from a shared INSTANCE. Each is still its own single.
        module.definitions.add(BeanDefinition("", PortalDataMapper::class, null, null, Kind.Single, false, false, null,
                JsonAdapterFactory(module)))
        module.definitions.add(BeanDefinition("", JsonParser::class, null, null, Kind.Single, false, false, null,
                ResponseAdapterFactory.INSTANCE))
        // authHostProvider is the ninth named HostProvider.
        module.definitions.add(BeanDefinition("authHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, PortalMenuFactory(module)))
        module.definitions.add(BeanDefinition("", WebDataSource::class, null, null, Kind.Single, false, false, null,
                PortalSettingsFactory(module)))
        module.definitions.add(BeanDefinition("", MailInfoRepository::class, null, null, Kind.Single, false, false, null,
                PortalRepositoryFactory(module)))
        module.definitions.add(BeanDefinition("", LoginTracker::class, null, null, Kind.Single, false, false, null,
                PortalViewModelFactory(module)))
        module.definitions.add(BeanDefinition("", NewsFeed::class, null, null, Kind.Single, false, false, null,
                PortalStateFactory(module)))
        module.definitions.add(BeanDefinition("", BannerRepository::class, null, null, Kind.Single, false, false, null,
                RepositoryBundleFactory(module)))
        // NewsRepository, NewsInfoDataMapper, NewsRemoteDataSource, NewsLocalDataSource,
        // NewsSlotProvider and NewsMerger are each single entries. Four of their builders are
        // shared INSTANCE objects and two are constructed with the module.
        module.definitions.add(BeanDefinition("", NewsRepository::class, null, null, Kind.Single, false, false, null,
                DataPairFactory(module)))
        module.definitions.add(BeanDefinition("", NewsInfoDataMapper::class, null, null, Kind.Single, false, false, null,
                DataAFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", NewsRemoteDataSource::class, null, null, Kind.Single, false, false, null,
                DataDFactory(module)))
        module.definitions.add(BeanDefinition("", NewsLocalDataSource::class, null, null, Kind.Single, false, false, null,
                DataBFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", NewsSlotProvider::class, null, null, Kind.Single, false, false, null,
                HeaderDFactory(module)))
        module.definitions.add(BeanDefinition("", NewsMerger::class, null, null, Kind.Single, false, false, null,
                DataCFactory.INSTANCE))
        // PushNewsLocalDataSource is the import alias for data.push.NewsLocalDataSource. That
        // class has the same simple name as the data.news class registered a few entries above, so
        // the alias lets both appear in this file. They are different types with separate singles,
        // and a lookup of one never returns the other.
        module.definitions.add(BeanDefinition("", PushNewsLocalDataSource::class, null, null, Kind.Single, false, false, null,
                RepoAFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", DataProvider::class, null, null, Kind.Single, false, false, null,
                DataSourceBFactory(module)))
        module.definitions.add(BeanDefinition("", BaseDataSource::class, null, null, Kind.Single, false, false, null,
                DataSourceWidgetFactory(module)))
        // CurrencyRepository comes first, then HealthSourceB and HealthSourceC, then
        // HealthRepository, and HealthSourceA comes last. This order is only list position, since
        // Koin finds each entry by its type and name.
        module.definitions.add(BeanDefinition("", CurrencyRepository::class, null, null, Kind.Single, false, false, null,
                HealthEFactory(module)))
        module.definitions.add(BeanDefinition("", HealthSourceB::class, null, null, Kind.Single, false, false, null,
                HealthBFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", HealthSourceC::class, null, null, Kind.Single, false, false, null,
                HealthCFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", HealthRepository::class, null, null, Kind.Single, false, false, null,
                HealthDFactory(module)))
        module.definitions.add(BeanDefinition("", HealthSourceA::class, null, null, Kind.Single, false, false, null,
                HealthAFactory(module)))
        module.definitions.add(BeanDefinition("", CurrencyInteractor::class, null, null, Kind.Single, false, false, null,
                RepoBFactory(module)))
        module.definitions.add(BeanDefinition("", CurrencyRateFormatter::class, null, null, Kind.Single, false, false, null,
                CurrencyWidgetFactory.INSTANCE))
        // ValueHolder has five named entries here: currencyCache, weatherCache,
        // suggestionsTokenCache, appRateShownCache and gpCache. ValueHolder::class carries no type
        // argument, so Koin sees them all as one type. The name is the only thing that keeps
        // holders from different builders, such as CurrencyCacheFactory and BooleanCacheFactory,
        // apart.
        module.definitions.add(BeanDefinition("currencyCache", ValueHolder::class, null, null, Kind.Single,
                false, false, null, CurrencyCacheFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", ObserveWeatherInteractor::class, null, null, Kind.Single, false, false, null,
                ServiceSchedulerFactory(module)))
        // The entry goes into a local before add so that the bind below names it directly,
        // whatever else is added in between.
        val weatherRepositoryDefinition = BeanDefinition("", WeatherRepository::class, null, null, Kind.Single, false, false,
                null, WeatherRepoFactory(module))
        module.definitions.add(weatherRepositoryDefinition)
        // WeatherProvider is the import alias for repository.PlacesRepository. After this call, a
        // PlacesRepository lookup returns the same WeatherRepository single that
        // WeatherRepoFactory built.
        weatherRepositoryDefinition.bind(WeatherProvider::class)
        module.definitions.add(BeanDefinition("", WeatherLocalDataSource::class, null, null, Kind.Single, false, false, null,
                WeatherLocalFactory(module)))
        module.definitions.add(BeanDefinition("", WeatherRemoteDataSource::class, null, null, Kind.Single, false, false, null,
                DataRepositoryDefinition(module)))
        module.definitions.add(BeanDefinition("", WeatherDataMapper::class, null, null, Kind.Single, false, false, null,
                ContentLoaderDefinition.INSTANCE))
        module.definitions.add(BeanDefinition("", PulseWeatherMapper::class, null, null, Kind.Single, false, false, null,
                AnalyticsFactory.INSTANCE))
        // weatherCache is the second named ValueHolder. It is separate from currencyCache even
        // though both share the ValueHolder type.
        module.definitions.add(BeanDefinition("weatherCache", ValueHolder::class, null, null, Kind.Single,
                false, false, null, StringCacheFactory2.INSTANCE))
        val geolocationRepoDefinition = BeanDefinition("", GeolocationRepo::class, null, null, Kind.Single, false,
                false, null, LocationDataFactory(module))
        module.definitions.add(geolocationRepoDefinition)
        // After this bind, resolving FlagRepository returns the GeolocationRepo single that
        // LocationDataFactory built. Only one object serves both types.
        geolocationRepoDefinition.bind(FlagRepository::class)
        module.definitions.add(BeanDefinition("", LocationMapper::class, null, null, Kind.Single, false,
                false, null, InstanceFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", LocationInteractor::class, null, null, Kind.Single, false,
                false, null, ClientBundleProvider(module)))
        module.definitions.add(BeanDefinition("", GeoLocationCityInteractor::class, null, null, Kind.Single,
                false, false, null, ServicesBundleFactory(module)))
        // CitiesRepository is the import alias for data.city.CityRepository. It is a different
        // class from repository.CityRepository, which is registered near the end of this method,
        // and the alias lets both be named in one file.
        val citiesRepositoryDefinition = BeanDefinition("", CitiesRepository::class, null, null, Kind.Single, false,
                false, null, ServicesFactory(module))
        module.definitions.add(citiesRepositoryDefinition)
        // MessageRepository lookups now return this data.city.CityRepository single. They do not
        // return the repository.CityRepository entry.
        citiesRepositoryDefinition.bind(MessageRepository::class)
        module.definitions.add(BeanDefinition("", LocalCityDataSource::class, null, null, Kind.Single, false,
                false, null, DataSourceFactory(module)))
        module.definitions.add(BeanDefinition("", CitiesRemoteDataSource::class, null, null, Kind.Single,
                false, false, null, ReviewBundleFactory(module)))
        module.definitions.add(BeanDefinition("", ReviewRemote::class, null, null, Kind.Single, false,
                false, null, ChannelCFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", FeedDataSource::class, null, null, Kind.Single, false,
                false, null, ChannelAFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", FeedRepository::class, null, null, Kind.Single, false,
                false, null, FeedRepositoryFactory(module)))
        // One Database instance is kept. TileDao and FavoriteDao are registered as their own
        // singles, so each of those objects is built once by its builder and then reused.
        module.definitions.add(BeanDefinition("", Database::class, null, null, Kind.Single, false,
                false, null, DatabaseFactory(module)))
        module.definitions.add(BeanDefinition("", TileDao::class, null, null, Kind.Single, false,
                false, null, BannerDaoFactory(module)))
        module.definitions.add(BeanDefinition("", TilesDataSource::class, null, null, Kind.Single, false,
                false, null, BannerRepositoryFactory(module)))
        module.definitions.add(BeanDefinition("", InformerEntityMapper::class, null, null, Kind.Single, false,
                false, null, BannerStoreFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", InformerMapper::class, null, null, Kind.Single, false,
                false, null, BannerCacheFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", DefaultTilesDataSource::class, null, null, Kind.Single,
                false, false, null, BannerLocalSourceFactory(module)))
        module.definitions.add(BeanDefinition("", TilesCache::class, null, null, Kind.Single, false,
                false, null, BannerMapperFactory.INSTANCE))
        // ImageFileCache is built by a class given the module, while TilesCache and UrlNormalizer
        // around it come from shared INSTANCE objects.
        module.definitions.add(BeanDefinition("", ImageFileCache::class, null, null, Kind.Single, false,
                false, null, FaviconStoreFactory(module)))
        module.definitions.add(BeanDefinition("", UrlNormalizer::class, null, null, Kind.Single, false,
                false, null, PreferencesHolderFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", TileRepository::class, null, null, Kind.Single, false,
                false, null, NewsRepositoryFactory(module)))
        module.definitions.add(BeanDefinition("", FileHelper::class, null, null, Kind.Single, false,
                false, null, NotificationServiceFactory(module)))
        // FavoritePageToEntityMapper and FavoritePageMapper use shared INSTANCE builders.
        // FavoriteDao, FavoritesRepository and FavoriteFilesRepository below are built by classes
        // given the module.
        module.definitions.add(BeanDefinition("", FavoritePageToEntityMapper::class, null, null, Kind.Single,
                false, false, null, WeatherStoreFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", FavoritePageMapper::class, null, null, Kind.Single,
                false, false, null, WeatherMapperFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", FavoriteDao::class, null, null, Kind.Single, false,
                false, null, WeatherDaoFactory(module)))
        module.definitions.add(BeanDefinition("", FavoritesRepository::class, null, null, Kind.Single,
                false, false, null, WeatherRepositoryFactory(module)))
        module.definitions.add(BeanDefinition("", FavoriteFilesRepository::class, null, null, Kind.Single,
                false, false, null, WeatherSourceFactory(module)))
        // A single ConnectionMonitor means every component that resolves it shares one monitor
        // object.
        module.definitions.add(BeanDefinition("", ConnectionMonitor::class, null, null, Kind.Single,
                false, false, null, JobServiceFactory(module)))
        // LocationAgeCalculator and LocationAgeChecker are separate types with separate singles,
        // each built by its own class given the module.
        module.definitions.add(BeanDefinition("", LocationAgeCalculator::class, null, null, Kind.Single,
                false, false, null, LocationAgeCalculatorFactory(module)))
        module.definitions.add(BeanDefinition("", LocationAgeChecker::class, null, null, Kind.Single,
                false, false, null, LocationAgeCheckerFactory(module)))
        // The type name is written out in full because the short name b_2 was taken by the
        // import of Koin's Kind under its shortened name. Without the package prefix, b_2 here
        // would have referred to that import instead.
        module.definitions.add(BeanDefinition("", com.google.android.gms.location.FusedLocationProviderClient::class, null, null, Kind.Single, false, false,
                null, FusedLocationClientFactory(module)))
        // LocationProvider has two entries, googleLocationProvider here and
        // defaultLocationProvider two entries below. The name is what tells them apart, since both
        // share the type.
        module.definitions.add(BeanDefinition("googleLocationProvider", LocationProvider::class, null, null,
                Kind.Single, false, false, null, GoogleLocationProviderFactory(module)))
        // LocationManager is the platform class from android.location, registered like the app's
        // own types so it can be resolved from the container.
        module.definitions.add(BeanDefinition("", LocationManager::class, null, null, Kind.Single, false,
                false, null, LocationManagerFactory(module)))
        module.definitions.add(BeanDefinition("defaultLocationProvider", LocationProvider::class, null, null,
                Kind.Single, false, false, null, DefaultLocationProviderFactory(module)))
        module.definitions.add(BeanDefinition("", LocationSource::class, null, null, Kind.Single, false,
                false, null, LocationSourceFactory(module)))
        // LocationUpdateNotifier's builder is a shared INSTANCE object. The neighbouring
        // LocationSource and LocationRefresher builders are constructed with the module.
        module.definitions.add(BeanDefinition("", LocationUpdateNotifier::class, null, null, Kind.Single, false,
                false, null, LocationNotifierFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", LocationRefresher::class, null, null, Kind.Single, false,
                false, null, LocationRefresherFactory(module)))
        module.definitions.add(BeanDefinition("", PageImageSaver::class, null, null, Kind.Single, false,
                false, null, PageImageSaverFactory(module)))
        module.definitions.add(BeanDefinition("", FavoriteImagesExtractor::class, null, null, Kind.Single,
                false, false, null, FavoriteImagesExtractorFactory(module)))
        module.definitions.add(BeanDefinition("", UrlResolver::class, null, null, Kind.Single, false,
                false, null, UrlResolverFactory.INSTANCE))
        // FavoriteImagesLoader sits between UrlResolver and ImageFileHelper, both of which use
        // shared INSTANCE builders. Its own builder is constructed with the module.
        module.definitions.add(BeanDefinition("", FavoriteImagesLoader::class, null, null, Kind.Single,
                false, false, null, FavoriteImagesLoaderFactory(module)))
        module.definitions.add(BeanDefinition("", ImageFileHelper::class, null, null, Kind.Single, false,
                false, null, ImageFileHelperFactory.INSTANCE))
        // With Gson registered once, every component that resolves Gson gets the same instance,
        // with whatever settings GsonFactory.INSTANCE gives it.
        module.definitions.add(BeanDefinition("", Gson::class, null, null, Kind.Single, false,
                false, null, GsonFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", MailRepository::class, null, null, Kind.Single, false,
                false, null, MailRepositoryFactory(module)))
        // Clock is written with its full package name because it is not among this file's imports.
        module.definitions.add(BeanDefinition("", ru.pelraro.portal.util.Clock::class, null, null, Kind.Single, false,
                false, null, ClockFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", HoroscopeDateFormatter::class, null, null, Kind.Single,
                false, false, null, HoroscopeWidgetDefinition.INSTANCE))
        module.definitions.add(BeanDefinition("", BookmarkStats::class, null, null, Kind.Single,
                false, false, null, AnalyticsFavoritesDefinition(module)))
        module.definitions.add(BeanDefinition("", UserAgentProvider::class, null, null, Kind.Single,
                false, false, null, ServicesFacadeDefinition(module)))
        module.definitions.add(BeanDefinition("", TileAppResolver::class, null, null, Kind.Single,
                false, false, null, DataProviderDefinition(module)))
        module.definitions.add(BeanDefinition("", LottieCompositionProvider::class, null, null, Kind.Single,
                false, false, null, WebViewDefinition(module)))
        module.definitions.add(BeanDefinition("", SubscriptionManager::class, null, null, Kind.Single,
                false, false, null, ScheduledDataSourceDefinition.INSTANCE))
        // recoHostProvider is the tenth and last named HostProvider in this method.
        module.definitions.add(BeanDefinition("recoHostProvider", HostProvider::class, null, null,
                Kind.Single, false, false, null, PreferencesStoreDefinition(module)))
        module.definitions.add(BeanDefinition("", RecoFeedItemMapper::class, null, null, Kind.Single,
                false, false, null, ServiceBridgeDefinition(module)))
        module.definitions.add(BeanDefinition("", RecoResultMapper::class, null, null, Kind.Single,
                false, false, null, ServiceWrapperDefinition(module)))
        // HttpNetworkClient is registered apart from the OkHttpClient entry earlier. The two types
        // are looked up independently, each with its own single.
        module.definitions.add(BeanDefinition("", HttpNetworkClient::class, null, null, Kind.Single,
                false, false, null, ServiceDefinition(module)))
        module.definitions.add(BeanDefinition("", RecoResponseParser::class, null, null, Kind.Single,
                false, false, null, RecoResponseParserDefinition.INSTANCE))
        module.definitions.add(BeanDefinition("", FeedRemoteDataSource::class, null, null, Kind.Single,
                false, false, null, RecommendationsDefinition(module)))
        // PageCache's builder is a shared INSTANCE object, so every application of this
        // configuration hands Koin the same builder for it.
        module.definitions.add(BeanDefinition("", PageCache::class, null, null, Kind.Single, false,
                false, null, DataSourceDefinition.INSTANCE))
        module.definitions.add(BeanDefinition("", ActionRepository::class, null, null, Kind.Single, false,
                false, null, CompositeDataDefinition(module)))
        module.definitions.add(BeanDefinition("", VerticalSelector::class, null, null, Kind.Single, false,
                false, null, SuggestionsDefinition.INSTANCE))
        // LocationEvents is a single, so every component that resolves it receives the same
        // object.
        module.definitions.add(BeanDefinition("", LocationEvents::class, null, null, Kind.Single, false,
                false, null, ServiceEntryDefinition.INSTANCE))
        module.definitions.add(BeanDefinition("", AdFeedMapper::class, null, null, Kind.Single, false,
                false, null, ModelDefinition.INSTANCE))
        module.definitions.add(BeanDefinition("", AdFeedRepository::class, null, null, Kind.Single, false,
                false, null, NativeAdsRepositoryDefinition(module)))
        // NativeAdLoader is the one type here from com.my.target.nativeads. Like the rest, it is a
        // single shared by every component that resolves it.
        module.definitions.add(BeanDefinition("", NativeAdLoader::class, null, null, Kind.Single,
                false, false, null, NativeAdLoaderFactory(module)))
        module.definitions.add(BeanDefinition("", SearchSuggestionsInteractor::class, null, null, Kind.Single,
                false, false, null, SuggestionsFactory(module)))
        module.definitions.add(BeanDefinition("", SuggestionsSource::class, null, null, Kind.Single,
                false, false, null, SuggestionsPresenterFactory(module)))
        // suggestionsTokenCache is the third named ValueHolder. Its builder,
        // StringCacheFactory.INSTANCE, is a different object from StringCacheFactory2.INSTANCE,
        // which backs weatherCache.
        module.definitions.add(BeanDefinition("suggestionsTokenCache", ValueHolder::class, null,
                null, Kind.Single, false, false, null,
                StringCacheFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", SuggestionsDataSource::class, null, null, Kind.Single, false,
                false, null, SuggestionsInteractorFactory(module)))
        // SuggestionMapper from data.suggestion and SuggestionsMapper from
        // ui.search.suggestions.source differ by one letter, but they are different types with
        // separate entries and separate singles.
        module.definitions.add(BeanDefinition("", SuggestionMapper::class, null, null, Kind.Single,
                false, false, null, SearchHistoryFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", SuggestionsMapper::class, null, null, Kind.Single,
                false, false, null, SuggestionsRepositoryFactory(module)))
        module.definitions.add(BeanDefinition("", ClientEvents::class, null, null, Kind.Single, false,
                false, null, ReferrerFactory(module)))
        module.definitions.add(BeanDefinition("", AppRateRepository::class, null, null, Kind.Single,
                false, false, null, AppRateFactory(module)))
        // appRateShownCache is the fourth named ValueHolder. It sits right after
        // AppRateRepository, but it resolves by its name and not by that position.
        module.definitions.add(BeanDefinition("appRateShownCache", ValueHolder::class, null, null,
                Kind.Single, false, false, null, BooleanCacheFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", PlayMarketChecker::class, null, null, Kind.Single,
                false, false, null, ServicesFactory2(module)))
        module.definitions.add(BeanDefinition("", PortalLifeCycleObserver::class, null, null,
                Kind.Single, false, false, null, PortalLifeCycleObserverFactory(module)))
        // This is repository.CityRepository, imported under its plain name. It is separate from
        // the aliased CitiesRepository entry registered above, which MessageRepository is bound
        // to.
        module.definitions.add(BeanDefinition("", CityRepository::class, null, null, Kind.Single,
                false, false, null, GpCacheFactory(module)))
        module.definitions.add(BeanDefinition("", TileAnimationFlags::class, null, null, Kind.Single,
                false, false, null, VersionFactory.INSTANCE))
        module.definitions.add(BeanDefinition("", ToastPresenter::class, null, null, Kind.Single, false,
                false, null, ServiceFactory(module)))
        // gpCache is the fifth and last named ValueHolder. Its builder,
        // StringCacheFactory3.INSTANCE, is another separate shared object.
        module.definitions.add(BeanDefinition("gpCache", ValueHolder::class, null, null, Kind.Single,
                false, false, null, StringCacheFactory3.INSTANCE))
        // NameRepository is the last entry appended. A bind written after it through
        // definitions.last() would reach this entry, the same rule that ties the UrlUtilities and
        // ConfigHolder binds to the adds just before them.
        module.definitions.add(BeanDefinition("", NameRepository::class, null, null, Kind.Single,
                false, false, null, GpCacheRepositoryFactory(module)))
    }
}
