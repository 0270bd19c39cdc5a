/*
 * Shows the developer menu as a preference screen loaded from an XML resource. Once the view
 * exists, it styles the list with row dividers and a white background. When the view is destroyed,
 * findViewCache is emptied.
 */
package ru.pelraro.portal.ui.devmenu;

import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import ru.pelraro.portal.R;

public final class DevMenuSettingsFragment extends PreferenceFragmentCompat {
    public static final Companion Companion = new Companion(null);
    private HashMap findViewCache;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // A null rootKey loads the root of the XML; a non-null key loads the sub-screen with that
        // key.
        setPreferencesFromResource(R.xml.fragment_dev_menu_settings, rootKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both calls on getListView() come after the superclass call. Moving them above it changes which
        // setup runs last.
        getListView().addItemDecoration((RecyclerView.ItemDecoration) new androidx.recyclerview.widget.DividerItemDecoration(getContext(), 1));
        // The divider decoration above was built with orientation 1 (vertical), so its lines
        // separate rows stacked top to bottom.
        getListView().setBackgroundResource(R.color.white);
    }

    public void clearFindViewByIdCache() {
        // The cache stays null until something creates it, so clearing is skipped in that case.
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass so cached views are dropped once the view hierarchy is gone.
        clearFindViewByIdCache();
    }

    /**
     * Has no members; its only use is the static Companion instance.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
