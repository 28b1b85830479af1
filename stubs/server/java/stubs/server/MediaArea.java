/*
 * Part of the API stand-in (see ApiServer): the media endpoints — preach categories, series and
 * preaches (with their audio files), the Bible file, the hymnal with search, and the reading plans
 * with their daily readings, whose read marks are kept per signed-in person. The app's notes are
 * answered by SessionArea. Audio URLs are given as paths and answered on this server's host; each
 * audio is a short tone made here (a WAV file).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.SessionArea.text;

final class MediaArea implements ApiServer.Area {

    @Override
    public void register(ApiServer server) {
        server.get("/api/v1/preach_category/", this::categories);
        server.get("/api/v1/preach_series/", this::series);
        server.get("/api/v1/velrerix_preach/", request -> Reply.page(request, preaches(request, request.store.filter(request.store.list("velrerix_preach"), request.query))));
        server.get("/api/v1/velrerix_preach/{id}/", this::preach);
        server.get("/media/preaches/{name}", this::audio);
        server.get("/static/bibles/aa.json", request -> Reply.ok(array(request.store.list("bible_book"))));
        server.get("/api/v1/hymn/", this::hymns);
        server.get("/api/v1/hymn/{id}/", this::hymn);
        server.get("/api/v1/reading_plan/", this::plans);
        server.get("/api/v1/daily_reading/", this::days);
        server.post("/api/v1/daily_reading/{id}/toggle_read_status/", this::toggleRead);
    }

    /** Categories with the series they hold; `preach_series__preaches__isnull=false` keeps those with a series that has preaches. */
    private Reply categories(Request request) {
        Map<String, String> query = new LinkedHashMap<>(request.query);
        boolean withPreaches = "false".equals(query.remove("preach_series__preaches__isnull"));
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject category : request.store.list("preach_category")) {
            JsonArray series = new JsonArray();
            for (JsonObject item : request.store.list("preach_series")) {
                if (contains(item.getAsJsonArray("categories"), text(category, "resource_uri"))
                        && (!withPreaches || !preachesOf(request.store, item).isEmpty())) series.add(text(item, "resource_uri"));
            }
            if (withPreaches && series.size() == 0) continue;
            JsonObject answer = category.deepCopy();
            answer.add("preach_series", series);
            answers.add(answer);
        }
        return Reply.page(request, request.store.filter(answers, query));
    }

    private Reply series(Request request) {
        String host = "http://" + request.header("Host");
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject item : request.store.list("preach_series")) {
            JsonObject answer = item.deepCopy();
            JsonArray preaches = new JsonArray();
            for (JsonObject preach : preachesOf(request.store, item)) preaches.add(text(preach, "resource_uri"));
            answer.add("preaches", preaches);
            answer.addProperty("total_preaches", preaches.size());
            for (String field : new String[]{"stream_url", "has_audio"}) {
                if (!text(item, field).isEmpty()) answer.addProperty(field, host + text(item, field));
            }
            answers.add(answer);
        }
        return Reply.page(request, request.store.filter(answers, request.query));
    }

    private Reply preach(Request request) {
        JsonObject preach = request.store.get("velrerix_preach", request.pathId("id"));
        if (preach == null) return Reply.error(404, "Pregação não encontrada.");
        return Reply.ok(preaches(request, List.of(preach)).get(0));
    }

    /** Copies of the preaches with their audio paths on this server's host. */
    private static List<JsonObject> preaches(Request request, List<JsonObject> preaches) {
        String host = "http://" + request.header("Host");
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject preach : preaches) {
            JsonObject answer = preach.deepCopy();
            for (String field : new String[]{"url_audio", "stream_url"}) {
                if (!text(preach, field).isEmpty()) answer.addProperty(field, host + text(preach, field));
            }
            answers.add(answer);
        }
        return answers;
    }

    private static List<JsonObject> preachesOf(Store store, JsonObject series) {
        List<JsonObject> preaches = new ArrayList<>();
        for (JsonObject preach : store.list("velrerix_preach")) {
            if (text(preach, "series").equals(text(series, "resource_uri"))) preaches.add(preach);
        }
        return preaches;
    }

    /** The audio of a preach or series that names this file: two seconds of a tone. */
    private Reply audio(Request request) {
        String path = "/media/preaches/" + request.path.get("name");
        boolean known = false;
        for (JsonObject item : request.store.list("velrerix_preach")) known |= path.equals(text(item, "stream_url"));
        for (JsonObject item : request.store.list("preach_series")) known |= path.equals(text(item, "stream_url"));
        if (!known) return Reply.error(404, "Arquivo não encontrado.");
        return Reply.tone(2, 440);
    }

    /** The hymns of a book; `search` looks in the code, title and text. The list carries a preview of the text. */
    private Reply hymns(Request request) {
        Map<String, String> query = new LinkedHashMap<>(request.query);
        String search = query.remove("search");
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject hymn : request.store.filter(request.store.list("hymn"), query)) {
            String words = (text(hymn, "code") + " " + text(hymn, "title") + " " + text(hymn, "text")).toLowerCase();
            if (search != null && !words.contains(search.toLowerCase())) continue;
            JsonObject answer = hymn.deepCopy();
            answer.remove("text");
            answer.remove("info");
            String plain = text(hymn, "text").replaceAll("<br>", " ").replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
            answer.addProperty("text_preview", plain.length() > 60 ? plain.substring(0, 60) + "..." : plain);
            answers.add(answer);
        }
        return Reply.page(request, answers);
    }

    private Reply hymn(Request request) {
        JsonObject hymn = request.store.get("hymn", request.pathId("id"));
        return hymn == null ? Reply.error(404, "Hino não encontrado.") : Reply.ok(hymn);
    }

    /** Plans with their readings, and how many of them the signed-in person has read. */
    private Reply plans(Request request) {
        JsonObject person = request.person();
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject plan : request.store.list("reading_plan")) {
            JsonArray readings = new JsonArray();
            int read = 0;
            for (JsonObject day : request.store.list("daily_reading")) {
                if (!text(day, "plan").equals(text(plan, "resource_uri"))) continue;
                readings.add(text(day, "resource_uri"));
                if (wasRead(request.store, person, day) != null) read++;
            }
            JsonObject answer = plan.deepCopy();
            answer.add("readings", readings);
            answer.addProperty("total_readings", readings.size());
            answer.addProperty("total_read", read);
            answer.addProperty("percentage_read", readings.size() == 0 ? 0 : read * 100 / readings.size());
            answers.add(answer);
        }
        return Reply.page(request, request.store.filter(answers, request.query));
    }

    private Reply days(Request request) {
        JsonObject person = request.person();
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject day : request.store.filter(request.store.list("daily_reading"), request.query)) {
            JsonObject answer = day.deepCopy();
            answer.addProperty("was_read", wasRead(request.store, person, day) != null);
            answers.add(answer);
        }
        answers.sort((a, b) -> Long.compare(a.get("day").getAsLong(), b.get("day").getAsLong()));
        return Reply.page(request, answers);
    }

    /** Marks the reading read or unread for the signed-in person, as the body's was_read says. */
    private Reply toggleRead(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject day = request.store.get("daily_reading", request.pathId("id"));
        if (day == null) return Reply.error(404, "Leitura não encontrada.");
        JsonElement wasRead = request.json().get("was_read");
        if (wasRead == null || !wasRead.isJsonPrimitive()) return Reply.error(400, "Informe se a leitura foi feita.");
        JsonObject mark = wasRead(request.store, person, day);
        if (wasRead.getAsBoolean() && mark == null) {
            JsonObject read = new JsonObject();
            read.addProperty("person", text(person, "resource_uri"));
            read.addProperty("daily_reading", text(day, "resource_uri"));
            request.store.insert("daily_reading_read", "/api/v1/daily_reading_read/", read);
        } else if (!wasRead.getAsBoolean() && mark != null) {
            request.store.remove("daily_reading_read", mark.get("id").getAsLong());
        }
        return Reply.success();
    }

    private static JsonObject wasRead(Store store, JsonObject person, JsonObject day) {
        if (person == null) return null;
        for (JsonObject read : store.list("daily_reading_read")) {
            if (text(read, "person").equals(text(person, "resource_uri")) && text(read, "daily_reading").equals(text(day, "resource_uri"))) return read;
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
