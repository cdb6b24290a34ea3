/*
 * Renders the introduction for one HSK exam part as views built at runtime. The part's title,
 * intro image, intro title, answer options and explanation are appended to a container in that
 * order. The caller supplies the part and a "next" callback through `setPart`, before the view is
 * initialised. Any null or empty field is skipped, so an absent part gives an empty screen with a
 * blank title. The correct answer is highlighted through the activated state of its background.
 */
package mobi.belmevex.easygerman.fragment.hsk

import android.os.Build
import android.text.Layout
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import app.ui.binding.IntroHSKSkillBinding
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

class IntroHSKSkillFragment : BaseFragmentNew<IntroHSKSkillBinding, HSKViewModel>() {

    private var onNextClicked: (() -> Unit)?= null
    private var part: HSKExam.Parts?= null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IntroHSKSkillBinding {
        return IntroHSKSkillBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    override fun initView() {
        super.initView()
        binding?.let { b ->
            b.titleText.text = part?.name ?: ""
            b.nextButton.setOnClickListener { onNextButtonClick(it) }
        }

        renderPart()
    }

    /**
     * Must be called before `initView`, because both the title and `renderPart` read `part` at
     * that point.
     */
    fun setPart(part: HSKExam.Parts, onNextClicked: () -> Unit) {
        this.part = part
        this.onNextClicked = onNextClicked
    }

    fun getPart(): HSKExam.Parts? {
        return part
    }

    private fun onNextButtonClick(it: View?) {
        ViewAnimator.animatePress(it, { invokeNext() }, 0.95f)
    }

    private fun invokeNext() {
        onNextClicked?.let { it.invoke() }
    }

    /**
     * The views are appended to `b.container` in a fixed order, which is the order shown on
     * screen.
     */
    private fun renderPart() {
        binding?.let {b ->
            with(b.container) {
                addTextView ( part?.title )

                addImageView ( part?.intro?.image )

                // Answers are marked by matching their zero-based index against `correctAnswer`.
                // For example, a value of 1 highlights the second option, and a null value
                // highlights none.
                addTextView ( part?.intro?.title )

                (part?.intro?.getAnswerList() ?: ArrayList()).forEachIndexed { index, s ->
                    addAnswerView ( s, index == (part?.intro?.correctAnswer) )
                }

                addTextView ( part?.intro?.explains )
            }
        }
    }

    /**
     * The margin in pixels is truncated from a float dimension and applied on all four sides.
     * Glide loads `src` as given.
     */
    private fun ViewGroup.addImageView(src: String?) {
        if (src.isNullOrEmpty()) return
        var context = context ?: return
        val iv = ImageView(context)
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            val margin = iv.resources.getDimension(R.dimen.pixel_20).toInt()
            it.setMargins(margin, margin, margin, margin)
            iv.layoutParams = it
        }

        iv?.let {
            it.context?.let { ctx -> Glide.with(ctx).load(src).into(it) }
        }

        addView(iv)
    }

    private fun fillWidth(view: View) {
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Justification is applied only on API 26 and above. Text is 14sp with equal 8dp padding on
     * every side.
     */
    private fun ViewGroup.addTextView(str: String?, color: Int = R.color.dark_gray) {
        if (str.isNullOrEmpty()) return
        val context = context ?: return
        val tv = TextView(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }

        with(tv) {
            fillWidth(this)
            text = str
            // Converts 8dp to pixels with the display density; for example, a density of 2.0 gives
            // 16px.
            val px = context.resources.displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8f, it) }.toInt()

            textSize = 14f
            setPadding(px, px, px, px)
            setTextColor(ContextCompat.getColor(context, color))
        }
        addView(tv)
    }

    /**
     * The correct answer is set to activated, so the selector background can mark it, and its text
     * turns white.
     */
    private fun ViewGroup.addAnswerView(str: String?, isCorrect: Boolean) {
        if (str.isNullOrEmpty()) return
        val context = context ?: return
        val tv = TextView(context)
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            val padding = tv.resources.getDimensionPixelSize(R.dimen.pixel_20)
            tv.setPadding(padding, padding, padding, padding)
            // Vertical margins are half the padding; for example, 20px of padding gives 10px above
            // and below each answer.
            it.setMargins(padding, padding / 2, padding, padding / 2)
            tv.setBackgroundResource(R.drawable.bg_reward_gray_selector)
            tv.isActivated = isCorrect
            tv.setTextColor(ContextCompat.getColor(tv.context,
                if (isCorrect) R.color.white else R.color.dark_gray))
            tv.layoutParams = it
        }


        tv.text = str
        addView(tv)
    }
}
