package ru.pelraro.portal.ui.main.background;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.data.errors.ApiException;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.log.Logger;

/**
 * Reads the list of selectable backgrounds off the main thread and hands it to the listener on
 * the main thread. The argument of execute is the id of the selected background; it is only
 * logged, since BackgroundManager itself keeps the selection in the preferences. A cancelled task
 * reports nothing, so only the newest load reaches the listener.
 */
final class BackgroundsLoadTask extends AsyncTask<String, Void, List<Background>> {

    private static final String TAG = "BackgroundsLoadTask";

    private final BackgroundProvider provider;
    private final LoadListener listener;
    private final Logger logger;
    private ApiException error;

    BackgroundsLoadTask(BackgroundProvider provider, PrefsStorage preferences, LoadListener listener, Logger logger) {
        this.provider = provider;
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    protected List<Background> doInBackground(String... selectedIds) {
        String selectedId = selectedIds.length > 0 ? selectedIds[0] : "";
        try {
            // A copy, so the listener's list does not change when a custom background is added
            // to the provider later.
            List<Background> result = new ArrayList<>(provider.getBackgrounds());
            logger.logTagged(TAG, "Loaded " + result.size() + " backgrounds, selected: " + selectedId);
            return result;
        } catch (RuntimeException e) {
            logger.logError(TAG, "Backgrounds load failed", e);
            error = new ApiException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Background> result) {
        if (isCancelled()) {
            return;
        }
        if (result == null) {
            listener.onLoadError(error != null ? error : new ApiException("No backgrounds"));
        } else {
            listener.onContentLoaded(result);
        }
    }

    interface LoadListener {
        void onContentLoaded(List<Background> result);

        void onLoadError(ApiException ex);
    }
}
