package ru.pelraro.portal.data.cache;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import ru.pelraro.portal.repository.NameRepository;
import ru.pelraro.portal.repository.PrefsStorage;

/**
 * The gp (partner) value kept in the preferences, so it survives a restart (analytics.GpRepository
 * keeps it in memory only). An empty stored value counts as none.
 */
public final class GpCache implements NameRepository {
    private static final String KEY_GP = "key_gp";

    private final PrefsStorage preferences;

    public GpCache(PrefsStorage preferences) {
        this.preferences = preferences;
    }

    @Override
    public Completable saveText(String gp) {
        return preferences.putString(KEY_GP, gp);
    }

    /** The stored gp, or an empty completion when none was stored. */
    @Override
    public Maybe<String> observeNames() {
        return preferences.observeString(KEY_GP, "").filter(gp -> !gp.isEmpty());
    }
}
