/*
 * Callbacks a push service feeds: data payloads, notification title and body, and new tokens.
 */
package ru.pelraro.portal.services.push;

import java.util.Map;

public interface PushHandler {
    
    void handleData(Map<String, String> data);
    
    void handleNotification(String title, String body);
    
    void handleToken(String token);
}
