/*
 * Runs a quiz built from one news item, one question at a time, with all quiz state kept in an
 * activity-scoped NewsQuizViewModel. The news arrives as JSON in the arguments, is parsed lazily
 * and handed to loadNews once the observers are in place. The quizzes, currentQuiz, progress and
 * finished LiveData then drive the views and a QuizAdapter. Swipes and the prev/next buttons move
 * through the questions. The submit button saves the score and marks the quiz finished, which
 * pushes ResultQuizFragment; tapped again as retry, it restarts the quiz.
 */
package mobi.belmevex.easygerman.fragment.quiz

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import binding.NewsQuizBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.news.DetailNews
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import app.quiz.model.Quiz
import rewards.RewardMissions
import rewards.RewardQuestManager
import app.goethe.Logger2
import mobi.belmevex.easygerman.util.app.ViewAnimator

class NewsQuizFragment :
    BaseFragmentNew<NewsQuizBinding, HSKViewModel>() {

    /**
     * Scoped to the activity, so answers and the finished flag outlive a recreation of this
     * fragment, which is why onFinishedChanged checks for an existing result screen.
     */
    private val quizModel: NewsQuizViewModel by activityViewModels()

    /**
     * Parsed once, on first access, from the "news" argument written by create; null when that
     * argument is absent.
     */
    private val news: DetailNews? by lazy { createNews() }
    private var adapter: QuizAdapter? = null
    /**
     * Stored once so the same function reference is handed to the adapter each time it is built.
     */
    private val positionListener = ::onPositionChanged

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = NewsQuizBinding.inflate(inflater, container, false)

    override fun getViewModelClass() = HSKViewModel::class.java

    override fun initView() {
        super.initView()
        setupAdapter()
    }

    override fun initListener() {
        binding?.apply {
            swipeView.setOnSwipeLeft(::onSwipeLeft)       // vuốt sang trái = next
            swipeView.setOnSwipeRight(::onSwipeRight)     // vuốt sang phải = previous

            prevButton.setOnClickListener(::onPrevClick)
            nextButton.setOnClickListener(::onNextClick)
            submitButton.setOnClickListener(::onSubmitClick)
        }
    }

    override fun initObservers() {
        quizModel.quizzes.observe(viewLifecycleOwner, ::onQuizListLoaded)
        quizModel.currentQuiz.observe(viewLifecycleOwner, ::onQuizChanged)
        quizModel.progress.observe(viewLifecycleOwner, ::onProgressChanged)

        // Without news, this return also skips registering the finished observer below, so the
        // result screen never opens.
        quizModel.loadNews(news ?: return)
        // LiveData delivers its current value on observe, so after a recreation with finished
        // already true, onFinishedChanged runs at once.
        quizModel.finished.observe(viewLifecycleOwner, ::onFinishedChanged)
    }

    override fun onDestroy() {
        super.onDestroy()
        RewardQuestManager.cancelJobs()
    }

    private fun createNews(): DetailNews? {
        val json = arguments?.getString("news")
        return json?.let { DetailNews.create(it) }
    }

    /* ---------- Handlers ---------- */

    private fun onQuizListLoaded(list: List<Quiz>) {
        binding?.swipeView?.visibility = View.VISIBLE
        quizModel.onListLoaded()
    }

    private fun onQuizChanged(quiz: Quiz?) {
        showQuiz(quiz)
    }

    private fun onProgressChanged(progress: Pair<Int, Int>) {
        // The first value is a zero-based index and the second is the total: (0, 5) shows "1/5".
        binding?.progressText?.text =
            "${progress.first + 1}/${progress.second}"
    }

    private fun onFinishedChanged(finished: Boolean) {
        // - false: coi như đang làm
        // - true: chấm điểm + chuyển sang ResultQuizFragment
        if (!finished) {
            // Resets the label to submit so the next tap saves a score instead of restarting.
            adapter?.setShowResult(finished)
            binding?.submitButton?.text = getString(R.string.submit)
        } else {
            // A result screen already in place means this value was delivered again after recreation.
            if (parentFragmentManager.findFragmentById(R.id.nav_host) is ResultQuizFragment) {
                binding?.submitButton?.text = getString(R.string.retry)
                adapter?.setShowResult(true)
                return
            }
            checkPerfectScore()
            binding?.submitButton?.text = getString(R.string.retry)
            // Adds rather than replaces, so this fragment stays beneath the result screen and Back
            // returns to it.
            parentFragmentManager.beginTransaction()
                .add(R.id.nav_host, ResultQuizFragment.create())
                .addToBackStack(null)
                .commit()
            adapter?.setShowResult(true)
        }
    }

    private fun onPositionChanged(position: Int) {
        // Posted so that notifyItemChanged is not called while the RecyclerView may still be
        // computing a layout.
        binding?.recycler?.post { notifyItemAt(position) }
    }

    private fun notifyItemAt(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    /* ---------- UI ---------- */

    private fun setupAdapter() {
        val isVip = preferenceHelper?.user?.isUserPremium ?: false

        // The adapter survives view recreation and is only reattached to the new RecyclerView;
        // isVip is read only when it is first built.
        if (adapter == null) adapter = QuizAdapter(requireContext(), isVip, positionListener)

        binding?.recycler?.apply {
            adapter = this@NewsQuizFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun showQuiz(quiz: Quiz?) {
        if (quiz == null) return
        // Used as a signed multiplier for the slide, and 0 shows the question without animation.
        val direction = quizModel.position

        binding?.questionText?.text = quiz.question
        // Passes the finished state so that a question revisited after submitting still shows its
        // results.
        adapter?.setQuiz(quiz, quizModel.finished.value == true)
        if (direction != 0) animateSlide(direction)
    }

    private fun animateSlide(direction: Int) {
        // With direction 1 at density 2, px is 96, so both views start 96 px to the right and
        // fully transparent, then settle at 0 over 180 ms.
        val px = 48f * resources.displayMetrics.density
        val targetShift = (direction) * px
        listOfNotNull(binding?.questionText, binding?.recycler).forEach { v ->
            v.animate().cancel()
            v.translationX = targetShift
            v.alpha = 0f
            v.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(180)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /* ---------- Gesture & Buttons ---------- */

    private fun onSwipeLeft() {
        goNext()
    }

    private fun onSwipeRight() {
        goPrevious()
    }

    private fun onNextClick(view: View) {
        // goNext runs as the callback of the press animation rather than directly on tap.
        ViewAnimator.animatePress(view, ::goNext, 0.95f)
    }

    private fun onPrevClick(view: View) {
        ViewAnimator.animatePress(view, ::goPrevious, 0.95f)
    }

    private fun goNext() {
        quizModel.next()
    }

    private fun goPrevious() {
        quizModel.previous()
    }

    /* ---------- Finish / Result ---------- */

    // ===== Perfect score analysis =====
    private fun checkPerfectScore() {
        val list = quizModel.quizzes.value ?: return
        // all is true on an empty list, so a loaded but empty quiz counts as perfect.
        val perfect = list.all { it.selectedIndex == it.correct }

        if (perfect) {
            // A missing helper, token, user id or mission ends the check silently with no report.
            val prefs = preferenceHelper ?: return
            val user = prefs.getUser()
            val token = user?.rememberToken ?: return
            val userId = prefs.getUserId() ?: return

            val mission = RewardMissions.getMission(prefs, "perfect_quiz_score")
            val missionId = mission?.first ?: return

            // Reports one occurrence of the mission and passes the returned reward text to
            // onScoreSaved.
            RewardQuestManager.reportAction(
                token,
                prefs.getCurrentLanguageCode(),
                1,
                missionId
            ) { rewardText ->
                onScoreSaved(rewardText)
            }
        }
    }

    private fun onScoreSaved(rewardText: String) {

    }

    private fun onSubmitClick(view: View) {
        // The button label doubles as state: only the submit label saves a score, so a tap on the
        // retry label skips saving and starts the quiz again.
        val isSubmit = binding?.submitButton?.text == getString(R.string.submit)
        if (isSubmit) {
            Logger2.log("hcl_tracking", "submit")
            news?.let { item ->
                AnalyticsTracker.logEvent(
                    AnalyticsEvent.DETAIL_NEWS_LEARN_QUIZ.label,
                    AnalyticsParam.NEW_ID.label,
                    item.id
                )
                val token = preferenceHelper?.getUser()?.rememberToken
                val id = item.id
                // Analytics are logged for every submit, but the score is saved only when both the
                // token and the news id are non-empty.
                if (!token.isNullOrEmpty() && !id.isNullOrEmpty()) {
                    quizModel.saveScore(id, token)
                }
            }
        }
        // Submit marks the quiz finished; retry clears the answers as the result screen's again does.
        if (isSubmit) quizModel.setFinished(true) else quizModel.restart()
    }

    /* ---------- Factory ---------- */

    companion object Factory {
        fun create(news: DetailNews): NewsQuizFragment {
            // Stored under the "news" key that createNews reads back.
            val args = bundleOf("news" to news.toJson())
            return NewsQuizFragment().apply { arguments = args }
        }
    }
}
