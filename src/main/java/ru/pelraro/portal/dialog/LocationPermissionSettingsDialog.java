/*
 * Permission-settings dialog for location. show adds it under a fixed tag through DialogHelper.
 * createConfig supplies a SearchConfig whose four texts are location string resources.
 * PermissionSettingsDialog turns that config into the presenter's data and opens app settings from
 * the action button.
 */
package ru.pelraro.portal.dialog;

import androidx.fragment.app.FragmentManager;
import ru.pelraro.portal.R;
import ru.pelraro.portal.services.config.provider.model.SearchConfig;

public class LocationPermissionSettingsDialog extends PermissionSettingsDialog {
   public static void show(FragmentManager fragmentManager) {
      // Because the tag is fixed, a second show while one of these dialogs is present does
      // nothing.
      DialogHelper.showDialog(new LocationPermissionSettingsDialog(), "location_permission_settings_dialog", 0,
            fragmentManager);
   }

   @Override
   protected SearchConfig createConfig() {
      // Each getter reads its resource at call time through the fragment's getString, so the
      // fragment must be attached when the text is requested.
      return new SearchConfig() {
         @Override
         public String getTitle() {
            return LocationPermissionSettingsDialog.this.getString(R.string.location_permission_settings_dialog_title);
         }

         @Override
         public String getMessage() {
            return LocationPermissionSettingsDialog.this.getString(R.string.location_permission_settings_dialog_message);
         }

         @Override
         public String getOkButtonText() {
            return LocationPermissionSettingsDialog.this.getString(R.string.location_permission_settings_dialog_ok_button);
         }

         @Override
         public String getCancelButtonText() {
            return LocationPermissionSettingsDialog.this
                  .getString(R.string.location_permission_settings_dialog_cancel_button);
         }
      };
   }
}
