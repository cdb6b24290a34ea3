/*
 * Copies an array's elements into a new list and hands it back behind a read-only view.
 */
package mobi.belmevex.easygerman.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class UnmodifiableListFactory {

    // Chuyển mảng thành danh sách bất biến
    public static List<Object> toUnmodifiableList(Object[] array) {
        List<Object> list = new ArrayList<>(array.length);
        // A null element throws NullPointerException.
        for (Object o : array) list.add(Objects.requireNonNull(o));
        return Collections.unmodifiableList(list);
    }
}
