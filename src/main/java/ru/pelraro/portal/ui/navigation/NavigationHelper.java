/*
 * Wraps Navigator and MailNavigator for callers that need to know whether they sent the user
 * somewhere. Most of the forwarding methods set a navigated flag before calling the navigator, and
 * isNavigated reports that flag. The flag is never reset, so once any of those methods runs it
 * stays true for this object. openFeedback forwards without setting it.
 */
package ru.pelraro.portal.ui.navigation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.mail.MailInfo;

public final class NavigationHelper {

  private final Navigator navigator;
  private final MailNavigator mailNavigator;
  /**
   * Set by markNavigated even when the target call then does nothing or returns false.
   */
  private boolean navigated;

  private final void markNavigated() {
    this.navigated = true;
  }

  public final void openUrl(String url, boolean withTransition, boolean withTopInset) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    this.markNavigated();
    // Mask 8 replaces only closeWebTriggerUrl. withTransition is passed in the allowEsi position
    // and withTopInset as given.
    Navigator.NavigatorDefaults.openWeb$default(this.navigator, url, withTransition, withTopInset, (String)null, 8, (Object)null);
  }

  /**
   * Bit 2 defaults withTransition to true and bit 4 defaults withTopInset to false. For example,
   * mask 6 calls openUrl(url, true, false).
   */
  public static void openUrl$default(NavigationHelper helper, String url, boolean withTransition, boolean withTopInset, int mask, Object marker) {
    if((mask & 2) != 0) {
      withTransition = true;
    }

    if((mask & 4) != 0) {
      withTopInset = false;
    }

    helper.openUrl(url, withTransition, withTopInset);
  }

  public final void openMail(MailInfo mailInfo) {
    Intrinsics.checkParameterIsNotNull(mailInfo, "mailInfo");
    this.markNavigated();
    this.mailNavigator.openMail(mailInfo);
  }

  public final void openSearch(boolean openVoice, View sharedSearchBox, View sharedMicButton) {
    Intrinsics.checkParameterIsNotNull(sharedSearchBox, "sharedSearchBox");
    Intrinsics.checkParameterIsNotNull(sharedMicButton, "sharedMicButton");
    this.markNavigated();
    this.navigator.openSearch(openVoice, sharedSearchBox, sharedMicButton);
  }

  public final boolean isNavigated() {
    return this.navigated;
  }

  public final boolean openApp(String packageId) {
    Intrinsics.checkParameterIsNotNull(packageId, "packageId");
    this.markNavigated();
    return this.navigator.openApp(packageId);
  }

  public final void showFavorites() {
    this.markNavigated();
    this.navigator.showFavorites();
  }

  public final void openFeedback(String feedbackUrl) {
    Intrinsics.checkParameterIsNotNull(feedbackUrl, "feedbackUrl");
    // Mask 14 opens the feedback URL with allowEsi true, no top inset and an empty close trigger.
    // Unlike the other openers here, it leaves the navigated flag unchanged.
    Navigator.NavigatorDefaults.openWeb$default(this.navigator, feedbackUrl, false, false, (String)null, 14, (Object)null);
  }

  public final void showAbout() {
    this.markNavigated();
    this.navigator.showAbout();
  }

  public final void showSettings() {
    this.markNavigated();
    this.navigator.showSettings();
  }

  public NavigationHelper(Navigator navigator, MailNavigator mailNavigator) {
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    Intrinsics.checkParameterIsNotNull(mailNavigator, "mailNavigator");
    this.navigator = navigator;
    this.mailNavigator = mailNavigator;
  }
}
