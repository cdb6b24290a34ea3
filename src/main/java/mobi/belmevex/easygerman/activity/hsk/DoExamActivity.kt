/*
 * Runs a timed exam screen. It observes an exam from one view model and pages through the current
 * part's intro and question pages in a ViewPager, with a countdown on a background coroutine
 * scope. Control runs from onExamLoaded to setupPartAdapter (intro only), then onIntroFinished
 * starts the timer and setupQuestionPages, whose trailing intro page leads to advancePart for the
 * next part. The exam object is shared mutable state: indexPart, indexQuestions and totalTime are
 * rewritten as the user moves and time passes. Back presses submit through the second view model,
 * whose LiveData then closes the screen or opens the results.
 */
package mobi.belmevex.easygerman.activity.hsk

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.binding.DoExamBinding
import app.language.HtmlText
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import app.ui.insets.WindowInsetsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.fragment.hsk.IntroHSKSkillFragment
import mobi.belmevex.easygerman.fragment.hsk.QuestionFragment
import mobi.belmevex.easygerman.fragment.hsk.dialog.HSKExamPreviewBSDF
import mobi.belmevex.easygerman.google.admob.AdsBanner
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel
import app.ui2.TabPagerAdapter
import java.io.IOException

class DoExamActivity : BaseActivityKT<DoExamBinding>() {

    private var hskViewModel: HskExamViewModel2? = null
    private var examViewModel: HskExamViewModel? = null
    private var exam: HSKExam? = null
    private var currentFragment: Fragment? = null
    private var currentSkill: HSKExam.Skills? = null
    private var currentPart: HSKExam.Parts? = null

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Runs on the IO dispatcher, so every UI change inside it switches to Main first; cancelling
     * it in onDestroy stops the timer loops and any pending page turn.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Filled in pager order. Question pages are added before any intro page, so an index here
     * equals the page position that selectQuestion jumps to.
     */
    private val questions = mutableListOf<HSKExam.Questions>()

    // True until the saved question position has been restored
    private var firstLoad = true

    /**
     * One player is reused for all intro audio; the prepared listener set in initView starts
     * playback.
     */
    private var mediaPlayer = MediaPlayer()

    override fun createBinding() = DoExamBinding.inflate(layoutInflater)

    /**
     * Numbers questions across parts. startIndex first sums the amounts of all earlier parts: with
     * amounts 10 and 15 and indexPart 2, numbering starts at 25. Each question then advances it by
     * its child count, or by 1 when it has no children, so a 3-child question at 25 puts the next
     * one at 28.
     */
    private fun addQuestionFragments(adapter: TabPagerAdapter, part: HSKExam.Parts) {
        currentPart = part
        questions.clear()
        // Question number of the first question in this part
        var startIndex = 0
        for (i in 0 until (exam?.indexPart ?: -1)) {
            startIndex += exam?.partsUnPack?.get(i)?.amount ?: 0
        }
        for (q in part.questions) {
            val frag = QuestionFragment().apply {
                setExamQuestion(exam?.id ?: -1, part, q, startIndex)
                setNextQuestionListener { advanceToNextQuestion() }
            }
            startIndex += q.children?.takeIf { it.isNotEmpty() }?.size ?: 1
            questions.add(q)
            adapter.addTab(frag)
        }
    }

    /**
     * Moves on only while the saved index is below the last page. With 5 pages, index 3 turns to
     * page 4 after half a second, while index 4 or a null index does nothing.
     */
    private fun advanceToNextQuestion() {
        val e = exam ?: return
        if ((e.indexQuestions ?: 0) < (pagerAdapter?.count ?: 0) -1) {
            e.indexQuestions?.let { current ->
                scope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        binding.viewPager.setCurrentItem(current + 1, true)
                    }
                }
            }
        }
    }

    private fun startPlayback(player: MediaPlayer) { player.start() }

    private fun onBackClicked(view: View) {
        ViewAnimator.animatePress(view, { navigateBack() }, 0.95f)
    }

    private fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Pauses the visible question's audio first. The preview sheet opens only when both view
     * models exist, and a question picked there is handed to selectQuestion.
     */
    private fun onPreviewClicked(binding: DoExamBinding, view: View) {
        ViewAnimator.animatePress(view, {
            (currentFragment as? QuestionFragment)?.pauseAudio()
            val bsdf =  HSKExamPreviewBSDF()
            val hsk = hskViewModel
            val examVm = examViewModel
            if (hsk != null && examVm != null) {
                bsdf.showPreview(hsk, examVm, currentPart,supportFragmentManager) { selectQuestion(binding, it) }
            }
        }, 0.95f)
    }

    /**
     * Linear search by equality over the current part's questions; a question not found leaves the
     * page unchanged. The jump is not animated.
     */
    private fun selectQuestion(binding: DoExamBinding, question: HSKExam.Questions) {
        currentPart?.let {
            for (i in questions.indices) {
                if (questions[i] == question) {
                    binding.viewPager.setCurrentItem(i, false)
                    break
                }
            }
        }
    }

    private fun onPartQuestionSelected(position: Int, part: HSKExam.Parts, question: HSKExam.Questions) {
        updateHeader(position, part, question, null)
    }

    private fun onContactClicked(view: View) {
        ViewAnimator.animatePress(view, { showContactDialog() }, 0.95f)
    }

    private fun showContactDialog() {
        val message = "Email: contact@mail.example\n" +
                getString(R.string.telegram) + " (+00) 123 456 789"
        DialogUtils.showSimpleAlert(this, R.drawable.circlemail, getString(R.string.contact_us), message, null)
    }

    /**
     * With an exam loaded, back only submits and the screen stays; the view model's LiveData
     * decides what happens next. Without an exam, the callback disables itself and re-dispatches
     * so the default back action runs.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        val e = exam
        if (e != null) examViewModel?.submitExam(e)
        else { callback.isEnabled = false; onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * With a question and part, shows the header with skill, part and counter. Otherwise it hides
     * the header and plays the given intro audio. stop() is wrapped because MediaPlayer throws
     * IllegalStateException when stopped from states such as idle.
     */
    private fun updateHeader(position: Int, part: HSKExam.Parts?, question: HSKExam.Questions?, url: String?) {
        if (question != null && part != null) {
            try { mediaPlayer.stop() } catch (_: java.lang.IllegalStateException) {}
            binding.titleText.visibility = View.VISIBLE
            binding.countText.visibility = View.VISIBLE
            binding.headerDivider.visibility = View.VISIBLE

            binding.titleText.text = HtmlCompat.fromHtml(
                "${part.skillName} . <small>${part.name}</small>", HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            var currentQ = "${position + 1}"
            // A grouped question shows a range: position 4 with 3 children gives "5 - 7".
            if (question.children.size > 1) currentQ += " - ${position + question.children.size}"

            val totalQuestions = exam?.totalQuestions ?: 0
            binding.countText.text = HtmlCompat.fromHtml(
                "<big><b><font color = \"#ED5124\">$currentQ</font></b></big> / $totalQuestions",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.titleText.visibility = View.GONE
            binding.countText.visibility = View.GONE
            binding.headerDivider.visibility = View.INVISIBLE
            playAudio(url)
        }
    }

    private fun playAudio(url: String?) {
        // A null or empty url returns before touching the player.
        if (url.isNullOrEmpty()) return
        try {
            try { mediaPlayer.stop() } catch (_: IllegalStateException) {}
            // reset puts the player back to idle so setDataSource is allowed. prepareAsync does
            // not block, and the prepared listener starts playback. Errors are swallowed, so the
            // page simply stays silent.
            mediaPlayer.reset(); mediaPlayer.setDataSource(url); mediaPlayer.prepareAsync()
        } catch (e: IOException) { } catch (e: IllegalStateException) { }
    }

    /**
     * The new adapter holds only the current part's intro page, or nothing when indexPart is out
     * of range. The timer text shows the remaining time, but no countdown starts here.
     */
    private fun setupPartAdapter() {
        val adapter = TabPagerAdapter(this, supportFragmentManager)
        exam?.let { e ->
            if (e.indexPart >= 0 && e.indexPart < e.partsUnPack.size) {
                val part = e.partsUnPack[e.indexPart]
                currentPart = part
                binding.timerText.text = HtmlText.formatTime(e.totalTime ?: 0L)
                val introFragment = IntroHSKSkillFragment().apply {
                    setPart(part) { onIntroFinished(e) }
                }
                updateHeader(-1, null, null, part.intro?.audio)
                adapter.addTab(introFragment)
            }
        }
        binding.viewPager.adapter = adapter
    }

    /**
     * Each call launches its own countdown loop on the same exam object before building the
     * question pages.
     */
    private fun onIntroFinished(e: HSKExam) {
        // Count the remaining time down once per second, then save the answers
        scope.launch {
            // Shows the time, waits a second, then subtracts 1000 ms. From 2500 it shows 2500,
            // 1500 and 500, then stops at -500.
            while ((e.totalTime ?: 0L) > 0L) {
                withContext(Dispatchers.Main) {
                    binding.timerText.text = HtmlText.formatTime(e.totalTime ?: 0L)
                }
                delay(1000)
                e.totalTime = (e.totalTime ?: 0L) - 1000L
            }
            // Saves the exam held in the field at that moment, not the parameter.
            exam?.let { examViewModel?.saveExamAnswer(it) }
        }
        setupQuestionPages()
    }

    /**
     * Requires indexPart to be a valid index into partsUnPack. Replacing the adapter fires the
     * adapter change listener, which runs restoreCurrentPage.
     */
    private fun setupQuestionPages() {
        val e = exam ?: return
        pagerAdapter = TabPagerAdapter(this, supportFragmentManager)

        // Add question fragments
        addQuestionFragments(pagerAdapter!!, e.partsUnPack[e.indexPart])

        // Intro page of the next part, if any
        val nextPart = if (e.indexPart + 1 in 0 until e.partsUnPack.size) e.partsUnPack[e.indexPart + 1] else null
        // The last part gets no trailing intro, so its final question is the last page.
        if (nextPart != null) {
            pagerAdapter?.addTab(IntroHSKSkillFragment().apply {
                setPart(nextPart) { advancePart(e) }
            })
        }

        binding.viewPager.adapter = pagerAdapter
    }

    /**
     * Only reached from an intro page that was added because a next part existed.
     */
    private fun advancePart(e: HSKExam) {
        e.indexPart = e.indexPart + 1
        setupQuestionPages()
    }

    /**
     * Any non-null value, false included, finishes this screen, stamps the submit time and opens
     * the result screen.
     */
    private fun openResultScreen(finished: Boolean?) {
        finished?.let {
            finish()
            exam?.submitTime = System.currentTimeMillis()
            startActivity(Intent(this@DoExamActivity, mobi.belmevex.easygerman.activity.hsk.ResultHSKExamActivity::class.java))
        }
    }

    /**
     * Any non-null value closes the screen.
     */
    private fun finishExam(finished: Boolean?) {
        finished?.let { finish() }
    }

    /**
     * Starts at the part intro when indexPart is outside skills, or when indexQuestions is null or
     * 0. Otherwise, on the first delivery it resumes the timer and question pages directly,
     * skipping the intro. Later deliveries rebuild the intro page.
     */
    private fun onExamLoaded(binding: DoExamBinding, loadedExam: HSKExam?) {
        exam = loadedExam
        if (loadedExam != null) {
            if (loadedExam.skills.size <= loadedExam.indexPart || loadedExam.indexPart < 0) {
                setupPartAdapter()
            } else if (loadedExam.indexQuestions == null) {
                setupPartAdapter()
            } else if (loadedExam.indexQuestions == 0) {
                setupPartAdapter()

            } else {
                // firstLoad is cleared only in restoreCurrentPage, once an adapter is attached.
                if (firstLoad) {
                    currentSkill =  loadedExam.skills[loadedExam.indexPart]
                    binding.timerText.text = HtmlText.formatTime(loadedExam.totalTime ?: 0L)
                    // Count the remaining time down once per second, then save the answers
                    scope.launch {
                        while ((loadedExam.totalTime ?: 0L) > 0L) {
                            withContext(Dispatchers.Main) {
                                binding.timerText.text = HtmlText.formatTime(loadedExam.totalTime ?: 0L)
                            }
                            delay(1000)
                            loadedExam.totalTime = (loadedExam.totalTime ?: 0L) - 1000L
                        }
                        exam?.let { examViewModel?.saveExamAnswer(it) }
                    }
                    setupQuestionPages()
                } else {
                    setupPartAdapter()
                }
            }
        }
    }

    /**
     * Reads pagerAdapter, which only setupQuestionPages assigns, so attaching the intro-only
     * adapter finds it null or holding old pages.
     */
    private fun restoreCurrentPage(binding: DoExamBinding) {
        if (pagerAdapter?.fragments.isNullOrEmpty()) return
        val titles = pagerAdapter?.titles ?: return

        val indexes = titles.indices
        val savedIndex = exam?.indexQuestions?.takeIf { it in indexes }

        // On the first load with a saved non-zero index, jumps to it; an index outside the titles
        // falls back to page 0.
        if (exam?.indexQuestions != null && exam?.indexQuestions != 0 && firstLoad) {
            binding.viewPager.setCurrentItem(savedIndex ?: 0, true)
            firstLoad = false
        } else {
            firstLoad = false
            // ViewPager does not call onPageSelected for the first page of a new adapter, so this
            // branch fills the header from page 0 and resets the saved index.
            val first = pagerAdapter?.fragments?.get(0)
            when (first) {
                is QuestionFragment ->{
                    first.runSetupCallback { currentIndex, part, question ->
                        onPartQuestionSelected(currentIndex, part, question)
                    }
                    currentFragment = first
                    exam?.indexQuestions = 0
                }

            }
        }
    }

    override fun DoExamBinding.initView(savedInstanceState: Bundle?) {
        mediaPlayer.setOnPreparedListener { startPlayback(it) }
        backButton.setOnClickListener { onBackClicked(it) }
        previewButton.setOnClickListener { onPreviewClicked(this@initView, it) }
        // Keeps up to three pages on each side alive.
        viewPager.offscreenPageLimit = 3

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position < 0) return
                // Ignores positions outside the adapter's fragment list.
                if (position >= (pagerAdapter?.fragments?.size ?: 0)) return

                val frag = pagerAdapter?.fragments?.get(position) ?: return
                when (frag) {
                    is QuestionFragment -> {
                        frag.runSetupCallback { currentIndex, part, question ->
                            onPartQuestionSelected(currentIndex, part, question)
                            // The saved index is written inside the setup callback, so it changes
                            // only when the fragment reports its question.
                            exam?.indexQuestions = position
                        }
                    }

                    is IntroHSKSkillFragment -> {
                        updateHeader(-1, null, null, frag.getPart()?.intro?.audio)
                    }

                    else -> {}
                }

                (currentFragment as? QuestionFragment)?.pauseAudio()
                // The page being left is paused before it is replaced as current.
                currentFragment = frag
            }
        })

        // Jump back to the saved question once an adapter is attached
        viewPager.addOnAdapterChangeListener { _, _, _ ->
            restoreCurrentPage(this@initView)
        }

        viewPager.setScrollDurationFactor(0.4)
        contactButton.setOnClickListener { onContactClicked(it) }

        val user = preferenceHelper?.getUser()
        // Premium users skip only the banner setup, which comes after every listener is set.
        if (user != null && user.isUserPremium) return
        val bannerManager = AdsBanner(this@DoExamActivity, lifecycle)
        adsBanner = bannerManager
        bannerManager.createBanner(adsView, false)
    }

    /**
     * LiveData delivers its current value on subscription. Clearing both values first keeps a
     * result left from an earlier session from closing this screen at once; null is ignored by the
     * handlers.
     */
    override fun DoExamBinding.initObservers() {
        hskViewModel = HskExamViewModel2.getOrCreate(this@DoExamActivity)
        examViewModel = HskExamViewModel.getViewModel(this@DoExamActivity)?.apply {
            answeredLiveData?.value = null
            answeredLiveData?.observe(this@DoExamActivity) { openResultScreen(it) }
            loadingLiveData?.value = null
            loadingLiveData?.observe(this@DoExamActivity) { finishExam(it) }
        }

        // Can fire more than once, and firstLoad tells the first delivery apart.
        hskViewModel?.exam?.observe(this@DoExamActivity) { onExamLoaded(this@initObservers, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(WindowInsetsHelper) { applyAllInsetPaddingPlain(binding.root) }
        // Tied to this activity's lifecycle, so the callback is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this) { handleBackPress(this) }
    }

    /**
     * Stops and releases the player, then cancels the scope so no loop touches views after
     * destruction.
     */
    override fun onDestroy() {
        try { mediaPlayer.stop() } catch (_: java.lang.IllegalStateException) {}
        mediaPlayer.release()
        scope.cancel()
        super.onDestroy()
    }
}
