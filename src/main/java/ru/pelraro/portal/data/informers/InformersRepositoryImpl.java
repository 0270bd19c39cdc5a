package ru.pelraro.portal.data.informers;

import b.a.u;

import c.d.b.i;

import ru.pelraro.portal.repository.SettingsRepository;

/**
 * The SettingsRepository method names do not describe what is stored, so check the delegate call
 * before changing one.
 */
public final class InformersRepositoryImpl implements SettingsRepository {

    /**
     * Volatile because enable() writes the flag from inside an action, and isEnabled() may read it
     * on another thread.
     */
    private volatile boolean autoScrollEnabled;
    private volatile boolean informersAutoScrollStarted;
    private final InformersLocalDataSource localDataSource;

    @Override
    public b.a.b_2 setCount(int count) {
        return this.localDataSource.saveAddToFavoritesCount(count);
    }

    @Override
    public b.a.b_2 setTimestamp(long timestamp) {
        return this.localDataSource.saveLastAddToFavoritesDate(timestamp);
    }

    @Override
    public u<Integer> getCount() {
        return this.localDataSource.observeAddToFavoritesCount();
    }

    @Override
    public void setFlag(boolean flag) {
        // Kept in memory only and never persisted.
        this.autoScrollEnabled = flag;
    }

    @Override
    public b.a.b_2 saveFlag(boolean flag) {
        return this.localDataSource.saveFavoritesVisited(flag);
    }

    @Override
    public u<Long> getTimestamp() {
        return this.localDataSource.observeLastAddToFavoritesDate();
    }

    @Override
    public u<Boolean> isFlagOn() {
        return this.localDataSource.observeUserInteractedWithInformers();
    }

    /**
     * Despite the name, this writes true for user_interacted_with_informers. It never clears the
     * flag.
     */
    @Override
    public b.a.b_2 resetFlag() {
        return this.localDataSource.markUserInteractedWithInformers();
    }

    @Override
    public u<Boolean> isEnabled() {
        // The flag is read once, when isEnabled() is called. A later enable() does not change a
        // value already built here.
        u<Boolean> single = u.a(Boolean.valueOf(this.informersAutoScrollStarted));
        i.a(single, "Single.just(informersAutoScrollStarted)");
        return single;
    }

    @Override
    public b.a.b_2 enable() {
        // The flag is set only when the returned action runs, not when enable() is called.
        b.a.b_2 completable = b.a.b_2.a((b.a.d.a_2)(new b.a.d.a_2() {
            @Override
            public final void a() {
                InformersRepositoryImpl.setInformersAutoScrollStarted(InformersRepositoryImpl.this, true);
            }
        }));
        i.a(completable, "Completable.fromAction {\u2026lStarted = true\n        }");
        return completable;
    }

    @Override
    public u<Boolean> isVisible() {
        return this.localDataSource.observeFavoritesVisited();
    }

    @Override
    public u<Integer> getLimit() {
        return this.localDataSource.observeShownPulsarsCount();
    }

    @Override
    public b.a.b_2 reset() {
        // Increments shown_pulsars_count by one; it does not clear it.
        return this.localDataSource.incrementShownPulsarsCount();
    }


    public static final void setInformersAutoScrollStarted(InformersRepositoryImpl repository, boolean started) {
        repository.informersAutoScrollStarted = started;
    }

    public InformersRepositoryImpl(InformersLocalDataSource localDataSource) {
        super();
        i.b(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }
}
