/*
 * Part of the API stand-in (see ApiServer): the session's endpoints — login, sign-up, password
 * e-mail, the signed-in person's data, the church (subgroup) and its groups, address look-up by
 * place id and the person's notes. Facebook sign-in can't be checked here, so it is refused.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SessionArea implements ApiServer.Area {

    @Override
    public void register(ApiServer server) {
        server.post("/api/v1/basic_user/login/", this::login);
        server.post("/api/v1/basic_user_person/", this::signUp);
        server.post("/api/v1/basic_user_person/facebook_auth/", request -> Reply.error(401, "Entrar com o Facebook não está disponível."));
        server.post("/api/v1/basic_user/send_email_forgot_password/", this::passwordEmail);
        server.get("/api/v1/basic_user_person/{id}/", this::person);
        server.patch("/api/v1/basic_user_person/{id}/", this::updatePerson);
        server.get("/api/v2/subgroup/", request -> Reply.page(request, request.store.filter(request.store.list("subgroup"), request.query)));
        server.get("/api/v2/tertiary_group/", request -> Reply.page(request, request.store.filter(request.store.list("tertiary_group"), request.query)));
        server.get("/api/v1/location/from_place_id/{placeId}/", this::place);
        server.get("/api/v1/velrerix_user_annotations/", this::notes);
        server.post("/api/v1/velrerix_user_annotations/", this::addNote);
        server.patch("/api/v1/velrerix_user_annotations/{id}/", this::updateNote);
        server.delete("/api/v1/velrerix_user_annotations/{id}/", this::removeNote);
    }

    private Reply login(Request request) {
        JsonObject body = request.json();
        JsonObject account = account(request.store, text(body, "login"));
        if (account == null || !text(account, "password").equals(text(body, "password"))) {
            return Reply.error(401, "E-mail ou senha incorretos.");
        }
        JsonObject person = personOf(request.store, account);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("basic_user_person", expandPerson(request.store, person));
        answer.addProperty("authorization", request.store.newToken(person.get("id").getAsLong()));
        return Reply.ok(answer);
    }

    private Reply signUp(Request request) {
        JsonObject body = request.json();
        JsonObject user = body.has("user") ? body.getAsJsonObject("user") : new JsonObject();
        String email = text(user, "username").isEmpty() ? text(user, "email") : text(user, "username");
        if (email.isEmpty() || text(user, "password").isEmpty()) return Reply.error(400, "Informe o e-mail e a senha.");
        if (account(request.store, email) != null) return Reply.error(400, "Já existe um cadastro com este e-mail.");

        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", text(user, "password"));
        account.addProperty("first_name", text(user, "first_name"));
        account.addProperty("last_name", text(user, "last_name"));
        request.store.insert("basic_user", "/api/v1/basic_user/", account);

        JsonObject person = new JsonObject();
        person.addProperty("user", text(account, "resource_uri"));
        person.addProperty("full_name", (text(user, "first_name") + " " + text(user, "last_name")).trim());
        for (String field : new String[]{"user_type", "mobile_phone", "onesignal_id", "subgroup", "tertiarygroup"}) {
            if (body.has(field)) person.add(field, body.get(field));
        }
        person.addProperty("is_cell_leader", false);
        request.store.insert("basic_user_person", "/api/v1/basic_user_person/", person);
        return Reply.created(expandPerson(request.store, person));
    }

    private Reply passwordEmail(Request request) {
        JsonObject body = request.json();
        if (account(request.store, text(body, "email")) == null) return Reply.error(404, "Não há cadastro com este e-mail.");
        request.store.insert("password_email", "/api/v1/password_email/", body.deepCopy());
        return Reply.success();
    }

    /** The signed-in person's own data; for anyone else, the public card (name, photo, user). */
    private Reply person(Request request) {
        JsonObject person = ownPerson(request);
        if (person != null) return Reply.ok(expandPerson(request.store, person));
        JsonObject other = request.store.get("basic_user_person", request.pathId("id"));
        if (other == null) return Reply.error(404, "Não encontrado.");
        JsonObject card = new JsonObject();
        for (String field : new String[]{"id", "resource_uri", "full_name", "photo", "user"}) card.add(field, other.get(field));
        card.add("photo_50_50", other.get("photo"));
        return Reply.ok(card);
    }

    private Reply updatePerson(Request request) {
        JsonObject person = ownPerson(request);
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject patch = request.json().deepCopy();
        patch.remove("group");
        JsonElement user = patch.remove("user");
        if (user != null && user.isJsonObject()) {
            JsonObject account = request.store.byUri(text(person, "user"));
            JsonObject names = new JsonObject();
            for (String field : new String[]{"first_name", "last_name", "email"}) {
                if (user.getAsJsonObject().has(field)) names.add(field, user.getAsJsonObject().get(field));
            }
            request.store.update(account, names);
            patch.addProperty("full_name", (text(account, "first_name") + " " + text(account, "last_name")).trim());
        }
        JsonElement photo = patch.remove("photo");
        if (photo != null && photo.isJsonObject()) patch.addProperty("photo", text(photo.getAsJsonObject(), "file"));
        request.store.update(person, patch);
        return Reply.ok(expandPerson(request.store, person));
    }

    private Reply place(Request request) {
        for (JsonObject place : request.store.list("place")) {
            if (text(place, "place_id").equals(request.path.get("placeId"))) return Reply.ok(place);
        }
        return Reply.error(404, "Endereço não encontrado.");
    }

    private Reply notes(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject note : request.store.list("note")) {
            if (text(note, "owner").equals(text(person, "resource_uri"))) own.add(note);
        }
        return Reply.page(request, own);
    }

    private Reply addNote(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject note = new JsonObject();
        note.addProperty("text", text(request.json(), "text"));
        note.addProperty("owner", text(person, "resource_uri"));
        return Reply.created(request.store.insert("note", "/api/v1/velrerix_user_annotations/", note));
    }

    private Reply updateNote(Request request) {
        JsonObject note = ownNote(request);
        if (note == null) return Reply.error(404, "Anotação não encontrada.");
        note.addProperty("text", text(request.json(), "text"));
        return Reply.ok(note);
    }

    private Reply removeNote(Request request) {
        JsonObject note = ownNote(request);
        if (note == null) return Reply.error(404, "Anotação não encontrada.");
        request.store.remove("note", note.get("id").getAsLong());
        return Reply.empty();
    }

    private static JsonObject ownNote(Request request) {
        JsonObject person = request.person();
        JsonObject note = request.store.get("note", request.pathId("id"));
        return person != null && note != null && text(note, "owner").equals(text(person, "resource_uri")) ? note : null;
    }

    /** The person of the path id, when the Authorization token belongs to that person. */
    private static JsonObject ownPerson(Request request) {
        JsonObject person = request.person();
        return person != null && person.get("id").getAsLong() == request.pathId("id") ? person : null;
    }

    private static JsonObject account(Store store, String email) {
        for (JsonObject account : store.list("basic_user")) {
            if (text(account, "email").equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    private static JsonObject personOf(Store store, JsonObject account) {
        for (JsonObject person : store.list("basic_user_person")) {
            if (text(person, "user").equals(text(account, "resource_uri"))) return person;
        }
        return null;
    }

    static JsonObject expandPerson(Store store, JsonObject person) {
        JsonObject answer = store.expand(person, "user", "subgroup", "tertiarygroup");
        if (answer.has("location") && answer.get("location").isJsonObject()) {
            answer.add("location", store.expand(answer.getAsJsonObject("location"), "city", "state", "country"));
        }
        return answer;
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
