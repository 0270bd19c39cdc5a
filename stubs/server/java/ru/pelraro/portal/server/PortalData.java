// A small replacement for the app's servers, written from the app's calls: the invented data files it
// answers from, and what it stores from requests (push UIDs and settings, search history, CSRF tokens,
// recommendation sessions, pixels).
package ru.pelraro.portal.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PortalData {
    final JsonObject cities, informers, news, suggests, users, omicron, reco, server;

    /** IMEI (the app sends its Firebase instance id) → push UID handed out by news/v2/push/getUID. */
    final Map<String, String> pushUids = new ConcurrentHashMap<>();
    /** account (push UID), or token when there is no account → the last JSON posted to news/v2/push/setSettings. */
    final Map<String, JsonObject> pushSettings = new ConcurrentHashMap<>();
    /** login → search history (newest first); starts from users.json. */
    final Map<String, List<String>> history = new ConcurrentHashMap<>();
    /** Mpop cookie → CSRF token given out with the suggestions (csrf_token) and required by sg_history/delete. */
    final Map<String, String> csrfTokens = new ConcurrentHashMap<>();
    /** reco_session_id → how many items of the stream were already handed out. */
    final Map<String, Integer> recoSessions = new ConcurrentHashMap<>();
    final Map<String, String> recoSessionStreams = new ConcurrentHashMap<>();
    /** "event item" → count of pixel requests (reco pxt show/click/hit/error). */
    final Map<String, AtomicInteger> pixels = new ConcurrentHashMap<>();

    PortalData(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) throw new IOException("no data directory " + dir.toAbsolutePath());
        cities = load(dir, "cities.json");
        informers = load(dir, "informers.json");
        news = load(dir, "news.json");
        suggests = load(dir, "suggests.json");
        users = load(dir, "users.json");
        omicron = load(dir, "omicron.json");
        reco = load(dir, "reco.json");
        server = load(dir, "server.json");
        for (JsonElement u : users.getAsJsonArray("users")) {
            List<String> list = Collections.synchronizedList(new ArrayList<String>());
            for (JsonElement h : u.getAsJsonObject().getAsJsonArray("history")) list.add(h.getAsString());
            history.put(str(u.getAsJsonObject(), "login"), list);
        }
    }

    private static JsonObject load(Path dir, String name) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---- read access for tests -------------------------------------------------------------------------

    /** The settings last posted for a push account (UID) or FCM token, or null. */
    public JsonObject pushSettings(String accountOrToken) {
        return pushSettings.get(accountOrToken);
    }

    public Map<String, String> pushUids() {
        return Collections.unmodifiableMap(pushUids);
    }

    /** The stored search history of a user of users.json (by login), newest first. */
    public List<String> history(String login) {
        List<String> h = history.get(login);
        if (h == null) return Collections.emptyList();
        synchronized (h) {
            return new ArrayList<>(h);
        }
    }

    public int pixelCount(String event, String itemId) {
        AtomicInteger n = pixels.get(event + " " + itemId);
        return n == null ? 0 : n.get();
    }

    // ---- lookups shared by the handlers -----------------------------------------------------------------

    JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement u : users.getAsJsonArray("users")) {
            if (value.equals(str(u.getAsJsonObject(), field))) return u.getAsJsonObject();
        }
        return null;
    }

    JsonObject cityById(String id) {
        for (JsonElement c : cities.getAsJsonArray("cities")) {
            if (str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
        }
        return null;
    }

    String csrfTokenFor(String mpop) {
        return csrfTokens.computeIfAbsent(mpop, k -> UUID.randomUUID().toString().replace("-", ""));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Case-insensitive: text starts with q, or one of its words does. */
    static boolean matches(String text, String q) {
        String t = text.toLowerCase(Locale.ROOT), s = q.toLowerCase(Locale.ROOT).trim();
        return !s.isEmpty() && (t.startsWith(s) || t.contains(" " + s));
    }
}
