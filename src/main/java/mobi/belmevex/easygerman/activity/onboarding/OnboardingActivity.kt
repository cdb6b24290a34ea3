package mobi.belmevex.easygerman.activity.onboarding

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivity
import mobi.belmevex.easygerman.base.Navigator
import mobi.belmevex.easygerman.fragment.onboarding.SelectLanguageFragment
import mobi.belmevex.easygerman.fragment.onboarding.navigate
import mobi.belmevex.easygerman.viewmodel.LanguageViewModel

/**
 * The first start, until onboarding is finished: its pages (language, features, polls, sign-in,
 * set-up) one after another in one container, beginning with the questions in the current language.
 */
class OnboardingActivity : BaseActivity() {
    private val viewModel by viewModels<LanguageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState != null) return
        viewModel.results.observe(this) { questions ->
            Navigator(this).navigate(SelectLanguageFragment(), questions, false, R.id.fragment_container, false)
        }
        viewModel.loadWords(preferenceHelper.getCurrentLanguageCode())
    }
}
