/*
 * Part of the API stand-in (see ApiServer): the money area's endpoints — donation types, donations
 * (one-off or monthly by card, or a billet; the person's donations; cancelling a recurrence), the
 * events of the agenda and of the sign-ups with their categories, a sign-up's uploaded file, its
 * transaction and the person's tickets. A card charge goes to a stand-in for the card processor
 * (billing, not rebuilt here): it declines every charge unless a test sets `cardsPaid`. A billet is
 * issued as a record with its digits (the bank's typed line) and stays pending until paid. Seeded
 * dates are given in days from today ("+20 19:00") and become real dates when the server starts.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.SessionArea.text;

public final class MoneyArea implements ApiServer.Area {

    /** The stand-in card processor's answer: every charge is declined unless a test sets this. */
    public static volatile boolean cardsPaid;

    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+) (\\d\\d:\\d\\d)");

    @Override
    public void register(ApiServer server) {
        for (String collection : new String[]{"velrerix_event", "donation"}) {
            for (JsonObject item : server.store.list(collection)) {
                for (String field : new String[]{"start", "end", "limit_date", "datetime", "previous_payment_date", "next_payment_date"}) {
                    Matcher m = RELATIVE.matcher(text(item, field));
                    if (m.matches()) item.addProperty(field, LocalDate.now().plusDays(Long.parseLong(m.group(1))) + "T" + m.group(2) + ":00");
                }
            }
        }
        for (JsonObject donation : server.store.list("donation")) {
            if (text(donation, "method").equals("billet")) billet(donation, donation.get("id").getAsLong(), donation.get("value").getAsDouble());
        }
        for (JsonObject ticket : server.store.list("ticket")) {
            JsonObject transaction = ticket.getAsJsonObject("transaction");
            if (text(transaction, "method").equals("billet")) billet(transaction, ticket.get("id").getAsLong(), ticket.get("price").getAsDouble());
        }
        server.get("/api/v1/donation_type/", request -> Reply.page(request, request.store.filter(request.store.list("donation_type"), request.query)));
        server.post("/api/v1/donation/", this::donate);
        server.get("/api/v1/donation/", this::donations);
        server.post("/api/v1/donation/{id}/cancel/", this::cancel);
        server.get("/api/v2/velrerix_event/", this::events);
        server.get("/api/v2/velrerix_event/{id}/", this::event);
        server.get("/api/v1/event_category/", this::categories);
        server.post("/api/v1/event_subscription_map/", this::upload);
        server.post("/api/v1/event_transaction/", this::signUp);
        server.get("/api/v1/ticket/", this::tickets);
    }

    private Reply donate(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject body = request.json();
        JsonObject type = request.store.byUri(text(body, "donation_type"));
        if (type == null || !type.get("is_active").getAsBoolean() || !body.has("payment_data")) return Reply.error(400, "Tipo de doação inválido.");
        JsonObject payment = body.getAsJsonObject("payment_data");
        boolean recurrent = text(payment, "is_recurrent").equals("true");
        if (recurrent && (!type.get("is_recurrence_enabled").getAsBoolean() || !text(payment, "method").equals("credit"))) {
            return Reply.error(400, "Esta doação não pode ser mensal.");
        }
        int chargeDay = recurrent && payment.has("charge_day") ? payment.get("charge_day").getAsInt() : 0;
        if (recurrent && (chargeDay < 1 || chargeDay > 28)) return Reply.error(400, "Dia de cobrança inválido.");

        JsonObject donation = new JsonObject();
        Reply refused = pay(type.getAsJsonObject("payment_options"), payment, person, payment.has("value") ? payment.get("value").getAsDouble() : 0, donation);
        if (refused != null) return refused;
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        donation.addProperty("owner", text(person, "resource_uri"));
        donation.addProperty("donation_type", text(type, "resource_uri"));
        donation.addProperty("datetime", now.toString());
        donation.addProperty("is_recurrent", recurrent);
        if (recurrent) {
            LocalDate next = now.toLocalDate().withDayOfMonth(chargeDay);
            donation.addProperty("status", "active");
            donation.addProperty("charge_day", chargeDay);
            donation.addProperty("previous_payment_date", now.toString());
            donation.addProperty("next_payment_date", (next.isAfter(now.toLocalDate()) ? next : next.plusMonths(1)) + "T00:00:00");
        }
        request.store.insert("donation", "/api/v1/donation/", donation);
        if (text(donation, "method").equals("billet")) billet(donation, donation.get("id").getAsLong(), donation.get("value").getAsDouble());
        return Reply.created(request.store.expand(donation, "donation_type"));
    }

    private Reply donations(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject donation : request.store.filter(request.store.list("donation"), request.query)) {
            if (text(donation, "owner").equals(text(person, "resource_uri"))) own.add(request.store.expand(donation, "donation_type"));
        }
        own.sort(Comparator.comparing((JsonObject donation) -> text(donation, "datetime")).reversed());
        return Reply.page(request, own);
    }

    private Reply cancel(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject donation = request.store.get("donation", request.pathId("id"));
        if (donation == null || !text(donation, "owner").equals(text(person, "resource_uri")) || !text(donation, "is_recurrent").equals("true")) {
            return Reply.error(404, "Doação recorrente não encontrada.");
        }
        if (text(donation, "status").equals("canceled")) return Reply.error(400, "Esta recorrência já foi cancelada.");
        donation.addProperty("status", "canceled");
        donation.add("next_payment_date", JsonNull.INSTANCE);
        return Reply.success();
    }

    private Reply events(Request request) {
        List<JsonObject> events = matching(request.store, request.store.list("velrerix_event"), request.query);
        events.sort(Comparator.comparing((JsonObject event) -> text(event, "start")));
        return Reply.page(request, events);
    }

    private Reply event(Request request) {
        JsonObject event = request.store.get("velrerix_event", request.pathId("id"));
        return event == null ? Reply.error(404, "Evento não encontrado.") : Reply.ok(event);
    }

    /** The categories that hold an event matching the query's `events__` filters. */
    private Reply categories(Request request) {
        Map<String, String> eventQuery = new LinkedHashMap<>();
        request.query.forEach((key, value) -> {
            if (key.startsWith("events__") && !key.equals("events__isnull")) eventQuery.put(key.substring(8), value);
        });
        boolean withEvents = !eventQuery.isEmpty() || "false".equals(request.query.get("events__isnull"));
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject category : request.store.list("event_category")) {
            eventQuery.put("categories", text(category, "id"));
            if (!withEvents || !matching(request.store, request.store.list("velrerix_event"), eventQuery).isEmpty()) categories.add(category);
        }
        return Reply.page(request, categories);
    }

    /** Keeps a file sent (base64, or a data URI) for a ticket's form and answers the token the ticket refers to. */
    private Reply upload(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject body = request.json();
        if (request.store.byUri(text(body, "event")) == null) return Reply.error(400, "Evento inválido.");
        byte[] bytes;
        try {
            String file = text(body, "file");
            bytes = Base64.getMimeDecoder().decode(file.startsWith("data:") ? file.substring(file.indexOf(',') + 1) : file);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) return Reply.error(400, "Arquivo inválido.");
        JsonObject file = new JsonObject();
        file.addProperty("uuid", UUID.randomUUID().toString());
        file.addProperty("name", text(body, "name"));
        file.addProperty("content_type", text(body, "content_type"));
        file.addProperty("size", bytes.length);
        file.addProperty("event", text(body, "event"));
        file.addProperty("owner", text(person, "resource_uri"));
        return Reply.created(request.store.insert("event_subscription_map", "/api/v1/event_subscription_map/", file));
    }

    /** Signs the person up: the tickets picked, each with its form, paid in one transaction. */
    private Reply signUp(Request request) {
        JsonObject person = request.person();
        if (person == null) return Reply.error(401, "Não autorizado.");
        JsonObject body = request.json();
        JsonObject event = request.store.byUri(text(body, "event"));
        if (event == null) return Reply.error(400, "Evento inválido.");
        if (!event.get("registered").getAsBoolean() || text(event, "limit_date").compareTo(LocalDateTime.now().toString()) < 0) {
            return Reply.error(400, "As inscrições deste evento estão encerradas.");
        }
        JsonArray list = body.has("ticket_list") ? body.getAsJsonArray("ticket_list") : new JsonArray();
        if (list.size() == 0) return Reply.error(400, "Escolha ao menos um ingresso.");
        Map<JsonObject, Integer> picked = new LinkedHashMap<>();
        double total = 0;
        for (JsonElement element : list) {
            JsonObject type = ticketType(event, text(element.getAsJsonObject(), "ticket_type_id"));
            if (type == null) return Reply.error(400, "Ingresso inválido.");
            picked.merge(type, 1, Integer::sum);
            total += type.get("price").getAsDouble();
            for (JsonElement info : infos(element.getAsJsonObject())) {
                for (String field : new String[]{"file", "image"}) {
                    String token = text(info.getAsJsonObject(), field);
                    if (!token.isEmpty() && request.store.filter(request.store.list("event_subscription_map"), Map.of("uuid", token)).isEmpty()) {
                        return Reply.error(400, "Arquivo não encontrado. Envie-o novamente.");
                    }
                }
            }
        }
        for (Map.Entry<JsonObject, Integer> entry : picked.entrySet()) {
            if (entry.getKey().get("available").getAsInt() < entry.getValue()) {
                return Reply.error(400, "Não há mais ingressos \"" + text(entry.getKey(), "name") + "\" disponíveis.");
            }
        }
        JsonObject transaction = new JsonObject();
        if (total > 0) {
            JsonObject payment = body.has("payment_data") ? body.getAsJsonObject("payment_data") : new JsonObject();
            Reply refused = pay(event.getAsJsonObject("payment_options"), payment, person, total, transaction);
            if (refused != null) return refused;
        }
        picked.forEach((type, count) -> type.addProperty("available", type.get("available").getAsInt() - count));

        JsonArray tickets = new JsonArray();
        for (JsonElement element : list) {
            JsonObject type = ticketType(event, text(element.getAsJsonObject(), "ticket_type_id"));
            JsonObject ticket = new JsonObject();
            ticket.addProperty("event", text(event, "resource_uri"));
            ticket.addProperty("owner", text(person, "resource_uri"));
            ticket.addProperty("price", type.get("price").getAsDouble());
            JsonObject ticketType = new JsonObject();
            for (String field : new String[]{"id", "name", "price"}) ticketType.add(field, type.get(field));
            ticket.add("ticket_type", ticketType);
            String code = UUID.randomUUID().toString().toUpperCase();
            ticket.addProperty("code", code);
            ticket.addProperty("short_code", code.substring(0, 6));
            String name = fullName(event, element.getAsJsonObject());
            if (name != null) ticket.addProperty("Nome Completo", name);
            ticket.add("buyers_infos", element.getAsJsonObject().get("buyers_infos"));
            ticket.add("additional_infos", element.getAsJsonObject().get("additional_infos"));
            if (total > 0) ticket.add("transaction", transaction);
            tickets.add(request.store.insert("ticket", "/api/v1/ticket/", ticket).get("id"));
        }
        if (text(transaction, "method").equals("billet")) billet(transaction, tickets.get(0).getAsLong(), total);
        JsonObject answer = transaction.deepCopy();
        answer.addProperty("success", true);
        answer.add("tickets", tickets);
        return Reply.created(answer);
    }

    private Reply tickets(Request request) {
        JsonObject person = request.person();
        if (person == null || !text(person, "id").equals(request.query.get("owner"))) return Reply.error(401, "Não autorizado.");
        List<JsonObject> tickets = new ArrayList<>();
        for (JsonObject ticket : request.store.filter(request.store.list("ticket"), request.query)) {
            JsonObject answer = request.store.expand(ticket, "event");
            answer.add("owner", SessionArea.expandPerson(request.store, person));
            tickets.add(answer);
        }
        return Reply.page(request, tickets);
    }

    /**
     * Takes the payment of a value into the record: a billet (for the CPF given, else the person's)
     * is issued pending (its digits follow once the record has its number), a card charge goes to
     * the processor. Null when taken, else the error answer.
     */
    static Reply pay(JsonObject options, JsonObject payment, JsonObject person, double value, JsonObject record) {
        String method = text(payment, "method");
        if (value <= 0) return Reply.error(400, "Informe um valor válido.");
        if (method.equals("billet") && options.get("boleto").getAsBoolean()) {
            String cpf = text(payment, "cpf").isEmpty() ? text(person, "cpf") : text(payment, "cpf");
            if (!cpf.replaceAll("\\D", "").matches("\\d{11}")) return Reply.error(400, "Informe um CPF válido.");
            record.addProperty("status", "pending");
        } else if (method.equals("credit") && options.get("credit_card").getAsBoolean()) {
            int installments = payment.has("installments") && !payment.get("installments").isJsonNull() ? payment.get("installments").getAsInt() : 1;
            if (installments < 1 || installments > Math.max(1, options.get("installments").getAsInt())) return Reply.error(400, "Número de parcelas inválido.");
            if (text(payment, "card_number").length() < 13 || text(payment, "security_code").isEmpty() || text(payment, "exp_month").isEmpty()) {
                return Reply.error(400, "Dados do cartão incompletos.");
            }
            if (!cardsPaid) return Reply.error(402, "Pagamento recusado pela operadora do cartão.");
            record.addProperty("status", "payed");
            record.addProperty("installments", installments);
        } else {
            return Reply.error(400, "Forma de pagamento não aceita.");
        }
        record.addProperty("method", method);
        record.addProperty("value", value);
        return null;
    }

    /**
     * Issues the billet of a record: the bank's typed line (47 digits, the barcode's fields with
     * their check digits), due in three days, for the value and the record's number.
     */
    static void billet(JsonObject record, long number, double value) {
        long days = ChronoUnit.DAYS.between(LocalDate.of(1997, 10, 7), LocalDate.now().plusDays(3));
        String free = String.format("%025d", number);
        String tail = String.format("%04d%010d", (days - 1000) % 9000 + 1000, Math.round(value * 100));
        String code = "9999" + tail + free;
        int sum = 0;
        for (int i = code.length() - 1, weight = 2; i >= 0; i--, weight = weight == 9 ? 2 : weight + 1) sum += (code.charAt(i) - '0') * weight;
        int check = 11 - sum % 11;
        String[] fields = {"9999" + free.substring(0, 5), free.substring(5, 15), free.substring(15)};
        StringBuilder digits = new StringBuilder();
        for (String field : fields) {
            String withCheck = field + mod10(field);
            digits.append(withCheck, 0, 5).append('.').append(withCheck.substring(5)).append(' ');
        }
        digits.append(check > 9 ? 1 : check).append(' ').append(tail);
        record.addProperty("digits", digits.toString());
        record.addProperty("digits_raw", digits.toString().replaceAll("\\D", ""));
    }

    private static int mod10(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, weight = 2; i >= 0; i--, weight = 3 - weight) {
            int product = (digits.charAt(i) - '0') * weight;
            sum += product / 10 + product % 10;
        }
        return (10 - sum % 10) % 10;
    }

    /** The items that pass the query's filters, where `field__gte`/`field__lte` compare dates (ISO text). */
    private static List<JsonObject> matching(Store store, List<JsonObject> items, Map<String, String> query) {
        Map<String, String> plain = new LinkedHashMap<>(query);
        Map<String, String> ranges = new LinkedHashMap<>();
        for (String key : query.keySet()) {
            if (key.endsWith("__gte") || key.endsWith("__lte")) ranges.put(key, plain.remove(key));
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : store.filter(items, plain)) {
            boolean match = true;
            for (Map.Entry<String, String> range : ranges.entrySet()) {
                String value = text(item, range.getKey().substring(0, range.getKey().length() - 5));
                int order = value.compareTo(range.getValue());
                match &= !value.isEmpty() && (range.getKey().endsWith("__gte") ? order >= 0 : order <= 0);
            }
            if (match) result.add(item);
        }
        return result;
    }

    private static JsonObject ticketType(JsonObject event, String id) {
        for (JsonElement type : event.getAsJsonArray("ticket_types")) {
            if (text(type.getAsJsonObject(), "id").equals(id)) return type.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonElement> infos(JsonObject ticket) {
        List<JsonElement> infos = new ArrayList<>();
        for (String field : new String[]{"buyers_infos", "additional_infos"}) {
            if (ticket.has(field) && ticket.get(field).isJsonArray()) ticket.getAsJsonArray(field).forEach(infos::add);
        }
        return infos;
    }

    /** The name written in the ticket's form, in the field the event marks as a name. */
    private static String fullName(JsonObject event, JsonObject ticket) {
        for (String fields : new String[]{"buyers_info_fields", "ticket_info_fields"}) {
            if (!event.has(fields) || !event.get(fields).isJsonArray()) continue;
            for (JsonElement field : event.getAsJsonArray(fields)) {
                if (!text(field.getAsJsonObject(), "choice").equals("name")) continue;
                for (JsonElement info : infos(ticket)) {
                    if (text(info.getAsJsonObject(), "field_id").equals(text(field.getAsJsonObject(), "id"))) return text(info.getAsJsonObject(), "info");
                }
            }
        }
        return null;
    }
}
