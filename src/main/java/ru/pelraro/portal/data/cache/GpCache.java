package ru.pelraro.portal.data.cache;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.pelraro.portal.repository.CityRepository;
import ru.pelraro.portal.repository.PrefsStorage;

/**
 * The store behind the city suggestion on the main screen (Koin registers it as CityRepository):
 * the city the user turned down and the launch in which that happened are kept in the
 * preferences; the cities turned down during this launch are kept in memory only.
 */
public final class GpCache implements CityRepository {
    private static final String KEY_DISPROVED_CITY = "key_disproved_city_id";
    private static final String KEY_DISPROVED_LAUNCH = "key_disproved_city_launch";

    private final PrefsStorage preferences;
    private final Set<String> disprovedThisLaunch = Collections.synchronizedSet(new HashSet<>());

    public GpCache(PrefsStorage preferences) {
        this.preferences = preferences;
    }

    /** The launch number at which the stored city was turned down; 0 when none was. */
    @Override
    public Single<Integer> observeCityId() {
        return preferences.observeInt(KEY_DISPROVED_LAUNCH, 0);
    }

    /** The id of the city turned down last, or the given default when there is none. */
    @Override
    public Single<String> getDisprovedCityId(String defaultId) {
        return preferences.observeString(KEY_DISPROVED_CITY, defaultId);
    }

    @Override
    public Completable saveDisprovedCity(String cityId) {
        return Completable.fromAction(() -> disprovedThisLaunch.add(cityId));
    }

    @Override
    public Single<Boolean> isCityDisproved(String cityId) {
        return Single.fromCallable(() -> disprovedThisLaunch.contains(cityId));
    }

    /** Keeps the launch number at which the stored city was turned down. */
    @Override
    public Completable saveCityId(int launchCount) {
        return preferences.putInt(KEY_DISPROVED_LAUNCH, launchCount);
    }

    /** Keeps the id of the city turned down. */
    @Override
    public Completable saveCityName(String cityId) {
        return preferences.putString(KEY_DISPROVED_CITY, cityId);
    }
}
