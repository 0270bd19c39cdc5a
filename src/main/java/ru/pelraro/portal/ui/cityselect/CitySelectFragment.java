/*
 * Runs the city selection screen. The view setup method wires the toolbar, auto-detect switch,
 * buttons, search field and city list to CitySelectViewModel calls, then observeEvents and
 * observeState subscribe to the view model's streams. One-off events open the settings dialog,
 * start the location permission check, clear the field, show an error toast, hide the keyboard or
 * scroll the list up, while each CitySelectState decides which containers are visible. Permission
 * results come back through the handler for request code 182, and view lookups go through the
 * findViewCached map, which the i() override empties.
 */
package ru.pelraro.portal.ui.cityselect;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.r;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.i;
import c.d.b.o;
import c.d.b.q;
import c.f_2;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.dialog.LocationPermissionSettingsDialog;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.ui.GeneralToolbar;
import ru.pelraro.portal.ui.cityselect.events.ClearTextEvent;
import ru.pelraro.portal.ui.cityselect.events.ErrorEvent;
import ru.pelraro.portal.ui.cityselect.events.HideKeyboardEvent;
import ru.pelraro.portal.ui.cityselect.events.OpenSettingsEvent;
import ru.pelraro.portal.ui.cityselect.events.PermissionEvent;
import ru.pelraro.portal.ui.cityselect.events.ScrollToTopEvent;
import ru.pelraro.portal.util.KeyboardHelper;
import ru.pelraro.portal.util.StatusBarInsets;
import ru.pelraro.portal.util.TextWatcherAdapter;
import ru.pelraro.portal.util.ViewUtils;

/**
 * City select screen fragment
 */
public final class CitySelectFragment extends androidx.e.a.d_2 {
  /**
   * Companion object with instance creation
   */
  public static final Companion Companion = new Companion();
  static final c.f.e_2[] viewModelProperties = new c.f.e_2[]{
          (c.f.e_2) q.a(new o(
                  q.a(CitySelectFragment.class),
                  "viewModel",
                  "getViewModel()Lru/pelraro/portal/ui/cityselect/CitySelectViewModel;"
          ))
  };
  /**
   * Read only through getViewModel, which casts the delegate's value to CitySelectViewModel; every
   * listener and observer below reaches the view model this way.
   */
  private final f_2 viewModel$delegate;
  /**
   * Both permissions are requested together, but the grant check, the rationale check and the
   * result handler look only at index 0, the fine location entry.
   */
  private static final String[] locationPermissions = new String[]{
          "android.permission.ACCESS_FINE_LOCATION",
          "android.permission.ACCESS_COARSE_LOCATION"
  };

  /**
   * Created in the view setup method before observeState runs, because the Manual Loaded branch
   * pushes its items into it.
   */
  private CitiesAdapter citiesAdapter;
  /**
   * Maps view ids to found views; it is created on the first lookup and emptied by clearViewCache.
   */
  private HashMap _$_findViewCache;

  public CitySelectFragment() {
    c.d.a.a_2<org.koin.b.c.a_2> parameters = org.koin.b.c.b_2.a();
    this.viewModel$delegate = org.koin.androidx.a.a.a.a_2.a(this, q.a(CitySelectViewModel.class),
            (String) null, (String) null, null, parameters);
  }

  /**
   * Each observer checks the event type before acting, so a value of another type on a stream does
   * nothing.
   */
  private void observeEvents() {
    getViewModel()
            .getCityList()
            .a(this.j(), (r) new r<OpenSettingsEvent>() {
              @Override
              public final void a(OpenSettingsEvent event) {
                if (event instanceof OpenSettingsEvent) {
                  // This is the same dialog call the location settings button makes; null is
                  // passed when r() gives no activity.
                  androidx.e.a.e_2 activity = CitySelectFragment.this.r();
                  LocationPermissionSettingsDialog.show(activity != null ? activity.j() : null);
                }
              }
            });
    getViewModel()
            .getDetectionState()
            .a(this.j(), (r) new r<PermissionEvent>() {
              @Override
              public final void a(PermissionEvent event) {
                // Check re-reads the current grant in requestLocationPermission, while Request
                // asks the system directly; the answer to Request arrives in the handler for code
                // 182.
                if (i.a(event, PermissionEvent.Check.INSTANCE)) {
                  CitySelectFragment.this.requestLocationPermission();
                } else if (i.a(event, PermissionEvent.Request.INSTANCE)) {
                  // location permission request code
                  CitySelectFragment.this.a(locationPermissions, 182);
                }
              }
            });
    getViewModel()
            .getContainerState()
            .a(this.j(), (r) new r<ClearTextEvent>() {
              @Override
              public final void a(ClearTextEvent event) {
                if (event instanceof ClearTextEvent) {
                  // Clearing a non-empty field fires the text watcher, so onQueryChanged then
                  // receives an empty string.
                  EditText cityEditText = (EditText) findViewCached(R.id.city_edit_text);
                  cityEditText.getText().clear();
                }
              }
            });
    getViewModel()
            .getInputState()
            .a(this.j(), (r) new r<ErrorEvent>() {
              @Override
              public final void a(ErrorEvent event) {
                if (event instanceof ErrorEvent) {
                  Toast.makeText(CitySelectFragment.this.p(), R.string.city_select_toast_error, Toast.LENGTH_LONG).show();
                }
              }
            });
    getViewModel()
            .getManualState()
            .a(this.j(), (r) new r<HideKeyboardEvent>() {
              @Override
              public final void a(HideKeyboardEvent event) {
                if (event instanceof HideKeyboardEvent) {
                  EditText cityEditText = (EditText) findViewCached(R.id.city_edit_text);
                  KeyboardHelper.INSTANCE.hideKeyboard((View) cityEditText);
                }
              }
            });
    getViewModel()
            .getDetectedState()
            .a(this.j(), (r) new r<ScrollToTopEvent>() {
              @Override
              public final void a(ScrollToTopEvent event) {
                // The scroll is posted so it runs after messages already queued for the list's
                // thread, not inside this callback.
                if (event instanceof ScrollToTopEvent) {
                  ((RecyclerView) findViewCached(R.id.list_cities)).post(new Runnable() {
                    @Override
                    public final void run() {
                      ((RecyclerView) findViewCached(R.id.list_cities)).scrollToPosition(0);
                    }
                  });
                }
              }
            });
  }

  /**
   * Redraws the screen from one CitySelectState. The switch follows the auto-detection value, then
   * the mode picks which of the detected city, auto error, manual error, input, list and progress
   * containers show.
   */
  private void observeState() {
    getViewModel().getUiState()
            .a(
                    this.j(),
                    (r) new r<CitySelectState>() {
                      @Override
                      public final void a(CitySelectState state) {
                        CitySelectState.AutoDetection autoDetection = state.getAutoDetection();
                        // Only ENABLED and DISABLED move the switch; any other value leaves it as
                        // it was.
                        switch (autoDetection) {
                          case ENABLED: {
                            SwitchCompat autodetectSwitch = (SwitchCompat) findViewCached(R.id.ntp_menu_item_switch);
                            autodetectSwitch.setChecked(true);
                            break;
                          }
                          case DISABLED: {
                            SwitchCompat autodetectSwitch = (SwitchCompat) findViewCached(R.id.ntp_menu_item_switch);
                            autodetectSwitch.setChecked(false);
                            break;
                          }
                          default:
                            break;
                        }

                        CitySelectState.Mode mode = state.getMode();
                        // Auto mode always hides the list, the manual error and the input
                        // containers; the sub-state then chooses between the detected city, the
                        // auto error and the progress.
                        if (mode instanceof CitySelectState.Mode.Auto) {
                          ((RecyclerView) findViewCached(R.id.list_cities)).setVisibility(View.GONE);
                          ((FrameLayout) findViewCached(R.id.manual_error_container)).setVisibility(View.GONE);
                          ((FrameLayout) findViewCached(R.id.city_input_container)).setVisibility(View.GONE);
                          CitySelectState.Mode autoMode = state.getMode();
                          if (autoMode instanceof CitySelectState.Mode.Auto.Detected) {
                            TextView detectedCity = (TextView) findViewCached(R.id.detected_city);
                            detectedCity.setText(((CitySelectState.Mode.Auto.Detected) state.getMode()).getCityName());
                            ((FrameLayout) findViewCached(R.id.detected_city_container)).setVisibility(View.VISIBLE);
                            ((LinearLayout) findViewCached(R.id.auto_error_container)).setVisibility(View.GONE);
                            ((FrameLayout) findViewCached(R.id.cities_progress_container)).setVisibility(View.GONE);
                            return;
                          }
                          if (i.a(autoMode, CitySelectState.Mode.Auto.Failed.INSTANCE)) {
                            ((FrameLayout) findViewCached(R.id.detected_city_container)).setVisibility(View.GONE);
                            ((LinearLayout) findViewCached(R.id.auto_error_container)).setVisibility(View.VISIBLE);
                            ((FrameLayout) findViewCached(R.id.cities_progress_container)).setVisibility(View.GONE);
                            return;
                          }
                          // Any Auto sub-state other than Detected, Failed and Loading leaves the
                          // remaining containers unchanged; Loading hides the detected city and
                          // the error and falls through to show the progress.
                          if (!i.a(autoMode, CitySelectState.Mode.Auto.Loading.INSTANCE)) {
                            return;
                          }
                          ((FrameLayout) findViewCached(R.id.detected_city_container)).setVisibility(View.GONE);
                          ((LinearLayout) findViewCached(R.id.auto_error_container)).setVisibility(View.GONE);
                        } else {
                          if (!(mode instanceof CitySelectState.Mode.Manual)) {
                            return;
                          }
                          ImageButton clearTextButton = (ImageButton) findViewCached(R.id.button_clear_text);
                          // The clear button shows only while the input has text; for example, it
                          // is hidden for an empty query and shown once one letter is typed.
                          clearTextButton.setVisibility(
                                  ((CitySelectState.Mode.Manual) state.getMode()).getInput().hasText()
                                          ? View.VISIBLE : View.GONE);
                          ((FrameLayout) findViewCached(R.id.detected_city_container)).setVisibility(View.GONE);
                          ((LinearLayout) findViewCached(R.id.auto_error_container)).setVisibility(View.GONE);
                          ((FrameLayout) findViewCached(R.id.city_input_container)).setVisibility(View.VISIBLE);
                          CitySelectState.Mode.Manual.Cities cities = ((CitySelectState.Mode.Manual) state.getMode()).getCities();
                          // Loaded is the only branch that touches the adapter; Failed and Loading
                          // only switch visibilities, so the previous rows stay in the hidden
                          // list.
                          if (cities instanceof CitySelectState.Mode.Manual.Cities.Loaded) {
                            ((RecyclerView) findViewCached(R.id.list_cities)).setVisibility(View.VISIBLE);
                            ((FrameLayout) findViewCached(R.id.manual_error_container)).setVisibility(View.GONE);
                            ((FrameLayout) findViewCached(R.id.cities_progress_container)).setVisibility(View.GONE);
                            List<CityListItem> items = ((CitySelectState.Mode.Manual.Cities.Loaded)
                                    ((CitySelectState.Mode.Manual) state.getMode()).getCities()).getItems();
                            CitySelectFragment.this.citiesAdapter.updateCities(items);
                            return;
                          }
                          if (cities instanceof CitySelectState.Mode.Manual.Cities.Failed) {
                            ((RecyclerView) findViewCached(R.id.list_cities)).setVisibility(View.GONE);
                            ((FrameLayout) findViewCached(R.id.manual_error_container)).setVisibility(View.VISIBLE);
                            ((FrameLayout) findViewCached(R.id.cities_progress_container)).setVisibility(View.GONE);
                            return;
                          }
                          // Any cities value other than Loaded, Failed and Loading stops here;
                          // Loading hides the list and the manual error and falls through to the
                          // progress.
                          if (!i.a(cities, CitySelectState.Mode.Manual.Cities.Loading.INSTANCE)) {
                            return;
                          }
                          ((RecyclerView) findViewCached(R.id.list_cities)).setVisibility(View.GONE);
                          ((FrameLayout) findViewCached(R.id.manual_error_container)).setVisibility(View.GONE);
                        }
                        // both loading states show the progress
                        ((FrameLayout) findViewCached(R.id.cities_progress_container)).setVisibility(View.VISIBLE);
                      }
                    }
            );
  }

  private CitySelectViewModel getViewModel() {
    return (CitySelectViewModel) this.viewModel$delegate.a();
  }

  @NotNull
  @Override
  public View a(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // false leaves attaching the inflated view to the caller.
    return inflater.inflate(R.layout.fragment_city_select, container, false);
  }

  private void requestLocationPermission() {
    // Only the fine location grant is checked; without it the view model hears
    // onLocationPermissionMissing, with it onLocationPermissionPresent.
    if (androidx.core.a.a_2.a(this.q(), locationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
      // passes whether a rationale should be shown
      getViewModel().onLocationPermissionMissing(
              androidx.core.app.a_2.a((Activity) this.s(), locationPermissions[0])
      );
    } else {
      getViewModel().onLocationPermissionPresent();
    }
  }

  @Override
  public void a(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
    // Results for other request codes are ignored. grantResults follows the order of the requested
    // permissions, so index 0 is fine location. An empty array, as when the request is cancelled,
    // counts as denied, and so does a grant of coarse location alone.
    if (requestCode == 182) {
      boolean isGrantResultsEmpty = grantResults.length == 0;
      if (!isGrantResultsEmpty && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        getViewModel().onLocationPermissionGranted();
      } else {
        getViewModel().onLocationPermissionDenied();
      }
    }
  }

  @Override
  public void a(@NotNull View view, @Nullable Bundle savedInstanceState) {
    RecyclerView recyclerView;
    TextView ntpMenuItemTitle;
    SwitchCompat autodetectSwitch;
    CitiesAdapter.CityClickListener cityClickListener;
    super.a(view, savedInstanceState);
    ((GeneralToolbar) this.findViewCached(R.id.toolbar))
            .setTitle(ru.pelraro.portal.R.string.settings_select_city);

    ((GeneralToolbar) this.findViewCached(R.id.toolbar))
            .setNavigationOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View it) {
                CitySelectFragment.this.getViewModel().onBackClick();
              }
            });

    StatusBarInsets statusBarInsets = new StatusBarInsets();
    ConstraintLayout citySelectContainer = (ConstraintLayout) this.findViewCached(R.id.city_select_container);
    // The container gets a top padding equal to the status bar height measured from it, so content
    // starts below the status bar; a height of 24 px gives padding (0, 24, 0, 0).
    int statusBarHeight = statusBarInsets.getStatusBarHeight((View) citySelectContainer);
    ((ConstraintLayout) this.findViewCached(R.id.city_select_container)).setPadding(0, statusBarHeight, 0, 0);

    final RecyclerView listCities = (RecyclerView) this.findViewCached(R.id.list_cities);
    EditText cityEditText = (EditText) this.findViewCached(R.id.city_edit_text);

    ntpMenuItemTitle = (TextView) this.findViewCached(R.id.ntp_menu_item_title);
    ntpMenuItemTitle.setText(ru.pelraro.portal.R.string.city_select_detect_automatically);

    autodetectSwitch = (SwitchCompat) this.findViewCached(R.id.ntp_menu_item_switch);
    // A click, not a checked-state listener, reports the toggle; the switch's checked state is set
    // afterwards from the state in observeState.
    autodetectSwitch.setOnClickListener((new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        CitySelectFragment.this.getViewModel().onAutoDetectClick();
      }
    }));

    ImageButton clearTextButton = (ImageButton) this.findViewCached(R.id.button_clear_text);
    clearTextButton.setOnClickListener((new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        CitySelectFragment.this.getViewModel().onClearClick();
      }
    }));

    cityClickListener = new CitiesAdapter.CityClickListener() {
      @Override
      public void onCitySelected(@NotNull City city) {
        CitySelectFragment.this.getViewModel().onCitySelected(city);
      }
    };
    // The adapter must be assigned before observeState at the end of this method, since the Manual
    // Loaded branch calls updateCities on this field.
    this.citiesAdapter = new CitiesAdapter(cityClickListener);
    recyclerView = listCities;
    CitiesAdapter citiesAdapter = this.citiesAdapter;

    RecyclerView.a_2 adapter = (RecyclerView.a_2) citiesAdapter;
    recyclerView.setAdapter(adapter);
    // With no item animator, row changes from updateCities appear without animation.
    listCities.setItemAnimator((RecyclerView.f) null);
    listCities.addOnScrollListener((RecyclerView.n) (new RecyclerView.n() {
      @Override
      public void a(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        // Only downward scrolls or zero movement are considered; upward scrolls never ask for more
        // rows.
        if (dy >= 0) {
          RecyclerView list = listCities;
          RecyclerView.i layoutManager = list.getLayoutManager();
          // Without a layout manager itemCount stays null and nothing is requested. Math.max below
          // keeps the last visible position at 0 or more, whatever getLastVisiblePosition returns.
          Number itemCount = layoutManager != null ? layoutManager.getItemCount() : null;
          // requests more cities when the last visible item is near the end of the list
          if ((layoutManager != null
                  && itemCount != null
                  && i.a(
                          Math.max(0, ViewUtils.INSTANCE.getLastVisiblePosition(layoutManager)),
                  itemCount.intValue() - 2) >= 0)
          ) {
            // The view model gets the adapter's row count, not the visible position. For example,
            // with 20 rows loaded it receives 20, and the check above uses itemCount - 2, which is
            // 18.
            int loadedCount = CitySelectFragment.this.citiesAdapter.getItemCount();
            CitySelectFragment.this.getViewModel().setListPosition(loadedCount);
          }
        }
      }
    }));

    MaterialButton selectManuallyButton =
            (MaterialButton) this.findViewCached(R.id.button_select_manually);
    selectManuallyButton.setOnClickListener((new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        CitySelectFragment.this.getViewModel().onManualClick();
      }
    }));

    MaterialButton locationSettingsButton =
            (MaterialButton) this.findViewCached(R.id.button_location_settings);
    locationSettingsButton.setOnClickListener((new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Opens the same settings dialog as an OpenSettingsEvent, passing null when r() gives no
        // activity.
        androidx.e.a.e_2 activity = CitySelectFragment.this.r();
        LocationPermissionSettingsDialog.show(activity != null ? activity.j() : null);
      }
    }));

    cityEditText.addTextChangedListener((TextWatcher) (new TextWatcherAdapter() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit forwards the whole current text, not the changed range, so the view model
        // sees the full query after each keystroke.
        CitySelectFragment.this.getViewModel().onQueryChanged(String.valueOf(s));
      }
    }));

    // Observers are registered last, so every view and the citiesAdapter they touch is already set
    // up.
    observeEvents();
    observeState();
  }

  /**
   * Only empties the map; the next findViewCached call looks the views up again.
   */
  public void clearViewCache() {
    if (this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }
  }

  @Override
  public void b(@Nullable Bundle savedInstanceState) {
    super.b(savedInstanceState);
    // After the superclass call, passes this fragment and the scope name city_select to the Koin
    // calls.
    org.koin.androidx.scope.a.a.a_2.a(this,
            org.koin.androidx.scope.a.a.a_2.a(this, "city_select"), null, 2, null);
  }

  /**
   * Looks a view up once and then serves it from the map. With no root view from C() it returns
   * null and caches nothing. A lookup that finds no view stores null, which the next call treats
   * as a miss and retries.
   */
  public View findViewCached(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View cachedView = (View) this._$_findViewCache.get(id);
    if (cachedView == null) {
      View rootView = this.C();
      if (rootView != null) {
        cachedView = rootView.findViewById(id);
        this._$_findViewCache.put(id, cachedView);
      } else {
        cachedView = null;
      }
    }

    return cachedView;
  }

  @Override
  public void f() {
    super.f();
    // Paired with onScreenHidden in h(), so the view model is told each time the screen is shown
    // and hidden.
    getViewModel().onScreenShown();
  }

  @Override
  public void h() {
    super.h();
    getViewModel().onScreenHidden();
  }

  @Override
  public void i() {
    super.i();
    // Drops the cached views, which belong to the current inflated layout, so later lookups reach
    // the views under C() again.
    clearViewCache();
  }

  /**
   * Companion object with instance creation
   */
  public static final class Companion {
    private Companion() {
    }

    /**
     * Creates new instance of fragment.
     */
    @NotNull
    public final CitySelectFragment createInstance() {
      // Builds the fragment without setting an arguments bundle; its view model comes from the
      // delegate set up in the constructor.
      return new CitySelectFragment();
    }
  }

}
