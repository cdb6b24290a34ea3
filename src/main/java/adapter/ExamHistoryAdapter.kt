/*
 * Displays a list of exam attempts, each row holding a nested skill list shown by a
 * SkillHistoryAdapter, with a header button on the first row and an analytics footer button on the
 * last. History entries arrive through the suspend functions loadSkillHistory and
 * addHistoryToMatchingItems. These change the skill objects inside the shared list, then switch to
 * the main dispatcher to push the change into the visible row's nested adapter. The attached
 * RecyclerView is kept so those rows can be found; off-screen rows pick up the changed data when
 * they are next bound. updateItems replaces the list and rebinds every row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.ItemHistoryBinding
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.exams.ListTestObject
import mobi.belmevex.easygerman.model.exams.ObjectHandlerThreadHistoryExam
import mobi.belmevex.easygerman.model.exams.answer.ObjectGetHistoryExam

/**
 * isHideAll and the three skill callbacks are only forwarded to each row's SkillHistoryAdapter.
 * requestMoreExamAnalytics receives levelName from the footer dialog.
 */
class ExamHistoryAdapter(
    private val context: Context,
    private var isHideAll: Boolean,
    private var list: ArrayList<ListTestObject>,
    private val hasSkills: Boolean,
    private val typeId: Int,
    private val typeExam: String,
    private val requestHistoryCallback: (Int, Int) -> Unit,
    private val onSkillClick: ((Boolean, Int?, Int?, Int, Int, ListTestObject.Title?, Int) -> Unit)?,
    private val onMoreClick: ((ArrayList<ObjectGetHistoryExam>, Float, Int) -> Unit)?,
    private val requestMoreExamAnalytics: (String) -> Unit
) : RecyclerView.Adapter<ExamHistoryAdapter.HistoryViewHolder>() {
    /**
     * Set in onAttachedToRecyclerView and null before then, so any refresh attempted earlier does
     * nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Filled when the last row is bound, for example typeId 3 gives "B1". Any other typeId leaves
     * it unchanged.
     */
    private var levelName: String = ""

    /**
     * Only the first row decides the branch. If its type_exam is "telc", the requirements dialog
     * for typeId is shown. An empty list or any other type falls through to the two-line dialog.
     */
    private fun showStartDialog() {
        val firstExam = list.firstOrNull()
        if (firstExam?.type_exam == "telc") {
            DialogUtils.showExamRequirementsDialog(
                context, typeId
            )
        } else {
            // typeIds 1, 2 and 5 use the first title and content pair. Ids 3, 4 and every other
            // value share the second pair.
            val (title, message) = when (typeId) {
                1, 2, 5 -> Pair(
                    context.getString(R.string.dialog_ECLhome_title),
                    context.getString(R.string.dialog_ECLhome_content)
                )

                3, 4 -> Pair(
                    context.getString(R.string.dialog_ECLhome_title1),
                    context.getString(R.string.dialog_ECLhome_content1)
                )

                else -> Pair(
                    context.getString(R.string.dialog_ECLhome_title1),
                    context.getString(R.string.dialog_ECLhome_content1)
                )
            }
            DialogUtils.showTwoLineDialog(context, title, message)
        }
    }

    /**
     * Finds the exam whose id equals history.idExam and, in it, the skill whose id equals
     * history.idSkill. Null ids never match. The search ends at the first such exam that has a
     * non-empty skill list, whether or not a skill matched.
     */
    private suspend fun findSkillAndAddHistory(
        history: ObjectHandlerThreadHistoryExam,
        historyObjects: ArrayList<ObjectGetHistoryExam>
    ) {
        list.forEachIndexed { parentIndex, exam ->
            // Find matching exam by ID
            if (exam.id != null && exam.id == history.idExam) {
                // Find matching skill by ID
                exam.skills?.takeIf { it.isNotEmpty() }?.let { skills ->
                    skills.forEachIndexed { skillIndex, skill ->
                        if (skill.id != null && skill.id == history.idSkill) {
                            addHistoryToSkill(parentIndex, skillIndex, historyObjects)
                            // Both returns are non-local because forEachIndexed and let are
                            // inline, so they leave findSkillAndAddHistory itself.
                            return // Exit after finding the pair
                        }
                    }
                    return // Exit after searching the exam's skills
                }
            }
        }
    }

    /**
     * Finds the view holder at the given position and refreshes the skill at the given index.
     */
    private fun refreshSkillItem(
        itemIndex: Int,
        skills: List<ListTestObject.Skill>,
        skillIndex: Int
    ) {
        // Only a row that is currently laid out yields a holder. An off-screen row or an unset
        // RecyclerView makes this a no-op.
        recyclerView?.findViewHolderForAdapterPosition(itemIndex)
            ?.let { it as? HistoryViewHolder }
            ?.let { updateSkillAdapter(it, skills, skillIndex) }
    }

    /**
     * The update is skipped while the nested list is computing layout. The cast expects the skills
     * list to be an ArrayList.
     */
    private fun updateSkillAdapter(
        itemHolder: HistoryViewHolder,
        skills: List<ListTestObject.Skill>,
        skillIndex: Int
    ) {
        (itemHolder.binding.rvSkill.adapter as? SkillHistoryAdapter)?.takeIf { !itemHolder.binding.rvSkill.isComputingLayout }
            ?.updateSkillAt(skills as ArrayList<ListTestObject.Skill>, skillIndex)
    }

    /**
     * Suspendable function to add history to a skill and update UI safely
     */
    private suspend fun addHistoryToSkill(
        itemIndex: Int,
        skillIndex: Int,
        historyList: ArrayList<ObjectGetHistoryExam>
    ) {
        // skillIndex comes from iterating this same skills list, so it is in range here.
        val skills = list[itemIndex].skills ?: return
        // The list is replaced, not appended to, so a later load overwrites earlier history for
        // this skill.
        skills[skillIndex].listHistoryObject = historyList
        // The data change above runs on the caller's dispatcher; only the view lookup and nested
        // update move to Main.
        withContext(Dispatchers.Main) {
            refreshSkillItem(itemIndex, skills, skillIndex)
        }
    }

    suspend fun loadSkillHistory(
        history: ObjectHandlerThreadHistoryExam,
        historyObjects: ArrayList<ObjectGetHistoryExam>
    ) {
        findSkillAndAddHistory(history, historyObjects)
    }

    /**
     * The hide flag reaches rows only through the SkillHistoryAdapters rebuilt in bindHolder.
     */
    fun updateItems(list: ArrayList<ListTestObject>, hideAllSkillHistory: Boolean) {
        this.list = list
        isHideAll = hideAllSkillHistory
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Adds one entry to every exam whose id equals exam_id and that has skills. Unlike
     * findSkillAndAddHistory, it does not stop at the first match.
     */
    suspend fun addHistoryToMatchingItems(skillHistory: ObjectGetHistoryExam) {
        // Iterate through parent items (ListTestObject)
        list.forEachIndexed { parentIndex, parentItem ->
            // Check if parent item's ID matches exam_id
            if (parentItem.id != null && parentItem.id == skillHistory.exam_id) {
                // If parent has skills, add to skills
                parentItem.skills?.takeIf { it.isNotEmpty() }?.let { skills ->
                    addHistoryToSkills(parentIndex, parentItem, skillHistory)
                }
            }
        }
    }

    /**
     * Helper function to add history to matching skills within a parent item
     */
    private suspend fun addHistoryToSkills(
        parentIndex: Int,
        exam: ListTestObject,
        skillHistory: ObjectGetHistoryExam
    ) {
        val skills = exam.skills ?: return
        // Every skill whose id equals skillHistory.skill receives the entry.
        skills.forEachIndexed { skillIndex, skill ->
            // Check if skill ID matches
            if (skill.id != null && skill.id == skillHistory.skill) {
                // Add history to the matching skill
                val listSkills = list[parentIndex].skills

                listSkills?.let {
                    val list = it[skillIndex].listHistoryObject
                    // Inserting at index 0 puts the newest entry first. A null history list gets
                    // nothing added, but the row is still refreshed.
                    list?.add(0, skillHistory)

                    // Notify UI of change
                    withContext(Dispatchers.Main) {
                        refreshSkillItem(parentIndex, it, skillIndex)
                    }
                }
            }
        }
    }


    override fun onBindViewHolder(
        holder: HistoryViewHolder,
        position: Int
    ) {
        bindHolder(holder, position)
    }

    fun bindHolder(holder: HistoryViewHolder, position: Int) {

        // This guards only the list lookup; the header and footer setup below runs for any
        // position.
        if (position < itemCount) {
            val item = list[position]
            val binding = holder.binding
            // The title is the label plus the 1-based position, so position 0 shows the label
            // followed by 1.
            binding.tvTitle.text = "${context.getString(R.string.label_time_remaining)} ${position + 1}"

            binding.rvSkill.apply {
                // A new layout manager and adapter are built on every bind. The nested list
                // therefore reflects the current skill objects, including history added while the
                // row was off-screen.
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)

                // A null skills list becomes empty, so the nested list shows no rows.
                val skills = (item.skills ?: ArrayList()) as ArrayList<ListTestObject.Skill>
                adapter = SkillHistoryAdapter(
                    context,
                    isHideAll,
                    skills,
                    typeId,
                    typeExam,
                    requestHistoryCallback,
                    onSkillClick,
                    onMoreClick
                )
            }
        }

        // Setup header button (show only on first item)
        if (position == 0) {
            holder.binding.btnHeader.let { btnHeader ->

                btnHeader.visibility = View.VISIBLE

                btnHeader.setOnClickListener {
                    onStartButtonClick(it)
                }
            }
        } else {
            // Setting GONE explicitly matters because holders are recycled. A holder that once
            // showed the header at position 0 would otherwise keep it.
            holder.binding.btnHeader.visibility = View.GONE
        }
        // Setup footer button (show only on last item)
        if (position == list.size - 1) {
            holder.binding.btnFooter.let { btnFooter ->

                btnFooter.visibility = View.VISIBLE

                // Maps typeId 1 to 5 onto level names A1 to C1 for the footer text and the
                // analytics request.
                when (typeId) {
                    1 -> levelName = "A1"
                    2 -> levelName = "A2"
                    3 -> levelName = "B1"
                    4 -> levelName = "B2"
                    5 -> levelName = "C1"
                }
                btnFooter.text =
                    btnFooter.context.getString(R.string.btn_view_analytics) + " " + levelName
                btnFooter.setOnClickListener {
                    onFinishButtonClick(btnFooter, it)
                }
            }
        } else {
            // Same recycling reason as the header: a holder reused away from the last position
            // must hide the footer.
            holder.binding.btnFooter.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false)

        return HistoryViewHolder(view)
    }


    private fun onStartButtonClick(view: View) {
        // The dialog is passed to animatePress as its action rather than shown directly.
        ViewAnimator.animatePress(view, { showStartDialogFromClick() }, 0.96f)
    }
    private fun showStartDialogFromClick() {
        showStartDialog()
    }

    private fun onFinishButtonClick(view: AppCompatButton, clickedView: View) {
        ViewAnimator.animatePress(clickedView, { showFinishDialog(view) }, 0.96f)
    }
    private fun showFinishDialog(view: AppCompatButton) {
        if (view.context != null) {
            val imageView = ImageView(view.context).apply {
                setImageResource(R.drawable.img_trophy)
                layoutParams = ViewGroup.LayoutParams(10, 10)
            }

            // The trailing callback requests analytics for the current levelName.
            DialogUtils.showSimpleAlert(
                view.context,
                R.drawable.img_trophy,
                view.context.getString(R.string.dialog_ec_congratulations_1),
                view.context.getString(R.string.dialog_ec_congratulations_6)
            ) { invokeMoreAnalytics() }
        }

    }

    /**
     * levelName is read when the callback fires, so it holds the value from the most recent
     * last-row bind.
     */
    private fun invokeMoreAnalytics() {
        requestMoreExamAnalytics.invoke(levelName)
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemHistoryBinding.bind(view)

        init {
            // Turns off change animations on the nested list so changed skill rows redraw in
            // place. The cast relies on the animator being a SimpleItemAnimator, which the default
            // animator is.
            if (binding.rvSkill.itemAnimator != null) {
                (binding.rvSkill.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
}
