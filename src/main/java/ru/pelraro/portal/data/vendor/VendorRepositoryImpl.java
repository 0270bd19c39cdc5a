package ru.pelraro.portal.data.vendor;

import b.a.d.f;
import b.a.l;

import c.d.b.i;

import ru.pelraro.portal.model.PhoneBrand;
import ru.pelraro.portal.repository.AdsRepository;

public final class VendorRepositoryImpl implements AdsRepository {

    private final VendorAppDataSource vendorAppDataSource;
    private final VendorLocalDataSource vendorLocalDataSource;

    /**
     * Combines the brand cached in VendorLocalDataSource with detection from the vendor app. Each
     * detected brand goes through saveVendor, so later calls can find it in the cache.
     */
    @Override
    public l<PhoneBrand> observeAds() {
        l<PhoneBrand> observed = vendorLocalDataSource.observeVendor()
                .a((b.a.p)vendorAppDataSource.observeVendor().a((f)(new f() {
                    // Saves the brand first and then yields the same brand, so the emitted value
                    // and the cached value agree.
                    public final l saveAndEmit(PhoneBrand vendor) {
                        i.b(vendor, "vendor");
                        return getVendorLocalDataSource(VendorRepositoryImpl.this).saveVendor(vendor).a((b.a.p)l.a(vendor));
                    }

                    @Override
                    public Object b(Object o) {
                        return this.saveAndEmit((PhoneBrand)o);
                    }
                })).b(b.a.h.a_2.b())
                        .a(b.a.a.b.a_2.a()));
        i.a(observed, "vendorLocalDataSource.ge\u2026read())\n                )");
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
