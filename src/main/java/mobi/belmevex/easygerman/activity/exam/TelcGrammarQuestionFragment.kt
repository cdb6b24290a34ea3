/*
 * Shows one grammar question decoded from JSON arguments, either as a typed answer (exercise type
 * 1) or as generated radio options (any other type), and grades the answer against correctText or
 * correctIndex. The hosting TelcGrammarExerciseActivity receives drafts, graded answers and
 * next-question requests, and it can push state back through restoreAnswer and insertCharacter.
 * The answered flag locks the question: once showSavedAnswer, revealCorrectAnswer,
 * checkChoiceAnswer or submitTextAnswer sets it, input is disabled and later submissions, drafts
 * and restores are ignored. bindQuestion must run before the display methods, because they find
 * the radio buttons it creates by their index ids.
 */
package mobi.belmevex.easygerman.activity.exam

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import app.ui.binding.QuizFormBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.grammar.GrammarQuestion
import mobi.belmevex.easygerman.model.grammar.correctIndex
import mobi.belmevex.easygerman.model.grammar.correctText

class TelcGrammarQuestionFragment : Fragment() {

    companion object {
        /**
         * Packs the question and its saved state into the arguments bundle, so a fragment the
         * system recreates gets the same state; selectedAnswer is the typed text in text mode and
         * the option index as a string in choice mode.
         */
        fun newInstance(questionJson: String, exerciseType: Int, isAnswered: Boolean, selectedAnswer: String, position: Int): TelcGrammarQuestionFragment {
            val fragment = TelcGrammarQuestionFragment()
            val args = Bundle()
            args.putString("QUESTION_JSON", questionJson)
            args.putInt("EXERCISE_TYPE", exerciseType)
            args.putBoolean("IS_ANSWERED", isAnswered)
            args.putString("SELECTED_ANSWER", selectedAnswer)
            args.putInt("POSITION", position)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Only set between onCreateView and onDestroyView, so every binding!! access assumes the view
     * currently exists.
     */
    private var binding: QuizFormBinding? = null
    private var question: GrammarQuestion? = null
    /**
     * Once true the question is locked: listeners, insertCharacter, restoreAnswer and draft saving
     * all check it.
     */
    private var answered = false
    private var exerciseType = 1
    /**
     * Either the typed text or the decimal index of the chosen option, for example "2" for option
     * c.
     */
    private var selectedAnswer = ""
    /**
     * Index of this question in the exercise, sent with each draft save; -1 when the argument is
     * absent.
     */
    private var position = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuizFormBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State is re-read from the arguments on every view creation, so a rebuilt view starts
        // from the values given to newInstance.
        val json = arguments?.getString("QUESTION_JSON") ?: ""
        exerciseType = arguments?.getInt("EXERCISE_TYPE") ?: 1
        answered = arguments?.getBoolean("IS_ANSWERED") ?: false
        selectedAnswer = arguments?.getString("SELECTED_ANSWER") ?: ""
        position = arguments?.getInt("POSITION", -1) ?: -1

        val gson = Gson()
        // Gson yields null for an empty string, in which case bindQuestion and the display methods
        // return early and leave the layout unfilled.
        question = gson.fromJson(json, GrammarQuestion::class.java)
        bindQuestion()
        // An unanswered question shows its solution at once when the activity asks for revealed
        // answers; a saved answer takes priority.
        val isTestMode = (activity as? TelcGrammarExerciseActivity)?.shouldRevealAnswers() ?: false

        if (answered) {
            showSavedAnswer()
        } else if (isTestMode) {
            revealCorrectAnswer()
        }
    }

    private fun bindQuestion() {
        val q = question ?: return
        binding!!.optionFive.setText(q.text)

        // Random topic image
        val topicImages = listOf(
            R.drawable.ic_grammar_achtung,
            R.drawable.ic_grammar_idea,
            R.drawable.ic_grammar_gear,
            R.drawable.ic_grammar_database
        )

        // A new icon is drawn each time the view is built, so it may change when the view is
        // recreated.
        val randomImageResId = topicImages.random();
        binding!!.leftImage.setImageResource(randomImageResId);

        if (exerciseType == 1) {
            // Text input mode
            binding!!.optionFour.setText(getString(R.string.type_your_answer_below))
            binding!!.answerInput.setVisibility(View.VISIBLE)
            binding!!.optionGroup.setVisibility(View.GONE)
            binding!!.titleText.setVisibility(View.VISIBLE)

            val correctAnswer = q.correctText();
            // A correct answer containing "..." adds the one-word hint line above the input.
            if (correctAnswer.contains("...")) {
                binding!!.optionThree.setVisibility(View.VISIBLE);
                binding!!.optionThree.setText(getString(R.string.provide_one_word_answer));
            }

            // Disable Submit button by default until text is entered
            updateSubmitButton(false)

            // Each edit enables the submit view only for non-empty text and, while unanswered,
            // sends the whole current text to the activity as a draft for this position.
            binding!!.answerInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton(s != null && s.length > 0)
                    // Notify activity to save draft answer
                    if (!answered) {
                        val activity = activity as? TelcGrammarExerciseActivity
                        activity?.saveDraftAnswer(position, s?.toString() ?: "")
                    }
                }
            })

            // titleText serves as the submit button; the length check repeats the enabled state in
            // case the click still arrives.
            binding!!.titleText.setOnClickListener {
                if (!answered && binding!!.answerInput.getText().length > 0) {
                    submitTextAnswer()
                }
            }
        } else {
            // Multiple choice mode
            binding!!.optionFour.setText(getString(R.string.choose_result_below))
            binding!!.answerInput.setVisibility(View.GONE)
            binding!!.optionGroup.setVisibility(View.VISIBLE)
            binding!!.titleText.setVisibility(View.GONE)

            // Cleared first so rebinding never duplicates options.
            binding!!.optionGroup.removeAllViews()
            for (i in q.options.indices) {
                val option = q.options[i]
                val radioButton = RadioButton(requireContext())
                // The label letter comes from the index (i = 2 gives "c. ") and the view id is the
                // index itself, which is how the grading methods find the selected and correct
                // buttons with findViewById.
                radioButton.setText(('a' + i) + ". " + option)
                radioButton.setId(i)
                radioButton.setButtonDrawable(null)
                // Only the left padding scales with density: at density 2 it is 16 + 12 = 28 px;
                // the other sides are raw pixels.
                radioButton.setPadding((16 + 6 * getResources().getDisplayMetrics().density).toInt(), 32, 16, 32)
                radioButton.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.poppins_regular))
                radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark))
                radioButton.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray_600))
                radioButton.setBackgroundResource(R.drawable.states_radio_button_background)
                radioButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.states_radio_button_background_tint)

                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.spacing_normal)

                binding!!.optionGroup.addView(radioButton, params)
            }

            // checkedId is -1 when the group is cleared; the answered guard also keeps
            // showSavedAnswer's check() call from grading again, since that method locks first.
            binding!!.optionGroup.setOnCheckedChangeListener { _, checkedId ->
                if (!answered && checkedId != -1) {
                    checkChoiceAnswer(checkedId)
                }
            }
        }
    }

    /**
     * Inserts at the cursor start, using 0 when there is no selection (-1); the text watcher then
     * saves the new draft. Ignored once the question is locked.
     */
    fun insertCharacter(char: String) {
        if (!answered) {
            val editable = binding!!.answerInput.getText() ?: return
            var start = binding!!.answerInput.getSelectionStart()
            if (start < 0) start = 0
            editable.insert(start, char)
        }
    }

    /**
     * Called by the activity; does nothing for a locked question. A non-empty saved answer is
     * shown graded, while anything else, including isAnswered with an empty answer, reveals the
     * solution.
     */
    fun restoreAnswer(isAnswered: Boolean, answer: String) {
        if (answered) return

        if (isAnswered && answer.length > 0) {
            selectedAnswer = answer
            showSavedAnswer()
        } else {
            revealCorrectAnswer()
        }
    }

    private fun showSavedAnswer() {
        val q = question ?: return
        // Locking before filling the input keeps the text watcher from saving the restored text
        // back as a draft.
        answered = true

        binding!!.titleText.setVisibility(View.GONE);

        if (exerciseType == 1) {
            // Text mode - show saved text answer
            binding!!.answerInput.setText(selectedAnswer)
            binding!!.answerInput.setEnabled(false)
            val correct = q.correctText()
            // Compared case-insensitively without trimming; submitTextAnswer trims before
            // comparing, so stored answers are already trimmed.
            val isCorrect = selectedAnswer.equals(correct, ignoreCase = true)
            binding!!.answerInput.setBackgroundResource(if (isCorrect) R.drawable.states_text_input_correct_background else R.drawable.states_text_input_wrong_background)
            showFeedback(isCorrect, correct)
        } else {
            // Choice mode - show saved selection
            val selectedIndex = selectedAnswer.toIntOrNull() ?: -1
            if (selectedIndex != -1) {
                binding!!.optionGroup.check(selectedIndex)
            }
            for (i in 0 until binding!!.optionGroup.getChildCount()) {
                val child = binding!!.optionGroup.getChildAt(i)
                child.setEnabled(false)
            }

            val correctIdx = q.correctIndex()
            val isCorrect = selectedIndex == correctIdx
            // Color radio buttons
            val selectedRadio = binding!!.optionGroup.findViewById<RadioButton>(selectedIndex)
            if (selectedRadio != null) {
                if (isCorrect) {
                    selectedRadio.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.button_on_primary))
                    selectedRadio.setBackgroundResource(R.drawable.states_radio_button_background)
                    selectedRadio.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_button_background_correct)
                } else {
                    selectedRadio.buttonTintList = ColorStateList.valueOf(Color.RED)
                    selectedRadio.setBackgroundResource(R.drawable.states_radio_button_background)
                    selectedRadio.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_button_background_wrong)
                }
            }
            // The correct option is highlighted afterwards as well; when the choice was right this
            // repaints the same button.
            val correctRadio = binding!!.optionGroup.findViewById<RadioButton>(correctIdx)
            if (correctRadio != null) {
                correctRadio.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.button_on_primary))
                correctRadio.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_button_background_correct)
            }
            binding!!.optionFour.setText(if (isCorrect) getString(R.string.correct_answer) + "!" else getString(R.string.selected_answer_is_incorrect))
            binding!!.optionFour.setTextColor(if (isCorrect) ContextCompat.getColor(requireContext(), R.color.button_on_primary) else Color.RED)
        }
    }

    /**
     * True only for a text question that is still open for input.
     */
    fun isTextExercise(): Boolean {
        return exerciseType == 1 && !answered;
    }

    private fun updateSubmitButton(inputNotEmpty: Boolean) {
        binding!!.titleText.isEnabled = inputNotEmpty
        binding!!.titleText.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            if (inputNotEmpty) R.color.secondary
            else R.color.surface_container
        )
    }

    /**
     * optionsRow becomes visible only in showFeedback, which runs for text mode only, so choice
     * questions report false; also false after the view is destroyed.
     */
    fun isFeedbackVisible(): Boolean {
        return binding != null && binding!!.optionsRow != null && binding!!.optionsRow.getVisibility() == View.VISIBLE
    }

    /**
     * Locks without a user answer and does not notify the activity: text mode marks the input
     * wrong and shows the solution, choice mode just disables the options and highlights the
     * correct one.
     */
    private fun revealCorrectAnswer() {
        val q = question ?: return
        answered = true
        binding!!.titleText.setVisibility(View.GONE)

        if (exerciseType == 1) {
            // Text mode - show correct answer
            binding!!.answerInput.setEnabled(false)
            binding!!.answerInput.setBackgroundResource(R.drawable.states_text_input_wrong_background)
            val correct = q.correctText()
            showFeedback(false, correct)
        } else {
            // Choice mode - highlight correct option
            val correctIdx = q.correctIndex()
            for (i in 0 until binding!!.optionGroup.getChildCount()) {
                val child = binding!!.optionGroup.getChildAt(i)
                child.setEnabled(false)
            }
            val radioButton = binding!!.optionGroup.findViewById<RadioButton>(correctIdx)
            if (radioButton != null) {
                radioButton.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.button_on_primary))
                radioButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_button_background_correct)
            }
        }
    }

    /**
     * Grades the tapped option and disables all options; the correct option is highlighted only
     * when the choice was wrong. The index is reported as a string, the same form showSavedAnswer
     * parses.
     */
    private fun checkChoiceAnswer(selectedIndex: Int) {
        val q = question ?: return
        val correctIdx = q.correctIndex()
        val isCorrect = selectedIndex == correctIdx
        answered = true

        for (i in 0 until binding!!.optionGroup.getChildCount()) {
            val child = binding!!.optionGroup.getChildAt(i)
            child.setEnabled(false)
        }

        // Color the selected radio button
        val selectedRadio = binding!!.optionGroup.findViewById<RadioButton>(selectedIndex)
        if (selectedRadio != null) {
            if (isCorrect) {
                selectedRadio.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.success)
                selectedRadio.setBackgroundResource(R.drawable.states_radio_button_background)
                selectedRadio.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_button_background_correct)
            } else {
                selectedRadio.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.critical_color)
                selectedRadio.setBackgroundResource(R.drawable.states_radio_button_background)
                selectedRadio.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_button_background_wrong)
                selectedRadio.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.text_on_critical_color))
                val correctRadio = binding!!.optionGroup.findViewById<RadioButton>(correctIdx)
                if (correctRadio != null) {
                    correctRadio.buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.success)
                    correctRadio.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.radio_button_background_correct)
                }
            }
        }

        val activity = activity as? TelcGrammarExerciseActivity
        activity?.onQuestionAnswered(isCorrect, selectedIndex.toString())
    }

    private fun submitTextAnswer() {
        val q = question ?: return
        // The trimmed text is both graded and reported, so "  Haus " matches "haus".
        val userAnswer = binding!!.answerInput.getText().toString().trim()
        val correctAnswer = q.correctText()
        val isCorrect = userAnswer.equals(correctAnswer, ignoreCase = true)
        answered = true

        val activity = activity as? TelcGrammarExerciseActivity
        activity?.setSpecialCharsVisible(false)

        binding!!.answerInput.setEnabled(false)
        binding!!.answerInput.setBackgroundResource(if (isCorrect) R.drawable.states_text_input_correct_background else R.drawable.states_text_input_wrong_background)

        val activityExerciseActivity = getActivity() as? TelcGrammarExerciseActivity
        activityExerciseActivity?.onQuestionAnswered(isCorrect, userAnswer)

        showFeedback(isCorrect, correctAnswer)
    }

    /**
     * Shows the result panel for a text answer, hides the submit view and the activity's bottom
     * button, and makes subtitleText advance to the next question.
     */
    private fun showFeedback(isCorrect: Boolean, correctAnswer: String) {
        binding!!.optionsRow.setVisibility(View.VISIBLE)
        binding!!.titleText.setVisibility(View.GONE)
        (activity as? TelcGrammarExerciseActivity)?.setBottomButtonVisible(false)

        if (isCorrect) {
            binding!!.optionSix.setText(getString(R.string.learning_aid_hint_correct_title))
            binding!!.rightImage.setImageResource(R.drawable.ic_learning_aid_correct)
            binding!!.rightImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.success)))
        } else {
            binding!!.optionSix.setText(getString(R.string.grammar_hint_wrong_title))
            binding!!.rightImage.setImageResource(R.drawable.ic_error)
            binding!!.rightImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.critical_color)))
        }

        binding!!.optionTwo.setText(getString(R.string.correct_result) + ":")
        binding!!.optionOne.setText(correctAnswer)

        binding!!.subtitleText.setOnClickListener(View.OnClickListener { v ->
            val activity = activity as? TelcGrammarExerciseActivity
            activity?.showNextQuestion()
        })
    }
}
