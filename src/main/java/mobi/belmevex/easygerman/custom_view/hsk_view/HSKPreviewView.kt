/*
 * Builds a scrollable map of an exam's questions as numbered square tiles, grouped under a header
 * for each skill and each part. showExam is the entry point: it clears the container, walks the
 * skills and their parts, and decides per part whether tiles are clickable and whether results
 * count as processed. addPartQuestions makes one tile per child question and lays the tiles out
 * five to a row. addAnswerTile styles each tile according to showResultMode. Tile numbers come
 * from the shared labelIndex counter, and showExam does not reset it.
 */
package mobi.belmevex.easygerman.custom_view.hsk_view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.util.app.AppPreferences

class HSKPreviewView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Holds the questionsContainer view from the inflated layout; every draw call goes through
     * container?.run, so if the id is absent nothing is drawn.
     */
    private var container: LinearLayout? = null
    /**
     * addAnswerTile reads this when each tile is created, so it must be set before showExam for
     * the result styling to apply.
     */
    var showResultMode = false
    private val margin = resources.getDimensionPixelSize(R.dimen.spaceSmall)

    private val prefs: AppPreferences? = context?.let { AppPreferences(it, "eup.mobi.germannews") }
    /**
     * Assigned in init after inflation and used both as tile and header padding and in the cell
     * size arithmetic.
     */
    private var padding = 0
    /**
     * Increased once per tile before its label is set, so starting at 0 numbers the first tile 1,
     * and a second showExam continues from the last number unless the caller sets this back.
     */
    var labelIndex: Int = 0

    init {
        inflateLayout()
        padding = resources.getDimension(R.dimen.spaceDefault).toInt()
    }

    /**
     * Outside result mode, the activated state and text colour follow isAnswered only. In result
     * mode, an answered tile gets the correct or wrong drawable and an unanswered one is faded to
     * 0.3.
     */
    private fun addAnswerTile(
        parent: LinearLayout,
        text: String,
        enabled: Boolean,
        isAnswered: Boolean,
        isCorrect: Boolean,
        processDone: Boolean,
        onClicked: () -> Unit
    ) {
        val tile = TextView(parent.context)

        when {
            !showResultMode -> {
                // Chế độ chưa chấm: chỉ phụ thuộc activated
                tile.setBackgroundResource(R.drawable.ripple_rectangle_rounder_default_hsk)
                tile.isActivated = isAnswered
                tile.setTextColor(
                    resolveColor(
                        if (isAnswered) R.color.white else R.color.textColorHSK
                    )
                )
            }

            // Chế độ xem kết quả: câu đã trả lời
            isAnswered -> {
                // Both branches set activated to isCorrect, so the two drawables' activated states
                // decide how a right or wrong answer looks.
                when {
                    processDone -> {
                        tile.setBackgroundResource(R.drawable.ripple_rectangle_rounder_correct_hsk)
                        tile.isActivated = isCorrect
                        tile.setTextColor(resolveColor(R.color.textColorResultHSK))
                    }
                    else -> {
                        tile.setBackgroundResource(R.drawable.ripple_rectangle_rounder_wrong_hsk)
                        tile.isActivated = isCorrect
                        tile.setTextColor(resolveColor(R.color.textColorResultHSK))
                    }
                }
            }
            else -> {
                // Chế độ xem kết quả: câu bị bỏ trống
                tile.alpha = 0.3f
                tile.setBackgroundResource(R.drawable.ripple_rectangle_rounder_default_hsk)
                tile.isActivated = false
                tile.setTextColor(resolveColor(R.color.textColorResultHSK))
            }
        }

        tile.setPadding(padding, padding, padding, padding)
        tile.text = text
        tile.gravity = Gravity.CENTER
        tile.isEnabled = enabled
        // A disabled tile always ends at 0.4 alpha, replacing the 0.3 set for a skipped tile.
        if (!enabled) tile.alpha = 0.4f

        // The callback runs through ViewAnimator.animatePress with a 0.95 scale argument instead
        // of directly.
        tile.setOnClickListener { view ->
            ViewAnimator.animatePress(view, {
                onClicked()
            }, 0.95f)
        }

        // Seven cells across after ten paddings, e.g. width 1080 and padding 16 gives (1080 - 160)
        // / 7 = 131 px.
        val cellSize = (resources.displayMetrics.widthPixels - (padding * 10)) / 7
        // Width and height are equal, so the tiles are square.
        tile.layoutParams = LayoutParams(cellSize, cellSize).apply {
            setMargins(margin, margin, margin, margin)
        }
        parent.addView(tile)
    }

    private fun addPartHeader(parent: LinearLayout, parts: HSKExam.Parts) {
        val section = TextView(parent.context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        section.layoutParams = params
        section.setPadding(padding, padding, padding, padding)
        section.text = parts.name
        section.setBackgroundColor(resolveColor(R.color.brand))
        section.setTextColor(Color.WHITE)
        section.gravity = Gravity.CENTER
        parent.addView(section)
    }

    /**
     * Flattens every child of every question into parallel lists, giving one tile per child; the
     * parent question is repeated, so a question with 3 children yields 3 tiles that all report
     * that same question when clicked.
     */
    private fun addPartQuestions(
        parent: LinearLayout,
        parts: HSKExam.Parts,
        isEnable: Boolean,
        processDone: Boolean,
        onItemClicked: (HSKExam.Questions) -> Unit
    ) {
        val flattenedQuestions = mutableListOf<HSKExam.Questions>()
        val answeredFlags = mutableListOf<Boolean>()
        val correctFlags = mutableListOf<Boolean>()

        parts.questions.forEach { question ->
            question.children.forEach { child ->
                flattenedQuestions.add(question)
                answeredFlags.add(child.isAnswered())
                correctFlags.add(child.isAnswerCorrect())
            }
        }

        var currentRow: LinearLayout? = null
        flattenedQuestions.forEachIndexed { index, question ->
            if (index % 5 == 0) {
                currentRow?.let { parent.addView(it) }
                currentRow = createRowLayout()
            }
            currentRow?.run {
                // processDone is forced true for a question whose typeAnswer is 0, whatever the
                // part's value.
                labelIndex++
                addAnswerTile(
                    this,
                    text = labelIndex.toString(),
                    enabled = isEnable,
                    isAnswered = answeredFlags[index],
                    isCorrect = correctFlags[index],
                    processDone = processDone || question.typeAnswer == 0
                ) {
                    onItemClicked.invoke(question)
                }
            }
        }
        // Adds the last, possibly partial, row; a part with no children leaves currentRow null and
        // adds nothing.
        currentRow?.let { parent.addView(it) }
    }

    /**
     * Skill headers are bold 17sp text in brandDark with no background, unlike the filled part
     * headers.
     */
    private fun addSkillHeader(parent: LinearLayout, skills: HSKExam.Skills) {
        val section = TextView(parent.context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        section.layoutParams = params

        section.text = skills.name
        section.gravity = Gravity.CENTER
        section.textSize = 17f
        section.setTypeface(null, Typeface.BOLD)
        section.setTextColor(ContextCompat.getColor(section.context, R.color.brandDark))
        section.setPadding(padding, padding, padding, padding)
        parent.addView(section)
    }

    /**
     * Uses LinearLayout's default horizontal orientation, so tiles line up across and are centred.
     */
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

    private fun inflateLayout() {
        inflate(context, R.layout.hsk_preview_view, this)
        container = findViewById(R.id.questionsContainer)
    }

    fun showExam(
        hskExam: HSKExam,
        part: HSKExam.Parts?,
        allowAll: Boolean = false,
        onItemClicked: (HSKExam.Questions) -> Unit
    ) {
        // With no part given, the first entry of partsUnPack is the one whose tiles are enabled.
        val activePart = part ?: hskExam.partsUnPack[0]

        container?.removeAllViews()

        hskExam.skills.forEachIndexed { skillIndex, skill ->
            container?.run { addSkillHeader(this, skill) }
            skill.parts.forEach { partDataModel ->
                container?.run { addPartHeader(this, partDataModel) }
                container?.run {
                    // allowAll enables every part; otherwise only the part equal to activePart is
                    // clickable.
                    val shouldEnable = allowAll || partDataModel == activePart

                    // Skills at index 0 and 1 always count as processed; from index 2 on, only
                    // when hskAnswer.process is 1, and a null hskAnswer gives false.
                    val processDone = if (skillIndex >= 2) {
                        hskExam.hskAnswer?.process == 1
                    } else {
                        true
                    }

                    addPartQuestions(
                        this,
                        partDataModel,
                        shouldEnable,
                        processDone
                    ) { questions ->
                        onItemClicked(questions)
                    }
                }
            }
        }
    }

}
