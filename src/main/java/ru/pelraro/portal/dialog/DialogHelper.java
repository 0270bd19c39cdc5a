package ru.pelraro.portal.dialog;

import androidx.e.a.c_2;
import androidx.e.a.d_2;
import androidx.e.a.i;
import androidx.e.a.n;

public class DialogHelper {
   public static void showDialog(c_2 dialog, String tag, int requestCode, i fragmentManager) {
      n transaction = fragmentManager.a();
      c_2 existing = (c_2) fragmentManager.a(tag);
      // Does nothing if a fragment with this tag already exists, so repeated calls while the
      // dialog is shown add no duplicate.
      if (existing == null) {
         dialog.a((d_2) null, requestCode);
         transaction.a(dialog, tag);
         transaction.d();
      }
   }
}
