/*
 * Part of the API stand-in (see ApiServer): one request as the handlers read it — path and query
 * parameters, the JSON body, headers and the signed-in person named by the Authorization token.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

public final class Request {

    public final ApiServer server;
    public final Store store;
    public final Map<String, String> path;
    public final Map<String, String> query;
    public final JsonElement body;
    private final HttpExchange exchange;

    Request(ApiServer server, HttpExchange exchange, Map<String, String> path, Map<String, String> query, JsonElement body) {
        this.server = server;
        this.store = server.store;
        this.exchange = exchange;
        this.path = path;
        this.query = query;
        this.body = body;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public long pathId(String name) {
        return Long.parseLong(path.get(name));
    }

    /** The person the Authorization header's token was given to at login, or null. */
    public JsonObject person() {
        return store.personForToken(header("Authorization"));
    }
}
