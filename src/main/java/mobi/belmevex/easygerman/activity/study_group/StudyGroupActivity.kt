package mobi.belmevex.easygerman.activity.study_group

import android.os.Bundle
import android.widget.Toast
import app.ui.resolveErrorMessage
import databinding.ActivityStudyGroupBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.base.BaseActivity
import mobi.belmevex.easygerman.fragment.dialog.study_group.GroupCreatedDF
import mobi.belmevex.easygerman.fragment.dialog.study_group.JoinGroupPreviewDF
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.viewmodel.MissionViewModel

/**
 * The user's study group: its name, invite code and member count. Opened with the invite code of
 * a group the user is not in ("extra_invite_code"), it previews that group and joins it on request.
 */
class StudyGroupActivity : BaseActivity() {
    private lateinit var binding: ActivityStudyGroupBinding
    private val viewModel by lazy { MissionViewModel.get(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStudyGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val token = getUserToken() ?: return SignInActivity.start(this).also { finish() }
        val code = intent.getStringExtra("extra_invite_code")
        if (savedInstanceState == null && intent.getBooleanExtra("extra_show_created_popup", false))
            GroupCreatedDF.newInstance(code.orEmpty(), intent.getStringExtra("extra_group_name").orEmpty(), R.string.mission_invite_intro, R.string.mission_promo_subtitle, false)
                .show(supportFragmentManager, "group_created")
        viewModel.studyGroupStatus().observe(this) { result ->
            val status = (result as? ResultWrapper.Success)?.value
            if (status?.isActive == true) {
                binding.tvGroupName.text = status.groupName
                binding.tvInviteCode.text = status.inviteCode
                binding.tvMembers.text = getString(R.string.join_group_preview_member_count, status.memberCount)
            } else if (code != null) viewModel.loadInvite(code, token)
        }
        viewModel.invite.observe(this) { result ->
            val preview = (result as? ResultWrapper.Success)?.value ?: return@observe
            binding.tvGroupName.text = preview.name
            binding.tvMembers.text = getString(R.string.join_group_preview_member_count, preview.memberCount)
            JoinGroupPreviewDF.newInstance(preview.name, preview.description, preview.memberCount).apply {
                setJoinCallback { setLoading(true); viewModel.joinGroup(token, code!!) }
            }.show(supportFragmentManager, "join_preview")
        }
        viewModel.result.observe(this) { result ->
            val preview = supportFragmentManager.findFragmentByTag("join_preview") as? JoinGroupPreviewDF
            if (result is ResultWrapper.Failure) {
                preview?.setLoading(false)
                Toast.makeText(this, resolveErrorMessage(result.errorCode, result.message, R.string.mission_error_generic), Toast.LENGTH_SHORT).show()
            } else viewModel.checkStudyGroup(token).also { preview?.dismissAllowingStateLoss() }
        }
        viewModel.checkStudyGroup(token)
    }
}
