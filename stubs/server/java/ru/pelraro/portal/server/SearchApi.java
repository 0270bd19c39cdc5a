// A small replacement for the app's suggest server (SuggestsService, under suggest/) and the go server's
// history deletion (GoMailService: api/v1/sg_history/delete), written from the app's calls. Suggestions
// come from suggests.json and informers.json; the signed-in user's history (by Mpop cookie) from users.json,
// and deletions change it.
package ru.pelraro.portal.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.pelraro.portal.server.PortalServer.Request;
import ru.pelraro.portal.server.PortalServer.Response;

import static ru.pelraro.portal.server.PortalData.arr;
import static ru.pelraro.portal.server.PortalData.matches;
import static ru.pelraro.portal.server.PortalData.str;

final class SearchApi {
    private static final int MAX_HISTORY = 5, MAX_COMPLETE = 3;
    private final PortalData data;

    SearchApi(PortalData data) {
        this.data = data;
    }

    void register(PortalServer s) {
        s.route("GET", "/suggest/sg_u", this::siteSuggestion);
        s.route("GET", "/suggest/(sg_main|sg_images|sg_video|sg_news_u)", this::suggestions);
        s.route("POST", "/api/v1/sg_history/delete", this::deleteHistory);
    }

    private static boolean on(Request r, String flag) {
        return !"0".equals(r.param(flag)); // only an explicit 0 turns a block off
    }

    private JsonArray sites(Request r, String q) {
        JsonArray out = new JsonArray();
        if (!on(r, "get_nvg")) return out;
        for (JsonElement e : arr(data.suggests, "sites")) {
            JsonObject s = e.getAsJsonObject();
            if (matches(str(s, "site"), q) || matches(str(s, "desc"), q)) {
                JsonObject o = s.deepCopy();
                o.addProperty("favicon", r.abs(str(s, "favicon")));
                o.addProperty("golink", r.abs(str(s, "link"))); // where a tap goes: straight to the site here
                out.add(o);
            }
        }
        return out;
    }

    /** GET suggest/sg_u?q=&get_nvg= → {"sites":[{site, desc, link, golink, favicon (Base64 PNG)}]} whose site or description matches q. */
    private Response siteSuggestion(Request r) throws java.io.IOException {
        String q = r.param("q") == null ? "" : r.param("q");
        JsonObject o = new JsonObject();
        JsonArray sites = sites(r, q);
        // This API carries the favicon itself, as Base64 of the image (the app decodes and stores it).
        for (JsonElement e : sites) {
            JsonObject s = e.getAsJsonObject();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/static/img/([A-Za-z0-9_.-]+)\\.png$").matcher(str(s, "favicon"));
            s.addProperty("favicon", m.find() ? java.util.Base64.getEncoder().encodeToString(PortalApi.png("img:" + m.group(1), 32, 32).body) : "");
        }
        o.add("sites", sites);
        return Response.json(o);
    }

    /**
     * GET suggest/{vertical}?q=&compl=&get_nvg=&ush= with Cookie Mpop=... →
     * {"items":[{text, rich_data?}], "complete":[{display, query}], "sites":[...], "history":[{text}], "csrf_token"?}.
     * history and csrf_token only for a signed-in user (known Mpop cookie).
     */
    private Response suggestions(Request r) {
        String vertical = r.group(1);
        String q = r.param("q") == null ? "" : r.param("q");
        String lq = q.toLowerCase(Locale.ROOT);
        int max = data.suggests.get("max_items").getAsInt();
        JsonArray items = new JsonArray();
        Set<String> completions = new LinkedHashSet<>();
        JsonArray source = data.suggests.getAsJsonObject("verticals").getAsJsonArray(vertical);
        for (int pass = 0; pass < 2; pass++) { // prefix matches first, then word matches
            for (JsonElement e : source) {
                JsonObject s = e.getAsJsonObject();
                String text = str(s, "text");
                boolean prefix = !lq.trim().isEmpty() && text.toLowerCase(Locale.ROOT).startsWith(lq);
                if (items.size() >= max || (pass == 0 ? !prefix : prefix || !matches(text, q))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("text", text);
                JsonObject rich = richData(r, s);
                if (rich != null) item.add("rich_data", rich);
                items.add(item);
                if (prefix && text.length() > q.length() && !q.endsWith(" ")) {
                    int end = text.indexOf(' ', q.length());
                    completions.add(end < 0 ? text : text.substring(0, end));
                }
            }
        }
        JsonArray complete = new JsonArray();
        if (on(r, "compl")) {
            for (String c : completions) {
                if (complete.size() >= MAX_COMPLETE) break;
                JsonObject o = new JsonObject();
                o.addProperty("display", c);
                o.addProperty("query", c); // the app adds the space after the inserted word
                complete.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("complete", complete);
        o.add("sites", "sg_main".equals(vertical) ? sites(r, q) : new JsonArray());
        JsonObject user = data.userBy("mpop", r.cookie("Mpop"));
        JsonArray history = new JsonArray();
        if (user != null && on(r, "ush")) {
            for (String h : data.history(str(user, "login"))) {
                if (history.size() < MAX_HISTORY && (lq.trim().isEmpty() || h.toLowerCase(Locale.ROOT).startsWith(lq))) {
                    JsonObject ho = new JsonObject();
                    ho.addProperty("text", h);
                    history.add(ho);
                }
            }
        }
        o.add("history", history);
        if (user != null) o.addProperty("csrf_token", data.csrfTokenFor(r.cookie("Mpop")));
        return Response.json(o);
    }

    /** Quick answers: weather of a city, a currency rate, or a fixed answer. */
    private JsonObject richData(Request r, JsonObject s) {
        JsonObject rich = new JsonObject();
        if (s.has("weather_geo")) {
            JsonObject w = NewsApi.weather(data, r, str(s, "weather_geo"));
            if (w == null) return null;
            rich.addProperty("source", "weather");
            rich.addProperty("name", str(w, "city"));
            rich.addProperty("day_temp", str(w, "degree"));
            rich.addProperty("value", str(w, "description"));
            rich.addProperty("local_url", w.get("image").getAsString().substring(r.base.length())); // relative, as the app resolves it
        } else if (s.has("currency")) {
            for (JsonElement e : arr(data.informers, "currency")) {
                if (str(e.getAsJsonObject(), "currencyType").equals(str(s, "currency"))) {
                    rich.addProperty("source", "currency");
                    rich.addProperty("name", str(s, "currency"));
                    rich.addProperty("value", str(e.getAsJsonObject(), "rate"));
                }
            }
        } else if (s.has("answer")) {
            rich.addProperty("source", "answer");
            rich.addProperty("answer", str(s, "answer"));
        }
        return rich.size() == 0 ? null : rich;
    }

    /**
     * POST api/v1/sg_history/delete?q= with Cookie "Mpop=...; mrcu=..." and form _gocsrf=token →
     * {"status":200} after removing q from the user's history; {"status":403,"error":...} when not signed
     * in or the token is wrong; {"status":400,"error":...} without q. The HTTP status is always 200.
     */
    private Response deleteHistory(Request r) {
        JsonObject o = new JsonObject();
        String mpop = r.cookie("Mpop");
        JsonObject user = data.userBy("mpop", mpop);
        String q = r.param("q");
        if (user == null || !str(user, "mrcu").equals(r.cookie("mrcu"))) {
            o.addProperty("status", 403);
            o.addProperty("error", "not authorized");
        } else if (!data.csrfTokens.containsKey(mpop) || !data.csrfTokens.get(mpop).equals(r.form("_gocsrf"))) {
            o.addProperty("status", 403);
            o.addProperty("error", "bad csrf token");
        } else if (q == null || q.trim().isEmpty()) {
            o.addProperty("status", 400);
            o.addProperty("error", "q required");
        } else {
            List<String> history = data.history.get(str(user, "login"));
            boolean removed = history.removeIf(h -> h.equalsIgnoreCase(q.trim()));
            o.addProperty("status", 200);
            o.addProperty("removed", removed);
        }
        return Response.json(o);
    }
}
