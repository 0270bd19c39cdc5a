// A small replacement for the app's news/mobs server (MobsService: news/v2/...), written from the app's
// calls: articles by id, push UID and push settings, the weather widget by geo id, city search and the
// city by coordinates, answered from news.json, informers.json and cities.json.
package ru.pelraro.portal.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

import ru.pelraro.portal.server.PortalServer.Request;
import ru.pelraro.portal.server.PortalServer.Response;

import static ru.pelraro.portal.server.PortalData.arr;
import static ru.pelraro.portal.server.PortalData.matches;
import static ru.pelraro.portal.server.PortalData.str;

final class NewsApi {
    private final PortalData data;

    NewsApi(PortalData data) {
        this.data = data;
    }

    void register(PortalServer s) {
        s.route("GET", "/news/v2/getNewsById", this::newsById);
        s.route("POST", "/news/v2/push/getUID", this::pushUid);
        s.route("POST", "/news/v2/push/setSettings", this::pushSettings);
        s.route("GET", "/news/v2/getWidget", this::weatherWidget);
        s.route("GET", "/news/v2/getGeoObjects", this::geoObjects);
        s.route("GET", "/news/v2/getMyCity", this::myCity);
    }

    static JsonObject findNews(PortalData data, String id) {
        for (JsonElement n : arr(data.news, "items")) {
            if (str(n.getAsJsonObject(), "id").equals(id)) return n.getAsJsonObject();
        }
        return null;
    }

    /** GET news/v2/getNewsById?id= → ApiNewsArticle. */
    private Response newsById(Request r) {
        String id = r.param("id");
        if (id == null || id.trim().isEmpty()) return Response.error(400, "id required");
        JsonObject n = findNews(data, id.trim());
        if (n == null) return Response.error(404, "no news " + id);
        JsonObject a = new JsonObject();
        a.addProperty("id", n.get("id").getAsLong());
        a.addProperty("title", str(n, "title"));
        a.addProperty("url", r.abs(str(n, "url")));
        a.addProperty("sourceUrl", r.abs(str(n, "url")));
        a.addProperty("source", str(n, "source"));
        a.addProperty("rubric_title", str(n, "rubric_title"));
        a.addProperty("date", n.get("date").getAsLong());
        a.addProperty("textPreview", str(n, "textPreview"));
        String image = r.abs(str(n, "image"));
        a.addProperty("image_A", image + "?w=80&h=80");
        a.addProperty("image_B", image + "?w=160&h=120");
        a.addProperty("image_C", image + "?w=320&h=240");
        a.addProperty("image_D", image + "?w=640&h=480");
        a.addProperty("image_full", image + "?w=1024&h=768");
        return Response.json(a);
    }

    /** POST news/v2/push/getUID, form IMEI= → {"UID": ...}; the same IMEI keeps its UID. */
    private Response pushUid(Request r) {
        String imei = r.form("IMEI");
        if (imei == null || imei.trim().isEmpty()) return Response.error(400, "IMEI required");
        JsonObject o = new JsonObject();
        o.addProperty("UID", data.pushUids.computeIfAbsent(imei.trim(), k -> UUID.randomUUID().toString()));
        return Response.json(o);
    }

    /** POST news/v2/push/setSettings, JSON ApiSettings → stored under account (else token). */
    private Response pushSettings(Request r) {
        JsonObject settings;
        try {
            settings = new JsonParser().parse(r.body).getAsJsonObject();
        } catch (RuntimeException e) {
            return Response.error(400, "body is not a JSON object");
        }
        String key = str(settings, "account").isEmpty() ? str(settings, "token") : str(settings, "account");
        if (key.isEmpty() || !settings.has("settings")) return Response.error(400, "account or token, and settings, required");
        data.pushSettings.put(key, settings);
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("account", key);
        o.addProperty("known_account", data.pushUids.containsValue(key));
        return Response.json(o);
    }

    /** One weather entry (PulseWeatherData / the weather slot's fields) for a geo id, or null. */
    static JsonObject weather(PortalData data, Request r, String geoId) {
        JsonObject w = data.informers.getAsJsonObject("weather").getAsJsonObject(geoId);
        JsonObject city = data.cityById(geoId);
        if (w == null || city == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("description", str(w, "description"));
        o.addProperty("degree", str(w, "degree"));
        o.addProperty("city", str(city, "name"));
        o.addProperty("humidity", str(w, "humidity"));
        o.addProperty("pressure", str(w, "pressure"));
        o.addProperty("wind_speed", str(w, "wind_speed"));
        o.addProperty("image", r.base + "/static/weather/" + str(w, "icon") + ".png");
        o.addProperty("url", r.abs(str(data.informers, "weather_url") + geoId));
        return o;
    }

    /** GET news/v2/getWidget?geo_id= → {"result":{"weather":[entry]}}. */
    private Response weatherWidget(Request r) {
        String geo = r.param("geo_id");
        if (geo == null || geo.trim().isEmpty()) return Response.error(400, "geo_id required");
        JsonObject w = weather(data, r, geo.trim());
        if (w == null) return Response.error(404, "no weather for geo_id " + geo);
        JsonArray list = new JsonArray();
        list.add(w);
        JsonObject result = new JsonObject();
        result.add("weather", list);
        JsonObject o = new JsonObject();
        o.add("result", result);
        return Response.json(o);
    }

    private static JsonObject cityJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("name", str(c, "name"));
        return o;
    }

    /**
     * GET news/v2/getGeoObjects?query=&page= → {"cities":[{id,name}],"cities_per_page","pages_total","page","total"}.
     * Cities whose name or alias matches the query (all cities for an empty query); pages count from 1
     * (0 or less is the first page).
     */
    private Response geoObjects(Request r) {
        String q = r.param("query") == null ? "" : r.param("query").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : arr(data.cities, "cities")) {
            JsonObject c = e.getAsJsonObject();
            boolean hit = q.isEmpty() || matches(str(c, "name"), q);
            for (JsonElement alias : arr(c, "aliases")) hit |= matches(alias.getAsString(), q);
            if (hit) found.add(cityJson(c));
        }
        int perPage = data.cities.get("per_page").getAsInt();
        int pages = (found.size() + perPage - 1) / perPage;
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) items.add(found.get(i));
        JsonObject o = new JsonObject();
        o.add("cities", items);
        o.addProperty("cities_per_page", perPage);
        o.addProperty("pages_total", pages);
        o.addProperty("page", page);
        o.addProperty("total", found.size());
        return Response.json(o);
    }

    /** GET news/v2/getMyCity?lat=&lon= → {"city":{id,name}} of the nearest city within max_distance_km, else 404. */
    private Response myCity(Request r) {
        double lat, lon;
        try {
            lat = Double.parseDouble(r.param("lat"));
            lon = Double.parseDouble(r.param("lon"));
        } catch (RuntimeException e) {
            return Response.error(400, "lat and lon required");
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : arr(data.cities, "cities")) {
            JsonObject c = e.getAsJsonObject();
            double km = distanceKm(lat, lon, c.get("lat").getAsDouble(), c.get("lon").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = c;
            }
        }
        if (best == null || bestKm > data.cities.get("max_distance_km").getAsDouble()) {
            return Response.error(404, "no city near " + lat + "," + lon);
        }
        JsonObject o = new JsonObject();
        o.add("city", cityJson(best));
        o.addProperty("distance_km", Math.round(bestKm * 10) / 10.0);
        return Response.json(o);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
