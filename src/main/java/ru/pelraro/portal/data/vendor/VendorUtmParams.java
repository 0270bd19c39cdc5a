/*
 * Lists the known vendors, each with the string resource ids of its expected utm_campaign and
 * utm_content values. VendorAppDataSource compares a parsed tag against both strings. It names
 * each entry explicitly, so declaration order here does not affect matching.
 */
package ru.pelraro.portal.data.vendor;

import ru.pelraro.portal.R;

public enum VendorUtmParams {

    MEGAFON(R.string.vendor_app_utm_campaign_megafon, R.string.vendor_app_utm_content_megafon),
    BQ(R.string.vendor_app_utm_campaign_bq, R.string.vendor_app_utm_content_bq),
    IRBIS(R.string.vendor_app_utm_campaign_irbis, R.string.vendor_app_utm_content_irbis),
    DEXP(R.string.vendor_app_utm_campaign_dexp, R.string.vendor_app_utm_content_dexp),
    JINGA(R.string.vendor_app_utm_campaign_jinga, R.string.vendor_app_utm_content_jinga),
    PRESTIGIO(R.string.vendor_app_utm_campaign_prestigio, R.string.vendor_app_utm_content_prestigio),
    NOBBY(R.string.vendor_app_utm_campaign_nobby, R.string.vendor_app_utm_content_nobby);

    /**
     * Resource id compared with the utm_campaign parameter.
     */
    private final int campaignResId;
    /**
     * Resource id compared with the utm_content parameter.
     */
    private final int contentResId;

    public final int getCampaignResId() {
        return this.campaignResId;
    }

    public final int getContentResId() {
        return this.contentResId;
    }

    private VendorUtmParams(int campaignResId, int contentResId) {
        this.campaignResId = campaignResId;
        this.contentResId = contentResId;
    }
}
