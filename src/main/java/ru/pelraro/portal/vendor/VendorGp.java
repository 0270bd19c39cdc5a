/*
 * Links each supported phone brand to the string resource holding its gp value; GpProviderImpl
 * resolves that id through its resource provider when the brand is detected.
 */
package ru.pelraro.portal.vendor;

import ru.pelraro.portal.R;

public enum VendorGp {

    MEGAFON(R.string.gp_megafon),
    BQ(R.string.gp_bq),
    DEXP(R.string.gp_dexp),
    IRBIS(R.string.gp_irbis),
    JINGA(R.string.gp_jinga),
    PRESTIGIO(R.string.gp_prestigio),
    NOBBY(R.string.gp_nobby);

    private final int stringResId;

    VendorGp(int stringResId) {
        this.stringResId = stringResId;
    }

    public final int getStringResId() {
        return stringResId;
    }

}
