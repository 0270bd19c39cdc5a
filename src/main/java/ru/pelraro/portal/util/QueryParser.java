package ru.pelraro.portal.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Utility class used for parsing of a query.
 */
public final class QueryParser {

    public final Map<String, String> parseQuery(String query) {
        // Split query into a list of key value pairs or a single key
        List queryItems = kotlin.text.StringsKt.split((CharSequence) query, new String[]{"&"}, false, 0);
        HashMap queryItemMap = new HashMap();

        Iterator iterator = ((List) queryItems).iterator();

        while (iterator.hasNext()) {
            String queryItem = (String) iterator.next();

            // Skip items that are not a single key=value pair
            List itemParts = kotlin.text.StringsKt.split((CharSequence) queryItem, new String[]{"="}, false, 0);

            // Items such as "flag" or "a=b=c" are dropped.
            if (itemParts.size() != 2) {
                continue;
            }

            // Fill map
            String key = (String) itemParts.get(0);
            String value = (String) itemParts.get(1);

            // A repeated key keeps its last value; keys and values are stored as written, without
            // URL decoding.
            queryItemMap.put(key, value);
        }

        return (Map) queryItemMap;
    }
}
