/*
 * Part of the API stand-in (see ApiServer): the groups-business area's endpoints — the church's
 * small groups and the person's memberships (join, leave, membership cards), the institutional
 * menu and pages, the person's notifications with their read state, the downloads and their files,
 * and the raw-JSON paths of the ads portal, its back end and the business guide: ad and coupon
 * search (text, nearness by lat/lon/distance in km, or another city; 4 a page), one ad, an ad's
 * coupons, comments with the rating they give, e-mail to the announcer, an ad's location for
 * directions, a public user name, photos; the person's own ads; custom ad plans and their order,
 * paid through MoneyArea's stand-in processor (cards declined unless a test sets it paid; a billet
 * stays pending); résumé search and sending the person's résumé to the group's announcers.
 * Seeded dates are given in days from today ("+30", "-1 09:00").
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.SessionArea.text;

final class GroupsBusinessArea implements ApiServer.Area {

    private static final int PAGE_SIZE = 4;
    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)( \\d\\d:\\d\\d)?");

    @Override
    public void register(ApiServer server) {
        for (JsonObject coupon : server.store.list("coupon")) relativeDate(coupon, "close_date");
        for (JsonObject item : server.store.list("user_notification")) relativeDate(item.getAsJsonObject("notification"), "send_date");

        server.get("/api/v1/small_group/", this::smallGroups);
        server.get("/api/v1/small_group_membership/", this::memberships);
        server.post("/api/v1/small_group_membership/", this::join);
        server.delete("/api/v1/small_group_membership/{id}/", this::leave);
        server.get("/api/v1/page_sorter/render_menu/", this::menu);
        server.get("/api/v1/page_sorter/{id}/", this::menuItem);
        server.get("/api/v1/velrerix_user_notification/", this::notifications);
        server.post("/api/v1/velrerix_user_notification/read_all/", this::readAll);
        server.patch("/api/v1/velrerix_user_notification/{id}/", this::markRead);
        server.get("/api/v1/velrerix_download/", this::downloads);
        server.get("/media/downloads/{name}", request -> file(request, "application/pdf"));
        // Photos go as plain bytes: the legacy tasks read URL.getContent() as a stream, which a
        // desktop JVM (under the tests) would turn into an image source for an image type.
        server.get("/media/ads/{name}", request -> file(request, "application/octet-stream"));

        server.get("/api/v1/ad/search/", this::searchAds);
        server.get("/api/v1/ad/", this::ownAds);
        server.get("/api/v1/ad/{id}/", this::ad);
        server.post("/api/v1/ad_comments/submit/", this::comment);
        server.post("/api/v1/SendEmailToAnnouncer/", this::emailAnnouncer);
        server.get("/api/v1/coupon/search/", this::searchCoupons);
        server.get("/api/v1/coupon/", this::couponsOfAd);
        server.get("/api/v1/location/ad/{id}/", request -> found(request.store.get("ad_location", request.pathId("id"))));
        server.get("/api/v1/basic_user/{id}/", this::publicUser);
        server.get("/api/v1/custom_ad_plan/", request -> Reply.page(request, request.store.filter(request.store.list("custom_ad_plan"), request.query)));
        server.post("/api/v1/velrerix_ad_order/", this::order);
        server.get("/api/v1/resume/search/", this::searchResumes);
        server.post("/api/v1/basic_user/send_email_ads_resume/", this::sendResume);
    }

    // ---- small groups

    private Reply smallGroups(Request request) {
        return Reply.page(request, request.store.filter(ofChurch(request, "small_group"), request.query));
    }

    private Reply memberships(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        Map<String, String> query = new LinkedHashMap<>(request.query);
        query.remove("auth");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject membership : request.store.filter(owned(request.store, "small_group_membership", "basic_user", person), query)) {
            own.add(request.store.expand(membership, "small_group"));
        }
        return Reply.page(request, own);
    }

    /** A join request: approved at once where the group needs no approval, else pending. */
    private Reply join(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject body = request.json();
        if (!text(body, "basic_user").equals(text(person, "resource_uri"))) return Reply.error(403, "Só é possível entrar em grupos por você mesmo.");
        JsonObject group = request.store.byUri(text(body, "small_group"));
        if (group == null || !text(group, "subgroup").equals(text(person, "subgroup")) || !group.get("has_user_selection").getAsBoolean()) {
            return Reply.error(400, "Grupo inválido.");
        }
        for (JsonObject membership : owned(request.store, "small_group_membership", "basic_user", person)) {
            if (text(membership, "small_group").equals(text(group, "resource_uri"))) return Reply.error(400, "Você já participa deste grupo.");
        }
        JsonObject membership = new JsonObject();
        membership.addProperty("small_group", text(group, "resource_uri"));
        membership.addProperty("basic_user", text(person, "resource_uri"));
        membership.addProperty("approved", !group.get("requires_approval").getAsBoolean());
        request.store.insert("small_group_membership", "/api/v1/small_group_membership/", membership);
        return Reply.created(request.store.expand(membership, "small_group"));
    }

    private Reply leave(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject membership = request.store.get("small_group_membership", request.pathId("id"));
        if (membership == null || !text(membership, "basic_user").equals(text(person, "resource_uri"))) return Reply.error(404, "Participação não encontrada.");
        request.store.remove("small_group_membership", request.pathId("id"));
        return Reply.empty();
    }

    // ---- institutional menu and pages

    private Reply menu(Request request) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject item : ofChurch(request, "page_sorter")) {
            if (text(item, "parent").isEmpty()) top.add(rendered(request, item));
        }
        return Reply.page(request, top);
    }

    private Reply menuItem(Request request) {
        JsonObject item = request.store.get("page_sorter", request.pathId("id"));
        return item == null ? Reply.error(404, "Página não encontrada.") : Reply.ok(rendered(request, item));
    }

    /** A menu entry as the app reads it: its page, and its sub-menu when it has children. */
    private JsonObject rendered(Request request, JsonObject item) {
        JsonObject answer = new JsonObject();
        answer.add("title", item.get("title"));
        answer.add("resource_uri", item.get("resource_uri"));
        JsonElement page = item.get("page");
        if (page != null && page.isJsonObject()) {
            JsonObject copy = page.getAsJsonObject().deepCopy();
            copy.add("image", absolute(request, copy.get("image")));
            copy.addProperty("text", text(copy, "text").replace("href=\"/", "href=\"http://" + request.header("Host") + "/"));
            answer.add("page", copy);
        }
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject child : request.store.list("page_sorter")) {
            if (text(child, "parent").equals(text(item, "resource_uri"))) children.add(child);
        }
        children.sort(Comparator.comparing((JsonObject child) -> child.get("order").getAsInt()));
        if (!children.isEmpty()) {
            JsonArray subMenu = new JsonArray();
            for (JsonObject child : children) subMenu.add(rendered(request, child));
            answer.add("sub_menu", subMenu);
        }
        return answer;
    }

    // ---- notifications

    private Reply notifications(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        List<JsonObject> own = request.store.filter(owned(request.store, "user_notification", "person", person), request.query);
        own.sort(Comparator.comparing((JsonObject item) -> text(item.getAsJsonObject("notification"), "send_date")).reversed());
        return Reply.page(request, own);
    }

    private Reply markRead(Request request) {
        JsonObject person = request.person();
        JsonObject item = request.store.get("user_notification", request.pathId("id"));
        if (person == null || item == null || !text(item, "person").equals(text(person, "resource_uri"))) return Reply.error(404, "Notificação não encontrada.");
        item.addProperty("was_read", request.json().has("was_read") && request.json().get("was_read").getAsBoolean());
        return Reply.ok(item);
    }

    private Reply readAll(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        for (JsonObject item : owned(request.store, "user_notification", "person", person)) item.addProperty("was_read", true);
        return Reply.success();
    }

    // ---- downloads and files

    private Reply downloads(Request request) {
        List<JsonObject> downloads = new ArrayList<>();
        for (JsonObject download : ofChurch(request, "download")) {
            JsonObject copy = download.deepCopy();
            copy.add("file", absolute(request, copy.get("file")));
            copy.add("image", absolute(request, copy.get("image")));
            downloads.add(copy);
        }
        return Reply.page(request, downloads);
    }

    private Reply file(Request request, String contentType) {
        String name = request.path.get("name");
        Path path = Paths.get(System.getProperty("api.files", "stubs/server"), "files", name);
        try {
            return name.startsWith(".") || !Files.isRegularFile(path) ? Reply.error(404, "Arquivo não encontrado.") : Reply.file(contentType, Files.readAllBytes(path));
        } catch (IOException e) {
            return Reply.error(404, "Arquivo não encontrado.");
        }
    }

    // ---- ads portal: ads, comments, e-mail, locations

    private Reply searchAds(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ad : request.store.list("ad")) {
            JsonObject answer = adJson(request, ad);
            if (inSearch(request, answer, text(answer, "title") + " " + text(answer, "category") + " " + text(answer, "tags") + " " + text(answer, "description"),
                    location(request.store, ad))) found.add(answer);
        }
        return legacyPage(request, nearestFirst(found));
    }

    private Reply ownAds(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject ad : request.store.list("ad")) {
            if (text(ad.getAsJsonObject("advertiser"), "person").equals(text(person, "resource_uri"))) own.add(adJson(request, ad));
        }
        return Reply.page(request, own);
    }

    private Reply ad(Request request) {
        JsonObject ad = request.store.get("ad", request.pathId("id"));
        return ad == null ? Reply.error(404, "Anúncio não encontrado.") : Reply.ok(adJson(request, ad));
    }

    /** An ad as the app's Anuncio reads it, with its comments, rating, coupon flag and nearness to the caller. */
    private JsonObject adJson(Request request, JsonObject ad) {
        Store store = request.store;
        JsonObject answer = ad.deepCopy();
        JsonObject advertiser = answer.remove("advertiser").getAsJsonObject();
        JsonObject location = location(store, ad);
        JsonObject owner = new JsonObject();
        owner.add("full_name", advertiser.get("full_name"));
        JsonObject subgroup = store.byUri(text(advertiser, "subgroup"));
        owner.add("subgroup", named(subgroup));
        owner.add("tertiarygroup", named(store.byUri(text(advertiser, "tertiarygroup"))));
        owner.add("group", named(subgroup == null ? null : store.byUri(text(subgroup, "group"))));
        answer.add("owner", owner);
        answer.add("advertiser_occupation", advertiser.get("occupation"));
        answer.add("advertiser_group_message", advertiser.get("message"));
        answer.addProperty("advertiser_available", "true");
        answer.add("email_contact_form", ad.get("email"));
        answer.addProperty("address_full", text(location, "address") + ", " + text(location, "address_number") + " - " + text(location, "neighborhood") + ", " + text(location, "city"));
        answer.addProperty("has_ecommerce", String.valueOf(!text(ad, "e_commerce").isEmpty()));
        answer.addProperty("has_coupon", String.valueOf(!openCoupons(store, text(ad, "resource_uri")).isEmpty()));
        answer.addProperty("used_free_coupom", "false");

        JsonArray comments = new JsonArray();
        int votes = 0;
        for (JsonObject comment : store.list("ad_comment")) {
            if (!text(comment, "ad").equals(text(ad, "resource_uri"))) continue;
            JsonObject copy = comment.deepCopy();
            copy.remove("resource_uri");
            comments.add(copy);
            votes += comment.get("vote").getAsInt();
        }
        answer.add("comments", comments);
        answer.addProperty("comment_quantity", String.valueOf(comments.size()));
        answer.addProperty("comment_votes", String.valueOf(votes));
        answer.addProperty("rate", String.valueOf(rating(votes, comments.size())));
        answer.addProperty("rate_verbosed", "(" + comments.size() + ") Avaliações");

        int level = groupLevel(request, text(advertiser, "subgroup"), text(advertiser, "tertiarygroup"));
        answer.addProperty("group_level", level);
        answer.addProperty("is_same_group", String.valueOf(level >= 1));
        answer.add("distance", distanceFrom(request, location));
        return answer;
    }

    /** The ad's rating: the average of its comments' votes, rounded; 0 with no comments. */
    static int rating(int votes, int comments) {
        return comments == 0 ? 0 : Math.round((float) votes / comments);
    }

    private Reply comment(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Entre na sua conta para comentar.");
        JsonObject body = request.json();
        JsonObject ad = body.has("ad") && body.get("ad").isJsonPrimitive() && text(body, "ad").matches("\\d+") ? request.store.get("ad", body.get("ad").getAsLong()) : null;
        int vote = text(body, "vote").matches("\\d") ? body.get("vote").getAsInt() : 0;
        if (ad == null || text(body, "text").isBlank() || vote < 1 || vote > 5) return Reply.error(400, "Comentário inválido: escreva um texto e dê de 1 a 5 estrelas.");
        JsonObject comment = new JsonObject();
        comment.addProperty("ad", text(ad, "resource_uri"));
        comment.addProperty("author", text(person, "resource_uri"));
        comment.addProperty("text", text(body, "text"));
        comment.addProperty("vote", vote);
        request.store.insert("ad_comment", "/api/v1/ad_comments/", comment);
        JsonObject answer = comment.deepCopy();
        answer.addProperty("success", true);
        return Reply.created(answer);
    }

    private Reply emailAnnouncer(Request request) {
        JsonObject body = request.json();
        JsonObject ad = text(body, "ad_id").matches("\\d+") ? request.store.get("ad", Long.parseLong(text(body, "ad_id"))) : null;
        if (ad == null) return Reply.error(400, "Anúncio não encontrado.");
        if (!text(body, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(400, "Informe um e-mail válido.");
        if (text(body, "message").isBlank()) return Reply.error(400, "Escreva a mensagem.");
        JsonObject email = new JsonObject();
        email.addProperty("ad", text(ad, "resource_uri"));
        email.addProperty("to", text(ad, "email"));
        for (String field : new String[]{"full_name", "email", "phone", "message"}) email.add(field, body.get(field));
        request.store.insert("announcer_email", "/api/v1/announcer_email/", email);
        return Reply.success();
    }

    private Reply publicUser(Request request) {
        JsonObject user = request.store.get("basic_user", request.pathId("id"));
        if (user == null) return Reply.error(404, "Usuário não encontrado.");
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"id", "resource_uri", "first_name", "last_name"}) answer.add(field, user.get(field));
        return Reply.ok(answer);
    }

    // ---- coupons

    private Reply searchCoupons(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : openCoupons(request.store, null)) {
            JsonObject ad = request.store.byUri(text(coupon, "ad"));
            JsonObject answer = couponJson(request, coupon, ad);
            if (inSearch(request, answer, text(coupon, "title") + " " + text(coupon, "description") + " " + text(ad, "title"), location(request.store, ad))) found.add(answer);
        }
        return legacyPage(request, nearestFirst(found));
    }

    private Reply couponsOfAd(Request request) {
        JsonObject ad = request.store.byUri("/api/v1/ad/" + request.query.get("ad") + "/");
        if (ad == null) return Reply.error(404, "Anúncio não encontrado.");
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject coupon : openCoupons(request.store, text(ad, "resource_uri"))) coupons.add(couponJson(request, coupon, ad));
        return Reply.page(request, coupons);
    }

    private JsonObject couponJson(Request request, JsonObject coupon, JsonObject ad) {
        JsonObject answer = coupon.deepCopy();
        JsonObject adAnswer = adJson(request, ad);
        answer.add("image_90_70", absolute(request, answer.remove("image")));
        answer.add("ad_title", ad.get("title"));
        answer.add("ad_website", ad.get("website"));
        answer.add("ad_e_commerce", ad.get("e_commerce"));
        for (String field : new String[]{"group_level", "is_same_group", "distance"}) answer.add(field, adAnswer.get(field));
        return answer;
    }

    /** The coupons not yet closed, of one ad (by its URI) or of all when null. */
    private static List<JsonObject> openCoupons(Store store, String adUri) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject coupon : store.list("coupon")) {
            if ((adUri == null || text(coupon, "ad").equals(adUri)) && text(coupon, "close_date").compareTo(LocalDate.now().toString()) >= 0) open.add(coupon);
        }
        return open;
    }

    // ---- advertising plans

    /** Orders a plan for a year, paid by card or billet (MoneyArea's payment rules). */
    private Reply order(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject body = request.json();
        JsonObject plan = request.store.byUri(text(body, "custom_plan"));
        if (plan == null || !request.store.list("custom_ad_plan").contains(plan) || !body.has("payment_data")) return Reply.error(400, "Plano inválido.");
        JsonObject payment = body.getAsJsonObject("payment_data");
        JsonObject options = new JsonObject();
        options.addProperty("boleto", true);
        options.addProperty("credit_card", true);
        options.addProperty("installments", 12);
        double total = plan.get("custom_anual_price").getAsDouble() + plan.get("additional_anual_charge").getAsDouble();
        JsonObject order = new JsonObject();
        Reply refused = MoneyArea.pay(options, payment, person, total, order);
        if (refused != null) return refused;
        order.addProperty("custom_plan", text(plan, "resource_uri"));
        order.addProperty("owner", text(person, "resource_uri"));
        request.store.insert("ad_order", "/api/v1/velrerix_ad_order/", order);
        if (text(order, "method").equals("billet")) MoneyArea.billet(order, order.get("id").getAsLong(), total);
        return Reply.created(order);
    }

    // ---- résumés

    private Reply searchResumes(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject resume : request.store.list("resume")) {
            JsonObject answer = resume.deepCopy();
            answer.remove("person");
            int level = groupLevel(request, text(resume, "subgroup"), text(resume, "tertiarygroup"));
            answer.addProperty("group_level", level);
            answer.addProperty("is_same_group", String.valueOf(level >= 1));
            JsonObject place = resume.getAsJsonObject("owner").getAsJsonObject("location");
            JsonObject location = new JsonObject();
            location.addProperty("city", text(place.getAsJsonObject("city"), "name"));
            location.add("latitude", place.get("latitude"));
            location.add("longitude", place.get("longitude"));
            answer.add("distance", distanceFrom(request, location));
            boolean mine = !"on".equals(request.query.get("my_group")) || level >= 2;
            if (mine && inSearch(request, answer, text(resume, "full_name") + " " + text(resume, "interested_position") + " " + text(resume, "desired_area")
                    + " " + text(resume, "profile") + " " + text(resume, "experience"), location)) found.add(answer);
        }
        return legacyPage(request, nearestFirst(found));
    }

    /** E-mails the person's résumé to the announcers of the person's church. */
    private Reply sendResume(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        List<JsonObject> resumes = owned(request.store, "resume", "person", person);
        if (resumes.isEmpty()) return Reply.error(400, "Cadastre o seu currículo antes de enviá-lo.");
        JsonArray recipients = new JsonArray();
        for (JsonObject ad : request.store.list("ad")) {
            JsonObject advertiser = ad.getAsJsonObject("advertiser");
            if (text(advertiser, "subgroup").equals(text(person, "subgroup")) && !text(advertiser, "person").equals(text(person, "resource_uri"))) recipients.add(ad.get("email"));
        }
        JsonObject email = new JsonObject();
        email.addProperty("resume", text(resumes.get(0), "resource_uri"));
        email.add("recipients", recipients);
        request.store.insert("resume_email", "/api/v1/resume_email/", email);
        return Reply.success();
    }

    // ---- search rules shared by ads, coupons and résumés

    /**
     * Whether an item passes the query: its text holds every word of `q` (case and accents
     * ignored); with `location` its city is that one; else, with a `distance` above 0, it lies
     * within that many km of lat/lon.
     */
    static boolean inSearch(Request request, JsonObject answer, String text, JsonObject location) {
        for (String word : plain(request.query.getOrDefault("q", "")).split("\\s+")) {
            if (!plain(text).contains(word)) return false;
        }
        String city = request.query.getOrDefault("location", "");
        if (!city.isBlank()) return plain(text(location, "city")).equals(plain(city.trim()));
        double distance = number(request.query.get("distance"));
        return distance <= 0 || (!answer.get("distance").isJsonNull() && answer.get("distance").getAsDouble() <= distance);
    }

    /** The distance in km from the query's lat/lon to the location, or null when either is unknown. */
    private static JsonElement distanceFrom(Request request, JsonObject location) {
        double lat = number(request.query.get("lat")), lon = number(request.query.get("lon"));
        if (!request.query.getOrDefault("location", "").isBlank() || location == null || (lat == 0 && lon == 0)
                || text(location, "latitude").isEmpty() || text(location, "longitude").isEmpty()) return JsonNull.INSTANCE;
        double lat2 = Double.parseDouble(text(location, "latitude")), lon2 = Double.parseDouble(text(location, "longitude"));
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat) / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon) / 2), 2);
        return new com.google.gson.JsonPrimitive(Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 1000) / 1000.0);
    }

    private static List<JsonObject> nearestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingDouble((JsonObject item) -> item.get("distance").isJsonNull() ? Double.MAX_VALUE : item.get("distance").getAsDouble()));
        return items;
    }

    /** A page of the legacy search (by `page`, 1 first), in the form the app's LegacyApi reads. */
    private static Reply legacyPage(Request request, List<JsonObject> items) {
        int page = Math.max(1, (int) number(request.query.getOrDefault("page", "1")));
        JsonArray objects = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) objects.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("page", page);
        meta.addProperty("total_count", items.size());
        meta.addProperty("has_next", page * PAGE_SIZE < items.size());
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("objects", objects);
        return Reply.ok(body);
    }

    /** 3 = the caller's own congregation, 2 = the caller's church, 1 = its group, 0 = none. */
    private static int groupLevel(Request request, String subgroupUri, String tertiaryUri) {
        JsonObject person = request.person();
        String church = church(request);
        if (person != null && text(person, "tertiarygroup").equals(tertiaryUri)) return 3;
        if (church.equals(subgroupUri)) return 2;
        JsonObject mine = request.store.byUri(church), theirs = request.store.byUri(subgroupUri);
        return mine != null && theirs != null && text(mine, "group").equals(text(theirs, "group")) ? 1 : 0;
    }

    // ---- helpers

    /** The caller's church: the signed-in person's subgroup, else the one of the AppId header. */
    private static String church(Request request) {
        JsonObject person = request.person();
        if (person != null) return text(person, "subgroup");
        for (JsonObject subgroup : request.store.list("subgroup")) {
            if (text(subgroup, "app_id").equals(request.header("AppId"))) return text(subgroup, "resource_uri");
        }
        return "";
    }

    private static List<JsonObject> ofChurch(Request request, String collection) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : request.store.list(collection)) {
            if (text(item, "subgroup").equals(church(request))) items.add(item);
        }
        return items;
    }

    private static List<JsonObject> owned(Store store, String collection, String field, JsonObject person) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.list(collection)) {
            if (text(item, field).equals(text(person, "resource_uri"))) items.add(item);
        }
        return items;
    }

    private static JsonObject location(Store store, JsonObject ad) {
        return ad == null ? null : store.byUri(text(ad, "location"));
    }

    private static JsonElement named(JsonObject item) {
        if (item == null) return JsonNull.INSTANCE;
        JsonObject answer = new JsonObject();
        answer.add("name", item.get("name"));
        return answer;
    }

    /** A path of this server as a full URL (for the images and files the app loads as they are). */
    private static JsonElement absolute(Request request, JsonElement path) {
        if (path == null || path.isJsonNull() || !path.getAsString().startsWith("/")) return path == null ? JsonNull.INSTANCE : path;
        return new com.google.gson.JsonPrimitive("http://" + request.header("Host") + path.getAsString());
    }

    private static Reply found(JsonObject item) {
        return item == null ? Reply.error(404, "Não encontrado.") : Reply.ok(item);
    }

    private static void relativeDate(JsonObject item, String field) {
        Matcher m = RELATIVE.matcher(text(item, field));
        if (!m.matches()) return;
        LocalDate day = LocalDate.now().plusDays(Long.parseLong(m.group(1)));
        item.addProperty(field, m.group(2) == null ? day.toString() : day + "T" + m.group(2).trim() + ":00");
    }

    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim();
    }

    private static double number(String value) {
        try {
            return value == null || value.isBlank() || value.equals("null") ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
