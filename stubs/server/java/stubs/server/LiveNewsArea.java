/*
 * Part of the API stand-in (see ApiServer): the live and news endpoints — the live home (channels
 * with their ongoing transmission and the first page of next transmissions), the next
 * transmissions by page, the reactions of a transmission (sent in batches, answered with the
 * totals per reaction and the channel's newer transmission), prayer requests of the signed-in
 * person, the church's news by category with paging, the news categories, and each news page as
 * HTML with the files it links to. The accept-Jesus form is answered by CellsArea.
 * Seeded transmissions are placed in hours from now ("hours": -1, "duration": 2) when the server
 * starts; news page and file URLs are given as paths and answered on this server's host.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubs.server.SessionArea.text;

final class LiveNewsArea implements ApiServer.Area {

    private static final List<String> REACTIONS = Arrays.asList("loved", "amen", "glory", "liked", "cry", "wow");
    private static final List<String> PRAYER_TYPES = Arrays.asList("spiritual", "wedding", "family", "health", "job", "finantial", "ministry", "other");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(ApiServer server) {
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonObject transmission : server.store.list("transmission")) {
            if (transmission.has("hours")) {
                LocalDateTime start = now.plusHours(transmission.remove("hours").getAsLong());
                transmission.addProperty("start", ISO.format(start));
                transmission.addProperty("end", ISO.format(start.plusHours(transmission.remove("duration").getAsLong())));
            }
        }
        server.get("/api/v2/velrerix_channel/home_live/", this::liveHome);
        server.get("/api/v2/velrerix_channel/next_transmissions", request -> Reply.page(request, nextTransmissions(request)));
        server.get("/api/v1/transmission/{id}/reactions/", this::reactions);
        server.post("/api/v1/transmission/{id}/reactions/", this::addReactions);
        server.post("/api/v1/velrerix_prayer_request/", this::prayerRequest);
        server.get("/api/v2/velrerix_group_page/", this::news);
        server.get("/api/v1/velrerix_category/", request -> Reply.page(request, request.store.filter(request.store.list("velrerix_category"), request.query)));
        server.get("/news/{id}/", this::newsPage);
        server.get("/static/news/{name}", this::newsFile);
    }

    private Reply liveHome(Request request) {
        JsonArray channels = new JsonArray();
        for (JsonObject channel : request.store.list("velrerix_channel")) {
            JsonObject answer = channel.deepCopy();
            JsonObject ongoing = ongoing(request.store, channel);
            answer.addProperty("is_live", ongoing != null);
            answer.add("ongoing_transmission", ongoing == null ? JsonNull.INSTANCE : transmissionAnswer(ongoing));
            channels.add(answer);
        }
        JsonObject answer = new JsonObject();
        answer.add("channels", channels);
        answer.add("transmissions", Reply.page(request, nextTransmissions(request)).body);
        return Reply.ok(answer);
    }

    /** The transmissions not yet started, the soonest first. */
    private List<JsonObject> nextTransmissions(Request request) {
        String now = ISO.format(LocalDateTime.now());
        List<JsonObject> next = new ArrayList<>();
        for (JsonObject transmission : request.store.list("transmission")) {
            if (text(transmission, "start").compareTo(now) > 0) next.add(transmissionAnswer(transmission));
        }
        next.sort(Comparator.comparing(transmission -> text(transmission, "start")));
        return next;
    }

    private static JsonObject ongoing(Store store, JsonObject channel) {
        String now = ISO.format(LocalDateTime.now());
        for (JsonObject transmission : store.list("transmission")) {
            if (text(transmission, "channel").equals(text(channel, "resource_uri")) && text(transmission, "start").compareTo(now) <= 0
                    && text(transmission, "end").compareTo(now) > 0) return transmission;
        }
        return null;
    }

    private static JsonObject transmissionAnswer(JsonObject transmission) {
        JsonObject answer = transmission.deepCopy();
        String now = ISO.format(LocalDateTime.now());
        answer.addProperty("is_live_now", text(transmission, "start").compareTo(now) <= 0 && text(transmission, "end").compareTo(now) > 0);
        return answer;
    }

    private Reply reactions(Request request) {
        JsonObject transmission = request.store.get("transmission", request.pathId("id"));
        return transmission == null ? Reply.error(404, "Transmissão não encontrada.") : Reply.ok(summary(request.store, transmission));
    }

    private Reply addReactions(Request request) {
        JsonObject transmission = request.store.get("transmission", request.pathId("id"));
        if (transmission == null) return Reply.error(404, "Transmissão não encontrada.");
        JsonElement reactions = request.json().get("reactions");
        if (reactions == null || !reactions.isJsonArray()) return Reply.error(400, "Nenhuma reação enviada.");
        for (JsonElement reaction : reactions.getAsJsonArray()) {
            if (!reaction.isJsonObject() || !REACTIONS.contains(text(reaction.getAsJsonObject(), "reaction_type"))) {
                return Reply.error(400, "Reação inválida.");
            }
        }
        for (JsonElement reaction : reactions.getAsJsonArray()) {
            JsonObject stored = reaction.getAsJsonObject().deepCopy();
            stored.addProperty("transmission", text(transmission, "resource_uri"));
            request.store.insert("transmission_reaction", "/api/v1/transmission_reaction/", stored);
        }
        return Reply.ok(summary(request.store, transmission));
    }

    /** The total of each reaction of the transmission, and the channel's ongoing transmission when it is another one. */
    private static JsonObject summary(Store store, JsonObject transmission) {
        JsonArray objects = new JsonArray();
        for (String name : REACTIONS) {
            int total = 0;
            for (JsonObject reaction : store.list("transmission_reaction")) {
                if (text(reaction, "transmission").equals(text(transmission, "resource_uri")) && text(reaction, "reaction_type").equals(name)) total++;
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("total", total);
            objects.add(item);
        }
        JsonObject ongoing = ongoing(store, store.byUri(text(transmission, "channel")));
        JsonObject answer = new JsonObject();
        answer.add("objects", objects);
        answer.add("new_transmission", ongoing == null || ongoing == transmission ? JsonNull.INSTANCE : transmissionAnswer(ongoing));
        return answer;
    }

    private Reply prayerRequest(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject body = request.json();
        if (!text(body, "basic_user").equals(text(person, "resource_uri"))) return Reply.error(403, "Pedido de outro usuário.");
        if (text(body, "description").isBlank()) return Reply.error(400, "Nenhuma descrição fornecida.");
        if (!PRAYER_TYPES.contains(text(body, "request_type"))) return Reply.error(400, "Nenhuma categoria de pedido selecionada.");
        JsonObject prayer = request.store.insert("velrerix_prayer_request", "/api/v1/velrerix_prayer_request/", body.deepCopy());
        return Reply.created(prayer);
    }

    private Reply news(Request request) {
        String host = "http://" + request.header("Host");
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : request.store.filter(request.store.list("velrerix_group_page"), request.query)) {
            JsonObject page = request.store.byUri(text(item, "page")).deepCopy();
            JsonArray categories = new JsonArray();
            for (JsonElement uri : page.getAsJsonArray("categories")) {
                JsonObject category = request.store.byUri(uri.getAsString());
                JsonObject answer = new JsonObject();
                answer.add("id", category.get("id"));
                answer.add("name", category.get("name"));
                categories.add(answer);
            }
            page.add("categories", categories);
            page.addProperty("url", host + text(page, "url"));
            if (!text(page, "image").isEmpty()) page.addProperty("image", host + text(page, "image"));
            page.remove("content");
            JsonObject answer = new JsonObject();
            answer.add("id", item.get("id"));
            answer.add("page", page);
            news.add(answer);
        }
        return Reply.page(request, news);
    }

    private Reply newsPage(Request request) {
        JsonObject page = request.store.get("page", request.pathId("id"));
        if (page == null) return Reply.error(404, "Página não encontrada.");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + text(page, "title") + "</title></head><body><h1>"
                + text(page, "title") + "</h1>" + text(page, "content") + "</body></html>";
        return Reply.file("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply newsFile(Request request) {
        String name = request.path.get("name");
        if (name.contains("/") || name.startsWith(".")) return Reply.error(404, "Arquivo não encontrado.");
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(System.getProperty("api.files", "stubs/server"), "files", name));
            if (name.endsWith(".png")) return Reply.file("image/png", bytes);
            return Reply.file("application/pdf", bytes).header("Content-Disposition", "attachment; filename=\"" + name + "\"");
        } catch (IOException e) {
            return Reply.error(404, "Arquivo não encontrado.");
        }
    }
}
