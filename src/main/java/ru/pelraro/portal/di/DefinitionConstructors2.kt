/*
 * Wraps constructors of data sources, repositories, mappers and providers in internal top-level
 * functions with the same names, so definitions in this package can call them with named
 * arguments. Each function takes its parameters under the names a definition passes and forwards
 * them by position in the constructor's order, with no checks or caching. WeatherRepoFactory is
 * one caller: it passes remoteDataSource and localDataSource to WeatherRepository by name. The
 * definition that makes the call decides whether the result is shared or rebuilt.
 */
package ru.pelraro.portal.di

import ru.pelraro.portal.data.tiles.TilesRepository
import ru.pelraro.portal.data.mapper2.InformerMapper
import ru.pelraro.portal.data.mapper2.InformerEntityMapper
import ru.pelraro.portal.data.entity.TileDao
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.pelraro.portal.data.currency.CurrencyRepository
import ru.pelraro.portal.data.data_source.SimpleDataSource
import ru.pelraro.portal.data.data_source.weather.DataProvider
import ru.pelraro.portal.data.favorites.FavoriteImagesExtractor
import ru.pelraro.portal.data.favorites.FavoriteImagesLoader
import ru.pelraro.portal.data.favorites.UrlResolver
import ru.pelraro.portal.data.feed.FeedRemoteDataSource
import ru.pelraro.portal.data.feed.FeedRepository
import ru.pelraro.portal.data.feed.PageCache
import ru.pelraro.portal.data.horoscope.HoroSignStringMapper
import ru.pelraro.portal.data.horoscope.HoroscopeLocalDataSource
import ru.pelraro.portal.data.horoscope.HoroscopeSignNumberMapper
import ru.pelraro.portal.data.horoscope.HoroscopeTable
import ru.pelraro.portal.data.news.NewsLocalDataSource
import ru.pelraro.portal.data.news.NewsRemoteDataSource
import ru.pelraro.portal.data.news.NewsRepository
import ru.pelraro.portal.data.preferences.SharedPreferencesStore
import ru.pelraro.portal.data.referrer.PersistentReferrerDataSource
import ru.pelraro.portal.data.referrer.ReceiverReferrerDataSource
import ru.pelraro.portal.data.referrer.ReferrerClientDataSource
import ru.pelraro.portal.data.referrer.ReferrerClientFactory
import ru.pelraro.portal.data.referrer.ReferrerMapper
import ru.pelraro.portal.data.referrer.ReferrerUrlParser
import ru.pelraro.portal.data.tiles.DefaultTilesDataSource
import ru.pelraro.portal.data.tiles.TileAppResolver
import ru.pelraro.portal.data.weather.PulseWeatherMapper
import ru.pelraro.portal.data.weather.WeatherDataMapper
import ru.pelraro.portal.data.weather.WeatherLocalDataSource
import ru.pelraro.portal.data.weather.WeatherRemoteDataSource
import ru.pelraro.portal.data.weather.WeatherRepository
import ru.pelraro.portal.geolocation.LocationAgeCalculator
import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.h.ad.HoroSlotProvider
import ru.pelraro.portal.h.interceptors.InterceptorFactory
import ru.pelraro.portal.interactor.currency.CurrencyInteractorImpl
import ru.pelraro.portal.mobs.MobsApiProvider
import ru.pelraro.portal.mobs.MobsHostProvider
import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.remote.HeaderConfig
import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.repository.PrefsStorage
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.ClientEvents
import ru.pelraro.portal.services.config.provider.model.TimeoutConfig
import ru.pelraro.portal.services.location.FusedLocationProvider
import ru.pelraro.portal.services.location.LocationAgeChecker
import ru.pelraro.portal.services.location.LocationManagerProvider
import ru.pelraro.portal.services.location.LocationRefresher
import ru.pelraro.portal.services.location.LocationUpdateNotifier
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.services.network.DeviceInfo
import ru.pelraro.portal.services.network.ServiceContext

/*
 * More of the constructors the definitions of this package call with named arguments (see
 * DefinitionConstructors.kt): each function takes the names the definition gives and calls the
 * Java constructor with the arguments in its order.
 */

internal fun DefaultTilesDataSource(resourceProvider: ResourceProvider): DefaultTilesDataSource =
    DefaultTilesDataSource(resourceProvider)

/**
 * The page cache goes second, after the remote source. A definition that names both arguments may
 * list them in either order and still reach the constructor in this one.
 */
internal fun FeedRepository(dataSource: FeedRemoteDataSource, pageCache: PageCache): FeedRepository =
    FeedRepository(dataSource, pageCache)

/**
 * Takes the ReferrerUrlParser that the next function builds from a QueryParser, so a definition
 * for the mapper depends on one for the parser.
 */
internal fun ReferrerMapper(referrerUrlParser: ReferrerUrlParser): ReferrerMapper = ReferrerMapper(referrerUrlParser)

/**
 * QueryParser is written with its full package because this file does not import it.
 */
internal fun ReferrerUrlParser(queryParser: ru.pelraro.portal.util.QueryParser): ReferrerUrlParser =
    ReferrerUrlParser(queryParser)

/**
 * Forwards five arguments in this order: factory, mapper, logger, analytics, clientEvents. Adding
 * or reordering a constructor parameter means changing this list and the names every caller uses.
 */
internal fun ReferrerClientDataSource(factory: ReferrerClientFactory, mapper: ReferrerMapper, logger: Logger,
                                      analytics: EventLogger, clientEvents: ClientEvents): ReferrerClientDataSource =
    ReferrerClientDataSource(factory, mapper, logger, analytics, clientEvents)

/**
 * Takes the Android Context directly; the calling definition chooses which context it supplies.
 */
internal fun ReferrerClientFactory(context: Context): ReferrerClientFactory = ReferrerClientFactory(context)

internal fun SharedPreferencesStore(context: Context): SharedPreferencesStore = SharedPreferencesStore(context)

/**
 * Remote source first, local second, matching the constructor. Swapping the named arguments at a
 * call site is harmless, but swapping the positions here would hand each source to the wrong
 * parameter.
 */
internal fun NewsRepository(remoteDataSource: NewsRemoteDataSource, localDataSource: NewsLocalDataSource): NewsRepository =
    NewsRepository(remoteDataSource, localDataSource)

internal fun TileAppResolver(resourceProvider: ResourceProvider): TileAppResolver = TileAppResolver(resourceProvider)

/**
 * The two services come first, then the two mappers; callers must use exactly these four parameter
 * names.
 */
internal fun WeatherRemoteDataSource(adService: AdMailService, mobsService: MobsService, mapper: WeatherDataMapper,
                                     pulseWeatherMapper: PulseWeatherMapper): WeatherRemoteDataSource =
    WeatherRemoteDataSource(adService, mobsService, mapper, pulseWeatherMapper)

/**
 * Generic in T, so the data source's element type is inferred from the DataProvider passed and one
 * function serves every provider type.
 */
internal fun <T> SimpleDataSource(dataProvider: DataProvider<T>): SimpleDataSource<T> = SimpleDataSource(dataProvider)

internal fun DeviceInfo(context: ServiceContext): DeviceInfo = DeviceInfo(context)

internal fun FavoriteImagesExtractor(gson: Gson, urlResolver: UrlResolver): FavoriteImagesExtractor =
    FavoriteImagesExtractor(gson, urlResolver)

internal fun FavoriteImagesLoader(context: Context, logger: Logger): FavoriteImagesLoader =
    FavoriteImagesLoader(context, logger)

/**
 * The parameter called fusedLocationProvider holds the FusedLocationProviderClient, not a
 * FusedLocationProvider; definitions pass the client under this name.
 */
internal fun FusedLocationProvider(fusedLocationProvider: FusedLocationProviderClient,
                                   logger: Logger): FusedLocationProvider =
    FusedLocationProvider(fusedLocationProvider, logger)

internal fun HoroSlotProvider(config: HeaderConfig): HoroSlotProvider = HoroSlotProvider(config)

/**
 * Built from a PrefsStorage alone, like PersistentReferrerDataSource below; both take it under the
 * name storage.
 */
internal fun ReceiverReferrerDataSource(storage: PrefsStorage): ReceiverReferrerDataSource =
    ReceiverReferrerDataSource(storage)

internal fun PersistentReferrerDataSource(storage: PrefsStorage): PersistentReferrerDataSource =
    PersistentReferrerDataSource(storage)

/**
 * The HoroSignStringMapper is passed as horoscopeSignNameMapper, so a definition must use that
 * name rather than one derived from the type.
 */
internal fun HoroscopeLocalDataSource(dataStorage: PrefsStorage, table: HoroscopeTable,
                                      horoscopeSignNameMapper: HoroSignStringMapper,
                                      horoscopeSignNumberMapper: HoroscopeSignNumberMapper): HoroscopeLocalDataSource =
    HoroscopeLocalDataSource(dataStorage, table, horoscopeSignNameMapper, horoscopeSignNumberMapper)

internal fun LocationAgeCalculator(resourceProvider: ResourceProvider, prefsStorage: PrefsStorage): LocationAgeCalculator =
    LocationAgeCalculator(resourceProvider, prefsStorage)

/**
 * Takes the calculator that LocationAgeCalculator above builds from ResourceProvider and
 * PrefsStorage, so the checker's definition depends on both of them.
 */
internal fun LocationAgeChecker(locationAgeCalculator: LocationAgeCalculator): LocationAgeChecker =
    LocationAgeChecker(locationAgeCalculator)

internal fun LocationManagerProvider(locationManager: LocationManager): LocationManagerProvider =
    LocationManagerProvider(locationManager)

internal fun LocationRefresher(locationUpdateNotifier: LocationUpdateNotifier): LocationRefresher =
    LocationRefresher(locationUpdateNotifier)

/**
 * Forwards the OkHttpClient, host provider, timeout config and interceptor factory in that order.
 */
internal fun MobsApiProvider(okHttpClient: OkHttpClient, hostProvider: HostProvider, timeoutConfig: TimeoutConfig,
                             interceptorFactory: InterceptorFactory): MobsApiProvider =
    MobsApiProvider(okHttpClient, hostProvider, timeoutConfig, interceptorFactory)

internal fun MobsHostProvider(headerConfig: HeaderConfig): MobsHostProvider = MobsHostProvider(headerConfig)

/**
 * WeatherRepoFactory calls this with remoteDataSource and localDataSource, each resolved from the
 * Koin registry by class alone.
 */
internal fun WeatherRepository(remoteDataSource: WeatherRemoteDataSource,
                               localDataSource: WeatherLocalDataSource): WeatherRepository =
    WeatherRepository(remoteDataSource, localDataSource)

/**
 * Declares CurrencyInteractorImpl as its return type rather than an interface, so a definition
 * that uses it gets the implementation type.
 */
internal fun CurrencyInteractorImpl(repository: CurrencyRepository): CurrencyInteractorImpl = CurrencyInteractorImpl(repository)

/** TilesRepository with the names BannerRepositoryFactory passes: the two informer mappers and the DAO. */
internal fun TilesRepository(tileDao: TileDao, mapper: InformerMapper, storeMapper: InformerEntityMapper) =
    TilesRepository(tileDao, mapper, storeMapper)
