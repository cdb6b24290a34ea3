/*
 * Wraps each study group call of ApiClient's service in the post extension, which enqueues it and
 * writes a ResultWrapper (success, empty body, or failure with status, message and error code) to
 * one LiveData. The dashboard goes to status, which is exposed read-only through studyGroupStatus.
 * Create, join, leave and remove all share result, so an observer of result sees only the latest
 * of them, and the value does not say which call produced it. invite and members each have their
 * own LiveData.
 */
package mobi.belmevex.easygerman.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import mobi.belmevex.easygerman.base.BaseViewModel
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.model.study_group.CreateGroupRequest
import mobi.belmevex.easygerman.model.study_group.GroupMembersResponse
import mobi.belmevex.easygerman.model.study_group.InvitePreviewResponse
import mobi.belmevex.easygerman.model.study_group.JoinGroupRequest
import mobi.belmevex.easygerman.model.study_group.LeaveGroupRequest
import mobi.belmevex.easygerman.model.study_group.StudyGroupStatus
import network.ApiClient

/** The study group of the reward missions: whether the user is in one, creating one, joining one by its invite code,
 * its members, leaving it, an admin removing a member. */
class MissionViewModel(application: Application) : BaseViewModel(application) {
    private val status = MutableLiveData<ResultWrapper<StudyGroupStatus>>()
    val result = MutableLiveData<ResultWrapper<Any>>()
    val invite = MutableLiveData<ResultWrapper<InvitePreviewResponse>>()

    fun studyGroupStatus(): LiveData<ResultWrapper<StudyGroupStatus>> = status

    /**
     * post's map is the identity here, so the response body itself becomes the Success value.
     */
    fun checkStudyGroup(token: String) = ApiClient.getStudyGroupService().getDashboard(token).post(status) { it }

    fun createGroup(token: String, name: String, description: String?) =
        ApiClient.getStudyGroupService().createGroup(token, CreateGroupRequest(name, description)).post(result) { it }

    /**
     * The token may be null here, unlike in the other calls.
     */
    fun loadInvite(code: String, token: String?) = ApiClient.getStudyGroupService().getInvitePreview(code, token).post(invite) { it }

    fun joinGroup(token: String, code: String) =
        ApiClient.getStudyGroupService().joinGroup(token, JoinGroupRequest(code)).post(result) { it }

    val members = MutableLiveData<ResultWrapper<GroupMembersResponse>>()

    fun loadMembers(token: String) = ApiClient.getStudyGroupService().getMembers(token).post(members) { it }

    fun leaveGroup(token: String) = ApiClient.getStudyGroupService().leaveGroup(token, LeaveGroupRequest()).post(result) { it }

    fun removeMember(token: String, userId: Long) =
        ApiClient.getStudyGroupService().removeMember(token, userId).post(result) { it }

    companion object {
        fun get(owner: ViewModelStoreOwner): MissionViewModel = newInstanceSuper(owner, MissionViewModel::class.java)
    }
}
