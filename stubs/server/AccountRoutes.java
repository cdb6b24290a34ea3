// Stands in for the app's account servers (user-service.newsapp.example, accounts.example,
// api.example's profile update, and the onboarding questions of api.newsapp.example): users, their sign-in tokens and coins live in memory. Email sign-up
// and sign-in, sign-out (one device or all), session check, name, password and avatar changes,
// account removal. A Google/Facebook token can't be checked here, so social sign-in is refused;
// nothing here makes a user premium.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountRoutes {
    /** The users by id; each is the JSON object the app reads as model.user.User (plus "password"). */
    static final Map<Integer, Map<String, Object>> USERS = new ConcurrentHashMap<>();
    /** The onboarding questions: the app's language first, then the polls (question, answers). */
    private static final String[][] QUESTIONS = {
            {"Which language do you speak?", "German", "Vietnamese", "Chinese", "Hindi", "Japanese", "Korean", "Spanish",
                    "French", "Portuguese", "Russian", "Indonesian", "Filipino", "Thai"},
            {"Why are you learning German?", "Work", "Study", "Travel", "Family and friends"},
            {"How much German do you know?", "None", "A little", "Some", "A lot"},
            {"What would you like to practise?", "Reading", "Listening", "Vocabulary", "Exams"},
            {"How long a day will you study?", "5 minutes", "15 minutes", "30 minutes", "1 hour"},
    };
    /** The onboarding answers received, in order. */
    static final List<Map<?, ?>> ANSWERS = new CopyOnWriteArrayList<>();
    private static final Map<String, Integer> TOKENS = new ConcurrentHashMap<>();
    /** The device each token was given to. */
    private static final Map<String, String> DEVICES = new ConcurrentHashMap<>();

    public static void register() {
        USERS.clear();
        TOKENS.clear();
        ANSWERS.clear();
        DEVICES.clear();
        String client = "/api/v1/client/", user = "/api/v1/user/";
        String host = "user-service.newsapp.example";
        StubServer.route(host, "POST", client + "register", r -> {
            Map<?, ?> body = r.json(Map.class);
            String email = String.valueOf(body.get("email"));
            if (byEmail(email) != null) return StubServer.Response.error(400, "The email has already been taken.");
            Map<String, Object> u = new LinkedHashMap<>();
            int id = USERS.size() + 1;
            u.put("id", id);
            u.put("uuid", id);
            u.put("name", email.substring(0, Math.max(0, email.indexOf('@'))));
            u.put("email", email);
            u.put("password", body.get("password"));
            u.put("language", body.get("language"));
            u.put("level", "1");
            u.put("number_diamonds", 0);
            USERS.put(id, u);
            return signIn(u, null);
        });
        StubServer.route(host, "POST", client + "login", r -> {
            Map<?, ?> body = r.json(Map.class);
            Map<String, Object> u = byEmail(String.valueOf(body.get("email")));
            if (u == null || !u.get("password").equals(body.get("password")))
                return StubServer.Response.error(401, "These credentials do not match our records.");
            return signIn(u, (String) body.get("device_id"));
        });
        StubServer.route(host, "POST", client + "login/social*",
                r -> StubServer.Response.error(401, "The sign-in token could not be verified."));
        StubServer.route(host, "POST", user + "init-login", r -> {
            Map<String, Object> u = user(r);
            return u == null ? StubServer.Response.error(403, "Session expired.") : StubServer.Response.json(publicUser(u, r));
        });
        StubServer.route(host, "POST", user + "logout", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return StubServer.Response.error(401, "Unauthenticated.");
            Map<?, ?> body = r.body.isEmpty() ? Map.of() : r.json(Map.class);
            Object device = body.get("device_id");
            for (String token : new ArrayList<>(TOKENS.keySet())) {
                boolean mine = u.get("id").equals(TOKENS.get(token)), sameDevice = device != null && device.equals(DEVICES.get(token));
                // The token asking goes too unless it belongs to another device than the one named.
                boolean asking = token.equals(token(r)) && (device == null || DEVICES.get(token) == null);
                if (mine && ("all".equals(body.get("type")) || sameDevice || asking)) signOut(token);
            }
            return StubServer.Response.text("Logged out");
        });
        StubServer.route(host, "POST", user + "password/change", r -> changePassword(r));
        StubServer.route("accounts.example", "POST", user + "password/change", r -> changePassword(r));
        StubServer.route(host, "POST", user + "profile/image/update", r -> {
            Map<String, Object> u = user(r);
            if (u == null || !r.body.contains("name=\"image\"")) return StubServer.Response.error(401, "Unauthenticated.");
            u.put("image", "/storage/avatars/" + u.get("id") + "-" + Integer.toHexString(r.body.hashCode()) + ".png");
            return StubServer.Response.json(u.get("image"));
        });
        StubServer.route(host, "DELETE", user + "delete-user", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return StubServer.Response.error(401, "Unauthenticated.");
            signOutAll(u.get("id"));
            USERS.remove(u.get("id"));
            return StubServer.Response.json(Map.of("message", "Account deleted."));
        });
        StubServer.Handler updateProfile = r -> {
            Map<String, Object> u = user(r);
            if (u == null) return StubServer.Response.error(401, "Unauthenticated.");
            Map<?, ?> body = r.json(Map.class);
            for (String key : new String[]{"name", "language", "level"}) if (body.get(key) != null) u.put(key, body.get(key));
            for (Map.Entry<String, Integer> t : TOKENS.entrySet())
                if (t.getValue().equals(u.get("id"))) StubServer.signIn(t.getKey(), t.getValue(), (String) u.get("name"));
            Map<String, Object> out = publicUser(u, r);
            out.put("username", u.get("name"));
            return StubServer.Response.json(out);
        };
        StubServer.route("accounts.example", "PUT", user + "profile/update", updateProfile);
        StubServer.route("api.newsapp.example", "GET", "/api/auth/info/question", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int q = 0; q < QUESTIONS.length; q++) {
                List<Map<String, Object>> answers = new ArrayList<>();
                for (int a = 1; a < QUESTIONS[q].length; a++) answers.add(Map.of("answer_id", q * 100 + a, "content", QUESTIONS[q][a]));
                list.add(Map.of("id", q + 1, "question_id", q + 1, "question", QUESTIONS[q][0], "language", String.valueOf(r.param("lang")), "answer", answers));
            }
            return StubServer.Response.json(list);
        });
        StubServer.route("api.newsapp.example", "POST", "/api/auth/info", r -> {
            ANSWERS.add(r.json(Map.class));
            return StubServer.Response.text("Saved");
        });
        StubServer.route("api.example", "PUT", "/api/user/profile/update", updateProfile);
        // An account without a password (a social sign-in) gets an email and a password.
        StubServer.route("api.example", "POST", "/api/auth/update-email", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return StubServer.Response.error(401, "Unauthenticated.");
            Map<?, ?> body = r.json(Map.class);
            u.put("email", body.get("email"));
            u.put("password", body.get("password"));
            return StubServer.Response.json(Map.of("email", u.get("email")));
        });
        StubServer.route("api.example", "POST", "/api/auth/email/send-password", r -> {
            Object email = r.json(Map.class).get("email");
            for (Map<String, Object> u : USERS.values())
                if (u.get("password") != null && u.get("email").equals(email)) return StubServer.Response.error(400, "Password already exists");
            return StubServer.Response.json(Map.of("email", String.valueOf(email)));
        });
    }

    private static StubServer.Response changePassword(StubServer.Request r) {
        Map<String, Object> u = user(r);
        String password = u == null ? null : (String) r.json(Map.class).get("password");
        if (password == null || password.length() < 6) return StubServer.Response.error(u == null ? 401 : 422, "The password is invalid.");
        u.put("password", password);
        return StubServer.Response.json("\"Password changed\"");
    }

    private static StubServer.Response signIn(Map<String, Object> u, String device) {
        String token = UUID.randomUUID().toString();
        if (device != null) DEVICES.put(token, device);
        TOKENS.put(token, (Integer) u.get("id"));
        StubServer.signIn(token, (Integer) u.get("id"), (String) u.get("name"));
        Map<String, Object> out = publicUser(u);
        out.put("remember_token", token);
        return StubServer.Response.json(out);
    }

    private static void signOut(String token) {
        TOKENS.remove(token);
        DEVICES.remove(token);
        StubServer.signOut(token);
    }

    private static void signOutAll(Object id) {
        for (String token : new ArrayList<>(TOKENS.keySet())) if (TOKENS.get(token).equals(id)) signOut(token);
    }

    private static String token(StubServer.Request r) {
        String auth = r.header("Authorization");
        return auth == null ? null : auth.replaceFirst("^Bearer ", "");
    }

    /** The signed-in user of a request, or null (no token, or a token signed out). */
    static Map<String, Object> user(StubServer.Request r) {
        String token = token(r);
        Integer id = token == null ? null : TOKENS.get(token);
        return id == null ? null : USERS.get(id);
    }

    private static Map<String, Object> byEmail(String email) {
        for (Map<String, Object> u : USERS.values()) if (u.get("email").equals(email)) return u;
        return null;
    }

    /** The user as the app reads it, with the token of the request. */
    private static Map<String, Object> publicUser(Map<String, Object> u, StubServer.Request r) {
        Map<String, Object> out = publicUser(u);
        out.put("remember_token", token(r));
        return out;
    }

    /** The user as the app reads it: no password, and the devices signed in. */
    private static Map<String, Object> publicUser(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.remove("password");
        List<String> devices = new ArrayList<>();
        for (Map.Entry<String, Integer> t : TOKENS.entrySet())
            if (t.getValue().equals(u.get("id")) && DEVICES.containsKey(t.getKey())) devices.add(DEVICES.get(t.getKey()));
        out.put("device_id", devices);
        return out;
    }
}
