/*
 * Shows an exam overview in a bottom sheet as a list of question numbers, each marked as answered
 * or not and grouped by part. When the view is created, it loads a JSON list of skill details from
 * QuestionDB under a fixed key, parses it with Gson and removes the stored row. It then flattens
 * the details into a header row and group rows for AnswerAdapter. Tapping a number passes its
 * position to the item callback, the submit button fires the result callback, and every way of
 * closing runs the dismiss callback through onDismiss. The callbacks are set by newInstance and
 * live only in fields, while the ids, sheet height and exam type travel in the arguments bundle.
 */
package mobi.belmevex.easygerman.view.bottomsheet

import adapter.AnswerAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import mobi.belmevex.easygerman.util.app.ViewAnimator
import binding.HskViewModel
import mobi.belmevex.easygerman.listener.ActionCallback
import mobi.belmevex.easygerman.listener.ItemClickListener
import drawable.DrawableUtils
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.database.exan.QuestionDB
import mobi.belmevex.easygerman.model.exams.DetailSkillExamObject
import mobi.belmevex.easygerman.model.exams.answer.ObjectAnswerBsExam
import mobi.belmevex.easygerman.model.exams.answer.ObjectAnswerBsExam2
import mobi.belmevex.easygerman.util.app.AppHelper

class BsOverViewExam : BottomSheetDialogFragment() {

    /**
     * Runs on every dismissal, after any submit or item callback that closed the sheet.
     */
    private var listener: ActionCallback? = null
    /**
     * Runs when the submit button is pressed, before the sheet closes.
     */
    private var listenerOnResult: ActionCallback? = null
    /**
     * Sheet height in pixels, applied to the bottom sheet container when the dialog shows.
     */
    private var distanceTop = 0
    /**
     * Receives the position of a tapped question entry.
     */
    private var posFragmentCallback: ItemClickListener? = null
    /**
     * Passed on to AnswerAdapter; the loop in initListAnswer declares its own local of the same
     * name for each skill detail.
     */
    private var idSkill = 0

    /**
     * Null until a stored JSON list parses successfully; while null, the adapter gets only the
     * header row.
     */
    private var skillDetailList: ArrayList<DetailSkillExamObject>? = null
    private var behavior: BottomSheetBehavior<*>? =
        null
    /**
     * Only "telc" is treated specially; any other value takes the Goethe analytics path.
     */
    private var examType: String? = "goethe"

    private var binding: HskViewModel? = null

    /**
     * Private, so the callbacks can only be set through newInstance; none of them is put in the
     * arguments, so each may be null and every call site checks.
     */
    private fun setOnResultListener(onResultListener: ActionCallback?, listener: ActionCallback?, callback: ItemClickListener?) {
        this.listener = listener
        this.posFragmentCallback = callback
        this.listenerOnResult = onResultListener
    }


    /**
     * The guards skip setup if the fragment is detached or the binding is missing.
     */
    private fun setUpView() {
        if (isAdded && binding != null) {
            binding!!.headerView.background = DrawableUtils.roundedDrawable(requireContext(), R.color.redLacoconut, 16f)
            binding!!.recyclerView.background = DrawableUtils.roundedDrawable(requireContext(), R.color.white, 16f)

            binding!!.closeButton.setOnClickListener { onCloseClick(it) }
            binding!!.submitButton.setOnClickListener { onSubmitClick(it) }
        }

    }

    private fun onCloseClick(view: View) {
        ViewAnimator.animatePress(view, { this.dismissSheet() }, 0.9f)
    }

    private fun dismissSheet() = dismiss()

    /**
     * Logs the exam-specific submit event right away, then waits for the press animation before
     * submitting.
     */
    private fun onSubmitClick(view: View) {
        if (examType == "telc") {
            AnalyticsTracker.logEvent(AnalyticsEvent.TELC_SUBMIT_CLICK.label, "", "")
        } else {
            AnalyticsTracker.logEvent(AnalyticsEvent.GOETHE_SUBMIT_CLICK.label, "", "")
        }
        ViewAnimator.animatePress(view, { this.submitAndDismiss() }, 0.9f)
    }

    /**
     * The result callback runs first, then dismiss, which in turn runs the dismiss callback in
     * onDismiss.
     */
    private fun submitAndDismiss() {
        listenerOnResult?.execute()
        dismiss()
    }



    /**
     * Reads the arguments written by newInstance; the defaults apply to keys that are absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        if (arguments != null) {
            idSkill = requireArguments().getInt("ID_SKILL", 0)
            // 500 is used only when no height was passed.
            distanceTop = requireArguments().getInt("SCREEN_HEIGHT", 500)
            val isNightMode = requireArguments().getBoolean("IS_NIGHT_MODE", false)
            // Bundle.getString also returns the default when the stored value is null, so a null
            // exam type from newInstance becomes "goethe".
            examType= requireArguments().getString("TYPE_EXAM", "goethe")
        }

        // The style is set here so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)


        // Logs one practice-status event per creation, again split only on "telc".
        if(examType == "telc"){
            AnalyticsTracker.logEvent(AnalyticsEvent.TELC_PRACTICE_STATUS.label, "", "")
        }else{
            AnalyticsTracker.logEvent(AnalyticsEvent.GOETHE_PRACTICE_STATUS.label, "", "")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet is configured on show, once the dialog's content, including the
        // design_bottom_sheet frame, is in place.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog?
            bottomSheetDialog?.let { configureBottomSheet(it) }
        }

        return dialog
    }

    /**
     * Fixes the sheet to distanceTop pixels high, opens it fully and keeps it from resting
     * collapsed; it does nothing if the container frame is not found.
     */
    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return

        behavior =
            BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // Example: a distanceTop of 1200 makes the container 1200 px tall whatever its content.
        layoutParams?.height = distanceTop

        bottomSheet.layoutParams = layoutParams
        // Expanded at once so the full height shows without a drag.
        behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        behavior!!.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // a collapsed sheet is expanded again
                        BottomSheetBehavior.STATE_COLLAPSED -> behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                        // Swiping the sheet away closes the fragment, which runs onDismiss.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                        else -> {}
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }
        )
    }

    /**
     * binding is set here, before onViewCreated, and the guards in setUpView and initListAnswer
     * rely on that.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HskViewModel.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Runs for every way of closing: the close button, submit, a tapped item or swiping the sheet
     * hidden.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (listener != null) {
            listener!!.execute()
        }

        super.onDismiss(dialog)
    }

    /**
     * The list is built before setUpView wires the buttons; both need the binding from
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val db = QuestionDB
        // A missing row or null JSON skips parsing and leaves skillDetailList null.
        val dbNote = db.findByType(requireContext(), AppHelper.getShowBsKeyName())
        if (dbNote != null) {
            if (dbNote.dataJson != null) {
                try {
                    val type: Type = SkillDetailTypeToken().type
                    val list = Gson().fromJson<ArrayList<DetailSkillExamObject>>(dbNote.dataJson, type)
                    if (list != null) {
                        // The stored row is deleted only after a successful parse, so the data is
                        // consumed once, and a failed parse keeps it in the database.
                        db.deleteByType(requireContext(), AppHelper.getShowBsKeyName())
                        skillDetailList = list
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JsonSyntaxException) {
                    // malformed data leaves the list empty
                }
            }
        }
        // Runs even when nothing was loaded, so the sheet still shows the header row.
        this.initListAnswer()
        setUpView()

    }

    /**
     * Flattens skillDetailList into adapter rows: one TEXTVIEW header, then one RECYCLVIEW row for
     * each detail that has skillId, kind and question set. Each row holds question entries that
     * carry a group index, the part index, a running question label and a CHOOSE or NORMAL status.
     */
    private fun initListAnswer() {
        if (isAdded) {

            // Only its size is used: each add opens a new group, and size - 1 is that group's
            // zero-based index, counted across all parts.
            val lstWriteHearing: MutableList<Int> = ArrayList()
            val lstAnswerBs: ArrayList<ObjectAnswerBsExam> = ArrayList()
            lstAnswerBs.add(
                ObjectAnswerBsExam(
                    ObjectAnswerBsExam.StatusChoose.TEXTVIEW,
                    ArrayList()
                )
            )
            // Part index of the current detail; it advances for every detail, including those
            // skipped by the null checks.
            var indexPart = 0
            // Running label across all parts; for example, a kind 1 question with three contents
            // gets "1", "2" and "3", and the next entry starts at "4".
            var indexQuestion = 1

            if (skillDetailList != null) {
                for (detailSkillExamObject in skillDetailList!!) {

                    if (detailSkillExamObject.skillId != null && detailSkillExamObject.kind != null) {
                        val idSkill = detailSkillExamObject.skillId
                        val type = detailSkillExamObject.kind

                        val lstContentObj = detailSkillExamObject.question

                        if (lstContentObj != null) {
                            val lstChooseTypeWriting: ArrayList<ObjectAnswerBsExam2> = ArrayList()

                            lstAnswerBs.add(
                                ObjectAnswerBsExam(
                                    ObjectAnswerBsExam.StatusChoose.RECYCLVIEW,
                                    lstChooseTypeWriting
                                )
                            )
                            // For these skill and kind pairs the whole detail forms one group, and
                            // only contents with a non-empty answers list get an entry.
                            if ((idSkill == 2 || idSkill == 5) && type == 3) {
                                lstWriteHearing.add(0)
                                val countIndex = lstWriteHearing.size - 1


                                for (contentObj in lstContentObj) {
                                    val content = contentObj.contents ?: continue
                                    for (contentObj2 in content) {
                                        val lstAnswer = contentObj2.answers
                                        // The status is CHOOSE when the content has a non-empty
                                        // yourChoose.
                                        if (!lstAnswer.isNullOrEmpty()) {
                                            lstChooseTypeWriting.add(
                                                ObjectAnswerBsExam2(
                                                    countIndex,
                                                    indexPart,
                                                    indexQuestion++.toString(),
                                                    if (!contentObj2.yourChoose.isNullOrEmpty()) ObjectAnswerBsExam2.StatusChoose.CHOOSE else ObjectAnswerBsExam2.StatusChoose.NORMAL
                                                )
                                            )
                                        }
                                    }

                                }

                            } else if (idSkill == 1 && type == 2) {
                                // Same one-group handling as the branch above, here for skill 1
                                // with kind 2.
                                lstWriteHearing.add(0)
                                val countIndex = lstWriteHearing.size - 1
                                for (contentObj in lstContentObj) {
                                    val content = contentObj.contents ?: continue
                                    for (contentObj2 in content) {
                                        val lstAnswer = contentObj2.answers
                                        if (!lstAnswer.isNullOrEmpty()) {
                                            lstChooseTypeWriting.add(
                                                ObjectAnswerBsExam2(
                                                    countIndex,
                                                    indexPart,
                                                    indexQuestion++.toString(),
                                                    if (!contentObj2.yourChoose.isNullOrEmpty()) ObjectAnswerBsExam2.StatusChoose.CHOOSE else ObjectAnswerBsExam2.StatusChoose.NORMAL
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                // In all other cases each question opens its own group, and the
                                // kind decides how many entries it gets.
                                for (questionObj in lstContentObj) {
                                    when (type) {
                                        // One entry per content, whether or not it has answers.
                                        1, 3 -> {
                                            // The group is opened before the null check, so a
                                            // question without contents still uses up a group
                                            // index.
                                            lstWriteHearing.add(0)
                                            val countIndex = lstWriteHearing.size - 1
                                            val content = questionObj.contents ?: continue
                                            for (contentObj in content) {
                                                lstChooseTypeWriting.add(
                                                    ObjectAnswerBsExam2(
                                                        countIndex,
                                                        indexPart,
                                                        indexQuestion++.toString(),
                                                        if (!contentObj.yourChoose.isNullOrEmpty()) ObjectAnswerBsExam2.StatusChoose.CHOOSE else ObjectAnswerBsExam2.StatusChoose.NORMAL
                                                    )
                                                )
                                            }
                                        }

                                        4, 7 -> {
                                            // A missing amount counts as 0; for kind 7 that never
                                            // matches count, which is at least 1 when checked, so
                                            // all answers are listed.
                                            val amount = detailSkillExamObject.amount ?: 0
                                            lstWriteHearing.add(0)
                                            val countIndex = lstWriteHearing.size - 1
                                            val content = questionObj.contents ?: continue

                                            // for kind 7 only the first `amount` answers of a question are listed
                                            var count = 0
                                            for (contentObj in content) {
                                                // Each answer's status comes from this list at the
                                                // same index; past its end, the answer counts as
                                                // empty and is marked NORMAL.
                                                val lstAnswerType = contentObj.getListChooseTypeWriting()
                                                val lstAnswer = contentObj.answers
                                                if (lstAnswer != null) {
                                                    var answerIndex = 0
                                                    for (answerObj in lstAnswer) {
                                                        val answer = if (lstAnswerType.size > answerIndex) lstAnswerType[answerIndex] else ""
                                                        lstChooseTypeWriting.add(
                                                            ObjectAnswerBsExam2(
                                                                countIndex,
                                                                indexPart,
                                                                indexQuestion++.toString(),
                                                                if (answer.isEmpty()) ObjectAnswerBsExam2.StatusChoose.NORMAL else ObjectAnswerBsExam2.StatusChoose.CHOOSE
                                                            )
                                                        )
                                                        answerIndex++
                                                        count++
                                                        if (type == 7 && count == amount) break
                                                    }
                                                }
                                                // count runs across all contents of one question and
                                                // restarts with the next question; for example,
                                                // amount 2 with a content of three answers lists the
                                                // first two, then leaves both loops.
                                                if (type == 7 && count == amount) break
                                            }
                                        }

                                        // One entry per question, marked CHOOSE when its first
                                        // content has a non-empty yourChoose; empty contents give
                                        // NORMAL.
                                        5, 6 -> {
                                            lstWriteHearing.add(0)
                                            val countIndex = lstWriteHearing.size - 1
                                            val content = questionObj.contents ?: continue
                                            lstChooseTypeWriting.add(
                                                ObjectAnswerBsExam2(
                                                    countIndex,
                                                    indexPart,
                                                    indexQuestion++.toString(),
                                                    if (!content.firstOrNull()?.yourChoose.isNullOrEmpty()) ObjectAnswerBsExam2.StatusChoose.CHOOSE else ObjectAnswerBsExam2.StatusChoose.NORMAL
                                                )
                                            )
                                        }

                                        else -> {}
                                    }
                                }


                            }
                        }

                    }
                    // Advances even for a detail that added no row, so part indices follow
                    // positions in skillDetailList.
                    indexPart++
                }
            }



            // The adapter's selection lambda passes only the position on to onItemSelected.
            if(binding != null){
                val rcvHskDetail = binding!!.recyclerView
                rcvHskDetail.layoutManager = LinearLayoutManager(requireContext())
                rcvHskDetail.setHasFixedSize(false)
                val answerAdapter = AnswerAdapter(requireContext(), 0, idSkill, 0, 0L, 0f, 0f, 0f, 0, 0, lstAnswerBs, false, examType) { positionSelected, _ ->
                    this.onItemSelected(positionSelected)
                }
                rcvHskDetail.adapter = answerAdapter
            }


        }
    }

    /**
     * Forwards the position, then closes the sheet; onDismiss then also runs the dismiss callback.
     */
    private fun onItemSelected(positionSelected: Int) {
        if (posFragmentCallback != null) {
            posFragmentCallback!!.onItemClick(positionSelected)
        }
        dismiss()
    }

    companion object {

        /**
         * Stores plain values in the arguments and hands the callbacks to the instance directly.
         */
        fun newInstance(
            idSkill: Int,
            distanceTop: Int,
            listener: ActionCallback?,
            isNightMode: Boolean,
            callback: ItemClickListener?,
            onResult: ActionCallback?,
            examType: String?
        ): BsOverViewExam {
            val bundle = Bundle()
            bundle.putInt("ID_SKILL", idSkill)
            bundle.putInt("SCREEN_HEIGHT", distanceTop)
            bundle.putBoolean("IS_NIGHT_MODE", isNightMode)
            bundle.putString("TYPE_EXAM", examType)
            val bsOverViewExam = BsOverViewExam()
            bsOverViewExam.arguments = bundle
            bsOverViewExam.setOnResultListener(onResult, listener, callback)
            return bsOverViewExam
        }
    }
}
