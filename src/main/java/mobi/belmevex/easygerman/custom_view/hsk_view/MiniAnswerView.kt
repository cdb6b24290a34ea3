/*
 * Shows one child question: an optional image, a cleaned-up HTML title, its number, its answer
 * options in rows of two and, in the explanation screen, an explanation. The host context switches
 * behaviour: inside ExplainHSKExamActivity the options show the correct and chosen answers and
 * ignore taps. Anywhere else a tap goes to selectChoice, which stores the choice on the Children
 * object and then calls the listener registered through setOnNextQuestion. bindQuestion is the
 * entry point and rebuilds the options on each call.
 */
package mobi.belmevex.easygerman.custom_view.hsk_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.hsk.ExplainHSKExamActivity
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import app.language.HtmlText
import java.io.File

class MiniAnswerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private var answersContainer: LinearLayout? = null
    private var questionCard: ConstraintLayout? = null
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var hintView: TextView? = null
    private var numberView: TextView? = null
    /**
     * A zero-based position; bindQuestion displays it plus one.
     */
    private var startIndex = 0
    private var explainView: TextView? = null
    private var extraInfoView: TextView? = null

    /**
     * Null only when the constructor received a null context; bindQuestion reads it to decide
     * whether the explanation is shown.
     */
    private var prefs: AppPreferences? = context?.let { AppPreferences(it, "eup.mobi.germannews") }

    init {
        bindViews()
    }

    /**
     * In explain mode the correct option is activated and saved as chosenView, and a chosen wrong
     * option gets the wrong background. With correctAnswer 2 and chosenPosition 1, option 1 is
     * marked wrong and option 2 shows primary-coloured text. If the chosen option is also correct
     * it gets the correct shape and white text. Outside explain mode only the option at
     * chosenPosition is activated, saved as chosenView and given white text.
     */
    private fun createChoiceView(
        title: String,
        position: Int,
        children: HSKExam.Children,
        isCorrectAnswer: Boolean,
        onClick: ((TextView) -> Unit)?
    ): TextView {
        val optionView = TextView(context)
        optionView.text = title
        optionView.setBackgroundResource(
            if (context is ExplainHSKExamActivity)
                R.drawable.ripple_rectangle_rounder_hsk
            else R.drawable.ripple_rectangle_rounder_stroke_thin_hsk
        )

        if(context is ExplainHSKExamActivity) {
            if(isCorrectAnswer) {
                optionView.isActivated = true
                children.chosenView = optionView
                if (children.chosenPosition == null || children.chosenPosition != position) {
                    optionView.setTextColor(resolveColor(R.color.colorPrimary))
                } else {
                    optionView.setBackgroundResource(R.drawable.shape_answer_correct_hsk)
                    optionView.setTextColor(resolveColor(R.color.white))
                }
            } else {
                if (children.chosenPosition == null || children.chosenPosition != position) {
                    optionView.isActivated = false
                    optionView.setTextColor(resolveColor(R.color.colorAccent))
                } else {
                    optionView.setBackgroundResource(R.drawable.bg_answer_wrong_hsk)
                    optionView.setTextColor(resolveColor(R.color.brandDark))
                }
            }
        } else {
            if (children.chosenPosition == null || children.chosenPosition != position) {
                optionView.isActivated = false
                optionView.setTextColor(resolveColor(R.color.colorAccent))
            } else {
                optionView.isActivated = true
                children.chosenView = optionView
                optionView.setTextColor(resolveColor(R.color.white))
            }
        }
        optionView.gravity = Gravity.CENTER

        // Converts 8dp to pixels for padding and margins, for example 16 px at density 2.0.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            context.resources.displayMetrics
        ).toInt()
        optionView.setPadding(padding, padding, padding, padding)

        // Zero width with weight 1 makes the options in a row share its width equally.
        val params = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1f
        ).apply { setMargins(padding, padding, padding, padding) }
        optionView.layoutParams = params

        // Taps do nothing in the explanation screen, so the marked answers cannot change there.
        optionView.setOnClickListener { choiceView ->
            if (context is ExplainHSKExamActivity) return@setOnClickListener
            onClick?.invoke(optionView)
        }
        return optionView
    }

    private fun createRowLayout() = LinearLayout(context).apply {
        val rowParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams = rowParams

        gravity = Gravity.CENTER
    }

    private fun resolveColor(resColor: Int): Int {
        return ContextCompat.getColor(context, resColor)
    }

    private fun bindViews() {
        inflate(context, R.layout.hsk_mini_answer_view, this)
        answersContainer = findViewById(R.id.layout_answers)
        questionCard = findViewById(R.id.layout_question_card)
        numberView = findViewById(R.id.tv_question_number)
        imageView = findViewById(R.id.iv_image)
        hintView = findViewById(R.id.tv_hint)
        titleView = findViewById(R.id.tv_title)
        explainView = findViewById(R.id.tv_explain)
        extraInfoView = findViewById(R.id.tv_extra_info)
    }

    /**
     * A no-op until setOnNextQuestion replaces it.
     */
    private var nextQuestionListener: () -> Unit = {}

    /**
     * The previous chosenView is cleared and set back to accent colour before the new choice is
     * activated, so tapping the same option again still leaves it selected. The stored position
     * and view are updated before the listener runs, so the listener sees the new answer.
     */
    private fun selectChoice(
        children: HSKExam.Children,
        view: MiniAnswerView,
        position: Int,
        choice: TextView
    ) {
        children.chosenView?.isActivated = false
        (children.chosenView as? TextView)?.setTextColor(
            ContextCompat.getColor(
                view.context,
                R.color.colorAccent
            )
        )

        choice.isActivated = true
        choice.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        children.chosenView = choice
        children.chosenPosition = position

        view.nextQuestionListener()
    }

    private fun setAnswerForType152(children: HSKExam.Children) {
        answersContainer?.removeAllViews()
        answersContainer?.orientation = VERTICAL

        val choiceViews = mutableListOf<TextView>()
        children.getAnswerList().forEachIndexed { index, optionText ->
            val isCorrectAnswer = index == children.correctAnswer
            val choiceView = createChoiceView(
                optionText,
                index,
                children,
                isCorrectAnswer
            ) { choice ->
                selectChoice(
                    children,
                    this,
                    index,
                    choice
                )
            }
            choiceViews.add(choiceView)

            // Options are grouped in pairs; with 3 options the first two form a row and the third
            // is added alone below, filling the whole row through its weight.
            if (choiceViews.size == 2) {
                val optionRowLayout = createRowLayout()
                choiceViews.forEach { optionRowLayout.addView(it) }
                answersContainer?.addView(optionRowLayout)
                choiceViews.clear()
            }
        }

        if (choiceViews.isNotEmpty()) {
            val row = createRowLayout()
            choiceViews.forEach { row.addView(it) }
            answersContainer?.addView(row)
            choiceViews.clear()
        }

        // The hint view is hidden after every rebuild of the options.
        hintView?.visibility = GONE
    }

    fun bindQuestion(
        children: HSKExam.Children,
        startIndex: Int,
    ) {
        this.startIndex = startIndex

        val imageUrl = children.image
        // A null, empty or "0" image value hides the image view.
        if (!imageUrl.isNullOrEmpty() && children.image != "0") {
            imageView?.visibility = VISIBLE
            val mediaFolderName = HskExamViewModel2.directory

            val fileName = HtmlText.fileNameFromUrl(imageUrl)
            val localFilePath = "${context.filesDir.absolutePath}/${mediaFolderName}/$fileName"
            val localFile = File(localFilePath)

            // A copy already saved under filesDir in the exam media folder is loaded instead of
            // the remote URL.
            val effectiveSource: String = if (localFile.exists()) localFilePath else imageUrl

            Glide.with(context)
                .load(effectiveSource)
                .into(imageView ?: return)
        } else {
            imageView?.visibility = GONE
        }

        var title = children.title

        title = HtmlText.normalize(title)
        // Runs of three or more newlines, or three or more br tags, become one; "a\n\n\nb" becomes
        // "a\nb", while two newlines stay as they are.
        title = title.replace(Regex("\n{3,}"), "\n")
        title = title.replace(Regex("(<br([^>]*)>){3,}"), "<br>")
        title = title.trim()

        // The question card is shown only when the cleaned title has text left.
        if (title.isNotEmpty()) {
            questionCard?.visibility = VISIBLE
            titleView?.text = HtmlText.fromHtml(title)
        } else {
            questionCard?.visibility = GONE
        }

        numberView?.text = (startIndex + 1).toString() // 1, 2, 3,...
        setAnswerForType152(children)
        var explains = children.getExplains()
        // The explanation appears only in the explanation screen and only when non-empty; it is
        // reduced from HTML to plain text, and if that leaves nothing the view is hidden and the
        // method returns.
        if (context is ExplainHSKExamActivity && explains?.isNotEmpty() == true) {
            explains = HtmlCompat.fromHtml(explains, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            if (explains.isEmpty()) {
                explainView?.setVisibility(GONE)
                return
            }
            explainView?.setVisibility(VISIBLE)
            explainView?.setText(
                if (prefs == null) {
                    HtmlCompat.fromHtml(context.getString(R.string.hsk_unlock_to_explain), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    val user = prefs?.getUser()
                    if (prefs != null && user?.isUserPremium() == true) {
                        explains
                    } else {
                        HtmlCompat.fromHtml(context.getString(R.string.hsk_unlock_to_explain), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                }
            )
        } else {
            explainView?.visibility = GONE
        }
    }

    /**
     * Registers the callback that selectChoice calls after each tap.
     */
    fun setOnNextQuestion(nextQuestion: () -> Unit) {
        nextQuestionListener = nextQuestion
    }
}
