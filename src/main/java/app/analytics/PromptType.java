/*
 * Pairs each prompt type constant with the lowercase label that getLabel returns.
 */
package app.analytics;

public enum PromptType {
    POPUP("popup"),
    BANNER("banner"),
    ;

    private final String label;
    PromptType(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
