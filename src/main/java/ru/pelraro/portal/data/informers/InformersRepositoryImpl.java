/*
 * Implements SettingsRepository mostly by forwarding to InformersLocalDataSource under generic
 * interface names. setCount and getCount map to the favorites count, setTimestamp and getTimestamp
 * to the last-added date, saveFlag and isVisible to the favorites-visited flag, isFlagOn and
 * resetFlag to the user-interacted flag, and getLimit and reset to the shown count. Two further
 * flags live only in volatile fields of this instance, so they are not stored and start false for
 * each new repository.
 */
package ru.pelraro.portal.data.informers;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.repository.SettingsRepository;

public final class InformersRepositoryImpl implements SettingsRepository {

    /**
     * Written by setFlag only; kept in memory and not saved to preferences.
     */
    private volatile boolean autoScrollEnabled;
    /**
     * Read by isEnabled and set to true when the Completable from enable() runs. Nothing in this
     * class sets it back to false.
     */
    private volatile boolean informersAutoScrollStarted;
    private final InformersLocalDataSource localDataSource;

    @Override
    public io.reactivex.Completable setCount(int count) {
        return this.localDataSource.saveAddToFavoritesCount(count);
    }

    @Override
    public io.reactivex.Completable setTimestamp(long timestamp) {
        return this.localDataSource.saveLastAddToFavoritesDate(timestamp);
    }

    @Override
    public Single<Integer> getCount() {
        return this.localDataSource.observeAddToFavoritesCount();
    }

    @Override
    public void setFlag(boolean flag) {
        // Takes effect at once, without a Completable, unlike saveFlag, which writes a different
        // value to storage.
        this.autoScrollEnabled = flag;
    }

    @Override
    public io.reactivex.Completable saveFlag(boolean flag) {
        return this.localDataSource.saveFavoritesVisited(flag);
    }

    @Override
    public Single<Long> getTimestamp() {
        return this.localDataSource.observeLastAddToFavoritesDate();
    }

    @Override
    public Single<Boolean> isFlagOn() {
        return this.localDataSource.observeUserInteractedWithInformers();
    }

    @Override
    public io.reactivex.Completable resetFlag() {
        // Always stores true through markUserInteractedWithInformers.
        return this.localDataSource.markUserInteractedWithInformers();
    }

    @Override
    public Single<Boolean> isEnabled() {
        // Single.just captures the field when isEnabled() is called, not when the Single is
        // subscribed. A Single built before enable() runs keeps emitting false.
        Single<Boolean> single = Single.just(Boolean.valueOf(this.informersAutoScrollStarted));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(informersAutoScrollStarted)");
        return single;
    }

    @Override
    public io.reactivex.Completable enable() {
        // fromAction defers the write, so calling enable() without subscribing leaves the field
        // unchanged.
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction((io.reactivex.functions.Action)(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                InformersRepositoryImpl.setInformersAutoScrollStarted(InformersRepositoryImpl.this, true);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026lStarted = true\n        }");
        return completable;
    }

    @Override
    public Single<Boolean> isVisible() {
        return this.localDataSource.observeFavoritesVisited();
    }

    @Override
    public Single<Integer> getLimit() {
        return this.localDataSource.observeShownPulsarsCount();
    }

    @Override
    public io.reactivex.Completable reset() {
        // Adds one to the shown count; it does not clear it.
        return this.localDataSource.incrementShownPulsarsCount();
    }


    /**
     * Static setter used by the anonymous Action in enable(), which writes the private field
     * through it.
     */
    public static final void setInformersAutoScrollStarted(InformersRepositoryImpl repository, boolean started) {
        repository.informersAutoScrollStarted = started;
    }

    public InformersRepositoryImpl(InformersLocalDataSource localDataSource) {
        super();
        Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
        this.localDataSource = localDataSource;
    }
}
