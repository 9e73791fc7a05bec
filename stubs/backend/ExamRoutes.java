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
    /** The results uploaded, as they were posted. */
    public final JsonArray results = new JsonArray();
    private final AtomicInteger practiceIds = new AtomicInteger(1000);

    ExamRoutes(JsonObject data, Backend backend) {
        this.data = data;
        this.backend = backend;
    }

    void addTo(Map<String, Function<Map<String, String>, Object>> routes) {
        for (String path : new String[]{"Exams/get_practice_question", "Preliminary/get_omr_question", "Preliminary/get_plustwo_omr_question",
                "Preliminary/get_degree_omr_question", "Ldc/get_omr_question", "Ldc/get_omr_lgs_question"}) {
            routes.put(path, form -> exam(data.getAsJsonArray("questions"), "Practice exam"));
        }
        routes.put("Book/get_mock_test", form -> {
            JsonArray questions = new JsonArray();
            for (JsonElement portion : backend.select("subjects", form, "parent", "sub_id")) {
                questions.addAll(backend.select("questions", Map.of("subject", portion.getAsJsonObject().get("sub_id").getAsString()), "subject", "subject"));
            }
            return exam(questions, "Mock test");
        });
        routes.put("Exams/get_pq_omr", form -> exam(backend.past(form, "exam", "year", "dist", null), "Previous question paper"));
        for (String path : new String[]{"Exams/get_summary_practice_exam", "Question/get_today_exam_summary_x1", "Question/get_today_exam_summaryx2",
                "Psc_exam/get_today_exam_summaryx", "Bank_summary/get_today_exam_summaryx2"}) {
            routes.put(path, this::summary);
        }
        for (String kind : new String[]{"Question/", "Psc_exam/", "Bank_summary/"}) {
            routes.put(kind + "get_correct_ans_list", form -> review(form, 1));
            routes.put(kind + "get_wrong_ans_list", form -> review(form, 0));
            routes.put(kind + "get_skipped_list", form -> review(form, 2));
        }
        for (String kind : new String[]{"Exams/", "Psc_exam/"}) {
            routes.put(kind + "get_summary_parent", form -> subjects(form, null));
            routes.put(kind + "get_summary_sub", form -> subjects(form, form.get("parent_id")));
            routes.put(kind + "get_summary_sub_details", form -> details(form, form.get("sub_id"), false));
            routes.put(kind + "get_summary_parent_details", form -> details(form, form.get("top_parent"), true));
        }
    }

    /** A practice exam of the questions: options 1 to 4, the answer, subject and top subject. */
    private JsonObject exam(JsonArray questions, String name) {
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
        JsonObject answer = Backend.result(rows);
        answer.addProperty("exam_id", String.valueOf(practiceIds.incrementAndGet()));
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

    /** Keeps an uploaded result and answers with its score, average time, performance and rank. */
    private JsonObject summary(Map<String, String> form) {
        JsonObject kept = new Gson().toJsonTree(form).getAsJsonObject();
        kept.addProperty("score", score(number(form, "correct_ans"), number(form, "wrong_ans")));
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
        result.addProperty("avg_time", String.valueOf(attended > 0 ? seconds / attended : 0));
        JsonObject answer = Backend.message(true, null);
        answer.addProperty("result_status", performance(correct, total));
        answer.addProperty("rank", rank);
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
            for (String option : new String[]{"option1", "option2", "option3", "option4", "option5"}) {
                row.add(option, question.getAsJsonObject("options").get(option));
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
