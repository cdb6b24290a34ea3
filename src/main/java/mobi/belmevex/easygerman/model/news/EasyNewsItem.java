/*
 * A BaseNewsItem subclass with no extra state; both constructors pass straight through to the
 * parent.
 */
package mobi.belmevex.easygerman.model.news;

public class EasyNewsItem extends BaseNewsItem{

    public EasyNewsItem() {
        super();
    }

    public EasyNewsItem(String id, String json, double pubdate) {
        super(id, json, pubdate);
    }

}
