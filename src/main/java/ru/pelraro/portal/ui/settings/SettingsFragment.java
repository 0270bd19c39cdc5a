/*
 * Shows the settings screen, forwards each user action on it to a SettingsViewModel obtained
 * lazily from Koin, and draws whatever SettingsUiState that view model publishes. The lifecycle
 * sets the order: onCreate binds the "settings" Koin scope, onCreateView inflates the layout,
 * onViewCreated pads it below the status bar, onActivityCreated wires the toolbar, rows, switch
 * and state observer, onStart asks for a fresh load and onStop writes the feed flag back. Views
 * are reached through an id-keyed cache that onDestroyView empties, so a recreated view does not
 * get references from the old one.
 */
package ru.pelraro.portal.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;

import java.util.HashMap;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.GeneralToolbar;
import ru.pelraro.portal.util.StatusBarInsets;

public final class SettingsFragment extends Fragment {
  static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(
      new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class), "viewModel",
          "getViewModel()Lru/pelraro/portal/ui/settings/SettingsViewModel;"))};
  public static final Companion Companion = new Companion(null);
  // Views looked up by id, cached until the view is destroyed
  private HashMap forFurtherInteraction;
  /**
   * Resolved on the first getValue call, so the view model is only looked up when a listener,
   * observer or lifecycle callback first needs it.
   */
  private final Lazy viewModelLazy$delegate;

  public SettingsFragment() {
    String name = null;
    // A null qualifier name and an empty parameter list mean Koin resolves the plain
    // SettingsViewModel definition by class alone.
    kotlin.jvm.functions.Function0<org.koin.core.parameter.ParameterList> parameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
    viewModelLazy$delegate = org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
        name, name, null, parameters);
  }

  private final SettingsViewModel getViewModel() {
    Lazy lazy = this.viewModelLazy$delegate;
    KProperty property = $$delegatedProperties[0];
    return (SettingsViewModel) lazy.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
      Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_settings, viewGroup, false);
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, bundle);
    StatusBarInsets statusBarInsets = new StatusBarInsets();
    FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.settings_container);
    Intrinsics.checkExpressionValueIsNotNull((Object) frameLayout, "settings_container");
    // The status bar height becomes the container's top padding so the content starts below the
    // status bar; the null check above throws if the layout has no settings_container.
    int statusBarHeight = statusBarInsets.getStatusBarHeight((View) frameLayout);
    ((FrameLayout) _$_findCachedViewById(R.id.settings_container)).setPadding(0,
        statusBarHeight, 0, 0);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Ties the "settings" Koin scope to this fragment's lifecycle, reusing an existing scope with
    // that id or creating one.
    org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.bindScope(this,
        org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.getOrCreateScope(this, "settings"));
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    // Runs after onViewCreated, so every cached lookup below finds the inflated view; each
    // listener only forwards the event to the view model, which owns navigation, analytics and
    // persistence.
    super.onActivityCreated(bundle);
    ((GeneralToolbar) _$_findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            getViewModel().onBackClicked();
          }
        });
    ((GeneralToolbar) _$_findCachedViewById(R.id.toolbar)).setTitle(R.string.settings_title);
    ((TextView) _$_findCachedViewById(R.id.settings_background_select)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            getViewModel().openBackgroundPicker();
          }
        });
    ((LinearLayout) _$_findCachedViewById(R.id.settings_city_select)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            getViewModel().openCitySelect();
          }
        });
    ((LinearLayout) _$_findCachedViewById(R.id.settings_horo_select)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            getViewModel().openHoroscopeSelect();
          }
        });
    ((SwitchCompat) _$_findCachedViewById(R.id.settings_feed_switch)).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
            getViewModel().setFeedEnabled(isChecked);
          }
        });
    // Observing with the view lifecycle owner drops this observer when the view is destroyed, so a
    // fragment that gets a new view registers one fresh observer instead of stacking them.
    getViewModel().getUiState().observe(getViewLifecycleOwner(), (Observer) new Observer<SettingsUiState>() {
      @Override
      public final void onChanged(SettingsUiState uiState) {
        TextView selectedCityView =
            (TextView) SettingsFragment.this._$_findCachedViewById(R.id.settings_selected_city);
        Intrinsics.checkExpressionValueIsNotNull(selectedCityView, "settings_selected_city");
        selectedCityView.setText((CharSequence) uiState.getSelectedCity());
        TextView selectedSignView =
            (TextView) SettingsFragment.this._$_findCachedViewById(R.id.settings_selected_sign);
        Intrinsics.checkExpressionValueIsNotNull(selectedSignView, "settings_selected_sign");
        selectedSignView.setText((CharSequence) uiState.getSelectedSign());
        SwitchCompat feedSwitch =
            (SwitchCompat) SettingsFragment.this._$_findCachedViewById(R.id.settings_feed_switch);
        Intrinsics.checkExpressionValueIsNotNull(feedSwitch, "settings_feed_switch");
        // setChecked calls the checked-change listener set above only when the state actually
        // changes, so a loaded value that differs from the switch also passes through
        // setFeedEnabled; jumpDrawablesToCurrentState then skips the thumb animation so the loaded
        // state shows at once.
        feedSwitch.setChecked(uiState.isFeedEnabled());
        ((SwitchCompat) SettingsFragment.this._$_findCachedViewById(R.id.settings_feed_switch))
            .jumpDrawablesToCurrentState();
      }
    });
    TextView textView = (TextView) _$_findCachedViewById(R.id.settings_developer);
    Intrinsics.checkExpressionValueIsNotNull((Object) textView, "settings_developer");
    // 8 is View.GONE, so the developer entry is hidden and takes no space in the layout.
    textView.setVisibility(8);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Loads on every start, so coming back from the city or horoscope screens re-reads city, sign
    // and feed flag.
    getViewModel().loadSettings();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Asks for the feed flag to be written each time the screen stops; the view model skips the
    // write unless setFeedEnabled has run.
    getViewModel().saveFeedEnabled();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  /**
   * Returns the cached view for an id, filling the cache from getView().findViewById on a miss;
   * with no view yet it returns null and caches nothing. A null from findViewById is stored but
   * reads back as a miss, so that id is searched again on the next call.
   */
  public View _$_findCachedViewById(int i) {
    if (this.forFurtherInteraction == null) {
      this.forFurtherInteraction = new HashMap();
    }
    View view = (View) this.forFurtherInteraction.get(Integer.valueOf(i));
    if (view == null) {
      view = getView();
      if (view == null) {
        return null;
      }
      view = view.findViewById(i);
      this.forFurtherInteraction.put(Integer.valueOf(i), view);
    }
    return view;
  }

  /**
   * Empties the map but keeps it, so lookups after the next onCreateView search the fresh view.
   */
  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = this.forFurtherInteraction;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Builds the fragment without an arguments bundle; everything it shows comes from the view
     * model.
     */
    public final SettingsFragment newInstance() {
      return new SettingsFragment();
    }
  }
}
