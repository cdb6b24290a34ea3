/*
 * Pairs each skill constant with its lowercase label, fixed at construction and returned by
 * getLabel.
 */
package app.analytics;

public enum LanguageSkill {
    READING("reading"),
    LISTENING("listening"),
    WRITING("writing"),
    SPEAKING("speaking"),
    GRAMMAR("grammar"),
    ;

    private final String label;
    LanguageSkill(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
