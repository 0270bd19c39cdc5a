/*
 * Permission-settings dialog for the microphone. show adds it under its own fixed tag through
 * DialogHelper. createConfig returns a SearchConfig whose title, message and button texts are
 * microphone string resources, which PermissionSettingsDialog feeds to the presenter.
 */
package ru.pelraro.portal.dialog;

import androidx.fragment.app.FragmentManager;
import ru.pelraro.portal.R;
import ru.pelraro.portal.services.config.provider.model.SearchConfig;

public class MicrophonePermissionSettingsDialog extends PermissionSettingsDialog {
   public static void show(FragmentManager fragmentManager) {
      // The constant tag keeps at most one such dialog added at a time, since DialogHelper skips
      // the add when the tag is already present.
      DialogHelper.showDialog(new MicrophonePermissionSettingsDialog(), "microphone_permission_settings_dialog", 0,
            fragmentManager);
   }

   @Override
   protected SearchConfig createConfig() {
      // The getters resolve strings lazily through the enclosing fragment, so they only work while
      // it is attached to a context.
      return new SearchConfig() {
         @Override
         public String getTitle() {
            return MicrophonePermissionSettingsDialog.this.getString(R.string.microphone_permission_settings_dialog_title);
         }

         @Override
         public String getMessage() {
            return MicrophonePermissionSettingsDialog.this.getString(R.string.microphone_permission_settings_dialog_message);
         }

         @Override
         public String getOkButtonText() {
            return MicrophonePermissionSettingsDialog.this
                  .getString(R.string.microphone_permission_settings_dialog_ok_button);
         }

         @Override
         public String getCancelButtonText() {
            return MicrophonePermissionSettingsDialog.this
                  .getString(R.string.microphone_permission_settings_dialog_cancel_button);
         }
      };
   }
}
