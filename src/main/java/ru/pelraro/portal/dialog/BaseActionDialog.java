/*
 * Shared base for two-button dialogs driven by a presenter. A subclass supplies the presenter
 * through createPresenter and the action-button behaviour through onActionClick. The base inflates
 * action_dialog_view into an AlertDialog, keeps its title, message and button views, and
 * implements the View2 setters over them. The presenter is created in onCreate and started in
 * onStart; by then the fragment lifecycle has run onCreateDialog and bound the views the setters
 * write to.
 */
package ru.pelraro.portal.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.lifecycle.LifecycleDispatcherFragment;

public abstract class BaseActionDialog<P extends ActionDialogContract> extends LifecycleDispatcherFragment
      implements ActionDialogContract.View2 {
   private TextView titleView;
   private TextView messageView;
   private Button actionButton;
   private Button cancelButton;
   private P presenter;

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs before any dialog exists, so createPresenter must not touch views; passing this as
      // the view is fine because the setters are only reached once start runs.
      this.presenter = this.createPresenter();
   }

   @Override
   public Dialog onCreateDialog(Bundle bundle) {
      return (new androidx.appcompat.app.AlertDialog.Builder(this.getContext())).setView(this.createContentView()).create();
   }

   private View createContentView() {
      // No parent is given here; the view is attached to the dialog through
      // AlertDialog.Builder.setView.
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.action_dialog_view, null);
      this.actionButton = (Button) view.findViewById(R.id.action_btn);
      this.cancelButton = (Button) view.findViewById(R.id.cancel_button);
      this.titleView = (TextView) view.findViewById(R.id.title);
      this.messageView = (TextView) view.findViewById(R.id.message);
      this.actionButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            BaseActionDialog.this.onActionClick();
         }
      });
      this.cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Cancel only dismisses and never calls the presenter.
            BaseActionDialog.this.dismiss();
         }
      });
      return view;
   }

   protected abstract void onActionClick();

   @Override
   public void setTitle(String title) {
      // Like the other setters, this dereferences a field set in createContentView, so a call
      // before onCreateDialog throws NullPointerException.
      this.titleView.setText(title);
   }

   @Override
   public void setMessage(String message) {
      this.messageView.setText(message);
   }

   @Override
   public void setActionText(String text) {
      this.actionButton.setText(text);
   }

   @Override
   public void setCancelText(String text) {
      this.cancelButton.setText(text);
   }

   protected abstract P createPresenter();

   @Override
   public void onStart() {
      super.onStart();
      // Runs on every onStart, so the presenter's start can run more than once over the fragment's
      // life.
      this.presenter.start();
   }

   // Cancellation needs no handling here.
   @Override
   public void onCancel(DialogInterface dialog) {}
}
