package mobi.belmevex.easygerman.model.word;

import android.text.Html;

import java.util.ArrayList;

public class WordJaJSONObject {

  /**
   * No args constructor for use in serialization
   * 
   */
  public WordJaJSONObject() {
  }

  private boolean found;
  /**
   * Starts empty, so getDatum returns an empty list before setData is called.
   */
  ArrayList<Means> data = new ArrayList<>();
  private int status;

  /**
   * @return The data
   */
  public ArrayList<Means> getData() {
    return data;
  }

  /**
   * Each entry with non-empty means becomes one Datum. Every newline-separated line becomes its
   * own Mean with HTML stripped, e.g. "a\nb" gives two Means. Blank lines in between give empty
   * Means, but trailing ones are dropped by split.
   */
  public ArrayList<WordJSONObject.Datum> getDatum(){
    ArrayList<WordJSONObject.Datum> results = new ArrayList<>();
    for (Means means: data) {
      if(means.means == null || means.means.isEmpty()) continue;
      ArrayList<WordJSONObject.Mean> resultMeans = new ArrayList<>();
      String[] tempMeans = means.means.split("\n");
      for (String s: tempMeans) {
        resultMeans.add(new WordJSONObject.Mean(Html.fromHtml(s).toString(), ""));
      }
      results.add(new WordJSONObject.Datum(true, "", means.word, means.phonetic,
              "", resultMeans));
    }
    return results;
  }

  /**
   * @return The found
   */
  public boolean getFound() {
    return found;
  }

  /**
   * @return The status
   */
  public int getStatus() {
    return status;
  }

  /**
   * @param means The data
   */
  public void setData(ArrayList<Means> means) {
    this.data = means;
  }

  /**
   * @param found The found
   */
  public void setFound(boolean found) {
    this.found = found;
  }

  /**
   * @param status The status
   */
  public void setStatus(int status) {
    this.status = status;
  }

  public class Means {


    private String means;
    private String phonetic;
    private String word;

    /**
     * @return The means
     */
    public String getMeans() {
      return means;
    }

    /**
     * @return The phonetic
     */
    public String getPhonetic() {
      return phonetic;
    }

    /**
     * @return The word
     */
    public String getWord() {
      return word;
    }

    /**
     * @param means The means
     */
    public void setMeans(String means) {
      this.means = means;
    }

    /**
     * @param phonetic The phonetic
     */
    public void setPhonetic(String phonetic) {
      this.phonetic = phonetic;
    }

    /**
     * @param word The word
     */
    public void setWord(String word) {
      this.word = word;
    }

  }

}
