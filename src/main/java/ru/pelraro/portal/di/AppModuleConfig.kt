package ru.pelraro.portal.di

import android.location.LocationManager
import com.google.gson.f
import com.my.target.nativeads.NativeAdLoader
import okhttp3.x
import org.koin.c.b.a_2
import org.koin.c.b.b_2
import ru.pelraro.portal.api.HeaderConfig
import ru.pelraro.portal.api.HostProvider
import ru.pelraro.portal.api.UserAgentProvider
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
import ru.pelraro.portal.data.city.CitiesRepository
import ru.pelraro.portal.data.city.LocalCityDataSource
import ru.pelraro.portal.data.city.api.FeedDataSource
import ru.pelraro.portal.data.city.api.FeedRepository
import ru.pelraro.portal.data.city.api.ReviewRemote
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
import ru.pelraro.portal.data.push.PushNewsLocalDataSource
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
import ru.pelraro.portal.repository.WeatherProvider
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
internal class AppModuleConfig : (org.koin.c.a.a_2) -> Unit {
    /**
     * One shared instance, so every caller that applies this configuration passes the same
     * function object rather than building a new one.
     */
    companion object {
        val instance = AppModuleConfig()
    }

    /**
     * Appends every definition to the list returned by module.a(). Nothing here checks for entries
     * already in that list, so applying this to the same module twice adds each definition a
     * second time. Each definition is given a name string as its first argument, the registered
     * type as its second, and the object that builds the value as its last.
     */
    override fun invoke(module: org.koin.c.a.a_2) {
        // Factories built with (module) receive the module being configured. Those given as
        // .INSTANCE are shared objects that are not handed the module. The type a factory produces
        // is the one in the class argument, whatever the factory's own name suggests.
        module.a().add(a_2("", ResourceProvider::class, null, null, b_2.Single, false, false, null,
                ApiFactory(module)))
        module.a().add(a_2("", UrlUtils::class, null, null, b_2.Single, false, false, null,
                UiStateDefinition.INSTANCE))
        module.a().add(a_2("", BackgroundProvider::class, null, null, b_2.Single, false, false, null,
                MainUiFactory(module)))
        module.a().add(a_2("", BitmapDiskCache::class, null, null, b_2.Single, false, false, null,
                PathedClientProvider(module)))
        module.a().add(a_2("", CounterRepository::class, null, null, b_2.Single, false, false, null,
                SettingsProvider.INSTANCE))
        module.a().add(a_2("", PrefsStorage::class, null, null, b_2.Single, false, false, null,
                ContextStoreFactory(module)))
        // The definition is held in a local so that the object added below is the same one that
        // later receives PermissionChecker::class. Building a fresh definition for that call would
        // leave the entry already in the list untouched.
        val permissionCheckerDefinition = a_2("", PermissionCheckerImpl::class, null, null, b_2.Single, false, false,
                null, ServiceBundleFactory.INSTANCE)
        module.a().add(permissionCheckerDefinition)
        // This runs after the add, on the object already in the list, so it affects the registered
        // entry rather than a copy.
        permissionCheckerDefinition.a(PermissionChecker::class)
        module.a().add(a_2("", ServiceContext::class, null, null, b_2.Single, false, false, null,
                PushServiceFactory(module)))
        module.a().add(a_2("", DeviceInfo::class, null, null, b_2.Single, false, false, null,
                ServiceCFactory(module)))
        module.a().add(a_2("", HoroscopeRepository::class, null, null, b_2.Single, false, false, null,
                DataBundleFactory(module)))
        module.a().add(a_2("", TimeoutConfig::class, null, null, b_2.Single, false, false, null,
                ClientStoreProvider(module)))
        module.a().add(a_2("", x::class, null, null, b_2.Single, false, false, null,
                HttpClientFactory2(module)))
        module.a().add(a_2("", InterceptorFactory::class, null, null, b_2.Single, false, false, null,
                SyncManagerFactory(module)))
        // HostProvider is registered many times in this function: mobs, goMail, mrds, omicron,
        // adMailApi, suggests, avatar, portal, auth and reco. The entries differ only in this name
        // string. Renaming one changes which lookups can find it. Reusing a name would give two
        // HostProvider entries the same name.
        module.a().add(a_2("mobsApiHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, MobsApiHostFactory(module)))
        module.a().add(a_2("", MobsService::class, null, null, b_2.Single, false, false, null,
                MobsServiceFactory(module)))
        module.a().add(a_2("", NewsMapper::class, null, null, b_2.Single, false, false, null,
                RecoStorageDefinition.INSTANCE))
        module.a().add(a_2("", VendorTagResolver::class, null, null, b_2.Single, false, false, null,
                PortalDataFactory(module)))
        module.a().add(a_2("", AdvertisingIdProvider::class, null, null, b_2.Single, false, false, null,
                ContextServiceFactory(module)))
        module.a().add(a_2("", TextRepository::class, null, null, b_2.Single, false, false, null,
                PortalDataDefinition(module)))
        // A separate HostProvider entry, told apart from the mobs one only by its name.
        module.a().add(a_2("goMailHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, PortalViewDefinition(module)))
        module.a().add(a_2("mrdsHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, HeaderFactory(module)))
        module.a().add(a_2("omicronHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, FooterFactory(module)))
        module.a().add(a_2("adMailApiHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, NewsFactory(module)))
        module.a().add(a_2("suggestsHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, SearchFactory(module)))
        // Added after the suggests host provider above. It is built by its own factory from the
        // module, not by the one that produced that provider.
        module.a().add(a_2("", SuggestsService::class, null, null, b_2.Single, false, false, null,
                SuggestsHostFactory(module)))
        module.a().add(a_2("", MrdsAnalyticsApi::class, null, null, b_2.Single, false, false, null,
                MrdsHostFactory(module)))
        module.a().add(a_2("", OmicronService::class, null, null, b_2.Single, false, false, null,
                OmicronHostFactory(module)))
        module.a().add(a_2("", AdMailService::class, null, null, b_2.Single, false, false, null,
                AdMailApiHostFactory(module)))
        module.a().add(a_2("", GoMailService::class, null, null, b_2.Single, false, false, null,
                GoMailHostFactory(module)))
        module.a().add(a_2("", MrdsAnalyticsFacade::class, null, null, b_2.Single, false, false, null,
                ContactsFactory(module)))
        module.a().add(a_2("", OmicronRepository::class, null, null, b_2.Single, false, false, null,
                UserDataFactory(module)))
        module.a().add(a_2("", OmicronLocalDataSource::class, null, null, b_2.Single, false, false, null,
                MailDataFactory(module)))
        module.a().add(a_2("", RemoteConfigMapper::class, null, null, b_2.Single, false, false, null,
                PlainDataProvider.INSTANCE))
        module.a().add(a_2("", OmicronResponseMapper::class, null, null, b_2.Single, false, false, null,
                DataGatewayProvider(module)))
        module.a().add(a_2("", OmicronRemoteDataSource::class, null, null, b_2.Single, false, false, null,
                CompositeGatewayProvider(module)))
        module.a().add(a_2("", OmicronDefaultConfig::class, null, null, b_2.Single, false, false, null,
                WrapperProvider(module)))
        module.a().add(a_2("", TrackerRequestFactory::class, null, null, b_2.Single, false, false, null,
                ServicesBundleProvider(module)))
        module.a().add(a_2("", ScreenSize::class, null, null, b_2.Single, false, false, null,
                ScopedStoreProvider(module)))
        module.a().add(a_2("", NetworkTypeProvider::class, null, null, b_2.Single, false, false, null,
                ScopedServiceProvider(module)))
        module.a().add(a_2("", AppLaunchCounter::class, null, null, b_2.Single, false, false, null,
                LinkedStoreProvider(module)))
        module.a().add(a_2("", PackageChecker::class, null, null, b_2.Single, false, false, null,
                ServiceLinkProvider(module)))
        module.a().add(a_2("", InstanceIdProvider::class, null, null, b_2.Single, false, false, null,
                InstanceIdProviderFactory.INSTANCE))
        module.a().add(a_2("", SettingsRepository::class, null, null, b_2.Single, false, false, null,
                ProfileStoreProvider(module)))
        module.a().add(a_2("", InformersLocalDataSource::class, null, null, b_2.Single, false, false, null,
                ProfileSourceProvider(module)))
        module.a().add(a_2("", PushEvents::class, null, null, b_2.Single, false, false, null,
                ServiceHolderProvider.INSTANCE))
        module.a().add(a_2("", ConfigHolder::class, null, null, b_2.Single, false, false, null,
                StoreCollectionProvider.INSTANCE))
        module.a().add(a_2("", CookieDataSource::class, null, null, b_2.Single, false, false, null,
                CookieCacheProvider(module)))
        // This name is set even though this is the only SafeMap entry in the function, so any
        // lookup has to give this exact name.
        module.a().add(a_2("cookiesCache", SafeMap::class, null, null, b_2.Single, false, false, null,
                CacheListProvider.INSTANCE))
        module.a().add(a_2("", StatsRepository::class, null, null, b_2.Single, false, false, null,
                AuthBundleProvider(module)))
        module.a().add(a_2("", CookieHeaderBuilder::class, null, null, b_2.Single, false, false, null,
                ResultCacheProvider.INSTANCE))
        module.a().add(a_2("", QueryParser::class, null, null, b_2.Single, false, false, null,
                HostHolderProvider.INSTANCE))
        module.a().add(a_2("", VendorLocalDataSource::class, null, null, b_2.Single, false, false, null,
                ShareStoreProvider.INSTANCE))
        module.a().add(a_2("", VendorAppDataSource::class, null, null, b_2.Single, false, false, null,
                PortalDataBundleFactory(module)))
        module.a().add(a_2("", AdsRepository::class, null, null, b_2.Single, false, false, null,
                PortalDataComposerFactory(module)))
        module.a().add(a_2("", ReferrerUrlParser::class, null, null, b_2.Single, false, false, null,
                ConfigStoreFactory(module)))
        module.a().add(a_2("", ReferrerMapper::class, null, null, b_2.Single, false, false, null,
                ConfigHolderFactory(module)))
        module.a().add(a_2("", ReferrerClientFactory::class, null, null, b_2.Single, false, false, null,
                ContextDataFactory(module)))
        module.a().add(a_2("", ReferrerClientDataSource::class, null, null, b_2.Single, false, false, null,
                ContentDataFactory(module)))
        module.a().add(a_2("", PersistentReferrerDataSource::class, null, null, b_2.Single, false, false, null,
                ItemStoreFactory(module)))
        module.a().add(a_2("", ReceiverReferrerDataSource::class, null, null, b_2.Single, false, false, null,
                ItemCacheFactory(module)))
        module.a().add(a_2("", UnitRepository::class, null, null, b_2.Single, false, false, null,
                TabDataFactory(module)))
        module.a().add(a_2("", HoroscopeTable::class, null, null, b_2.Single, false, false, null,
                ContextProviderFactory(module)))
        module.a().add(a_2("", HoroSignStringMapper::class, null, null, b_2.Single, false, false, null,
                EmptyLocalSourceFactory.INSTANCE))
        module.a().add(a_2("", HoroscopeSignNumberMapper::class, null, null, b_2.Single, false, false, null,
                EmptyRemoteSourceFactory.INSTANCE))
        module.a().add(a_2("", HoroscopeLocalDataSource::class, null, null, b_2.Single, false, false, null,
                LocalDataFactory(module)))
        module.a().add(a_2("", HoroscopeRemoteDataSource::class, null, null, b_2.Single, false, false, null,
                RemoteDataFactory(module)))
        module.a().add(a_2("", HoroSlotProvider::class, null, null, b_2.Single, false, false, null,
                HttpClientFactory(module)))
        module.a().add(a_2("", HeaderConfig::class, null, null, b_2.Single, false, false, null,
                PortalHostFactory(module)))
        module.a().add(a_2("avatarHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, PortalSectionHostFactory(module)))
        module.a().add(a_2("", AvatarUrlProvider::class, null, null, b_2.Single, false,
                false, null, ProfileSourceFactory(module)))
        module.a().add(a_2("", MailRuAccountDataSource::class, null, null, b_2.Single, false, false, null,
                ProfileStoreFactory(module)))
        module.a().add(a_2("", MailInfoCache::class, null, null, b_2.Single, false, false, null,
                ResourceCacheFactory.INSTANCE))
        module.a().add(a_2("portalHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, CompactSectionHostFactory(module)))
        module.a().add(a_2("", NaviDataRepository::class, null, null, b_2.Single, false, false, null,
                PortalSessionFactory(module)))
        module.a().add(a_2("", PortalDataMapper::class, null, null, b_2.Single, false, false, null,
                JsonAdapterFactory(module)))
        module.a().add(a_2("", JsonParser::class, null, null, b_2.Single, false, false, null,
                ResponseAdapterFactory.INSTANCE))
        module.a().add(a_2("authHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, PortalMenuFactory(module)))
        module.a().add(a_2("", WebDataSource::class, null, null, b_2.Single, false, false, null,
                PortalSettingsFactory(module)))
        module.a().add(a_2("", MailInfoRepository::class, null, null, b_2.Single, false, false, null,
                PortalRepositoryFactory(module)))
        module.a().add(a_2("", LoginTracker::class, null, null, b_2.Single, false, false, null,
                PortalViewModelFactory(module)))
        module.a().add(a_2("", NewsFeed::class, null, null, b_2.Single, false, false, null,
                PortalStateFactory(module)))
        module.a().add(a_2("", BannerRepository::class, null, null, b_2.Single, false, false, null,
                RepositoryBundleFactory(module)))
        module.a().add(a_2("", NewsRepository::class, null, null, b_2.Single, false, false, null,
                DataPairFactory(module)))
        module.a().add(a_2("", NewsInfoDataMapper::class, null, null, b_2.Single, false, false, null,
                DataAFactory.INSTANCE))
        module.a().add(a_2("", NewsRemoteDataSource::class, null, null, b_2.Single, false, false, null,
                DataDFactory(module)))
        module.a().add(a_2("", NewsLocalDataSource::class, null, null, b_2.Single, false, false, null,
                DataBFactory.INSTANCE))
        module.a().add(a_2("", NewsSlotProvider::class, null, null, b_2.Single, false, false, null,
                HeaderDFactory(module)))
        module.a().add(a_2("", NewsMerger::class, null, null, b_2.Single, false, false, null,
                DataCFactory.INSTANCE))
        module.a().add(a_2("", PushNewsLocalDataSource::class, null, null, b_2.Single, false, false, null,
                RepoAFactory.INSTANCE))
        module.a().add(a_2("", DataProvider::class, null, null, b_2.Single, false, false, null,
                DataSourceBFactory(module)))
        module.a().add(a_2("", BaseDataSource::class, null, null, b_2.Single, false, false, null,
                DataSourceWidgetFactory(module)))
        module.a().add(a_2("", CurrencyRepository::class, null, null, b_2.Single, false, false, null,
                HealthEFactory(module)))
        module.a().add(a_2("", HealthSourceB::class, null, null, b_2.Single, false, false, null,
                HealthBFactory.INSTANCE))
        module.a().add(a_2("", HealthSourceC::class, null, null, b_2.Single, false, false, null,
                HealthCFactory.INSTANCE))
        module.a().add(a_2("", HealthRepository::class, null, null, b_2.Single, false, false, null,
                HealthDFactory(module)))
        module.a().add(a_2("", HealthSourceA::class, null, null, b_2.Single, false, false, null,
                HealthAFactory(module)))
        module.a().add(a_2("", CurrencyInteractor::class, null, null, b_2.Single, false, false, null,
                RepoBFactory(module)))
        module.a().add(a_2("", CurrencyRateFormatter::class, null, null, b_2.Single, false, false, null,
                CurrencyWidgetFactory.INSTANCE))
        // ValueHolder is registered five times: currencyCache, weatherCache,
        // suggestionsTokenCache, appRateShownCache and gpCache. Each uses a different factory
        // object. The name is the only thing that separates them, so each name must stay unique
        // among the ValueHolder entries.
        module.a().add(a_2("currencyCache", ValueHolder::class, null, null, b_2.Single,
                false, false, null, CurrencyCacheFactory.INSTANCE))
        module.a().add(a_2("", ObserveWeatherInteractor::class, null, null, b_2.Single, false, false, null,
                ServiceSchedulerFactory(module)))
        // Kept in a local for the same reason as the permission checker: WeatherProvider::class is
        // passed to the very definition object that was added to the list.
        val weatherRepositoryDefinition = a_2("", WeatherRepository::class, null, null, b_2.Single, false, false,
                null, WeatherRepoFactory(module))
        module.a().add(weatherRepositoryDefinition)
        // Called after the add on the stored object, as with PermissionChecker above.
        weatherRepositoryDefinition.a(WeatherProvider::class)
        module.a().add(a_2("", WeatherLocalDataSource::class, null, null, b_2.Single, false, false, null,
                WeatherLocalFactory(module)))
        module.a().add(a_2("", WeatherRemoteDataSource::class, null, null, b_2.Single, false, false, null,
                DataRepositoryDefinition(module)))
        module.a().add(a_2("", WeatherDataMapper::class, null, null, b_2.Single, false, false, null,
                ContentLoaderDefinition.INSTANCE))
        module.a().add(a_2("", PulseWeatherMapper::class, null, null, b_2.Single, false, false, null,
                AnalyticsFactory.INSTANCE))
        // Second ValueHolder entry. It shares its type with currencyCache and differs from it only
        // by name and factory.
        module.a().add(a_2("weatherCache", ValueHolder::class, null, null, b_2.Single,
                false, false, null, StringCacheFactory2.INSTANCE))
        // Kept in a local so that FlagRepository::class reaches the same definition object that
        // was added to the list.
        val geolocationRepoDefinition = a_2("", GeolocationRepo::class, null, null, b_2.Single, false,
                false, null, LocationDataFactory(module))
        module.a().add(geolocationRepoDefinition)
        // Runs on the already-added GeolocationRepo definition, not on a new one.
        geolocationRepoDefinition.a(FlagRepository::class)
        module.a().add(a_2("", LocationMapper::class, null, null, b_2.Single, false,
                false, null, InstanceFactory.INSTANCE))
        module.a().add(a_2("", LocationInteractor::class, null, null, b_2.Single, false,
                false, null, ClientBundleProvider(module)))
        module.a().add(a_2("", GeoLocationCityInteractor::class, null, null, b_2.Single,
                false, false, null, ServicesBundleFactory(module)))
        // Kept in a local so that MessageRepository::class reaches the same definition object that
        // was added to the list.
        val citiesRepositoryDefinition = a_2("", CitiesRepository::class, null, null, b_2.Single, false,
                false, null, ServicesFactory(module))
        module.a().add(citiesRepositoryDefinition)
        // Runs on the already-added CitiesRepository definition, not on a new one.
        citiesRepositoryDefinition.a(MessageRepository::class)
        module.a().add(a_2("", LocalCityDataSource::class, null, null, b_2.Single, false,
                false, null, DataSourceFactory(module)))
        module.a().add(a_2("", CitiesRemoteDataSource::class, null, null, b_2.Single,
                false, false, null, ReviewBundleFactory(module)))
        module.a().add(a_2("", ReviewRemote::class, null, null, b_2.Single, false,
                false, null, ChannelCFactory.INSTANCE))
        module.a().add(a_2("", FeedDataSource::class, null, null, b_2.Single, false,
                false, null, ChannelAFactory.INSTANCE))
        module.a().add(a_2("", FeedRepository::class, null, null, b_2.Single, false,
                false, null, FeedRepositoryFactory(module)))
        module.a().add(a_2("", Database::class, null, null, b_2.Single, false,
                false, null, DatabaseFactory(module)))
        module.a().add(a_2("", TileDao::class, null, null, b_2.Single, false,
                false, null, BannerDaoFactory(module)))
        module.a().add(a_2("", TilesDataSource::class, null, null, b_2.Single, false,
                false, null, BannerRepositoryFactory(module)))
        module.a().add(a_2("", InformerEntityMapper::class, null, null, b_2.Single, false,
                false, null, BannerStoreFactory.INSTANCE))
        module.a().add(a_2("", InformerMapper::class, null, null, b_2.Single, false,
                false, null, BannerCacheFactory.INSTANCE))
        module.a().add(a_2("", DefaultTilesDataSource::class, null, null, b_2.Single,
                false, false, null, BannerLocalSourceFactory(module)))
        module.a().add(a_2("", TilesCache::class, null, null, b_2.Single, false,
                false, null, BannerMapperFactory.INSTANCE))
        module.a().add(a_2("", ImageFileCache::class, null, null, b_2.Single, false,
                false, null, FaviconStoreFactory(module)))
        module.a().add(a_2("", UrlNormalizer::class, null, null, b_2.Single, false,
                false, null, PreferencesHolderFactory.INSTANCE))
        module.a().add(a_2("", TileRepository::class, null, null, b_2.Single, false,
                false, null, NewsRepositoryFactory(module)))
        module.a().add(a_2("", FileHelper::class, null, null, b_2.Single, false,
                false, null, NotificationServiceFactory(module)))
        module.a().add(a_2("", FavoritePageToEntityMapper::class, null, null, b_2.Single,
                false, false, null, WeatherStoreFactory.INSTANCE))
        module.a().add(a_2("", FavoritePageMapper::class, null, null, b_2.Single,
                false, false, null, WeatherMapperFactory.INSTANCE))
        module.a().add(a_2("", FavoriteDao::class, null, null, b_2.Single, false,
                false, null, WeatherDaoFactory(module)))
        module.a().add(a_2("", FavoritesRepository::class, null, null, b_2.Single,
                false, false, null, WeatherRepositoryFactory(module)))
        module.a().add(a_2("", FavoriteFilesRepository::class, null, null, b_2.Single,
                false, false, null, WeatherSourceFactory(module)))
        module.a().add(a_2("", ConnectionMonitor::class, null, null, b_2.Single,
                false, false, null, JobServiceFactory(module)))
        module.a().add(a_2("", LocationAgeCalculator::class, null, null, b_2.Single,
                false, false, null, LocationAgeCalculatorFactory(module)))
        module.a().add(a_2("", LocationAgeChecker::class, null, null, b_2.Single,
                false, false, null, LocationAgeCheckerFactory(module)))
        // The type name is written out in full because the short name b_2 is already taken by the
        // import from org.koin.c.b. Without the package prefix, b_2 here would refer to that
        // import instead.
        module.a().add(a_2("", com.google.android.gms.location.b_2::class, null, null, b_2.Single, false, false,
                null, FusedLocationClientFactory(module)))
        // LocationProvider is registered twice, as googleLocationProvider here and
        // defaultLocationProvider below. The name is all that separates the two entries.
        module.a().add(a_2("googleLocationProvider", LocationProvider::class, null, null,
                b_2.Single, false, false, null, GoogleLocationProviderFactory(module)))
        module.a().add(a_2("", LocationManager::class, null, null, b_2.Single, false,
                false, null, LocationManagerFactory(module)))
        // Second LocationProvider entry. It must keep a name distinct from googleLocationProvider.
        module.a().add(a_2("defaultLocationProvider", LocationProvider::class, null, null,
                b_2.Single, false, false, null, DefaultLocationProviderFactory(module)))
        module.a().add(a_2("", LocationSource::class, null, null, b_2.Single, false,
                false, null, LocationSourceFactory(module)))
        module.a().add(a_2("", LocationUpdateNotifier::class, null, null, b_2.Single, false,
                false, null, LocationNotifierFactory.INSTANCE))
        module.a().add(a_2("", LocationRefresher::class, null, null, b_2.Single, false,
                false, null, LocationRefresherFactory(module)))
        module.a().add(a_2("", PageImageSaver::class, null, null, b_2.Single, false,
                false, null, PageImageSaverFactory(module)))
        module.a().add(a_2("", FavoriteImagesExtractor::class, null, null, b_2.Single,
                false, false, null, FavoriteImagesExtractorFactory(module)))
        module.a().add(a_2("", UrlResolver::class, null, null, b_2.Single, false,
                false, null, UrlResolverFactory.INSTANCE))
        module.a().add(a_2("", FavoriteImagesLoader::class, null, null, b_2.Single,
                false, false, null, FavoriteImagesLoaderFactory(module)))
        module.a().add(a_2("", ImageFileHelper::class, null, null, b_2.Single, false,
                false, null, ImageFileHelperFactory.INSTANCE))
        module.a().add(a_2("", f::class, null, null, b_2.Single, false,
                false, null, GsonFactory.INSTANCE))
        module.a().add(a_2("", MailRepository::class, null, null, b_2.Single, false,
                false, null, MailRepositoryFactory(module)))
        // Clock is named by its full package because it is not among the imports of this file.
        module.a().add(a_2("", ru.pelraro.portal.util.Clock::class, null, null, b_2.Single, false,
                false, null, ClockFactory.INSTANCE))
        module.a().add(a_2("", HoroscopeDateFormatter::class, null, null, b_2.Single,
                false, false, null, HoroscopeWidgetDefinition.INSTANCE))
        module.a().add(a_2("", BookmarkStats::class, null, null, b_2.Single,
                false, false, null, AnalyticsFavoritesDefinition(module)))
        module.a().add(a_2("", UserAgentProvider::class, null, null, b_2.Single,
                false, false, null, ServicesFacadeDefinition(module)))
        module.a().add(a_2("", TileAppResolver::class, null, null, b_2.Single,
                false, false, null, DataProviderDefinition(module)))
        module.a().add(a_2("", LottieCompositionProvider::class, null, null, b_2.Single,
                false, false, null, WebViewDefinition(module)))
        module.a().add(a_2("", SubscriptionManager::class, null, null, b_2.Single,
                false, false, null, ScheduledDataSourceDefinition.INSTANCE))
        module.a().add(a_2("recoHostProvider", HostProvider::class, null, null,
                b_2.Single, false, false, null, PreferencesStoreDefinition(module)))
        module.a().add(a_2("", RecoFeedItemMapper::class, null, null, b_2.Single,
                false, false, null, ServiceBridgeDefinition(module)))
        module.a().add(a_2("", RecoResultMapper::class, null, null, b_2.Single,
                false, false, null, ServiceWrapperDefinition(module)))
        module.a().add(a_2("", HttpNetworkClient::class, null, null, b_2.Single,
                false, false, null, ServiceDefinition(module)))
        module.a().add(a_2("", RecoResponseParser::class, null, null, b_2.Single,
                false, false, null, DataAdapterDefinition.INSTANCE))
        module.a().add(a_2("", FeedRemoteDataSource::class, null, null, b_2.Single,
                false, false, null, RecommendationsDefinition(module)))
        module.a().add(a_2("", PageCache::class, null, null, b_2.Single, false,
                false, null, DataSourceDefinition.INSTANCE))
        module.a().add(a_2("", ActionRepository::class, null, null, b_2.Single, false,
                false, null, CompositeDataDefinition(module)))
        module.a().add(a_2("", VerticalSelector::class, null, null, b_2.Single, false,
                false, null, SuggestionsDefinition.INSTANCE))
        module.a().add(a_2("", LocationEvents::class, null, null, b_2.Single, false,
                false, null, ServiceEntryDefinition.INSTANCE))
        module.a().add(a_2("", AdFeedMapper::class, null, null, b_2.Single, false,
                false, null, ModelDefinition.INSTANCE))
        module.a().add(a_2("", AdFeedRepository::class, null, null, b_2.Single, false,
                false, null, NativeAdsRepositoryDefinition(module)))
        module.a().add(a_2("", NativeAdLoader::class, null, null, b_2.Single,
                false, false, null, NativeAdLoaderFactory(module)))
        module.a().add(a_2("", SearchSuggestionsInteractor::class, null, null, b_2.Single,
                false, false, null, SuggestionsFactory(module)))
        module.a().add(a_2("", SuggestionsSource::class, null, null, b_2.Single,
                false, false, null, SuggestionsPresenterFactory(module)))
        // Third ValueHolder entry. Like the other caches it is only reachable by this name.
        module.a().add(a_2("suggestionsTokenCache", ValueHolder::class, null,
                null, b_2.Single, false, false, null,
                StringCacheFactory.INSTANCE))
        module.a().add(a_2("", SuggestionsDataSource::class, null, null, b_2.Single, false,
                false, null, SuggestionsInteractorFactory(module)))
        module.a().add(a_2("", SuggestionMapper::class, null, null, b_2.Single,
                false, false, null, SearchHistoryFactory.INSTANCE))
        module.a().add(a_2("", SuggestionsMapper::class, null, null, b_2.Single,
                false, false, null, SuggestionsRepositoryFactory(module)))
        module.a().add(a_2("", ClientEvents::class, null, null, b_2.Single, false,
                false, null, ReferrerFactory(module)))
        module.a().add(a_2("", AppRateRepository::class, null, null, b_2.Single,
                false, false, null, AppRateFactory(module)))
        // Fourth ValueHolder entry, with its own factory object and a name unique among the
        // ValueHolder registrations.
        module.a().add(a_2("appRateShownCache", ValueHolder::class, null, null,
                b_2.Single, false, false, null, BooleanCacheFactory.INSTANCE))
        module.a().add(a_2("", PlayMarketChecker::class, null, null, b_2.Single,
                false, false, null, ServicesFactory2(module)))
        module.a().add(a_2("", PortalLifeCycleObserver::class, null, null,
                b_2.Single, false, false, null, PortalLifeCycleObserverFactory(module)))
        module.a().add(a_2("", CityRepository::class, null, null, b_2.Single,
                false, false, null, GpCacheFactory(module)))
        module.a().add(a_2("", TileAnimationFlags::class, null, null, b_2.Single,
                false, false, null, VersionFactory.INSTANCE))
        module.a().add(a_2("", ToastPresenter::class, null, null, b_2.Single, false,
                false, null, ServiceFactory(module)))
        // Fifth ValueHolder entry. Adding another ValueHolder needs a name not already used by the
        // other four.
        module.a().add(a_2("gpCache", ValueHolder::class, null, null, b_2.Single,
                false, false, null, StringCacheFactory3.INSTANCE))
        module.a().add(a_2("", NameRepository::class, null, null, b_2.Single,
                false, false, null, GpCacheRepositoryFactory(module)))
    }
}
