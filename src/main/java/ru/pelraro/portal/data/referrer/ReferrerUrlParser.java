/*
 * Pulls the rfr query parameter out of a referrer string using QueryParser. It returns an empty
 * string when there is nothing to parse or no rfr entry.
 */
package ru.pelraro.portal.data.referrer;

import kotlin.text.StringsKt;

import ru.pelraro.portal.util.QueryParser;

public final class ReferrerUrlParser {
    private final QueryParser urlParamsParser;

    public ReferrerUrlParser(QueryParser urlParamsParser) {
        this.urlParamsParser = urlParamsParser;
    }

    public final String extractRfr(String referrer) {
        String rfr = "";
        // Blank input skips parsing and returns the empty string set above.
        if(!StringsKt.isBlank((CharSequence)referrer)) {
            rfr = (String)this.urlParamsParser.parseQuery(referrer).get("rfr");
            // A parsed query without an rfr key yields null from get, which is replaced by the
            // empty string, so callers never receive null.
            if(rfr == null) {
                rfr = "";
            }

        }
        return rfr;
    }
}
