package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.koin.core.parameter.ParameterListKt;
import org.robolectric.android.controller.ActivityController;

import ru.pelraro.portal.ui.activity.BackgroundsModelInjection;
import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.main.background.BackgroundManager;
import ru.pelraro.portal.ui.main.background.BackgroundsView;

/**
 * Job 23: the picker lists the eleven bundled backgrounds; the third one picked is saved and shown in
 * background_view, and it is there again after a restart. Nothing in the build opens the picker (Settings
 * is out), so the test shows it as MainFragment.showPopupSheet does: a BackgroundsView on the screen's model
 * in a bottom sheet.
 */
public class BackgroundPickerTest extends NewTabPageTestBase {

    @Test
    public void pickedBackgroundIsSavedAndShownBehindThePage() {
        ActivityController<NewTabPageActivity> controller = launch();
        NewTabPageActivity activity = controller.get();
        ImageView backgroundView = activity.findViewById(R.id.background_view);
        waitUntil("the default background", () -> backgroundView.getDrawable() != null);
        Drawable first = backgroundView.getDrawable();

        BackgroundManager model = model(activity);
        BackgroundsView picker = new BackgroundsView(activity);
        picker.setModel(model);
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(picker);
        sheet.show();
        RecyclerView previews = picker.findViewById(R.id.selector_recycler_view);
        waitUntil("the previews", () -> {
            layout(sheet.getWindow().getDecorView());
            RecyclerView.ViewHolder third = previews.findViewHolderForAdapterPosition(2);
            return third != null && ((ImageView) third.itemView.findViewById(R.id.preview)).getDrawable() != null;
        });
        assertEquals(11, previews.getAdapter().getItemCount());
        previews.findViewHolderForAdapterPosition(2).itemView.performClick();

        waitUntil("the third background", () -> backgroundView.getDrawable() != first);
        assertEquals("3", model.getSelected().getId());
        Bitmap third = ((BitmapDrawable) backgroundView.getDrawable()).getBitmap();
        assertFalse(third.sameAs(((BitmapDrawable) first).getBitmap()));
        sheet.dismiss();

        controller.pause().stop().destroy();
        NewTabPageActivity again = launch().get();
        ImageView backgroundAgain = again.findViewById(R.id.background_view);
        waitUntil("the background after a restart", () -> backgroundAgain.getDrawable() != null);
        BackgroundManager restarted = model(again);
        assertNotSame(model, restarted);
        assertEquals("3", restarted.getSelected().getId());
        assertTrue(third.sameAs(((BitmapDrawable) backgroundAgain.getDrawable()).getBitmap()));
    }

    /** The activity's BackgroundsModel, resolved as NewTabPageActivity resolves it. */
    private static BackgroundManager model(NewTabPageActivity activity) {
        return (BackgroundManager) new BackgroundsModelInjection(activity, "", null,
                ParameterListKt.emptyParameterDefinition()).invoke();
    }
}
