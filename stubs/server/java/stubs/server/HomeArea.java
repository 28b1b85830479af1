/*
 * Part of the API stand-in (see ApiServer): the home endpoints — the home of the caller's church
 * (its unread notifications, channels live now, banners, latest news, latest preaches and radios),
 * whether any channel is live now, and each radio's stream (a short tone made here, a WAV file).
 * Image, link and stream URLs given as paths are answered on this server's host.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.SessionArea.text;

final class HomeArea implements ApiServer.Area {

    @Override
    public void register(ApiServer server) {
        server.get("/api/v2/home/app/{version}/", this::home);
        server.get("/api/v1/velrerix_channel/is_live/", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("has_live", livesNow(request).size() > 0);
            return Reply.ok(answer);
        });
        server.get("/radio/{id}/stream", this::stream);
    }

    private Reply home(Request request) {
        String host = "http://" + request.header("Host");
        String church = church(request);
        JsonObject person = request.person();

        int unread = 0;
        for (JsonObject item : request.store.list("user_notification")) {
            if (person != null && text(item, "person").equals(text(person, "resource_uri")) && !item.get("was_read").getAsBoolean()) unread++;
        }
        JsonObject notification = new JsonObject();
        notification.addProperty("total_unread", unread);

        JsonArray banners = new JsonArray();
        for (JsonObject banner : request.store.list("home_banner")) {
            if (text(banner, "subgroup").equals(church)) banners.add(withHost(banner, host, "image", "url"));
        }

        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : request.store.list("velrerix_group_page")) {
            JsonObject page = request.store.byUri(text(item, "page"));
            if (!text(item, "subgroup").equals(church) || !text(item, "section").equals("news") || !item.get("app_active").getAsBoolean() || page.get("published").getAsInt() != 1) continue;
            JsonObject answerPage = withHost(page, host, "image", "url");
            answerPage.remove("content");
            answerPage.remove("categories");
            JsonObject answer = new JsonObject();
            answer.add("id", item.get("id"));
            answer.add("page", answerPage);
            news.add(answer);
        }
        news.sort(Comparator.comparing((JsonObject item) -> item.get("id").getAsLong()).reversed());
        request.query.put("limit", request.query.getOrDefault("total_news", "12")); // the first page of news holds total_news

        List<JsonObject> preaches = new ArrayList<>(request.store.list("velrerix_preach"));
        preaches.sort(Comparator.comparing((JsonObject item) -> item.get("id").getAsLong()).reversed());
        int total = Integer.parseInt(request.query.getOrDefault("total_latest_preaches", "5"));
        JsonArray latest = new JsonArray();
        for (JsonObject preach : preaches.subList(0, Math.min(total, preaches.size()))) latest.add(withHost(preach, host, "url_audio", "stream_url"));

        JsonArray radios = new JsonArray();
        for (JsonObject radio : request.store.list("radio")) {
            if (text(radio, "subgroup").equals(church)) radios.add(withHost(radio, host, "image", "stream_url"));
        }

        JsonObject answer = new JsonObject();
        answer.add("notification", notification);
        answer.add("lives_now", livesNow(request));
        answer.add("banners", banners);
        answer.add("news", Reply.page(request, news).body);
        answer.add("latest_preaches", latest);
        answer.add("highlighted_preach", latest.size() == 0 ? JsonNull.INSTANCE : latest.get(0));
        answer.add("radios", radios);
        return Reply.ok(answer);
    }

    /** The channels with a transmission going on now. */
    private static JsonArray livesNow(Request request) {
        String now = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(LocalDateTime.now());
        JsonArray lives = new JsonArray();
        for (JsonObject channel : request.store.list("velrerix_channel")) {
            for (JsonObject transmission : request.store.list("transmission")) {
                if (text(transmission, "channel").equals(text(channel, "resource_uri")) && text(transmission, "start").compareTo(now) <= 0
                        && text(transmission, "end").compareTo(now) > 0) {
                    JsonObject live = new JsonObject();
                    live.add("name", channel.get("name"));
                    live.add("url", channel.get("player_url"));
                    live.add("type", channel.get("channel_type"));
                    lives.add(live);
                    break;
                }
            }
        }
        return lives;
    }

    /** A radio's stream: three seconds of a tone, its pitch set by the radio. */
    private Reply stream(Request request) {
        JsonObject radio = request.store.get("radio", request.pathId("id"));
        if (radio == null) return Reply.error(404, "Rádio não encontrada.");
        return Reply.tone(3, 300 + 100 * request.pathId("id"));
    }

    /** The caller's church: the signed-in person's subgroup, else the one of the AppId header. */
    private static String church(Request request) {
        JsonObject person = request.person();
        if (person != null) return text(person, "subgroup");
        for (JsonObject subgroup : request.store.list("subgroup")) {
            if (text(subgroup, "app_id").equals(request.header("AppId"))) return text(subgroup, "resource_uri");
        }
        return "";
    }

    private static JsonObject withHost(JsonObject item, String host, String... fields) {
        JsonObject copy = item.deepCopy();
        for (String field : fields) {
            if (text(item, field).startsWith("/")) copy.addProperty(field, host + text(item, field));
        }
        return copy;
    }
}
