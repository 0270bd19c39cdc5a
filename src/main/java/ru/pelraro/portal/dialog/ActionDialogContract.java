/*
 * Pairs a dialog presenter, whose start fills the dialog, with view setters for the title, the
 * message and both button labels.
 */
package ru.pelraro.portal.dialog;

import ru.pelraro.portal.presenter.Presenter;

public interface ActionDialogContract extends Presenter {
   void start();

   interface View2 {
      void setActionText(String text);

      void setCancelText(String text);

      void setMessage(String message);

      void setTitle(String title);
   }
}
