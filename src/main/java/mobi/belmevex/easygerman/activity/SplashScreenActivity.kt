package mobi.belmevex.easygerman.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mobi.belmevex.easygerman.activity.onboarding.OnboardingActivity
import mobi.belmevex.easygerman.util.app.AppPreferences

/** The launcher: opens the onboarding until it is finished, then the main screen, and leaves the back stack to it. */
class SplashScreenActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val seen = AppPreferences(this, "eup.mobi.germannews").hasSeenOnboarding()
        // A tapped news push's extras (newsID) go on to the main screen, which opens the article.
        startActivity(Intent(this, if (seen) MainActivity::class.java else OnboardingActivity::class.java).putExtras(intent))
        finish()
    }
}
