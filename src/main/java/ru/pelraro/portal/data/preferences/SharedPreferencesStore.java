/*
 * Implements PrefsStorage on top of the app's default SharedPreferences, looked up from the stored
 * Context on every call. The put methods return Completables and the observe methods return
 * Singles. Both are lazy: nothing is read or written until a subscriber arrives, and each new
 * subscription repeats the operation. The Raw methods touch preferences immediately. The reactive
 * string paths funnel through putStringRaw and getStringRaw, so those two decide how strings are
 * stored and what a missing string turns into. The numbered variants only forward to the main
 * methods.
 */
package ru.pelraro.portal.data.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.concurrent.Callable;

import ru.pelraro.portal.repository.PrefsStorage;

public final class SharedPreferencesStore implements PrefsStorage {
    private final Context context;

    public SharedPreferencesStore(Context context) {
        this.context = context;
    }

    @Override
    public Completable putBoolean(final String key, final boolean defValue) {
        // Completable.fromAction defers the write until subscription, so a caller that never
        // subscribes stores nothing. The parameter is named defValue but is the value written.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // apply() commits to the in-memory preferences at once and writes to disk in the
                // background. The Completable therefore completes without waiting for the disk
                // write.
                PreferenceManager.getDefaultSharedPreferences(SharedPreferencesStore.this.context).edit().putBoolean(key, defValue).apply();
            }
        });
        return completable;
    }

    @Override
    public Completable putFloat(final String key, final float defValue) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                PreferenceManager.getDefaultSharedPreferences(SharedPreferencesStore.this.context).edit().putFloat(key, defValue).apply();
            }
        });
        return completable;
    }

    @Override
    public Completable putInt(final String key, final int defValue) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                PreferenceManager.getDefaultSharedPreferences(SharedPreferencesStore.this.context).edit().putInt(key, defValue).apply();
            }
        });
        return completable;
    }

    @Override
    public Completable putLong(final String key, final long defValue) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                PreferenceManager.getDefaultSharedPreferences(SharedPreferencesStore.this.context).edit().putLong(key, defValue).apply();
            }
        });
        return completable;
    }

    @Override
    public Completable putString(final String key, final String value) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Routed through putStringRaw, so string writes from both the reactive and the
                // direct API share one code path.
                SharedPreferencesStore.this.putStringRaw(key, value);
            }
        });
        return completable;
    }

    @Override
    public Single<Boolean> observeBoolean(final String key, final boolean defValue) {
        // Single.fromCallable reads once per subscription. It does not watch the key, so later
        // writes are seen only by a new subscription.
        Single<Boolean> single = Single.fromCallable(new Callable<Boolean>() {
            public final boolean load() {
                return SharedPreferencesStore.this.getBooleanRaw(key, defValue);
            }

            @Override
            public Boolean call() {
                // The primitive read is boxed here because Callable must return an object.
                return Boolean.valueOf(this.load());
            }
        });
        return single;
    }

    @Override
    public Single<Float> observeFloat(final String key, final float defValue) {
        Single<Float> single = Single.fromCallable(new Callable<Float>() {
            public final float load() {
                return PreferenceManager.getDefaultSharedPreferences(SharedPreferencesStore.this.context).getFloat(key, defValue);
            }

            @Override
            public Float call() {
                return Float.valueOf(this.load());
            }
        });
        return single;
    }

    @Override
    public Single<Integer> observeInt(final String key, final int defValue) {
        Single<Integer> single = Single.fromCallable(new Callable<Integer>() {
            public final int load() {
                return SharedPreferencesStore.this.getIntRaw(key, defValue);
            }

            @Override
            public Integer call() {
                return Integer.valueOf(this.load());
            }
        });
        return single;
    }

    @Override
    public Single<Long> observeLong(final String key) {
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            public final long load() {
                // Unlike the other observe methods, this one takes no default, so a missing key
                // always yields 0.
                return PreferenceManager.getDefaultSharedPreferences(SharedPreferencesStore.this.context).getLong(key, 0L);
            }

            @Override
            public Long call() {
                return Long.valueOf(this.load());
            }
        });
        return single;
    }

    @Override
    public Single<String> observeString(final String key, final String defValue) {
        Single<String> single = Single.fromCallable(new Callable<String>() {
            public final String load() {
                // Going through getStringRaw guarantees a non-null result. This matters because
                // RxJava 2 turns a null returned from fromCallable into a NullPointerException
                // error.
                return SharedPreferencesStore.this.getStringRaw(key, defValue);
            }

            @Override
            public String call() {
                return this.load();
            }
        });
        return single;
    }

    @Override
    public boolean getBooleanRaw(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean(key, defaultValue);
    }

    @Override
    public int getIntRaw(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt(key, defValue);
    }

    @Override
    public String getStringRaw(String key, String defValue) {
        // getString can return null when the caller passes a null default.
        String value = PreferenceManager.getDefaultSharedPreferences(this.context).getString(key, defValue);
        // Null becomes the empty string. Callers of getStringRaw and observeString therefore never
        // receive null, and a missing key read with a null default looks the same as a stored
        // empty string.
        return value == null ? "" : value;
    }

    @Override
    public void putStringRaw(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString(key, value).apply();
    }

    // PrefsStorage's other names for the same reads and writes.
    @Override
    public int getInt2(String key, int defaultValue) {
        return getIntRaw(key, defaultValue);
    }

    @Override
    public String getString2(String key, String defaultValue) {
        return getStringRaw(key, defaultValue);
    }

    /**
     * Stores value under key at once (LoginTracker keeps the last reported email this way).
     */
    @Override
    public void removeKey(String key, String value) {
        // Writes at once through putStringRaw instead of returning a Completable, so no
        // subscription is needed for the value to be stored.
        putStringRaw(key, value);
    }

    @Override
    public Completable putFloat2(String key, float value) {
        // Returns the same lazy Completable as putFloat, so the caller still has to subscribe for
        // the write to happen.
        return putFloat(key, value);
    }

    @Override
    public Completable putBoolean2(String key, boolean value) {
        return putBoolean(key, value);
    }

    @Override
    public Completable putInt2(String key, int value) {
        return putInt(key, value);
    }

    @Override
    public Completable putLong2(String key, long value) {
        return putLong(key, value);
    }

    @Override
    public Completable putString2(String key, String value) {
        return putString(key, value);
    }
}
