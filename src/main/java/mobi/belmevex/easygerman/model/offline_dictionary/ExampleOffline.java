/*
 * Holds one usage example as a DBFlow row: its id, the example content, its meaning and a
 * transcription. The three-argument constructor fills only id, content and mean. The transcription
 * stays null until setTranscription is called, so readers of getTranscription must expect null.
 */
package mobi.belmevex.easygerman.model.offline_dictionary;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ExampleOffline extends BaseModel {
    private int id;
    private String content;
    private String mean;
    private String transcription;

    public ExampleOffline() {
    }

    public ExampleOffline(int id, String content, String mean) {

        this.id = id;
        this.content = content;
        this.mean = mean;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getMean() {
        return mean;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getTranscription() {
        return transcription;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }
}
