/*
 * Declares the Retrofit endpoints for study groups: reading the dashboard, overview, members,
 * stats and tasks, then creating, joining, leaving and moderating a group and claiming rewards.
 * Every method returns an unexecuted Call. All but two take a required token that is sent
 * unchanged as the Authorization header. The overview call takes no token, and the invite
 * preview's token may be null.
 */
package mobi.belmevex.easygerman.api.study_group

import java.util.List

import mobi.belmevex.easygerman.model.study_group.ClaimResponse
import mobi.belmevex.easygerman.model.study_group.CreateGroupRequest
import mobi.belmevex.easygerman.model.study_group.CreateGroupResponse
import mobi.belmevex.easygerman.model.study_group.GroupMembersResponse
import mobi.belmevex.easygerman.model.study_group.GroupTasksResponse
import mobi.belmevex.easygerman.model.study_group.InvitePreviewResponse
import mobi.belmevex.easygerman.model.study_group.JoinGroupRequest
import mobi.belmevex.easygerman.model.study_group.JoinGroupResponse
import mobi.belmevex.easygerman.model.study_group.LeaveGroupRequest
import mobi.belmevex.easygerman.model.study_group.LeaveGroupResponse
import mobi.belmevex.easygerman.model.study_group.MemberStats
import mobi.belmevex.easygerman.model.study_group.RemoveMemberResponse
import mobi.belmevex.easygerman.model.study_group.ReviewMemberRequest
import mobi.belmevex.easygerman.model.study_group.ReviewMemberResponse
import mobi.belmevex.easygerman.model.study_group.StudyGroupOverviewResponse
import mobi.belmevex.easygerman.model.study_group.StudyGroupStatus
import mobi.belmevex.easygerman.model.study_group.WithdrawJoinResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface StudyGroupService {

    @GET("study-group")
    fun getDashboard(@Header("Authorization") token: String): Call<StudyGroupStatus>

    /**
     * No token parameter, so this declaration adds no Authorization header to the request.
     */
    @GET("study-group/overview")
    fun getOverview(): Call<StudyGroupOverviewResponse>

    @GET("study-group/members/stats")
    fun getMemberStats(@Header("Authorization") token: String): Call<List<MemberStats>>

    @POST("study-group")
    fun createGroup(
        @Header("Authorization") token: String,
        @Body body: CreateGroupRequest
    ): Call<CreateGroupResponse>

    @POST("study-group/join")
    fun joinGroup(
        @Header("Authorization") token: String,
        @Body body: JoinGroupRequest
    ): Call<JoinGroupResponse>

    @HTTP(method = "DELETE", path = "study-group/join", hasBody = false)
    fun withdrawJoinRequest(@Header("Authorization") token: String): Call<WithdrawJoinResponse>

    /**
     * The token is nullable. Retrofit omits a header whose value is null, so the preview can be
     * requested without one.
     */
    @GET("study-group/invite/{code}")
    fun getInvitePreview(
        @Path("code") code: String,
        @Header("Authorization") token: String?
    ): Call<InvitePreviewResponse>

    @GET("study-group/members")
    fun getMembers(@Header("Authorization") token: String): Call<GroupMembersResponse>

    /**
     * The userId is substituted into the {userId} path segment.
     */
    @HTTP(method = "DELETE", path = "study-group/members/{userId}", hasBody = false)
    fun removeMember(
        @Header("Authorization") token: String,
        @Path("userId") userId: Long,
    ): Call<RemoveMemberResponse>

    /**
     * Sends the review decision in the body to the path of the member being reviewed.
     */
    @POST("study-group/members/{userId}/review")
    fun reviewMember(
        @Header("Authorization") token: String,
        @Path("userId") userId: Long,
        @Body body: ReviewMemberRequest,
    ): Call<ReviewMemberResponse>

    @HTTP(method = "DELETE", path = "study-group/leave", hasBody = true)
    fun leaveGroup(
        @Header("Authorization") token: String,
        @Body body: LeaveGroupRequest,
    ): Call<LeaveGroupResponse>

    @GET("study-group/tasks")
    fun getTasks(@Header("Authorization") token: String): Call<GroupTasksResponse>

    /**
     * Sends no body, so the server must work out what to claim from the token alone.
     */
    @POST("study-group/tasks/claim")
    fun claimReward(@Header("Authorization") token: String): Call<ClaimResponse>
}
