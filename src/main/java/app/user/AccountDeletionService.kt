/*
 * Sends an account-deletion request with the given remember token through the UserService built by
 * BaseRepository, and reports the outcome only as a short toast; nothing is returned to the
 * caller.
 */
package app.user

import android.content.Context
import android.widget.Toast
import mobi.belmevex.easygerman.base.BaseRepository
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.api.user.UserService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountDeletionService(context: Context) :
    BaseRepository<UserService>(
        serviceClass = UserService::class.java,
        baseUrl = "https://user-service.newsapp.example/api/v1/"
    ) {
    /**
     * The passed context is kept to show toasts from the network callbacks.
     */
    private val appContext: Context = context

    fun deleteAccount2(rememberToken: String) {
        val call = service.deleteAccount(rememberToken)
        // The call runs asynchronously. On Android, Retrofit delivers these callbacks on the main
        // thread, where a toast can be shown.
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    Toast.makeText(
                        appContext,
                        appContext.resources.getString(R.string.toast_edit_profile_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // A non-2xx reply shows just the HTTP status code.
                    Toast.makeText(appContext, "Err: ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // A network or conversion failure shows the throwable's message, which prints as
                // "null" when it has none.
                Toast.makeText(appContext, "Err: ${t.message}", Toast.LENGTH_SHORT).show()
            }

        })
    }
}
