/*
 * Shows a DialogFragment under a tag only when the FragmentManager holds no fragment with that
 * tag, so repeated show calls don't stack copies.
 */
package ru.pelraro.portal.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DialogHelper {
   public static void showDialog(DialogFragment dialog, String tag, int requestCode, FragmentManager fragmentManager) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // A found fragment is cast to DialogFragment, so the tag must only be used for dialogs. When
      // one is found, the begun transaction is left uncommitted and the new dialog is dropped.
      DialogFragment existing = (DialogFragment) fragmentManager.findFragmentByTag(tag);
      if (existing == null) {
         // Clears any target fragment but still records requestCode, which both callers pass as 0.
         dialog.setTargetFragment((Fragment) null, requestCode);
         transaction.add(dialog, tag);
         transaction.commit();
      }
   }
}
