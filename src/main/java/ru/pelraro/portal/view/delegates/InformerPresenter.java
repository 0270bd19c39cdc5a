/*
 * Base presenter for informer widgets that reports analytics for a fixed InformerType. When the
 * informer is shown it logs a scroll event and resets a settings flag on the IO scheduler;
 * onInformerHidden logs an action event. Events are built by FeedStats and sent through
 * EventLogger, both supplied by the constructor.
 */
package ru.pelraro.portal.view.delegates;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.error.ErrorProcessor;
import ru.pelraro.portal.presenter.BasePresenter;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.services.analytics2.InformerType;

public abstract class InformerPresenter extends BasePresenter implements Informer {
    private final EventLogger analyticsLogger;
    private final FeedStats eventFactory;
    /**
     * Fixed at construction, so every event from one instance carries the same type.
     */
    private final InformerType informerType;
    private final SettingsRepository tutorialRepository;

    protected final EventLogger getAnalyticsLogger() {
        return this.analyticsLogger;
    }

    protected final FeedStats getEventFactory() {
        return this.eventFactory;
    }

    public InformerPresenter(ErrorProcessor errorProcessor, EventLogger eventLogger, FeedStats feedStats, InformerType informerType, SettingsRepository settingsRepository) {
        super(errorProcessor);
        Intrinsics.checkParameterIsNotNull(errorProcessor, "errorProcessor");
        Intrinsics.checkParameterIsNotNull(eventLogger, "analyticsLogger");
        Intrinsics.checkParameterIsNotNull(feedStats, "eventFactory");
        Intrinsics.checkParameterIsNotNull(informerType, "informerType");
        Intrinsics.checkParameterIsNotNull(settingsRepository, "tutorialRepository");
        this.analyticsLogger = eventLogger;
        this.eventFactory = feedStats;
        this.informerType = informerType;
        this.tutorialRepository = settingsRepository;
    }

    @Override
    public void onInformerShown() {
        // The event is logged synchronously before the flag reset is started.
        this.analyticsLogger.log(this.eventFactory.informerScrollEvent(this.informerType));
        // subscribeOn moves the reset off the caller's thread; subscribing with BasePresenter's
        // observer starts it without waiting, so onInformerShown returns before the flag is
        // written.
        this.tutorialRepository.resetFlag().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((io.reactivex.CompletableObserver) new BasePresenter.CompletableObserverBase());
    }

    public void onInformerHidden() {
        this.analyticsLogger.log(this.eventFactory.informerActionEvent(this.informerType));
    }
}
