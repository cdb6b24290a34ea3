// Stands in for the in-house ads action tracker (/resapi/ads/adsInhouseAction on the hosts the code
// names) and the premium gift service of the app's own servers: actions are counted in memory; a
// gift of premium is always refused.
package server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreDataRoutes {
    /** Clicks and views per "ad_id/banner_id/name" since the server started. */
    static final Map<String, Integer> ACTIONS = new ConcurrentHashMap<>();

    public static void register() {
        for (String host : new String[]{"ads.example", "ads.service.example"}) {
            StubServer.route(host, "POST", "/resapi/ads/adsInhouseAction", request -> {
                String key = request.param("ad_id") + "/" + request.param("banner_id") + "/" + request.param("name");
                return StubServer.Response.text(String.valueOf(ACTIONS.merge(key, 1, Integer::sum)));
            });
        }
        StubServer.route("premium-service.example", "POST", "/api/v1/premium/gift",
                request -> StubServer.Response.error(403, "Premium gifts are not available."));
    }
}
