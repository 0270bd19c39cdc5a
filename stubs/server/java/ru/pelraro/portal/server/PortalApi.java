// A small replacement for the app's portal, auth and avatar hosts and its plain web pages, written from
// the app's calls: NaviData (the signed-in mailbox, by the Mpop cookie), avatar pictures, a sign-in page
// that sets the cookies the app reads, generated PNG images, and simple HTML pages for the URLs the app
// opens in its browser. Data from users.json, news.json and server.json.
package ru.pelraro.portal.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import ru.pelraro.portal.server.PortalServer.Request;
import ru.pelraro.portal.server.PortalServer.Response;

import static ru.pelraro.portal.server.PortalData.arr;
import static ru.pelraro.portal.server.PortalData.str;
import static ru.pelraro.portal.server.PortalServer.escape;

final class PortalApi {
    private static final String[] COOKIES = {"Mpop", "mrcu", "t"};
    private final PortalData data;

    PortalApi(PortalData data) {
        this.data = data;
    }

    void register(PortalServer s) {
        s.route("GET", "/NaviData", this::naviData);
        s.route("GET", "/avatar/pic", this::avatar);
        s.route("GET", "/auth/login", this::login);
        s.route("GET", "/auth/logout", this::logout);
        s.route("GET", "/static/(weather|img)/([A-Za-z0-9_.-]+)\\.png", this::image);
        s.route("GET", "/news/(\\d+)", this::article);
        s.route("GET", "/news/?", this::newsPage);
        s.route("GET", "/.*", this::page);
    }

    /** GET NaviData with Cookie Mpop=... → {"status":"ok","data":{email, mail_cnt, name}}, or {"status":"noauth"}. */
    private Response naviData(Request r) {
        JsonObject user = data.userBy("mpop", r.cookie("Mpop"));
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("status", "noauth");
            return Response.json(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("email", str(user, "email"));
        d.addProperty("mail_cnt", str(user, "mail_cnt"));
        d.addProperty("name", str(user, "name"));
        o.addProperty("status", "ok");
        o.add("data", d);
        return Response.json(o);
    }

    /** GET avatar/pic?email=[&width=&height=&sr=] → a PNG in the user's colour; 404 for an unknown e-mail. */
    private Response avatar(Request r) throws IOException {
        String email = r.param("email");
        if (data.userBy("email", email) == null) return Response.error(404, "no avatar for " + email);
        return png("avatar:" + email, r.intParam("width", 90), r.intParam("height", 90));
    }

    /** GET auth/login?login= → sets the Mpop, mrcu and t cookies of that user of users.json. */
    private Response login(Request r) {
        JsonObject user = data.userBy("login", r.param("login"));
        if (user == null) {
            StringBuilder list = new StringBuilder("<p>Unknown login. Users:</p><ul>");
            for (JsonElement u : arr(data.users, "users")) {
                String login = str(u.getAsJsonObject(), "login");
                list.append("<li><a href=\"/auth/login?login=").append(escape(login)).append("\">").append(escape(login)).append("</a></li>");
            }
            return Response.html(r.param("login") == null ? 200 : 404, "Sign in", list + "</ul>");
        }
        Response res = Response.html(200, "Signed in", "<p>" + escape(str(user, "email")) + "</p>");
        for (String c : COOKIES) res.header("Set-Cookie", c + "=" + str(user, c.toLowerCase(java.util.Locale.ROOT)) + "; Path=/");
        return res;
    }

    private Response logout(Request r) {
        Response res = Response.html(200, "Signed out", "");
        for (String c : COOKIES) res.header("Set-Cookie", c + "=; Path=/; Max-Age=0");
        return res;
    }

    /** GET static/{weather,img}/NAME.png[?w=&h=] → a generated PNG; weather icons are 0..3 (the app's icon array). */
    private Response image(Request r) throws IOException {
        if ("weather".equals(r.group(1)) && !r.group(2).matches("[0-3]")) return Response.error(404, "no icon " + r.group(2));
        return png(r.group(1) + ":" + r.group(2), r.intParam("w", 64), r.intParam("h", 64));
    }

    static Response png(String seed, int w, int h) throws IOException {
        w = Math.max(1, Math.min(w, 1024));
        h = Math.max(1, Math.min(h, 1024));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((seed.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Response(200, "image/png", out.toByteArray());
    }

    /** GET news/{id} → the article page of news.json. */
    private Response article(Request r) {
        JsonObject n = NewsApi.findNews(data, r.group(1));
        if (n == null) return Response.html(404, "Not found", "<p>No news " + escape(r.group(1)) + "</p>");
        return Response.html(200, str(n, "title"), "<p>" + escape(str(n, "textPreview")) + "</p><p>" + escape(str(n, "source")) + "</p>");
    }

    /** GET news/ → the list of all news (the app's all_news_url). */
    private Response newsPage(Request r) {
        StringBuilder list = new StringBuilder("<ul>");
        for (JsonElement e : arr(data.news, "items")) {
            JsonObject n = e.getAsJsonObject();
            list.append("<li><a href=\"").append(escape(str(n, "url"))).append("\">").append(escape(str(n, "title"))).append("</a></li>");
        }
        return Response.html(200, "News", list + "</ul>");
    }

    /**
     * Plain pages by path prefix from server.json (main page, mail, feedback, license, market, informer
     * pages); 404 for anything else. The main page sets a VID cookie when the browser has none.
     */
    private Response page(Request r) {
        String title = null;
        int best = -1;
        for (Map.Entry<String, JsonElement> p : data.server.getAsJsonObject("pages").entrySet()) {
            String prefix = p.getKey();
            boolean hit = prefix.equals("/") ? r.path.equals("/") : r.path.startsWith(prefix) || r.path.equals(prefix.replaceAll("/$", ""));
            if (hit && prefix.length() > best) {
                best = prefix.length();
                title = p.getValue().getAsString();
            }
        }
        if (title == null) return Response.error(404, "not found: " + r.path);
        Response res = Response.html(200, title, "<p>" + escape(r.path) + "</p>");
        if (r.path.equals("/") && r.cookie("VID") == null) {
            res.header("Set-Cookie", "VID=" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "; Path=/; Max-Age=31536000");
        }
        return res;
    }
}
