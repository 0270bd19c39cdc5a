/*
 * Relays this dialog fragment's lifecycle callbacks to a private list of LifecycleListener
 * objects. Each override first lets the superclass handle the step. It then calls the matching
 * method on every listener in list order, passing the view or Bundle on as received. onDestroy
 * also empties the list after notifying, so no listener hears from this fragment after
 * destruction.
 */
package ru.pelraro.portal.ui.lifecycle;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LifecycleDispatcherFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Iterated with for-each in every callback. A listener that adds or removes entries while
     * being notified makes the ArrayList throw ConcurrentModificationException.
     */
    private final List<LifecycleListener> listeners = new ArrayList<>();

    @Override
    public void onResume() {
        // The superclass runs first in each override, so listeners see the fragment after its own
        // handling of the same step.
        super.onResume();
        for (final LifecycleListener listener : listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (final LifecycleListener listener : listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (final LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
        // Clearing after the loop lets every listener still receive onDestroy, then drops the
        // references to them.
        listeners.clear();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // outState is the Bundle the superclass has just written, so listeners can add their own
        // entries to it.
        super.onSaveInstanceState(outState);
        for (final LifecycleListener listener : listeners) {
            listener.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (final LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (final LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (final LifecycleListener listener : listeners) {
            listener.onDestroyView();
        }
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        for (final LifecycleListener listener : listeners) {
            listener.onViewStateRestored(savedInstanceState);
        }
    }
}
