/*
 * Converts the install referrer service's ReferrerDetails into an InstallReferrer holding only the
 * rfr value extracted by ReferrerUrlParser.
 */
package ru.pelraro.portal.data.referrer;

import com.android.installreferrer.api.ReferrerDetails;

import ru.pelraro.portal.model.InstallReferrer;

public final class ReferrerMapper {
    private final ReferrerUrlParser referrerMapper;

    public ReferrerMapper(ReferrerUrlParser referrerMapper) {
        this.referrerMapper = referrerMapper;
    }

    public final InstallReferrer map(ReferrerDetails response) {
        String installReferrer = response.getInstallReferrer();
        String rfr;
        // A null referrer string from the service becomes an empty rfr instead of reaching the
        // parser.
        if(installReferrer != null) {
            rfr = this.referrerMapper.extractRfr(installReferrer);
        } else {
            rfr = "";
        }

        return new InstallReferrer(rfr);
    }

}
