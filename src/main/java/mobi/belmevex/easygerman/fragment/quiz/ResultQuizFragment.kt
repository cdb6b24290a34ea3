/*
 * Shows the results screen for a quiz whose questions, answers and score live in an
 * activity-scoped view model, so this screen reads the state the question screens left behind. On
 * setup it builds one numbered indicator per question, marked by whether the chosen answer matched
 * the correct one. It observes the quiz list to store the score and the result value to colour the
 * progress ring and pick the messages. Each button and each indicator leaves by popping the back
 * stack, after first restarting the quiz or selecting a question where needed.
 */
package mobi.belmevex.easygerman.fragment.quiz

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import databinding.ResultQuizBinding
import ui.news.QuizIndicatorAdapter
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.news.QuizIndicatorItem
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import app.quiz.model.Quiz
import rewards.RewardQuestManager

class ResultQuizFragment : BaseFragmentNew<ResultQuizBinding, HSKViewModel>() {
    companion object {
        fun create() = ResultQuizFragment()
    }

    // Quiz state is shared with the host activity.
    private val quizModel: NewsQuizViewModel by activityViewModels()
    /**
     * Filled once by prepareLists from the quiz list's value at that moment, so later changes to
     * the quizzes do not update the indicators.
     */
    private lateinit var resultList: List<Boolean>
    private lateinit var labelList: List<String>

    override fun getViewModelClass(): Class<HSKViewModel> = HSKViewModel::class.java

    override fun initListener() {
        binding?.againButton?.setOnClickListener(::onAgainClicked)
        binding?.closeButton?.setOnClickListener(::onCloseClicked)
    }

    override fun initObservers() {
        super.initObservers()
        // LiveData also delivers the current value when observation starts, so the score is saved
        // once on arrival and again on every later change to the list.
        quizModel.quizzes.observe(viewLifecycleOwner, ::saveResult)
        quizModel.result.observe(viewLifecycleOwner, ::updateProgressUi)
    }


    override fun initView() {
        super.initView()
        prepareLists()
        val adapter = QuizIndicatorAdapter(::onQuestionSelected)
        // Five indicators per row, so ten questions fill two rows.
        binding?.indicatorList?.layoutManager = GridLayoutManager(requireContext(), 5)
        binding?.indicatorList?.adapter = adapter
        // Labels are built from resultList's size, so each index has a matching result; three
        // quizzes give labels "1", "2", "3".
        val items = labelList.mapIndexed { i, label ->
            QuizIndicatorItem(label, resultList.getOrNull(i) == true)
        }
        adapter.submitList(items)
    }

    private fun prepareLists() {
        val quizzes = quizModel.quizzes.value ?: emptyList()
        // A question counts as correct only when its selectedIndex equals correct; a missing quiz
        // list yields no indicators.
        resultList = quizzes.map { it.correct == it.selectedIndex }
        labelList = (1..resultList.size).map { it.toString() }
    }

    private fun saveResult(quizzes: List<Quiz>) {
        quizModel.saveResult(quizModel.correctCount(), quizzes.size)
    }

    private fun updateProgressUi(progress: Int) {
        binding?.progressIndicator?.setProgress(progress, true)
        binding?.percentText?.text = "$progress%"
        // Below 50 and below 80 percent pick different colors and texts.
        val indicatorColor = when {
            progress < 50 -> R.color.bad
            progress < 80 -> R.color.normal
            else -> R.color.good
        }
        val textColor = when {
            progress < 50 -> R.color.badText
            progress < 80 -> R.color.normalText
            else -> R.color.goodText
        }
        // Title and subtitle change only at 80, so both the bad and normal bands share the first
        // pair of texts.
        val titleRes = if (progress < 80) R.string.grate else R.string.congratulation
        val subtitleRes = if (progress < 80) R.string.pass_maybe else R.string.done_marvellous
        binding?.progressIndicator?.setIndicatorColor(ContextCompat.getColor(requireContext(), indicatorColor))
        binding?.percentText?.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding?.titleText?.text = ContextCompat.getString(requireContext(), titleRes)
        binding?.messageText?.text = ContextCompat.getString(requireContext(), subtitleRes)
    }

    private fun onAgainClicked(view: View) {
        AnalyticsTracker.logEvent(AnalyticsEvent.DETAIL_NEWS_LEARN_QUIZ_AGAIN.label, "", "")
        // The shared quiz state is reset before leaving, so the screen returned to finds a fresh
        // quiz.
        quizModel.restart()
        parentFragmentManager.popBackStack()
    }

    private fun onCloseClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    // Jumps back to the chosen question.
    private fun onQuestionSelected(index: Int) {
        // The chosen index is stored in the shared model before popping, so the screen underneath
        // can show that question.
        quizModel.selectQuestion(index)
        parentFragmentManager.popBackStack()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ResultQuizBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Pending reward quest jobs are cancelled when this screen is destroyed.
        RewardQuestManager.cancelJobs()
    }
}
