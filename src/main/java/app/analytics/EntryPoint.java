/*
 * Pairs each constant with a string label from getLabel; ADD_TRANSLATE gives "add translate", with
 * a space.
 */
package app.analytics;

public enum EntryPoint {
    MAIN("main"),
    EXAM("exam"),
    PREMIUM("premium"),
    ADD_TRANSLATE("add translate"),;

    private final String label;
    EntryPoint(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
