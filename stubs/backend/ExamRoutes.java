/*
 * Part of the backend replacement (see Backend.java): the exams that the app runs and the results
 * it uploads. Practice exams are questions of data.json; each upload is kept, and its score,
 * performance, rank, review lists and subject-wise figures are computed from what is kept.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class ExamRoutes {

    private final JsonObject data;
    private final Backend backend;
    /** The results uploaded, as they were posted (with "bank" true for a bank result). */
    public final JsonArray results = new JsonArray();
    private final AtomicInteger practiceIds = new AtomicInteger(1000);
    /** The practice exams served, by id: name, duration, total_mark and the kind of a level's or screen test's (data "practice" key). */
    private final Map<String, JsonObject> served = new HashMap<>();

    ExamRoutes(JsonObject data, Backend backend) {
        this.data = data;
        this.backend = backend;
    }

    void addTo(Map<String, Function<Map<String, String>, Object>> routes) {
        routes.put("Exams/get_practice_question", form -> practice(form.get("level")));
        for (String[] kind : new String[][]{{"Preliminary/get_omr_question", "sslc"}, {"Preliminary/get_plustwo_omr_question", "plus_two"},
                {"Preliminary/get_degree_omr_question", "degree"}, {"Ldc/get_omr_question", "ldc"}, {"Ldc/get_omr_lgs_question", "lgs"}}) {
            routes.put(kind[0], form -> practice(kind[1]));
        }
        routes.put("Book/get_mock_test", form -> {
            JsonArray questions = new JsonArray();
            for (JsonElement portion : backend.select("subjects", form, "parent", "sub_id")) {
                questions.addAll(backend.select("questions", Map.of("subject", portion.getAsJsonObject().get("sub_id").getAsString()), "subject", "subject"));
            }
            return exam(questions, "Mock test", 15, null);
        });
        routes.put("Exams/get_pq_omr", form -> exam(backend.past(form, "exam", "year", "dist", null), "Previous question paper", 75, null));
        for (String path : new String[]{"Exams/get_summary_practice_exam", "Question/get_today_exam_summary_x1", "Question/get_today_exam_summaryx2",
                "Psc_exam/get_today_exam_summaryx"}) {
            routes.put(path, form -> summary(form, false));
        }
        routes.put("Bank_summary/get_today_exam_summaryx2", form -> summary(form, true));
        for (String kind : new String[]{"Question/", "Psc_exam/", "Bank_summary/"}) {
            routes.put(kind + "get_correct_ans_list", form -> review(form, 1));
            routes.put(kind + "get_wrong_ans_list", form -> review(form, 0));
            routes.put(kind + "get_skipped_list", form -> review(form, 2));
        }
        routes.put("Exams/today_exam_list", form -> Backend.result(todayExams(false, false)));
        routes.put("Bank_exam/today_exam_list", form -> Backend.result(todayExams(true, false)));
        routes.put("Exams/today_exam_list_over", form -> Backend.result(expired(false)));
        routes.put("Bank_summary/today_exam_list_over", form -> Backend.result(expired(true)));
        routes.put("Psc_exam/today_exam_list", form -> Backend.result(pscExams(form)));
        for (String path : new String[]{"Question/today_exam_new", "Question/today_exam_practice", "Psc_exam/today_exam", "Psc_exam/psc_exam_practice"}) {
            routes.put(path, this::examQuestions);
        }
        for (String path : new String[]{"Bank_exam/today_exam", "Bank_exam/bank_exam_practice"}) {
            routes.put(path, form -> sections(examQuestions(form)));
        }
        routes.put("Question/exams_list", form -> Backend.result(rows(ofCourse(false), "exam_id", "exam_name")));
        routes.put("Bank_exam/exams_list", form -> Backend.result(rows(ofCourse(true), "exam_id", "exam_name")));
        for (String path : new String[]{"Question/rank_list", "Bank_exam/rank_list", "Psc_exam/rank_list"}) {
            routes.put(path, form -> Backend.result(rankList(form.get("exam_id"))));
        }
        routes.put("Performance/performance", this::performance);
        routes.put("Bank_summary/get_exam_list", this::history);
        routes.put("Performance/get_exam_list", this::history);
        routes.put("Exams/get_today_exam_summary_test", this::examResult);
        routes.put("Bank_summary/get_exam_summary", this::examResult);
        for (String kind : new String[]{"Exams/", "Psc_exam/"}) {
            routes.put(kind + "get_summary_parent", form -> subjects(form, null));
            routes.put(kind + "get_summary_sub", form -> subjects(form, form.get("parent_id")));
            routes.put(kind + "get_summary_sub_details", form -> details(form, form.get("sub_id"), false));
            routes.put(kind + "get_summary_parent_details", form -> details(form, form.get("top_parent"), true));
        }
    }

    private static final java.time.format.DateTimeFormatter LIST_TIME = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm:ss");
    private static final java.time.format.DateTimeFormatter END_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The scheduled exams (data "today_exams"), each starting "start_in" minutes from now and open for "open" minutes. */
    JsonArray scheduled(boolean bank, boolean psc) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("today_exams")) {
            JsonObject exam = item.getAsJsonObject().deepCopy();
            if (exam.get("bank").getAsBoolean() != bank || exam.get("psc").getAsBoolean() != psc) {
                continue;
            }
            java.time.LocalDateTime start = java.time.LocalDateTime.now().plusMinutes(exam.remove("start_in").getAsLong());
            java.time.LocalDateTime end = start.plusMinutes(exam.remove("open").getAsLong());
            exam.addProperty("date", start.toLocalDate().toString());
            exam.addProperty("date_time", start.format(LIST_TIME));
            exam.addProperty("date_time2", end.format(LIST_TIME));
            exam.addProperty("endtime", end.format(END_TIME));
            exam.addProperty("over", end.isBefore(java.time.LocalDateTime.now()));
            rows.add(exam);
        }
        return rows;
    }

    /** Today's exams (or the bank's) that have not ended. */
    private JsonArray todayExams(boolean bank, boolean psc) {
        JsonArray rows = new JsonArray();
        for (JsonElement exam : scheduled(bank, psc)) {
            if (!exam.getAsJsonObject().get("over").getAsBoolean()) {
                rows.add(exam);
            }
        }
        return rows;
    }

    /** The exams whose time is over, as rows of a plain list. */
    private JsonArray expired(boolean bank) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : scheduled(bank, false)) {
            JsonObject exam = item.getAsJsonObject();
            if (exam.get("over").getAsBoolean()) {
                rows.add(row(exam.get("id").getAsInt(), exam.get("name").getAsString(), exam.get("total_ques").getAsInt() + " questions, "
                        + exam.get("duration").getAsInt() + " minutes", exam.get("date").getAsString()));
            }
        }
        return rows;
    }

    /**
     * The all-Kerala PSC exams with how many took them: all, of the district the user took it in
     * (none before the user has), and of the form's institute.
     */
    private JsonArray pscExams(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : scheduled(false, true)) {
            JsonObject exam = item.getAsJsonObject(), row = new JsonObject();
            java.util.List<JsonObject> taken = new java.util.ArrayList<>();
            String district = null;
            for (JsonElement kept : results) {
                if (kept.getAsJsonObject().has("exam_id") && kept.getAsJsonObject().get("exam_id").getAsString().equals(exam.get("id").getAsString())) {
                    taken.add(kept.getAsJsonObject());
                    if (kept.getAsJsonObject().get("id").getAsString().equals(form.get("user_id"))) {
                        district = field(kept.getAsJsonObject(), "district_id");
                    }
                }
            }
            int inDistrict = 0, inInstitute = 0;
            for (JsonObject kept : taken) {
                inDistrict += district != null && district.equals(field(kept, "district_id")) ? 1 : 0;
                inInstitute += form.getOrDefault("institute_id", "").equals(field(kept, "institute_id")) ? 1 : 0;
            }
            row.add("id", exam.get("id"));
            row.add("name", exam.get("name"));
            row.addProperty("total_qus", exam.get("total_ques").getAsString());
            row.add("date", exam.get("date"));
            row.addProperty("duration", exam.get("duration").getAsString());
            row.addProperty("allkerala_count", taken.size());
            row.addProperty("district_count", inDistrict);
            row.addProperty("institute_count", inInstitute);
            rows.add(row);
        }
        return rows;
    }

    private static String field(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : null;
    }

    /** The results kept of the bank's exams, or of the PSC's. */
    private JsonArray ofCourse(boolean bank) {
        JsonArray rows = new JsonArray();
        for (JsonElement kept : results) {
            if (kept.getAsJsonObject().get("bank").getAsBoolean() == bank) {
                rows.add(kept);
            }
        }
        return rows;
    }

    /** The questions of data "questions" with the ids listed, in the list's order. */
    private JsonArray listed(JsonArray ids) {
        JsonArray questions = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            questions.add(question(id.getAsInt()));
        }
        return questions;
    }

    /** A practice exam of a kind (a level, or a data "practice" key): the questions the data lists for it. */
    private JsonObject practice(String kind) {
        return exam(listed(data.getAsJsonObject("practice").getAsJsonArray(kind)), "Practice exam", 75, kind);
    }

    /** A scheduled exam of data "today_exams", or a practice exam served, by its id; null when there is none. */
    private JsonObject examOf(String id) {
        for (JsonElement exam : data.getAsJsonArray("today_exams")) {
            if (exam.getAsJsonObject().get("id").getAsString().equals(id)) {
                return exam.getAsJsonObject();
            }
        }
        return served.get(id);
    }

    /** The preliminary levels ("sslc", "plus_two", "degree") whose screen test the user has taken: 1, else 0. */
    JsonObject screenTests(String user) {
        JsonObject status = new JsonObject();
        for (String level : new String[]{"sslc", "plus_two", "degree"}) {
            status.addProperty(level, 0);
        }
        for (JsonElement item : results) {
            JsonObject kept = item.getAsJsonObject(), exam = examOf(field(kept, "exam_id"));
            if (kept.get("id").getAsString().equals(user) && exam != null && exam.has("kind") && status.has(exam.get("kind").getAsString())) {
                status.addProperty(exam.get("kind").getAsString(), 1);
            }
        }
        return status;
    }

    private static JsonObject row(int id, String title, String description, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("title", title);
        row.addProperty("description", description);
        if (date != null) {
            row.addProperty("date", date);
        }
        return row;
    }

    /** The bank subjects of the sections that a sectional paper's type shows (BankExamPage): 21 English, numerical and reasoning; 22 general, English, reasoning and quantitative. */
    private static final Map<String, java.util.List<String>> SHOWN = Map.of("21", java.util.List.of("42", "43", "44"), "22", java.util.List.of("41", "42", "44", "45"));

    /**
     * The questions that a scheduled exam names (data "today_exams"), as many as its total_ques,
     * under the exam's id; a sectional paper's only of the sections that its type shows.
     */
    private JsonObject examQuestions(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        JsonObject exam = examOf(form.get("exam_id"));
        // Only a scheduled exam names questions; a practice exam served, or none, has none here.
        JsonArray named = exam == null || !exam.has("questions") ? new JsonArray() : listed(exam.getAsJsonArray("questions"));
        java.util.List<String> shown = named.size() == 0 ? null : SHOWN.get(exam.get("type").getAsString());
        for (int i = 0; i < named.size() && rows.size() < exam.get("total_ques").getAsInt(); i++) {
            JsonObject question = named.get(i).getAsJsonObject(), row = new JsonObject();
            String subject = question.get("subject").getAsString();
            if (shown != null && !shown.contains(subject) && !shown.contains(parentOf(subject))) {
                continue;
            }
            row.add("question_id", question.get("id"));
            row.add("sub_id", question.get("subject"));
            row.addProperty("top_parent", parentOf(subject));
            row.addProperty("q_type", 1);
            for (String key : new String[]{"question", "answer", "formula_status", "image", "options"}) {
                if (question.has(key)) {
                    row.add(key, question.get(key));
                }
            }
            rows.add(row);
        }
        JsonObject answer = Backend.result(rows);
        answer.addProperty("exam_id", form.getOrDefault("exam_id", String.valueOf(practiceIds.incrementAndGet())));
        return answer;
    }

    /**
     * A bank exam also in sections (for the sectioned exam screen), each of its own bank subject:
     * general awareness, English, numerical ability, reasoning and quantitative aptitude; each
     * section's minutes.
     */
    private JsonObject sections(JsonObject exam) {
        Map<String, String> sectionSubjects = Map.of("general", "41", "english", "42", "numerical", "43", "reasoning", "44", "quantitative", "45");
        for (Map.Entry<String, String> section : sectionSubjects.entrySet()) {
            JsonArray questions = new JsonArray();
            for (JsonElement question : exam.has("result") ? exam.getAsJsonArray("result") : new JsonArray()) {
                String subject = question.getAsJsonObject().get("sub_id").getAsString();
                if (subject.equals(section.getValue()) || parentOf(subject).equals(section.getValue())) {
                    questions.add(question);
                }
            }
            exam.add(section.getKey(), questions);
            exam.addProperty(section.getKey() + "_time", 5);
        }
        return exam;
    }

    /** One row for each different value of key among the rows, titled by titleKey. */
    private static JsonArray rows(JsonArray items, String key, String titleKey) {
        JsonArray rows = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement item : items) {
            JsonObject kept = item.getAsJsonObject();
            if (kept.has(key) && seen.add(kept.get(key).getAsString())) {
                rows.add(row(Integer.parseInt(kept.get(key).getAsString()), kept.has(titleKey) ? kept.get(titleKey).getAsString() : "Exam " + kept.get(key).getAsString(), null, null));
            }
        }
        return rows;
    }

    /** The results kept for an exam, best score first: rank, user and score. */
    private JsonArray rankList(String examId) {
        java.util.List<JsonObject> kept = new java.util.ArrayList<>();
        for (JsonElement item : results) {
            if (item.getAsJsonObject().has("exam_id") && item.getAsJsonObject().get("exam_id").getAsString().equals(examId)) {
                kept.add(item.getAsJsonObject());
            }
        }
        kept.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < kept.size(); i++) {
            rows.add(row(i + 1, (i + 1) + ". Student " + kept.get(i).get("id").getAsString(), "Score " + String.format("%.2f", kept.get(i).get("score").getAsDouble()), null));
        }
        return rows;
    }

    /** The user's exams taken, average and best score and accuracy, from the results kept of the course (type 2 bank, else PSC). */
    private JsonObject performance(Map<String, String> form) {
        int exams = 0, correct = 0, attended = 0;
        double total = 0, best = 0;
        for (JsonElement item : ofCourse("2".equals(form.get("type")))) {
            JsonObject kept = item.getAsJsonObject();
            if (kept.get("id").getAsString().equals(form.get("user_id"))) {
                exams++;
                total += kept.get("score").getAsDouble();
                best = Math.max(best, kept.get("score").getAsDouble());
                correct += Integer.parseInt(kept.get("correct_ans").getAsString());
                attended += Integer.parseInt(kept.get("attend_qs").getAsString());
            }
        }
        if (exams == 0) {
            return Backend.result(null);
        }
        JsonArray rows = new JsonArray();
        rows.add(row(1, "Exams taken", String.valueOf(exams), null));
        rows.add(row(2, "Average score", String.format("%.2f", total / exams), null));
        rows.add(row(3, "Best score", String.format("%.2f", best), null));
        rows.add(row(4, "Accuracy", (attended > 0 ? correct * 100 / attended : 0) + "%", null));
        return Backend.result(rows);
    }

    /** A kept result as an exam of the history, with the exam's duration and marks. */
    private JsonObject historyRow(JsonObject kept) {
        JsonObject row = new JsonObject();
        row.add("exam_id", kept.get("exam_id"));
        row.addProperty("exam_name", kept.has("exam_name") ? kept.get("exam_name").getAsString() : "Exam " + kept.get("exam_id").getAsString());
        row.addProperty("type", Integer.parseInt(kept.get("exam_type").getAsString()));
        row.add("date", kept.get("date"));
        int attended = Integer.parseInt(kept.get("attend_qs").getAsString()), missed = Integer.parseInt(kept.get("miss_qs").getAsString());
        row.addProperty("total_ques", String.valueOf(attended + missed));
        // An exam this backend doesn't know (served before a restart) counts a mark a question and no minutes.
        JsonObject exam = examOf(field(kept, "exam_id"));
        row.addProperty("total_mark", exam == null ? String.valueOf(attended + missed) : exam.get("total_mark").getAsString());
        row.addProperty("total_time", exam == null ? "0" : exam.get("duration").getAsString());
        row.addProperty("score", String.format("%.2f", kept.get("score").getAsDouble()));
        row.add("correct", kept.get("correct_ans"));
        row.add("wrong", kept.get("wrong_ans"));
        row.add("skipped", kept.get("miss_qs"));
        row.add("time_taken", kept.get("time"));
        return row;
    }

    /** A page of the user's results of a type, of one date when the form gives it. */
    private JsonObject history(Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : results) {
            JsonObject kept = item.getAsJsonObject();
            if (kept.get("id").getAsString().equals(form.get("user_id")) && kept.get("exam_type").getAsString().equals(form.get("type"))
                    && (form.get("date") == null || form.get("date").equals(kept.get("date").getAsString()))) {
                rows.add(historyRow(kept));
            }
        }
        int from = number(form, "row") * Backend.PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + Backend.PAGE_SIZE); i++) {
            page.add(rows.get(i));
        }
        return Backend.result(page);
    }

    /** The user's kept result of one exam, as an exam of the history. */
    private JsonObject examResult(Map<String, String> form) {
        JsonObject answer = Backend.message(true, null);
        for (JsonElement item : results) {
            JsonObject kept = item.getAsJsonObject();
            if (kept.get("id").getAsString().equals(form.get("user_id")) && kept.has("exam_id") && kept.get("exam_id").getAsString().equals(form.get("exam_id"))) {
                answer.add("result", historyRow(kept));
            }
        }
        return answer;
    }

    /** A practice exam of the questions (options, the answer, subject and top subject), kept as served with its minutes and kind. */
    private JsonObject exam(JsonArray questions, String name, int minutes, String kind) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : questions) {
            JsonObject question = item.getAsJsonObject(), row = new JsonObject();
            for (String key : new String[]{"id", "question", "answer", "formula_status", "image"}) {
                if (question.has(key)) {
                    row.add(key, question.get(key));
                }
            }
            row.add("options", question.get("options"));
            row.add("sub_id", question.get("subject"));
            row.addProperty("top_parent", parentOf(question.get("subject").getAsString()));
            rows.add(row);
        }
        String id = String.valueOf(practiceIds.incrementAndGet());
        JsonObject exam = new JsonObject();
        exam.addProperty("name", name);
        exam.addProperty("duration", minutes);
        exam.addProperty("total_mark", rows.size());
        if (kind != null) {
            exam.addProperty("kind", kind);
        }
        served.put(id, exam);
        JsonObject answer = Backend.result(rows);
        answer.addProperty("exam_id", id);
        answer.addProperty("exam_name", name);
        return answer;
    }

    private String parentOf(String subject) {
        for (JsonElement item : data.getAsJsonArray("subjects")) {
            if (item.getAsJsonObject().get("sub_id").getAsString().equals(subject)) {
                return item.getAsJsonObject().get("parent").getAsString();
            }
        }
        return "0";
    }

    private JsonObject question(int id) {
        for (JsonElement item : data.getAsJsonArray("questions")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Keeps an uploaded result (of a bank exam or not) and answers with its score, average time, performance and rank. */
    private JsonObject summary(Map<String, String> form, boolean bank) {
        JsonObject kept = new Gson().toJsonTree(form).getAsJsonObject();
        kept.addProperty("bank", bank);
        kept.addProperty("score", score(number(form, "correct_ans"), number(form, "wrong_ans")));
        kept.addProperty("date", java.time.LocalDate.now().toString());
        JsonObject taken = examOf(form.get("exam_id"));
        if (!kept.has("exam_name") && taken != null) {
            kept.add("exam_name", taken.get("name"));
        }
        results.add(kept);
        int correct = number(form, "correct_ans"), total = number(form, "attend_qs") + number(form, "miss_qs");
        long seconds = 0;
        for (JsonElement item : answers(form.get("result"))) {
            seconds += item.getAsJsonObject().has("time_taken") ? item.getAsJsonObject().get("time_taken").getAsLong() : 0;
        }
        int rank = 1;
        for (JsonElement other : results) {
            String exam = other.getAsJsonObject().has("exam_id") ? other.getAsJsonObject().get("exam_id").getAsString() : null;
            if (exam != null && exam.equals(form.get("exam_id")) && other.getAsJsonObject().get("score").getAsDouble() > kept.get("score").getAsDouble()) {
                rank++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", String.format("%.2f", kept.get("score").getAsDouble()));
        int attended = number(form, "attend_qs");
        result.addProperty("avg_time", attended > 0 ? (float) seconds / attended : 0);
        result.addProperty("rank", rank);
        JsonObject answer = Backend.message(true, null);
        answer.addProperty("result_status", performance(correct, total));
        answer.add("result", result);
        return answer;
    }

    private static int number(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A mark for each right answer, less a third for each wrong one. */
    private static double score(int correct, int wrong) {
        return correct - wrong / 3.0;
    }

    /** 1 very poor .. 6 excellent, by the share of right answers. */
    private static int performance(int correct, int total) {
        int percent = total > 0 ? correct * 100 / total : 0;
        return percent < 20 ? 1 : percent < 40 ? 2 : percent < 50 ? 3 : percent < 65 ? 4 : percent < 80 ? 5 : 6;
    }

    private static JsonArray answers(String json) {
        return json == null || json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    /** The answers of a result: those posted with the request, else those of the user's kept result of the exam. */
    private JsonArray answersOf(Map<String, String> form) {
        if (form.get("result") != null) {
            return answers(form.get("result"));
        }
        String user = form.getOrDefault("user_id", form.get("id"));
        JsonArray found = new JsonArray();
        for (JsonElement item : results) {
            JsonObject kept = item.getAsJsonObject();
            if (kept.has("exam_id") && kept.get("exam_id").getAsString().equals(form.get("exam_id")) && kept.get("id").getAsString().equals(user)) {
                found = answers(kept.has("result") ? kept.get("result").getAsString() : null);
            }
        }
        return found;
    }

    /** The questions of a result with the status asked for (1 right, 0 wrong, 2 unanswered), with how all kept results answered them. */
    private JsonObject review(Map<String, String> form, int status) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : answersOf(form)) {
            JsonObject answer = item.getAsJsonObject(), question = question(answer.get("question_id").getAsInt());
            if (question == null || answer.get("q_status").getAsInt() != status) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"question", "answer", "formula_status", "image", "description"}) {
                if (question.has(key)) {
                    row.add(key, question.get(key));
                }
            }
            JsonObject options = question.getAsJsonObject("options");
            if (status == 0) {
                for (String option : new String[]{"option1", "option2", "option3", "option4", "option5"}) {
                    row.add(option, options.get(option));
                }
            } else {
                // The right and unanswered lists show the answer in a slot of its own: the other
                // choices come as options 1 to 3 (and 5, a bank paper's fourth other choice).
                java.util.Iterator<String> slots = java.util.List.of("option1", "option2", "option3", "option5").iterator();
                for (String option : new String[]{"option1", "option2", "option3", "option4", "option5"}) {
                    if (options.has(option) && !options.get(option).getAsString().equals(question.get("answer").getAsString()) && slots.hasNext()) {
                        row.add(slots.next(), options.get(option));
                    }
                }
            }
            row.add("selected", answer.get("selected"));
            int[] counts = new int[3];
            for (JsonElement kept : results) {
                for (JsonElement other : answers(kept.getAsJsonObject().has("result") ? kept.getAsJsonObject().get("result").getAsString() : null)) {
                    if (other.getAsJsonObject().get("question_id").getAsInt() == question.get("id").getAsInt()) {
                        counts[other.getAsJsonObject().get("q_status").getAsInt()]++;
                    }
                }
            }
            row.addProperty("wrong", counts[0]);
            row.addProperty("correct", counts[1]);
            row.addProperty("skip", counts[2]);
            row.addProperty("count", counts[0] + counts[1] + counts[2]);
            rows.add(row);
        }
        return Backend.result(rows);
    }

    /** The subjects that a result's questions fall in: their top subjects, or the subjects under parent. */
    private JsonObject subjects(Map<String, String> form, String parent) {
        Map<String, JsonObject> rows = new HashMap<>();
        JsonArray list = new JsonArray();
        for (JsonElement item : answersOf(form)) {
            JsonObject question = question(item.getAsJsonObject().get("question_id").getAsInt());
            if (question == null) {
                continue;
            }
            String subject = question.get("subject").getAsString(), top = parentOf(subject);
            String id = parent == null ? ("0".equals(top) ? subject : top) : (parent.equals(top) ? subject : null);
            if (id != null && !rows.containsKey(id)) {
                JsonObject row = new JsonObject();
                row.addProperty("sub_id", Integer.parseInt(id));
                row.addProperty("subject", name(id));
                rows.put(id, row);
                list.add(row);
            }
        }
        return Backend.result(list);
    }

    private String name(String subject) {
        for (JsonElement item : data.getAsJsonArray("subjects")) {
            if (item.getAsJsonObject().get("sub_id").getAsString().equals(subject)) {
                return item.getAsJsonObject().get("sub_name").getAsString();
            }
        }
        return subject;
    }

    /** The figures of one subject (with its sub-subjects when top) in a result. */
    private JsonObject details(Map<String, String> form, String subject, boolean top) {
        int[] counts = new int[3];
        long seconds = 0;
        for (JsonElement item : answersOf(form)) {
            JsonObject answer = item.getAsJsonObject(), question = question(answer.get("question_id").getAsInt());
            String of = question == null ? null : question.get("subject").getAsString();
            if (of != null && (of.equals(subject) || top && parentOf(of).equals(subject))) {
                counts[answer.get("q_status").getAsInt()]++;
                seconds += answer.has("time_taken") ? answer.get("time_taken").getAsLong() : 0;
            }
        }
        int total = counts[0] + counts[1] + counts[2];
        JsonObject result = new JsonObject();
        result.addProperty("total_qs", total);
        result.addProperty("correct", counts[1]);
        result.addProperty("wrong", counts[0]);
        result.addProperty("skip", counts[2]);
        result.addProperty("mark", String.format("%.2f", score(counts[1], counts[0])));
        result.addProperty("time", seconds);
        result.addProperty("p_status", performance(counts[1], total));
        JsonObject answer = Backend.message(true, null);
        answer.add("result", result);
        return answer;
    }
}
