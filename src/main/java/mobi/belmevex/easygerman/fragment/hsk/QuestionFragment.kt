/*
 * Shows one HSK exam question: a single question gets its answer choices in rvAnswers, while a
 * multi-part question lists its sub-questions in rvQuestions under a drag handle that resizes the
 * question area. The host calls setExamQuestion before the view is built, and initView reads those
 * fields to choose layouts, adapters and explanation text, then sets viewsReady. runSetupCallback
 * waits on viewsReady in an IO coroutine, then on the main thread tries the question audio and
 * enables answers when playAudio returns false, while handing the stored index, parts and
 * questions to its caller at once. onTouch moves the handle by rewriting its bottom margin within
 * clamped bounds, and onDestroy cancels both coroutine scopes and releases the question adapter.
 */
package mobi.belmevex.easygerman.fragment.hsk

import mobi.belmevex.easygerman.adapter.hsk_exam.AnswerAdapter
import mobi.belmevex.easygerman.adapter.hsk_exam.QuestionAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentQuestionBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.hsk.ExplainHSKExamActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.util.app.Constants
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2

/**
 * Implements View.OnTouchListener itself so the drag handle's touches come straight to onTouch.
 */
class QuestionFragment : BaseFragmentNew<FragmentQuestionBinding, HSKViewModel>(), View.OnTouchListener {
    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    private var answerAdapter: AnswerAdapter? = null
    private var questionAdapter: QuestionAdapter? = null
    /**
     * Passed to both adapters, and initView builds no adapter while it is null, which is why
     * onViewCreated assigns it before calling super.
     */
    private var viewScope: CoroutineScope? = null
    /**
     * Replaced on each runSetupCallback call, so only the newest wait loop stays alive.
     */
    private var setupScope: CoroutineScope? = null
    /**
     * Set only by setExamQuestion; if still null when initView runs, no question is bound at all.
     */
    private var questions: HSKExam.Questions? = null
    private var parts: HSKExam.Parts? = null
    private var indexQuestion: Int = 0

    /**
     * Screen height in pixels, captured in initView and used for the upper drag limit in onTouch.
     */
    private var viewportHeight: Int = 0
    /**
     * Polled by runSetupCallback; true at the end of initView, false again in onDestroy.
     */
    private var viewsReady: Boolean = false

    private var nextQuestionListener: (() -> Unit)? = null

    /**
     * Reset in initView so the constraint rewiring on the first ACTION_DOWN happens once per built
     * view.
     */
    private var layoutAdjusted: Boolean = false
    /**
     * Lower bound for the handle's bottom margin; the first press replaces it with the current
     * rvQuestions height.
     */
    private var minBottomMargin: Int = 500

    private val examViewModel: HskExamViewModel2 by viewModels()

    private var examId: Int = -1


    override fun initView() {
        super.initView()

        layoutAdjusted = false
        binding?.let { binding ->
            binding.dragHandle.setOnTouchListener(this)

            viewportHeight = resources.displayMetrics.heightPixels
            binding.apply {
                // Divider and handle show only for two or more sub-questions; a null questions
                // counts as zero, so both are hidden.
                divider.visibility = if ((questions?.children?.size ?: 0) < 2) View.GONE else View.VISIBLE
                dragHandle.visibility = divider.visibility
            }

            val question = questions
            val scope = viewScope
            context?.let { context ->
                if (question != null && scope != null) {
                    if (question.children.size == 1) {
                        answerAdapter = AnswerAdapter(
                            context,
                            scope,
                            question.children.first(),
                            nextQuestionListener
                        )
                        val answersRecyclerView = binding.rvAnswers
                        val answers: List<String> =
                            question.children.first().getAnswerList()

                        // With an empty answer list, rvAnswers gets neither adapter nor layout
                        // manager.
                        if (answers.isNotEmpty()) {
                            answersRecyclerView.adapter = answerAdapter
                            val answer = answers.first()
                            answer.let {
                                // When the first answer, stripped of HTML, equals the first entry
                                // of Constants.answersName, all answers share one row: four
                                // answers give a GridLayoutManager with span count 4. Otherwise
                                // they stack vertically.
                                if (HtmlCompat.fromHtml(it, 0).toString() == Constants.answersName.first()) answersRecyclerView.layoutManager = GridLayoutManager(context, answers.size)
                                else answersRecyclerView.layoutManager = LinearLayoutManager(context)
                            }
                            disableNestedScrolling(answersRecyclerView)
                            answersRecyclerView.setData(question.children.first().getAnswerList())
                        }
                    }

                    binding.questionView.bindQuestion(question, activity is ExplainHSKExamActivity)

                    // Null here when setNextQuestionListener was not called before the view was
                    // built, and nothing sets it later.
                    nextQuestionListener?.let { binding.questionView.setOnNextQuestions(it) }

                    // Multi-part questions cap the question container at half the screen, for
                    // example 1000 px on a 2000 px display.
                    if (question.children.size > 1) {
                        ConstraintSet().apply {
                            clone(binding.rootLayout)
                            constrainHeight(
                                binding.questionContainer.id,
                                resources.displayMetrics.heightPixels * 5 / 10
                            )
                            applyTo(binding.rootLayout)
                        }

                        questionAdapter =
                            QuestionAdapter(context, scope, 0, indexQuestion, nextQuestionListener)

                        if (activity is ExplainHSKExamActivity) {
                            questionAdapter?.setSelectedPosition(-1)
                        }

                        // Answers start disabled when the question has audio (neither empty nor
                        // "0"); runSetupCallback or scrollToAndPlay turns them back on.
                        if (question.audio.isNotEmpty() && question.audio != "0") questionAdapter?.setAnswerEnabled(
                            false
                        )

                        // Starting a sub-question's audio stops the main question audio, and the
                        // next statement does the reverse by disabling answers when the question
                        // view asks for audio.
                        questionAdapter?.setOnAudioStart { lockQuestionView(binding) }

                        binding.questionView.setOnRequestAudio {
                            stopQuestionAudio()
                        }

                        binding.rvQuestions.apply {
                            this.adapter = questionAdapter
                            // Slower smooth scrolling between the sub-questions
                            layoutManager =
                                object : LinearLayoutManager(context) {
                                    override fun smoothScrollToPosition(
                                        recyclerView: RecyclerView,
                                        state: RecyclerView.State?,
                                        position: Int
                                    ) {
                                        val smoothScroller =
                                            object : LinearSmoothScroller(context) {
                                                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                                                    // At 420 dpi this gives 70 / 420 ≈ 0.167 ms per
                                                    // pixel, so a 1000 px scroll takes about 167 ms;
                                                    // null metrics fall back to 70 ms per pixel.
                                                    return 70f / (displayMetrics?.densityDpi ?: 1)
                                                }
                                            }
                                        smoothScroller.targetPosition = position
                                        startSmoothScroll(smoothScroller)
                                    }
                                }
                            setData(question.children)
                            // Must follow the adapter assignment because it registers on
                            // questionAdapter.
                            attachItemClickListener(this)
                        }
                    }

                    // Explanations are shown only for single-part questions, and only when the
                    // text left after stripping HTML is not empty.
                    if (activity is ExplainHSKExamActivity) {
                        if (question.children.size == 1) {
                            question.children.first().getExplains()?.let {
                                val text = HtmlCompat.fromHtml(it, 0).toString()
                                if (text.isNotEmpty()) {
                                    binding.tvExplain.visibility = View.VISIBLE
                                    binding.tvExplain.text =
                                        if (preferenceHelper?.getUser()?.isUserPremium == true)
                                            text
                                        else
                                            HtmlCompat.fromHtml(
                                                context.getString(R.string.upgrade_to_study_english),
                                                0
                                            )
                                }
                            }
                        }

                    }
                }
            }
        }
        // Set even when binding or context was null, so runSetupCallback continues in that case
        // too.
        viewsReady = true
    }

    /**
     * Only stores the values; initView reads them once, so calls made after the view is built
     * change nothing on screen.
     */
    fun setExamQuestion(
        examId: Int,
        parts: HSKExam.Parts,
        questions: HSKExam.Questions,
        indexQuestion: Int,
    ) {
        this.questions = questions
        this.parts = parts
        this.indexQuestion = indexQuestion
        this.examId = examId
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentQuestionBinding {
        return FragmentQuestionBinding.inflate(inflater, container, false)
    }

    /**
     * Cancelling viewScope stops coroutines the adapters run in it, and cancelling setupScope ends
     * a wait loop still polling viewsReady.
     */
    override fun onDestroy() {
        viewScope?.cancel()
        setupScope?.cancel()
        questionAdapter?.release()
        viewsReady = false
        super.onDestroy()
    }


    override fun onPause() {
        pauseAudio()
        super.onPause()
    }

    /**
     * Consumes every event on the handle, including ACTION_UP, except when a drag step hits a
     * clamp and returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null) return false

        // Keeps parent views from taking over the gesture, so the handle gets every move event.
        view
            .parent
            .requestDisallowInterceptTouchEvent(true)

        event?.let {
            val rawY = it.rawY
            binding?.let { binding ->
                when (view) {
                    binding.dragHandle -> {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // The first press pins the handle to the root's bottom with a
                                // margin equal to the rvQuestions height, drops its top constraint
                                // and stretches the question container down to the divider, so
                                // later margin changes resize the container.
                                if (!layoutAdjusted) {
                                    ConstraintSet().apply {
                                        clone(binding.rootLayout)
                                        connect(
                                            binding.dragHandle.id,
                                            ConstraintSet.BOTTOM,
                                            binding.rootLayout.id,
                                            ConstraintSet.BOTTOM,
                                            binding.rvQuestions.height
                                        )
                                        minBottomMargin = binding.rvQuestions.height
                                        clear(binding.dragHandle.id, ConstraintSet.TOP)
                                        connect(binding.questionContainer.id, ConstraintSet.BOTTOM, binding.divider.id, ConstraintSet.TOP)
                                        constrainHeight(binding.questionContainer.id, ConstraintSet.MATCH_CONSTRAINT)
                                        constrainWidth(binding.questionContainer.id, ConstraintSet.MATCH_CONSTRAINT)
                                        applyTo(binding.rootLayout)
                                    }
                                    layoutAdjusted = true
                                }
                            }
                            MotionEvent.ACTION_MOVE -> {
                                val layoutParams = view.layoutParams
                                if (layoutParams is ConstraintLayout.LayoutParams) {
                                    // Distance from the finger to the screen bottom becomes the
                                    // margin: heightPixels 2000 and rawY 1200 give 800.
                                    val currentMargin = (resources.displayMetrics.heightPixels - rawY).toInt()
                                    // With minBottomMargin 600, a finger at rawY 1500 gives 500,
                                    // so the margin is clamped to 600.
                                    if (currentMargin <= minBottomMargin) {
                                        layoutParams.bottomMargin = minBottomMargin
                                        view.layoutParams = layoutParams
                                        return false
                                    } else if (binding.rootLayout.measuredHeight - currentMargin <= viewportHeight * 2 / 10) {
                                        layoutParams.bottomMargin = binding.rootLayout.measuredHeight - viewportHeight * 2 / 10
                                        view.layoutParams = layoutParams
                                        return false
                                    }
                                    layoutParams.bottomMargin = currentMargin
                                    view.layoutParams = layoutParams
                                }
                            }
                        }
                    }
                    else -> return false
                }
            }
            return true
        }

        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Must exist before super.onViewCreated, since initView skips building adapters without
        // it.
        viewScope = CoroutineScope(Dispatchers.IO)
        super.onViewCreated(view, savedInstanceState)
    }



    /**
     * Stops both the main question audio and the adapter's audio; onPause calls it and the host
     * may too.
     */
    fun pauseAudio() {
        binding?.questionView?.stopAudio(false)
        questionAdapter?.pauseAudio()
    }

    fun setNextQuestionListener(x: () -> Unit) {
        nextQuestionListener = x
    }
    /**
     * Cancels any previous setup coroutine first, so repeated calls never leave several loops
     * waiting.
     */
    fun runSetupCallback(onSetupCallback: (Int, HSKExam.Parts, HSKExam.Questions) -> Unit) {
        setupScope?.cancel()
        setupScope = CoroutineScope(Dispatchers.IO)

        (setupScope as CoroutineScope).launch {
            // Wait for views to be ready
            while (!viewsReady) {
                // Polls every 200 ms; the loop ends only when viewsReady turns true or the scope
                // is cancelled.
                delay(200)
            }

            withContext(Dispatchers.Main) {
                if (questions == null) return@withContext
                binding?.let {binding ->
                    if (!binding.questionView.playAudio()) {
                        questionAdapter?.setAnswerEnabled(true)
                        questionAdapter?.notifyDataSetChanged()
                    }

                }
            }
        }
         // The callback runs right away on the calling thread, without waiting for the coroutine,
         // and is skipped when parts or questions is null.
         val questionIndex = indexQuestion
        parts?.let {
            questions?.let {questions ->
                onSetupCallback.invoke(questionIndex, it, questions)
            }
        }
    }

    private fun disableNestedScrolling(it: RecyclerView) {
        it.isNestedScrollingEnabled = false
    }

    private fun lockQuestionView(binding: FragmentQuestionBinding) {
        binding.questionView.stopAudio(false)
    }

    private fun stopQuestionAudio() {
        questionAdapter?.setAnswerEnabled(false)
    }

    private fun attachItemClickListener(recyclerView: RecyclerView) {
        questionAdapter?.setOnScrollTo {
            scrollToAndPlay(recyclerView, it)
        }
    }

    /**
     * Scrolls with the slowed scroller, then enables answers and redraws every row so the change
     * reaches all sub-questions.
     */
    private fun scrollToAndPlay(
        view: RecyclerView,
        i: Int,
    ) {
        view.smoothScrollToPosition(i)
        questionAdapter?.setAnswerEnabled(true)
        questionAdapter?.notifyDataSetChanged()
    }
}
