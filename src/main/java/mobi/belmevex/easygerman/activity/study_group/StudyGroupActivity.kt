/*
 * Shows the user's study group and runs every group action through one MissionViewModel, whose
 * LiveData replies steer the screen. onCreate calls checkStudyGroup. An active group fills the
 * name, code and count, and an admin's group also loads its members. With no group, a given invite
 * code loads that group's preview, which offers joining. Join, leave and remove all answer on the
 * shared result LiveData, whose observer finds the open dialog by its tag. memberToRemove carries
 * the chosen member from the row tap to the confirm callback.
 */
package mobi.belmevex.easygerman.activity.study_group

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.ui.resolveErrorMessage
import databinding.ActivityStudyGroupBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.base.BaseActivity
import mobi.belmevex.easygerman.fragment.dialog.study_group.GroupCreatedDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.JoinGroupPreviewDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.LeaveGroupConfirmDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.RemoveMemberConfirmDF
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.study_group.ActiveMember
import mobi.belmevex.easygerman.viewmodel.MissionViewModel

/**
 * The user's study group: its name, invite code and member count; leaving it, and an admin removing
 * a member. Opened with the invite code of
 * a group the user is not in ("extra_invite_code"), it previews that group and joins it on request.
 */
class StudyGroupActivity : BaseActivity(), LeaveGroupConfirmDF.OnLeaveConfirmedListener, RemoveMemberConfirmDF.OnRemoveConfirmedListener {
    private lateinit var binding: ActivityStudyGroupBinding
    private val viewModel by lazy { MissionViewModel.get(this) }
    /** The member whose removal the open RemoveMemberConfirmDF asks about. */
    private var memberToRemove: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A guest has no token: sign-in opens, this screen closes, and none of the observers below
        // are attached.
        val token = getUserToken() ?: return SignInActivity.start(this).also { finish() }
        val code = intent.getStringExtra("extra_invite_code")
        // Only on a first creation, so a recreated activity does not add the created popup a
        // second time.
        if (savedInstanceState == null && intent.getBooleanExtra("extra_show_created_popup", false))
            GroupCreatedDF.newInstance(code.orEmpty(), intent.getStringExtra("extra_group_name").orEmpty(), R.string.mission_invite_intro, R.string.mission_promo_subtitle, false)
                .show(supportFragmentManager, "group_created")
        viewModel.studyGroupStatus().observe(this) { result ->
            val status = (result as? ResultWrapper.Success)?.value
            // An inactive or failed status with an invite code falls through to loading that
            // invite's preview; with neither, the group fields stay unfilled.
            if (status?.isActive == true) {
                binding.tvGroupName.text = status.groupName
                binding.tvInviteCode.text = status.inviteCode
                binding.tvMembers.text = getString(R.string.join_group_preview_member_count, status.memberCount)
                binding.btnLeave.visibility = View.VISIBLE
                if (status.isAdmin) viewModel.loadMembers(token)
            } else if (code != null) viewModel.loadInvite(code, token)
        }
        viewModel.members.observe(this) { result -> showMembers((result as? ResultWrapper.Success)?.value?.active.orEmpty()) }
        binding.btnLeave.setOnClickListener { LeaveGroupConfirmDF.newInstance().show(supportFragmentManager, "leave_group") }
        viewModel.invite.observe(this) { result ->
            // A wrong invite code shows that code's own error.
            if (result is ResultWrapper.Failure)
                // A Failure is not a Success, so after this message the cast below is null and the
                // observer returns before any preview is shown.
                binding.tvGroupName.text = resolveErrorMessage(result.errorCode, result.message, R.string.mission_error_generic)
            val preview = (result as? ResultWrapper.Success)?.value ?: return@observe
            binding.tvGroupName.text = preview.name
            binding.tvMembers.text = getString(R.string.join_group_preview_member_count, preview.memberCount)
            JoinGroupPreviewDF.newInstance(preview.name, preview.description, preview.memberCount).apply {
                // The outcome of the join arrives in the result observer, which finds this dialog
                // by its tag join_preview.
                setJoinCallback { setLoading(true); viewModel.joinGroup(token, code!!) }
            }.show(supportFragmentManager, "join_preview")
        }
        // Success is told apart by which dialogs are still open. An open leave dialog means the
        // user left, so the screen closes. Otherwise, after a join or a removal, the group is
        // checked again and the join and remove dialogs are dismissed.
        viewModel.result.observe(this) { result ->
            val preview = supportFragmentManager.findFragmentByTag("join_preview") as? JoinGroupPreviewDF
            val leave = supportFragmentManager.findFragmentByTag("leave_group") as? LeaveGroupConfirmDF
            val remove = supportFragmentManager.findFragmentByTag("remove_member") as? RemoveMemberConfirmDF
            // The observer cannot tell which request failed, so it resets whichever of the three
            // dialogs is open so that it takes input again.
            if (result is ResultWrapper.Failure) {
                preview?.setLoading(false)
                leave?.setSubmitting(false)
                remove?.setSubmitting(false)
                Toast.makeText(this, resolveErrorMessage(result.errorCode, result.message, R.string.mission_error_generic), Toast.LENGTH_SHORT).show()
            } else if (leave != null) finish()
            else viewModel.checkStudyGroup(token).also { preview?.dismissAllowingStateLoss(); remove?.dismissAllowingStateLoss() }
        }
        viewModel.checkStudyGroup(token)
    }

    /** An admin's group: each other member with a control that removes them. */
    private fun showMembers(members: List<ActiveMember>) {
        // Cleared first, so that each new members reply replaces the rows instead of adding to
        // them.
        binding.llMembers.removeAllViews()
        members.filter { !it.isAdmin }.forEach { member ->
            val row = layoutInflater.inflate(R.layout.item_group_member, binding.llMembers, false)
            row.findViewById<TextView>(R.id.tv_name).text = member.name
            row.findViewById<View>(R.id.btn_remove).setOnClickListener {
                // Stored here because the confirm dialog reports back only through
                // onRemoveConfirmed, which takes no argument.
                memberToRemove = member.userId
                RemoveMemberConfirmDF.newInstance(getString(R.string.dialog_remove_member_message, member.name))
                    .show(supportFragmentManager, "remove_member")
            }
            binding.llMembers.addView(row)
        }
    }

    override fun onLeaveConfirmed() {
        getUserToken()?.let { viewModel.leaveGroup(it) }
    }

    override fun onRemoveConfirmed() {
        val token = getUserToken() ?: return
        memberToRemove?.let { viewModel.removeMember(token, it) }
    }
}
