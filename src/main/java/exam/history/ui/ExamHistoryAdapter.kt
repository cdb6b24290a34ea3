/*
 * Shows past exam results in a RecyclerView, one row per ObjectGetHistoryExam. onBindViewHolder
 * casts the item at the position and runs four binding extensions in turn: bordered background,
 * creation date, score with progress bar, and click handler. The score path rounds the raw score.
 * It then shows either a fixed label with a full bar, or a score/maxScore fraction whose bar style
 * depends on AppHelper's pass check for the adapter's level and typeExam.
 */
package exam.history.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HistoryItemBinding
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import mobi.belmevex.easygerman.listener.ItemClickListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.exts.setThrottledClickListener
import drawable.DrawableUtils

/**
 * listHistory is typed as Any, but every element must be an ObjectGetHistoryExam because binding
 * casts without a check.
 */
class ExamHistoryAdapter(private  val context: Context, private val maxScore: Float,
                          private val level: Int, private val typeExam: String,
                          private val listHistory: ArrayList<Any>,
                          private val itemClick : ItemClickListener) : RecyclerView.Adapter<ExamHistoryAdapter.HistoryViewHolder>() {

    private fun HistoryItemBinding.setItemBackground() {
        relativeParent.background = DrawableUtils.borderedRoundedDrawable(context,
        R.color.colorItemBorder, R.color.colorItemBackground, 1.5f, 10f)
    }

    // Skills 3 and 4 and exams whose kinds contain "7" always count as passed.
    private fun isPassed(skill: Int, isBigExam: Boolean, score: Float) = if (
        skill == 3 || skill ==4 || isBigExam) true else AppHelper().isPassing(level, skill, score, typeExam)

    // Rounds the score to at most two decimals.
    private fun ObjectGetHistoryExam.parseScore() : Float {
        var score = this.score
        val format = DecimalFormat("#.##")
        format.roundingMode = RoundingMode.HALF_UP
        val formatted = format.format(score)
        try {
            // The default-locale DecimalFormat may emit a comma, as in "7,46" for 7.456, so it is
            // swapped for a dot before toFloat; if parsing still fails, the unrounded score is
            // returned.
            score = formatted.replace(",", ".").toFloat()
        } catch (e : NumberFormatException) { }
        return score
    }

    private fun HistoryItemBinding.setCreatedDate(historyExam: ObjectGetHistoryExam) {
        // created_at must match yyyy-MM-dd HH:mm:ss; an empty or unparseable value falls back to
        // 0, which displays as the epoch start in the device time zone.
        var createdAt: Long = try {
            if (historyExam.created_at.isNotEmpty())
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(historyExam.created_at)?.time ?: 0 else 0
        } catch (e: ParseException) {
            0
        }

        txtDate.text = try {
            SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date(createdAt))
        } catch (e: ParseException) {
            "dd/MM/yyyy HH:mm"
        }

    }

    private fun HistoryItemBinding.setProgress(historyExam: ObjectGetHistoryExam) {
        val skill = historyExam.skill
        // A missing kinds entry counts as an empty string, and any occurrence of the character 7,
        // as in "1,7", marks the exam as big.
        val isBigExam = (historyExam.parts["kinds"] ?: "").contains("7")
        val score = historyExam.parseScore()
        val isPassed = isPassed(skill, isBigExam, score)

        // These rows show a fixed label and a full bar in the passing style instead of a numeric
        // score.
        if (skill == 3 || skill == 4 || isBigExam) {
            progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.custom_progress)
            progressBar.progress = 100
            txtScore.text = context.getString(R.string.speaking_or_writing)
            txtScore.setTextColor(Color.parseColor("#426B48"))
        } else {
            txtScore.setTextColor(ContextCompat.getColor(context, R.color.colorScoreText))
            txtScore.text = "${AppHelper.formatNumber(score)}/${AppHelper.formatNumber(maxScore)}"
            // Percentage of maxScore truncated by toInt: 7.5 of 10 gives 75 and 2 of 3 gives 66,
            // while a zero maxScore gives 0 instead of dividing by zero.
            val progress: Float = if (maxScore != 0f) ((score * 100) / maxScore) else 0f
            progressBar.progress = progress.toInt()

            if (isPassed) {
                progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.custom_progress)
            } else {
                progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.custom_progress_fail)
            }
        }
    }

    override fun getItemCount(): Int {
        return listHistory.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (position < itemCount) {
            val item = listHistory[position] as ObjectGetHistoryExam
            with(holder.binding) {
                setItemBackground()
                setCreatedDate(item)
                setProgress(item)
                setItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false)
        return HistoryViewHolder(view)
    }

    private fun HistoryItemBinding.setItemClick(position: Int) {
        // itemClick receives the position captured when this row was last bound.
        relativeParent.setThrottledClickListener { itemClick.onItemClick(position) }
    }
    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder, so every rebind reuses the same view references.
         */
        val binding = HistoryItemBinding.bind(view)
    }
}
