/*
 * Stores bitmaps as files in a named subdirectory of the app cache, preferring external cache
 * storage, and hands cached files back as Glide load requests. putWithFormat creates the
 * directory, deletes the single oldest file once the count has reached maxFiles, and then
 * compresses the bitmap into a file named from the key. loadDrawable looks up the same key-derived
 * file name, so put and load need identical keys.
 */
package ru.pelraro.portal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.pelraro.portal.GlideApp;

public class BitmapDiskCache {

    private final File directory;
    private final String keyPrefix;
    /**
     * The file-count limit that trimCache enforces; 0 turns trimming off.
     */
    private final int maxFiles;

    public BitmapDiskCache(Context context, String name, int maxFiles) {
        // The directory is resolved once, at construction, and is created only on the first put.
        this.directory = new File(getCacheDirectory(context).getAbsolutePath(), name);
        this.maxFiles = maxFiles;
        this.keyPrefix = "BitmapCache_" + name;
    }

    private File getCacheDirectory(Context context) {
        // getExternalCacheDir returns null when shared storage is unavailable, hence the fallback
        // to internal cache.
        File cacheDirectory = context.getExternalCacheDir();
        if (cacheDirectory == null) {
            cacheDirectory = context.getCacheDir();
        }
        return cacheDirectory;
    }

    // Turns the key into a usable file name
    private File getFile(String key) {
        String newKey = key.replace("/", "%")
                .replace(":", "-");
        return new File(directory, newKey);
    }

    // Removes the oldest file once the cache holds maxFiles files; 0 means no limit
    private void trimCache() throws IOException {
        if (maxFiles == 0) {
            return;
        }
        File[] files = directory.listFiles();
        // At most one file is removed per call, so with maxFiles 10 and 10 files present, one goes
        // before the new file is written.
        if (files.length >= maxFiles) {
            File oldestFile = files[0];
            for (File file : files) {
                if (file.lastModified() < oldestFile.lastModified()) {
                    oldestFile = file;
                }
            }
            // A failed delete aborts the put through the IOException.
            if (!oldestFile.delete()) {
                throw new IOException("Failed to delete old cache file");
            }
        }
    }

    private void ensureDirectory() throws IOException {
        // Nothing happens when the directory already exists.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Failed to create cache dir");
        }
    }

    public com.bumptech.glide.RequestBuilder<Drawable> loadDrawable(Context context, String key) {
        File cacheFile = getFile(key);
        // A miss returns null, so callers must check before chaining Glide options.
        if (cacheFile.exists()) {
            return GlideApp.with(context).load(cacheFile);
        }
        return null;
    }

    public boolean clear() {
        File[] files = directory.listFiles();
        // A missing directory counts as cleared; the loop stops and returns false at the first
        // file that cannot be deleted.
        if (files != null) {
            for (File file : files) {
                if (!file.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean put(String key, Bitmap bm) {
        // JPEG at quality 100; JPEG keeps no alpha channel.
        return putWithFormat(key, bm, Bitmap.CompressFormat.JPEG, 100);
    }

    public boolean putWithFormat(String key, Bitmap bm, Bitmap.CompressFormat compressFormat, int quality) {
        FileOutputStream os = null;
        try {
            // The directory must exist before trimCache lists it.
            ensureDirectory();
            trimCache();
            File file = getFile(key);
            os = new FileOutputStream(file);
            System.currentTimeMillis();
            bm.compress(compressFormat, quality, os);
        } catch (Exception e) {
            // Any failure, from trimming, opening or compressing, becomes false instead of
            // propagating.
            return false;
        } finally {
            // Runs on every path, including when the stream was never opened.
            okhttp3.internal.Util.closeQuietly(os);
        }
        return true;
    }

}
