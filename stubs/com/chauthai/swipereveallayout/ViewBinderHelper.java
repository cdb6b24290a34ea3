// Stands in for chauthai's ViewBinderHelper (not served): keeps each row's open state by id, so a
// recycled SwipeRevealLayout shows the state of the row bound to it.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> opened = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        if (opened.contains(id)) layout.open(false);
        else layout.close(false);
    }

    public void openLayout(String id) {
        opened.add(id);
        if (layouts.containsKey(id)) layouts.get(id).open(true);
    }

    public void closeLayout(String id) {
        opened.remove(id);
        if (layouts.containsKey(id)) layouts.get(id).close(true);
    }
}
