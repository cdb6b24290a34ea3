/*
 * Lists the device ids stored in the saved user data, one row each, marks the row whose id equals
 * this device's own id, and passes a row's id to the optional sign-out callback after a short
 * press animation. The id list is read once, when the adapter is built, so later changes to the
 * stored user data don't show until a new adapter is made.
 */
package mobi.belmevex.easygerman.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.databinding.ItemDeviceManagerBinding
import mobi.belmevex.easygerman.util.app.PreferenceHelper
import mobi.belmevex.easygerman.util.exts.layoutInflater
import mobi.belmevex.easygerman.util.app.AnimationHelperKT
import android.view.ViewGroup

class DevicesManagerAdapter(private val preferenceHelper: PreferenceHelper, private val onSignOutClicked: ((String) -> Unit)? = null) :
    RecyclerView.Adapter<DevicesManagerAdapter.ViewHolder>() {
    private val listData = preferenceHelper.userData.deviceId

    inner class ViewHolder(val binding: ItemDeviceManagerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDeviceManagerBinding.inflate(parent.context.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * A null id list counts as zero rows.
     */
    override fun getItemCount() = listData?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvCurrentDevice.isVisible = listData?.get(position) ?: "" == preferenceHelper.deviceId
        binding.tvDeviceId.text = listData?.get(position) ?: ""
        binding.tvSignOut.setOnClickListener { view ->
            AnimationHelperKT.scaleAnimation(view, {
                onSignOutClicked?.invoke(listData?.get(position) ?: "")
            }, 0.95f)
        }
    }
}
