/*
 * Shows an onboarding screen where a swipeable pager of five feature images changes a title and
 * description as the page changes. Two buttons either continue to the poll questions or open
 * sign-in. initView logs an event, builds the caption table, creates the image adapter once, and
 * wires the pager, indicator and page listener before it sets up the buttons. The companion
 * helpers take the fragment as an explicit argument, so they can reach its navigator and adapter.
 */
package mobi.belmevex.easygerman.fragment.onboarding

import app.adapter.IntroImagePagerAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.FragmentFeatureReviewBinding

import mobi.belmevex.easygerman.util.app.ViewAnimator

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.fragment.authentication.SignInFragment
import mobi.belmevex.easygerman.fragment.onboarding.childpoll.PollsQuestionFragment1
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

class FeatureReviewFragment : BaseFragmentNew<FragmentFeatureReviewBinding, HSKViewModel>() {
    companion object {
        private val TAG = FeatureReviewFragment::class.java.name
        fun getTag(): String = TAG

        /**
         * Each button runs a press animation scaled to 0.96 and navigates afterwards. If
         * getNavigator returns null, the tap does nothing. Continue uses navigate with the current
         * navigation data, while sign-in uses showFragment with the host fragment manager.
         */
        private fun setupButtonClicks(fragment: FeatureReviewFragment, binding: FragmentFeatureReviewBinding) {
            binding.continueButton.setOnClickListener { v ->
                ViewAnimator.animatePress(v, {
                    fragment.getNavigator()?.let {
                        it.navigate(PollsQuestionFragment1(), fragment.getNavigationData(), false, R.id.fragment_container, false)
                    }
                }, 0.96f)
            }

            binding.signInButton.setOnClickListener { v ->
                ViewAnimator.animatePress(v, {
                    fragment.getNavigator()?.let {
                        it.showFragment(SignInFragment(), fragment.getHostFragmentManager(), false, R.id.fragment_container, false)
                    }
                }, 0.96f)
            }
        }

        /**
         * The listener gets the same caption table, so the text follows the selected page.
         */
        private fun bindViewPager(fragment: FeatureReviewFragment, ss: Array<Array<String>>, binding: FragmentFeatureReviewBinding) {
            binding.viewPager.adapter = fragment.adapter
            binding.pageIndicator.setViewPager(binding.viewPager)
            binding.viewPager.addOnPageChangeListener(PageChangeListener(binding, fragment, ss))
        }

    }

    private var adapter: IntroImagePagerAdapter? = null
    /**
     * Five images. Row i of the caption table in initPages is shown with image i.
     */
    internal val imageResIds = arrayOf(
        R.drawable.intro_news_articles,
        R.drawable.intro_lessons,
        R.drawable.intro_graded_reader,
        R.drawable.intro_dictionary,
        R.drawable.intro_translator
    )

    /**
     * Pages are bound before the button clicks, and both run through getBindingSafety.
     */
    override fun initView() {
        super.initView()
        logEvent("onboarding_review", "", "")
        initPages()
        bindPageClicks()
    }

    override fun getViewModelClass(): Class<HSKViewModel> = HSKViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeatureReviewBinding {
        return FragmentFeatureReviewBinding.inflate(inflater, container, false)
    }

    private fun bindPageClicks() {
        getBindingSafety { setupButtonClicks(this@FeatureReviewFragment, this) }
    }

    private fun initPages() {
        // When the fragment is detached, this returns early and leaves the pager unbound.
        val context: Context? = context
        context ?: return


        // Five rows, each holding a title and a description, indexed by page position in
        // PageChangeListener.
        val ss = arrayOf(
            arrayOf(context.resources.getString(R.string.onboard_text_quiz_1), context.resources.getString(R.string.onboard_text_quiz_2)),
            arrayOf(context.resources.getString(R.string.onboard_text_lesson_1), context.resources.getString(R.string.onboard_text_lesson_2)),
            arrayOf(context.resources.getString(R.string.onboard_text_graded_reading_1), context.resources.getString(R.string.onboard_text_graded_reading_2)),
            arrayOf(context.resources.getString(R.string.onboard_text_dictionary_1), context.resources.getString(R.string.onboard_text_dictionary_2)),
            arrayOf(context.resources.getString(R.string.onboard_text_translator_1), context.resources.getString(R.string.onboard_text_translator_2))
        )

        // The adapter is built only on the first call and is reused if the view is created again.
        adapter ?: run { adapter = IntroImagePagerAdapter(requireContext(), imageResIds) }

        getBindingSafety { bindViewPager(this@FeatureReviewFragment, ss, this) }
    }

}
