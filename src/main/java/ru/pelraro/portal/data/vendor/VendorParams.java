/*
 * Holds an immutable pair of campaign and content strings with value equality. The constructor
 * rejects nulls, so both fields are always non-null.
 */
package ru.pelraro.portal.data.vendor;

import kotlin.jvm.internal.Intrinsics;

public final class VendorParams {
    private final String campaign;
    private final String content;

    public final String getCampaign() {
        return this.campaign;
    }

    public final String getContent() {
        return this.content;
    }

    public VendorParams(String campaign, String content) {
        Intrinsics.checkParameterIsNotNull(campaign, "campaign");
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.campaign = campaign;
        this.content = content;
    }

    @Override
    public String toString() {
        return "VendorParams(campaign=" + this.campaign + ", content=" + this.content + ")";
    }

    @Override
    public int hashCode() {
        String campaign = this.campaign;
        // The hash is campaign.hashCode() * 31 + content.hashCode(). For example, "a" and "b" give
        // 97 * 31 + 98 = 3105. The null branches cannot be taken because the constructor rejects
        // null.
        int result = (campaign != null ? campaign.hashCode() : 0) * 31;
        String content = this.content;
        return result + (content != null ? content.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a VendorParams whose
        // campaign and content both equal this one's.
        if (this != other) {
                if (other instanceof VendorParams) {
                        VendorParams params = (VendorParams)other;
                        if (Intrinsics.areEqual((Object) this.campaign, (Object) params.campaign) && Intrinsics.areEqual((Object) this.content, (Object) params.content)) {
                                return true;
                        }
                }

                return false;
        } else {
                return true;
        }
    }
}
