/*
 * Shows a review of a finished HSK exam as a swipeable pager with one QuestionFragment page per
 * question, optionally limited to wrongly answered ones. Intent extras set the requested question
 * and the wrong-only flag. Each exam the view model emits rebuilds a TabPagerAdapter, and handing
 * that adapter to the ViewPager fires the adapter-change listener, which jumps to the requested
 * page or sets up the first one. Selecting a page refreshes the part and number header and pauses
 * audio on the page being left. A page's next action advances the pager after a delay, using a
 * coroutine scope that is cancelled in onDestroy.
 */
package mobi.belmevex.easygerman.activity.hsk

import app.ui2.TabPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import databinding.ExplainHskExamBinding
import app.ui.insets.WindowInsetsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.fragment.hsk.QuestionFragment
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import mobi.belmevex.easygerman.util.app.ViewAnimator

class ExplainHSKExamActivity : BaseActivityKT<ExplainHskExamBinding>() {

    private var examViewModel: HskExamViewModel2? = null
    private var progressViewModel: HskExamViewModel? = null
    private var exam: HSKExam? = null
    private var currentFragment: Fragment? = null
    /**
     * Pager position of the page whose question id matches questionId. It stays 0 when no page
     * matches.
     */
    private var targetIndex: Int = 0
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * When true, only questions whose isAnswerCorrect() is false get a page.
     */
    private var justWrong: Boolean = false
    /**
     * Running total of child questions across every part, read by each new page as its starting
     * number.
     */
    private var questionOffset: Int = 0

    /**
     * Used only for the delayed auto-advance. Cancelling it in onDestroy drops any pending scroll
     * so it cannot touch the pager after the activity is gone.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Receives every question in exam order, including those that get no page in wrong-only mode.
     */
    private val questions: ArrayList<HSKExam.Questions> = ArrayList()
    private var questionId: Int = -1

    override fun ExplainHskExamBinding.initView(savedInstanceState: Bundle?) {
        initFromIntent(binding, savedInstanceState)
    }

    override fun ExplainHskExamBinding.initObservers() {
        initViewModels(binding)
    }

    fun initViewModels(binding: ExplainHskExamBinding) {
        examViewModel = HskExamViewModel2.getOrCreate(this)
        progressViewModel = HskExamViewModel.getViewModel(this)

        // Each emission runs setupExam, which builds a fresh adapter and replaces the pager's
        // adapter.
        examViewModel?.exam?.observe(this) { exam ->
            setupExam(binding, exam)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(WindowInsetsHelper) { applyAllInsetPadding(binding.root) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun setupExam(binding: ExplainHskExamBinding, exam: HSKExam?) {
        this.exam = exam
        // A null exam is stored, but the current adapter stays in place.
        this.exam?.let { examData ->
            pagerAdapter = TabPagerAdapter(this, supportFragmentManager)
            examData.partsUnPack.forEach { part ->
                pagerAdapter?.let { adapter ->
                    addQuestionFragments(adapter, part)
                }
            }
            // Setting the adapter triggers the OnAdapterChangeListener registered in
            // setupListeners, which picks the first page to show.
            binding.viewPager.adapter = pagerAdapter
        }
    }

    override fun createBinding(): ExplainHskExamBinding {
        return ExplainHskExamBinding.inflate(layoutInflater)
    }

    fun initFromIntent(binding: ExplainHskExamBinding, instanceState: Bundle?) {
        // Get data from intent
        questionId = intent.getIntExtra("idQuestion", -1)
        justWrong = intent.getBooleanExtra("justWrong", false)

        // Setup UI
        setupListeners()
    }

    private fun addQuestionFragments(tabAdapter: TabPagerAdapter, part: HSKExam.Parts) {
        part.questions.forEach { question ->
            // In "just wrong" mode only incorrectly answered questions get a page
            if ((justWrong && question.isAnswerCorrect().not()) || justWrong.not()) {
                val fragment = QuestionFragment()
                // The exam id falls back to -1 when the exam has none.
                fragment.setExamQuestion(exam?.id ?: -1, part, question, questionOffset)
                fragment.setNextQuestionListener { scrollToNext() }
                tabAdapter.addTab(fragment)
            }
            // The offset advances for every question, including ones that get no page, so
            // numbering stays exam-wide. Questions with 1, 3 and 2 children get offsets 0, 1 and
            // 4.
            questionOffset += question.children.size
            questions.add(question)
            if (question.id == questionId) {
                // The target is the pager position of the most recently added page.
                targetIndex = tabAdapter.count - 1
            }
        }
    }

    // Moves the pager to the next question after a short delay
    private fun scrollToNext() {
        // Moves only while the current index is before the last page. With 5 pages, indexQuestions
        // 3 goes to page 4, but index 4 does nothing.
        if ((exam?.indexQuestions ?: 0) < (pagerAdapter?.count ?: 0) - 1) {
            exam?.indexQuestions?.let { indexQuestion ->
                scope.launch {
                    // Waits 500 ms before the page turns.
                    delay(500)
                    // ViewPager must be changed on the main thread, while the scope runs on the IO
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        binding.viewPager.setCurrentItem(indexQuestion + 1, true)
                    }
                }
            }
        }
    }

    private fun showQuestionInfo(position: Int, part: HSKExam.Parts?, question: HSKExam.Questions?) {
        val binding = this.binding
        if (question != null && part != null) {
            binding.tvPart.visibility = View.VISIBLE
            binding.tvQuestionNumber.visibility = View.VISIBLE

            binding.tvPart.text = HtmlCompat.fromHtml(part.skillName + " . <small>" + part.name + "</small>", HtmlCompat.FROM_HTML_MODE_LEGACY)

            // position is taken as zero-based. Position 4 with 3 children shows "5 - 7", and
            // position 4 with one child shows "5".
            val indexRange = if (question.children.size == 1) {
                "${position + 1}"
            } else {
                "${position + 1} - ${position + question.children.size}"
            }
            // Shows the highlighted range, then " / " and the exam's total, or 0 when there is no
            // exam.
            binding.tvQuestionNumber.text = HtmlCompat.fromHtml("<big><b><font color = \"#ED5124\">$indexRange</font></b></big> / ${exam?.totalQuestions ?: 0}", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            // The header is hidden unless both part and question are present.
            binding.tvPart.visibility = View.GONE
            binding.tvQuestionNumber.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        val binding = this.binding

        binding.btnBack.setOnClickListener { animButtonSpring ->
            ViewAnimator.animatePress(animButtonSpring, {
                finish()
            }, 0.95f)
        }

        binding.btnClose.setOnClickListener { animButtonSpring ->
            ViewAnimator.animatePress(animButtonSpring, {
                finish()
            }, 0.95f)
        }

        // Keeps three pages on each side of the current one attached.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The position is checked against the titles range but is used to index fragments,
                // so both lists must keep the same length.
                if (pagerAdapter?.titles?.indices?.contains(position) == true) {
                    val currentFragment = pagerAdapter?.fragments?.get(position)
                    currentFragment?.let { fragment ->
                        if (fragment is QuestionFragment) {
                            // The page supplies its own index, part and question, and the header
                            // is filled from those values.
                            fragment.runSetupCallback { index, part, question ->
                                showQuestionInfo(index, part, question)
                            }
                        } else {
                            showQuestionInfo(-1, null, null)
                        }

                        // Audio on the previously shown page is paused before currentFragment is
                        // replaced with the new page.
                        if (this@ExplainHSKExamActivity.currentFragment is QuestionFragment) {
                            (this@ExplainHSKExamActivity.currentFragment as QuestionFragment).pauseAudio()
                        }
                        this@ExplainHSKExamActivity.currentFragment = fragment
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.viewPager.addOnAdapterChangeListener { viewPager, oldAdapter, newAdapter ->
            if (pagerAdapter?.fragments.isNullOrEmpty().not() && pagerAdapter?.titles != null) {
                pagerAdapter?.titles?.indices?.let {
                    val firstPos = it.first
                    val endPos = it.last

                    // Jumping to a nonzero target without animation fires onPageSelected, which
                    // sets up the header. Page 0 is already showing after an adapter change and
                    // gets no selection event, so the else branch sets up its header and
                    // currentFragment directly.
                    if (targetIndex in firstPos..endPos && targetIndex != 0) {
                        binding.viewPager.setCurrentItem(targetIndex, false)
                    } else if (pagerAdapter?.fragments.isNullOrEmpty().not()) {
                        val fragment = pagerAdapter?.fragments?.get(0)
                        if (fragment != null && fragment is QuestionFragment) {
                            fragment.runSetupCallback { index, part, question ->
                                updateQuestionHeader(index, part!!, question!!)
                            }
                            currentFragment = fragment
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-null form of showQuestionInfo, used when the first page is set up after an adapter
     * change.
     */
    private fun updateQuestionHeader(position: Int, part: HSKExam.Parts, question: HSKExam.Questions) {
        showQuestionInfo(position, part, question)
    }
}
