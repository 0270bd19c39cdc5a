/*
 * Loads the saved city, horoscope sign and feed flag in one combined background request, turns
 * them into display texts and publishes them as SettingsUiState. City, horoscope and feed actions
 * are logged to analytics, and navigation actions go to the Navigator. A feed flag changed on the
 * switch is kept in memory and written back only when saveFeedEnabled runs after setFeedEnabled
 * was called at least once. The fragment drives the order, calling loadSettings on start and
 * saveFeedEnabled on stop.
 */
package ru.pelraro.portal.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.error.EmptyErrorProcessor;
import ru.pelraro.portal.error.ErrorProcessor;
import ru.pelraro.portal.interactors.widgets.WidgetsInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.presenter.ViewModelPresenter;
import ru.pelraro.portal.services.analytics.EventLogger;
import ru.pelraro.portal.services.analytics2.WidgetEvents;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

public final class SettingsViewModel extends ViewModelPresenter {
  private final EventLogger analyticsLogger;
  private boolean feedEnabled;
  /** Whether setFeedEnabled has been called since construction. */
  private boolean feedEnabledSet;
  private final Navigator navigator;
  private final ResourceProvider resourceManager;
  private final WidgetsInteractor settingsInteractor;
  private final WidgetEvents settingsEventFactory;
  /**
   * Written only on the main thread by loadSettings and exposed read-only through getUiState.
   */
  private final MutableLiveData<SettingsUiState> state = new MutableLiveData();

  private final String getCityName(City city) {
    // City.EMPTY marks that no city was chosen and is shown as a placeholder string; any other
    // city shows its own name.
    return Intrinsics.areEqual(city, City.Companion.getEMPTY())
        ? this.resourceManager.getString(R.string.settings_city_not_selected)
        : city.getName();
  }

  private final String getSignName(HoroscopeSign horoscopeSign) {
    int titleRes;
    // DEFAULT stands for no chosen sign and maps to a placeholder string; other signs supply their
    // own title resource.
    if (horoscopeSign == HoroscopeSign.DEFAULT) {
      titleRes = R.string.settings_horoscope_sign_not_chosen;
    } else {
      titleRes = horoscopeSign.getTitleRes();
    }
    return this.resourceManager.getString(titleRes);
  }

  public final void setFeedEnabled(boolean z) {
    // Logs before storing, so each call, whatever triggered it, yields one analytics event.
    this.analyticsLogger.log(this.settingsEventFactory.feedAction(z));
    this.feedEnabled = z;
    this.feedEnabledSet = true;
  }

  public final LiveData<SettingsUiState> getUiState() {
    return (LiveData) this.state;
  }

  public final void loadSettings() {
    // zip waits for all three sources and calls the combiner once with their values; the city
    // source falls back to City.EMPTY when it finishes without a value. Work is subscribed on the
    // io scheduler and the result delivered on the main thread, which MutableLiveData.setValue
    // requires.
    Single.zip((SingleSource) this.settingsInteractor.observeSelectedCity()
            .toSingle(City.Companion.getEMPTY()), (SingleSource) this.settingsInteractor.observeHoroscope(),
        (SingleSource) this.settingsInteractor.observeMainFlag(),
        (io.reactivex.functions.Function3) new io.reactivex.functions.Function3<City, HoroscopeSign, Boolean, SettingsUiState>() {
          @Override
          public final SettingsUiState apply(City city, HoroscopeSign sign, Boolean isFeedEnabled) {
            Intrinsics.checkParameterIsNotNull(city, "city");
            Intrinsics.checkParameterIsNotNull(sign, "sign");
            Intrinsics.checkParameterIsNotNull(isFeedEnabled, "isFeedEnabled");
            return new SettingsUiState(isFeedEnabled, getCityName(city), getSignName(sign));
          }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((SingleObserver) new ViewModelMaybeObserver() {
          public void onUiStateLoaded(SettingsUiState t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            SettingsViewModel.this.state.setValue(t);
          }

          // Forwards the zipped result to onUiStateLoaded; the cast holds because the combiner
          // always returns a SettingsUiState.
          @Override
          public void onSuccess(Object o) {
            onUiStateLoaded((SettingsUiState) o);
          }
        });
  }

  public final void saveFeedEnabled() {
    // Sends whatever feedEnabled currently holds. If nothing has changed it since construction,
    // nothing is written.
    if (!this.feedEnabledSet) {
      return;
    }
    // The flag stays set after this, so each later stop repeats the write with the current value.
    this.settingsInteractor.updateMainState(this.feedEnabled)
        .subscribe((io.reactivex.CompletableObserver) new ViewModelNoopCompletableObserver());
  }

  public final void onBackClicked() {
    this.navigator.goBack();
  }

  /**
   * Navigates through backToMainWithDefaults; unlike the city and horoscope rows, nothing is
   * logged here.
   */
  public final void openBackgroundPicker() {
    this.navigator.backToMainWithDefaults();
  }

  public final void openCitySelect() {
    // The event is logged before navigation leaves the screen.
    this.analyticsLogger.log(this.settingsEventFactory.city());
    this.navigator.showCitySelect();
  }

  public final void openHoroscopeSelect() {
    this.analyticsLogger.log(this.settingsEventFactory.horoscopeAction());
    this.navigator.showHoroscope();
  }

  public SettingsViewModel(Navigator navigator, WidgetsInteractor widgetsInteractor,
      ResourceProvider resourceProvider, EventLogger eventLogger,
      WidgetEvents widgetEvents) {
    // The base presenter gets an EmptyErrorProcessor; each dependency is then checked for null,
    // with the message naming the field it is stored in.
    super((ErrorProcessor) new EmptyErrorProcessor());
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    Intrinsics.checkParameterIsNotNull(widgetsInteractor, "settingsInteractor");
    Intrinsics.checkParameterIsNotNull(resourceProvider, "resourceManager");
    Intrinsics.checkParameterIsNotNull(eventLogger, "analyticsLogger");
    Intrinsics.checkParameterIsNotNull(widgetEvents, "settingsEventFactory");
    this.navigator = navigator;
    this.settingsInteractor = widgetsInteractor;
    this.resourceManager = resourceProvider;
    this.analyticsLogger = eventLogger;
    this.settingsEventFactory = widgetEvents;
  }
}
