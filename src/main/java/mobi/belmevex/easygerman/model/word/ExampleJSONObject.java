/*
 * Wraps example sentences in a response-shaped object with a status, a total and a list of Result
 * entries, built either from KanjiJSONObject.Example items or from ExampleOffline records. Both
 * paths set status to 200 and total to the list size. Each Result keeps content, mean and
 * transcription. Its getters swap content and mean when LanguageHelper.isTranslation accepts the
 * content, and they turn HTML in the mean into plain text with Html.fromHtml.
 */
package mobi.belmevex.easygerman.model.word;

import android.text.Html;

import app.language.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.model.offline_dictionary.ExampleOffline;

public class ExampleJSONObject {

  /**
   * No args constructor for use in serialization
   * 
   */
  public ExampleJSONObject() {
  }

  /**
   * Status is always 200 here; total and results come from the given list, so an empty list gives
   * total 0 and an empty results list.
   */
  public ExampleJSONObject(ArrayList<KanjiJSONObject.Example> examples) {
    setStatus(200);
    setTotal(examples.size());
    ArrayList<Result> results = new ArrayList<>();
    for (KanjiJSONObject.Example e :
            examples) {
      results.add(new Result(e));
    }
    setResults(results);
  }

  /**
   * Refills an existing instance in place and replaces any earlier results list, for example one
   * built with the no-args constructor.
   */
  public void createFromOffline(List<ExampleOffline> offlines){
    setStatus(200);
    setTotal(offlines.size());
    ArrayList<Result> results = new ArrayList<>();
    for (ExampleOffline o :
            offlines) {
      results.add(new Result(o));
    }
    setResults(results);
  }

  private ArrayList<Result> results;
  private int status;
  private int total;

  public ArrayList<Result> getResults() {
    return results;
  }

  public int getStatus() {
    return status;
  }

  public int getTotal() {
    return total;
  }

  public void setResults(ArrayList<Result> results) {
    this.results = results;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  /**
   * Result is an inner class, not a static one, so each instance is tied to an enclosing
   * ExampleJSONObject; the loops above create them from inside the outer object.
   */
  public class Result {

    private String content;
    private String mean;
    private String transcription;

    public Result(KanjiJSONObject.Example e) {
      this.content = e.getW();
      this.mean = e.getM();
      this.transcription = e.getP();
    }

    public Result(ExampleOffline example){
      this.content = example.getContent();
      this.mean = example.getMean();
      this.transcription = example.getTranscription();
    }

    /**
     * @return The content
     */
    public String getContent() {
      // Both fields must be non-null for the swap. When content is judged a translation, the mean,
      // with its HTML removed, is shown as content instead.
      if(content != null && mean != null && LanguageHelper.isTranslation(content)){
        return Html.fromHtml(mean).toString();
      }
      return content;
    }

    /**
     * @return The mean
     */
    public String getMean() {
      // This mirrors getContent: a translation-type content is returned as the mean unchanged.
      // Otherwise the stored mean is returned as plain text, or null when it is null.
      if(content != null && LanguageHelper.isTranslation(content)){
        return content;
      }
      return mean == null ? null : Html.fromHtml(mean).toString();
    }

    /**
     * @return The transcription
     */
    public String getTranscription() {
      return transcription;
    }

    /**
     * @param content The content
     */
    public void setContent(String content) {
      this.content = content;
    }

    /**
     * @param mean The mean
     */
    public void setMean(String mean) {
      // The HTML is removed when the value is stored, so mean holds plain text from then on.
      this.mean = Html.fromHtml(mean).toString();
    }

    /**
     * @param transcription The transcription
     */
    public void setTranscription(String transcription) {
      this.transcription = transcription;
    }

  }

}
