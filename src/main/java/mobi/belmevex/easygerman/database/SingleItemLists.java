package mobi.belmevex.easygerman.database;

import java.util.List;

public abstract class SingleItemLists {

    // Bọc 1 phần tử khác null vào danh sách bất biến
    public static List<Object> wrapInList(Object item) {
        // A null item throws NullPointerException. The list always has exactly one element.
        return UnmodifiableListFactory.toUnmodifiableList(new Object[]{item});
    }
}
