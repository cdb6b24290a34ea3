/*
 * Shows the second of five onboarding poll questions, read from index 2 of the navigation data
 * list shared with PollsQuestionFragment1, and records the chosen answer. initView sets the
 * progress to 2/5, creates the adapter, fills it from the list item and then binds the next
 * button, in that order. Selecting an answer stores its id and reveals the button. Pressing the
 * button hands the same navigation data to PollsQuestionFragment3 and then submits the question
 * and answer ids through the view model.
 */
package mobi.belmevex.easygerman.fragment.onboarding.childpoll

import adapters.AnswerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import databinding.PollsQuestionBinding
import mobi.belmevex.easygerman.listener.AnswerCallback
import utils.CollectionUtils
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.fragment.onboarding.getNavigationData
import mobi.belmevex.easygerman.fragment.onboarding.navigate
import mobi.belmevex.easygerman.model.onboarding.OnBoarding
import mobi.belmevex.easygerman.viewmodel.LanguageViewModel
import java.util.HashMap

class PollsQuestionFragment2() : BaseFragmentNew<PollsQuestionBinding, LanguageViewModel>() {

    private var adapter: AnswerAdapter? = null

    /**
     * Holds -1 until an answer is tapped, and that -1 is what gets submitted if none was.
     */
    private var selectedId: Int = -1
    /**
     * Remains -1 when the list has fewer than three items, and becomes 0 if the item's questionId
     * is null.
     */
    private var questionId: Int = -1

    override fun getViewModelClass(): Class<LanguageViewModel> = LanguageViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PollsQuestionBinding = PollsQuestionBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        showProgress()
        setupAdapter()
        // Depends on setupAdapter running first, since answers are handed to the adapter only if
        // it already exists.
        loadQuestion()
        setupNext()
    }

    private fun showProgress() = getBindingSafety {
        // Step 2 of 5, kept in step with the 2/5 text.
        progressBar.max = 5
        progressBar.progress = 2
        pageIndicator.text = String.format("%s", "2/5")
    }

    private fun setupAdapter() {
        // Without a context no adapter is built, so loadQuestion cannot fill it.
        if (context == null) return

        if (adapter == null) {
            adapter = AnswerAdapter(requireContext(), selectionCallback)
        }

        val layoutManager = LinearLayoutManager(requireContext())

        getBindingSafety {
            rvAnswers.configure(layoutManager)
        }

    }

    // Marks the chosen answer and reveals the next button.
    private val selectionCallback = AnswerCallback { position, answerId ->
        adapter?.notifyDataSetChanged()
        // Both casts fail with ClassCastException if position or answerId is not an Int.
        adapter?.selectPosition(position as Int)
        selectedId = answerId as Int

        getBindingSafety { btnNext.visibility = View.VISIBLE }
    }

    private fun RecyclerView.configure(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
        this.adapter = this@PollsQuestionFragment2.adapter
        this.setHasFixedSize(true)
    }

    private fun loadQuestion() {
        getNavigationData()?.let { list ->

            if (list.size >= 3) {
                // A list needs at least three items for this screen. For example, with five items,
                // item 2 is shown here while item 1 belonged to the previous screen.
                val item = list[2]
                questionId = item.questionId ?: 0

                item.answer?.let { answers ->
                    if (answers.isNotEmpty()) {
                        // Null or empty answers leave the adapter untouched.
                        adapter?.setItems(CollectionUtils.toList(answers))
                    }
                }

                val question = item.question ?: ""

                getBindingSafety { showQuestionText(question) }
            }
        }
    }

    private fun PollsQuestionBinding.showQuestionText(question: String) {
        tvQuestion.text = question
    }

    private fun setupNext() {
        getBindingSafety { bindNext() }
    }

    private fun PollsQuestionBinding.bindNext() {
        btnNext.setOnClickListener { view ->
            ViewAnimator.animatePress(view, { goToNextPage() }, 0.96f)
        }
    }

    private fun goToNextPage() {
        getNavigator()?.let {
            it.navigate(
                PollsQuestionFragment3.getTag(),
                getNavigationData(),
                false,
                R.id.fragment_container,
                false
            )
        }
        // Submission follows the navigation call and still happens if no navigator is available.
        submitAnswer()
    }

    private fun submitAnswer() = getViewModelSafety {
        val answerData: MutableMap<String, Any> = HashMap()
        answerData["question_id"] = questionId
        answerData["answer_id"] = selectedId

        val params: HashMap<String, Any> = HashMap()
        // Uses en whenever preferenceHelper is null or yields no language code.
        params["lang"] = preferenceHelper?.getCurrentLanguageCode() ?: "en"
        // Wraps the single question-answer map in a list under the data key.
        params["data"] = CollectionUtils.listOf(answerData)

        saveRequest(params)
    }

    companion object {
        private val TAG: String = PollsQuestionFragment2::class.java.name

        /**
         * PollsQuestionFragment1 uses this as the tag when it navigates to this screen.
         */
        fun getTag(): String = TAG
    }
}
