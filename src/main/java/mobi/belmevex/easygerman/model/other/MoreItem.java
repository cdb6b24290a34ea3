package mobi.belmevex.easygerman.model.other;

import android.graphics.drawable.Drawable;

/** One row of the settings screen's lists: a title and description with an icon, or an app's image address. */
public class MoreItem {
    private final String title;
    private final String desc;
    private Drawable icon;
    private String image;

    public MoreItem(String title, String desc, Drawable icon) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
    }

    /** An in-house app: its name, image address and title. */
    public MoreItem(String name, String image, String title) {
        this.title = name;
        this.image = image;
        this.desc = title;
    }

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public Drawable getIcon() { return icon; }
    public String getImage() { return image; }
}
