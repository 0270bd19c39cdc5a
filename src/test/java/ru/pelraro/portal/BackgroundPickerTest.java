/*
 * Drives the background choice as a user would and checks it through both the screen and the
 * model. The test launches, waits for the default background and keeps that drawable for later
 * comparison. It then leaves Settings by Back to make sure no picker appears, opens the picker
 * from the Settings row, and taps the preview at adapter position 3. After a pause/stop/destroy
 * and a fresh launch, a newly resolved model must still report id "4" and the view must show the
 * same pixels. picker() looks at Robolectric's latest dialog, and model() resolves the model
 * through BackgroundsModelInjection.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.koin.core.parameter.ParameterListKt;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.pelraro.portal.ui.activity.BackgroundsModelInjection;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.MainFragment;
import ru.pelraro.portal.ui.main.background.BackgroundManager;
import ru.pelraro.portal.ui.main.background.BackgroundsView;

/**
 * Menu, Settings, Background returns to the main screen with the picker sheet, which lists the
 * eleven bundled backgrounds; the fourth one picked is saved and shown in background_view, and it is
 * there again after a restart. Back from Settings without the row shows no picker.
 */
public class BackgroundPickerTest extends NewTabPageTestBase {

    @Test
    public void pickedBackgroundIsSavedAndShownBehindThePage() {
        ActivityController<NewTabPageActivity> controller = launch();
        NewTabPageActivity activity = controller.get();
        ImageView backgroundView = activity.findViewById(R.id.background_view);
        waitUntil("the default background", () -> backgroundView.getDrawable() != null);
        Drawable first = backgroundView.getDrawable();

        openSettings(activity);
        activity.onBackPressed();
        // Before the row is tapped, returning from Settings must resume the main fragment with no
        // picker sheet showing.
        waitUntil("the main screen", () -> shown(activity) instanceof MainFragment && shown(activity).isResumed());
        assertNull(picker());
        openSettings(activity);
        activity.findViewById(R.id.settings_background_select).performClick();
        waitUntil("the picker", () -> shown(activity) instanceof MainFragment && picker() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView previews = picker().findViewById(R.id.selector_recycler_view);
        // The sheet's RecyclerView gets no layout pass of its own here, so each poll lays out the
        // dialog's decor view until the holder at position 3 (the fourth item) is bound and its
        // preview image has loaded.
        waitUntil("the previews", () -> {
            layout(sheet.getWindow().getDecorView());
            RecyclerView.ViewHolder fourth = previews.findViewHolderForAdapterPosition(3);
            return fourth != null && ((ImageView) fourth.itemView.findViewById(R.id.preview)).getDrawable() != null;
        });
        // The item count is read only after the fourth holder exists, so the adapter already has
        // its data.
        assertEquals(11, previews.getAdapter().getItemCount());
        previews.findViewHolderForAdapterPosition(3).itemView.performClick();

        BackgroundManager model = model(activity);
        // This waits on a change of Drawable instance; the sameAs check below then compares
        // pixels, so a new Drawable holding the same image would still fail.
        waitUntil("the fourth background", () -> backgroundView.getDrawable() != first);
        assertEquals("4", model.getSelected().getId());
        Bitmap fourth = ((BitmapDrawable) backgroundView.getDrawable()).getBitmap();
        assertFalse(fourth.sameAs(((BitmapDrawable) first).getBitmap()));
        sheet.dismiss();

        // Destroying the controller ends the first activity, so the second launch builds a new
        // one. assertNotSame then shows the id "4" is read back by a different model instance, not
        // held in the first one's memory.
        controller.pause().stop().destroy();
        NewTabPageActivity again = launch().get();
        ImageView backgroundAgain = again.findViewById(R.id.background_view);
        waitUntil("the background after a restart", () -> backgroundAgain.getDrawable() != null);
        BackgroundManager restarted = model(again);
        assertNotSame(model, restarted);
        assertEquals("4", restarted.getSelected().getId());
        assertTrue(fourth.sameAs(((BitmapDrawable) backgroundAgain.getDrawable()).getBitmap()));
    }

    /** The background picker in the sheet that shows last, or null. */
    private static BackgroundsView picker() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is not a BottomSheetDialog or has been dismissed;
        // the search runs over the sheet's whole decor tree.
        return sheet instanceof BottomSheetDialog && sheet.isShowing()
                ? findView(sheet.getWindow().getDecorView(), BackgroundsView.class) : null;
    }

    /** The activity's BackgroundsModel, resolved as NewTabPageActivity resolves it. */
    private static BackgroundManager model(NewTabPageActivity activity) {
        // The cast assumes the resolved model is a BackgroundManager; any other binding throws
        // ClassCastException here rather than failing an assertion.
        return (BackgroundManager) new BackgroundsModelInjection(activity, "", null,
                ParameterListKt.emptyParameterDefinition()).invoke();
    }
}
