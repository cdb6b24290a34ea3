/*
 * Runs the third of five onboarding poll steps. It reads the list passed as navigation data, shows
 * the question of its fourth entry and builds one answer card per answer. Tapping a card toggles
 * that answer in selectedIds and restyles the card. The first tap also reveals the next button.
 * Pressing next navigates to PollsQuestionFragment4 with the same navigation data, then turns
 * selectedIds into a request payload for saveRequest.
 */
package mobi.belmevex.easygerman.fragment.onboarding.childpoll

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import mobi.belmevex.easygerman.util.app.ViewAnimator
import databinding.QuestionBinding
import app.ui.binding.TitleBinding

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.fragment.onboarding.getNavigationData
import mobi.belmevex.easygerman.fragment.onboarding.navigate
import mobi.belmevex.easygerman.model.onboarding.OnBoarding
import mobi.belmevex.easygerman.model.onboarding.PollsId
import mobi.belmevex.easygerman.viewmodel.LanguageViewModel

class PollsQuestionFragment3 : BaseFragmentNew<QuestionBinding, LanguageViewModel>() {

    companion object {
        /**
         * Holds the fully qualified class name, which getTag returns.
         */
        private val TAG = PollsQuestionFragment3::class.java.name
        fun getTag(): String = TAG
    }

    /**
     * Selected answers in tap order, shared between the card click handlers and submitAnswers;
     * contains and remove rely on PollsId equality.
     */
    private val selectedIds = mutableListOf<PollsId>()

    override fun getViewModelClass(): Class<LanguageViewModel> = LanguageViewModel::class.java

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): QuestionBinding = QuestionBinding.inflate(inflater, container, false)


    override fun initView() {
        super.initView()

        // Sets the progress first, then renders the question and answers, then wires the next
        // button.
        setupProgress()
        bindQuestion()
        setupNextButton()
    }

    private fun setupProgress() {
        getBindingSafety {
            // The step numbers are fixed here: max 5, progress 3 and the text "3/5".
            progressBar.max = 5
            progressBar.progress = 3
            progressText.text = String.format("%s", "3/5")
        }
    }

    private fun setupNextButton() {
        getBindingSafety {
            nextButton.setOnClickListener {
                ViewAnimator.animatePress(it, {
                    // When getNavigator returns null, nothing navigates, but submitAnswers still
                    // runs; the navigation data is forwarded unchanged to the next step.
                    getNavigator()?.navigate(
                        PollsQuestionFragment4::class.java.name,
                        getNavigationData(),
                        false,
                        R.id.fragment_container,
                        false
                    )
                    // Runs inside the same press callback, after the navigate call.
                    submitAnswers()
                }, 0.96f)
            }
        }
    }

    private fun submitAnswers() {
        getViewModelSafety {
            // Each selection becomes one map; selections (7, 21) and (7, 23) give two maps that
            // both have question_id 7.
            val data = selectedIds.map {
                mapOf("question_id" to it.questionId, "answer_id" to it.answerId)
            }

            val requestPayload = HashMap<String, Any>()
            // Falls back to "en" when preferenceHelper is null or returns no code.
            requestPayload["lang"] = preferenceHelper?.getCurrentLanguageCode() ?: "en"
            requestPayload["data"] = data

            saveRequest(requestPayload)
        }
    }

    private fun bindQuestion() {
        // The cast to List<OnBoarding> is unchecked; a list with fewer than four entries leaves
        // both the question and the answers unset.
        if (getNavigationData() != null) {
            val list = getNavigationData() as List<OnBoarding>
            // The fourth entry holds this step's question
            if (list.size >= 4) {
                val data = list[3]
                val listAnswer = data.answer
                // With null or empty answers no cards are built, but the question text is still
                // set.
                if (!listAnswer.isNullOrEmpty()) {
                    bindAnswers(data, listAnswer)
                }

                // A null question shows as empty text.
                setQuestion(data.question ?: "")
            }
        }
    }

    private fun setQuestion(question: String) {
        getBindingSafety {
            questionText.text = question
        }
    }

    private fun bindAnswers(data: OnBoarding, listAnswer: List<OnBoarding.Answer>) {
        // Returns before touching views when the fragment has no context.
        context ?: return

        getBindingSafety {
            // Clears earlier cards so that binding again does not stack duplicates.
            answersContainer.removeAllViews()

            for (item in listAnswer) {
                // Null ids become 0 in the PollsId that is stored.
                val answerId = item.answerId ?: 0
                val questionId = data.questionId ?: 0

                val cardBinding = TitleBinding.inflate(LayoutInflater.from(context))

                cardBinding.apply {
                    titleText.text = item.content ?: ""

                    // The add is posted, so the cards appear after the current message has
                    // finished.
                    answersContainer.post {
                        answersContainer.addView(root)
                    }

                    // Toggles the answer's selection and highlights selected answers
                    titleText.setOnClickListener { view ->
                        ViewAnimator.animatePress(view, {
                            // Stays visible even after every answer has been deselected again.
                            nextButton.visibility = View.VISIBLE
                            if (selectedIds.isEmpty()) {
                                ViewCompat.setBackgroundTintList(
                                    view,
                                    ContextCompat.getColorStateList(requireContext(), R.color.yellow)
                                )
                                titleText.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.primaryDarkColor
                                    )
                                )
                                titleText.setTypeface(null, Typeface.BOLD)
                                selectedIds.add(PollsId(questionId, answerId))
                            } else {
                                val newSelected = PollsId(questionId, answerId)
                                // A second tap on answer 21 finds PollsId(q, 21) already present,
                                // so it removes it, clears the tint and sets the text back to
                                // yellow, normal weight.
                                if (selectedIds.contains(newSelected)) {
                                    selectedIds.remove(newSelected)

                                    ViewCompat.setBackgroundTintList(view, null)
                                    titleText.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.yellow
                                        )
                                    )
                                    titleText.setTypeface(null, Typeface.NORMAL)
                                } else {
                                    // Adding without clearing the others allows several answers at
                                    // once.
                                    selectedIds.add(newSelected)
                                    ViewCompat.setBackgroundTintList(
                                        view,
                                        ContextCompat.getColorStateList(
                                            requireContext(),
                                            R.color.yellow
                                        )
                                    )
                                    titleText.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.primaryDarkColor
                                        )
                                    )
                                    titleText.setTypeface(null, Typeface.BOLD)
                                }
                            }
                        }, 0.95f)
                    }
                }
            }
        }
    }
}
