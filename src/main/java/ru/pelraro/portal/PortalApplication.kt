/*
 * Boots the application process. onCreate first starts the Koin container with every feature
 * module, and each helper it then calls pulls its collaborators from that container by class.
 * After that it stores a timestamp and installs a global RxJava error sink. It then chains a
 * launch-count increment into an omicron refresh, initialises MyTracker and the Facebook SDK, and
 * adds four trackers to the shared CompositeEventLogger. Last, it sets up the notification channel
 * and push subscription and attaches a process lifecycle observer. The Koin start must come first,
 * because every resolve and the lazy logger read from the container it builds.
 */
package ru.pelraro.portal

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import com.my.tracker.MyTracker
import ru.pelraro.portal.data.launch.AppLaunchCounter
import ru.pelraro.portal.data.omicron.OmicronRepository
import ru.pelraro.portal.di.appModule
import ru.pelraro.portal.di.dataModule
import ru.pelraro.portal.di.legalModule
import ru.pelraro.portal.di.miscModule
import ru.pelraro.portal.di.module
import ru.pelraro.portal.di.newsModule
import ru.pelraro.portal.di.pushModule
import ru.pelraro.portal.di.searchModule
import ru.pelraro.portal.di.servicesModule
import ru.pelraro.portal.di.servicesModule2
import ru.pelraro.portal.di.settingsModule
import ru.pelraro.portal.di.tilesModule
import ru.pelraro.portal.di.uiModule2
import ru.pelraro.portal.di.webModule
import ru.pelraro.portal.push.token.PushTokenStore
import ru.pelraro.portal.repository.CounterRepository
import ru.pelraro.portal.services.analytics.CompositeEventLogger
import ru.pelraro.portal.services.analytics.trackers.AnalyticsLogger
import ru.pelraro.portal.services.analytics.trackers.AppEventsTracker
import ru.pelraro.portal.services.analytics.trackers.FirebaseTracker
import ru.pelraro.portal.services.analytics.trackers.MyTrackerAnalytics
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.ui.PortalLifeCycleObserver
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.startKoin

/**
 * Declared open so it can be subclassed; all setup is driven from onCreate through the private
 * helpers it calls in a fixed order.
 */
open class PortalApplication : Application() {

    /**
     * Lazy so the lookup happens on first use, after startKoin in onCreate has built the
     * container; a plain initializer would run at construction, before Koin exists.
     */
    private val logger: Logger by lazy {
        this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", Logger::class, null, org.koin.core.parameter.emptyParameterDefinition())) as Logger
    }

    companion object

    /**
     * Only stores the current epoch-millisecond time through CounterRepository.saveCount; nothing
     * about omicron happens here. The bare subscribe() attaches no callbacks, so the result is
     * dropped and, in RxJava, an error would be forwarded to RxJavaPlugins, whose handler is
     * installed by setupRxErrorHandler, called right after this.
     */
    private fun incrementLaunchCountAndUpdateOmicron() {
        val counterRepository = this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", CounterRepository::class, null, org.koin.core.parameter.emptyParameterDefinition())) as CounterRepository
        counterRepository.saveCount(System.currentTimeMillis())
            .subscribe()
    }

    // Increments the launch count, then refreshes omicron
    private fun registerLaunchTracking() {
        val launchTracker = this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", AppLaunchCounter::class, null, org.koin.core.parameter.emptyParameterDefinition())) as AppLaunchCounter
        val omicronRepository = this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", OmicronRepository::class, null, org.koin.core.parameter.emptyParameterDefinition())) as OmicronRepository
        // andThen subscribes refreshOmicron only after the increment completes, so a failed
        // increment skips the refresh and reaches onError. Both run on the io scheduler, and with
        // no observeOn the callbacks below also fire on an io thread.
        launchTracker.incrementLaunchCount()
            .andThen(omicronRepository.refreshOmicron())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : io.reactivex.CompletableObserver {

                override fun onComplete() {
                    logger.logTagged("PortalApplication",
                        "launch count incremented and omicron updated")
                }

                // The Disposable is not kept, so nothing can cancel the chain once started.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onError(e: Throwable) {
                    logger.logError("PortalApplication",
                        "error while incrementing launch count and getting omicron update", e)
                }
            })
    }

    // Global rx error handling
    private fun setupRxErrorHandler() {
        // Receives errors RxJava cannot deliver to a subscriber, such as those from streams
        // subscribed without an error callback; with no handler set, RxJava's default passes them
        // to the thread's uncaught-exception handler, while here they are only logged.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(io.reactivex.functions.Consumer<Throwable> { error ->
            val logger = this@PortalApplication.logger
            logger.logError("PortalApplication", "RxJava Error handler exception", error)
        })
    }

    private fun registerServices() {
        val compositeEventLogger: CompositeEventLogger =
            this.getKoin().instanceRegistry
                .resolve(org.koin.core.instance.InstanceRequest("", CompositeEventLogger::class, null, org.koin.core.parameter.emptyParameterDefinition())) as CompositeEventLogger
        // Both SDKs are initialised before the four trackers are resolved and added to the
        // composite logger, in the order Firebase, AnalyticsLogger, MyTracker, app events.
        initMyTracker()
        initFacebookSdk()
        compositeEventLogger.addLogger(this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", FirebaseTracker::class, null, org.koin.core.parameter.emptyParameterDefinition())) as FirebaseTracker)
        compositeEventLogger.addLogger(this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", AnalyticsLogger::class, null, org.koin.core.parameter.emptyParameterDefinition())) as AnalyticsLogger)
        compositeEventLogger.addLogger(this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", MyTrackerAnalytics::class, null, org.koin.core.parameter.emptyParameterDefinition())) as MyTrackerAnalytics)
        compositeEventLogger.addLogger(this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", AppEventsTracker::class, null, org.koin.core.parameter.emptyParameterDefinition())) as AppEventsTracker)
    }

    private fun initMyTracker() {
        // The vendor package setting goes into the tracker config before initTracker starts the
        // tracker with the key from string resources.
        MyTracker.getTrackerConfig().setDefaultVendorAppPackage()
        val key = getString(R.string.api_key_my_tracker)
        MyTracker.initTracker(key, this)
    }

    private fun initFacebookSdk() {
        // Debug mode is switched off while four logging behaviours are registered; activateApp
        // then records the app activation through AppEventsLogger.
        FacebookSdk.setIsDebugEnabled(false)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
        AppEventsLogger.activateApp(this)
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from Android 8.0 (API 26); older versions skip this
        // step, while the push subscription update runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        updatePushSubscription()
    }

    private fun updatePushSubscription() {
        // Creates or reuses the Koin scope named "push" before PushTokenStore is resolved.
        this.getKoin().getOrCreateScope("push")
        val tokenStore = this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", PushTokenStore::class, null, org.koin.core.parameter.emptyParameterDefinition())) as PushTokenStore
        logger.logTagged("PortalApplication", "Subscribing to push")
        // register runs on the io scheduler and its outcome is delivered on the main thread; a
        // failure is only logged as the exception's string form.
        tokenStore.register()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.CompletableObserver {
                override fun onComplete() {
                    logger.logTagged("PortalApplication", "updatePushSubscription completed")
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {

                }

                override fun onError(e: Throwable) {
                    logger.logTagged("PortalApplication", "error updating push subscription $e")
                }
            })
    }

    /**
     * NewApi is suppressed because the only caller, createNotificationChannels, wraps this call in
     * the API 26 check.
     */
    @SuppressLint("NewApi")
    private fun createNotificationChannel() {
        val service = Context.NOTIFICATION_SERVICE
        val manager = getSystemService(service) as NotificationManager

        val id = getString(R.string.notification_channel_id)
        val name = getString(R.string.notification_channel_name)
        val description = getString(R.string.notification_channel_description)

        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel whose id already exists only updates its name and description, so
        // running this on every launch leaves settings such as importance as they already are.
        val mChannel = NotificationChannel(id, name, importance)

        mChannel.description = description
        mChannel.enableLights(true)
        // Sets the notification light color for notifications posted to this
        // channel, if the device supports this feature.
        mChannel.lightColor = Color.BLUE
        mChannel.enableVibration(true)
        if (manager != null) {

            manager.createNotificationChannel(mChannel)
        }

    }

    private fun registerLifecycleObserver() {
        // ProcessLifecycleOwner reports the lifecycle of the whole process rather than of one
        // activity, so the observer sees app-level foreground and background transitions.
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        val lifecycleObserver = this.getKoin().instanceRegistry
            .resolve(org.koin.core.instance.InstanceRequest("", PortalLifeCycleObserver::class, null, org.koin.core.parameter.emptyParameterDefinition())) as PortalLifeCycleObserver
        processLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreate() {
        super.onCreate()

        // All fourteen modules are loaded in one call, and EmptyLogger silences Koin's own
        // logging.
        startKoin(
            androidContext = this,
            modules = listOf(appModule,
                pushModule,
                newsModule,
                uiModule2,
                servicesModule2,
                servicesModule,
                module,
                searchModule,
                webModule,
                tilesModule,
                legalModule,
                miscModule,
                dataModule,
                settingsModule),
            logger = org.koin.log.EmptyLogger()
        )
        // Each helper below resolves from the container just started; the first helper's stream is
        // subscribed before the global RxJava handler is set, and every later one after it.
        incrementLaunchCountAndUpdateOmicron()
        setupRxErrorHandler()
        registerLaunchTracking()
        registerServices()
        createNotificationChannels()
        registerLifecycleObserver()
    }
}
