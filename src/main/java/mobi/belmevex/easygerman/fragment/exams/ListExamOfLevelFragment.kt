/*
 * Lists the mock exams of one level and exam type, and starts or reviews them. The level and type
 * come from the arguments, while the history callback is set as a field by newInstance. loadData
 * fetches the exam list. When the adapter needs a skill's history, requestHistory passes a request
 * object to the callback, and the answer comes back through showResult. Results saved on the
 * result screen arrive as UPDATE_HISTORY_EXAM events and are added to the matching items.
 */
package mobi.belmevex.easygerman.fragment.exams

import adapter.ExamHistoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogUtils
import app.ui.binding.FragmentListExamOfLevelBinding
import event.EventMessage
import event.EventType
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.activity.exam.ExamQuestionActivity
import mobi.belmevex.easygerman.api.exams.ExamsApiHelper
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.listener.ExamSelectionListener
import mobi.belmevex.easygerman.model.exams.ListTestObject
import mobi.belmevex.easygerman.model.exams.ObjectHandlerThreadHistoryExam
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import org.greenrobot.eventbus.EventBus

/**
 * One page of the exam tab: the mock exams of one level and exam type, each with its skills. The
 * skill histories are asked for through the history callback (the tab's history thread) and come
 * back through [showResult].
 */
class ListExamOfLevelFragment : BaseFragmentNew<FragmentListExamOfLevelBinding, HSKViewModel>() {
    private var levelExam = 1
    private var typeExam = "goethe"
    /**
     * Set only by newInstance and not stored in the arguments; while it is null, requestHistory
     * sends nothing.
     */
    private var historyCallback: ExamSelectionListener<ObjectHandlerThreadHistoryExam?>? = null
    private var adapter: ExamHistoryAdapter? = null

    override fun getViewModelClass() = HSKViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentListExamOfLevelBinding.inflate(inflater, container, false)

    fun getLevelExam() = levelExam

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The level falls back to 1 and the type to "goethe" when the arguments or their keys are
        // missing.
        levelExam = arguments?.getInt("LEVEL_EXAM", 1) ?: 1
        typeExam = arguments?.getString("TYPE_EXAM") ?: "goethe"
    }

    override fun initView() {
        // The adapter starts with an empty list, and items arrive only through loadData. The
        // premium flag is read again on every update, so a change in the user's status is picked
        // up.
        adapter = ExamHistoryAdapter(
            requireContext(), preferenceHelper.getUser().isUserPremium, ArrayList(), true, levelExam, typeExam,
            { idExam, idSkill -> requestHistory(idExam, idSkill) },
            { _, idExam, idSkill, time, count, title, premium -> startExam(idExam, idSkill, time, count, title, premium) },
            { history, maxScore, _ -> showHistory(history, maxScore) },
            {}
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Nothing in this class calls loadData, so the list stays empty until a caller runs it. It
     * runs in the fragment's lifecycleScope, and each view change goes through getBindingSafety.
     */
    fun loadData() {
        lifecycleScope.launch {
            getBindingSafety { progressLoading.visibility = View.VISIBLE }
            val exams = ExamsApiHelper().getListExam(levelExam, typeExam)
            getBindingSafety {
                progressLoading.visibility = View.GONE
                // A null or empty result shows the empty text and passes an empty list to the
                // adapter.
                tvEmpty.visibility = if (exams.isNullOrEmpty()) View.VISIBLE else View.GONE
                adapter?.updateItems(exams ?: ArrayList(), preferenceHelper.getUser().isUserPremium)
            }
        }
    }

    fun showResult(objectHandlerResult: ObjectHandlerThreadHistoryExam, historyExams: ArrayList<*>?) {
        // A null history becomes an empty list. The cast is unchecked, so the elements are assumed
        // to be ObjectGetHistoryExam.
        @Suppress("UNCHECKED_CAST")
        val list = (historyExams ?: ArrayList<ObjectGetHistoryExam>()) as ArrayList<ObjectGetHistoryExam>
        lifecycleScope.launch { adapter?.loadSkillHistory(objectHandlerResult, list) }
    }

    /** A result saved on the result screen joins the history of its skill at once. */
    override fun onSettingsEvent(event: EventMessage) {
        super.onSettingsEvent(event)
        // The base class handles every event first. Events whose data is not an
        // ObjectGetHistoryExam end here.
        val history = event.data as? ObjectGetHistoryExam ?: return
        if (event.type == EventType.UPDATE_HISTORY_EXAM) lifecycleScope.launch { adapter?.addHistoryToMatchingItems(history) }
    }

    private fun requestHistory(idExam: Int, idSkill: Int) {
        // A user without a remember token sends an empty token.
        val token = preferenceHelper.getUser().rememberToken ?: ""
        historyCallback?.onSelected(ObjectHandlerThreadHistoryExam(token, levelExam, idExam, idSkill, typeExam))
    }

    private fun startExam(idExam: Int?, idSkill: Int?, time: Int, count: Int, title: ListTestObject.Title?, premium: Int) {
        // A premium exam (premium == 1) for a user who is not premium posts UPGRADE_PREMIUM on the
        // default EventBus instead of opening the exam.
        if (premium == 1 && !preferenceHelper.getUser().isUserPremium) {
            EventBus.getDefault().post(EventMessage(EventType.UPGRADE_PREMIUM))
            return
        }
        startActivity(Intent(requireContext(), ExamQuestionActivity::class.java).apply {
            putExtra("TYPE_EXAM", typeExam)
            // A missing exam or skill id is sent as 0.
            putExtra("ID_EXAM", idExam ?: 0)
            putExtra("ID_SKILL", idSkill ?: 0)
            putExtra("LEVEL_EXAM", levelExam)
            putExtra("COUNT_QUESTION", count)
            putExtra("TIME_TEST", time)
            putExtra("TITLE_INTRO", title?.title)
            putExtra("CONTENT_INTRO", title?.content)
        })
    }

    private fun showHistory(history: ArrayList<ObjectGetHistoryExam>, maxScore: Float) {
        // Opens the picker dialog with the screen width in pixels, the maximum score and the
        // skill's history.
        DialogUtils.showItemPickerDialog(
            requireActivity(), resources.displayMetrics.widthPixels, 0, maxScore, levelExam, typeExam, history, null
        )
    }

    companion object {
        fun newInstance(
            level: Int,
            type: String,
            historyCallback: ExamSelectionListener<ObjectHandlerThreadHistoryExam?>
        ) = ListExamOfLevelFragment().apply {
            this.historyCallback = historyCallback
            arguments = Bundle().apply {
                putInt("LEVEL_EXAM", level)
                putString("TYPE_EXAM", type)
            }
        }
    }
}
