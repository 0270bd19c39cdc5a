package ru.pelraro.portal.ui.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.GeneralToolbar;

/**
 * The "About" screen opened from the main menu: the app's name and installed version under a
 * toolbar whose back button closes the screen.
 */
public final class AboutFragment extends Fragment {

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        GeneralToolbar toolbar = new GeneralToolbar(context);
        toolbar.setTitle(R.string.main_menu_about_app);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        info.setPadding(padding, padding, padding, padding);
        info.setText(describeApp(context));
        root.addView(info, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * "<app name>\n<version name> (<version code>)"; the name alone when the package cannot be
     * read.
     */
    static String describeApp(Context context) {
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return name + "\n" + info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return name.toString();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public AboutFragment newInstance() {
            return new AboutFragment();
        }
    }
}
