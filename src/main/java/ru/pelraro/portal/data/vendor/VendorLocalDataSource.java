package ru.pelraro.portal.data.vendor;

import b.a.l;
import b.a.m;
import b.a.o;

import c.d.b.i;
import c.q;

import ru.pelraro.portal.model.PhoneBrand;

/**
 * In-memory cache of the detected brand. It starts as NONE and is not persisted.
 */
public final class VendorLocalDataSource {

    /**
     * NONE means nothing saved yet. Every read and write goes through lock.
     */
    private PhoneBrand vendor;
    private final Object lock;

    /**
     * The value changes only when the returned action runs. The lock orders this write against the
     * read in observeVendor across threads.
     */
    public final b.a.b_2 saveVendor(PhoneBrand newVendor) {
        i.b(newVendor, "newVendor");
        return b.a.b_2.a((b.a.d.a_2)(new b.a.d.a_2() {
            @Override
            public final void a() {
                synchronized(VendorLocalDataSource.getLock(VendorLocalDataSource.this)) {
                        setVendor(VendorLocalDataSource.this, newVendor);
                        q unit = q.a;
                }

            }
        }));
    }

    /**
     * Emits the saved brand, or nothing while it is still NONE. UNKNOWN counts as saved, so a
     * failed detection is cached too.
     */
    public final l<PhoneBrand> observeVendor() {
        l maybe = l.a((o)(new o() {
            @Override
            public final void a(m it) {
                i.b(it, "it");
                synchronized(VendorLocalDataSource.getLock(VendorLocalDataSource.this)) {
                    if (VendorLocalDataSource.getVendor(VendorLocalDataSource.this) != PhoneBrand.NONE) {
                        it.a(VendorLocalDataSource.getVendor(VendorLocalDataSource.this));
                    } else {
                        it.z_();
                    }
                    q unit = q.a;
                }
            }
        }));
        i.a(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
        return (l)maybe;
    }

    public VendorLocalDataSource() {
        super();
        this.vendor = PhoneBrand.NONE;
        this.lock = new Object();
    }

    public static final Object getLock(VendorLocalDataSource dataSource) {
        return dataSource.lock;
    }

    public static final void setVendor(VendorLocalDataSource dataSource, PhoneBrand vendor) {
        dataSource.vendor = vendor;
    }

    public static final PhoneBrand getVendor(VendorLocalDataSource dataSource) {
        return dataSource.vendor;
    }
}
