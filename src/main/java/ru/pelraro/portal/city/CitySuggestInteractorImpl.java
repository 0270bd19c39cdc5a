package ru.pelraro.portal.city;

import b.a.b_2;
import b.a.d.h;
import b.a.f_2;
import b.a.q;
import b.a.u;
import b.a.y;

import c.d.b.i;

import ru.pelraro.portal.data.launch.AppLaunchCounter;
import ru.pelraro.portal.geolocation.LocationInteractor;
import ru.pelraro.portal.location.GeoLocationCityInteractor;
import ru.pelraro.portal.model.City;
import ru.pelraro.portal.repository.CityRepository;

/**
 * Combines the geolocated city with the selected city and the stored disproval record to decide
 * what to suggest.
 */
public final class CitySuggestInteractorImpl implements CitySuggestInteractor {

    private final LocationInteractor geoLocationInteractor;
    private final GeoLocationCityInteractor cityInteractor;
    private final CityRepository citySuggestRepository;
    private final AppLaunchCounter launchCountRepository;

    public CitySuggestInteractorImpl(LocationInteractor geoLocationInteractor, GeoLocationCityInteractor cityInteractor, CityRepository citySuggestRepository, AppLaunchCounter launchCountRepository) {
        i.b(geoLocationInteractor, "geoLocationInteractor");
        i.b(cityInteractor, "cityInteractor");
        i.b(citySuggestRepository, "citySuggestRepository");
        i.b(launchCountRepository, "launchCountRepository");
        this.geoLocationInteractor = geoLocationInteractor;
        this.cityInteractor = cityInteractor;
        this.citySuggestRepository = citySuggestRepository;
        this.launchCountRepository = launchCountRepository;
    }

    /**
     * Maps each location update to the city found for that location.
     */
    private final q<City> observeGeoCity() {
        q<City> plus = geoLocationInteractor.observeLocation().a(location -> {
            i.b(location, "it");
            return cityInteractor.findCityByLocation(location).b(b.a.h.a_2.b()).d();
        });
        i.a(plus, "geoLocationInteractor.ge\u2026vable()\n                }");
        return plus;
    }

    /**
     * Saves the current launch count through saveCityId; observeSelectedCity reads it back through
     * observeCityId as the launch in which a city was disproved.
     */
    private final b_2 applyLaunchCount() {
        b_2 completable = launchCountRepository.launchCount().d(currentLaunchCount -> {
            i.b(currentLaunchCount, "currentLaunchCount");
            return citySuggestRepository.saveCityId(currentLaunchCount.intValue());
        });
        i.a(completable, "launchCountRepository.la\u2026hCount)\n                }");
        return completable;
    }

    @Override
    public b_2 selectCity(City city) {
        i.b(city, "suggestedCity");
        return cityInteractor.selectCity(city);
    }

    @Override
    public q<City> observeSelectedCity() {
        q<City> result = q.a(observeGeoCity(), cityInteractor.observeCities().b(City.Companion.getEmpty()).c(), (b.a.d.b_2<City, City, City>) (suggested, selected) -> {
            i.b(suggested, "suggested");
            i.b(selected, "selected");
            // A suggestion with the same id as the selected city becomes the empty city, so the
            // user is never offered the city already chosen.
            return i.a((Object) suggested.getId(), (Object) selected.getId()) ? City.Companion.getEmpty() : suggested;
        }).a(suggestedCity -> {
            i.b(suggestedCity, "suggestedCity");
            // The empty city passes through without any repository lookups; any other city is
            // checked against the stored disproval.
            return i.a(suggestedCity, City.Companion.getEmpty()) ? q.a(suggestedCity) : u.a(citySuggestRepository.isCityDisproved(suggestedCity.getId()), citySuggestRepository.getDisprovedCityId(""), citySuggestRepository.observeCityId(), launchCountRepository.launchCount(), (h<Boolean, String, Integer, Integer, City>) (disprovedForCurrentLaunch, disprovedId, disprovedLaunchCount, currentLaunchCount) -> {
                i.b(disprovedForCurrentLaunch, "disprovedForCurrentLaunch");
                i.b(disprovedId, "disprovedId");
                i.b(disprovedLaunchCount, "disprovedLaunchCount");
                // Example: with the disproved city recorded at launch 5, it is still offered at
                // launches 6 and 7 and dropped from launch 8 on.
                i.b(currentLaunchCount, "currentLaunchCount");
                // Drop the suggestion if it was disproved in this launch, or if it is the disproved city and 3 or more launches have passed since
                return !disprovedForCurrentLaunch.booleanValue() && (!i.a((Object) suggestedCity.getId(), (Object) disprovedId) || currentLaunchCount.intValue() - disprovedLaunchCount.intValue() < 3) ? suggestedCity : City.Companion.getEmpty();
            }).c();
        });
        i.a(result, "Observable.combineLatest\u2026      }\n                }");
        return result;
    }

    @Override
    public b_2 suggestCity(City city) {
        i.b(city, "suggestedCity");
        // The city is saved as disproved before the stored id is read. The launch count is written
        // only when that id differs from this city's id, so repeating the call for the same city
        // leaves it unchanged.
        b_2 completable = citySuggestRepository.saveDisprovedCity(city.getId()).a((y) CityRepository.DefaultImpls.observeCityId(citySuggestRepository, null, 1, null)).d(cityId -> {
            i.b(cityId, "it");
            return (f_2) (i.a((Object) cityId, (Object) city.getId()) ? b_2.a() : citySuggestRepository.saveCityName(city.getId()).b((f_2) applyLaunchCount()));
        });
        i.a(completable, "citySuggestRepository.se\u2026      }\n                }");
        return completable;
    }

}
