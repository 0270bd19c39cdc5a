/*
 * Opens a mailbox in one of two ways, decided by LoginTracker: the mail app when the login is
 * trackable, otherwise a mobile web mail URL from resources in the web screen.
 */
package ru.pelraro.portal.ui.navigation;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.mailtracking.LoginTracker;
import ru.pelraro.portal.resources.ResourceProvider;

public final class MailNavigator {

  private final Navigator navigator;
  private final LoginTracker mailInteractor;
  private final ResourceProvider resourceManager;

  public final void openMail(MailInfo mailInfo) {
    Intrinsics.checkParameterIsNotNull(mailInfo, "mailInfo");
    // Only this check decides the route. The boolean that openMailApp returns is not used, so a
    // missing mail app does not fall back to the web page.
    if(this.mailInteractor.isLoginTrackable(mailInfo)) {
      this.navigator.openMailApp();
    } else {
      Navigator navigator = this.navigator;
      String url = this.resourceManager.getString(R.string.mail_ru_mobile_web_url);
      // Mask 14 is 2 plus 4 plus 8, so allowEsi becomes true, withTopInset becomes false and
      // closeWebTriggerUrl becomes an empty string.
      Navigator.NavigatorDefaults.openWeb$default(navigator, url, false, false, (String)null, 14, (Object)null);
    }

  }

  public MailNavigator(Navigator navigator, LoginTracker mailInteractor, ResourceProvider resourceManager) {
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    Intrinsics.checkParameterIsNotNull(mailInteractor, "mailInteractor");
    Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
    this.navigator = navigator;
    this.mailInteractor = mailInteractor;
    this.resourceManager = resourceManager;
  }
}
