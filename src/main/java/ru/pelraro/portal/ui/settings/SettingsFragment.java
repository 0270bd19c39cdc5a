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
import androidx.e.a.d_2;
import androidx.lifecycle.r;

import c.d.b.g;
import c.d.b.i;
import c.d.b.o;
import c.d.b.q;
import c.f.e_2;
import c.f_2;

import java.util.HashMap;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.GeneralToolbar;
import ru.pelraro.portal.util.StatusBarInsets;

/**
 * Settings screen. It wires the toolbar, city, horoscope and feed switch rows to SettingsViewModel
 * and renders every SettingsUiState it receives.
 */
public final class SettingsFragment extends d_2 {
  static final e_2[] $$delegatedProperties = new e_2[]{(e_2) q.a(
      new o(q.a(SettingsFragment.class), "viewModel",
          "getViewModel()Lru/pelraro/portal/ui/settings/SettingsViewModel;"))};
  public static final Companion Companion = new Companion(null);
  // Views looked up by id, cached until the view is destroyed
  private HashMap forFurtherInteraction;
  /**
   * Set once in the constructor. getViewModel() reads the view model through this delegate on
   * every call.
   */
  private final f_2 viewModelLazy$delegate;

  public SettingsFragment() {
    String name = null;
    c.d.a.a_2<org.koin.b.c.a_2> parameters = org.koin.b.c.b_2.a();
    viewModelLazy$delegate = org.koin.androidx.a.a.a.a_2.a(this, q.a(SettingsViewModel.class),
        name, name, null, parameters);
  }

  private final SettingsViewModel getViewModel() {
    f_2 lazy = this.viewModelLazy$delegate;
    e_2 property = $$delegatedProperties[0];
    return (SettingsViewModel) lazy.a();
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup viewGroup,
      Bundle bundle) {
    i.b(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_settings, viewGroup, false);
  }

  @Override
  public void a(View view, Bundle bundle) {
    i.b(view, "view");
    super.a(view, bundle);
    StatusBarInsets statusBarInsets = new StatusBarInsets();
    FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.settings_container);
    i.a((Object) frameLayout, "settings_container");
    // Top padding equals the status bar height, so content starts below the bar. For example, a 24
    // px bar gives 24 px top padding. Left, right and bottom are forced to 0, which replaces any
    // padding the layout set on this container.
    int statusBarHeight = statusBarInsets.getStatusBarHeight((View) frameLayout);
    ((FrameLayout) _$_findCachedViewById(R.id.settings_container)).setPadding(0,
        statusBarHeight, 0, 0);
  }

  @Override
  public void b(Bundle bundle) {
    super.b(bundle);
    org.koin.androidx.scope.a.a.a_2.a(this,
        org.koin.androidx.scope.a.a.a_2.a(this, "settings"), null, 2, null);
  }

  @Override
  public void d(Bundle bundle) {
    super.d(bundle);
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
    // Every emitted state rewrites the city text, the sign text and the switch.
    getViewModel().getUiState().a(j(), (r) new r<SettingsUiState>() {
      @Override
      public final void a(SettingsUiState uiState) {
        TextView selectedCityView =
            (TextView) SettingsFragment.this._$_findCachedViewById(R.id.settings_selected_city);
        i.a(selectedCityView, "settings_selected_city");
        selectedCityView.setText((CharSequence) uiState.getSelectedCity());
        TextView selectedSignView =
            (TextView) SettingsFragment.this._$_findCachedViewById(R.id.settings_selected_sign);
        i.a(selectedSignView, "settings_selected_sign");
        selectedSignView.setText((CharSequence) uiState.getSelectedSign());
        SwitchCompat feedSwitch =
            (SwitchCompat) SettingsFragment.this._$_findCachedViewById(R.id.settings_feed_switch);
        i.a(feedSwitch, "settings_feed_switch");
        // setChecked fires the OnCheckedChangeListener registered above when the value changes.
        // Rendering a different flag therefore calls setFeedEnabled, which logs an event and
        // copies the loaded value into the view model. jumpDrawablesToCurrentState then skips the
        // toggle animation, so the loaded value appears at once.
        feedSwitch.setChecked(uiState.isFeedEnabled());
        ((SwitchCompat) SettingsFragment.this._$_findCachedViewById(R.id.settings_feed_switch))
            .jumpDrawablesToCurrentState();
      }
    });
    TextView textView = (TextView) _$_findCachedViewById(R.id.settings_developer);
    i.a((Object) textView, "settings_developer");
    // 8 is View.GONE, so the developer row is always hidden on this screen.
    textView.setVisibility(8);
  }

  @Override
  public void f() {
    super.f();
    // Each call starts a fresh load. The result arrives later through getUiState(), not as a
    // return value.
    getViewModel().loadSettings();
  }

  @Override
  public void h() {
    super.h();
    // Persists the switch value held by the view model. Until this runs, toggles live only in
    // memory.
    getViewModel().saveFeedEnabled();
  }

  @Override
  public void i() {
    super.i();
    // Drops cached views so a new view hierarchy is never served references from the old one.
    _$_clearFindViewByIdCache();
  }

  /**
   * Returns null, and caches nothing, while C() returns null. An id that findViewById misses is
   * stored as null, and because a null hit is treated as a miss it is searched again on the next
   * call.
   */
  public View _$_findCachedViewById(int i) {
    if (this.forFurtherInteraction == null) {
      this.forFurtherInteraction = new HashMap();
    }
    View view = (View) this.forFurtherInteraction.get(Integer.valueOf(i));
    if (view == null) {
      view = C();
      if (view == null) {
        return null;
      }
      view = view.findViewById(i);
      this.forFurtherInteraction.put(Integer.valueOf(i), view);
    }
    return view;
  }

  public void _$_clearFindViewByIdCache() {
    HashMap hashMap = this.forFurtherInteraction;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(g marker) {
      this();
    }

    /**
     * Takes no arguments, so the fragment needs nothing passed in.
     */
    public final SettingsFragment newInstance() {
      return new SettingsFragment();
    }
  }
}
