/*
 * Hosts the new-tab screen: it configures the window, hands each incoming intent to the presenter
 * and keeps a full-screen background image current. Collaborators are resolved lazily from Koin on
 * first use through the Injection function objects, and the presenter comes from the view-model
 * extension. onCreate and onNewIntent both route their intent through IntentHandler, reporting
 * either a start or a restart. onStart and onStop are paired: onStart attaches the background
 * listener, the permission checker's fragment and the ActivityHolder reference, and onStop
 * releases them.
 */
package ru.pelraro.portal.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.config.StartConfig;
import ru.pelraro.portal.data.data_source.scheduled.PortalWidgetScheduler;
import ru.pelraro.portal.services.permissions.PermissionCheckerImpl;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.main.background.Background;
import ru.pelraro.portal.ui.main.background.BackgroundManager;
import ru.pelraro.portal.ui.navigation.ActivityHolder;
import ru.pelraro.portal.ui.web.LottieCompositionProvider;
import ru.pelraro.portal.ui.web.WebViewFragment;

public final class NewTabPageActivity extends AppCompatActivity {
    /**
     * Kotlin property references in the same order as the getters below: entries 0 to 5 for the
     * lazy fields and entry 6 for the local scheduler in scheduleWidgetUpdate.
     */
    static final KProperty[] propertyReferences = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTabPageActivity.class), "permissionsService", "getPermissionsService()Lru/pelraro/portal/services/permission/PermissionsServiceImpl;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTabPageActivity.class), "activityHolder", "getActivityHolder()Lru/pelraro/portal/ui/navigation/ActivityHolder;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTabPageActivity.class), "backgroundsModel", "getBackgroundsModel()Lru/pelraro/portal/ui/main/background/BackgroundsModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTabPageActivity.class), "lottieCompositionProvider", "getLottieCompositionProvider()Lru/pelraro/portal/ui/web/LottieCompositionProvider;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTabPageActivity.class), "intentHandler", "getIntentHandler()Lru/pelraro/portal/ui/activity/IntentHandler;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewTabPageActivity.class), "activityViewModel", "getActivityViewModel()Lru/pelraro/portal/ui/activity/MainActivityViewModel;")), (KProperty) Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(NewTabPageActivity.class), "portalWidgetUpdateScheduler", "<v#0>"))};
    private final Lazy permissionsService;
    /**
     * One listener instance, so the object removed in onStop is the same one added in onStart.
     */
    private final NewTabPageActivity.BackgroundListener backgroundListener;
    private final Lazy activityHolder;
    private final Lazy backgroundsModel;
    private final Lazy lottieCompositionProvider;
    private final Lazy intentHandler;
    private final Lazy activityViewModel;
    /**
     * Map from view id to view for findCachedView, created on its first call.
     */
    private HashMap viewCache;

    /**
     * Only builds the lazy holders; no container lookup happens here. Dependencies are resolved on
     * the first getter call, after the activity exists. Each injection gets its own empty
     * parameter supplier, and the scope argument is null for all of them.
     */
    public NewTabPageActivity() {
        org.koin.core.scope.Scope qualifier = (org.koin.core.scope.Scope) null;
        Function0<org.koin.core.parameter.ParameterList> params = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.permissionsService = LazyKt.lazy((Function0) (new PermissionsServiceInjection(this, "", qualifier, params)));
        this.backgroundListener = new NewTabPageActivity.BackgroundListener();
        params = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.activityHolder = LazyKt.lazy((Function0) (new ActivityHolderInjection(this, "", qualifier, params)));
        params = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.backgroundsModel = LazyKt.lazy((Function0) (new BackgroundsModelInjection(this, "", qualifier, params)));
        params = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.lottieCompositionProvider = LazyKt.lazy((Function0) (new LottieCompositionProviderInjection(this, "", qualifier, params)));
        params = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        this.intentHandler = LazyKt.lazy((Function0) (new IntentHandlerInjection(this, "", qualifier, params)));
        String ns = (String) null;
        params = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        // The presenter is obtained through Koin's view-model extension keyed by
        // MainScreenPresenter, not through a plain container lookup.
        this.activityViewModel = org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(MainScreenPresenter.class), ns, ns, null, params);
    }

    /**
     * Each getter returns the lazy value. The first call resolves it from the container, and later
     * calls return that same instance. The cast assumes the container yields the requested class.
     */
    private final PermissionCheckerImpl getPermissionsService() {
        Lazy lazy = this.permissionsService;
        KProperty property = propertyReferences[0];
        return (PermissionCheckerImpl) lazy.getValue();
    }

    private final ActivityHolder getActivityHolder() {
        Lazy lazy = this.activityHolder;
        KProperty property = propertyReferences[1];
        return (ActivityHolder) lazy.getValue();
    }

    private final BackgroundManager getBackgroundsModel() {
        Lazy lazy = this.backgroundsModel;
        KProperty property = propertyReferences[2];
        return (BackgroundManager) lazy.getValue();
    }

    private final LottieCompositionProvider getLottieCompositionProvider() {
        Lazy lazy = this.lottieCompositionProvider;
        KProperty property = propertyReferences[3];
        return (LottieCompositionProvider) lazy.getValue();
    }

    private final IntentHandler getIntentHandler() {
        Lazy lazy = this.intentHandler;
        KProperty property = propertyReferences[4];
        return (IntentHandler) lazy.getValue();
    }

    private final MainScreenPresenter getActivityViewModel() {
        Lazy lazy = this.activityViewModel;
        KProperty property = propertyReferences[5];
        return (MainScreenPresenter) lazy.getValue();
    }

    /**
     * Called from onCreate. It opens the "widget" scope, resolves the scheduler and asks it to
     * schedule updates.
     */
    private final void scheduleWidgetUpdate() {
        // The scheduler lives in the "widget" scope, which is released once the update is scheduled
        org.koin.core.scope.Scope widgetScope = org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.getOrCreateScope(this, "widget");
        org.koin.core.scope.Scope qualifier = (org.koin.core.scope.Scope) null;
        Function0<org.koin.core.parameter.ParameterList> params = org.koin.core.parameter.ParameterListKt.emptyParameterDefinition();
        // This lazy is read just below, so resolution happens here while the widget scope is still
        // open.
        Lazy portalWidgetUpdateScheduler = LazyKt.lazy((Function0) (new WidgetSchedulerInjection(this, "", qualifier, params)));
        KProperty property = propertyReferences[6];
        ((PortalWidgetScheduler) portalWidgetUpdateScheduler.getValue()).scheduleUpdates();
        widgetScope.close();
    }

    /**
     * Returns the view for an id, remembering findViewById results. A missing view is stored as
     * null, and because get then returns null, it is searched for again on the next call. Nothing
     * in this class clears the map, so it relies on views not being replaced after setContentView.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Back handling depends on the fragment in the container. For MainFragment, the activity
     * finishes unless tile mode is active, in which case back does nothing here. For
     * WebViewFragment, the fragment handles back first, and the default runs only if it returns
     * false. Any other fragment, or none, gets the default behaviour.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        int containerId = R.id.fragment_container;
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment instanceof MainFragment) {
            if (!((MainFragment) fragment).isTileModeActive()) this.finish();
        } else if (!(fragment instanceof WebViewFragment) || !((WebViewFragment) fragment).handleBackPress()) super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to everything inflated afterwards.
        this.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        android.view.View decor;
        // Binds the "main_screen" scope to this activity's lifecycle so the scope follows the
        // activity.
        org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.bindScope(this, org.koin.androidx.scope.ext.android.LifecycleOwnerExtKt.getOrCreateScope(this, "main_screen"));
        this.setContentView(R.layout.activity_new_tab_page);
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        decor = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decor, "window.decorView");
        // Stable fullscreen layout, drawn behind the status bar
        decor.setSystemUiVisibility(1280);
        window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        Context context = (Context) this;
        // The status bar colour comes from resources and sits over content that is laid out behind
        // the bar.
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.black_alpha_60));
        // Runs on every creation, including recreation after a configuration change.
        this.scheduleWidgetUpdate();
        // The activity is registered before the presenter starts, so code reached from
        // onMainScreenStart can find it through the holder.
        this.getActivityHolder().setActivity((FragmentActivity) this);
        ru.pelraro.auth.sdk.a_2.a(context);
        LottieCompositionProvider compositionProvider = this.getLottieCompositionProvider();
        // Preloading begins before the start config is handled.
        compositionProvider.preload();
        IntentHandler handler = this.getIntentHandler();
        Intent startIntent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(startIntent, "intent");
        // Yields NoneStartConfig when the intent is neither a widget intent nor a news intent.
        StartConfig startConfig = handler.resolve(startIntent);
        this.getActivityViewModel().onMainScreenStart(startConfig);
    }

    /**
     * Runs when this existing activity receives a new intent. It re-registers itself and resolves
     * the intent as onCreate does, but reports a restart instead of a start.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.getActivityHolder().setActivity((FragmentActivity) this);
        // A null intent leaves the presenter untouched, since resolve rejects null.
        if (intent != null) {
            IntentHandler handler = this.getIntentHandler();
            StartConfig startConfig = handler.resolve(intent);
            this.getActivityViewModel().onMainScreenRestart(startConfig);
        }
    }

    /**
     * Attaches the collaborators that onStop releases, in the same order.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.getBackgroundsModel().addListener((BackgroundManager.Listener) this.backgroundListener);
        PermissionCheckerImpl permissionChecker = this.getPermissionsService();
        FragmentActivity activity = (FragmentActivity) this;
        permissionChecker.attachFragment(activity);
        // Setting the holder again restores the reference cleared by the previous onStop.
        this.getActivityHolder().setActivity(activity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.getBackgroundsModel().removeListener((BackgroundManager.Listener) this.backgroundListener);
        this.getPermissionsService().detachFragment();
        // Clears the holder so it keeps no reference to a stopped activity.
        this.getActivityHolder().clearActivity();
    }

    /**
     * Receives background results from BackgroundManager only while registered, between onStart
     * and onStop.
     */
    public final class BackgroundListener implements BackgroundManager.Listener {

        /**
         * Failures are ignored apart from the null checks, and the current background stays as it
         * is.
         */
        @Override
        public void onBackgroundFailed(Background background, Exception e) {
            Intrinsics.checkParameterIsNotNull(background, "background");
            Intrinsics.checkParameterIsNotNull(e, "e");
        }

        /**
         * The view work is posted with runOnUiThread, so it runs on the main thread whichever
         * thread delivers the result. A null drawable changes nothing.
         */
        @Override
        public void onBackgroundLoaded(Background background, Drawable drawable) {
            Drawable backgroundDrawable = drawable;
            NewTabPageActivity.this.runOnUiThread((Runnable) (new Runnable() {
                @Override
                public final void run() {
                    if (backgroundDrawable != null) {
                        ImageView backgroundView = (ImageView) NewTabPageActivity.this.findCachedView(R.id.background_view);
                        Intrinsics.checkExpressionValueIsNotNull(backgroundView, "background_view");
                        // An empty ImageView means this is the first background, so it fades in.
                        // Later drawables replace the image without animation and keep the
                        // imageAlpha of 255 left by the fade.
                        if (backgroundView.getDrawable() == null) {
                            // Fade the first background in
                            ObjectAnimator fadeInAnimator = ObjectAnimator.ofInt((ImageView) NewTabPageActivity.this.findCachedView(R.id.background_view), "imageAlpha", new int[]{0, 255}).setDuration(350L);
                            Intrinsics.checkExpressionValueIsNotNull(fadeInAnimator, "ObjectAnimator.ofInt(bac…ROUND_ANIMATION_DURATION)");
                            // The drawable is attached only when the animation starts, and the
                            // animator then drives imageAlpha from 0 to 255 over 350 ms.
                            fadeInAnimator.addListener((Animator.AnimatorListener) (new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    ((ImageView) NewTabPageActivity.this.findCachedView(R.id.background_view)).setImageDrawable(backgroundDrawable);
                                }
                            }));
                            fadeInAnimator.start();
                        } else {
                            ((ImageView) NewTabPageActivity.this.findCachedView(R.id.background_view)).setImageDrawable(backgroundDrawable);
                        }
                    }

                }
            }));
        }
    }
}
