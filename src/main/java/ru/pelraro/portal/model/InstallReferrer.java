/*
 * Wraps a single install referrer string as a non-null value object whose equality follows the
 * string.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class InstallReferrer {
    private final String referrer;

    public InstallReferrer(String rfr) {
        // A null referrer is rejected by throwing, and the check reports the parameter under the
        // name rfr.
        Intrinsics.checkParameterIsNotNull(rfr, "rfr");
        this.referrer = rfr;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstallReferrer) {
                InstallReferrer other = (InstallReferrer) obj;
                if (!Intrinsics.areEqual(this.referrer, other.referrer)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.referrer;
        // The hash is the referrer string's own hash, so equal referrers always hash alike.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The text form labels the value rfr rather than referrer.
        return "InstallReferrer(rfr=" + this.referrer + ")";
    }
}
