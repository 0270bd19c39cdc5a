package ru.pelraro.portal.ui.lifecycle;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each callback to every listener in list order, always after the superclass call
 * returns. Adding or removing listeners during a dispatch throws ConcurrentModificationException
 * from the for-each loop.
 */
public class LifecycleDispatcherFragment extends ru.pelraro.portal.util.lifecycle.DialogFragment {
    private final List<LifecycleListener> listeners = new ArrayList<>();

    @Override
    public void D() {
        super.D();
        for (final LifecycleListener listener : listeners) {
            listener.onResume();
        }
    }

    @Override
    public void E() {
        super.E();
        for (final LifecycleListener listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    public void F() {
        // Listeners hear onDestroy before the list is emptied. After that no callback reaches
        // them, and the fragment holds no references to them.
        super.F();
        for (final LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
        listeners.clear();
    }

    @Override
    public void a(final View view, final Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void b(final Bundle savedInstanceState) {
        super.b(savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    @Override
    public void d(final Bundle savedInstanceState) {
        super.d(savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void e(final Bundle outState) {
        // Listeners receive outState after the superclass has written to it, so their entries are
        // added on top.
        super.e(outState);
        for (final LifecycleListener listener : listeners) {
            listener.onSaveInstanceState(outState);
        }
    }

    @Override
    public void f() {
        super.f();
        for (final LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void h() {
        super.h();
        for (final LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void i() {
        super.i();
        for (final LifecycleListener listener : listeners) {
            listener.onDestroyView();
        }
    }

    @Override
    public void k(final Bundle savedInstanceState) {
        super.k(savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onViewStateRestored(savedInstanceState);
        }
    }
}
