/*
 * Produces a city to suggest from the device location and stores the ids and launch counts that
 * decide whether a suggestion may appear again. Locations from LocationInteractor are turned into
 * cities and compared with the currently selected city. Suggestions that survive are then filtered
 * through the state kept in CityRepository and the current AppLaunchCounter value. suggestCity
 * writes that state, including the launch count at that moment, which observeSelectedCity later
 * reads back. selectCity forwards to GeoLocationCityInteractor.
 */
package ru.pelraro.portal.city;

import io.reactivex.Completable;
import io.reactivex.functions.Function4;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.geolocation.LocationInteractor;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.repository.CityRepository;

public final class CitySuggestInteractorImpl implements CitySuggestInteractor {

    private final LocationInteractor geoLocationInteractor;
    private final GeoLocationCityInteractor cityInteractor;
    private final CityRepository citySuggestRepository;
    private final AppLaunchCounter launchCountRepository;

    /**
     * Every dependency is null-checked before any field is assigned, so a null argument fails
     * construction at once rather than on first subscription.
     */
    public CitySuggestInteractorImpl(LocationInteractor geoLocationInteractor, GeoLocationCityInteractor cityInteractor, CityRepository citySuggestRepository, AppLaunchCounter launchCountRepository) {
        Intrinsics.checkParameterIsNotNull(geoLocationInteractor, "geoLocationInteractor");
        Intrinsics.checkParameterIsNotNull(cityInteractor, "cityInteractor");
        Intrinsics.checkParameterIsNotNull(citySuggestRepository, "citySuggestRepository");
        Intrinsics.checkParameterIsNotNull(launchCountRepository, "launchCountRepository");
        this.geoLocationInteractor = geoLocationInteractor;
        this.cityInteractor = cityInteractor;
        this.citySuggestRepository = citySuggestRepository;
        this.launchCountRepository = launchCountRepository;
    }

    /**
     * Each location emitted by observeLocation starts a city lookup on the io scheduler. flatMap
     * merges these lookups, so a new location does not cancel one still running, and results can
     * arrive in a different order than their locations.
     */
    private final Observable<City> observeGeoCity() {
        Observable<City> plus = geoLocationInteractor.observeLocation().flatMap(location -> {
            Intrinsics.checkParameterIsNotNull(location, "it");
            return cityInteractor.observeCitiesAt(location).subscribeOn(io.reactivex.schedulers.Schedulers.io()).toObservable();
        });
        Intrinsics.checkExpressionValueIsNotNull(plus, "geoLocationInteractor.ge\u2026vable()\n                }");
        return plus;
    }

    /**
     * Reads the current launch count once and stores it through saveCityId. observeSelectedCity
     * reads the same slot back via observeCityId as the launch count at which the city was
     * disproved.
     */
    private final Completable applyLaunchCount() {
        Completable completable = launchCountRepository.launchCount().flatMapCompletable(currentLaunchCount -> {
            Intrinsics.checkParameterIsNotNull(currentLaunchCount, "currentLaunchCount");
            return citySuggestRepository.saveCityId(currentLaunchCount.intValue());
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "launchCountRepository.la\u2026hCount)\n                }");
        return completable;
    }

    @Override
    public Completable selectCity(City city) {
        // Only the null check happens here; the selection itself is delegated unchanged to
        // GeoLocationCityInteractor.
        Intrinsics.checkParameterIsNotNull(city, "suggestedCity");
        return cityInteractor.selectCity(city);
    }

    @Override
    public Observable<City> observeSelectedCity() {
        // combineLatest waits until both the geo city stream and the selected city have emitted.
        // The selected side emits exactly once: the empty City if observeCities completes without
        // a value. After that, every new geo city is compared against that single snapshot.
        // Example: selected id msk with geo city msk gives the empty City, while geo city spb
        // passes on as spb.
        Observable<City> result = Observable.combineLatest(observeGeoCity(), cityInteractor.observeCities().toSingle(City.Companion.getEmpty()).toObservable(), (io.reactivex.functions.BiFunction<City, City, City>) (suggested, selected) -> {
            Intrinsics.checkParameterIsNotNull(suggested, "suggested");
            Intrinsics.checkParameterIsNotNull(selected, "selected");
            return Intrinsics.areEqual((Object) suggested.getId(), (Object) selected.getId()) ? City.Companion.getEmpty() : suggested;
        }).flatMap(suggestedCity -> {
            Intrinsics.checkParameterIsNotNull(suggestedCity, "suggestedCity");
            // The empty City is passed straight through without touching the repositories.
            // Otherwise the four Singles are zipped and combined only once all of them succeed; an
            // error from any one fails this inner stream and, through flatMap, the whole
            // observation.
            return Intrinsics.areEqual(suggestedCity, City.Companion.getEmpty()) ? Observable.just(suggestedCity) : Single.zip(citySuggestRepository.isCityDisproved(suggestedCity.getId()), citySuggestRepository.getDisprovedCityId(""), citySuggestRepository.observeCityId(), launchCountRepository.launchCount(), (Function4<Boolean, String, Integer, Integer, City>) (disprovedForCurrentLaunch, disprovedId, disprovedLaunchCount, currentLaunchCount) -> {
                // Example: suggestion spb, disprovedId spb, not disproved for this launch, stored
                // launch count 5. At launch 7 the difference of 2 keeps spb, while at launch 8 the
                // difference of 3 yields the empty City. A suggestion whose id differs from
                // disprovedId is kept whatever the counts.
                Intrinsics.checkParameterIsNotNull(disprovedForCurrentLaunch, "disprovedForCurrentLaunch");
                Intrinsics.checkParameterIsNotNull(disprovedId, "disprovedId");
                Intrinsics.checkParameterIsNotNull(disprovedLaunchCount, "disprovedLaunchCount");
                Intrinsics.checkParameterIsNotNull(currentLaunchCount, "currentLaunchCount");
                // Drop the suggestion if it was disproved in this launch, or if it is the disproved city and 3 or more launches have passed since
                return !disprovedForCurrentLaunch.booleanValue() && (!Intrinsics.areEqual((Object) suggestedCity.getId(), (Object) disprovedId) || currentLaunchCount.intValue() - disprovedLaunchCount.intValue() < 3) ? suggestedCity : City.Companion.getEmpty();
            }).toObservable();
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.combineLatest\u2026      }\n                }");
        return result;
    }

    @Override
    public Completable suggestCity(City city) {
        Intrinsics.checkParameterIsNotNull(city, "suggestedCity");
        // The disproved id is saved first, and andThen subscribes to the read-back only after that
        // write completes. A failed write therefore ends the Completable without any read or
        // further writes.
        Completable completable = citySuggestRepository.saveDisprovedCity(city.getId()).andThen((SingleSource) CityRepository.DefaultImpls.getDisprovedCityId(citySuggestRepository, null, 1, null)).flatMapCompletable(cityId -> {
            Intrinsics.checkParameterIsNotNull(cityId, "it");
            // When the stored disproved id equals the city's id, nothing more is written.
            // Otherwise saveCityName receives the city's id, and only after it completes is the
            // current launch count saved through applyLaunchCount.
            return (CompletableSource) (Intrinsics.areEqual((Object) cityId, (Object) city.getId()) ? Completable.complete() : citySuggestRepository.saveCityName(city.getId()).andThen((CompletableSource) applyLaunchCount()));
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "citySuggestRepository.se\u2026      }\n                }");
        return completable;
    }

}
