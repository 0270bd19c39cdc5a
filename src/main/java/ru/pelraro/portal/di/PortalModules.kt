package ru.pelraro.portal.di

import ru.pelraro.portal.ui.NtpSearchSharedViewModel
import ru.pelraro.portal.ui.main.MainFragmentViewModelImpl
import ru.pelraro.portal.ui.main.MainScreenHeightProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import ru.pelraro.portal.data.data_source.scheduled.JobSchedulerScheduler
import ru.pelraro.portal.data.data_source.scheduled.PortalWidgetScheduler
import ru.pelraro.portal.data.data_source.scheduled.UpdateScheduler
import ru.pelraro.portal.services.log.ConsoleLogger
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.services.news.NewsPushHandler
import ru.pelraro.portal.services.news.NewsPushNotifier
import ru.pelraro.portal.services.notification.NewsNotifier
import ru.pelraro.portal.ui.activity.NewsPendingIntentFactory
import ru.pelraro.portal.ui.navigation.ActivityHolder
import ru.pelraro.portal.ui.navigation.AppNavigator
import ru.pelraro.portal.ui.navigation.MailNavigator
import ru.pelraro.portal.ui.navigation.NavigationHelper
import ru.pelraro.portal.ui.navigation.Navigator
import ru.pelraro.portal.ui.widget.AppWidgetHelper

/**
 * Every definition is a single, so each type gets one shared instance built on first request.
 * Declaration order does not matter because dependencies resolve lazily by type.
 */
val koinModule: Module = module {
    single(definition = ApiFactory(this))
    single(definition = LocationDataFactory(this))
    single(definition = InstanceFactory)
    single(definition = HeaderFactory(this))
    single(definition = FooterFactory(this))
    single(definition = NewsFactory(this))
    single(definition = SearchFactory(this))
    single(definition = SuggestsHostFactory(this))
    single(definition = MrdsHostFactory(this))
    single(definition = OmicronHostFactory(this))
    single(definition = AdMailApiHostFactory(this))
    single(definition = GoMailHostFactory(this))
    single(definition = MainUiFactory(this))
    single(definition = ContactsFactory(this))
    single(definition = UserDataFactory(this))
    single(definition = MailDataFactory(this))
}

/*
 * The modules PortalApplication starts Koin with, under the names it imports. Most are built by
 * the Java module holders of this package; appModule is AppModuleConfig.
 */
val appModule: Module = module(definition = AppModuleConfig.instance)
val pushModule: Module = PushModuleKt.getPushModule()
val servicesModule: Module = ServicesModule.getModule()
val module: Module = ModulesKt.getModule()
val searchModule: Module = SearchModuleKt.getSearchModule()
val webModule: Module = WebModuleKt.getWebModule()
val tilesModule: Module = TilesModule.getTilesModule()
val legalModule: Module = LegalModuleKt.getLegalModule()
val miscModule: Module = MiscModuleKt.getMiscModule()
val dataModule: Module = DataModule.getModule()
val settingsModule: Module = SettingsModule.getSettingsModule()

/**
 * The "news" scope that NewsNotificationWorker opens to show a news push: the handler and the
 * notification it builds.
 */
val newsModule: Module = module {
    scope<NewsPushHandler>("news") { NewsPushNotifier(get(), get(), get(), get(), get(), get(), get()) }
    scope("news") { NewsNotifier(androidContext(), get(), get(), get()) }
    scope("news") { NewsPendingIntentFactory(androidContext()) }
}

/**
 * Navigation: the activity holder the screen activity fills, and the navigators that open
 * screens in it. One of each for the whole app, so every screen reaches the current activity.
 */
val uiModule2: Module = module {
    single { ActivityHolder() }
    single<Navigator> { AppNavigator(get(), get(), get(), get()) }
    single { MailNavigator(get(), get(), get()) }
    single { NavigationHelper(get(), get()) }
    // The main screen's view models and the header heights that its layout gives.
    factory { NtpSearchSharedViewModel() }
    factory { MainFragmentViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    scope("main_screen") { MainScreenHeightProvider(get()) }
}

/**
 * The log every component writes to, and the "widget" scope in which the screen activity and the
 * boot receiver schedule the home-screen widget's updates.
 */
val servicesModule2: Module = module {
    single { ConsoleLogger() } bind Logger::class
    scope("widget") { PortalWidgetScheduler(get(), get(), get()) }
    scope<UpdateScheduler>("widget") { JobSchedulerScheduler(androidContext(), get()) }
    scope("widget") { AppWidgetHelper(androidContext()) }
}
