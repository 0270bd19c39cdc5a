package ru.pelraro.portal.data.informers;

import b.a.d.f;
import b.a.u;

import c.d.b.g;
import c.d.b.i;

import ru.pelraro.portal.repository.PrefsStorage;

/**
 * Each key string must be the same in its save and observe methods, or the observer will not see
 * what was saved.
 */
public final class InformersLocalDataSource {

    private final PrefsStorage preferences;
    public static final InformersLocalDataSource.Companion companion;

    public final b.a.b_2 saveAddToFavoritesCount(int count) {
        return this.preferences.putInt("add_to_favorites_count", count);
    }

    public final b.a.b_2 saveLastAddToFavoritesDate(long date) {
        return this.preferences.putLong("last_add_to_favorites_date", date);
    }

    public final b.a.b_2 saveFavoritesVisited(boolean visited) {
        return this.preferences.putBoolean("is_favorites_visited", visited);
    }

    /**
     * Reads false until markUserInteractedWithInformers writes true; nothing in this class writes
     * false back.
     */
    public final u<Boolean> observeUserInteractedWithInformers() {
        return PrefsStorage.DefaultImpls.observeBoolean$default(this.preferences,
                "user_interacted_with_informers", false, 2, null);
    }

    public final b.a.b_2 markUserInteractedWithInformers() {
        b.a.b_2 completable =
                this.preferences.putBoolean("user_interacted_with_informers", true);
        return completable;
    }

    /**
     * Reads 0 when no count was ever saved.
     */
    public final u<Integer> observeAddToFavoritesCount() {
        return PrefsStorage.DefaultImpls.observeInt$default(this.preferences,
                "add_to_favorites_count", 0, 2, null);
    }

    public final u<Long> observeLastAddToFavoritesDate() {
        return this.preferences.observeLong("last_add_to_favorites_date");
    }

    public final u<Boolean> observeFavoritesVisited() {
        return this.preferences.observeBoolean("is_favorites_visited", false);
    }

    public final u<Integer> observeShownPulsarsCount() {
        return PrefsStorage.DefaultImpls.observeInt$default(this.preferences,
                "shown_pulsars_count", 0, 2, null);
    }

    /**
     * Reads the stored count and writes it back plus one. For example, a stored 3 becomes 4, and
     * an unset count becomes 1.
     */
    public final b.a.b_2 incrementShownPulsarsCount() {
        b.a.b_2 completable = this.observeShownPulsarsCount().d((f)(new f() {
            public final b.a.b_2 increment(Integer it) {
                i.b(it, "it");
                return InformersLocalDataSource.getPreferences(InformersLocalDataSource.this)
                        .putInt("shown_pulsars_count", it + 1);
            }

            @Override
            public Object b(Object o) {
                return this.increment((Integer)o);
            }
        }));
        i.a(completable, "getShownPulsarsCount()\n \u2026it + 1)\n                }");
        return completable;
    }

    public InformersLocalDataSource(PrefsStorage preferenceRepository) {
        super();
        i.b(preferenceRepository, "preferenceRepository");
        this.preferences = preferenceRepository;
    }

    static {
        companion = new InformersLocalDataSource.Companion((g)null);
    }

    /**
     * Static accessor so the anonymous class in incrementShownPulsarsCount can reach the private
     * field.
     */
    public static final PrefsStorage getPreferences(InformersLocalDataSource dataSource) {
        return dataSource.preferences;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(g marker) {
            this();
        }
    }
}
