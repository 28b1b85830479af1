/*
 * Part of the API stand-in (see ApiServer): the cell leader's endpoints — the church's names for
 * cells, leaders, auxiliaries and materials (nomenclature), the leader's cells, one
 * cell, its materials (current, next, previous) and their PDF files, its meetings (list with the
 * app's filters, one meeting, report and cancel by PATCH), member profiles (search, "accepted
 * Jesus" form) and cell memberships (join a new or existing member, leave). Members, memberships,
 * meetings and materials are the collections member_profile, cell_membership, cell_meeting and
 * cell_material; a meeting's presence_list and accepted_jesus hold membership URIs. Seeded meeting
 * and material dates are given in days from today ("days": -7) and become real dates when the
 * server starts (a material runs for a week from its start).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.SessionArea.text;

final class CellsArea implements ApiServer.Area {

    @Override
    public void register(ApiServer server) {
        for (JsonObject meeting : server.store.list("cell_meeting")) {
            if (meeting.has("days")) {
                LocalDate day = LocalDate.now().plusDays(meeting.remove("days").getAsLong());
                meeting.addProperty("date", day + "T" + meeting.remove("time").getAsString());
            }
        }
        for (JsonObject material : server.store.list("cell_material")) {
            if (material.has("days")) {
                LocalDate start = LocalDate.now().plusDays(material.remove("days").getAsLong());
                material.addProperty("start", start.toString());
                material.addProperty("end", start.plusDays(6).toString());
            }
        }
        server.get("/api/v1/nomenclature", request -> Reply.page(request, request.store.filter(request.store.list("nomenclature"), request.query)));
        server.get("/api/v1/cell/my_cells/", this::myCells);
        server.get("/api/v1/cell/{id}/", this::cell);
        server.get("/api/v1/cell_materials/", this::materials);
        server.get("/api/v1/cell_materials/{id}/", this::material);
        server.get("/static/cell_materials/{name}", this::materialFile);
        server.get("/api/v1/cell_meeting/", this::meetings);
        server.get("/api/v1/cell_meeting/{id}/", this::meeting);
        server.patch("/api/v1/cell_meeting/{id}/", this::updateMeeting);
        server.get("/api/v1/member_profiles/", this::profiles);
        server.post("/api/v1/member_profiles/accept_jesus/", this::acceptJesus);
        server.post("/api/v1/cell_membership/", this::join);
        server.delete("/api/v1/cell_membership/{id}/", this::leave);
    }

    private Reply myCells(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        List<JsonObject> cells = new ArrayList<>();
        for (JsonObject membership : request.store.list("cell_membership")) {
            JsonObject member = request.store.byUri(text(membership, "member"));
            if (text(membership, "status").equals("leader") && member != null && text(member, "person").equals(text(person, "resource_uri"))) {
                cells.add(cellAnswer(request, request.store.byUri(text(membership, "cell"))));
            }
        }
        return Reply.page(request, cells);
    }

    private Reply cell(Request request) {
        JsonObject cell = ledCell(request, request.store.get("cell", request.pathId("id")));
        return cell == null ? Reply.error(404, "Célula não encontrada.") : Reply.ok(cellAnswer(request, cell));
    }

    private Reply materials(Request request) {
        JsonObject cell = ledCell(request, request.store.get("cell", Long.parseLong(request.query.getOrDefault("cell", "0"))));
        if (cell == null) return Reply.error(404, "Célula não encontrada.");
        String next = request.query.get("next_pub");
        String previous = request.query.get("previous_pub");
        List<JsonObject> materials = new ArrayList<>();
        for (JsonObject material : request.store.list("cell_material")) {
            if (!text(material, "cell").equals(text(cell, "resource_uri"))) continue;
            if (next != null && text(material, "start").compareTo(next) <= 0) continue;
            if (previous != null && text(material, "end").compareTo(previous) >= 0) continue;
            materials.add(materialAnswer(request, material));
        }
        materials.sort(Comparator.comparing((JsonObject material) -> text(material, "start")).reversed());
        return Reply.page(request, materials);
    }

    private Reply material(Request request) {
        JsonObject material = request.store.get("cell_material", request.pathId("id"));
        if (material == null || ledCell(request, request.store.byUri(text(material, "cell"))) == null) {
            return Reply.error(404, "Material não encontrado.");
        }
        return Reply.ok(materialAnswer(request, material));
    }

    private Reply materialFile(Request request) {
        for (JsonObject material : request.store.list("cell_material")) {
            JsonObject file = file(material);
            if (file != null && text(file, "url").equals("/static/cell_materials/" + request.path.get("name"))) {
                try {
                    return Reply.file("application/pdf", Files.readAllBytes(Paths.get(System.getProperty("api.files", "stubs/server"), text(file, "path"))));
                } catch (IOException e) {
                    return Reply.error(404, "Arquivo não encontrado.");
                }
            }
        }
        return Reply.error(404, "Arquivo não encontrado.");
    }

    private Reply meetings(Request request) {
        JsonObject cell = ledCell(request, request.store.get("cell", Long.parseLong(request.query.getOrDefault("cell", "0"))));
        if (cell == null) return Reply.error(404, "Célula não encontrada.");
        Map<String, String> filters = new LinkedHashMap<>(request.query);
        filters.remove("cell");
        String before = filters.remove("date__lt");
        List<JsonObject> meetings = new ArrayList<>();
        for (JsonObject meeting : request.store.filter(request.store.list("cell_meeting"), filters)) {
            if (!text(meeting, "cell").equals(text(cell, "resource_uri"))) continue;
            if (before != null && text(meeting, "date").compareTo(before.replace(' ', 'T')) >= 0) continue;
            meetings.add(meetingAnswer(request, meeting));
        }
        meetings.sort(Comparator.comparing((JsonObject meeting) -> text(meeting, "date")).reversed());
        return Reply.page(request, meetings);
    }

    private Reply meeting(Request request) {
        JsonObject meeting = ledMeeting(request);
        return meeting == null ? Reply.error(404, "Reunião não encontrada.") : Reply.ok(meetingAnswer(request, meeting));
    }

    /** A report ({is_reported, presence_list, accepted_jesus, observation}) or a cancel ({canceled, cancel_reason, ...}). */
    private Reply updateMeeting(Request request) {
        JsonObject meeting = ledMeeting(request);
        if (meeting == null) return Reply.error(404, "Reunião não encontrada.");
        JsonObject patch = request.json();
        if (patch.has("canceled") && patch.get("canceled").getAsBoolean()) {
            String reason = text(patch, "cancel_reason");
            if (!reason.equals("holiday") && !reason.equals("personal_reason") && !reason.equals("other")) return Reply.error(400, "Informe o motivo.");
            if (reason.equals("other") && text(patch, "cancel_reason_text").isBlank()) return Reply.error(400, "Descreva o motivo.");
        }
        for (String field : new String[]{"presence_list", "accepted_jesus"}) {
            if (!patch.has(field)) continue;
            for (JsonElement uri : patch.getAsJsonArray(field)) {
                JsonObject membership = request.store.byUri(uri.getAsString());
                if (membership == null || !text(membership, "cell").equals(text(meeting, "cell"))) return Reply.error(400, "Membro não pertence à célula.");
                if (field.equals("accepted_jesus")) request.store.byUri(text(membership, "member")).addProperty("accepted_jesus", true);
            }
        }
        request.store.update(meeting, patch);
        return Reply.ok(meetingAnswer(request, meeting));
    }

    private Reply profiles(Request request) {
        if (request.person() == null) return Reply.error(401, "Não autorizado.");
        List<JsonObject> profiles = new ArrayList<>();
        Map<String, String> filters = new LinkedHashMap<>(request.query);
        filters.remove("fields");
        for (JsonObject profile : request.store.filter(request.store.list("member_profile"), filters)) {
            JsonObject answer = new JsonObject();
            for (String field : request.query.getOrDefault("fields", "full_name,photo,email,cellphone").split(",")) answer.add(field, profile.get(field));
            answer.add("resource_uri", profile.get("resource_uri"));
            answer.add("created_at", profile.get("created_at"));
            profiles.add(answer);
        }
        profiles.sort(Comparator.comparing((JsonObject profile) -> text(profile, "created_at")).reversed());
        profiles.forEach(profile -> profile.remove("created_at"));
        return Reply.page(request, profiles);
    }

    private Reply acceptJesus(Request request) {
        JsonObject body = request.json();
        if (text(body, "full_name").isBlank() || text(body, "cellphone").isBlank()) return Reply.error(400, "Informe o nome e o celular.");
        JsonObject profile = newProfile(request.store, body.get("full_name"), body.get("email"), body.get("cellphone"), null);
        profile.addProperty("accepted_jesus", true);
        JsonObject answer = new JsonObject();
        answer.add("id", profile.get("id"));
        return Reply.created(answer);
    }

    /** Joins a member to a cell: `member` is a profile's URI, or a new person's data to create the profile from. */
    private Reply join(Request request) {
        JsonObject body = request.json();
        JsonObject cell = request.store.byUri(text(body, "cell"));
        if (ledCell(request, cell) == null) return Reply.error(404, "Célula não encontrada.");
        String status = text(body, "status");
        if (!status.equals("participant") && !status.equals("visitor")) return Reply.error(400, "Situação inválida.");
        JsonObject member;
        if (body.get("member") != null && body.get("member").isJsonObject()) {
            JsonObject data = body.getAsJsonObject("member");
            if (text(data, "full_name").isBlank()) return Reply.error(400, "Informe o nome.");
            JsonObject photo = data.has("photo") && data.get("photo").isJsonObject() ? data.getAsJsonObject("photo") : null;
            member = newProfile(request.store, data.get("full_name"), data.get("email"), data.get("phone"), photo == null ? null : text(photo, "file"));
            member.add("tertiarygroup", data.get("tertiarygroup"));
        } else {
            member = request.store.byUri(text(body, "member"));
            if (member == null || !text(member, "resource_uri").startsWith("/api/v1/member_profiles/")) return Reply.error(400, "Membro não encontrado.");
        }
        for (JsonObject membership : request.store.list("cell_membership")) {
            if (text(membership, "cell").equals(text(cell, "resource_uri")) && text(membership, "member").equals(text(member, "resource_uri"))) {
                return Reply.error(400, "Este membro já faz parte da célula.");
            }
        }
        JsonObject membership = new JsonObject();
        membership.addProperty("cell", text(cell, "resource_uri"));
        membership.addProperty("member", text(member, "resource_uri"));
        membership.addProperty("status", status);
        request.store.insert("cell_membership", "/api/v1/cell_membership/", membership);
        JsonObject answer = membership.deepCopy();
        answer.add("cell", cellAnswer(request, cell));
        return Reply.created(answer);
    }

    private Reply leave(Request request) {
        JsonObject membership = request.store.get("cell_membership", request.pathId("id"));
        if (membership == null || ledCell(request, request.store.byUri(text(membership, "cell"))) == null) {
            return Reply.error(404, "Membro não encontrado.");
        }
        request.store.remove("cell_membership", membership.get("id").getAsLong());
        return Reply.empty();
    }

    /** The cell, when the signed-in person leads it; else null. */
    private static JsonObject ledCell(Request request, JsonObject cell) {
        JsonObject person = request.person();
        if (person == null || cell == null) return null;
        for (JsonObject membership : request.store.list("cell_membership")) {
            JsonObject member = request.store.byUri(text(membership, "member"));
            if (text(membership, "cell").equals(text(cell, "resource_uri")) && text(membership, "status").equals("leader")
                    && member != null && text(member, "person").equals(text(person, "resource_uri"))) return cell;
        }
        return null;
    }

    private static JsonObject ledMeeting(Request request) {
        JsonObject meeting = request.store.get("cell_meeting", request.pathId("id"));
        return meeting != null && ledCell(request, request.store.byUri(text(meeting, "cell"))) != null ? meeting : null;
    }

    private static JsonObject file(JsonObject material) {
        JsonElement file = material.get("file");
        return file != null && file.isJsonObject() ? file.getAsJsonObject() : null;
    }

    private static JsonObject newProfile(Store store, JsonElement name, JsonElement email, JsonElement cellphone, String photo) {
        JsonObject profile = new JsonObject();
        profile.add("full_name", name);
        profile.add("email", email);
        profile.add("cellphone", cellphone);
        profile.addProperty("photo", photo);
        profile.addProperty("has_whatsapp", false);
        profile.addProperty("created_at", LocalDateTime.now().toString());
        return store.insert("member_profile", "/api/v1/member_profiles/", profile);
    }

    /** The cell as CellResponse reads it: members by status, pending reports, current and next meeting. */
    private static JsonObject cellAnswer(Request request, JsonObject cell) {
        JsonObject answer = cell.deepCopy();
        for (String status : new String[]{"leader", "auxiliary", "participant", "visitor"}) {
            JsonArray members = new JsonArray();
            for (JsonObject membership : request.store.list("cell_membership")) {
                if (text(membership, "cell").equals(text(cell, "resource_uri")) && text(membership, "status").equals(status)) {
                    members.add(memberAnswer(request.store, membership));
                }
            }
            answer.add(status.equals("auxiliary") ? "auxiliaries" : status + "s", members);
        }
        String now = LocalDateTime.now().toString();
        int pending = 0;
        JsonObject current = null;
        JsonObject next = null;
        for (JsonObject meeting : request.store.list("cell_meeting")) {
            if (!text(meeting, "cell").equals(text(cell, "resource_uri"))) continue;
            boolean past = text(meeting, "date").compareTo(now) < 0;
            boolean open = !meeting.get("is_reported").getAsBoolean() && !meeting.get("canceled").getAsBoolean();
            if (past && open) {
                pending++;
                if (current == null || text(meeting, "date").compareTo(text(current, "date")) > 0) current = meeting;
            }
            if (!past && (next == null || text(meeting, "date").compareTo(text(next, "date")) < 0)) next = meeting;
        }
        answer.addProperty("num_pending_reports", pending);
        answer.add("current_meeting_id", current == null ? null : current.get("id"));
        answer.addProperty("next_meeting_id", next == null ? 0 : next.get("id").getAsLong());
        return answer;
    }

    private static JsonObject memberAnswer(Store store, JsonObject membership) {
        JsonObject member = store.byUri(text(membership, "member"));
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"id", "full_name", "cellphone", "email", "photo", "has_whatsapp", "resource_uri", "accepted_jesus"}) {
            answer.add(field, member.get(field));
        }
        answer.add("membership_id", membership.get("id"));
        answer.add("membership_uri", membership.get("resource_uri"));
        return answer;
    }

    /** The meeting as CellMeetingResponse reads it: present participants and visitors, material, cancel reason text. */
    private static JsonObject meetingAnswer(Request request, JsonObject meeting) {
        JsonObject answer = meeting.deepCopy();
        JsonArray participants = new JsonArray();
        JsonArray visitors = new JsonArray();
        if (meeting.has("presence_list")) {
            for (JsonElement uri : meeting.getAsJsonArray("presence_list")) {
                JsonObject membership = request.store.byUri(uri.getAsString());
                if (membership == null) continue;
                (text(membership, "status").equals("visitor") ? visitors : participants).add(memberAnswer(request.store, membership));
            }
        }
        answer.add("participants_details", participants);
        answer.add("visitors_details", visitors);
        JsonObject material = request.store.byUri(text(meeting, "material"));
        if (material != null) {
            JsonObject file = file(materialAnswer(request, material));
            JsonObject link = new JsonObject();
            link.add("name", file == null ? null : file.get("name"));
            link.add("url", file == null ? null : file.get("url"));
            link.add("theme", material.get("theme"));
            link.add("resource_uri", material.get("resource_uri"));
            answer.add("material", link);
        }
        String reason = text(meeting, "cancel_reason");
        answer.addProperty("cancel_reason_display", reason.equals("holiday") ? "Feriado" : reason.equals("personal_reason") ? "Imprevistos pessoais" : reason.equals("other") ? "Outro" : null);
        return answer;
    }

    /** The material with its file's URL made absolute on this server (DownloadManager fetches it). */
    private static JsonObject materialAnswer(Request request, JsonObject material) {
        JsonObject answer = material.deepCopy();
        JsonObject file = file(answer);
        if (file != null) {
            file.addProperty("url", "http://" + request.header("Host") + text(file, "url"));
            file.remove("path");
        }
        return answer;
    }
}
