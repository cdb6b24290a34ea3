/*
 * Wraps one language entry given as a string array, together with its position in a list. The
 * getters read fixed slots of the array: 0 for the code, 1 for the name and 4 for the flag.
 */
package mobi.belmevex.easygerman.model.other;

public class LanguageItem {
    private String[] languagesInformation;
    private int position;

    public LanguageItem(String[] languagesInformation, int position) {
        this.languagesInformation = languagesInformation;
        this.position = position;
    }

    public LanguageItem() {
    }

    public String[] getLanguagesInformation() {
        return languagesInformation;
    }

    public int getPosition() {
        return position;
    }

    public void setLanguagesInformation(String[] languagesInformation) {
        this.languagesInformation = languagesInformation;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Each slot getter throws if the array is null or too short; getFlag needs at least five
     * elements.
     */
    public String getCode() {
        return languagesInformation[0];
    }

    public String getName() {
        return languagesInformation[1];
    }

    public String getFlag() {
        return languagesInformation[4];
    }
}
