// Stands in for the app's reward and study-group server (api.example /api/v1/reward-quests/*,
// /api/v1/study-group*): daily missions whose progress the app reports, claiming a finished
// mission for its coins, the new-year lucky envelope (once a user), a small catalogue of items
// bought with coins, the delivery address, and study groups (create, invite preview, join, members,
// leave, an admin removing a member). Coins are the users' number_diamonds in AccountRoutes.USERS;
// all state is in memory.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardRoutes {
    /** key_action, type_screen, condition, coins. */
    private static final Object[][] MISSIONS = {
            {"add_to_notebook_5", "notebook", 5, 10},
            {"complete_1_goethe_reading_exam", "test", 1, 20},
            {"watch_1_video", "video", 1, 5},
            {"like_3_readings", "news", 3, 15},
    };
    /** id, name, type, cost, quantity. */
    private static final Object[][] ITEMS = {
            {"ai_turns_10", "10 AI turns", "ai", 20, 99},
            {"pdf_a1_words", "A1 word list (PDF)", "pdf", 30, 99},
            {"notebook", "Paper notebook", "items", 200, 5},
            {"premium_code_1m", "1 month Premium (code)", "premium", 300, 99},
    };
    /** user id → key_action → progress; a claimed mission is marked by a negative value. */
    private static final Map<Object, Map<String, Integer>> PROGRESS = new ConcurrentHashMap<>();
    private static final Map<Object, List<Map<String, Object>>> BOUGHT = new ConcurrentHashMap<>();
    private static final Map<Object, Object> ADDRESSES = new ConcurrentHashMap<>();
    /** The largest AI turns and brew bucks a lucky envelope holds; the users who opened theirs. */
    private static final int ENVELOPE_AI = 30, ENVELOPE_BEER = 33;
    private static final Set<Object> ENVELOPES = ConcurrentHashMap.newKeySet();
    /** group id → {name, description, invite_code, admin, members (user ids)}. */
    private static final Map<Long, Map<String, Object>> GROUPS = new ConcurrentHashMap<>();

    public static void register() {
        PROGRESS.clear();
        BOUGHT.clear();
        ADDRESSES.clear();
        GROUPS.clear();
        ENVELOPES.clear();
        String host = "api.example", quests = "/api/v1/reward-quests/", groups = "/api/v1/study-group";
        StubServer.route(host, "GET", quests + "list-daily", r -> signedIn(r, u -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] m : MISSIONS) {
                int progress = progress(u).getOrDefault((String) m[0], 0);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("key_action", m[0]);
                out.put("type_screen", m[1]);
                out.put("condition", m[2]);
                out.put("complete", Math.min(Math.abs(progress), (Integer) m[2]));
                out.put("check", progress < 0);
                out.put("beer_receive", m[3]);
                list.add(out);
            }
            return StubServer.Response.json(list);
        }));
        StubServer.route(host, "POST", quests + "action-daily", r -> signedIn(r, u -> {
            // RewardQuestManager posts a form; RewardService.saveBrewBucks sends JSON.
            Map<?, ?> body = r.param("question") != null ? r.params : r.json(Map.class);
            Object count = body.get("count");
            progress(u).merge(String.valueOf(body.get("question")), count == null ? 1 : (int) Double.parseDouble(String.valueOf(count)),
                    (old, add) -> old < 0 ? old : old + add);
            return StubServer.Response.text("ok");
        }));
        StubServer.route(host, "POST", quests + "action", r -> signedIn(r, u -> {
            String key = String.valueOf(r.json(Map.class).get("question"));
            for (Object[] m : MISSIONS) {
                if (!m[0].equals(key)) continue;
                int progress = progress(u).getOrDefault(key, 0);
                if (progress < 0) return StubServer.Response.error(409, "Mission already claimed.");
                if (progress < (Integer) m[2]) return StubServer.Response.error(400, "Mission not finished.");
                progress(u).put(key, -progress);
                int coins = ((Number) u.getOrDefault("number_diamonds", 0)).intValue() + (Integer) m[3];
                u.put("number_diamonds", coins);
                return StubServer.Response.json(Map.of("num_brew_bucks", m[3], "number_diamonds", coins));
            }
            return StubServer.Response.error(404, "No such mission.");
        }));
        StubServer.route(host, "POST", quests + "action-random", r -> signedIn(r, u -> {
            Map<?, ?> body = r.json(Map.class);
            int ai = ((Number) body.get("ai")).intValue(), beer = ((Number) body.get("beer")).intValue();
            if (ai < 0 || beer < 0 || ai + beer == 0 || ai > ENVELOPE_AI || beer > ENVELOPE_BEER)
                return StubServer.Response.error(400, "No such envelope.");
            if (!ENVELOPES.add(u.get("id"))) return StubServer.Response.error(409, "Envelope already opened.");
            u.put("number_diamonds", ((Number) u.getOrDefault("number_diamonds", 0)).intValue() + beer);
            u.put("ai_turns", ((Number) u.getOrDefault("ai_turns", 0)).intValue() + ai);
            return StubServer.Response.json(Map.of("ai", ai, "beer", beer));
        }));
        StubServer.route(host, "GET", quests + "list-redeemable-item", r -> signedIn(r, u -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object[] i : ITEMS)
                items.add(Map.of("id", i[0], "name", i[1], "type", i[2], "cost", i[3], "quantity", i[4]));
            return StubServer.Response.json(List.of(Map.of("name", "Rewards", "slug", "rewards", "type", "items", "items", items)));
        }));
        StubServer.route(host, "POST", quests + "item", r -> signedIn(r, u -> {
            Map<?, ?> body = r.json(Map.class);
            for (Object[] i : ITEMS) {
                if (!i[0].equals(body.get("id_item"))) continue;
                int quantity = body.get("quantity") == null ? 1 : ((Number) body.get("quantity")).intValue();
                int balance = ((Number) u.getOrDefault("number_diamonds", 0)).intValue(), cost = (Integer) i[3] * quantity;
                if (quantity < 1 || quantity > (Integer) i[4]) return StubServer.Response.error(400, "Quantity not available.");
                if (balance < cost) return StubServer.Response.error(400, "Not enough coins.");
                u.put("number_diamonds", balance - cost);
                // An AI item's id ends in the turns it gives.
                if ("ai".equals(i[2])) u.merge("ai_turns", quantity * Integer.parseInt(((String) i[0]).replaceAll("\\D", "")),
                        (old, add) -> ((Number) old).intValue() + (Integer) add);
                String code = i[0] + "-" + u.get("id") + "-" + (BOUGHT.computeIfAbsent(u.get("id"), k -> new ArrayList<>()).size() + 1);
                BOUGHT.get(u.get("id")).add(Map.of("name", i[1], "type", i[2], "code", code));
                return StubServer.Response.json(Map.of("code", code, "ai_turns", u.getOrDefault("ai_turns", 0)));
            }
            return StubServer.Response.error(404, "No such item.");
        }));
        StubServer.route(host, "GET", quests + "redemption-history",
                r -> signedIn(r, u -> StubServer.Response.json(Map.of("data", BOUGHT.getOrDefault(u.get("id"), List.of())))));
        StubServer.route(host, "GET", quests + "address",
                r -> signedIn(r, u -> StubServer.Response.json(ADDRESSES.getOrDefault(u.get("id"), Map.of()))));
        StubServer.route(host, "POST", quests + "save-address", r -> signedIn(r, u -> {
            ADDRESSES.put(u.get("id"), r.json(Map.class));
            return StubServer.Response.json(Map.of("message", "Saved."));
        }));
        StubServer.route(host, "GET", groups, r -> signedIn(r, u -> {
            Map<String, Object> out = new LinkedHashMap<>();
            Map.Entry<Long, Map<String, Object>> g = groupOf(u.get("id"));
            out.put("status", g == null ? "none" : "active");
            if (g != null) {
                out.put("group_id", g.getKey());
                out.put("group_name", g.getValue().get("name"));
                out.put("invite_code", g.getValue().get("invite_code"));
                out.put("member_count", members(g.getValue()).size());
                out.put("is_admin", g.getValue().get("admin").equals(u.get("id")));
            }
            return StubServer.Response.json(out);
        }));
        StubServer.route(host, "POST", groups, r -> signedIn(r, u -> {
            if (groupOf(u.get("id")) != null) return failure(409, "already_in_group");
            Map<?, ?> body = r.json(Map.class);
            if (body.get("name") == null || String.valueOf(body.get("name")).isBlank()) return failure(422, "name_required");
            long id = GROUPS.size() + 1;
            Map<String, Object> g = new ConcurrentHashMap<>();
            g.put("name", body.get("name"));
            if (body.get("description") != null) g.put("description", body.get("description"));
            g.put("invite_code", "G" + id + Integer.toHexString(String.valueOf(body.get("name")).hashCode() & 0xfff));
            g.put("admin", u.get("id"));
            g.put("members", new ArrayList<>(List.of(u.get("id"))));
            GROUPS.put(id, g);
            return StubServer.Response.json(Map.of("group_id", id, "invite_code", g.get("invite_code")));
        }));
        StubServer.route(host, "GET", groups + "/invite/*", r -> {
            Map.Entry<Long, Map<String, Object>> g = byCode(r.path.substring((groups + "/invite/").length()));
            if (g == null) return failure(404, "group_not_found");
            Map<String, Object> u = AccountRoutes.user(r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("name", g.getValue().get("name"));
            out.put("description", g.getValue().get("description"));
            out.put("member_count", members(g.getValue()).size());
            out.put("is_full", members(g.getValue()).size() >= 10);
            out.put("user_status", u != null && members(g.getValue()).contains(u.get("id")) ? "active" : "none");
            return StubServer.Response.json(out);
        });
        StubServer.route(host, "POST", groups + "/join", r -> signedIn(r, u -> {
            Map.Entry<Long, Map<String, Object>> g = byCode(String.valueOf(r.json(Map.class).get("invite_code")));
            if (g == null) return failure(404, "group_not_found");
            if (groupOf(u.get("id")) != null) return failure(409, "already_in_group");
            if (members(g.getValue()).size() >= 10) return failure(409, "group_full");
            members(g.getValue()).add(u.get("id"));
            return StubServer.Response.json(Map.of("group_id", g.getKey(), "group_name", g.getValue().get("name")));
        }));
        StubServer.route(host, "GET", groups + "/members", r -> signedIn(r, u -> {
            Map.Entry<Long, Map<String, Object>> g = groupOf(u.get("id"));
            if (g == null) return failure(404, "not_in_group");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object id : members(g.getValue())) {
                Map<String, Object> m = AccountRoutes.USERS.get(id);
                if (m != null) list.add(Map.of("user_id", id, "name", m.get("name"), "role", g.getValue().get("admin").equals(id) ? 1 : 0));
            }
            return StubServer.Response.json(Map.of("active", list, "member_count", list.size(), "available_slots", 10 - list.size()));
        }));
        StubServer.route(host, "DELETE", groups + "/members/*", r -> signedIn(r, u -> {
            Map.Entry<Long, Map<String, Object>> g = groupOf(u.get("id"));
            if (g == null) return failure(404, "not_in_group");
            if (!g.getValue().get("admin").equals(u.get("id"))) return failure(403, "not_group_admin");
            String member = r.path.substring((groups + "/members/").length());
            if (member.equals(String.valueOf(u.get("id")))) return failure(422, "kick_self");
            if (!members(g.getValue()).removeIf(id -> String.valueOf(id).equals(member))) return failure(404, "member_not_found");
            int count = members(g.getValue()).size();
            return StubServer.Response.json(Map.of("success", true, "member_count", count, "available_slots", 10 - count));
        }));
        StubServer.route(host, "DELETE", groups + "/leave", r -> signedIn(r, u -> {
            Map.Entry<Long, Map<String, Object>> g = groupOf(u.get("id"));
            if (g == null) return failure(404, "not_in_group");
            members(g.getValue()).remove(u.get("id"));
            if (members(g.getValue()).isEmpty()) GROUPS.remove(g.getKey());
            else if (g.getValue().get("admin").equals(u.get("id"))) g.getValue().put("admin", members(g.getValue()).get(0));
            return StubServer.Response.json(Map.of("message", "Left the group."));
        }));
    }

    private interface UserHandler {
        StubServer.Response handle(Map<String, Object> user) throws Exception;
    }

    private static StubServer.Response signedIn(StubServer.Request r, UserHandler handler) throws Exception {
        Map<String, Object> u = AccountRoutes.user(r);
        return u == null ? StubServer.Response.error(401, "Unauthenticated.") : handler.handle(u);
    }

    /** A study-group refusal: its error code (StudyGroupErrorCode) as the message and as error_code. */
    private static StubServer.Response failure(int status, String errorCode) {
        return StubServer.Response.error(status, errorCode, errorCode);
    }

    private static Map<String, Integer> progress(Map<String, Object> u) {
        return PROGRESS.computeIfAbsent(u.get("id"), k -> new ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Object> members(Map<String, Object> g) {
        return (List<Object>) g.get("members");
    }

    private static Map.Entry<Long, Map<String, Object>> groupOf(Object userId) {
        for (Map.Entry<Long, Map<String, Object>> g : GROUPS.entrySet()) if (members(g.getValue()).contains(userId)) return g;
        return null;
    }

    private static Map.Entry<Long, Map<String, Object>> byCode(String code) {
        for (Map.Entry<Long, Map<String, Object>> g : GROUPS.entrySet()) if (g.getValue().get("invite_code").equals(code)) return g;
        return null;
    }
}
