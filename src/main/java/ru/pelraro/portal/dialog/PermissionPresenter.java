/*
 * Fills an action dialog's four texts from an AdParamsProvider. start opens four subscriptions in
 * turn, and each one pushes every value it receives to a single view setter. getAdvertisingId
 * feeds the title, getDeviceId the message, getFormat the action button and getLabel the cancel
 * button. Each subscription is registered with the base presenter through addDisposable, and its
 * errors go to an ErrorConsumer.
 */
package ru.pelraro.portal.dialog;

import io.reactivex.functions.Consumer;
import ru.pelraro.portal.error.EmptyErrorProcessor;
import ru.pelraro.portal.interactor.adparams.AdParamsProvider;
import ru.pelraro.portal.presenter.BasePresenter;
import ru.pelraro.portal.util.ErrorConsumer;

public class PermissionPresenter extends BasePresenter implements ActionDialogContract {
   private final ActionDialogContract.View2 view;
   private final AdParamsProvider model;

   public PermissionPresenter(ActionDialogContract.View2 view, AdParamsProvider model) {
      // The base presenter is given an EmptyErrorProcessor rather than one supplied by the caller.
      super(new EmptyErrorProcessor());
      this.view = view;
      this.model = model;
   }

   @Override
   public void start() {
      // Each setter targets a different view, so the texts can arrive in any order without
      // overwriting one another.
      this.subscribeTitle();
      this.subscribeMessage();
      this.subscribeActionText();
      this.subscribeCancelText();
   }

   private void subscribeTitle() {
      // The raw Consumer receives Object and casts it to String, so an emission that is not a
      // String fails with ClassCastException inside accept.
      this.addDisposable(this.model.getAdvertisingId().subscribe(new io.reactivex.functions.Consumer() {
         public void showTitle(String title) {
            PermissionPresenter.this.view.setTitle(title);
         }

         @Override
         public void accept(Object value) {
            this.showTitle((String) value);
         }
      }, new ErrorConsumer()));
   }

   private void subscribeMessage() {
      this.addDisposable(this.model.getDeviceId().subscribe(new io.reactivex.functions.Consumer() {
         public void showMessage(String message) {
            PermissionPresenter.this.view.setMessage(message);
         }

         @Override
         public void accept(Object value) {
            this.showMessage((String) value);
         }
      }, new ErrorConsumer()));
   }

   private void subscribeActionText() {
      this.addDisposable(this.model.getFormat().subscribe(new io.reactivex.functions.Consumer() {
         public void showActionText(String text) {
            PermissionPresenter.this.view.setActionText(text);
         }

         @Override
         public void accept(Object value) {
            this.showActionText((String) value);
         }
      }, new ErrorConsumer()));
   }

   private void subscribeCancelText() {
      this.addDisposable(this.model.getLabel().subscribe(new io.reactivex.functions.Consumer() {
         public void showCancelText(String text) {
            PermissionPresenter.this.view.setCancelText(text);
         }

         @Override
         public void accept(Object value) {
            this.showCancelText((String) value);
         }
      }, new ErrorConsumer()));
   }
}
