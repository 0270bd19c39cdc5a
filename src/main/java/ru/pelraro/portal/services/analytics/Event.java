/*
 * An analytics event: a name plus string key-value parameters.
 */
package ru.pelraro.portal.services.analytics;

import java.util.Map;

public interface Event {

    public String getName();

    public Map<String, String> getParams();
}
