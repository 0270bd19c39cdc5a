/*
 * Handles the legal screen's actions by forwarding them to the Navigator: going back, and opening
 * the license agreement URL read from resources in the web screen.
 */
package ru.pelraro.portal.ui.legal;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.navigation.Navigator;
import ru.pelraro.portal.resources.ResourceProvider;

public final class LegalViewModel
    extends ViewModel {

  private final Navigator navigator;
  private final ResourceProvider resourceManager;

  public final void openLicenseAgreement() {
    Navigator navigator = this.navigator;
    String url = this.resourceManager.getString(R.string.license_agreement_url);
    // Mask 12 is 4 plus 8, so withTopInset becomes false and closeWebTriggerUrl becomes an empty
    // string. Bit 2 is clear, so allowEsi keeps the false passed here.
    Navigator.NavigatorDefaults.openWeb$default(navigator, url, false, false, (String)null, 12, (Object)null);
  }

  public final void goBack() {
    this.navigator.goBack();
  }

  public LegalViewModel(Navigator navigator, ResourceProvider resourceManager) {
    Intrinsics.checkParameterIsNotNull(navigator, "navigator");
    Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
    this.navigator = navigator;
    this.resourceManager = resourceManager;
  }
}
