/*
 * Tracks the chosen background, loads its full image and the previews through Glide, and stores
 * the choice and the downloaded bitmaps. getSelected resolves the choice lazily from the stored
 * id: first through the provider, then by rebuilding it from the stored id, url and text color.
 * setSelected writes those three values and starts a full-image load. Each url goes to the first
 * of three loaders (resource, local cache, remote) whose canLoad accepts it. A finished full image
 * is kept in drawable and reported to every Listener; for a remote image a PersistTask waits until
 * a preview bitmap is also known, then writes both to the disk cache.
 */
package ru.pelraro.portal.ui.main.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.GlideApp;
import ru.pelraro.portal.data.errors.ApiException;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.util.BitmapDiskCache;
import ru.pelraro.portal.util.UrlUtils;

public class BackgroundManager {

    /**
     * These preference keys hold the selected id, its text color and its image url, which lets
     * readStoredBackground rebuild a background the provider does not list. KEY_PERSISTED holds
     * the id whose bitmaps are in the disk cache.
     */
    private static final String KEY_SELECTED_BACKGROUND =
            "org.chromium.chrome.browser.mailru.ntp.background.BackgroundsModel.SELECTED_BACKGROUND_KEY";
    private static final String KEY_SELECTED_THEME_COLOR =
            "org.chromium.chrome.browser.mailru.ntp.background.BackgroundsModel.SELECTED_THEME_COLOR_KEY";
    private static final String KEY_SELECTED_BACKGROUND_URL =
            "org.chromium.chrome.browser.mailru.ntp.background.BackgroundsModel.SELECTED_BACKGROUND_URL_KEY";
    private static final String KEY_PERSISTED =
            "org.chromium.chrome.browser.mailru.ntp.background.BackgroundsModel.PERSISTED_KEY";
    /**
     * Looked up in the provider when no id has been stored yet; DefaultBackgroundProvider gives
     * its first built-in entry this id.
     */
    private static final String DEFAULT_ID = "DEFAULT_BACKGROUND_ID";

    private final List<Listener> listeners = new ArrayList<>(2);
    private final List<Loader> loaders = new ArrayList<>(3);
    private final PrefsStorage preferences;
    private final BitmapDiskCache imageSource;
    private final BackgroundProvider provider;
    /**
     * Width (first) and height (second) in pixels at which the full image is requested.
     */
    private final Pair<Integer, Integer> targetSize;

    private Logger executor;

    /**
     * Created anew for each remote full-image load, and run at most once, when both bitmaps are
     * known; see executePersist.
     */
    private PersistTask persistTask;
    private BackgroundsLoadTask loadTask;

    /**
     * The last full image loaded. addListener also uses it to decide between replaying that image
     * and starting a load.
     */
    private BitmapDrawable drawable;
    /**
     * The last preview bitmap delivered through loadImage, written to the cache together with the
     * full image.
     */
    private Bitmap bitmap;

    private Context context;
    /**
     * The Glide target of the last full-image request. It is cleared before a new request is
     * submitted so the older request stops.
     */
    private Target target;
    private List<ContentListener> contentListeners = new ArrayList<>(2);
    private Background selected;

    public BackgroundManager(Context context, PrefsStorage preferences, BackgroundProvider provider,
                             BitmapDiskCache source, Pair<Integer, Integer> target, UrlUtils utils, Logger executor) {
        this.context = context;
        this.targetSize = target;
        this.preferences = preferences;
        this.provider = provider;
        this.imageSource = source;
        this.executor = executor;
        // Order matters: findLoader returns the first match, so a url naming an app resource is
        // never tried as a cache entry or a network url.
        loaders.add(new ResourceLoader(this, context, utils));
        loaders.add(new LocalLoader(this, context, source));
        loaders.add(new RemoteLoader(this, context, utils));
    }

    /**
     * Returns an empty string when nothing can be resolved, so callers can call equals without a
     * null check.
     */
    String getSelectedId() {
        Background selected = getSelected();
        return selected == null ? "" : selected.getId();
    }

    /**
     * Stops at the first loader that accepts the url. A url no loader accepts throws, and
     * loadSelected and loadImage turn that into a failure report.
     */
    private Loader findLoader(String url) throws Exception {
        for (Loader loader : loaders)
            if (loader.canLoad(url))
                return loader;
        throw new Exception("No loader found for url " + url);
    }

    /**
     * Exactly one outcome is reported. A non-null drawable wins and ex is ignored; otherwise every
     * listener receives the failure.
     */
    private void notifyListeners(Background bg, Drawable drawable, Exception ex) {
        if (ex == null && drawable == null)
            throw new IllegalArgumentException("Provide at least one: error or result");

        if (drawable != null) {
            for (Listener listener : listeners)
                listener.onBackgroundLoaded(bg, drawable);
        } else {
            for (Listener listener : listeners)
                listener.onBackgroundFailed(bg, ex);
        }
    }

    /**
     * Does nothing when no background can be resolved. A failed loader lookup goes straight to
     * listeners as onBackgroundFailed; the outcome of the load itself arrives later through the
     * listener set up in Loader.load.
     */
    private void loadSelected() {
        Background selected = getSelected();
        if (selected != null) {
            String url = selected.getImage();
            try {
                Loader loader = findLoader(url);
                if (target != null)
                    GlideApp.with(context)
                            .clear(target);
                target = loader.load(selected, targetSize.first, targetSize.second);
            } catch (Exception e) {
                notifyListeners(selected, null, e);
            }
        }
    }

    /**
     * Returns null unless both a text color and an image url were stored. An empty id is still
     * accepted.
     */
    private Background readStoredBackground() {
        String id = preferences.getString2(KEY_SELECTED_BACKGROUND, "");
        String textColor = preferences.getString2(KEY_SELECTED_THEME_COLOR, "");
        String url = preferences.getString2(KEY_SELECTED_BACKGROUND_URL, "");
        if (!textColor.isEmpty() && !url.isEmpty())
            return new Background(id, url, textColor);
        return null;
    }

    /**
     * Runs the task only while it is still PENDING and both the full image and the preview bitmap
     * exist. Whichever of the two loads finishes last triggers the write, and any later call does
     * nothing.
     */
    private void executePersist() {
        if (persistTask != null
                && persistTask.getStatus() == AsyncTask.Status.PENDING
                && drawable != null && bitmap != null) {
            persistTask.setPreviewBitmap(bitmap);
            persistTask.setImageBitmap(drawable.getBitmap());
            persistTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * selected must not be null. Preferences are written only when the id changes; picking the
     * same id again skips the write but still reloads the image. this.selected is assigned before
     * loadSelected runs, so the getSelected call inside it returns at once instead of recursing.
     */
    void setSelected(Background selected) {
        if (this.selected == null || !TextUtils.equals(this.selected.getId(), selected.getId())) {
            this.selected = selected;
            preferences.putString2(KEY_SELECTED_BACKGROUND, this.selected.getId())
                    .andThen(preferences.putString2(KEY_SELECTED_BACKGROUND_URL, this.selected.getImage()))
                    .andThen(preferences.putString2(KEY_SELECTED_THEME_COLOR, this.selected.getTextColor()))
                    .subscribe();
        }
        loadSelected();
    }

    /**
     * Loads a preview into the given target with the loader chosen for the preview url. A
     * BitmapDrawable result is remembered and offered to a waiting PersistTask. Any exception
     * while building the request, such as no matching loader or a missing cache entry in
     * LocalLoader, becomes onLoadFailed on the target.
     */
    void loadImage(Background bg, Target<Drawable> target) {
        try {
            // Clears whatever the recycled target was showing before the new request starts.
            GlideApp.with(context).clear(target);
            findLoader(bg.getPreview())
                    .createRequest(bg.getPreview())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            if (resource instanceof BitmapDrawable)
                                bitmap = ((BitmapDrawable) resource).getBitmap();
                            if (persistTask != null)
                                executePersist();
                            // Returning false lets Glide still deliver the resource to the target.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object model,
                                         Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(target);
        } catch (Exception e) {
            target.onLoadFailed(null);
        }
    }

    /**
     * A listener added after a full image has loaded receives it at once. Otherwise a load starts,
     * and its result reaches all listeners through notifyListeners.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
        if (drawable == null)
            loadSelected();
        else
            listener.onBackgroundLoaded(getSelected(), drawable);
    }

    void addContentListener(ContentListener listener) {
        contentListeners.add(listener);
    }

    /**
     * Resolves the stored id, or DEFAULT_ID when none is stored, through the provider, then falls
     * back to the stored values. A background found this way goes through setSelected, which
     * writes preferences and starts a full-image load. When neither source yields one it returns
     * null and repeats the lookup on the next call.
     */
    public Background getSelected() {
        if (selected == null) {
            String id = preferences.getString2(KEY_SELECTED_BACKGROUND, "");
            id = "".equals(id) ? DEFAULT_ID : id;
            Background bg = provider.findById(id);
            if (bg == null)
                bg = readStoredBackground();
            if (bg != null)
                setSelected(bg);
        }
        return selected;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    void removeContentListener(ContentListener listener) {
        contentListeners.remove(listener);
    }

    /**
     * Cancels a list load in progress so only the newest task reports to ContentListeners; the new
     * task receives the selected id.
     */
    public void loadBackgrounds() {
        if (loadTask != null)
            loadTask.cancel(true);
        loadTask = new BackgroundsLoadTask(provider, preferences, new BackgroundsLoadTask.LoadListener() {
            @Override
            public void onContentLoaded(List<Background> result) {
                for (ContentListener listener : contentListeners)
                    listener.onContentLoaded(result);
            }

            @Override
            public void onLoadError(ApiException ex) {
                for (ContentListener listener : contentListeners)
                    listener.onLoadError(ex);
            }
        }, executor);
        loadTask.execute(getSelectedId());
    }

    public interface Listener {
        void onBackgroundLoaded(Background bg, Drawable drawable);

        void onBackgroundFailed(Background bg, Exception error);
    }

    interface ContentListener {
        void onContentLoaded(List<Background> result);
        void onLoadError(ApiException ex);
    }

    /**
     * Writes the selected background's full image and preview to the disk cache off the main
     * thread. A background whose id already equals KEY_PERSISTED is skipped. The key is emptied
     * first so an interrupted write is not taken as complete, and it is set to the id only if at
     * least one put succeeded.
     */
    private static final class PersistTask extends AsyncTask<Void, Void, Void> {

        private BackgroundManager manager;
        private Bitmap imageBitmap;
        private Bitmap previewBitmap;

        private PersistTask(BackgroundManager manager) {
            this.manager = manager;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Background bg = manager.getSelected();
            if (bg == null || manager.preferences.getString2(KEY_PERSISTED, "").equals(bg.getId()))
                return null;

            manager.preferences.putString2(KEY_PERSISTED, "").subscribe();

            long startTime = System.currentTimeMillis();
            manager.imageSource.clear();
            boolean success = manager.imageSource.put(bg.getImage(), imageBitmap);
            // Cancellation is checked between the writes; a cancelled task leaves KEY_PERSISTED
            // empty.
            if (isCancelled()) return null;
            success |= manager.imageSource.put(bg.getPreview(), previewBitmap);
            if (isCancelled()) return null;

            if (success)
                manager.preferences.putString2(KEY_PERSISTED, bg.getId()).subscribe();

            return null;
        }

        public void setPreviewBitmap(Bitmap previewBitmap) {
            this.previewBitmap = previewBitmap;
        }

        public void setImageBitmap(Bitmap imageBitmap) {
            this.imageBitmap = imageBitmap;
        }
    }

    /**
     * Accepts urls that UrlUtils maps to a non-zero resource id. Requests skip Glide's disk cache,
     * and a successful load starts no PersistTask.
     */
    private static final class ResourceLoader extends Loader {

        private final UrlUtils utils;

        ResourceLoader(BackgroundManager manager, Context context, UrlUtils utils) {
            super(manager, context);
            this.utils = utils;
        }

        @Override
        public RequestBuilder request(String url) {
            return createRequest(url);
        }

        @Override
        public boolean shouldPersist() {
            return false;
        }

        @Override
        protected RequestBuilder createRequest(String url) {
            return GlideApp.with(context)
                    .load(Integer.valueOf(utils.getResourceId(context, url)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop();
        }

        @Override
        public boolean canLoad(String url) {
            return utils.getResourceId(context, url) != 0;
        }
    }

    /**
     * Tried last, for any url UrlUtils accepts as valid. Glide keeps the fetched source data in
     * its disk cache, and shouldPersist returning true makes a successful full-image load start a
     * PersistTask.
     */
    private static final class RemoteLoader extends Loader {

        private UrlUtils utils;

        RemoteLoader(BackgroundManager manager, Context context, UrlUtils urlUtils) {
            super(manager, context);
            this.utils = urlUtils;
        }

        @Override
        public RequestBuilder request(String url) {
            return createRequest(url);
        }

        @Override
        public boolean shouldPersist() {
            return true;
        }

        @Override
        protected RequestBuilder createRequest(String url) {
            return GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
        }

        @Override
        public boolean canLoad(String url) {
            return utils.isValidUrl(url);
        }
    }

    /**
     * Accepts urls for which BitmapDiskCache can build a request. canLoad builds a request only to
     * test it, and createRequest throws IllegalStateException if the entry has gone by the time it
     * runs.
     */
    private static final class LocalLoader extends Loader {

        private BitmapDiskCache source;

        LocalLoader(BackgroundManager manager, Context context, BitmapDiskCache source) {
            super(manager, context);
            this.source = source;
        }

        @Override
        public RequestBuilder<Drawable> request(String url) {
            return createRequest(url);
        }

        @Override
        public boolean shouldPersist() {
            return false;
        }

        @Override
        protected RequestBuilder<Drawable> createRequest(String url) {
            RequestBuilder loaded = source.loadDrawable(context, url);
            if (loaded == null) throw new IllegalStateException();
            return (RequestBuilder<Drawable>) ((RequestBuilder) loaded.diskCacheStrategy(DiskCacheStrategy.NONE)).centerCrop();
        }

        @Override
        public boolean canLoad(String url) {
            return source.loadDrawable(context, url) != null;
        }
    }

    /**
     * Base class for the three url handlers. request and createRequest build the Glide request,
     * canLoad decides which loader findLoader picks, and load runs the full-image request.
     */
    abstract static class Loader {
        protected Context context;
        private BackgroundManager manager;

        Loader(BackgroundManager manager, Context context) {
            this.context = context;
            this.manager = manager;
        }

        /**
         * Submits the full image at a fixed size instead of into a view. The returned target is
         * kept so the next loadSelected can clear it.
         */
        private Target load(Background background, int width, int height) {
            return request(background.getImage())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                         com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            BitmapDrawable drawable = (BitmapDrawable) resource;
                            // Stored before listeners are notified, so a listener added afterwards
                            // is handed the image by addListener.
                            manager.drawable = drawable;
                            if (shouldPersist()) {
                                // A fresh task for each remote load. It runs now if the preview
                                // bitmap is already known; otherwise the callback in loadImage
                                // runs it.
                                manager.persistTask = new PersistTask(manager);
                                manager.executePersist();
                            }
                            manager.notifyListeners(background, drawable, null);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target,
                                         boolean isFirstResource) {
                            // Glide may pass a null exception; a plain Exception is used instead
                            // so notifyListeners does not reject a call that has neither result
                            // nor error.
                            manager.notifyListeners(background, null,
                                    glideException == null ? new Exception() : glideException);
                            return false;
                        }
                    })
                    .submit(width, height);
        }

        protected abstract RequestBuilder request(String url);

        protected abstract boolean shouldPersist();

        protected abstract RequestBuilder<Drawable> createRequest(String url);

        abstract boolean canLoad(String url);
    }
}
