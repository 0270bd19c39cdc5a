package ru.pelraro.portal.ui.lifecycle;

import android.os.Bundle;
import android.view.View;

/**
 * Receives the lifecycle callbacks of a LifecycleDispatcherFragment, each after the fragment's
 * own handling of it.
 */
public interface LifecycleListener {

    void onCreate(Bundle savedInstanceState);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onViewStateRestored(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroyView();

    void onDestroy();
}
