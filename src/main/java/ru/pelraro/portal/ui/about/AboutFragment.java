/*
 * Builds the About screen in code rather than from a layout. It stacks a GeneralToolbar, a centred
 * text line from describeApp and two tappable rows from addRow in a vertical LinearLayout. The
 * toolbar's back arrow forwards to the activity's back press. The rows reach the Navigator, which
 * navigator() resolves from Koin at tap time, so nothing is looked up while the view is being
 * built. Companion.newInstance creates the fragment with no arguments, because the screen reads
 * none.
 */
package ru.pelraro.portal.ui.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.koin.android.ext.android.ComponentCallbacksExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.GeneralToolbar;
import ru.pelraro.portal.ui.navigation.Navigator;

/**
 * The "About" screen opened from the main menu: the app's name and installed version under a
 * toolbar whose back button closes the screen, then the rows that show the legal screen and open
 * the app's store page.
 */
public final class AboutFragment extends Fragment {

    /**
     * Gives Kotlin-style access as AboutFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        // GeneralToolbar's constructor already sets the back arrow when no icon is given; the
        // listener below makes that arrow act as the system back.
        GeneralToolbar toolbar = new GeneralToolbar(context);
        toolbar.setTitle(R.string.main_menu_about_app);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, and the tap is then ignored.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView info = new TextView(context);
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Converts 24dp to pixels with the display density and truncates; for example, density 2.0
        // gives 48 px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        info.setPadding(padding, padding, padding, padding);
        info.setText(describeApp(context));
        root.addView(info, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // navigator() is called inside the listener, so the Koin lookup happens only when the row
        // is actually tapped.
        addRow(root, R.string.legal_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator().showLegal();
            }
        });
        addRow(root, R.string.about_rate_app, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator().openMarket();
            }
        });
        return root;
    }

    /** A tappable row of one line of text, as the legal screen's rows. */
    private static void addRow(LinearLayout root, int title, View.OnClickListener listener) {
        // Uses the root's context, so the row is styled with the same theme as the rest of the
        // screen.
        Context context = root.getContext();
        TextView row = new TextView(context);
        row.setText(title);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics);
        row.setPadding(padding, 0, padding, 0);
        row.setOnClickListener(listener);
        // Gives the row a fixed 56dp height and centres its text vertically inside it; at density
        // 3.0 this is 168 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, metrics);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Resolves Navigator from Koin's instance registry with an empty qualifier name and no
     * parameters, and does the lookup again on each call.
     */
    private Navigator navigator() {
        return (Navigator) ComponentCallbacksExtKt.getKoin(this).getInstanceRegistry().resolve(new InstanceRequest("",
                Reflection.getOrCreateKotlinClass(Navigator.class), null, ParameterListKt.emptyParameterDefinition()));
    }

    /**
     * "<app name>\n<version name> (<version code>)"; the name alone when the package cannot be
     * read.
     */
    static String describeApp(Context context) {
        // loadLabel returns the application label as the package manager reports it.
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        try {
            // Flags 0 are enough, since only versionName and versionCode are read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, a name "Portal", versionName "1.2" and versionCode 12 give "Portal\n1.2
            // (12)".
            return name + "\n" + info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info, only the label is shown.
            return name.toString();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * No arguments Bundle is attached, because onCreateView needs none.
         */
        public AboutFragment newInstance() {
            return new AboutFragment();
        }
    }
}
