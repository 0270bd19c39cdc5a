package ru.pelraro.portal.ui.devmenu;

import android.os.Bundle;
import android.view.View;

import androidx.preference.g;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.i;

import java.util.HashMap;

import ru.pelraro.portal.R;

public final class DevMenuSettingsFragment extends g {
    public static final Companion Companion = new Companion(null);
    private HashMap findViewCache;

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {
        // Builds the screen from fragment_dev_menu_settings and passes rootKey through unchanged.
        a(R.xml.fragment_dev_menu_settings, rootKey);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        i.b(view, "view");
        super.a(view, savedInstanceState);
        // Both calls on am() come after the superclass call. Moving them above it changes which
        // setup runs last.
        am().addItemDecoration((RecyclerView.h) new androidx.recyclerview.widget.g(p(), 1));
        am().setBackgroundResource(R.color.white);
    }

    /**
     * Does nothing when no cache map exists.
     */
    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void i() {
        // The cache is emptied only after the superclass call returns.
        super.i();
        clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(c.d.b.g marker) {
            this();
        }
    }
}
