/*
 * Shows the intro screen for one exam: a table of its skills, parts, question counts and minutes,
 * plus buttons to start, continue or view history. Setup reads the id and labels from the intent,
 * clears and observes two view models, then requests the answer list if the stored user has a
 * remember token, or loads the exam directly otherwise. If hskViewModel reports a load error,
 * examViewModel.loadExam is tried instead, and its result goes into the same exam LiveData. Each
 * rendered exam uploads a summary and asks for a saved answer, which rebinds the start button.
 * Start, continue and history each need a non-empty remember token, or a sign-in prompt appears.
 */
package mobi.belmevex.easygerman.activity.hsk

import mobi.belmevex.easygerman.listener.ActionCallback
import entity.ExamResult
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import binding.IntroHskBinding
import app.ui.insets.WindowInsetsHelper
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.fragment.hsk.dialog.HSKHistoryBSDF
import mobi.belmevex.easygerman.google.admob.AdsBanner
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils

/**
 * binding, preferenceHelper and adsBanner are not declared here, so they come from BaseActivityKT.
 */
class IntroHSKActivity : BaseActivityKT<IntroHskBinding>() {
    private var hskViewModel: HskExamViewModel2? = null
    private var examViewModel: HskExamViewModel? = null
    /**
     * Set only in renderExamSummary. Until the first exam arrives it is null, and onResumeClick
     * and applyAnswerAndStart then skip their work on it.
     */
    private var exam: HSKExam? = null
    private var hskName: String? = ""
    private var examName: String? = ""
    private var hskLevel = 1
    /**
     * Stays -1 when the intent has no "id" extra. Every load call and the DoExamActivity intent
     * use this value.
     */
    private var examId = -1

    override fun createBinding(): IntroHskBinding {
        return IntroHskBinding.inflate(layoutInflater)
    }

    override fun IntroHskBinding.initObservers() {
        setupObservers(binding)
    }

    override fun IntroHskBinding.initView(savedInstanceState: Bundle?) {
        setupView(binding, savedInstanceState)
    }

    public fun setupView(binding: IntroHskBinding, savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener { onBackButtonClicked(this, it) }
        // The fallbacks apply only when the extra is missing. A present extra, even an empty one,
        // is shown as given.
        hskName = intent?.getStringExtra("hskName") ?: "TOEIC Exam"
        examName = intent?.getStringExtra("examName") ?: "TEST"
        hskLevel = intent?.getIntExtra("hskLevel", 1) ?: 1

        binding.tvHskName.text = hskName
        binding.tvExamName.text = examName

        // Banner ads only for signed-in users without premium
        val user = preferenceHelper.getUser()
        // A missing user gets no banner either, so only a stored non-premium user sees ads.
        if (user != null && !user.isUserPremium) {
            adsBanner = AdsBanner(this, lifecycle)
            adsBanner.createBanner(binding.adsView, false)
        }
    }

    public fun setupObservers(binding: IntroHskBinding) {
        // Read here because the loads at the end of this method depend on it.
        examId = intent.getIntExtra("id", -1)

        // The status layout stays up until an exam renders or showErrorState replaces it.
        showLoadingState()

        // This is the plain start action. bindAnswer replaces this listener once a saved answer
        // arrives.
        binding.btnStart.setOnClickListener {
            onStartClick(this, binding, it)
        }

        hskViewModel = HskExamViewModel2.getOrCreate(this)
        examViewModel = HskExamViewModel.getViewModel(this)
        // Queues null into each LiveData so values left from an earlier exam are cleared. Every
        // observer below treats null as nothing to do, or as no saved answer.
        hskViewModel?.exam?.postValue(null)
        hskViewModel?.loadError?.postValue(null)
        examViewModel?.answerLiveData?.postValue(null)
        examViewModel?.resultList?.postValue(null)
        examViewModel?.statusLiveData?.postValue(null)

        // resultList only acts as a trigger. Its content is never read, and each emission starts
        // another exam load.
        examViewModel?.resultList?.observe(this) {
            onHistoryLoaded(this, it)
        }

        hskViewModel?.exam?.observe(this) {
            renderExamSummary(this, binding, it)
        }

        // This is the fallback path when loading through hskViewModel fails.
        hskViewModel?.loadError?.observe(this) { loadError ->
            onLoadExamRequested(this, loadError)
        }

        // Any status at all, once loadStatus posts one, leaves this screen for the exam.
        examViewModel?.statusLiveData?.observe(this) { status ->
            onStartResult(this, status)
        }

        examViewModel?.answerLiveData?.observe(this) { ans ->
            bindAnswer(binding, this, ans)
        }

        // Without a token, onHistoryLoaded is called directly instead.
        val currentUser = preferenceHelper.getUser()
        // Without a remember token no answer list is requested here, so the exam is loaded
        // directly through onHistoryLoaded.
        if (currentUser != null && currentUser.rememberToken != null) {
            examViewModel?.loadAnswerList(currentUser.rememberToken!!, examId)
        } else {
            onHistoryLoaded(this, null)
        }
    }

    private fun onBackButtonClicked(activity: IntroHSKActivity, view: View) {
        ViewAnimator.animatePress(view, { navigateBack(activity) }, 0.95f)
    }

    private fun navigateBack(activity: IntroHSKActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Any non-null value, true as well as false, starts the fallback load.
     */
    private fun onLoadExamRequested(activity: IntroHSKActivity, loadError: Boolean?) {
        if (loadError != null) {
            examViewModel?.loadExam(activity.examId) { exam -> onExamLoaded(activity, exam) }
        }
    }

    /**
     * initData runs before the exam is published. Setting the LiveData then brings the exam back
     * into renderExamSummary through the observer in setupObservers. A null result shows the retry
     * state.
     */
    private fun onExamLoaded(activity: IntroHSKActivity, exam: HSKExam?) {
        if (exam != null) {
            exam.initData()
            hskViewModel?.exam?.value = exam
        } else {
            activity.showErrorState()
        }
    }

    private fun onStartResult(activity: IntroHSKActivity, status: Boolean?) {
        if (status != null) {
            activity.startExamActivity()
        }
    }

    /**
     * A null answer only hides the restart button. The start button keeps its current text and
     * listener.
     */
    private fun bindAnswer(binding: IntroHskBinding, activity: IntroHSKActivity, ans: HSKAnswer?) {
        if (ans == null) {
            binding.btnRestart.visibility = View.GONE
            return
        }

        binding.btnRestart.visibility = View.VISIBLE
        binding.btnRestart.setOnClickListener { onResumeClick(activity, binding, it) }

        // The progress fills the percent slot. For example, a progress of "40" gives the
        // exam_start text followed by " (40%)". A null progress shows 0%.
        binding.btnStart.text =
            String.format("%s (%s%%)", activity.getString(R.string.exam_start), ans.progress ?: "0")
        binding.btnStart.setOnClickListener { onAnswerClick(activity, binding, ans, it) }
    }

    /**
     * This handles btnRestart. The status it requests returns through statusLiveData to
     * onStartResult, which opens the exam.
     */
    private fun onResumeClick(activity: IntroHSKActivity, binding: IntroHskBinding, v: View) {
        val currentUser = activity.preferenceHelper.getUser()
        if (currentUser?.rememberToken.isNullOrEmpty()) {
            DialogUtils.showAlertDialog(
                activity,
                R.drawable.baseline_error_outline_32,
                activity.getString(R.string.err_mess_login_information_incorrect_confirm),
                activity.getString(R.string.btn_no),
                { openSignInFromExam(activity) },
                null
            )
        } else {
            // Disabled so a second tap cannot request the status again. If exam is still null, no
            // request is made.
            binding.btnRestart.isEnabled = false
            binding.btnRestart.isClickable = false
            activity.exam?.let { examViewModel?.loadStatus(it.id) }
        }
    }

    private fun openSignInFromExam(activity: IntroHSKActivity) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
        activity.finish()
    }

    /**
     * This handles btnStart when a saved answer exists. Unlike onStartClick, it applies that
     * answer to the exam before leaving.
     */
    private fun onAnswerClick(
        activity: IntroHSKActivity,
        binding: IntroHskBinding,
        ans: HSKAnswer,
        v: View
    ) {
        val currentUser = activity.preferenceHelper.getUser()
        if (currentUser?.rememberToken.isNullOrEmpty()) {
            DialogUtils.showAlertDialog(
                activity,
                R.drawable.baseline_error_outline_32,
                activity.getString(R.string.err_mess_login_information_incorrect_confirm),
                activity.getString(R.string.btn_no),
                { openSignInFromAnswer(activity) },
                null
            )
        } else {
            // Disabled before the press animation so repeated taps during it cannot start twice.
            binding.btnStart.isEnabled = false
            binding.btnStart.isClickable = false
            ViewAnimator.animatePress(
                binding.btnStart,
                { applyAnswerAndStart(activity, ans) },
                0.95f
            )
        }
    }

    private fun openSignInFromAnswer(activity: IntroHSKActivity) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
        activity.finish()
    }

    private fun applyAnswerAndStart(activity: IntroHSKActivity, ans: HSKAnswer?) {
        ans?.let { activity.exam?.applyHSKAnswer(it) }
        activity.startExamActivity()
    }

    /**
     * This is the default btnStart action. It opens the exam without applying any saved answer.
     */
    private fun onStartClick(activity: IntroHSKActivity, binding: IntroHskBinding, v: View) {
        val currentUser = activity.preferenceHelper.getUser()
        if (currentUser?.rememberToken.isNullOrEmpty()) {
            DialogUtils.showAlertDialog(
                activity,
                R.drawable.baseline_error_outline_32,
                activity.getString(R.string.err_mess_login_information_incorrect_confirm),
                activity.getString(R.string.btn_no),
                { openSignInFromStart(activity) },
                null
            )
        } else {
            binding.btnStart.isEnabled = false
            binding.btnStart.isClickable = false
            ViewAnimator.animatePress(binding.btnStart, { startExamAfterAnimation(activity) }, 0.95f)
        }
    }

    private fun startExamAfterAnimation(activity: IntroHSKActivity) {
        activity.startExamActivity()
    }

    private fun openSignInFromStart(activity: IntroHSKActivity) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
        activity.finish()
    }

    // The exam itself is loaded once the answer history has arrived
    private fun onHistoryLoaded(activity: IntroHSKActivity, list: List<*>?) {
        // The list is ignored. A null token is passed as is when no user or token is stored.
        hskViewModel?.loadExam(
            examId, (preferenceHelper.getCurrentLanguageCode()),
            preferenceHelper.getUser()?.rememberToken
        )
    }

    /**
     * A null exam changes nothing, so the loading state remains. Each skill row holds five
     * weighted cells: name 2, part names 5, question total 1.5, per-part amounts 1 and minutes
     * 1.5, so the name takes 2 of 11 parts of the width.
     */
    private fun renderExamSummary(activity: IntroHSKActivity, binding: IntroHskBinding, exam: HSKExam?) {
        if (exam != null) {
            showExamContent()
            activity.exam = exam
            exam.hskName = activity.hskName
            exam.examName = activity.examName
            exam.indexHSK = activity.hskLevel
            binding.btnStart.visibility = View.VISIBLE
            // The totals are reset because the loop below adds onto them.
            exam.totalQuestions = 0
            exam.totalTime = 0L
            exam.totalPoint = 0f
            // The exam can arrive again (the answer list reloads it); the table is rebuilt, not extended.
            binding.tableExam.removeAllViews()
            for (skill in exam.skills) {
                // skill.time is in minutes here. It is shown with a trailing ' and only converted
                // after the footer is built.
                exam.totalTime = (exam.totalTime ?: 0L) + skill.time
                val row = TableRow(activity)
                activity.applyDividers(row, R.color.light_background)

                activity.addCellText(row, skill.name, 2f, R.color.light_background, false)

                val tbPartsName = TableLayout(activity)
                activity.setColumnWeight(tbPartsName, 5f)
                activity.applyDividers(tbPartsName, R.color.light_background)
                val tbAmount = TableLayout(activity)
                activity.applyDividers(tbAmount, R.color.light_background)
                activity.setColumnWeight(tbAmount, 1f)

                // This sums the amounts of this skill's parts. For example, parts of 10 and 15
                // give 25 in the middle cell.
                var totalQuestionPerPart = 0
                for (part in skill.parts) {
                    totalQuestionPerPart += part.amount

                    val rowPartName = TableRow(activity)
                    activity.applyDividers(rowPartName, R.color.light_background)
                    activity.addCellText(rowPartName, part.name, 1f, R.color.light_background, true)
                    tbPartsName.addView(rowPartName)
                    val rowAmount = TableRow(activity)
                    activity.applyDividers(rowAmount, R.color.light_background)
                    activity.addCellText(
                        rowAmount,
                        part.amount.toString(),
                        1f,
                        R.color.light_background,
                        true
                    )
                    tbAmount.addView(rowAmount)
                }
                // Because of the reset above, this stays non-null and ends as the sum over all
                // skills.
                exam.totalQuestions = exam.totalQuestions?.plus(totalQuestionPerPart)
                row.addView(tbPartsName)
                activity.addCellText(
                    row,
                    totalQuestionPerPart.toString(),
                    1.5f,
                    R.color.light_background,
                    true
                )
                row.addView(tbAmount)
                activity.addCellText(row, skill.time.toString() + "'", 1.5f, R.color.light_background, true)
                binding.tableExam.addView(row)
            }
            // The footer row shows the overall question count and minutes, with the two cells at
            // equal weight.
            val row = TableRow(activity)
            activity.applyDividers(row, R.color.color_primary)

            row.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_background))

            activity.addCellText(
                row,
                activity.getString(R.string.question) + ": " + (exam.totalQuestions ?: 0),
                1f,
                R.color.color_primary,
                true
            )
            activity.addCellText(
                row,
                activity.getString(R.string.time) + ": " + (exam.totalTime ?: 0L) + "'",
                1f,
                R.color.color_primary,
                true
            )
            binding.tableExam.addView(row)
            // Total time is summed in minutes; the exam keeps it in milliseconds
            exam.totalTime = (exam.totalTime ?: 0L) * 60000L
            exam.orgTotalTime = exam.totalTime
            // The summary is uploaded once the fields above are filled in.
            examViewModel?.saveOnlineExam(ExamResult.fromExam(exam))
            // The reply arrives through answerLiveData and is handled by bindAnswer.
            examViewModel?.loadAnswer(exam.id)
            // Bound only once an exam has rendered, so history is unavailable while loading or
            // after an error.
            binding.btnHistory.setOnClickListener {
                ViewAnimator.animatePress(binding.btnHistory, object : ActionCallback {
                    override fun execute() {
                        if (activity.preferenceHelper.getUser()?.rememberToken.isNullOrEmpty()) {
                            DialogUtils.showAlertDialog(
                                activity,
                                R.drawable.baseline_error_outline_32,
                                activity.getString(R.string.err_mess_login_information_incorrect_confirm),
                                activity.getString(R.string.btn_no),
                                { openSignIn(activity) },
                                null
                            )
                        } else {
                            val historyBSDF =
                                HSKHistoryBSDF()
                            historyBSDF.show(activity.supportFragmentManager, historyBSDF.tag)
                        }
                    }
                }, 0.95f)
            }
        }
    }

    private fun openSignIn(activity: IntroHSKActivity) {
        activity.startActivity(Intent(activity, SignInActivity::class.java))
        activity.finish()
    }

    /**
     * Used both on entry and by retry. The confetti_loading drawable is also set as the
     * placeholder while Glide loads it.
     */
    private fun showLoadingState() {
        val v: IntroHskBinding = binding
        v.layoutStatus.setVisibility(View.VISIBLE)
        v.layoutContent.setVisibility(View.GONE)
        Glide.with(this).load(R.drawable.confetti_loading)
            .placeholder(R.drawable.confetti_loading).into(v.imgStatus)
        v.btnRetry.setVisibility(View.GONE)
        v.tvStatus.setText(getString(R.string.please_wait))
    }

    private fun showExamContent() {
        val v: IntroHskBinding = binding
        v.layoutStatus.setVisibility(View.GONE)
        v.layoutContent.setVisibility(View.VISIBLE)
    }

    /**
     * This is reached only from onExamLoaded when the fallback load returns no exam.
     */
    private fun showErrorState() {
        val v: IntroHskBinding = binding
        v.layoutStatus.setVisibility(View.VISIBLE)
        v.layoutContent.setVisibility(View.GONE)
        Glide.with(this).load(R.drawable.confetti_error)
            .into(v.imgStatus)
        v.tvStatus.setText(getString(R.string.msg_download_fail))
        v.btnRetry.setVisibility(View.VISIBLE)
        v.btnRetry.setOnClickListener {
            this.onStartExamClick(
                this, it
            )
        }
    }

    /**
     * Retry repeats the start of setupObservers by requesting the answer list. The loading state
     * is shown first.
     */
    private fun onStartExamClick(activity: IntroHSKActivity, v: View) {
        ViewAnimator.animatePress(v, object : ActionCallback {
            override fun execute() {
                activity.showLoadingState()
                // If the view model or the remember token is missing, the method returns after
                // showing the loading state and makes no request.
                val vm: HskExamViewModel = activity.examViewModel ?: return
                val rememberToken = activity.preferenceHelper.getUser()?.rememberToken ?: return
                vm.loadAnswerList(rememberToken, activity.examId)
            }
        }, 0.95f)
    }

    /**
     * Padding for every inset is applied to the root view after the superclass has set up the
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.getRoot()
        with(WindowInsetsHelper) { applyAllInsetPaddingPlain(root) }
    }

    /**
     * Only examId travels in the intent, and this screen is finished so Back does not return to
     * it.
     */
    private fun startExamActivity() {
        val intent = Intent(this, DoExamActivity::class.java)
        intent.putExtra("id", examId)
        startActivity(intent)
        finish()
    }

    /**
     * Draws dividers only between children, never at the edges, in the given color.
     */
    private fun applyDividers(l: LinearLayout, resColor: Int) {
        l.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        l.dividerDrawable = ColorDrawable(ContextCompat.getColor(this, resColor))
    }

    private fun setColumnWeight(v: View, weight: Float) {
        // Width 0 with a weight means the row's width is split by weight. The -1 height matches
        // the parent.
        v.layoutParams = TableRow.LayoutParams(0, -1, weight)
    }

    /**
     * Builds one centered 14sp text cell with padding_small on all sides, weighted within a
     * TableRow.
     */
    private fun addCellText(gr: ViewGroup, text: String, weight: Float, colorRes: Int, isEllipsize: Boolean) {
        val tv = TextView(this)
        tv.gravity = Gravity.CENTER
        setColumnWeight(tv, weight)
        tv.text = text
        val padding = tv.resources.getDimension(R.dimen.padding_small).toInt()
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tv.setPadding(padding, padding, padding, padding)
        tv.setTextColor(ContextCompat.getColor(this, colorRes))
        // Flagged cells stay on one line and end in an ellipsis. Unflagged cells, such as skill
        // names, can wrap.
        if (isEllipsize) {
            tv.setLines(1)
            tv.ellipsize = TextUtils.TruncateAt.END
        }
        gr.addView(tv)
    }
}
