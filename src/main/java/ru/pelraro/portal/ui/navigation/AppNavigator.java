/*
 * Implements Navigator on top of the activity found in ActivityHolder. Screens are switched by
 * replacing the fragment in R.id.fragment_container, with each back-stack entry named by its
 * Screen title, and backToMain looks for that name. External actions go through startActivity
 * intents. The intent-opening methods that return a boolean report false when no activity is held
 * or nothing handles the intent. When no activity is held, screen changes and intents are dropped
 * without error. openMain and backToMain store the start config in AppStartRepository before
 * navigating.
 */
package ru.pelraro.portal.ui.navigation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.config.NoneStartConfig;
import ru.pelraro.portal.data.config.StartConfig;
import ru.pelraro.portal.repository.AppStartRepository;
import ru.pelraro.portal.services.apps.PlayMarketChecker;
import ru.pelraro.portal.ui.about.AboutFragment;
import ru.pelraro.portal.ui.horoscope.HoroscopeFragment;
import ru.pelraro.portal.ui.legal.LegalFragment;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.search.SearchFragment;
import ru.pelraro.portal.ui.settings.SettingsFragment;
import ru.pelraro.portal.ui.speech.VoiceFragment;
import ru.pelraro.portal.ui.web.WebViewFragment;
import ru.pelraro.portal.resources.ResourceProvider;

public final class AppNavigator
    implements Navigator {

  private final ResourceProvider resourceManager;
  private final ActivityHolder activityHolder;
  private final PlayMarketChecker googlePlayChecker;
  private final AppStartRepository appStartRepository;
  /**
   * One ChangeBounds plus ChangeTransform set, built once in the constructor and shared as the
   * enter and return shared-element transition of every search fragment.
   */
  private final TransitionSet transitions;

  /**
   * Commits only when a transaction could be started, that is, when an activity is held.
   */
  private final void commitScreen(Fragment fragment, AppNavigator.Screen newScreen, boolean addToBackStack, boolean clearBackStack) {
    FragmentTransaction tr = this.beginScreenTransaction(fragment, newScreen, addToBackStack, clearBackStack);
    if(tr != null) {
      tr.commit();
    }

  }

  /**
   * Returns an uncommitted transaction so that callers such as openSearch can add shared elements
   * before committing. It returns null when no activity is held.
   */
  private final FragmentTransaction beginScreenTransaction(Fragment fragment, AppNavigator.Screen newScreen, boolean addToBackStack, boolean clearBackStack) {
    FragmentActivity activity = this.activityHolder.getActivity();
    if(activity != null) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if(fragmentManager != null) {
        FragmentTransaction transaction;
        if(clearBackStack) {
          while(true) {
            if(fragmentManager.getBackStackEntryCount() > 0) {
              // popBackStackImmediate pops synchronously, so the count drops on each pass and the
              // loop ends with an empty back stack before the new transaction begins.
              fragmentManager.popBackStackImmediate();
              continue;
            }

            transaction = fragmentManager.beginTransaction();
            break;
          }
        } else {
          transaction = fragmentManager.beginTransaction();
        }

        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        transaction.replace(R.id.fragment_container, fragment);
        if(addToBackStack) {
          // The name is the screen title. For example, MAIN is stored as "main", which is the name
          // backToMain searches for and pops back to.
          transaction.addToBackStack(newScreen.getTitle());
        }

        return transaction;
      }
    }

    return null;
  }

  /**
   * With no activity held, the intent is dropped without error.
   */
  private final void startIntent(Intent intent) {
    FragmentActivity activity = this.activityHolder.getActivity();
    if(activity != null) {
      activity.startActivity(intent);
    }

  }

  private final void saveConfig(StartConfig config) {
    this.appStartRepository.setConfig(config);
  }

  private final boolean openUrlIntent(String url) {
    // Goes through openIntent, so the result is false when no installed app handles ACTION_VIEW
    // for this URI.
    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    return this.openIntent(browserIntent);
  }

  @Override
  public void goBack() {
    FragmentActivity activity = this.activityHolder.getActivity();
    if(activity != null) {
      // Delegates to the activity's back handling, which pops the fragment back stack when it has
      // entries.
      activity.onBackPressed();
    }

  }

  @Override
  public void shareText(String shareText, String chooserTitle) {
    Intrinsics.checkParameterIsNotNull(shareText, "shareText");
    Intrinsics.checkParameterIsNotNull(chooserTitle, "chooserTitle");
    Intent sendIntent = new Intent("android.intent.action.SEND");
    sendIntent.setType("text/plain");
    sendIntent.putExtra("android.intent.extra.TEXT", shareText);
    // The chooser shows chooserTitle and lets the user pick the app that receives the plain text.
    Intent intent = Intent.createChooser(sendIntent, (CharSequence)chooserTitle);
    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
    this.startIntent(intent);
  }

  @Override
  public void openWeb(String url, boolean allowEsi, boolean withTopInset, String closeWebTriggerUrl) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Intrinsics.checkParameterIsNotNull(closeWebTriggerUrl, "closeWebTriggerUrl");
    Fragment fragment = (Fragment)WebViewFragment.Companion.newInstance(url, allowEsi, withTopInset, closeWebTriggerUrl);
    this.commitScreen(fragment, AppNavigator.Screen.WEB, true, false);
  }

  @Override
  public void openMain(StartConfig config) {
    Intrinsics.checkParameterIsNotNull(config, "config");
    // The config is saved first, then the back stack is cleared and MAIN is added as the only
    // entry, named "main".
    this.saveConfig(config);
    Fragment mainFragment = (Fragment)MainFragment.Companion.newInstance();
    this.commitScreen(mainFragment, AppNavigator.Screen.MAIN, true, true);
  }

  @Override
  public void openVoice(boolean initiatedByButton) {
    Fragment voiceFragment = (Fragment)VoiceFragment.Companion.newInstance(initiatedByButton);
    this.commitScreen(voiceFragment, AppNavigator.Screen.VOICE, true, false);
  }

  @Override
  public void openSearch(boolean openVoice, View sharedSearchBox, View sharedMicButton) {
    Intrinsics.checkParameterIsNotNull(sharedSearchBox, "sharedSearchBox");
    Intrinsics.checkParameterIsNotNull(sharedMicButton, "sharedMicButton");
    SearchFragment fragment = SearchFragment.Companion.newInstance(openVoice);
    // Both transitions use the same shared set, so the search box and mic button animate bounds
    // and transform on entering and on returning.
    fragment.setSharedElementEnterTransition(this.transitions);
    fragment.setSharedElementReturnTransition(this.transitions);
    FragmentTransaction transaction = this.beginScreenTransaction((Fragment)fragment, AppNavigator.Screen.SEARCH, true, false);
    if(transaction != null) {
      // Each shared view is paired with a transition name from resources, which the search
      // screen's views must carry for the shared-element animation to match them. The transaction
      // is committed only after both views are added.
      transaction = transaction.addSharedElement(sharedSearchBox, this.resourceManager.getString(R.string.search_box_transition));
      if(transaction != null) {
        transaction = transaction.addSharedElement(sharedMicButton, this.resourceManager.getString(R.string.mic_button_box_transition));
        if(transaction != null) {
          transaction.commit();
        }
      }
    }

  }

  @Override
  public boolean openIntent(Intent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    FragmentActivity activity = this.activityHolder.getActivity();
    PackageManager packageManager = activity != null?activity.getPackageManager():null;
    // resolveActivity returns null when no installed activity can handle the intent, so false
    // means nothing was started.
    if(packageManager != null && intent.resolveActivity(packageManager) != null) {
      this.startIntent(intent);
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean openApp(String packageId) {
    Intrinsics.checkParameterIsNotNull(packageId, "packageId");
    FragmentActivity activity = this.activityHolder.getActivity();
    PackageManager packageManager = activity != null?activity.getPackageManager():null;
    if(packageManager == null) {
      return false;
    } else {
      // Null when the package is not installed or has no launch activity, in which case the method
      // returns false.
      Intent intent = packageManager.getLaunchIntentForPackage(packageId);
      if(intent == null) {
        return false;
      } else {
        Intrinsics.checkExpressionValueIsNotNull(intent, "packageManager?.getLaunc…ackageId) ?: return false");
        intent.addCategory("android.intent.category.LAUNCHER");
        this.startIntent(intent);
        return true;
      }
    }
  }

  @Override
  public void showHoroscope() {
    Fragment horoscopeFragment = (Fragment)HoroscopeFragment.Companion.newInstance();
    this.commitScreen(horoscopeFragment, AppNavigator.Screen.HORO, true, false);
  }

  @Override
  public void backToMain(StartConfig config) {
    Intrinsics.checkParameterIsNotNull(config, "config");
    this.saveConfig(config);
    FragmentActivity activity = this.activityHolder.getActivity();
    if(activity != null) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if(fragmentManager != null) {
        // Scans the back stack from the bottom for an entry named "main". The first match pops
        // every entry above it but keeps it, because the flag is 0 and not inclusive, and then
        // returns.
        int count = fragmentManager.getBackStackEntryCount();

        for(int index = 0; index < count; ++index) {
          String mainTitle = AppNavigator.Screen.MAIN.getTitle();
          FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(index);
          Intrinsics.checkExpressionValueIsNotNull(entry, "it.getBackStackEntryAt(i)");
          if(Intrinsics.areEqual((Object)mainTitle, (Object)entry.getName())) {
            fragmentManager.popBackStack(AppNavigator.Screen.MAIN.getTitle(), 0);
            return;
          }
        }
      }
    }

    // Reached when no activity is held or no "main" entry exists. The back stack is cleared and
    // MAIN is committed as its only entry. With no activity held, commitScreen does nothing.
    Fragment mainFragment = (Fragment)MainFragment.Companion.newInstance();
    this.commitScreen(mainFragment, AppNavigator.Screen.MAIN, true, true);
  }

  @Override
  public boolean openAppUrl(String appUrl) {
    Intrinsics.checkParameterIsNotNull(appUrl, "appUrl");
    // Returns false without trying when the Play Market checker reports the store missing.
    // Otherwise the result is that of openUrlIntent.
    if(this.googlePlayChecker.isPlayMarketInstalled()) {
      return this.openUrlIntent(appUrl);
    } else {
      return false;
    }
  }

  @Override
  public void showAbout() {
    AboutFragment aboutFragment = AboutFragment.Companion.newInstance();
    this.commitScreen((Fragment)aboutFragment, AppNavigator.Screen.ABOUT, true, false);
  }

  @Override
  public void showLegal() {
    LegalFragment legalFragment = LegalFragment.Companion.newInstance();
    this.commitScreen((Fragment)legalFragment, AppNavigator.Screen.LEGAL, true, false);
  }

  @Override
  public void showCitySelect() {
    // The city selection screen is not in the build yet (README, 'Left out of the build').
  }

  @Override
  public void openLocationSettings() {
    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    this.startIntent(intent);
  }

  @Override
  public boolean openMailApp() {
    String packageId = this.resourceManager.getString(R.string.mail_app_package_id);
    return this.openApp(packageId);
  }

  @Override
  public void showFavorites() {
    // The favourites screen is not in the build yet (README, 'Left out of the build').
  }

  @Override
  public void showSettings() {
    SettingsFragment settingsFragment = SettingsFragment.Companion.newInstance();
    this.commitScreen((Fragment)settingsFragment, AppNavigator.Screen.SETTINGS, true, false);
  }

  @Override
  public boolean openMarket() {
    String packageName = this.resourceManager.getString(R.string.package_name);
    // The package name is formatted into the market link resource, and the resulting URL is opened
    // through openUrlIntent.
    return this.openUrlIntent(this.resourceManager.getFormattedString(R.string.market_app_link, new Object[]{packageName}));
  }

  @Override
  public void backToMainWithDefaults() {
    // Its one caller is Settings' Background row: the main screen shows the background picker.
    this.appStartRepository.requestBackgrounds();
    // Passes NoneStartConfig, so that config is what backToMain saves before returning to the main
    // screen.
    this.backToMain((StartConfig)NoneStartConfig.INSTANCE);
  }

  public AppNavigator(ResourceProvider resourceManager, ActivityHolder activityNavigation, PlayMarketChecker googlePlayChecker, AppStartRepository appStartRepository) {
    Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
    Intrinsics.checkParameterIsNotNull(activityNavigation, "activityNavigation");
    Intrinsics.checkParameterIsNotNull(googlePlayChecker, "googlePlayChecker");
    Intrinsics.checkParameterIsNotNull(appStartRepository, "appStartRepository");
    this.resourceManager = resourceManager;
    this.activityHolder = activityNavigation;
    this.googlePlayChecker = googlePlayChecker;
    this.appStartRepository = appStartRepository;
    // addTransition returns the set itself, so both ChangeBounds and ChangeTransform end up in one
    // TransitionSet.
    TransitionSet withBounds = (new TransitionSet()).addTransition((Transition)(new ChangeBounds()));
    ChangeTransform changeTransform = new ChangeTransform();
    TransitionSet transitionSet = withBounds.addTransition((Transition)changeTransform);
    Intrinsics.checkExpressionValueIsNotNull(transitionSet, "TransitionSet()\n        …sition(ChangeTransform())");
    this.transitions = transitionSet;
  }

  /**
   * Each title names the back-stack entry of its screen. backToMain depends on MAIN's title
   * matching the name given when MAIN was committed.
   */
  public enum Screen {
    MAIN("main"),
    SEARCH("search"),
    WEB("web"),
    VOICE("voice"),
    HOROSCOPE("horoscope"),
    ABOUT("about"),
    LEGAL("legal"),
    CITY_SELECT("city_select"),
    HORO("horo"),
    FAVORITES("favorites"),
    DEV_MENU("dev_menu"),
    SETTINGS("settings");

    private final String title;

    public final String getTitle() {
      return this.title;
    }

    Screen(String title) {
      this.title = title;
    }
  }
}
