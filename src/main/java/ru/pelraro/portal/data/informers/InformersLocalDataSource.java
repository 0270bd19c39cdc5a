/*
 * Reads and writes a few preference values through PrefsStorage: a favorites count, a last-added
 * timestamp, a favorites-visited flag, a user-interacted flag and a shown count. Each method
 * returns a Completable or Single, so storage is touched only when the caller subscribes. Each
 * save method and its observe method must use the same key literal. If the two literals differ,
 * the save method writes one key and the observe method reads another. incrementShownPulsarsCount
 * chains the read of a key into a write of the same key.
 */
package ru.pelraro.portal.data.informers;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.repository.PrefsStorage;

public final class InformersLocalDataSource {

    /**
     * Supplied by the constructor and never reassigned; the static getPreferences accessor exposes
     * it to the anonymous Function in incrementShownPulsarsCount.
     */
    private final PrefsStorage preferences;
    public static final InformersLocalDataSource.Companion companion;

    public final io.reactivex.Completable saveAddToFavoritesCount(int count) {
        return this.preferences.putInt("add_to_favorites_count", count);
    }

    public final io.reactivex.Completable saveLastAddToFavoritesDate(long date) {
        return this.preferences.putLong("last_add_to_favorites_date", date);
    }

    public final io.reactivex.Completable saveFavoritesVisited(boolean visited) {
        return this.preferences.putBoolean("is_favorites_visited", visited);
    }

    /**
     * Reads the same key that markUserInteractedWithInformers writes. Nothing in this class writes
     * false to it, so once marked, the flag stays true.
     */
    public final Single<Boolean> observeUserInteractedWithInformers() {
        return PrefsStorage.DefaultImpls.observeBoolean$default(this.preferences,
                "user_interacted_with_informers", false, 2, null);
    }

    public final io.reactivex.Completable markUserInteractedWithInformers() {
        io.reactivex.Completable completable =
                this.preferences.putBoolean("user_interacted_with_informers", true);
        return completable;
    }

    public final Single<Integer> observeAddToFavoritesCount() {
        return PrefsStorage.DefaultImpls.observeInt$default(this.preferences,
                "add_to_favorites_count", 0, 2, null);
    }

    /**
     * Unlike the other observe methods, this passes no fallback value to PrefsStorage. Behaviour
     * for a missing key is left to observeLong.
     */
    public final Single<Long> observeLastAddToFavoritesDate() {
        return this.preferences.observeLong("last_add_to_favorites_date");
    }

    public final Single<Boolean> observeFavoritesVisited() {
        return this.preferences.observeBoolean("is_favorites_visited", false);
    }

    public final Single<Integer> observeShownPulsarsCount() {
        return PrefsStorage.DefaultImpls.observeInt$default(this.preferences,
                "shown_pulsars_count", 0, 2, null);
    }

    /**
     * Subscribes to the current count, then writes that count plus one under the same key. For
     * example, a stored 3 becomes 4. The write happens only after the read emits, and nothing
     * happens until the returned Completable is subscribed.
     */
    public final io.reactivex.Completable incrementShownPulsarsCount() {
        io.reactivex.Completable completable = this.observeShownPulsarsCount().flatMapCompletable((Function)(new Function() {
            public final io.reactivex.Completable increment(Integer it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return InformersLocalDataSource.getPreferences(InformersLocalDataSource.this)
                        .putInt("shown_pulsars_count", it + 1);
            }

            @Override
            public Object apply(Object o) {
                return this.increment((Integer)o);
            }
        }));
        // Kotlin null assertion on the built chain; it throws if flatMapCompletable returned null.
        Intrinsics.checkExpressionValueIsNotNull(completable, "getShownPulsarsCount()\n \u2026it + 1)\n                }");
        return completable;
    }

    public InformersLocalDataSource(PrefsStorage preferenceRepository) {
        super();
        // Throws immediately on a null PrefsStorage, so every later call can use the field without
        // a null check.
        Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
        this.preferences = preferenceRepository;
    }

    static {
        // The companion object has no members. It exists only as a static instance.
        companion = new InformersLocalDataSource.Companion((DefaultConstructorMarker)null);
    }

    public static final PrefsStorage getPreferences(InformersLocalDataSource dataSource) {
        return dataSource.preferences;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
