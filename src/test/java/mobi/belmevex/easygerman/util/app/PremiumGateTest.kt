/*
 * Checks how the two premium flags of a User read back after a save through AppPreferences. saved
 * stores a user parsed from JSON and returns what getUser reads back, the same path the screens
 * use. The cases are a fresh install, a free user, unparsable JSON, an is_premium flag, an expiry
 * a day ahead, and the separate AI plan given by its own flag or expiry.
 */
package mobi.belmevex.easygerman.util.app

import androidx.test.core.app.ApplicationProvider
import mobi.belmevex.easygerman.model.user.User
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The premium gate as the screens read it: the user saved in the preferences. */
@RunWith(RobolectricTestRunner::class)
class PremiumGateTest {
    private val prefs = AppPreferences(ApplicationProvider.getApplicationContext(), "eup.mobi.germannews")
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L

    private fun saved(json: String): User {
        // The user is saved and read back, so each check sees the stored form, not the parsed
        // object.
        prefs.saveUser(User.create(json))
        return prefs.getUser()
    }

    @Test
    fun premiumComesFromTheFlagOrAnUnexpiredTimeAndTheAiPlanIsItsOwn() {
        // Before anything is saved, getUser still returns a user, and it has neither plan.
        assertFalse(prefs.getUser().isUserPremium)
        assertFalse(prefs.getUser().isUserPremiumAi)
        val free = saved("""{"id":7,"remember_token":"t","is_premium":false,"premium_expired":0}""")
        assertFalse(free.isUserPremium)
        assertFalse(free.isUserPremiumAi)
        // Text that is not JSON still yields a user, and that user is not premium.
        assertFalse(saved("not json").isUserPremium)

        assertTrue(saved("""{"is_premium":true}""").isUserPremium)
        // An expiry one day ahead counts as premium without is_premium, but it grants nothing for
        // the AI plan.
        val byTime = saved("""{"premium_expired":${System.currentTimeMillis() + day}}""")
        assertTrue(byTime.isUserPremium)
        assertFalse(byTime.isUserPremiumAi)

        // The AI plan's expiry grants isUserPremiumAi only, not isUserPremium.
        val ai = saved("""{"premium_ai_expired":${System.currentTimeMillis() + day}}""")
        assertTrue(ai.isUserPremiumAi)
        assertFalse(ai.isUserPremium)
        assertTrue(saved("""{"is_premium_ai":true}""").isUserPremiumAi)
    }
}
