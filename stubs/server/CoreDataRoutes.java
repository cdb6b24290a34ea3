// Stands in for the in-house ads (/resapi/ads/adsInhouse: a few apps of the same maker, and the
// action tracker /resapi/ads/adsInhouseAction on the hosts the code names) and the premium gift
// service of the app's own servers: actions are counted in memory; a gift of premium is always
// refused.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreDataRoutes {
    /** Clicks and views per "ad_id/banner_id/name" since the server started. */
    static final Map<String, Integer> ACTIONS = new ConcurrentHashMap<>();
    /** The apps the in-house ads offer: name, package, title. */
    private static final String[][] APPS = {
            {"Voice", "com.eup.japanvoice", "Learn by speaking"},
            {"News", "mobi.belmevex.jpnews", "Read the news in easy words"},
            {"Dictionary", "ai.dunno.dict", "Look up any word"},
    };

    public static void register() {
        for (String host : new String[]{"ads.example", "ads.service.example"}) {
            StubServer.route(host, "POST", "/resapi/ads/adsInhouseAction", request -> {
                String key = request.param("ad_id") + "/" + request.param("banner_id") + "/" + request.param("name");
                return StubServer.Response.text(String.valueOf(ACTIONS.merge(key, 1, Integer::sum)));
            });
        }
        StubServer.route("ads.example", "GET", "/resapi/ads/adsInhouse", request -> {
            List<Map<String, Object>> apps = new ArrayList<>();
            for (String[] app : APPS) apps.add(Map.of("action", "package", "name", app[0], "package", app[1], "title", app[2]));
            Map<String, Object> ads = new LinkedHashMap<>();
            ads.put("ad_id", 1);
            ads.put("ad_group_id", 1);
            ads.put("language", request.param("language"));
            ads.put("top_2_android", apps);
            return StubServer.Response.json(Map.of("status", 1, "Ads", ads));
        });
        StubServer.route("premium-service.example", "POST", "/api/v1/premium/gift",
                request -> StubServer.Response.error(403, "Premium gifts are not available."));
    }
}
