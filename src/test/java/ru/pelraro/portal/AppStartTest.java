/*
 * Launches the app through NewTabPageTestBase.launch and checks that the application class is
 * PortalApplication and the activity has reached RESUMED. It then dumps the decor view to a PNG
 * and a text list, walks the same view tree to check each vertical tab's label, and finally checks
 * where the search box sits. saveWindow and writeTexts walk the tree the same way: a recursive
 * descent through ViewGroup children.
 */
package ru.pelraro.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.ui.search.suggestions.VerticesTabItemView;

/**
 * The start as a user makes it: the launcher intent, through PortalApplication, to a resumed new-tab page, on a
 * phone whose window is the picture's 1080x1920 px (411x731 dp at 420 dpi).
 */
@Config(qualifiers = "w411dp-h731dp-420dpi")
public class AppStartTest extends NewTabPageTestBase {

    @Test
    public void launcherIntentResumesTheNewTabPage() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PortalApplication);
        NewTabPageActivity activity = launch().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        // The window is saved before the layout assertions, so the picture and texts are left
        // behind even when one of the checks below fails.
        saveWindow(activity.getWindow().getDecorView());
        assertTabLabelsDraw(activity.getWindow().getDecorView());
        View box = activity.findViewById(R.id.search_box);
        int[] at = new int[2];
        // at[1] is the box's top in window pixels. Its bottom must not pass the decor height minus
        // the bottom bar's height: with a 1920 px decor and a 168 px bar, the bottom must be at
        // most 1752.
        box.getLocationInWindow(at);
        assertTrue("the search box on the first screen, above the bottom bar", box.isShown() && at[1] + box.getHeight()
                <= activity.getWindow().getDecorView().getHeight() - activity.findViewById(R.id.main_bottom_bar).getHeight());
    }

    /** Each vertical tab's label lies within its own view, where it draws. */
    private static void assertTabLabelsDraw(View view) {
        if (view instanceof VerticesTabItemView) {
            TextView tab = (TextView) view;
            // getLineLeft is measured inside the text area, so adding the total left padding and
            // subtracting the scroll puts it in the view's own coordinates. For example, 20 + 12 -
            // 0 = 32 must fall in [0, width).
            float left = tab.getLayout().getLineLeft(0) + tab.getTotalPaddingLeft() - tab.getScrollX();
            assertTrue("the label " + tab.getText() + " within its tab", left >= 0 && left < tab.getWidth());
        } else if (view instanceof ViewGroup) {
            // The descent goes through every ViewGroup at any depth but stops at a tab item, whose
            // own children are not checked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertTabLabelsDraw(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Leaves the window as target/start/window.png and its visible texts as target/start/texts.txt. */
    private static void saveWindow(View root) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        // The root is measured and laid out at exactly 1080x1920 px, so the bitmap below matches
        // the drawn area whatever size Robolectric gave the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "window.png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, "texts.txt"), "UTF-8")) {
            writeTexts(root, texts);
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, even where
        // a child is itself VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only TextViews with non-empty text are written, one line each, in the order of a
        // depth-first walk.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) writeTexts(group.getChildAt(i), texts);
        }
    }
}
