/*
 * Adds permission-settings behaviour on top of BaseActionDialog. The presenter reads its texts
 * from an AdParamsProviderImpl built over the subclass's SearchConfig. The action button opens
 * this app's system details screen and then closes the dialog.
 */
package ru.pelraro.portal.dialog;

import android.content.Intent;
import android.net.Uri;
import ru.pelraro.portal.interactor.adparams.AdParamsProviderImpl;
import ru.pelraro.portal.services.config.provider.model.SearchConfig;

public abstract class PermissionSettingsDialog extends BaseActionDialog<ActionDialogContract> {
   private void openAppSettings() {
      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      // The package URI names this app's own package, so the settings screen opens on this app's
      // entry.
      intent.setData(Uri.fromParts("package", this.getContext().getPackageName(), null));
      intent.addFlags(268435456);
      this.startActivity(intent);
   }

   @Override
   protected ActionDialogContract createPresenter() {
      AdParamsProviderImpl provider = new AdParamsProviderImpl(this.createConfig());
      return new PermissionPresenter(this, provider);
   }

   @Override
   protected void onActionClick() {
      this.openAppSettings();
      // Dismissed after the settings activity starts; allowing state loss avoids a failure if the
      // host has already saved its state by then.
      this.dismissAllowingStateLoss();
   }

   protected abstract SearchConfig createConfig();
}
