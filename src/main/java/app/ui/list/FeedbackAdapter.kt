/*
 * Displays user feedback entries through a ListAdapter that diffs them by id and equality. Each
 * row shows the text, the author's name, the creation date, the like count and a liked or
 * not-liked icon. The author's avatar frame, badges and name colouring are chosen from their
 * premium flags. The current user's own entries show a button that opens a small edit/delete
 * popup. The like, edit and delete actions are all passed back to the caller's callbacks.
 */
package app.ui.list

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeedbackMenuBinding
import app.ui.binding.ProfileHeaderBinding
import com.bumptech.glide.Glide
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.model.feedback_dictionary.FeedbackItem
import mobi.belmevex.easygerman.util.app.AppPreferences

class FeedbackAdapter(
    private val onLikeClick: (FeedbackItem) -> Unit,   // like click
    private val onEditClick: (FeedbackItem) -> Unit,   // edit click
    private val onDeleteClick: (FeedbackItem) -> Unit, // delete click
    private val userStore: AppPreferences?,
    private val context: Context
) : ListAdapter<FeedbackItem, FeedbackAdapter.FeedbackViewHolder>(FeedbackDiffCallback()) {

    /**
     * This value is read only when rows are bound. Changing it does not rebind rows that are
     * already shown.
     */
    var highlightQuery: String = ""
        private set

    /**
     * Uses the system display density and truncates toward zero. For example, at density 2.75, 120
     * dp becomes 330 px and -10 dp becomes -27 px.
     */
    private fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

    fun setHighlight(query: String) {
        highlightQuery = query
    }

    /**
     * There is only one row type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val binding = ProfileHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FeedbackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FeedbackViewHolder(private val binding: ProfileHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Writes the query into the item object itself, so every bound item carries the latest
         * query.
         */
        fun bind(item: FeedbackItem) {
            // Set highlight query first
            item.word = highlightQuery

            binding.subtitleText.text = item.feedback
            binding.gradientText.text = item.user.name
            // Keeps the first ten characters. A createdAt shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            binding.titleText.text = item.createdAt.substring(0, 10)
            binding.infoText.text = item.likesCount.toString()

            // Set like icon
            binding.flagImage.setImageResource(
                if (item.isLiked) R.drawable.ic_checked_white else R.drawable.ic_can_follow
            )

            // Show edit/delete buttons only if current user owns the feedback
            val uid = userStore?.getUser()?.uid
            // This view opens the more menu. It is hidden when there are no preferences, no
            // logged-in user, or a different author.
            binding.soundImage.visibility =
                if (uid != null && item.user.id == uid) View.VISIBLE else View.GONE

            // Bind avatar & decorations
            Glide.with(binding.avatarImage.context)
                .load(item.user.image)
                .into(binding.avatarImage)

            // bindAvatar then issues another load into the same avatar view, this time with a
            // placeholder.
            bindAvatar(item)

            // Set click listeners
            binding.soundImage.setOnClickListener { view ->
                showMoreMenu(view, item)
            }
            binding.flagImage.setOnClickListener { onLikeClick.invoke(item) }
        }

        private fun bindAvatar(item: FeedbackItem) {
            val user = item.user
            // The order of the branches matters. For example, isPremium true with premiumAi "x"
            // takes the first branch, and isPremium false with premiumAi "x" takes the third.
            // Every branch sets rightIcon, closeIcon, the frame, the name colouring, the avatar
            // and the tint, so a recycled row keeps nothing from its previous item.
            when {
                user.isPremium && !user.premiumAi.isNullOrEmpty() -> {
                    binding.rightIcon.visibility = View.VISIBLE
                    binding.leftIcon.setBackgroundResource(R.drawable.bg_premium_ai)
                    // A null image URL falls back to the bundled img_avatar drawable.
                    user.image?.let {
                        Glide.with(context).load(it).placeholder(R.drawable.img_avatar)
                            .into(binding.avatarImage)
                    } ?: binding.avatarImage.setImageResource(R.drawable.img_avatar)
                    // Clearing the tint lets the frame drawable show its own colours.
                    ViewCompat.setBackgroundTintList(binding.leftIcon, null)
                    binding.gradientText.setGradient(
                        ContextCompat.getColor(context, R.color.color_ai1),
                        ContextCompat.getColor(context, R.color.color_ai2),
                        ContextCompat.getColor(context, R.color.color_ai3),
                        0f
                    )
                    binding.closeIcon.visibility = View.VISIBLE
                }
                user.isPremium -> {
                    binding.rightIcon.visibility = View.VISIBLE
                    binding.leftIcon.setBackgroundResource(R.drawable.avatar_frame_point)
                    user.image?.let {
                        Glide.with(context).load(it).placeholder(R.drawable.img_avatar)
                            .into(binding.avatarImage)
                    } ?: binding.avatarImage.setImageResource(R.drawable.img_avatar)
                    ViewCompat.setBackgroundTintList(binding.leftIcon, null)
                    binding.gradientText.setSolidColor(
                        ContextCompat.getColor(context, R.color.color_black_2)
                    )
                    binding.closeIcon.visibility = View.GONE
                }
                !user.premiumAi.isNullOrEmpty() -> {
                    // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                    binding.rightIcon.visibility = View.INVISIBLE
                    binding.leftIcon.setBackgroundResource(R.drawable.avatar_frame_ai)
                    user.image?.let {
                        Glide.with(context).load(it).placeholder(R.drawable.img_avatar)
                            .into(binding.avatarImage)
                    } ?: binding.avatarImage.setImageResource(R.drawable.img_avatar)
                    ViewCompat.setBackgroundTintList(binding.leftIcon, null)
                    binding.gradientText.setGradientPair(
                        ContextCompat.getColor(context, R.color.color_text_ai1),
                        ContextCompat.getColor(context, R.color.color_text_ai2),
                        0f
                    )
                    binding.closeIcon.visibility = View.VISIBLE
                }
                else -> {
                    binding.rightIcon.visibility = View.INVISIBLE
                    binding.closeIcon.visibility = View.GONE
                    binding.leftIcon.setBackgroundResource(R.drawable.avatar_frame)
                    binding.gradientText.setSolidColor(
                        ContextCompat.getColor(context, R.color.color_white_2)
                    )
                    user.image?.let {
                        Glide.with(context).load(it).placeholder(R.drawable.img_avatar)
                            .into(binding.avatarImage)
                    } ?: binding.avatarImage.setImageResource(R.drawable.img_avatar)
                    ViewCompat.setBackgroundTintList(binding.leftIcon, null)
                }
            }
        }

        private fun showMoreMenu(anchorView: View, item: FeedbackItem) {
            // A new popup is built on every tap and is bound to this item.
            val popupBinding = FeedbackMenuBinding.inflate(LayoutInflater.from(anchorView.context))

            val width = 120.dpToPx()
            // The last argument makes the popup focusable. It is 120 dp wide and as tall as its
            // content.
            val popup = PopupWindow(
                popupBinding.root,
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            popupBinding.editButton.setOnClickListener {
                // The callback runs before dismiss, so the popup closes even if the callback does
                // nothing.
                onEditClick.invoke(item)
                popup.dismiss()
            }

            popupBinding.deleteButton.setOnClickListener {
                onDeleteClick.invoke(item)
                popup.dismiss()
            }

            // Setting a background drawable lets a touch outside the popup dismiss it. Making it
            // transparent keeps the menu layout's own look.
            popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popup.isOutsideTouchable = true
            popup.elevation = 10f

            popup.showAsDropDown(
                anchorView,
                -10.dpToPx(), // move left by 10dp
                0,
                Gravity.END   // align to end edge of anchor
            )
        }

    }

    /**
     * Rows count as the same entry when their ids match. The contents are then compared with
     * equals to decide whether to rebind.
     */
    class FeedbackDiffCallback : DiffUtil.ItemCallback<FeedbackItem>() {
        override fun areItemsTheSame(oldItem: FeedbackItem, newItem: FeedbackItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FeedbackItem, newItem: FeedbackItem) = oldItem == newItem
    }
}
