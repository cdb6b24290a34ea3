/*
 * Callback for an item at a given position becoming selected or deselected.
 */
package mobi.belmevex.easygerman.custom_view;

public interface SelectionListener {
    void onItemSelected(int position);
    void onItemDeselected(int position);
}
