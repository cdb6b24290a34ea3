/*
 * Holds a dictionary word as a DBFlow row that can also be passed between Android components as a
 * Parcelable. writeToParcel writes the ten fields in a fixed order, and the Parcel constructor
 * reads them back in the same order, so the two must change together. equals and hashCode look
 * only at the trimmed word. Two rows with different ids but words "Haus" and " Haus " therefore
 * count as the same entry in sets and maps.
 */
package mobi.belmevex.easygerman.model.offline_dictionary;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class WordOffline extends BaseModel implements Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly; reading a field out of turn would shift
     * every later value into the wrong field.
     */
    protected WordOffline(Parcel in) {
        id = in.readInt();
        word = in.readString();
        phonetic = in.readString();
        short_mean = in.readString();
        tag = in.readString();
        link = in.readString();
        des = in.readString();
        means = in.readString();
        seq = in.readInt();
        remember = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild WordOffline objects and arrays
     * from a Parcel.
     */
    public static final Creator<WordOffline> CREATOR = new Creator<WordOffline>() {
        @Override
        public WordOffline createFromParcel(Parcel in) {
            return new WordOffline(in);
        }

        @Override
        public WordOffline[] newArray(int size) {
            return new WordOffline[size];
        }
    };

    public WordOffline(int id, String word, String phonetic, String short_mean, String tag, String link, String des, String means, int seq, int remember) {
        this.id = id;
        this.word = word;
        this.phonetic = phonetic;
        this.short_mean = short_mean;
        this.tag = tag;
        this.link = link;
        this.des = des;
        this.means = means;
        this.seq = seq;
        this.remember = remember;
    }

    public WordOffline() {
    }

    private int id;

    private String word;

    private String phonetic;

    private String short_mean;

    private String tag;

    private String link;

    private String des;

    private String means;

    private int seq;

    private int remember;

    /**
     * Returns 0 because the parcel carries only ints and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getMeans() {
        return means;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public int getRemember() {
        return remember;
    }

    public int getSeq() {
        return seq;
    }

    public String getShort_mean() {
        return short_mean;
    }

    public String getTag() {
        return tag;
    }

    public String getWord() {
        return word;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMeans(String means) {
        this.means = means;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setRemember(int remember) {
        this.remember = remember;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setShort_mean(String short_mean) {
        this.short_mean = short_mean;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * Each field is written as an int or a string in the same order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(word);
        parcel.writeString(phonetic);
        parcel.writeString(short_mean);
        parcel.writeString(tag);
        parcel.writeString(link);
        parcel.writeString(des);
        parcel.writeString(means);
        parcel.writeInt(seq);
        parcel.writeInt(remember);
    }

    @Override
    public boolean equals(Object o) {
        // Two null words are equal, a null word never equals a non-null one, and any object that
        // is not a WordOffline is unequal.
        if (o instanceof WordOffline) {
            // Both words are trimmed before comparing.
            return (word == null && ((WordOffline) o).getWord() == null || word != null && ((WordOffline) o).getWord() != null && word.trim().equals(((WordOffline) o).getWord().trim()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the trimmed word so that objects equal under equals get the same hash; a null
        // word hashes to 0.
        return word == null ? 0 : word.trim().hashCode();
    }
}
