// A small replacement for the app's ad/informer server (AdMailService: adi/{slot}), written from the
// app's calls. server.json says what each slot is; the answers come from informers.json, news.json,
// suggests.json and users.json.
package ru.pelraro.portal.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.server.PortalServer.Request;
import ru.pelraro.portal.server.PortalServer.Response;

import static ru.pelraro.portal.server.PortalData.arr;
import static ru.pelraro.portal.server.PortalData.str;

final class AdiApi {
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC);
    private final PortalData data;

    AdiApi(PortalData data) {
        this.data = data;
    }

    void register(PortalServer s) {
        s.route("GET", "/adi/([^/]+)", this::slot);
    }

    private Response slot(Request r) {
        String slot = r.group(1);
        String kind = str(data.server.getAsJsonObject("slots"), slot);
        switch (kind) {
            case "weather": return weather(r);
            case "currency": return currency(r);
            case "horoscope_sign": return signByCookie(r);
            case "now_searching": return nowSearching(r);
            case "news": return news(r);
            case "horoscope": return horoscope(r);
            default: return Response.error(404, "unknown slot " + slot);
        }
    }

    /** adi/223382 → one flat weather entry (description, degree, city, humidity, pressure, wind_speed, image, url) for the default city. */
    private Response weather(Request r) {
        JsonObject w = NewsApi.weather(data, r, str(data.cities, "default_geo_id"));
        return w == null ? Response.error(404, "no weather for the default city") : Response.json(w);
    }

    /** adi/226315 → {"data":{"currency":[{currencyType, rate, increment, incrementNum, link}]}}; the change is rate − previous. */
    private Response currency(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(data.informers, "currency")) {
            JsonObject c = e.getAsJsonObject();
            BigDecimal rate = c.get("rate").getAsBigDecimal();
            BigDecimal diff = rate.subtract(c.get("previous").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
            JsonObject o = new JsonObject();
            o.addProperty("currencyType", str(c, "currencyType"));
            o.addProperty("rate", rate);
            o.addProperty("increment", (diff.signum() < 0 ? "" : "+") + diff.toPlainString());
            o.addProperty("incrementNum", diff);
            o.addProperty("link", r.abs(str(c, "link")));
            list.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.add("currency", list);
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return Response.json(o);
    }

    /** adi/256308 with Cookie t=... → {"sign": 1..12} of the user with that t cookie, 0 when unknown. */
    private Response signByCookie(Request r) {
        JsonObject user = data.userBy("t", r.cookie("t"));
        JsonObject o = new JsonObject();
        o.addProperty("sign", user == null ? 0 : user.get("sign").getAsInt());
        return Response.json(o);
    }

    /** adi/334473?count= → [{"text": ...}] — the first count now-searching queries (10 when absent). */
    private Response nowSearching(Request r) {
        int count = Math.max(0, r.intParam("count", 10));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(data.suggests, "now_searching")) {
            if (out.size() >= count) break;
            JsonObject o = new JsonObject();
            o.addProperty("text", e.getAsString());
            out.add(o);
        }
        return Response.json(out);
    }

    /** adi/{news slot}?limit= → [{id, title, url, timestamp, time}] newest first. */
    private Response news(Request r) {
        int limit = Math.max(0, r.intParam("limit", data.news.get("default_limit").getAsInt()));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : arr(data.news, "items")) items.add(e.getAsJsonObject());
        items.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject n : items.subList(0, Math.min(limit, items.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.get("id").getAsLong());
            o.addProperty("title", str(n, "title"));
            o.addProperty("url", r.abs(str(n, "url")));
            o.addProperty("timestamp", n.get("date").getAsLong());
            o.addProperty("time", HH_MM.format(Instant.ofEpochSecond(n.get("date").getAsLong())));
            out.add(o);
        }
        return Response.json(out);
    }

    /** adi/{horoscope slot}?_SITEZONE=1..12 → {"data":{"description","url"}}; no _SITEZONE → the "choose a sign" entry. */
    private Response horoscope(Request r) {
        String sign = r.param("_SITEZONE") == null ? "0" : r.param("_SITEZONE").trim();
        JsonObject h = data.informers.getAsJsonObject("horoscope").getAsJsonObject(sign);
        if (h == null) return Response.error(404, "no horoscope for sign " + sign);
        JsonObject inner = new JsonObject();
        inner.addProperty("description", str(h, "description"));
        inner.addProperty("url", r.abs(str(h, "url")));
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return Response.json(o);
    }
}
