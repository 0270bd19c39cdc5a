// A small replacement for the app's remote-config server (OmicronService: api/v1/omicron/get), its stats
// ping (MrdsAnalyticsApi: mobile_update/1/version.txt) and its recommendation stream (HttpNetworkClient:
// reco/?stream_id=&n=...), written from the app's calls. Answers come from omicron.json, server.json and
// reco.json; recommendation sessions and pixels are kept in memory.
package ru.pelraro.portal.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import ru.pelraro.portal.server.PortalServer.Request;
import ru.pelraro.portal.server.PortalServer.Response;

import static ru.pelraro.portal.server.PortalData.arr;
import static ru.pelraro.portal.server.PortalData.str;

final class ClientApi {
    private final PortalData data;

    ClientApi(PortalData data) {
        this.data = data;
    }

    void register(PortalServer s) {
        s.route("GET", "/api/v1/omicron/get", this::omicron);
        s.route("GET", "/mobile_update/1/version\\.txt", this::version);
        s.route("GET", "/reco/?", this::reco);
        s.route("GET", "/reco/pxt", this::pixel);
    }

    /**
     * GET api/v1/omicron/get?...&config_v=&cond_s= → {"config_v","cond_s","config"}. Conditions of
     * omicron.json whose "when" parameters all equal the request's override the base config; cond_s names
     * them ("default" when none). HTTP 304 with no body when config_v and cond_s are the current ones.
     */
    private Response omicron(Request r) {
        JsonObject config = data.omicron.getAsJsonObject("config").deepCopy();
        List<String> matched = new ArrayList<>();
        for (JsonElement e : arr(data.omicron, "conditions")) {
            JsonObject c = e.getAsJsonObject();
            boolean all = true;
            for (Map.Entry<String, JsonElement> w : c.getAsJsonObject("when").entrySet()) {
                all &= w.getValue().getAsString().equals(r.param(w.getKey()));
            }
            if (!all) continue;
            matched.add(str(c, "name"));
            for (Map.Entry<String, JsonElement> kv : c.getAsJsonObject("config").entrySet()) config.add(kv.getKey(), kv.getValue());
        }
        String version = str(data.omicron, "config_v");
        String condS = matched.isEmpty() ? "default" : String.join(".", matched);
        if (version.equals(r.param("config_v")) && condS.equals(r.param("cond_s"))) return Response.empty(304);
        JsonObject o = new JsonObject();
        o.addProperty("config_v", version);
        o.addProperty("cond_s", condS);
        o.add("config", config);
        return Response.json(o);
    }

    /** GET mobile_update/1/version.txt?kind=&type=&ver=&rfr=&BID=&vid= → the latest version for kind, as plain text. */
    private Response version(Request r) {
        String kind = r.param("kind");
        if (kind == null || kind.isEmpty()) return Response.text(400, "kind required\n");
        JsonObject latest = data.server.getAsJsonObject("latest_version");
        return Response.text(200, (latest.has(kind) ? str(latest, kind) : str(latest, "default")) + "\n");
    }

    /**
     * GET reco/?stream_id=&n=&advertising_id=&preview_width=&preview_height=[&email][&reco_session_id] →
     * ApiRecoResponse. Without reco_session_id a new session starts at the top of the stream; each call
     * hands out the next n items of the session, and an empty list once the stream is used up.
     * error_code: -1 bad request (unknown stream, n not 1..100), -2 unknown session.
     */
    private Response reco(Request r) {
        String stream = r.param("stream_id") == null ? "" : r.param("stream_id");
        JsonArray items = data.reco.getAsJsonObject("streams").has(stream)
                ? data.reco.getAsJsonObject("streams").getAsJsonArray(stream) : null;
        int n = r.intParam("n", 0);
        String session = r.param("reco_session_id");
        JsonObject o = new JsonObject();
        String qid = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        o.addProperty("stream_id", stream);
        o.addProperty("qid", qid);
        JsonObject pagePxt = new JsonObject();
        pagePxt.addProperty("hit", pxt(r, "hit", qid, session));
        pagePxt.addProperty("error", pxt(r, "error", qid, session));
        o.add("pxt", pagePxt);
        if (items == null || n < 1 || n > 100) return reco(o, -1);
        if (session != null && !session.trim().isEmpty()) {
            if (!data.recoSessions.containsKey(session) || !stream.equals(data.recoSessionStreams.get(session))) return reco(o, -2);
        } else {
            session = UUID.randomUUID().toString();
            data.recoSessions.put(session, 0);
            data.recoSessionStreams.put(session, stream);
        }
        int from = data.recoSessions.get(session);
        int to = Math.min(items.size(), from + n);
        data.recoSessions.put(session, to);
        int w = Math.max(1, r.intParam("preview_width", 320)), h = Math.max(1, r.intParam("preview_height", 180));
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject it = items.get(i).getAsJsonObject();
            String id = str(it, "id");
            JsonObject doc = new JsonObject();
            doc.addProperty("id", id);
            doc.addProperty("title", str(it, "title"));
            doc.addProperty("snippet", str(it, "snippet"));
            doc.addProperty("url", str(it, "url"));
            doc.addProperty("redirect_url", r.base + "/reco/pxt?ev=redirect&id=" + id + "&to=" + URLEncoder.encode(str(it, "url"), StandardCharsets.UTF_8));
            JsonObject pic = new JsonObject();
            pic.addProperty("url", r.base + "/static/img/reco-" + id + ".png?w=" + w + "&h=" + h);
            pic.addProperty("width", w);
            pic.addProperty("height", h);
            JsonArray pics = new JsonArray();
            pics.add(pic);
            doc.add("pictures", pics);
            JsonObject docPxt = new JsonObject();
            docPxt.addProperty("show", pxt(r, "show", id, session));
            docPxt.addProperty("click", pxt(r, "click", id, session));
            doc.add("pxt", docPxt);
            JsonObject item = new JsonObject();
            item.addProperty("type", "document");
            item.add("data", doc);
            out.add(item);
        }
        o.addProperty("reco_session_id", session);
        o.add("items", out);
        return reco(o, 0);
    }

    private static Response reco(JsonObject o, int errorCode) {
        o.addProperty("error_code", errorCode);
        if (!o.has("items")) o.add("items", new JsonArray());
        return Response.json(o);
    }

    private static String pxt(Request r, String event, String id, String session) {
        return r.base + "/reco/pxt?ev=" + event + "&id=" + id
                + (session == null ? "" : "&s=" + URLEncoder.encode(session, StandardCharsets.UTF_8));
    }

    /** GET reco/pxt?ev=&id=[&to=] → 204 (or a redirect to "to"), counted (PortalData.pixelCount). */
    private Response pixel(Request r) {
        String ev = r.param("ev"), id = r.param("id");
        if (ev == null || id == null) return Response.error(400, "ev and id required");
        data.pixels.computeIfAbsent(ev + " " + id, k -> new AtomicInteger()).incrementAndGet();
        String to = r.param("to");
        return to != null && to.matches("https?://.+") ? Response.empty(302).header("Location", to) : Response.empty(204);
    }
}
