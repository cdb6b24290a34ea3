/*
 * Shows a dialog with a list of reward missions taken from the fragment arguments, and handles
 * taps on missions and on the two action buttons. A mission tap from a signed-in user goes to
 * RewardViewModel.markMission. A successful result records the key action, marks the cached
 * missions in AppPreferences and reports the brew bucks to the RewardListener, anchored to the
 * view that was tapped. The action buttons ask MissionViewModel for study group status and open
 * StudyGroupActivity or UserProfileActivity. userSession stays null until initView runs
 * observeViewModels, and the handlers treat null as signed out.
 */
package mobi.belmevex.easygerman.fragment.dialog

import app.reward.MissionAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RewardMissionBinding
import mobi.belmevex.easygerman.listener.MissionCallbacks
import app.dialog.DialogUtils
import mobi.belmevex.easygerman.listener.RewardListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.study_group.StudyGroupActivity
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.base.BaseDialogFragment
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.reward.MissionResponse
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.util.event.DateRangeEvent
import mobi.belmevex.easygerman.util.event.EventConfigRepository
import mobi.belmevex.easygerman.viewmodel.MissionViewModel
import mobi.belmevex.easygerman.viewmodel.RewardViewModel

class RewardMissionDF : BaseDialogFragment<RewardMissionBinding>() {

    companion object {
        /**
         * Missions are stored under the "mission_response" key. loadMissions reads the same key,
         * so the two must stay in step.
         */
        fun newInstance(
            missionResponses: List<MissionResponse>
        ): RewardMissionDF {
            return RewardMissionDF().apply {
                arguments = bundleOf("mission_response" to missionResponses)
            }
        }
    }

    private var userSession: AppPreferences? = null
    private var pendingView: View? = null
    private var missionViewModel: MissionViewModel? = null
    /**
     * Set when a study group check is requested and cleared when its answer arrives. It blocks
     * repeat clicks, and the observer ignores any value that arrives while it is false.
     */
    private var awaitingStudyGroupCheck = false

    /**
     * Read from the arguments only once, on first use.
     */
    private val missions: List<MissionResponse> by lazy { loadMissions() }

    private var listener: RewardListener? = null
    /**
     * Key actions marked successfully while this fragment lives. markCompletedMissions applies
     * them again to any list supplied later.
     */
    private val completedKeyActions = mutableSetOf<String>()
    private var rewardViewModel: RewardViewModel? = null
    private var adapter: MissionAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Handed to the adapter, which calls back here for item taps.
     */
    private val callbacks = object : MissionCallbacks {
        override fun onTypeScreen(typeScreen: String) {
            dispatchTypeScreen(typeScreen)
        }

        override fun onKeyAction(view: View, keyAction: String) {
            markMission(view, keyAction)
        }

        override fun onOpenAccount() {
            startActivity(
                Intent(requireContext(), UserProfileActivity::class.java)
            )
            dismiss()
        }
    }

    override fun RewardMissionBinding.initListener() {
        tvClose.setOnClickListener { handleDismiss() }
        tvAction1.setOnClickListener { handleActionClick() }
        tvAction2.setOnClickListener { handleActionClick() }
    }

    override fun RewardMissionBinding.initView(savedInstanceState: Bundle?) {
        // Skips all setup when the fragment is no longer attached.
        if (!isAdded) return
        observeViewModels()
        setupRecycler(this)
        // The background changes only when applyBackgroundIfNeeded's conditions pass for the
        // emitted event date.
        EventConfigRepository.beer.observe(viewLifecycleOwner) { eventDate ->
            applyBackgroundIfNeeded(this, eventDate)
        }
    }

    /**
     * Changes the given items in place. For example, if "share" was marked earlier, a new list
     * with a "share" mission gets check = true and complete set from its condition.
     */
    fun markCompletedMissions(missionResponses: List<MissionResponse>) {
        if (completedKeyActions.isEmpty()) return
        missionResponses.forEach { response ->
            if (response.keyAction in completedKeyActions) {
                markCompleted(response)
            }
        }
    }

    /**
     * A remember token, a user id and a RewardViewModel are all needed to send the request. If any
     * is missing, the sign-in prompt is shown.
     */
    private fun markMission(view: View, keyAction: String) {
        val rememberToken = userSession?.getUser()?.rememberToken
        if (rememberToken != null) {
            val userId = userSession?.getUserId()
            if (userId != null) {
                // Kept so showBrewBucks can anchor to this view when the result arrives. A later
                // tap replaces it.
                pendingView = view
                // Without a view model the sign-in prompt is shown instead
                val viewModel = rewardViewModel
                if (viewModel != null) {
                    viewModel.markMission(rememberToken, userId, keyAction)
                    return
                }
            }
        }
        showSignInPrompt()
    }

    /**
     * complete is set to condition converted with toInt, so progress matches the target. When
     * condition is null, complete is left unchanged.
     */
    private fun markCompleted(missionResponse: MissionResponse) {
        missionResponse.check = true
        missionResponse.condition?.let {
            missionResponse.complete = it.toInt()
        }
    }

    /**
     * The value held in email is the user's remember token. If it is null or empty, the user is
     * sent to UserProfileActivity instead of checking the study group.
     */
    private fun handleActionClick() {
        if (awaitingStudyGroupCheck) return
        val email = userSession?.getUser()?.rememberToken
        if (email.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), UserProfileActivity::class.java))
            dismiss()
            return
        }
        // Set before the request so that the observer acts only on the answer to this request.
        awaitingStudyGroupCheck = true
        missionViewModel?.checkStudyGroup(email)
    }

    private fun setupRecycler(binding: RewardMissionBinding) {
        // The adapter lives as long as the fragment. It is reused when the view is recreated,
        // so the list does not need to be rebuilt. Each new view gets its own layout manager.
        if (adapter == null) adapter = MissionAdapter(callbacks)
        layoutManager = LinearLayoutManager(requireContext())
        with(binding.rv) {
            adapter = this@RewardMissionDF.adapter
            layoutManager = this@RewardMissionDF.layoutManager
            setHasFixedSize(true)
        }
        adapter?.setItems(missions)
    }

    private fun observeViewModels() {
        if (rewardViewModel == null) {
            rewardViewModel = RewardViewModel.get(this)
        }
        // Recreated with a fixed preferences name each time the view is built.
        userSession = AppPreferences(requireContext(), "eup.mobi.germannews")
        // Any result other than Success shows a toast and closes the dialog.
        rewardViewModel?.markResult()?.observe(viewLifecycleOwner) { wrapper ->
            when (wrapper) {
                is ResultWrapper.Success -> {
                    markMissionDone(wrapper.value.keyAction)
                    // A null brew bucks count is reported as 0.
                    showBrewBucks(wrapper.value.response.numBrewBucks ?: 0)
                }
                else -> {
                    Toast.makeText(requireContext(), getString(R.string.something_wrong_try_again), Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }

        if (missionViewModel == null) {
            missionViewModel = MissionViewModel.get(this)
        }
        missionViewModel?.studyGroupStatus()?.observe(viewLifecycleOwner) { wrapper ->
            if (!awaitingStudyGroupCheck) return@observe
            awaitingStudyGroupCheck = false
            // A failed check is treated like "not joined", so the user lands on UserProfileActivity.
            val isJoined = wrapper is ResultWrapper.Success && wrapper.value.isActive
            val target = if (isJoined) {
                StudyGroupActivity::class.java
            } else {
                UserProfileActivity::class.java
            }
            startActivity(Intent(requireContext(), target))
            dismiss()
        }
    }

    private fun applyBackgroundIfNeeded(binding: RewardMissionBinding, eventDate: String?) {
        if (eventDate == null) return
        // The background changes only when the user has a remember token, the language code is
        // "vi" and the event date is in range.
        userSession?.let { session ->
            if (session.getUser()?.rememberToken != null &&
                session.getCurrentLanguageCode() == "vi" &&
                DateRangeEvent(eventDate).isInRange() &&
                userSession != null) {
                binding.setBackground()
            }
        }
    }

    private fun handleDismiss() {
        dismiss()
    }

    private fun dispatchTypeScreen(typeScreen: String) {
        listener?.onTypeScreen(typeScreen)
        dismiss()
    }

    /**
     * Removes the mark result observers tied to this view before the view is torn down.
     */
    override fun onDestroyView() {
        rewardViewModel?.markResult()?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    fun setListener(listener: RewardListener?) {
        this.listener = listener
    }

    /**
     * Does nothing when the fragment is not attached. Missions completed in this dialog are marked
     * before the adapter gets the list, so they stay checked.
     */
    fun updateMissions(missions: List<MissionResponse>) {
        if (isAdded) {
            markCompletedMissions(missions)
            adapter?.setItems(missions)
        }
    }

    /**
     * The key action is recorded even when there are no preferences or cached missions. The cache
     * is saved only if one of its missions matches, so nothing is written when nothing changed.
     */
    private fun markMissionDone(keyAction: String) {
        completedKeyActions.add(keyAction)
        val prefs = userSession ?: return
        val cached = prefs.getCachedMissions() ?: return
        if (cached.any { it.keyAction == keyAction }) {
            cached
                .filter { it.keyAction == keyAction }
                .forEach { markCompleted(it) }
            prefs.saveMissions(cached)
        }
    }

    /**
     * API 33 and later use the typed getter, and older versions use the deprecated one. A missing
     * bundle or key gives an empty list.
     */
    private fun loadMissions(): List<MissionResponse> {
        val bundle = arguments
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                bundle?.getParcelableArrayList("mission_response", MissionResponse::class.java)
            }
            else -> {
                @Suppress("DEPRECATION")
                bundle?.getParcelableArrayList<MissionResponse>("mission_response")
            }
        } ?: emptyList()
    }

    private fun showSignInPrompt() {
        if (!isAdded) return
        DialogUtils.showSimpleAlert(
            requireContext(),
            R.drawable.ic_round_warning_amber,
            getString(R.string.alert),
            getString(R.string.msg_sign_in_required),
        ) {
            openSignIn()
        }
    }

    private fun openSignIn() {
        val intent = Intent(requireContext(), SignInActivity::class.java)
        // Brings an existing SignInActivity to the front instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    private fun showBrewBucks(num: Int) {
        // Nothing is reported if no mission view was tapped in this dialog.
        val tv = pendingView ?: return
        listener?.onBrewBucksShown(tv, num)
    }

    /**
     * Night mode selects the dark drawable. The tint is cleared so the drawable shows in its own
     * colors.
     */
    private fun RewardMissionBinding.setBackground() {
        val bgRes = if (userSession?.isNightMode() == true) {
            R.drawable.bg_beer_dark
        } else {
            R.drawable.bg_beer
        }

        root.backgroundTintList = null
        root.setBackgroundResource(bgRes)
    }
}
