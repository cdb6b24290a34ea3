package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.goethe.Logger2
import app.ui.binding.ItemSkillBinding
import drawable.DrawableUtils
import mobi.belmevex.easygerman.model.exams.ListTestObject
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * One row per skill. Row history loads lazily: a row whose listHistoryObject is still null asks
 * for it through requestHistoryCallback(examId, skillId).
 */
class SkillHistoryAdapter(
    private val context: Context,
    private val isPremiumUser: Boolean,
    private var listSkill: ArrayList<ListTestObject.Skill>,
    private val level: Int,
    private val typeExam: String,
    private val requestHistoryCallback: (Int, Int) -> Unit,
    private val startExamCallback: ((Boolean, Int?, Int?, Int, Int, ListTestObject.Title?, Int) -> Unit)?,
    private val scoreCallback: ((ArrayList<ObjectGetHistoryExam>, Float, Int) -> Unit)?
) : RecyclerView.Adapter<SkillHistoryAdapter.SkillViewHolder>() {

    class SkillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemSkillBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(2131558844, parent, false)
        return SkillViewHolder(view)
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        // 1. Guard clause and data retrieval
        if (position >= itemCount) return
        val skill = listSkill[position]
        val binding = holder.binding

        // 2. Bind Data & UI

        bindCardBackground(binding)
        bindTitle(binding, skill)
        bindIcon(binding, skill)
        bindPremiumBadge(binding, skill)
        bindHistoryState(binding, skill)
        bindClickListeners(binding, skill)
    }

    private fun bindTitle(binding: ItemSkillBinding, skill: ListTestObject.Skill) {
        binding.textTitle.text = AppHelper.getLevelLabel(context, skill.id ?: -1, 0)
    }

    private fun bindCardBackground(binding: ItemSkillBinding) {
        binding.layoutContainer.background = DrawableUtils.roundedDrawable(context, 2131099785, 12f)
    }

    private fun bindIcon(binding: ItemSkillBinding, skill: ListTestObject.Skill) {
        val res = when (skill.id) {
            1 -> 2131232056
            2 -> 2131232159
            3 -> 2131232299
            4 -> 2131232231
            5 -> 2131232010
            else -> 2131232015
        }
        binding.imageSkill.setImageResource(res)
    }

    private fun bindPremiumBadge(binding: ItemSkillBinding, skill: ListTestObject.Skill) {
        binding.imageLock.isVisible = isLocked(skill)
    }

    private fun bindHistoryState(binding: ItemSkillBinding, skill: ListTestObject.Skill) {
        // Set on every bind so a recycled row starts from the same visibility.
        binding.linearHistory.isVisible = true
        binding.viewPlaceholder.isVisible = false

        if (hasHistoryToShow(skill)) {
            bindHistoryCompleted(binding, skill)
        } else {
            bindNotStarted(binding, skill)
        }
    }

    private fun bindHistoryCompleted(binding: ItemSkillBinding, skill: ListTestObject.Skill) {
        binding.textAction.text = context.getText(2131952063)

        val roundedScore = getRoundedScore(skill)
        val coefficients = skill.coefficients ?: 0f
        // Null coefficients or scores count as 0. For example, 1.5 × 25 = 37.5, which rounds to
        // 38.
        val maxScore = kotlin.math.round(coefficients * (skill.scores ?: 0f))

        // Tính toán isPassed
        val isPassed = isPassed(skill, roundedScore)

        // Thiết lập trạng thái UI
        binding.textAction.text = context.getText(2131952063)
        // Text colour and button background both follow the pass/exempt result.
        binding.textAction.setTextColor(if (isPassed) ContextCompat.getColor(context, 2131100114) else ContextCompat.getColor(context, 2131100034))
        binding.cardFeature.background = if (isPassed)
            DrawableUtils.roundedDrawable(context, 2131099847, 4f)
        else
            DrawableUtils.roundedDrawable(context, 2131099758, 4f)

        // Thiết lập thông tin điểm
        binding.textInfo.setTextColor(if (isPassed) ContextCompat.getColor(binding.textInfo.context, 2131100114) else ContextCompat.getColor(binding.textInfo.context, 2131100034))
        binding.textInfo.text = formatScoreText(skill, roundedScore, maxScore)
    }

    private fun bindNotStarted(binding: ItemSkillBinding, skill: ListTestObject.Skill) {
        binding.textAction.text = context.getText(2131953150)

        binding.textInfo.apply {
            setTextColor(ContextCompat.getColor(context, 2131100151))
            // Null count and time show as 0. Only a count of exactly 1 uses the singular unit
            // string, so 0 uses the plural.
            val count = skill.count ?: 0
            val countUnit = context.getString(
                if (count == 1) 2131952964 else 2131952965
            ).lowercase()
            val time = skill.time ?: 0

            text = "$count $countUnit | $time ${context.getString(2131952591)}"
        }

        // Thiết lập màu nút theo trạng thái khóa
        if (isLocked(skill)) {
            binding.textAction.setTextColor(ContextCompat.getColor(context, 2131100151))
            binding.cardFeature.background = DrawableUtils.roundedDrawable(context, 2131099784, 4f)
        } else {
            binding.textAction.setTextColor(ContextCompat.getColor(context, 2131100130))
            binding.cardFeature.background = DrawableUtils.roundedDrawable(context, 2131099765, 4f)
        }
    }
    private fun bindClickListeners(binding: ItemSkillBinding, skill: ListTestObject.Skill) {
        val hasHistory = hasHistory(skill)

        if (hasHistoryToShow(skill)) {
            binding.linearHistory.setThrottledClickListener {
                invokeScoreCallback(skill, this)
            }
        } else {
            // Clears any listener left from a recycled row that showed history.
            binding.linearHistory.setOnClickListener(null)
        }

        // The button stays clickable even when locked. The premium flag goes to the start callback
        // with the other values.
        binding.cardFeature.setThrottledClickListener {
            startExam(this, hasHistory, skill)
        }
    }


    /**
     * Helper: Kiểm tra skill đã có lịch sử làm bài chưa; nếu chưa tải lịch sử thì yêu cầu tải qua callback.
     */
    private fun hasHistory(skill: ListTestObject.Skill): Boolean {
        // Null means the history is not loaded yet. It is requested only when both examId and id
        // are set, and false is returned until it arrives. One bind reaches this up to three
        // times, so the request can repeat while the list stays null. An empty loaded list also
        // gives false.
        return if (skill.listHistoryObject == null) {
            skill.examId?.let { examId ->
                skill.id?.let { skillId -> requestHistoryCallback.invoke(examId, skillId) }
            }
            false
        } else {
            skill.listHistoryObject!!.isNotEmpty()
        }
    }
    /**
     * Helper: Kiểm tra xem người dùng có được phép truy cập skill này hay không.
     */
    private fun isLocked(skill: ListTestObject.Skill): Boolean {
        // Người dùng bị khóa nếu chưa mua premium và skill yêu cầu premium (premium == 1)
        return (!isPremiumUser && (skill.premium ?: 1) == 1)
    }

    /**
     * History shows only when a non-empty list exists and the skill is not locked.
     */
    private fun hasHistoryToShow(skill: ListTestObject.Skill): Boolean {
        // Hiển thị lịch sử nếu đã từng làm (hasHistory) VÀ nó không bị khóa (isLocked)
        return hasHistory(skill) && !isLocked(skill)
    }
    /**
     * Helper: Lấy giá trị "kinds" trong parts của ObjectGetHistoryExam, hoặc trả về rỗng.
     */
    private fun ObjectGetHistoryExam.getKinds(): String {
        return this.parts?.get("kinds").orEmpty()
    }

    /**
     * Helper: Làm tròn điểm số lên 2 chữ số sau dấu phẩy.
     */
    private fun getRoundedScore(skill: ListTestObject.Skill): Float {
        // The score is 0 when no ObjectGetHistoryExam entry is found.
        val score = (skill.listHistoryObject?.firstOrNull())?.score ?: 0f
        val df = DecimalFormat("#.##").apply {
            roundingMode = RoundingMode.HALF_UP
        }
        return try {
            // DecimalFormat follows the default locale, which may write a comma as the decimal
            // separator; it is swapped for a dot before parsing. For example, 7.456 becomes "7.46"
            // and then 7.46, and 8.0 becomes "8". If parsing fails, the unrounded score is
            // returned.
            df.format(score).replace(",", ".").toFloat()
        } catch (e: NumberFormatException) {
            score
        }
    }

    /**
     * Helper: Định dạng text hiển thị kết quả điểm số cuối cùng.
     */
    private fun formatScoreText(skill: ListTestObject.Skill, roundedScore: Float, maxScore: Float): String {
        val skillId = skill.id ?: 0
        val exam = skill.listHistoryObject?.firstOrNull()

        val kinds = exam?.getKinds().orEmpty()

        // Same condition as isExempt in isPassed. Matching rows show a fixed string instead of
        // "score/max", so keep the two in step.
        val isExempt = (skillId == 3 || skillId == 4 || kinds.contains("7"))

        return if (isExempt) {
            context.getString(2131951953)
        } else {
            "${AppHelper.formatNumber(roundedScore)}/${AppHelper.formatNumber(maxScore)}"
        }
    }

    // Đánh giá trạng thái Pass/Fail
    private fun isPassed(skill: ListTestObject.Skill, roundedScore: Float): Boolean {
        val skillId = skill.id ?: 0

        val exam = skill.listHistoryObject?.firstOrNull()
        val kinds = exam?.getKinds().orEmpty()

        // Skills 3 and 4, or kinds containing "7", always count as passed
        val isExempt = (skillId == 3 || skillId == 4 || kinds.contains("7"))

        // Non-exempt skills are judged on the two-decimal score, not the raw one.
        return if (isExempt) {
            true
        } else {
            AppHelper().isPassing(level, skillId, roundedScore, typeExam)
        }
    }
    override fun getItemCount(): Int = listSkill.size

    /**
     * Gọi scoreCallback khi click vào vùng lịch sử.
     */
    private fun invokeScoreCallback(skill: ListTestObject.Skill, adapter: SkillHistoryAdapter) {
        // Nothing is sent while history is unloaded. The max value uses the same rounding as
        // maxScore in bindHistoryCompleted.
        val historyList = skill.listHistoryObject ?: return
        adapter.scoreCallback?.invoke(
            historyList,
            kotlin.math.round((skill.coefficients ?: 0f) * (skill.scores ?: 0f)),
            skill.count ?: 0
        )
    }

    private fun startExam(adapter: SkillHistoryAdapter, hasHistory: Boolean, skill: ListTestObject.Skill
                     ) {
        Logger2.log("dev_check_log", "click Start Exam")
        // Null time and count are passed as -1 and a null premium as 1. examId and id may be
        // passed as null.
        adapter.startExamCallback?.invoke(
            hasHistory,
            skill.examId,
            skill.id,
            skill.time ?: -1,
            skill.count ?: -1,
            skill.intro?.title,
            skill.premium ?: 1
        )
    }

    /**
     * The whole list is replaced but only row position is redrawn, so the new list should differ
     * from the old one only at position.
     */
    fun updateSkillAt(listSkill: ArrayList<ListTestObject.Skill>, position: Int) {
        this.listSkill = listSkill
        notifyItemChanged(position)
    }
}
