/*
 * Gives each feature constant a fixed lowercase string label, set by the constructor and returned
 * by getLabel.
 */
package app.analytics;

public enum PremiumFeature {
    LIMIT_NEWS("limit_news"),
    CAMERA_TRIAL("camera_trial"),
    LIMIT_EXAM("limit_exam"),
    DICT_OFFLINE("dict_offline"),
    CREATE_NOTEBOOK("create_notebook"),
    HOME_AUDIO("home_audio"),
    VOCAB_UNLOCK("vocab_unlock"),
    VOCAB_GAME_UNLOCK("vocab_game_unlock"),
    DICT_FLASHCARD("dict_flashcard"),
    TIPS("tips"),
    /**
     * NULL is an ordinary constant whose label is the four-letter string "null", not a null
     * reference.
     */
    NULL("null"),
    AI_CHAT("ai_chat"),
    PARAGRAPH_ANALYSIS("paragraph_analysis"),
    ;

    private final String label;
    PremiumFeature(String label) { this.label = label; }
    public final String getLabel() { return label; }
}
