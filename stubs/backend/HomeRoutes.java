/*
 * Part of the backend replacement (see Backend.java): sign-in by OTP, registration, the FCM token,
 * the courses and the home data. The OTP is made up per number and printed on the console (no SMS
 * or call can be sent here); no one is paid unless a test puts the user in "paid".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class HomeRoutes {

    private final JsonObject data;
    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    /** The OTP last sent to each number. */
    private final Map<String, String> otps = new HashMap<>();
    /** The users (data "users" and those registered here) by id. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** The session token of each user that signed in, and the FCM token each uploaded. */
    public final Map<String, String> tokens = new HashMap<>(), fcm = new HashMap<>();
    /** The ids of the users whose subscription is paid; only a test puts one here. */
    public final Set<String> paid = new HashSet<>();
    /** The app's latest version (data "home" "version"); a newer one is released by setting it. */
    public int version;

    HomeRoutes(JsonObject data, Backend backend) {
        this.data = data;
        this.backend = backend;
        version = data.getAsJsonObject("home").get("version").getAsInt();
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("users").entrySet()) {
            users.put(user.getKey(), user.getValue().getAsJsonObject());
        }
    }

    void addTo(Map<String, Function<Map<String, String>, Object>> routes) {
        for (String path : new String[]{"Mobile_reg/put_otp1", "Mobile_reg/put_otp", "Mobile_reg/call_otp"}) {
            routes.put(path, form -> sendOtp(form.get("mobile")));
        }
        routes.put("Mobile_reg/otp_check11", this::checkOtp);
        routes.put("Mobile_reg/userRegx", this::register);
        routes.put("Notification/fcm_update", form -> {
            fcm.put(form.get("user_id"), form.get("fcm"));
            return Backend.message(true, null);
        });
        routes.put("Bank_home/get_course", form -> Backend.result(data.getAsJsonArray("courses")));
        routes.put("Question/get_home_data", form -> home(form.get("id"), false));
        routes.put("Bank_home/get_home_data", form -> home(form.get("id"), true));
    }

    /** The OTP that was sent to the number, as the user would read it. */
    public String otp(String number) {
        return otps.get(number);
    }

    private JsonObject sendOtp(String number) {
        if (number == null || !number.matches("\\d{10}")) {
            return Backend.message(false, "Enter a valid mobile number");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(number, otp);
        System.out.println("backend: OTP for " + number + " is " + otp);
        return Backend.message(true, "OTP sent to " + number);
    }

    /** A known number signs in ("login", with a new session token); another becomes a new user to register ("new"). */
    private JsonObject checkOtp(Map<String, String> form) {
        String number = form.get("number");
        if (form.get("otp") == null || !form.get("otp").equals(otps.get(number))) {
            return Backend.message(false, "The OTP is wrong");
        }
        otps.remove(number);
        JsonObject answer = Backend.message(true, null);
        for (Map.Entry<String, JsonObject> user : users.entrySet()) {
            if (user.getValue().get("phone").getAsString().equals(number) && user.getValue().get("institute_id").getAsInt() != -1) {
                String token = UUID.randomUUID().toString();
                tokens.put(user.getKey(), token);
                answer.addProperty("action", "login");
                answer.addProperty("id", Integer.parseInt(user.getKey()));
                answer.addProperty("institute_id", user.getValue().get("institute_id").getAsInt());
                answer.addProperty("token", token);
                return answer;
            }
        }
        String id = String.valueOf(100 + users.size());
        JsonObject user = new JsonObject();
        user.addProperty("phone", number);
        user.addProperty("institute_id", -1);
        users.put(id, user);
        answer.addProperty("action", "new");
        answer.addProperty("id", Integer.parseInt(id));
        answer.addProperty("institute_id", -1);
        return answer;
    }

    /** Registers a new user's name, pincode and address with the referring institute (1 when none). */
    private JsonObject register(Map<String, String> form) {
        JsonObject user = users.get(form.get("id"));
        if (user == null || form.get("name") == null || form.get("name").trim().isEmpty()) {
            return Backend.message(false, user == null ? "Unknown user" : "Enter your name");
        }
        int institute = "0".equals(form.getOrDefault("institute_id", "0")) ? 1 : Integer.parseInt(form.get("institute_id"));
        user.addProperty("user_name", form.get("name").trim());
        user.addProperty("address", form.getOrDefault("address", "") + " " + form.getOrDefault("pincode", ""));
        user.addProperty("institute_id", institute);
        JsonObject answer = Backend.message(true, "Registered");
        answer.addProperty("institute_id", institute);
        return answer;
    }

    /** The home data of data "home" for the user, with the PSC exam that is open or next, the user's payment and screen tests taken. */
    private JsonObject home(String userId, boolean bank) {
        JsonObject user = users.get(userId);
        if (user == null) {
            return Backend.message(false, "Unknown user");
        }
        JsonObject home = data.getAsJsonObject("home").deepCopy();
        home.addProperty("status", true);
        home.addProperty("payment_status", paid.contains(userId) ? 1 : 0);
        user = user.deepCopy();
        if (user.has("expires_in")) {
            user.addProperty("expiry_date", java.time.LocalDate.now().plusDays(user.remove("expires_in").getAsLong()).toString());
        }
        home.add("expiry_date", user.get("expiry_date"));
        home.add("user", user);
        home.add("exam_status", backend.exams.screenTests(userId));
        home.addProperty("version", version);
        if (bank) {
            home.remove("current_affairs");
        } else {
            home.add("current_affairs", backend.datedAffairs());
            for (JsonElement exam : backend.exams.scheduled(false, true)) {
                if (!exam.getAsJsonObject().get("over").getAsBoolean()) {
                    home.add("psc_exam", exam);
                    break;
                }
            }
        }
        return home;
    }
}
