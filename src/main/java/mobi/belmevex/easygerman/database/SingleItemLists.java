package mobi.belmevex.easygerman.database;

import java.util.List;

public abstract class SingleItemLists {

    // Bọc 1 phần tử khác null vào danh sách bất biến
    @SuppressWarnings("unchecked")
    public static <T> List<T> wrapInList(T item) {
        // A null item throws NullPointerException. The list always has exactly one element.
        return (List<T>) (List<?>) UnmodifiableListFactory.toUnmodifiableList(new Object[]{item});
    }
}
