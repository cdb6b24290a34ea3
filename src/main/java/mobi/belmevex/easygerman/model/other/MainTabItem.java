package mobi.belmevex.easygerman.model.other;

import android.graphics.drawable.Drawable;

/** A tab of a screen's tab bar with no fragment of its own: its title and its icons. */
public class MainTabItem extends MainTabViewV2 {
    public MainTabItem(String name, Drawable icon, Drawable iconSelected) {
        super(name, icon, iconSelected, null);
    }
}
