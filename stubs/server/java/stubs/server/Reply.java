/*
 * Part of the API stand-in (see ApiServer): a status, a JSON body and headers. Errors take the
 * form the app reads (models.Message): {"success": false, "error": {"error_message": "..."}}.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {

    final int status;
    final JsonElement body;
    byte[] raw;
    final Map<String, String> headers = new LinkedHashMap<>();
    String contentType = "application/json; charset=utf-8";

    private Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    public static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    public static Reply created(JsonElement body) {
        return new Reply(201, body);
    }

    public static Reply empty() {
        return new Reply(204, null);
    }

    public static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_message", message);
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.add("error", error);
        return new Reply(status, body);
    }

    /** Bytes of a file (e.g. an audio), sent as they are. */
    public static Reply file(String contentType, byte[] bytes) {
        Reply reply = new Reply(200, null);
        reply.contentType = contentType;
        reply.raw = bytes;
        return reply;
    }

    /** A WAV file of a sine tone (8 kHz, 8-bit mono), for the audio the stand-in serves. */
    public static Reply tone(int seconds, double pitch) {
        int rate = 8000;
        byte[] samples = new byte[rate * seconds];
        for (int i = 0; i < samples.length; i++) samples[i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * pitch * i / rate));
        ByteBuffer wav = ByteBuffer.allocate(44 + samples.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples.length).put(samples);
        return file("audio/wav", wav.array());
    }

    public static Reply success() {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return ok(body);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * A page of items as the app's BaseListResponse reads it, cut by the request's limit (0 = all,
     * default 20) and offset; meta.next holds the next page's query when there is one.
     */
    public static Reply page(Request request, List<JsonObject> items) {
        int limit = intParam(request, "limit", 20);
        int offset = intParam(request, "offset", 0);
        int end = limit == 0 ? items.size() : Math.min(items.size(), offset + limit);
        JsonArray objects = new JsonArray();
        for (int i = Math.min(offset, items.size()); i < end; i++) objects.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        meta.addProperty("total_count", items.size());
        if (end < items.size()) meta.addProperty("next", "?limit=" + limit + "&offset=" + end);
        else meta.add("next", null);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("objects", objects);
        return ok(body);
    }

    private static int intParam(Request request, String name, int fallback) {
        String value = request.query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }
}
