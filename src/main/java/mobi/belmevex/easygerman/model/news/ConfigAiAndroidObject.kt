/*
 * Exposes AI feature flags and trial counts through getters that never return null: each flag
 * reads true only when it is explicitly true, and the counts fall back to 2 and 5.
 */
package mobi.belmevex.easygerman.model.news

import com.google.gson.annotations.SerializedName

data class ConfigAiAndroidObject(
    private val keyboard: Boolean? = false,
    private val feature: Boolean? = false,
    @SerializedName("premium_ai") private val premiumAi: Boolean? = false,
    @SerializedName("trial_chat") private val trialChat: Int? = 2,
    @SerializedName("trial_analytic") private val trialAnalytic: Int? = 5,
    @SerializedName("grammar_analysis") private val grammarAnalysis: Boolean? = false
) {
    fun getKeyboard(): Boolean = keyboard == true
    fun getFeature(): Boolean = feature == true
    fun getPremiumAi(): Boolean = premiumAi == true
    /**
     * An explicit JSON null overwrites the constructor default, so the getter applies the 2 again.
     */
    fun getTrialChat(): Int = trialChat ?: 2
    fun getTrialAnalytic(): Int = trialAnalytic ?: 5
    fun getGrammarAnalysis(): Boolean = grammarAnalysis == true
}
