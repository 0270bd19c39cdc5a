package ru.pelraro.portal.ui.main.widgets.delegated.horoscope;

import c.d.b.m;
import c.d.b.q;
import c.f.e_2;
import c.g_2;

import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.repository.SettingsRepository;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.FeedStats;
import ru.pelraro.portal.ui.main.TextReceiver;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.StatefulWidget;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeViewModel;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.PredictionState;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view.HoroscopeInformerDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view.HoroscopeViewHolder;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.util.Clock;
import ru.pelraro.portal.resources.ResourceProvider;

/**
 * Horoscope informer widget. The presenter is created once in the constructor and does the
 * loading; this class passes lifecycle, retry and state events on to it.
 */
public final class HoroscopeWidget extends StatefulWidget<PredictionState, HoroscopeViewModel, HoroscopeInformerDelegate> implements org.koin.g.a_2, ErrorViewHolder.ErrorClickListener, HoroscopeView.HoroscopeViewCallback {

    private final HoroscopeView presenter;

    protected HoroscopeView getHoroscopePresenter() {
        return this.presenter;
    }

    public HoroscopeWidget(TextReceiver newTabPageManager) {
        super();

        // The view model and adapter delegate are set before the presenter exists. StateListener
        // reaches the presenter only when an event arrives, and by then the presenter is assigned.
        setViewModel(new HoroscopeViewModel());
        setAdapterDelegate(new HoroscopeInformerDelegate(new StateListener(), this));
        // All eight lookups below share this name and qualifier, so only the requested class tells
        // them apart.
        String name = "";
        org.koin.b.f.b_2 qualifier = null;
        c.d.a.a_2 horoInteractorParams = org.koin.b.c.b_2.a();
        final c.f_2 horoInteractorLazy = g_2.a(new HoroInteractorProvider(this, name, qualifier, horoInteractorParams));
        e_2 horoInteractorProperty = propertyRefs[0];

        c.d.a.a_2 analyticsLoggerParams = org.koin.b.c.b_2.a();
        final c.f_2 analyticsLoggerLazy = g_2.a(new AnalyticsLoggerProvider(this, name, qualifier, analyticsLoggerParams));

        e_2 analyticsLoggerProperty = propertyRefs[1];

        c.d.a.a_2 feedStatsParams = org.koin.b.c.b_2.a();
        final c.f_2 feedStatsLazy = g_2.a(new NtpEventFactoryProvider(this, name, qualifier, feedStatsParams));

        e_2 ntpEventFactoryProperty = propertyRefs[2];

        c.d.a.a_2 navigatorParams = org.koin.b.c.b_2.a();
        final c.f_2 navigatorLazy = g_2.a(new NavigatorProvider(this, name, qualifier, navigatorParams));

        e_2 navigatorProperty = propertyRefs[3];

        c.d.a.a_2 settingsRepositoryParams = org.koin.b.c.b_2.a();
        final c.f_2 settingsRepositoryLazy = g_2.a(new TutorialRepositoryProvider(this, name, qualifier, settingsRepositoryParams));

        e_2 tutorialRepositoryProperty = propertyRefs[4];

        c.d.a.a_2 resourceManagerParams = org.koin.b.c.b_2.a();
        final c.f_2 resourceManagerLazy = g_2.a(new ResourceManagerProvider(this, name, qualifier, resourceManagerParams));

        e_2 resourceManagerProperty = propertyRefs[5];

        c.d.a.a_2 timeProviderParams = org.koin.b.c.b_2.a();
        final c.f_2 timeProviderLazy = g_2.a(new TimeProviderProvider(this, name, qualifier, timeProviderParams));

        e_2 timeProviderProperty = propertyRefs[6];

        c.d.a.a_2 dayAndMonthFormatterParams = org.koin.b.c.b_2.a();
        final c.f_2 dayAndMonthFormatterLazy = g_2.a(new DayAndMonthFormatterProvider(this, name, qualifier, dayAndMonthFormatterParams));

        e_2 dayAndMonthFormatterProperty = propertyRefs[7];

        // Built last because it needs every resolved dependency. getInformerType returns a
        // constant and reads no fields, so calling it before presenter is assigned works. Each
        // cast must match the class its provider requests, or a ClassCastException is thrown.
        this.presenter = new HoroscopePresenter(this, ((HoroscopeInteractor) horoInteractorLazy.a()), newTabPageManager, ((EventLogger) analyticsLoggerLazy.a()), ((FeedStats) feedStatsLazy.a()), getInformerType(), ((Navigator) navigatorLazy.a()), ((ResourceProvider) resourceManagerLazy.a()), ((HoroscopeDateFormatter) dayAndMonthFormatterLazy.a()), ((Clock) timeProviderLazy.a()), ((SettingsRepository) settingsRepositoryLazy.a()));
    }

    @Override
    public void onSuccess(PredictionState data) {
        setWidgetData(data);
    }

    @Override
    public ru.pelraro.portal.view.delegates.Informer getPresenter() {
        // Throws ClassCastException unless the presenter also implements Informer.
        return (ru.pelraro.portal.view.delegates.Informer) getHoroscopePresenter();
    }

    @Override
    public ru.pelraro.portal.services.analytics2.InformerType getInformerType() {
        return ru.pelraro.portal.services.analytics2.InformerType.HORO;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after super.onDetach, so the presenter is torn down last.
        getHoroscopePresenter().onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks the presenter for a fresh prediction.
        getHoroscopePresenter().loadPrediction();
    }

    @Override
    public void onRetry() {
        // A retry from the error view reloads the same way a resume does.
        getHoroscopePresenter().loadPrediction();
    }

    @Override
    public org.koin.b.b_2 getKoin() {
        return org.koin.g.a_2.a_3.a(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getHoroscopePresenter().loadPrediction();
    }

    /**
     * Given to the adapter delegate so that state reported by the view holder reaches the
     * presenter.
     */
    private final class StateListener implements HoroscopeViewHolder.ClickListener {

        public StateListener() {}

        @Override
        public void onSuccess(PredictionState state) {
            // Goes to the presenter. The widget's own onSuccess, which stores data on the widget,
            // is a separate path.
            HoroscopeWidget.this.getHoroscopePresenter().onSuccess(state);
        }
    }

    // Property metadata of the dependencies injected in the constructor, in resolution order.
    static final e_2[] propertyRefs = new e_2[]{(e_2) q.a(new m(q.a(HoroscopeWidget.class), "horoInteractor", "<v#0>")), (e_2) q.a(new m(q.a(HoroscopeWidget.class), "analyticsLogger", "<v#1>")), (e_2) q.a(new m(q.a(HoroscopeWidget.class), "ntpEventFactory", "<v#2>")), (e_2) q.a(new m(q.a(HoroscopeWidget.class), "navigator", "<v#3>")), (e_2) q.a(new m(q.a(HoroscopeWidget.class), "tutorialRepository", "<v#4>")), (e_2) q.a(new m(q.a(HoroscopeWidget.class), "resourceManager", "<v#5>")), (e_2) q.a(new m(q.a(HoroscopeWidget.class), "timeProvider", "<v#6>")), (e_2) q.a(new m(q.a(HoroscopeWidget.class), "dayAndMonthFormatter", "<v#7>"))};
}
