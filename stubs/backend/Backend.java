/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on this machine that
 * answers the paths of app.remote.ApiService (form-encoded POSTs) with JSON under the keys of the
 * app's models. Content comes from data.json beside this file; what the app posts is kept in memory
 * and served back. Start it with `mvn -q compile exec:java` (README); tests start it in-process.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class Backend {

    /** Lists are served in pages of this many rows; the form field "row" is the page index. */
    public static final int PAGE_SIZE = 20;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private HttpServer server;
    /** Bookmarks as "user_id:kind:con_id" in the order they were made (kind: type, prelims_type or psc_type). */
    private final Set<String> bookmarks = new LinkedHashSet<>();
    /** Issue reports as they were posted. */
    public final JsonArray reports = new JsonArray();
    /** The exams and the results uploaded (ExamRoutes). */
    public final ExamRoutes exams;
    /** Sign-in, registration and the home data (HomeRoutes). */
    public final HomeRoutes home;
    /** Book orders as they were posted. */
    public final JsonArray orders = new JsonArray();
    /** The users that registered each book serial. */
    private final Map<String, String> serials = new HashMap<>();

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("data.json can't be read", e);
        }
        routes.put("Question/get_updates_list", form -> page(data.getAsJsonArray("updates"), form));
        routes.put("Question/get_today_class_link", this::liveClasses);
        routes.put("Question/get_notification_link", form -> result(byKey("notification_links", form.get("type"))));
        routes.put("Question/get_current_affair_date", this::currentAffairs);
        routes.put("Question/get_current_affair_questions", form -> {
            // A known affair answers its questions, an empty list too; an unknown one none.
            for (JsonElement item : data.getAsJsonArray("current_affairs")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(form.get("id"))) {
                    JsonObject answer = result(null);
                    answer.add("result", item.getAsJsonObject().getAsJsonArray("questions"));
                    return answer;
                }
            }
            return result(null);
        });
        for (String path : new String[]{"Question/get_sub_subjects", "Bank_home/get_sub_subjects", "Preliminary/get_sub_subjects",
                "Audio/get_inst_public_subjects", "Audio/get_inst_private_subjects", "Video/get_inst_public_subjects",
                "Video/get_inst_private_subjects", "Bank_video/get_inst_public_subjects", "Bank_video/get_inst_private_subjects"}) {
            routes.put(path, form -> "1".equals(form.get("type"))
                    ? result(select("scert_subjects", form, "parent", "subject", "class", "class"))
                    : subSubjects(select("subjects", form, "parent", "subject"), form));
        }
        routes.put("Ldc/get_sub_subjects", form -> {
            // The top level is the syllabus of the form's type (a subject's "psc" names ldc, lgs or both); below it, all sub-subjects.
            JsonArray rows = new JsonArray();
            for (JsonElement sub : select("subjects", form, "parent", "subject")) {
                JsonElement psc = sub.getAsJsonObject().get("psc");
                if (psc == null ? !"0".equals(form.getOrDefault("subject", "0")) : psc.getAsString().contains(form.get("type"))) {
                    rows.add(sub);
                }
            }
            return subSubjects(rows, form);
        });
        routes.put("Book/get_qus_portions", form -> result(select("subjects", form, "parent", "sub_id")));
        routes.put("Question/get_notes", form -> page(marked(ofSubject("notes", form), form, 6, "notes_id"), form));
        routes.put("Question/get_capsule", form -> page(marked(ofSubject("capsules", form), form, 3, "notes_id"), form));
        routes.put("Question/get_text_book", form -> result(select("text_books", form, "standard", "standard")));
        routes.put("Bank_home/get_bank_study_material", form -> result(select("bank_materials", form, "sub_id", "sub_id")));
        routes.put("Question/get_pragathi_study_material", this::materialsOfDay);
        routes.put("Question/get_questions_count", form -> "2".equals(form.get("type"))
                ? count(past(form, "exam", "year", "district", "subject")) : count(ofSubject("questions", form)));
        routes.put("Question/get_pq_exam", form -> result(having(select("pq_exams", form, "level", "level"), "pqexam_id", "exam",
                past(form, null, null, null, "sub_id"))));
        routes.put("Question/get_pq_year", form -> result(having(data.getAsJsonArray("pq_years"), "pqyear_id", "year",
                past(form, "exam_id", null, null, "sub_id"))));
        routes.put("Question/get_pq_district", form -> result(having(data.getAsJsonArray("pq_districts"), "pqdist_id", "district",
                past(form, "exam_id", "year_id", null, "sub_id"))));
        routes.put("Question/get_pq_questions", form -> questions(past(form, "exam_id", "year_id", "dist_id", null), form));
        routes.put("Question/get_pq_subwise_questions", form -> questions(past(form, "exam_id", "year_id", "dist_id", "sub_id"), form));
        routes.put("Book/get_questions_count", form -> count(select("questions", form, "subject", "portion_id")));
        routes.put("Question/get_question", form -> questions(marked(ofSubject("questions", form), form, 4, "id"), form));
        routes.put("Preliminary/get_preliminary", form -> questions(marked(ofSubject("questions", form), form, form.get("type"), "id"), form));
        routes.put("Ldc/get_questions", form -> questions(marked(ofSubject("questions", form), form, form.get("type"), "id"), form));
        routes.put("Book/get_questions", form -> questions(select("questions", form, "subject", "portion_id"), form));
        routes.put("Bank_home/get_pstudy_materials", form -> questions(select("questions", form, "subject", "sub_id"), form));
        routes.put("Material/get_pstudy_materials", form -> questions(inRange(select("questions", form, "subject", "sub_id"), form), form));
        routes.put("Question/get_scert", this::scert);
        for (String[] list : new String[][]{{"Video/get_inst_public_videos", "public"}, {"Audio/get_inst_public_audio", "public"},
                {"Bank_video/get_inst_public_videos", "public"}, {"Video/get_inst_private_videos", "private"},
                {"Audio/get_inst_private_audio", "private"}, {"Bank_video/get_inst_private_videos", "private"},
                {"Video/get_inst_solution_videos", "solution"}, {"Video/get_inst_special_videos", "special"},
                {"Audio/get_inst_special_audio", "special"}, {"Bank_video/get_inst_special_videos", "special"}, {"Book/get_videos", "book"}}) {
            // "All in" (status 1) takes in the sub-subjects' classes; a subject's audio lists, which send no status, always do.
            boolean audio = list[0].startsWith("Audio/") && !list[1].equals("special");
            routes.put(list[0], form -> page(classes(list[1], form, audio || "1".equals(form.get("status"))), form));
        }
        routes.put("Question/get_videos", form -> result(classes("public", form, false)));
        routes.put("Bank_video/get_videos", form -> result(classes("public", form, false)));
        routes.put("Question/get_bookmark", form -> toggleBookmark(form, "type"));
        routes.put("Preliminary/get_bookmark", form -> toggleBookmark(form, "prelims_type"));
        routes.put("Ldc/get_bookmark", form -> toggleBookmark(form, "psc_type"));
        routes.put("Question/get_bookmark_list", form -> bookmarkList(form.get("user_id"), form.get("type")));
        routes.put("Preliminary/get_bookmark_list", form -> bookmarkList(form.get("user_id"), form.get("type")));
        routes.put("Ldc/get_bookmark_list", form -> bookmarkList(form.get("user_id"), form.get("psc_type")));
        routes.put("Question/answer_related", this::relatedAnswers);
        exams = new ExamRoutes(data, this);
        exams.addTo(routes);
        home = new HomeRoutes(data, this);
        home.addTo(routes);
        routes.put("Book/qr_register", this::registerBook);
        routes.put("Question/get_institute_profile", form -> result(institute(form.get("institute_id"), "profile")));
        routes.put("Question/get_institute_home", form -> result(institute(form.get("id"), "profile")));
        routes.put("Question/get_institute_notification", form -> result(institute(form.get("id"), "notices")));
        routes.put("Question/get_institute_album", form -> result(institute(form.get("institute_id"), "albums")));
        routes.put("Question/get_institute_gallery", form -> result(byKey("gallery", form.get("album_id"))));
        routes.put("Question/get_institute_capsule", form -> result(institute(form.get("institute_id"), "capsules")));
        routes.put("Notification/notifications_get", form -> result(byKey("notifications", form.get("institute_id"))));
        routes.put("Search/search_result", form -> page(search(form.getOrDefault("search", "")), form));
        routes.put("Book/get_counts", form -> {
            JsonObject answer = message(true, null);
            for (JsonElement subject : select("subjects", form, "sub_id", "sub_id")) {
                answer.add("title", subject.getAsJsonObject().get("sub_name"));
            }
            answer.addProperty("video_count", classes("book", form, false).size());
            int questions = 0;
            for (JsonElement portion : select("subjects", form, "parent", "sub_id")) {
                questions += select("questions", Map.of("subject", portion.getAsJsonObject().get("sub_id").getAsString()), "subject", "subject").size();
            }
            answer.addProperty("qa_count", questions);
            return answer;
        });
        routes.put("Book/get_order", form -> {
            orders.add(new Gson().toJsonTree(form));
            return message(true, "Your order has been placed");
        });
        routes.put("Question/question_issue_report", form -> {
            reports.add(new Gson().toJsonTree(form));
            return message(true, "Thank you, your report has been sent");
        });
    }

    /** Starts on the given port of this machine (0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Function<Map<String, String>, Object> route = routes.get(path);
        int code = 200;
        String body;
        if (route == null) {
            code = 404;
            body = "{\"status\":false,\"message\":\"unknown path\"}";
        } else {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            body = new Gson().toJson(route.apply(form(new String(raw, StandardCharsets.UTF_8))));
        }
        System.out.println("backend: " + path + " -> " + code);
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int intField(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /** The array stored under key in the object data[section], or null. */
    private JsonArray byKey(String section, String key) {
        JsonElement rows = key == null ? null : data.getAsJsonObject(section).get(key);
        return rows == null ? null : rows.getAsJsonArray();
    }

    /** {"status":true,"result":rows}; "result" is left out when there are no rows. */
    static JsonObject result(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        if (rows != null && rows.size() > 0) {
            answer.add("result", rows);
        }
        return answer;
    }

    /** The sub-subjects of the form's subject; a known subject without any answers an empty list, so that its "All in" row reaches its questions. */
    private JsonObject subSubjects(JsonArray rows, Map<String, String> form) {
        JsonObject answer = result(rows);
        if (rows.size() == 0 && select("subjects", form, "sub_id", "subject").size() > 0) {
            answer.add("result", rows);
        }
        return answer;
    }

    /** Today's classes of the institute; each starts "start_in" minutes from now and lasts "minutes". */
    private JsonObject liveClasses(Map<String, String> form) {
        JsonArray classes = byKey("live_classes", form.get("institute_id"));
        if (classes == null) {
            return result(null);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement item : classes) {
            JsonObject source = item.getAsJsonObject();
            LocalDateTime start = LocalDateTime.now().plusMinutes(source.get("start_in").getAsLong());
            LocalDateTime end = start.plusMinutes(source.get("minutes").getAsLong());
            JsonObject row = new JsonObject();
            row.add("title", source.get("title"));
            row.add("link", source.get("link"));
            row.addProperty("date", start.toLocalDate().toString());
            row.addProperty("start_time", start.format(TIME));
            row.addProperty("end_time", end.format(TIME));
            rows.add(row);
        }
        return result(rows);
    }

    /** The current affairs dated from first_date to second_date; each is dated "days_ago" days before today. */
    private JsonObject currentAffairs(Map<String, String> form) {
        LocalDate first = LocalDate.parse(form.get("first_date"));
        LocalDate second = LocalDate.parse(form.get("second_date"));
        JsonArray rows = new JsonArray();
        for (JsonElement row : datedAffairs()) {
            LocalDate date = LocalDate.parse(row.getAsJsonObject().get("date").getAsString());
            if (!date.isBefore(first) && !date.isAfter(second)) {
                rows.add(row);
            }
        }
        return result(rows);
    }

    /** The current affairs without their questions, each dated "days_ago" days before today. */
    JsonArray datedAffairs() {
        JsonArray rows = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("current_affairs")) {
            JsonObject row = item.getAsJsonObject().deepCopy();
            row.remove("questions");
            row.addProperty("date", LocalDate.now().minusDays(row.remove("days_ago").getAsLong()).toString());
            rows.add(row);
        }
        return rows;
    }

    /** The rows of data[section] whose fields equal the form's: pairs of row key and form key; a missing value is "0". */
    JsonArray select(String section, Map<String, String> form, String... pairs) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(section)) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                JsonElement value = item.getAsJsonObject().get(pairs[i]);
                match &= (value == null ? "0" : value.getAsString()).equals(form.getOrDefault(pairs[i + 1], "0"));
            }
            if (match) {
                rows.add(item.getAsJsonObject().deepCopy());
            }
        }
        return rows;
    }

    /** The rows of section on the form's subject; with status 1 ("All in") those on its sub-subjects (or SCERT chapters) too. */
    private JsonArray ofSubject(String section, Map<String, String> form) {
        return ofSubject(section, form, "subject", "1".equals(form.get("status")));
    }

    /** The rows of section whose key is the form's subject; with allIn those on its sub-subjects (or SCERT chapters) too. */
    private JsonArray ofSubject(String section, Map<String, String> form, String key, boolean allIn) {
        JsonArray rows = select(section, form, key, key);
        if (allIn) {
            JsonArray subs = select("subjects", form, "parent", key);
            subs.addAll(select("scert_subjects", form, "parent", key));
            for (JsonElement sub : subs) {
                Map<String, String> child = new HashMap<>(form);
                child.put(key, sub.getAsJsonObject().get("sub_id").getAsString());
                rows.addAll(select(section, child, key, key));
            }
        }
        return rows;
    }

    /**
     * The previous questions (those with an exam, year and district) of the exam, year, district and
     * subject that the form gives under these keys; a key that is null or not in the form matches
     * all, and a subject takes in its sub-subjects.
     */
    JsonArray past(Map<String, String> form, String exam, String year, String district, String subject) {
        Map<String, String> parents = new HashMap<>();
        for (JsonElement sub : data.getAsJsonArray("subjects")) {
            parents.put(sub.getAsJsonObject().get("sub_id").getAsString(), sub.getAsJsonObject().get("parent").getAsString());
        }
        JsonArray rows = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("questions")) {
            JsonObject question = item.getAsJsonObject();
            String sub = question.get("subject").getAsString(), wanted = value(form, subject);
            if (question.has("exam") && matches(question, "exam", value(form, exam)) && matches(question, "year", value(form, year))
                    && matches(question, "district", value(form, district)) && (wanted == null || wanted.equals(sub) || wanted.equals(parents.get(sub)))) {
                rows.add(question.deepCopy());
            }
        }
        return rows;
    }

    private static String value(Map<String, String> form, String key) {
        return key == null ? null : form.get(key);
    }

    private static boolean matches(JsonObject row, String key, String value) {
        return value == null || value.equals(row.get(key).getAsString());
    }

    /** The rows whose idKey some of the questions hold under questionKey. */
    private static JsonArray having(JsonArray rows, String idKey, String questionKey, JsonArray questions) {
        Set<String> ids = new HashSet<>();
        for (JsonElement question : questions) {
            ids.add(question.getAsJsonObject().get(questionKey).getAsString());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            if (ids.contains(row.getAsJsonObject().get(idKey).getAsString())) {
                kept.add(row);
            }
        }
        return kept;
    }

    /** The rows with "bookmark_status" 1 where the user has bookmarked the row's idKey under kind (a type, prelims_type or psc_type). */
    private JsonArray marked(JsonArray rows, Map<String, String> form, Object kind, String idKey) {
        for (JsonElement row : rows) {
            String key = form.get("user_id") + ":" + kind + ":" + row.getAsJsonObject().get(idKey).getAsString();
            row.getAsJsonObject().addProperty("bookmark_status", bookmarks.contains(key) ? 1 : 0);
        }
        return rows;
    }

    /** A page of questions with "count", the number of questions in all pages. */
    private static JsonObject questions(JsonArray rows, Map<String, String> form) {
        JsonObject answer = page(rows, form);
        answer.addProperty("count", rows.size());
        return answer;
    }

    private static JsonObject count(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("count", rows.size());
        return answer;
    }

    /** Questions "from" to "to" (numbered from 1) when both are given, else all of them. */
    private static JsonArray inRange(JsonArray rows, Map<String, String> form) {
        int from = intField(form, "from"), to = intField(form, "to");
        if (from <= 0 || to <= 0) {
            return rows;
        }
        JsonArray range = new JsonArray();
        for (int i = from - 1; i < Math.min(to, rows.size()); i++) {
            range.add(rows.get(i));
        }
        return range;
    }

    /** SCERT questions of a subject and class, with the heading/description form and the user's bookmarks (type 1). */
    private JsonObject scert(Map<String, String> form) {
        JsonArray rows = marked(ofSubject("questions", form), form, 1, "id");
        for (JsonElement row : rows) {
            row.getAsJsonObject().add("heading", row.getAsJsonObject().get("question"));
            row.getAsJsonObject().add("description", row.getAsJsonObject().get("answer"));
        }
        return page(rows, form);
    }

    /** The study materials of the form's type dated the form's date; each is dated "days_ago" days before today. */
    private JsonObject materialsOfDay(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : select("dated_materials", form, "type", "type")) {
            String date = LocalDate.now().minusDays(item.getAsJsonObject().remove("days_ago").getAsLong()).toString();
            item.getAsJsonObject().addProperty("date", date);
            if (date.equals(form.get("date"))) {
                rows.add(item);
            }
        }
        return result(rows);
    }

    /** The video and audio classes of a kind (public, private, solution, special, book) for the form's subject (with allIn, its sub-subjects too). */
    private JsonArray classes(String kind, Map<String, String> form, boolean allIn) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : ofSubject("classes", form, "sub_id", allIn)) {
            if (item.getAsJsonObject().remove("kind").getAsString().equals(kind)) {
                rows.add(item);
            }
        }
        return rows;
    }

    static JsonObject message(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /** Registers a serial of the book (data "book_serials") to the user; another user's serial is refused. */
    private JsonObject registerBook(Map<String, String> form) {
        String code = form.get("code");
        JsonArray known = byKey("book_serials", form.get("book_id"));
        if (code == null || known == null || !known.contains(new JsonPrimitive(code))) {
            return message(false, "This serial number is not valid");
        }
        if (!form.get("user_id").equals(serials.getOrDefault(code, form.get("user_id")))) {
            return message(false, "This serial number is already registered");
        }
        serials.put(code, form.get("user_id"));
        return message(true, "Your book is registered");
    }

    /** A list (part) of the institute's page in data "institutes", or null. */
    private JsonArray institute(String id, String part) {
        JsonElement institute = id == null ? null : data.getAsJsonObject("institutes").get(id);
        return institute == null ? null : institute.getAsJsonObject().getAsJsonArray(part);
    }

    /** The notes, capsules, questions and classes whose text holds the words searched for, ignoring case. */
    private JsonArray search(String text) {
        String words = text.toLowerCase();
        JsonArray rows = new JsonArray();
        for (String[] kind : new String[][]{{"notes", "heading", "description"}, {"capsules", "heading", "description"},
                {"questions", "question", "answer"}, {"classes", "heading", "description"}}) {
            for (JsonElement item : data.getAsJsonArray(kind[0])) {
                JsonObject content = item.getAsJsonObject();
                String title = content.get(kind[1]).getAsString(), description = content.get(kind[2]).getAsString();
                if (!words.isEmpty() && (title + " " + description).toLowerCase().contains(words)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("title", title);
                    row.addProperty("description", description);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The questions with the form's answer, or that name it, ignoring case. */
    private JsonObject relatedAnswers(Map<String, String> form) {
        String answer = form.getOrDefault("answer", "").toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("questions")) {
            JsonObject question = item.getAsJsonObject();
            if (!answer.isEmpty() && (question.get("answer").getAsString().equalsIgnoreCase(answer)
                    || question.get("question").getAsString().toLowerCase().contains(answer))) {
                JsonObject row = new JsonObject();
                row.add("id", question.get("id"));
                row.add("question", question.get("question"));
                row.add("answer", question.get("answer"));
                rows.add(row);
            }
        }
        return result(rows);
    }

    /** Adds the bookmark of user_id on (the form's kindKey, con_id), or removes it when there is one. */
    private JsonObject toggleBookmark(Map<String, String> form, String kindKey) {
        String key = form.get("user_id") + ":" + form.get(kindKey) + ":" + form.get("con_id");
        boolean added = bookmarks.add(key);
        if (!added) {
            bookmarks.remove(key);
        }
        JsonObject bookmark = new JsonObject();
        bookmark.addProperty("id_of_con", intField(form, "con_id"));
        bookmark.addProperty("status", added ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.add("result", bookmark);
        return answer;
    }

    /** The user's bookmarks of one kind, as rows of what they mark; "result" is left out when there are none. */
    private JsonObject bookmarkList(String user, String kind) {
        JsonArray rows = new JsonArray();
        for (String key : bookmarks) {
            String[] parts = key.split(":");
            JsonObject row = parts[0].equals(user) && parts[1].equals(kind) ? bookmarked(kind, parts[2]) : null;
            if (row != null) {
                rows.add(row);
            }
        }
        return result(rows);
    }

    /** The bookmarked content: capsules (3), videos (5), notes (6), else questions (SCERT 1, previous 2, questions 4, preliminary, LDC/LGS). */
    private JsonObject bookmarked(String kind, String conId) {
        String section = "3".equals(kind) ? "capsules" : "5".equals(kind) ? "classes" : "6".equals(kind) ? "notes" : "questions";
        for (JsonElement item : data.getAsJsonArray(section)) {
            JsonObject content = item.getAsJsonObject();
            if (!content.get(content.has("notes_id") ? "notes_id" : "id").getAsString().equals(conId)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(conId));
            row.addProperty("id_of_con", Integer.parseInt(conId));
            row.addProperty("type", kind.matches("\\d+") ? Integer.parseInt(kind) : 0);
            if (section.equals("questions")) {
                row.add("question", content.get("question"));
                row.add("heading", content.get("question"));
                row.add("answer", content.get("answer"));
                row.add("description", content.get("answer"));
                for (String option : new String[]{"option1", "option2", "option3"}) {
                    row.add(option, content.getAsJsonObject("options").get(option));
                }
            } else {
                for (String key : new String[]{"heading", "description", "file_name", "thumbnail", "sub_id"}) {
                    if (content.has(key)) {
                        row.add(key, content.get(key));
                    }
                }
                row.add("video_url", content.get("url"));
            }
            return row;
        }
        return null;
    }

    /** {"status":true,"result":[page "row" of rows]}; "result" is left out past the last row. */
    private static JsonObject page(JsonArray rows, Map<String, String> form) {
        int from = intField(form, "row") * PAGE_SIZE;
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            result.add(rows.get(i));
        }
        return result(result);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("backend listening at " + new Backend().start(port));
    }
}
