/*
 * Hosts a PremiumBSDF child in the premium_view container and tells it to show the premium layout
 * when a user-profile settings event arrives.
 */
package mobi.belmevex.easygerman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import mobi.belmevex.easygerman.R
import event.EventType
import event.EventMessage

class PremiumFragment : BaseFragment() {
    private var premiumBSDF: PremiumBSDF? = null
    private var ft: FragmentTransaction? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_premium, container, false)
    }

    override fun onResume() {
        super.onResume()
        // ft stays set after the first commit, so the child is added only on this instance's first
        // resume, not on every later resume.
        if (ft == null) {
            ft = parentFragmentManager.beginTransaction()
            premiumBSDF = PremiumBSDF(1)
            ft?.replace(R.id.premium_view, premiumBSDF!!)
            ft?.commit()
        }
    }

    override fun onSettingsEvent(event: EventMessage?) {
        super.onSettingsEvent(event)
        // premiumBSDF is null until the first onResume, so an event that arrives earlier changes
        // nothing.
        if (event!!.type == EventType.USER_PROFILE) {
            premiumBSDF?.showPremiumLayout()
        }
    }
}
