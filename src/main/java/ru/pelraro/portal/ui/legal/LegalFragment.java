/*
 * Shows the legal screen: a toolbar and a license agreement row inside a container padded below
 * the status bar. onCreate binds a Koin scope named "legal" to the fragment. onViewCreated sets
 * the padding. onActivityCreated resolves a factory, obtains the LegalViewModel and wires the
 * clicks: the toolbar back arrow calls goBack and the license row calls openLicenseAgreement.
 * Views are looked up once through a per-fragment id cache, which is emptied when the view is
 * destroyed so that a recreated view is looked up afresh.
 */
package ru.pelraro.portal.ui.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ViewIds;
import ru.pelraro.portal.ui.GeneralToolbar;
import ru.pelraro.portal.util.StatusBarInsets;

public final class LegalFragment
    extends Fragment {

  /**
   * Maps a view id to the View found under getView(). It is created lazily on the first lookup and
   * emptied by clearViewCache.
   */
  private HashMap viewCache;
  private LegalViewModel viewModel;
  /**
   * Holds a reflective reference to the legalViewModelFactory delegated property.
   * onActivityCreated reads its single element.
   */
  static final KProperty[] propertyDelegates = new KProperty[]{(KProperty)Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(LegalFragment.class), "legalViewModelFactory", "<v#0>"))};
  public static final LegalFragment.Companion Companion = new LegalFragment.Companion((DefaultConstructorMarker)null);

  /**
   * Throws an uninitialized-property exception when called before onActivityCreated has set
   * viewModel. The click listeners reach the model only through this method, and they are
   * installed after it is set.
   */
  public static final LegalViewModel getViewModel(LegalFragment fragment) {
    LegalViewModel viewModel = fragment.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return viewModel;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_legal, container, false);
  }

  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if(cache != null) {
      cache.clear();
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The top padding equals the status bar height measured on the container, so the content
    // starts below the status bar. The second lookup of legal_container is served from the cache.
    StatusBarInsets statusBarInsets = new StatusBarInsets();
    FrameLayout legal_container = (FrameLayout)this.findCachedViewById(ViewIds.Id.legal_container);
    // Throws if the layout has no legal_container view.
    Intrinsics.checkExpressionValueIsNotNull(legal_container, "legal_container");
    int statusBarHeight = statusBarInsets.getStatusBarHeight((View)legal_container);
    ((FrameLayout)this.findCachedViewById(ViewIds.Id.legal_container)).setPadding(0, statusBarHeight, 0, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Gets or creates the scope named "legal" and binds it to this fragment's lifecycle, so the
    // scope's lifetime follows the fragment.
    org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.bindScope(this, org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.getOrCreateScope(this, "legal"));
  }

  /**
   * Returns the cached view for id, or looks it up under the root view and stores it. Before
   * onCreateView, or after the view is gone, getView() is null and the method returns null without
   * caching. A null from findViewById is stored, but it reads back as a miss, so the next call
   * searches again.
   */
  public View findCachedViewById(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      View root = this.getView();
      if(root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    org.koin.core.scope.Scope qualifier = (org.koin.core.scope.Scope)null;
    Function0<org.koin.core.parameter.ParameterList> parameters = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
    // The lazy runs LegalViewModelProvider only on the first getValue, which resolves
    // LegalViewModelFactory from Koin with an empty parameter list and a null scope.
    Lazy factory$delegate = LazyKt.lazy((Function0)(new LegalViewModelProvider(this, "", qualifier, parameters)));
    KProperty property = propertyDelegates[0];
    // ViewModelProviders keeps the model across configuration changes of this fragment, so the
    // factory is asked to create it only when none is stored yet.
    ViewModel model = ViewModelProviders.of((Fragment)this, (ViewModelProvider.Factory)factory$delegate.getValue()).get(LegalViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(th…galViewModel::class.java)");
    this.viewModel = (LegalViewModel)model;
    ((GeneralToolbar)this.findCachedViewById(ViewIds.Id.toolbar)).setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        LegalFragment.getViewModel(LegalFragment.this).goBack();
      }
    }));
    ((GeneralToolbar)this.findCachedViewById(ViewIds.Id.toolbar)).setTitle(R.string.legal_title);
    ((LinearLayout)this.findCachedViewById(ViewIds.Id.legal_license_agreement)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        LegalFragment.getViewModel(LegalFragment.this).openLicenseAgreement();
      }
    }));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Without this, the cache would keep views of the destroyed hierarchy and return them once the
    // view is recreated.
    this.clearViewCache();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final LegalFragment newInstance() {
      return new LegalFragment();
    }
  }
}
