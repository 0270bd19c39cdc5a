package ru.pelraro.portal.di

import org.koin.core.parameter.ParameterList

/*
 * AppModuleConfig refers to its stateless definitions as `X.INSTANCE`, the name the JVM gives the
 * one instance of a Kotlin object. The declarations below give Kotlin that name too, for the
 * definition objects and for the definition classes that keep a shared instance in their companion.
 */

/** A definition object, under the name AppModuleConfig uses for it. */
internal val <F : (ParameterList) -> Any?> F.INSTANCE: F get() = this

internal val BannerCacheFactory.Companion.INSTANCE: BannerCacheFactory get() = instance
internal val BannerMapperFactory.Companion.INSTANCE: BannerMapperFactory get() = instance
internal val BannerStoreFactory.Companion.INSTANCE: BannerStoreFactory get() = instance
internal val ClockFactory.Companion.INSTANCE: ClockFactory get() = instance
internal val GsonFactory.Companion.INSTANCE: GsonFactory get() = instance
internal val ImageFileHelperFactory.Companion.INSTANCE: ImageFileHelperFactory get() = instance
internal val LocationUpdateNotifierFactory.Companion.INSTANCE: LocationUpdateNotifierFactory get() = instance
internal val PreferencesHolderFactory.Companion.INSTANCE: PreferencesHolderFactory get() = instance
internal val UrlResolverFactory.Companion.INSTANCE: UrlResolverFactory get() = instance
internal val WeatherMapperFactory.Companion.INSTANCE: WeatherMapperFactory get() = instance
internal val WeatherStoreFactory.Companion.INSTANCE: WeatherStoreFactory get() = instance

/*
 * AppModuleConfig names these definitions after what they register; each is the same definition
 * as the class under its other name, which nothing else registers.
 */
internal typealias ChannelAFactory = FeedDataSourceFactory
internal typealias ChannelCFactory = ReviewRemoteFactory
internal typealias ContentLoaderDefinition = DataAdapterDefinition
internal typealias DataAFactory = NewsInfoDataMapperFactory
internal typealias DataBFactory = NewsLocalDataSourceFactory
internal typealias DataCFactory = NewsMergerFactory
internal typealias DataDFactory = NewsRemoteDataSourceFactory
internal typealias DataSourceBFactory = WeatherCurrencyDataSourceFactory
internal typealias DatabaseFactory = DatabaseInstanceFactory
internal typealias DefaultLocationProviderFactory = LocationManagerProviderFactory
internal typealias GoogleLocationProviderFactory = FusedLocationProviderFactory
internal typealias HeaderDFactory = NewsSlotProviderFactory
internal typealias HealthAFactory = HealthSourceAFactory
internal typealias HealthBFactory = HealthSourceBFactory
internal typealias HealthCFactory = HealthSourceCFactory
internal typealias HealthDFactory = HealthRepositoryFactory
internal typealias HealthEFactory = CurrencyRepositoryFactory
internal typealias LocationNotifierFactory = LocationUpdateNotifierFactory
internal typealias LocationSourceFactory = SystemLocationProviderFactory
internal typealias MailRepositoryFactory = PageRepositoryImplFactory
internal typealias MobsApiHostFactory = MobsHostProviderFactory
internal typealias MobsServiceFactory = MobsApiProviderFactory
internal typealias RepoAFactory = PushLocalDataSourceFactory
internal typealias RepoBFactory = CurrencyInteractorFactory
internal typealias ServiceCFactory = DeviceInfoFactory
internal typealias WeatherLocalFactory = WeatherLocalDataSourceFactory
