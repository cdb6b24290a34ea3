/*
 * Pairs a display name with two integer values, talkId and srcImg, for one voice entry. All three
 * are set in the constructor and stay mutable through plain setters.
 */
package mobi.belmevex.easygerman.model.other;

public class VoiceItem {
    private String name;
    private int talkId, srcImg;

    public VoiceItem(String name, int talkId,int srcImg) {
        this.name = name;
        this.talkId = talkId;
        this.srcImg=srcImg;
    }

    public int getSrcImg() {
        return srcImg;
    }

    public void setSrcImg(int srcImg) {
        this.srcImg = srcImg;
    }

    public String getName() {
        return name;
    }

    public int getTalkId() {
        return talkId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

}
