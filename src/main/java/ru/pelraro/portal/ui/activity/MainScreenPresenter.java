/*
 * Decides what the main screen opens and records launch analytics. onMainScreenStart and
 * onMainScreenRestart both go through navigateTo, which logs a news-push action for push configs
 * and asks the navigator to open the main screen. Only the first start in a presenter's life also
 * subscribes to the startup state. That subscription chains three observers: AppLaunchObserver
 * builds the start event from the launch holder, UserDataObserver waits for the user's mail info,
 * copies the email into MyTracker and then logs the event, and AnalyticsObserver writes the
 * startup state to the console log. Both nested streams are subscribed on the io scheduler and
 * observed on the Android main thread.
 */
package ru.pelraro.portal.ui.activity;

import androidx.annotation.NonNull;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerParams;

import ru.pelraro.portal.model.AnalyticsData;
import ru.pelraro.portal.data.config.NoneStartConfig;
import ru.pelraro.portal.data.config.PushNewsMainScreenStartConfig;
import ru.pelraro.portal.data.config.StartConfig;
import ru.pelraro.portal.data.config.WidgetMainScreenStartConfig;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.error.EmptyErrorProcessor;
import ru.pelraro.portal.interactors.StartupInteractor;
import ru.pelraro.portal.mailtracking.LoginTracker;
import ru.pelraro.portal.presenter.ViewModelPresenter;
import ru.pelraro.portal.services.analytics.Event;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.AppStartStats;
import ru.pelraro.portal.services.analytics2.PushEvents;
import ru.pelraro.portal.services.log.ConsoleLogger;
import ru.pelraro.portal.ui.navigation.Navigator;

public final class MainScreenPresenter extends ViewModelPresenter {

    public static final Companion Companion = new Companion();

    @NonNull
    private final StartupInteractor appLaunchInteractor;
    @NonNull
    private final EventLogger analyticsLogger;
    @NonNull
    private final AppStartStats appStartEventFactory;
    @NonNull
    private final Navigator navigator;
    @NonNull
    private final PushEvents pushEventFactory;
    @NonNull
    private final ConsoleLogger logger;
    @NonNull
    private final LoginTracker mailInteractor;

    /**
     * Cleared after the first onMainScreenStart so launch tracking is subscribed once per
     * presenter; restarts never read or change it.
     */
    private boolean isFirstStart = true;

    public MainScreenPresenter(
            @NonNull StartupInteractor appLaunchInteractor,
            @NonNull EventLogger analyticsLogger,
            @NonNull AppStartStats appStartEventFactory,
            @NonNull Navigator navigator,
            @NonNull PushEvents pushEventFactory,
            @NonNull ConsoleLogger logger,
            @NonNull LoginTracker mailInteractor
    ) {
        super(new EmptyErrorProcessor());
        this.appLaunchInteractor = appLaunchInteractor;
        this.analyticsLogger = analyticsLogger;
        this.appStartEventFactory = appStartEventFactory;
        this.navigator = navigator;
        this.pushEventFactory = pushEventFactory;
        this.logger = logger;
        this.mailInteractor = mailInteractor;
    }

    /**
     * Always navigates, even for a NoneStartConfig, because forceNavigate is true; the widget
     * check tells the launch event whether the app was opened from a widget.
     */
    public final void onMainScreenStart(@NonNull StartConfig mainScreenStartConfig) {
        navigateTo(mainScreenStartConfig, true);
        if (isFirstStart) {
            trackAppLaunch(mainScreenStartConfig instanceof WidgetMainScreenStartConfig);
            isFirstStart = false;
        }
    }

    /**
     * Navigates without forcing, so a NoneStartConfig leaves the current screen as it is, and
     * never starts launch tracking.
     */
    public final void onMainScreenRestart(@NonNull StartConfig mainScreenStartConfig) {
        navigateTo(mainScreenStartConfig, false);
    }

    private void navigateTo(@NonNull StartConfig startConfig, boolean forceNavigate) {
        // A push-news config logs its push action on every call, forced or not, before any
        // navigation happens.
        if (startConfig instanceof PushNewsMainScreenStartConfig) {
            analyticsLogger.log(pushEventFactory.action(PushEvents.PushType.NEWS));
        }
        // A forced start opens any config; an unforced restart opens every config except
        // NoneStartConfig.
        if (forceNavigate || !(startConfig instanceof NoneStartConfig)) {
            navigator.openMain(startConfig);
        }
    }

    private void trackAppLaunch(boolean isWidgetLaunch) {
        appLaunchInteractor.observeStartupState()
                .subscribe(new AppLaunchObserver(isWidgetLaunch));
    }

    /**
     * Immutable value pairing whether this is the first launch with the launch time; equals,
     * hashCode and toString all use both fields.
     */
    public static final class AppLaunchHolder {

        private final boolean isFirstLaunch;
        private final long appStartTime;

        public AppLaunchHolder(boolean isFirstLaunch, long appStartTime) {
            this.isFirstLaunch = isFirstLaunch;
            this.appStartTime = appStartTime;
        }

        public final boolean isFirstLaunch() {
            return this.isFirstLaunch;
        }

        public final long getAppStartTime() {
            return this.appStartTime;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AppLaunchHolder) {
                    AppLaunchHolder other = (AppLaunchHolder) o;
                    if (isFirstLaunch == other.isFirstLaunch && appStartTime == other.appStartTime) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Worked example: isFirstLaunch true and appStartTime 5 give 1 * 31 + 5 = 36; the long
            // is folded by XOR-ing its high 32 bits into its low 32 bits, so equal holders always
            // share a hash.
            int result = isFirstLaunch ? 1 : 0;
            return result * 31 + (int) (appStartTime ^ (appStartTime >>> 32));
        }

        @Override
        public String toString() {
            return "AppLaunchHolder(isFirstLaunch=" + isFirstLaunch + ", appStartTime=" + appStartTime + ")";
        }
    }

    /**
     * Receives the startup state and starts two independent subscriptions from it; it keeps only
     * the widget flag captured when trackAppLaunch ran.
     */
    private final class AppLaunchObserver extends ViewModelMaybeObserver<AppLaunchHolder> {

        final boolean fromWidget;

        private AppLaunchObserver(boolean fromWidget) {
            this.fromWidget = fromWidget;
        }

        public void handleAppLaunch(AppLaunchHolder appLaunchHolder) {
            // The event is built before the mail lookup so UserDataObserver only has to attach
            // user data and log it.
            Event event = appStartEventFactory.appStartEvent(appLaunchHolder.isFirstLaunch(),
                    this.fromWidget, appLaunchHolder.getAppStartTime());

            // The start event is sent once the user's mail info is known (or empty)
            mailInteractor
                    .observeMailInfo()
                    .first(MailInfo.Companion.getEmpty())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new UserDataObserver(event));

            // Read separately from the launch holder; its result only goes to the console log
            // through AnalyticsObserver.
            appLaunchInteractor
                    .getStartupState()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AnalyticsObserver());
        }

        @Override
        public void onSuccess(AppLaunchHolder appLaunchHolder) {
            handleAppLaunch(appLaunchHolder);
        }
    }

    /**
     * Sets the tracker parameters from the mail info before logging, so they are in place when the
     * event is logged; onEmpty logs the same event without touching the tracker.
     */
    private final class UserDataObserver extends ViewModelMaybeObserver<MailInfo> {

        final Event event;

        UserDataObserver(Event event) {
            this.event = event;
        }

        public void onUserDataLoaded(MailInfo mailInfo) {
            MyTrackerParams trackerParams = MyTracker.getTrackerParams();
            // The custom user id and the email field both receive the same address.
            trackerParams.setCustomUserId(mailInfo.getEmail());
            trackerParams.setEmail(mailInfo.getEmail());
            analyticsLogger.log(event);
        }

        @Override
        public void onSuccess(MailInfo mailInfo) {
            onUserDataLoaded(mailInfo);
        }

        protected void onEmpty() {
            analyticsLogger.log(event);
        }
    }

    private final class AnalyticsObserver extends ViewModelMaybeObserver<AnalyticsData> {

        AnalyticsObserver() {
        }

        public void onAnalyticsSent(AnalyticsData analyticsData) {
            // The message is tagged MainActivity even though it is written from this presenter.
            logger.logTagged("MainActivity", "mrds analytics sent " + analyticsData);
        }

        @Override
        public void onSuccess(AnalyticsData analyticsData) {
            onAnalyticsSent(analyticsData);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
