/*
 * Bundles what one tab needs: a label, an icon for the normal state and one for the selected
 * state, and the Fragment shown for that tab. All four values are mutable and unchecked, so a
 * caller can swap the fragment or icons after construction.
 */
package mobi.belmevex.easygerman.model.other;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public class MainTabViewV2 {
    private String name;
    /**
     * The two drawables are kept apart so the tab can show iconSelected while active and icon
     * otherwise.
     */
    private Drawable icon, iconSelected;
    private Fragment fragment;

    public MainTabViewV2(String name, Drawable icon, Drawable iconSelected, Fragment fragment) {
        this.name = name;
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getIconSelected() {
        return iconSelected;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconSelected(Drawable iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setName(String name) {
        this.name = name;
    }
}
