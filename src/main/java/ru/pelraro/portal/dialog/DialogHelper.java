package ru.pelraro.portal.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class DialogHelper {
   public static void showDialog(DialogFragment dialog, String tag, int requestCode, FragmentManager fragmentManager) {
      FragmentTransaction transaction = fragmentManager.a();
      DialogFragment existing = (DialogFragment) fragmentManager.a(tag);
      // Does nothing if a fragment with this tag already exists, so repeated calls while the
      // dialog is shown add no duplicate.
      if (existing == null) {
         dialog.a((Fragment) null, requestCode);
         transaction.a(dialog, tag);
         transaction.d();
      }
   }
}
