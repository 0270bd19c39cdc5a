/*
 * Implements AdsRepository.observeAds. It first tries the vendor cached in VendorLocalDataSource
 * and, only when the cache is empty, detects the vendor from the other app. The detected vendor is
 * cached before it is emitted, and the result is a Maybe with at most one PhoneBrand.
 */
package ru.pelraro.portal.data.vendor;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.model.PhoneBrand;
import ru.pelraro.portal.repository.AdsRepository;

public final class VendorRepositoryImpl implements AdsRepository {

    private final VendorAppDataSource vendorAppDataSource;
    private final VendorLocalDataSource vendorLocalDataSource;

    @Override
    public Maybe<PhoneBrand> observeAds() {
        Maybe<PhoneBrand> observed = vendorLocalDataSource.observeVendor()
                .switchIfEmpty((io.reactivex.MaybeSource)vendorAppDataSource.observeVendor().flatMap((Function)(new Function() {
                    public final Maybe saveAndEmit(PhoneBrand vendor) {
                        Intrinsics.checkParameterIsNotNull(vendor, "vendor");
                        // andThen emits the vendor only after the save completes, so the cache is
                        // already filled when the subscriber receives it.
                        return getVendorLocalDataSource(VendorRepositoryImpl.this).saveVendor(vendor).andThen((io.reactivex.MaybeSource)Maybe.just(vendor));
                    }

                    @Override
                    public Object apply(Object o) {
                        return this.saveAndEmit((PhoneBrand)o);
                    }
                })).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
        Intrinsics.checkExpressionValueIsNotNull(observed, "vendorLocalDataSource.ge\u2026read())\n                )");
        return observed;
    }

    public VendorRepositoryImpl(VendorAppDataSource vendorAppDataSource, VendorLocalDataSource vendorLocalDataSource) {
        super();
        this.vendorAppDataSource = vendorAppDataSource;
        this.vendorLocalDataSource = vendorLocalDataSource;
    }

    public static final VendorLocalDataSource getVendorLocalDataSource(VendorRepositoryImpl repository) {
        return repository.vendorLocalDataSource;
    }
}
