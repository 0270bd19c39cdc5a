/*
 * Produces the gp string as a stream: first any value already stored in the name repository, then
 * a freshly resolved one. Resolution tries a non-blank install referrer, then a resource string
 * picked by the device's phone brand, then the default resource string. Whichever value wins is
 * saved before it is emitted, so a subscriber may receive two values, the cached one followed by
 * the refreshed one.
 */
package ru.pelraro.portal.vendor;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.repository.AdsRepository;
import ru.pelraro.portal.repository.NameRepository;
import ru.pelraro.portal.repository.UnitRepository;

public final class GpProviderImpl implements GpProvider {

    private final ResourceProvider resourceManager;
    private final AdsRepository vendorRepository;
    private final UnitRepository installReferrerRepository;
    private final NameRepository gpRepository;

    public GpProviderImpl(ResourceProvider resourceManager,
                          AdsRepository vendorRepository,
                          UnitRepository installReferrerRepository,
                          NameRepository gpRepository) {
        this.resourceManager = resourceManager;
        this.vendorRepository = vendorRepository;
        this.installReferrerRepository = installReferrerRepository;
        this.gpRepository = gpRepository;
    }

    private Maybe<String> gpStringOf(VendorGp vendorGp) {
        return Maybe.just(getString(vendorGp.getStringResId()));
    }

    private String getString(int stringId) {
        return resourceManager.getString(stringId);
    }

    private Maybe<String> fromInstallReferrer() {
        return installReferrerRepository.observeUnits()
            .flatMap(new NonEmptyReferrerMapper());
    }

    private Maybe<String> fromVendor() {
        return vendorRepository.observeAds()
            .flatMap(phoneBrand -> {
                switch (phoneBrand) {
                    case MEGAFON:
                        return gpStringOf(VendorGp.MEGAFON);
                    case BQ:
                        return gpStringOf(VendorGp.BQ);
                    case DEXP:
                        return gpStringOf(VendorGp.DEXP);
                    case IRBIS:
                        return gpStringOf(VendorGp.IRBIS);
                    case JINGA:
                        return gpStringOf(VendorGp.JINGA);
                    case PRESTIGIO:
                        return gpStringOf(VendorGp.PRESTIGIO);
                    case NOBBY:
                        return gpStringOf(VendorGp.NOBBY);
                    // UNKNOWN and NONE give an empty result, so resolution moves on to the default
                    // gp.
                    case UNKNOWN:
                    case NONE:
                        return Maybe.empty();
                    default:
                        // Reached only for a brand constant not listed above; the exception thrown
                        // inside flatMap reaches the subscriber as a stream error.
                        throw new NoWhenBranchMatchedException();
                }
            });
    }

    private String defaultGp() {
        return getString(R.string.gp_default);
    }

    @Override
    public Observable<String> getGp() {
        Maybe<String> cached = gpRepository.observeNames();
        // Each fallback is subscribed only when the step before it completes empty, so a non-blank
        // referrer always wins over vendor and default.
        Single<String> refreshed = fromInstallReferrer()
            .switchIfEmpty(fromVendor())
            .switchIfEmpty(Single.fromCallable(this::defaultGp))
            .flatMap(it -> gpRepository.saveText(it).andThen(Single.just(it)));
        // concat subscribes to the refreshed chain only after the cached Maybe completes, so the
        // stored value is emitted before it is overwritten; with nothing cached, only the
        // refreshed value appears.
        return Observable.concat(cached.toObservable(), refreshed.toObservable());
    }

}
