// Stands in for the premium activation and gift-code servers of the app (api.example
// /api/v1/premium/*, voucher.example /voucher/gift-code*): every gift code and activation code is
// refused, no bank-transfer bill is issued, and nothing here grants premium. Only the gift-code
// log is accepted (it changes nothing). The premium sheet's "just subscribed" list names the
// users the account server holds as premium (or premium AI).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActivationRoutes {
    public static void register() {
        StubServer.route("voucher.example", "POST", "/voucher/gift-code",
                r -> StubServer.Response.error(404, "This gift code does not exist or has expired."));
        StubServer.route("voucher.example", "POST", "/voucher/gift-code/log",
                r -> StubServer.Response.json(Map.of("status", "logged")));
        StubServer.route("api.example", "POST", "/api/v1/premium/activate-code", r ->
                StubServer.userId(r.header("Authorization")) == null
                        ? StubServer.Response.error(401, "Please sign in again.")
                        : StubServer.Response.error(400, "This activation code is not valid."));
        StubServer.route("api.example", "POST", "/api/v1/premium/check-code", r -> StubServer.Response.error(404, "This activation code does not exist."));
        StubServer.route("api.example", "POST", "/api/v1/premium/virtual-bill", r ->
                StubServer.userId(r.header("Authorization")) == null
                        ? StubServer.Response.error(401, "Please sign in again.")
                        : StubServer.Response.error(503, "Bank-transfer payments are not available."));
        StubServer.route("api.example", "GET", "/api/v1/premium/users", r -> {
            String flag = "ai".equals(r.param("type")) ? "is_premium_ai" : "is_premium";
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> u : AccountRoutes.USERS.values()) {
                if (Boolean.TRUE.equals(u.get(flag))) users.add(Map.of("name", u.get("name"), "image", String.valueOf(u.get("image"))));
            }
            return StubServer.Response.json(Map.of("total", users.size(), "users", users));
        });
    }

    private ActivationRoutes() {
    }
}
