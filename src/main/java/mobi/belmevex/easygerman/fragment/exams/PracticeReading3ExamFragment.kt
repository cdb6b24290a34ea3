/*
 * Shows one reading part of an exam: onCreate reads the arguments and loads the question list as
 * JSON from QuestionDB under the key partId_fragmentPosition. setupViews fills the title and the
 * question-number header, then downloadResources asks the download listener for every non-empty
 * audio and image file. Each call to onFileDownloaded lowers pendingCount, and at zero
 * buildContent renders the group texts, the images and a SkillWritingAdapter list. A choice in
 * that list is written into the question data and reported through SaveAnswerListener, together
 * with whether the whole part is answered.
 */
package mobi.belmevex.easygerman.fragment.exams

import exam.ui.SkillWritingAdapter
import mobi.belmevex.easygerman.listener.SaveAnswerListener
import app.ui.binding.PracticeReadingBinding
import mobi.belmevex.easygerman.listener.DownloadFileListener
import drawable.DrawableUtils

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.ObjectInfo
import mobi.belmevex.easygerman.model.exams.writing.ObjectChooseSkillWriting
import mobi.belmevex.easygerman.util.app.AppHelper
import mobi.belmevex.easygerman.util.network.NetworkHelper
import mobi.belmevex.easygerman.viewmodel.HSKViewModel

class PracticeReading3ExamFragment : BaseFragmentNew<PracticeReadingBinding, HSKViewModel>() {

    /**
     * Passed unchanged to SkillWritingAdapter; set from the IS_SHOW_ANSWER argument, which
     * newInstance fills from listenSoundExplain.
     */
    private var isShowAnswer: Boolean = false
    private var skillId: Int = 0
    private var partPosition: Int = 0
    private var partId: Int = 0
    private var fragmentPosition: Int = 0
    private var fragmentStartPosition: Int = 0
    /**
     * Stays null when the database row is missing or its JSON is malformed, and downloadResources
     * then shows the error layout.
     */
    private var questions: ArrayList<DetailSkillExamObject.Question>? = null
    private var downloadFileListener: DownloadFileListener? = null
    /**
     * Count of file requests not yet answered; downloadResources sets it and onFileDownloaded
     * lowers it.
     */
    private var pendingCount: Int = 0
    private var saveAnswerCallback: SaveAnswerListener? = null
    private var adapter: SkillWritingAdapter? = null
    /**
     * Parsed from STR_INFO; contentBefore offsets the header's question numbers, countQuestion is
     * the total shown after the slash, and the object is also handed to the adapter.
     */
    private var objectInfo: ObjectInfo? = null

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PracticeReadingBinding {
        return PracticeReadingBinding.inflate(inflater, container, false)
    }

    /**
     * Shows the error layout, whose message and retry button are set by updateState and
     * setupViews.
     */
    fun showError() {
        updateState(false, true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        if (!isAdded) return
        val binding = binding
        if (binding != null) {
            binding.btnRetry.background = DrawableUtils.roundedDrawable(requireContext(), R.color.theme_color, 30f)
            binding.btnRetry.setOnClickListener { downloadResources() }

            // The part number is shown 1-based, so partPosition 2 displays as 3.
            binding.tvTitle.text = AppHelper.getLevelLabel(requireContext(), skillId, 1) +
                    " . " + getString(R.string.part) + " " + (partPosition + 1)

            var countQ = 0
            // Only content items that have answers count as questions.
            questions?.forEach { r -> r.contents?.forEach { c -> if (!c.answers.isNullOrEmpty()) countQ++ } }
            val offset = objectInfo?.contentBefore ?: 0
            // With contentBefore 5 and three answerable items this gives "6-8", and with one item
            // it gives "6"; with none it still gives "6", because only a count above 1 produces a
            // range.
            val questionRange = if (countQ > 1) (offset + 1).toString() + "-" + (offset + countQ) else (offset + 1).toString()
            // Only the total's color follows night mode; the range keeps a fixed color.
            val colorText = if (preferenceHelper.isNightMode()) "#FFFFFF" else "#000000"
            binding.tvQuestionNumber.text = HtmlCompat.fromHtml(
                "<font color='#FB7819'>$questionRange</font>/<font color='$colorText'>${objectInfo?.countQuestion ?: 0}</font><br>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        // Runs even when the binding is null, so downloads still start without a view.
        downloadResources()
    }

    private fun downloadResources() {
        if (!isAdded) return
        if (questions == null) {
            updateState(isLoading = false, isError = true, isContent = false)
            return
        }

        // Duplicates are not removed, so a file named twice is requested twice and needs two
        // completion calls.
        val allFiles = ArrayList<String>()
        questions?.forEach { question ->
            question.gTextAudio?.let { if (it.isNotEmpty()) allFiles.add(it) }
            question.gImage?.forEach { file -> if (file.isNotEmpty()) allFiles.add(file) }
            question.contents?.forEach { content ->
                content.audio?.let { if (it.isNotEmpty()) allFiles.add(it) }
                content.answerImage?.forEach { file -> if (file.isNotEmpty()) allFiles.add(file) }
            }
        }

        // Content is built once every requested file has been reported as downloaded
        pendingCount = allFiles.size
        // With no files at all, the content is built directly and the loading layout is never
        // shown.
        if (pendingCount <= 0) {
            buildContent()
            return
        }

        updateState(isLoading = true, isError = false, isContent = false)
        // downloadFileListener must be set by newInstance or onAttach before this point, or the !!
        // throws.
        allFiles.forEach { file -> downloadFileListener!!.downloadFile(fragmentPosition, file) }
    }

    /**
     * url and posQuestionCurrent are ignored: any call counts as one finished file, so content is
     * built on exactly the call that brings pendingCount to 0, and later calls push it below zero
     * without building again.
     */
    fun onFileDownloaded(url: String, posQuestionCurrent: Int) {
        pendingCount--
        if (pendingCount == 0) {
            buildContent()
        }
    }

    private fun buildContent() {
        if (!isAdded) return
        updateState(isLoading = false, isError = false, isContent = true)

        val binding = binding
        if (binding != null) {
            // Cleared first so that a second build, for example after retry, does not stack
            // duplicate views.
            binding.contentContainer.removeAllViews()
            // Six density-independent pixels in pixels; at density 2.0 this is 12.
            val spacing = (6 * resources.displayMetrics.density).toInt()

            questions?.let { list ->
                val texts = ArrayList<String>()
                val images = ArrayList<String>()
                // All texts are gathered before any image, so every group text appears above every
                // image, whatever question each belongs to.
                list.forEach { question ->
                    if (!question.gImage.isNullOrEmpty()) {
                        question.gImage!!.forEach { file -> images.add(file) }
                    }
                    if (!question.gText.isNullOrEmpty()) {
                        texts.add(question.gText ?: "")
                    }
                }

                texts.forEach { text ->
                    val tv = TextView(context).apply {
                        val np = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        np.setMargins(0, 0, 0, spacing * 2)
                        layoutParams = np
                        textSize = 17f
                        gravity = Gravity.LEFT
                        // HTML rendering collapses plain line breaks, so they are turned into <br>
                        // first.
                        setText(HtmlCompat.fromHtml(text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY))
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.textSubColor))
                    }
                    binding.contentContainer.addView(tv)
                }

                images.forEach { localName ->
                    val iv = ImageView(context).apply {
                        val np = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        np.gravity = Gravity.CENTER_HORIZONTAL
                        np.setMargins(spacing, spacing, spacing, spacing)
                        layoutParams = np
                        adjustViewBounds = true
                        // Loads the local copy resolved from the file name, which is the one
                        // requested during downloadResources.
                        Glide.with(requireContext())
                            .load(AppHelper.resolveLocalPath(requireContext(), localName))
                            .into(this)
                    }
                    binding.contentContainer.addView(iv)
                }
            }
        }

        // One entry per answerable content, keeping the question index and the content index so a
        // choice can be written back; a question whose contents are [no answers, answers] at index
        // 0 yields the entry (0, 1).
        val objects = ArrayList<ObjectChooseSkillWriting>()
        questions?.forEachIndexed { posQuestion, question ->
            question.contents?.forEachIndexed { postContentInQuestion, content ->
                if (!content.answers.isNullOrEmpty()) {
                    objects.add(ObjectChooseSkillWriting(posQuestion, postContentInQuestion, content))
                }
            }
        }

        val textSizeLevel = preferenceHelper.getTextSizeLevel()!!
        val languageCode = preferenceHelper.getCurrentLanguageCode()
        adapter = SkillWritingAdapter(requireContext(), textSizeLevel, objects, languageCode, isShowAnswer, objectInfo,
            { pos, posContent ->
                if (posContent < objects.size) {
                    // The answer is the option index as text, so option 2 is stored as "2".
                    val jsonAnswer = pos.toString()
                    objects[posContent].content.yourChoose = jsonAnswer

                    val posQuestion = objects[posContent].posQuesInPart
                    val postContentInQues = objects[posContent].postContentInQues

                    binding?.rvQuestions?.let { recyclerView ->
                        adapter?.refreshItem(objects, posContent, recyclerView)
                    }

                    questions?.let { questions ->
                        questions[posQuestion].contents?.get(postContentInQues)?.yourChoose = jsonAnswer

                        // The part counts as answered only when every question with answers has a choice
                        var isAns = true
                        questions.forEach { r -> r.contents?.forEach { c -> if (!c.answers.isNullOrEmpty() && c.yourChoose.isNullOrEmpty()) isAns = false } }
                        // Called on every choice, not only when the part becomes complete; isAns
                        // tells the listener which case applies.
                        saveAnswerCallback?.onSaveAnswer(isAns, partPosition, posQuestion, postContentInQues, jsonAnswer)
                    }
                }
            })

        // If the view is gone by now, the adapter is created but never attached.
        val listBinding = binding ?: return
        listBinding.rvQuestions.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = this@PracticeReading3ExamFragment.adapter
        }
    }

    /**
     * At most one layout is shown, with loading taking precedence over error and error over
     * content; with all three flags false nothing changes.
     */
    private fun updateState(isLoading: Boolean, isError: Boolean, isContent: Boolean) {
        val _binding = binding ?: return
        if (isLoading) {
            _binding.loadingLayout.visibility = View.VISIBLE
            _binding.errorLayout.visibility = View.GONE
            _binding.contentLayout.visibility = View.GONE
        } else if (isError) {
            _binding.loadingLayout.visibility = View.GONE
            _binding.errorLayout.visibility = View.VISIBLE
            _binding.contentLayout.visibility = View.GONE
            if (isAdded) _binding.tvError.text =
                if (NetworkHelper.isNetWork(requireContext())) getText(R.string.i_think_you_need_try_again_later) else getText(R.string.listening_error)
        } else if (isContent) {
            _binding.loadingLayout.visibility = View.GONE
            _binding.errorLayout.visibility = View.GONE
            _binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The subclass keeps the generic list type at runtime so Gson can build ArrayList<Question>.
     */
    private class ReadingQuestionListType : TypeToken<ArrayList<DetailSkillExamObject.Question>>()

    private fun storeListeners(downloadFileListener: DownloadFileListener, saveAnswerCallback: SaveAnswerListener) {
        this.downloadFileListener = downloadFileListener
        this.saveAnswerCallback = saveAnswerCallback
    }

    override fun onDestroy() {
        // The row is kept across configuration changes so the recreated fragment can read it again
        // in onCreate.
        if (activity?.isChangingConfigurations != true) {
            // Same key as the lookup in onCreate; partId 12 with fragmentPosition 3 gives "12_3".
            context?.let { QuestionDB.deleteByType(it, "" + partId + "_" + fragmentPosition) }
        }
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listeners passed to newInstance live only in fields and are gone after recreation;
        // they are then taken from the hosting ExamQuestionActivity.
        if (downloadFileListener == null && context is ExamQuestionActivity) {
            storeListeners(context.provideDownloadListener(), context.provideSaveAnswerListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments fall back to false or 0.
            isShowAnswer = it.getBoolean("IS_SHOW_ANSWER", false)
            skillId = it.getInt("ID_SKILL", 0)
            partPosition = it.getInt("POS_PART", 0)
            partId = it.getInt("ID_PART", 0)
            fragmentPosition = it.getInt("POS_FRAGMENT", 0)
            fragmentStartPosition = it.getInt("POS_FRAGMENT_START", 0)
            val strInfo = it.getString("STR_INFO")
            if (!strInfo.isNullOrEmpty()) {
                try {
                    // Malformed STR_INFO is ignored and leaves objectInfo null, so the header
                    // falls back to 0 for the offset and the total.
                    objectInfo = Gson().fromJson(strInfo, ObjectInfo::class.java)
                } catch (_: JsonSyntaxException) {
                }
            }

            // The question data is handed over through the database and removed in onDestroy
            // unless the activity is changing configurations, so a recreated page reads it again.
            val questionDB = QuestionDB.findByType(requireContext(), "" + partId + "_" + fragmentPosition)
            val dataQuestionJson = questionDB?.dataJson ?: ""

            if (dataQuestionJson.isNotEmpty()) {
                try {
                    // Malformed JSON is ignored, and questions stays null.
                    questions = Gson().fromJson(dataQuestionJson, ReadingQuestionListType().type)
                } catch (_: JsonSyntaxException) {
                }
            }
        }
    }

    companion object ReadingFragmentFactory {
        /**
         * The listeners are set on the instance rather than in the arguments Bundle; every other
         * value goes into the arguments and is read back in onCreate.
         */
        fun newInstance(strInfo: String, listenSoundExplain: Boolean, skillId: Int, partPosition: Int, fragmentStartPosition: Int, partId: Int, fragmentPosition: Int, downloadFileListener: DownloadFileListener, saveAnswerCallback: SaveAnswerListener): PracticeReading3ExamFragment {
            val fragment = PracticeReading3ExamFragment()
            fragment.storeListeners(downloadFileListener, saveAnswerCallback)
            val args = Bundle().apply {
                putString("STR_INFO", strInfo)
                putBoolean("IS_SHOW_ANSWER", listenSoundExplain)
                putInt("ID_SKILL", skillId)
                putInt("POS_PART", partPosition)
                putInt("ID_PART", partId)
                putInt("POS_FRAGMENT", fragmentPosition)
                putInt("POS_FRAGMENT_START", fragmentStartPosition)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
