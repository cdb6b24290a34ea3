/*
 * A BaseNewsItem subclass with no extra state; both constructors pass straight through to the
 * parent.
 */
package mobi.belmevex.easygerman.model.news;

public class DifficultNewsItem extends BaseNewsItem{

    public DifficultNewsItem() {
        super();
    }

    public DifficultNewsItem(String id, String json, double pubdate) {
        super(id, json, pubdate);
    }
}
