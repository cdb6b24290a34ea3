/*
 * Bottom sheet that shows the signed-in user's profile from userSession: avatar, name, email,
 * premium badge, ID and a multi-line summary. All views are filled once in onViewCreated. With no
 * session, no user or no attached context, the views keep their layout defaults. The summary joins
 * the sign-in method, the current language, the size of deviceId and a premium line. That line
 * shows an expiry date when premiumDay lies in the future.
 */
package mobi.belmevex.easygerman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import databinding.UserDetailBinding
import mobi.belmevex.easygerman.util.language.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Date

class UserDetailInformationBSDF : BaseBottomSheetDF() {

    private val binding: UserDetailBinding by lazy { UserDetailBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a style resource with STYLE_NORMAL in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, 2132017165)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUserInfo()
    }

    private fun bindUserInfo() {
        userSession?.run {
            user?.let {
                val ctx = context ?: return

                Glide
                    .with(ctx)
                    .load(it.image)
                    .placeholder(2131755009)
                    .into(binding.avatarImage)

                binding.nameText.text = it.name
                binding.emailText.text = it.email

                binding.premiumBadge.visibility =
                    if (user?.isUserPremium() == true) View.VISIBLE else View.GONE

                binding.idText.text = "ID: ${it.uid}"

                // A null provider and an empty provider both give "email".
                val signInMethod = (it.provider ?: "email")
                    .takeIf { it.isNotEmpty() } ?: "email"


                // currentLanguagePosition indexes LanguageHelper.LIST_LANGUAGE, and positions 1
                // and 4 of that entry are joined with a space.
                val userLanguage = this.currentLanguagePosition
                val currentLanguage =
                    LanguageHelper.LIST_LANGUAGE[userLanguage][1] + " " + LanguageHelper.LIST_LANGUAGE[userLanguage][4]
                val premium = if (user?.isPremium() == true) {
                    getString(2131952794)
                } else {
                    getString(2131952274)
                }

                var expire = getString(2131954188) + ": " + premium

                // premiumDay is multiplied by 1000 and compared with System.currentTimeMillis, so
                // it is read as seconds since the epoch: 1,700,000,000 becomes 1,700,000,000,000
                // ms. A missing, zero or past value keeps the plain status line.
                val premiumDay = user?.premiumDay ?: 0L
                val seconds = premiumDay * 1000L

                if (seconds > 0 && seconds >= System.currentTimeMillis()) {
                    val premiumExpire = Date(seconds)
                    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                    val expireDate = sdf.format(premiumExpire)
                    expire = getString(2131952202) + ": " + expireDate
                }

                // String concatenation turns a null deviceId into the text "null" on the third
                // line.
                val informationText = String.format(getString(2131952430), signInMethod) +
                        "\n" +
                        getString(2131952386) +
                        ": " + currentLanguage +
                        "\n" +
                        getString(2131953328) +
                        ": " + it.deviceId?.size +
                        "\n" +
                        expire

                binding.infoText.text = informationText
            }
        }
    }
}
