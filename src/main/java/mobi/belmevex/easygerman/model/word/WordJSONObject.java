/*
 * Plain holders filled once through their constructors: a Datum groups one word's lookup result
 * with its list of Mean entries.
 */
package mobi.belmevex.easygerman.model.word;

import java.util.ArrayList;

/**
 * A dictionary entry as the word lookups return it: the word, its phonetic and its meanings.
 */
public class WordJSONObject {

  /**
   * One meaning with its kind; only the meaning text has a getter.
   */
  public static class Mean {
    private final String mean;
    private final String kind;

    public Mean(String mean, String kind) {
      this.mean = mean;
      this.kind = kind;
    }

    public String getMean() {
      return mean;
    }
  }

  /**
   * found, kind, word, phonetic, image and means are set once and have no getters here; means
   * keeps the list passed in, not a copy.
   */
  public static class Datum {
    private final boolean found;
    private final String kind;
    private final String word;
    private final String phonetic;
    private final String image;
    private final ArrayList<Mean> means;

    public Datum(boolean found, String kind, String word, String phonetic, String image, ArrayList<Mean> means) {
      this.found = found;
      this.kind = kind;
      this.word = word;
      this.phonetic = phonetic;
      this.image = image;
      this.means = means;
    }
  }
}
