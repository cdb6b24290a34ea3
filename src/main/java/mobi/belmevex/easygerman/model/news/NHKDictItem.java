/*
 * A plain holder for two strings, hyouki and def. It can be filled at once through the
 * two-argument constructor, or field by field after the no-argument one.
 */
package mobi.belmevex.easygerman.model.news;

public class NHKDictItem {
    private String hyouki;
    private String def;

    public NHKDictItem() {
    }

    public NHKDictItem(String hyouki, String def) {
        this.hyouki = hyouki;
        this.def = def;
    }

    public String getDef() {
        return def;
    }

    public String getHyouki() {
        return hyouki;
    }

    public void setDef(String def) {
        this.def = def;
    }

    public void setHyouki(String hyouki) {
        this.hyouki = hyouki;
    }
}
