/*
 * Holds one grammar entry saved through DBFlow's BaseModel. Its examples live in one string:
 * entries are separated by "###" and the lines inside an entry by newlines. getContent builds a
 * "*"-separated text from the third line of each entry plus explain_en and meaning_en.
 * convertAutotrans parses text of that same shape and merges it back into example, explain_en and
 * meaning_en. setExamples either keeps a given list or parses the example string into Example
 * objects, so example has to be set before it is called.
 */
package mobi.belmevex.easygerman.model.grammar;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;
import mobi.belmevex.easygerman.model.offline_dictionary.Example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Grammar extends BaseModel {
    private int id;
    private String AlphaBeta;
    private String categoryE;
    private String categoryV;
    private String example;
    @ColumnIgnore
    private List<Example> examples;
    private String explain_en;
    private String explain_vi;
    private String grammar;
    private String indexN;
    private String meaning_en;
    private String meaning_vi;
    private String usage;

    public Grammar() {
    }

    public Grammar(int id, String AlphaBeta, String categoryE, String categoryV, String example, String explain_en, String explain_vi, String grammar, String indexN, String meaning_en, String meaning_vi, String usage) {
        this.id = id;
        this.AlphaBeta = AlphaBeta;
        this.categoryE = categoryE;
        this.categoryV = categoryV;
        this.example = example;
        this.explain_en = explain_en;
        this.explain_vi = explain_vi;
        this.grammar = grammar;
        this.indexN = indexN;
        this.meaning_en = meaning_en;
        this.meaning_vi = meaning_vi;
        this.usage = usage;
    }

    /**
     * Merges text of up to three '*'-separated parts into this entry: part one holds '@'-separated
     * keys for the example lines, part two is put in front of explain_en and part three in front
     * of meaning_en. Parts after the third are ignored, and a missing part stays empty, which
     * skips its step. For example, "k1 @ k2 * I * F" turns explain_en "E" into "I (E)" and
     * meaning_en "M" into "F (M)".
     */
    public void convertAutotrans(String text) {
        String keyNLTK = "";
        String keyIdioms = "";
        String keyFormalLang = "";

        // String.split drops trailing empty pieces, so text with no '*' fills only keyNLTK.
        String[] splits = text.split("\\*");
        for (int i = 0; i < splits.length; i++) {
            if (i == 0) keyNLTK = splits[i].trim();
            if (i == 1) keyIdioms = splits[i].trim();
            if (i == 2) keyFormalLang = splits[i].trim();
        }

        if (!keyNLTK.isEmpty()) {
            String[] keyExample = example.split("###");
            String[] keyNLKT = keyNLTK.split("@");

            // The example string is rebuilt from scratch, so only the first three lines of each
            // entry survive, each trimmed.
            StringBuilder exampleBuilder = new StringBuilder();
            int keyIndex = 0;

            // Each example with a third line pairs with the next '@' key by position.
            for (int i = 0; i < keyExample.length; i++) {
                // Puts the '###' separator back between entries, but not before the first one.
                if(exampleBuilder.length() > 0) {
                    exampleBuilder.append("###");
                }

                String[] detailExample = keyExample[i].split("\n");
                for (int j = 0; j < detailExample.length; j++) {
                    if (j == 0) {
                        exampleBuilder.append(detailExample[j].trim());
                        continue;
                    }


                    // For a third line "z" and key "k1" the output line is "k1 (z)"; once the keys
                    // run out the line is kept as it was.
                    if (j == 2) {
                        if (keyNLKT.length > keyIndex) {
                            exampleBuilder.append("\n").append(keyNLKT[keyIndex].trim()).append(" (").append(detailExample[j].trim()).append(")");
                        } else
                            exampleBuilder.append("\n").append(detailExample[j].trim());
                        keyIndex++;
                    } else if (j == 1) {
                        exampleBuilder.append("\n").append(detailExample[j].trim());
                    }
                }
            }

            example = exampleBuilder.toString();
        }

        // Wraps the old text in parentheses after the new part; an empty part leaves the field
        // untouched.
        if (!keyIdioms.isEmpty()) {
            explain_en = keyIdioms + " (" + explain_en + ")";
        }

        if (!keyFormalLang.isEmpty()) {
            meaning_en = keyFormalLang + " (" + meaning_en + ")";
        }

    }

    public String getAlphaBeta() {
        return AlphaBeta;
    }

    public String getCategoryE() {
        return categoryE;
    }

    public String getCategoryV() {
        return categoryV;
    }

    /**
     * Builds the text that convertAutotrans parses: the trimmed third line of each '###' entry,
     * joined with " @ ", then " * " explain_en " * " meaning_en. Entries with fewer than three
     * lines are skipped. Third lines "t1" and "t2" with fields "E" and "M" give "t1 @ t2 * E * M";
     * with no third lines at all the result starts with " * ".
     */
    public String getContent() {
        StringBuilder strExample = new StringBuilder();
        List<String> keyExamples = new ArrayList<>(Arrays.asList(example.split("###")));
        for (String ex : keyExamples) {
            List<String> example = new ArrayList<>(Arrays.asList(ex.split("\n")));
            if (example.size() < 3) continue;
            if (strExample.length() == 0) {
                strExample = new StringBuilder(example.get(2).trim());
            } else {
                strExample.append(" @ ").append(example.get(2).trim());
            }
        }

        return strExample.append(" * ").append(explain_en).append(" * ").append(meaning_en).toString();
    }

    public String getExample() {
        return example;
    }

    public List<Example> getExamples() {
        return examples;
    }

    public String getExplain_en() {
        return explain_en;
    }

    public String getExplain_vi() {
        return explain_vi;
    }

    public String getGrammar() {
        return grammar;
    }

    public int getId() {
        return id;
    }

    public String getIndexN() {
        return indexN;
    }

    public String getMeaning_en() {
        return meaning_en;
    }

    public String getMeaning_vi() {
        return meaning_vi;
    }

    public String getUsage() {
        return usage;
    }

    public void setAlphaBeta(String alphaBeta) {
        AlphaBeta = alphaBeta;
    }

    public void setCategoryE(String categoryE) {
        this.categoryE = categoryE;
    }

    public void setCategoryV(String categoryV) {
        this.categoryV = categoryV;
    }

    public void setExample(String example) {
        this.example = example;
    }

    /**
     * A non-empty list is stored as given; a null or empty one makes the method parse example
     * instead. Each '###' entry with at least three lines becomes an Example built from its first
     * three lines, which are not trimmed here, and shorter entries are dropped.
     */
    public void setExamples(List<Example> examples) {
        if (examples != null && !examples.isEmpty()) this.examples = examples;
        else {
            this.examples = new ArrayList<>();
            List<String> keyExamples = new ArrayList<>(Arrays.asList(example.split("###")));
            for (String ex : keyExamples) {
                List<String> keys = new ArrayList<>(Arrays.asList(ex.split("\n")));
                if (keys.size() < 3) continue;
                this.examples.add(new Example(keys.get(0), keys.get(1), keys.get(2)));
            }
        }

    }

    public void setExplain_en(String explain_en) {
        this.explain_en = explain_en;
    }

    public void setExplain_vi(String explain_vi) {
        this.explain_vi = explain_vi;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndexN(String indexN) {
        this.indexN = indexN;
    }

    public void setMeaning_en(String meaning_en) {
        this.meaning_en = meaning_en;
    }

    public void setMeaning_vi(String meaning_vi) {
        this.meaning_vi = meaning_vi;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
