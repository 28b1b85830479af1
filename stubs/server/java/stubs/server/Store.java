/*
 * Part of the API stand-in (see ApiServer): the data, kept in memory as JSON objects in named
 * collections, seeded from stubs/server/seed.json. Objects refer to each other by resource_uri;
 * expand() puts the referred objects in place for the answers that carry them whole. Lists are
 * filtered the way the app's queries ask (field=value, field__sub=value, field__isnull, search).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private static final List<String> NOT_FILTERS = Arrays.asList("format", "limit", "offset", "search", "order_by");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();

    static Store seeded() throws IOException {
        Store store = new Store();
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("api.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(seed).getAsJsonObject().entrySet()) {
            List<JsonObject> items = store.list(entry.getKey());
            entry.getValue().getAsJsonArray().forEach(item -> items.add(item.getAsJsonObject()));
        }
        return store;
    }

    public synchronized List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, name -> new ArrayList<>());
    }

    public synchronized JsonObject get(String collection, long id) {
        for (JsonObject item : list(collection)) {
            if (item.has("id") && item.get("id").getAsLong() == id) return item;
        }
        return null;
    }

    public synchronized JsonObject byUri(String uri) {
        for (List<JsonObject> items : collections.values()) {
            for (JsonObject item : items) {
                if (item.has("resource_uri") && uri.equals(item.get("resource_uri").getAsString())) return item;
            }
        }
        return null;
    }

    /** Adds the object with the next id and its resource_uri under the given API path. */
    public synchronized JsonObject insert(String collection, String apiPath, JsonObject item) {
        long id = 1;
        for (JsonObject other : list(collection)) id = Math.max(id, other.get("id").getAsLong() + 1);
        item.addProperty("id", id);
        item.addProperty("resource_uri", apiPath + id + "/");
        list(collection).add(item);
        return item;
    }

    public synchronized boolean remove(String collection, long id) {
        return list(collection).remove(get(collection, id));
    }

    /** Copies each field of the patch into the object (a JSON merge of one level). */
    public synchronized JsonObject update(JsonObject item, JsonObject patch) {
        for (Map.Entry<String, JsonElement> entry : patch.entrySet()) item.add(entry.getKey(), entry.getValue());
        return item;
    }

    public synchronized String newToken(long personId) {
        String token = "Token " + UUID.randomUUID();
        tokens.put(token, personId);
        return token;
    }

    public synchronized JsonObject personForToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : get("basic_user_person", id);
    }

    /** The items whose fields match every filter of the query; `search` looks in their text. */
    public synchronized List<JsonObject> filter(List<JsonObject> items, Map<String, String> query) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            boolean match = true;
            for (Map.Entry<String, String> filter : query.entrySet()) {
                if (filter.getKey().equals("search")) match &= item.toString().toLowerCase().contains(filter.getValue().toLowerCase());
                else if (!NOT_FILTERS.contains(filter.getKey())) match &= matches(item, filter.getKey().split("__"), filter.getValue());
            }
            if (match) result.add(item);
        }
        return result;
    }

    private boolean matches(JsonObject item, String[] path, String value) {
        JsonElement current = item;
        for (int i = 0; i < path.length; i++) {
            if (path[i].equals("isnull") && i == path.length - 1) {
                boolean isNull = current == null || current.isJsonNull() || (current.isJsonArray() && current.getAsJsonArray().size() == 0);
                return isNull == Boolean.parseBoolean(value);
            }
            current = resolve(current);
            if (current == null || !current.isJsonObject()) return false;
            current = current.getAsJsonObject().get(path[i]);
        }
        current = resolve(current);
        if (current == null || current.isJsonNull()) return false;
        if (current.isJsonArray()) {
            for (JsonElement element : current.getAsJsonArray()) {
                if (equal(resolve(element), value)) return true;
            }
            return false;
        }
        return equal(current, value);
    }

    private static boolean equal(JsonElement element, String value) {
        if (element == null) return false;
        if (element.isJsonObject()) return element.getAsJsonObject().has("id") && element.getAsJsonObject().get("id").getAsString().equals(value);
        return element.isJsonPrimitive() && element.getAsString().equals(value);
    }

    private JsonElement resolve(JsonElement element) {
        if (element != null && element.isJsonPrimitive() && element.getAsString().startsWith("/api/")) {
            JsonObject referred = byUri(element.getAsString());
            return referred != null ? referred : element;
        }
        return element;
    }

    /** A copy of the object with the named fields (resource URIs) replaced by their objects. */
    public synchronized JsonObject expand(JsonObject item, String... fields) {
        JsonObject copy = item.deepCopy();
        for (String field : fields) {
            JsonElement value = copy.get(field);
            JsonElement referred = resolve(value);
            if (referred != null && referred.isJsonObject()) copy.add(field, hidden(referred.getAsJsonObject().deepCopy()));
        }
        return hidden(copy);
    }

    private static JsonObject hidden(JsonObject item) {
        item.remove("password");
        return item;
    }
}
