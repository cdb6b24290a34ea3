// Stands in for the premium activation and gift-code servers of the app (api.example
// /api/v1/premium/*, voucher.example /voucher/gift-code*): every gift code and activation code is
// refused, no bank-transfer bill is issued, and nothing here grants premium. Only the gift-code
// log is accepted (it changes nothing).
package server;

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
        StubServer.route("api.example", "POST", "/api/v1/premium/virtual-bill", r ->
                StubServer.userId(r.header("Authorization")) == null
                        ? StubServer.Response.error(401, "Please sign in again.")
                        : StubServer.Response.error(503, "Bank-transfer payments are not available."));
    }

    private ActivationRoutes() {
    }
}
