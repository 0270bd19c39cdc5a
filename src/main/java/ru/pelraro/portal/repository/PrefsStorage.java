/*
 * Key-value preference contract in three layers: synchronous reads that return at once, reads
 * wrapped in Single, and writes returning Completable. putStringRaw and removeKey are writes that
 * return nothing. Every typed read takes a default for keys never written, except observeLong,
 * which takes only the key. The default methods getInt, getString and getBoolean forward to the
 * Raw reads. DefaultImpls holds static bridges that fill in omitted default arguments before
 * calling the interface methods.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

public interface PrefsStorage {
    /**
     * Synchronous read. The annotation only silences an IDE inspection about call sites that
     * negate the result.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean getBooleanRaw(@NonNull String key, boolean defaultValue);

    /**
     * Synchronous reads with a 2 suffix. getString2 declares a non-null result even though its
     * default may be null, so implementations must return a string.
     */
    int getInt2(@NonNull String key, int defaultValue);

    @NonNull
    String getString2(@NonNull String key, @Nullable String defaultValue);

    /**
     * The only observe method with no default parameter.
     */
    @NonNull
    Single<Long> observeLong(@NonNull String key);

    @NonNull
    Single<Float> observeFloat(@NonNull String key, float defaultValue);

    /**
     * observeInt, observeString and observeBoolean have DefaultImpls helpers that can fill in
     * their default; observeFloat has none.
     */
    @NonNull
    Single<Integer> observeInt(@NonNull String key, int defaultValue);

    @NonNull
    Single<String> observeString(@NonNull String key, @Nullable String defaultValue);

    @NonNull
    Single<Boolean> observeBoolean(@NonNull String key, boolean defaultValue);

    void removeKey(@NonNull String key, @Nullable String defaultValue);

    /**
     * Asynchronous writes with a 2 suffix; putString2 accepts a null value.
     */
    @NonNull
    io.reactivex.Completable putFloat2(@NonNull String key, float value);

    @NonNull
    io.reactivex.Completable putBoolean2(@NonNull String key, boolean value);

    @NonNull
    io.reactivex.Completable putInt2(@NonNull String key, int value);

    @NonNull
    io.reactivex.Completable putLong2(@NonNull String key, long value);

    @NonNull
    io.reactivex.Completable putString2(@NonNull String key, @Nullable String value);

    // The same store under the names the data layer calls (SharedPreferencesStore implements them).
    @NonNull
    io.reactivex.Completable putBoolean(@NonNull String key, boolean value);

    @NonNull
    io.reactivex.Completable putFloat(@NonNull String key, float value);

    @NonNull
    io.reactivex.Completable putInt(@NonNull String key, int value);

    @NonNull
    io.reactivex.Completable putLong(@NonNull String key, long value);

    @NonNull
    io.reactivex.Completable putString(@NonNull String key, @Nullable String value);

    /**
     * Raw reads that back the default methods below.
     */
    int getIntRaw(@NonNull String key, int defaultValue);

    @NonNull
    String getStringRaw(@NonNull String key, @Nullable String defaultValue);

    /**
     * Synchronous write that returns nothing, so callers get no Completable to wait on.
     */
    void putStringRaw(@NonNull String key, @Nullable String value);

    /** Reads the stored int at once; defaultValue when the key was never written. */
    default int getInt(@NonNull String key, int defaultValue) {
        return getIntRaw(key, defaultValue);
    }

    /** Reads the stored string at once; never null (see getStringRaw). */
    @NonNull
    default String getString(@NonNull String key, @Nullable String defaultValue) {
        return getStringRaw(key, defaultValue);
    }

    /** Reads the stored boolean at once; defaultValue when the key was never written. */
    default boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return getBooleanRaw(key, defaultValue);
    }

    // Each helper substitutes the default value when bit 2 is set in the mask.
    final class DefaultImpls {
        /**
         * A non-null superMarker is rejected. Mask 2 turns any passed defaultValue into 0:
         * observeInt(p, key, 7, 2, null) reads with default 0, while mask 0 or 1 keeps 7.
         */
        public static Single observeInt(PrefsStorage prefsStorage, String key, int defaultValue, int defaultsMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInt");
            }
            if ((defaultsMask & 2) != 0) {
                defaultValue = 0;
            }
            return prefsStorage.observeInt(key, defaultValue);
        }

        /**
         * Same rule with an empty-string default. A null defaultValue passes through unchanged
         * when bit 2 is clear.
         */
        public static Single observeString(PrefsStorage prefsStorage, String key, String defaultValue, int defaultsMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
            }
            if ((defaultsMask & 2) != 0) {
                defaultValue = "";
            }
            return prefsStorage.observeString(key, defaultValue);
        }

        /**
         * Same rule with false as the default, returning the Single form.
         */
        public static Single observeBoolean(PrefsStorage prefsStorage, String key, boolean defaultValue, int defaultsMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBoolean");
            }
            if ((defaultsMask & 2) != 0) {
                defaultValue = false;
            }
            return prefsStorage.observeBoolean(key, defaultValue);
        }

        /**
         * The only helper here whose result is a plain boolean, read synchronously through
         * getBooleanRaw.
         */
        public static boolean getBooleanRaw(PrefsStorage prefsStorage, String key, boolean defaultValue, int defaultsMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBooleanRaw");
            }
            if ((defaultsMask & 2) != 0) {
                defaultValue = false;
            }
            return prefsStorage.getBooleanRaw(key, defaultValue);
        }

        // The Kotlin default-argument bridges the callers name: each applies the same mask rule as
        // the helper above it delegates to.
        public static Single<Integer> observeInt$default(PrefsStorage prefsStorage, String key, int defaultValue, int defaultsMask, Object superMarker) {
            // Adds only the generic return type to the raw Single the helper returns.
            return observeInt(prefsStorage, key, defaultValue, defaultsMask, superMarker);
        }

        public static Single<Boolean> observeBoolean$default(PrefsStorage prefsStorage, String key, boolean defaultValue, int defaultsMask, Object superMarker) {
            return observeBoolean(prefsStorage, key, defaultValue, defaultsMask, superMarker);
        }

        public static Single<Boolean> getBoolean$default(PrefsStorage prefsStorage, String key, boolean defaultValue, int defaultsMask, Object superMarker) {
            // Returns the Single from observeBoolean. The synchronous boolean read is the
            // interface's getBoolean or the getBooleanRaw helper.
            return observeBoolean(prefsStorage, key, defaultValue, defaultsMask, superMarker);
        }

        public static Single<String> observeString$default(PrefsStorage prefsStorage, String key, String defaultValue, int defaultsMask, Object superMarker) {
            return observeString(prefsStorage, key, defaultValue, defaultsMask, superMarker);
        }

        /**
         * getString$default and readString$default both resolve to observeString, so all three
         * string bridges behave the same.
         */
        public static Single<String> getString$default(PrefsStorage prefsStorage, String key, String defaultValue, int defaultsMask, Object superMarker) {
            return observeString(prefsStorage, key, defaultValue, defaultsMask, superMarker);
        }

        public static Single<String> readString$default(PrefsStorage prefsStorage, String key, String defaultValue, int defaultsMask, Object superMarker) {
            return observeString(prefsStorage, key, defaultValue, defaultsMask, superMarker);
        }
    }
}
