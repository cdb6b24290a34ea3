package share

import android.net.Uri

/** Links the app shares: a study group's invite is the app's store page carrying the invite code. */
object AppLinkBuilder {
    fun studyGroupInvite(inviteCode: String): String = Uri.parse("https://play.google.com/store/apps/details?id=mobi.belmevex.easygerman")
        .buildUpon().appendQueryParameter("invite_code", inviteCode).build().toString()
}
