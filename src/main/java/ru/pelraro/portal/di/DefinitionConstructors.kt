/*
 * Puts a Kotlin function with the same name in front of each constructor these definitions use.
 * Each function takes named collaborators and returns a new instance on every call, with no
 * caching and no checks. The functions are internal, so only this module sees them. Some of them
 * feed others: RecoFeedItemMapper goes into RecoResultMapper and that into FeedRemoteDataSource,
 * VendorAppDataSource goes into VendorRepositoryImpl, and FavoritesRepository goes into
 * PageRepositoryImpl. Callers name the arguments, so renaming a parameter breaks their calls even
 * when its type is unchanged.
 */
package ru.pelraro.portal.di

import android.content.Context
import com.my.target.nativeads.NativeAdLoader
import ru.pelraro.portal.data.ads.AdFeedMapper
import ru.pelraro.portal.data.ads.AdFeedRepository
import ru.pelraro.portal.data.city.CitiesRemoteDataSource
import ru.pelraro.portal.data.city.CityRepository
import ru.pelraro.portal.data.city.LocalCityDataSource
import ru.pelraro.portal.data.city.feed.FeedRepository
import ru.pelraro.portal.data.city.feed.ReviewRemote
import ru.pelraro.portal.data.cookies.CookieHeaderBuilder
import ru.pelraro.portal.data.data_source.weather.WeatherCurrencyDataSource
import ru.pelraro.portal.data.favorite.FavoriteDao
import ru.pelraro.portal.data.favorites.FavoriteFilesRepository
import ru.pelraro.portal.data.favorites.FavoriteImagesExtractor
import ru.pelraro.portal.data.favorites.FavoriteImagesLoader
import ru.pelraro.portal.data.favorites.FavoritePageMapper
import ru.pelraro.portal.data.favorites.FavoritePageToEntityMapper
import ru.pelraro.portal.data.favorites.FavoritesRepository
import ru.pelraro.portal.data.favorites.ImageFileHelper
import ru.pelraro.portal.data.favorites.PageImageSaver
import ru.pelraro.portal.data.favorites.PageRepositoryImpl
import ru.pelraro.portal.data.feed.FeedRemoteDataSource
import ru.pelraro.portal.data.horoscope.HoroscopeRemoteDataSource
import ru.pelraro.portal.data.horoscope.HoroscopeSignNumberMapper
import ru.pelraro.portal.data.news.NewsInfoDataMapper
import ru.pelraro.portal.data.news.NewsRemoteDataSource
import ru.pelraro.portal.data.push.PushLocalDataSource
import ru.pelraro.portal.data.push.PushServiceImpl
import ru.pelraro.portal.data.push.mapper.NewsMapper
import ru.pelraro.portal.data.push.mapper.PushSettingsMapper
import ru.pelraro.portal.data.reco.remote.RecoFeedItemMapper
import ru.pelraro.portal.data.reco.remote.RecoResponseParser
import ru.pelraro.portal.data.reco.remote.RecoResultMapper
import ru.pelraro.portal.data.referrer.PersistentReferrerDataSource
import ru.pelraro.portal.data.referrer.ReceiverReferrerDataSource
import ru.pelraro.portal.data.referrer.ReferrerClientDataSource
import ru.pelraro.portal.data.referrer.ReferrerRepositoryImpl
import ru.pelraro.portal.data.tiles.DefaultTilesDataSource
import ru.pelraro.portal.data.tiles.ImageFileCache
import ru.pelraro.portal.data.tiles.TilesCache
import ru.pelraro.portal.data.tiles.TilesDataSource
import ru.pelraro.portal.data.tiles.TilesRepository2
import ru.pelraro.portal.data.vendor.VendorAppDataSource
import ru.pelraro.portal.data.vendor.VendorLocalDataSource
import ru.pelraro.portal.data.vendor.VendorRepositoryImpl
import ru.pelraro.portal.data.vendor.VendorTagResolver
import ru.pelraro.portal.data.weather.WeatherLocalDataSource
import ru.pelraro.portal.geolocation.LocationInteractor
import ru.pelraro.portal.h.ad.AdMailService
import ru.pelraro.portal.h.ad.HoroSlotProvider
import ru.pelraro.portal.h.ad.NewsSlotProvider
import ru.pelraro.portal.h.interceptors.InterceptorFactoryImpl
import ru.pelraro.portal.h.network.HttpNetworkClient
import ru.pelraro.portal.interactor.currency.CurrencyInteractor
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor
import ru.pelraro.portal.location.GeoLocationCityInteractor
import ru.pelraro.portal.mobs.MobsService
import ru.pelraro.portal.model.WeatherData
import ru.pelraro.portal.remote.HostProvider
import ru.pelraro.portal.remote.UserAgentProvider
import ru.pelraro.portal.repository.FlagRepository
import ru.pelraro.portal.repository.MessageRepository
import ru.pelraro.portal.repository.PrefsStorage
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.FileHelper
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.FeedStats
import ru.pelraro.portal.services.location.LocationAgeChecker
import ru.pelraro.portal.services.location.LocationProvider
import ru.pelraro.portal.services.location.SystemLocationProvider
import ru.pelraro.portal.services.log.ConsoleLogger
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.util.QueryParser
import ru.pelraro.portal.util.UrlNormalizer
import ru.pelraro.portal.util.ValueHolder

/*
 * The definitions of this package pass their collaborators by name, under the names they give
 * them. Most of the classes they build are Java classes, which take no named arguments, and the
 * rest name their parameters differently. Each function below takes the definitions' names and
 * calls the constructor with the arguments in its own order; nothing else is done here.
 */

internal fun AdFeedRepository(adLoader: NativeAdLoader, adFeedMapper: AdFeedMapper, eventLogger: EventLogger,
                              feedStats: FeedStats, resourceProvider: ResourceProvider): AdFeedRepository =
    AdFeedRepository(adLoader, adFeedMapper, eventLogger, feedStats, resourceProvider)

/**
 * The call in the body reaches the NewsRemoteDataSource constructor, not this function, because in
 * Kotlin an explicitly imported name outranks a declaration from the same package. The same holds
 * for every body here. Removing a class import would make that function call itself.
 */
internal fun NewsRemoteDataSource(mailService: AdMailService, newsMapper: NewsInfoDataMapper,
                                  slotProvider: NewsSlotProvider): NewsRemoteDataSource =
    NewsRemoteDataSource(mailService, newsMapper, slotProvider)

/**
 * Unlike remote, which is any TilesDataSource, fallback is declared as DefaultTilesDataSource, so
 * only that class or a subclass of it fits there.
 */
internal fun TilesRepository2(remote: TilesDataSource, cache: TilesCache, fallback: DefaultTilesDataSource,
                              urlNormalizer: UrlNormalizer, faviconStore: ImageFileCache): TilesRepository2 =
    TilesRepository2(remote, cache, fallback, urlNormalizer, faviconStore)

/**
 * Receives both the favorites ImageFileHelper and the general services.FileHelper, together with
 * the loader and the extractor, and passes all four through in the order shown.
 */
internal fun PageImageSaver(loader: FavoriteImagesLoader, imageFileHelper: ImageFileHelper, fileHelper: FileHelper,
                            extractor: FavoriteImagesExtractor): PageImageSaver =
    PageImageSaver(loader, imageFileHelper, fileHelper, extractor)

/**
 * Takes a FavoritesRepository such as the one the FavoritesRepository function below builds from
 * the DAO and its two mappers.
 */
internal fun PageRepositoryImpl(favoritesRepository: FavoritesRepository, urlNormalizer: UrlNormalizer,
                                filesRepositoryImpl: FavoriteFilesRepository): PageRepositoryImpl =
    PageRepositoryImpl(favoritesRepository, urlNormalizer, filesRepositoryImpl)

internal fun VendorAppDataSource(vendorTagResolver: VendorTagResolver, queryParser: QueryParser,
                                 resourceProvider: ResourceProvider): VendorAppDataSource =
    VendorAppDataSource(vendorTagResolver, queryParser, resourceProvider)

/**
 * The app source here has the type that the VendorAppDataSource function above returns.
 */
internal fun VendorRepositoryImpl(appDataSource: VendorAppDataSource,
                                  localDataSource: VendorLocalDataSource): VendorRepositoryImpl =
    VendorRepositoryImpl(appDataSource, localDataSource)

/**
 * logger here is a services.log.Logger, while PushServiceImpl, SystemLocationProvider and
 * InterceptorFactoryImpl take a ConsoleLogger. mapper is the RecoResultMapper that is built below
 * around a RecoFeedItemMapper.
 */
internal fun FeedRemoteDataSource(client: HttpNetworkClient, parser: RecoResponseParser, hostProvider: HostProvider,
                                  mapper: RecoResultMapper, logger: Logger,
                                  resourceProvider: ResourceProvider): FeedRemoteDataSource =
    FeedRemoteDataSource(client, parser, hostProvider, mapper, logger, resourceProvider)

/**
 * Like NewsRemoteDataSource, it takes AdMailService and a slot provider, here a HoroSlotProvider,
 * and it also takes a CookieHeaderBuilder.
 */
internal fun HoroscopeRemoteDataSource(adMailService: AdMailService, signNumberMapper: HoroscopeSignNumberMapper,
                                       slotProvider: HoroSlotProvider,
                                       headerBuilder: CookieHeaderBuilder): HoroscopeRemoteDataSource =
    HoroscopeRemoteDataSource(adMailService, signNumberMapper, slotProvider, headerBuilder)

/**
 * PushLocalDataSource is a typealias of NewsLocalDataSource, so any NewsLocalDataSource is
 * accepted here; the alias adds no type of its own.
 */
internal fun PushServiceImpl(mobs: MobsService, settingsMapper: PushSettingsMapper, newsMapper: NewsMapper,
                             logger: ConsoleLogger, localDataSource: PushLocalDataSource): PushServiceImpl =
    PushServiceImpl(mobs, settingsMapper, newsMapper, logger, localDataSource)

/**
 * Whatever the names say, remote is the ReviewRemote that maps a getMyCity answer to one City.
 * repository is the FeedRepository that maps a getGeoObjects page to CitiesData.
 */
internal fun CitiesRemoteDataSource(mobs: MobsService, remote: ReviewRemote,
                                    repository: FeedRepository): CitiesRemoteDataSource =
    CitiesRemoteDataSource(mobs, remote, repository)

/**
 * This CityRepository is the class from data.city, not the repository.CityRepository interface
 * that GpCache implements; the explicit import decides which one the body builds.
 */
internal fun CityRepository(localDataSource: LocalCityDataSource,
                            remoteDataSource: CitiesRemoteDataSource): CityRepository =
    CityRepository(localDataSource, remoteDataSource)

internal fun RecoFeedItemMapper(logger: Logger): RecoFeedItemMapper = RecoFeedItemMapper(logger)

/**
 * Its only collaborator is the RecoFeedItemMapper, which the function above builds from a Logger.
 */
internal fun RecoResultMapper(recoFeedItemMapper: RecoFeedItemMapper): RecoResultMapper =
    RecoResultMapper(recoFeedItemMapper)

/**
 * storage has the same PrefsStorage type that GpCache keeps the turned-down city in.
 */
internal fun GeoLocationCityInteractor(messageRepository: MessageRepository, flagRepository: FlagRepository,
                                       locationInteractor: LocationInteractor,
                                       storage: PrefsStorage): GeoLocationCityInteractor =
    GeoLocationCityInteractor(messageRepository, flagRepository, locationInteractor, storage)

/**
 * googleLocationProvider and defaultLocationProvider share the type LocationProvider. Swapping
 * them, here or at a call, still compiles and silently swaps the providers. They are passed on in
 * the order shown.
 */
internal fun SystemLocationProvider(context: Context, locationAgeChecker: LocationAgeChecker, logger: ConsoleLogger,
                                    googleLocationProvider: LocationProvider,
                                    defaultLocationProvider: LocationProvider): SystemLocationProvider =
    SystemLocationProvider(context, locationAgeChecker, logger, googleLocationProvider, defaultLocationProvider)

internal fun ReferrerRepositoryImpl(dataSource: ReferrerClientDataSource,
                                    persistentDataSource: PersistentReferrerDataSource,
                                    cacheDataSource: ReceiverReferrerDataSource): ReferrerRepositoryImpl =
    ReferrerRepositoryImpl(dataSource, persistentDataSource, cacheDataSource)

/**
 * Built from two interactors rather than from services, mappers or holders, unlike the other data
 * sources built here.
 */
internal fun WeatherCurrencyDataSource(observeWeatherInteractor: ObserveWeatherInteractor,
                                       currencyInteractor: CurrencyInteractor): WeatherCurrencyDataSource =
    WeatherCurrencyDataSource(observeWeatherInteractor, currencyInteractor)

/**
 * cache is a ValueHolder of WeatherData, the same holder type that HealthSourceA uses for the
 * currency list.
 */
internal fun WeatherLocalDataSource(cache: ValueHolder<WeatherData>): WeatherLocalDataSource =
    WeatherLocalDataSource(cache)

internal fun FavoritesRepository(dao: FavoriteDao, mapper: FavoritePageToEntityMapper,
                                 storeMapper: FavoritePageMapper): FavoritesRepository =
    FavoritesRepository(dao, mapper, storeMapper)

/**
 * Takes a UserAgentProvider alongside the ConsoleLogger and passes both through unchanged.
 */
internal fun InterceptorFactoryImpl(logger: ConsoleLogger,
                                    userAgentProvider: UserAgentProvider): InterceptorFactoryImpl =
    InterceptorFactoryImpl(logger, userAgentProvider)
