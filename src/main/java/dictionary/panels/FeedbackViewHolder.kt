/*
 * Shows the feedback entries for one word in a list, with a text box for writing new feedback or
 * changing an existing entry. bindFeedbacks switches between the list layout and the empty layout.
 * It builds the list adapter once and routes the adapter's like, edit and delete taps to the
 * private handlers below, which pass item data to the constructor callbacks. The field editingItem
 * is the shared state: onEditClicked sets it, and onSendClick then calls the edit callback instead
 * of the send callback. A rebind, a send after editing, or a delete clears it again. Touches on
 * the text box check sign-in through pref before typing is allowed.
 */
package dictionary.panels

import org.greenrobot.eventbus.EventBus
import event.EventMessage
import event.EventType
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogUtils
import app.goethe.Logger2
import app.ui.binding.SearchBarBinding4
import app.ui.list.FeedbackAdapter
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.model.feedback_dictionary.FeedbackItem
import mobi.belmevex.easygerman.util.app.AppPreferences
import mobi.belmevex.easygerman.listener.AnswerCallback
import mobi.belmevex.easygerman.listener.CategoryClickCallback
import mobi.belmevex.easygerman.listener.ValueCallback

class FeedbackViewHolder(
    private val context: Context,
    private val binding: SearchBarBinding4,
    private val sendFeedbackCallBack: AnswerCallback,
    private val editFeedbackCallBack: CategoryClickCallback,
    private val deleteFeedbackCallBack: AnswerCallback,
    private val likeFeedbackCallBack: AnswerCallback,
    private val goToFeedbackActivityCallBack: ValueCallback<String>,
    private val pref: AppPreferences
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * While this is non-null, the next non-empty send goes to editFeedbackCallBack for this item
     * and not to sendFeedbackCallBack.
     */
    private var editingItem: FeedbackItem? = null // Store the item being edited

    /**
     * Every call clears the text box and editingItem, so rebinding drops any edit in progress.
     * Every call also sets the send and touch listeners again, so they use the word from the most
     * recent bind.
     */
    fun bindFeedbacks(context: Context, listFeedback: List<FeedbackItem>, word: String, total: Int) {
        Logger2.log("hcl_cmt", "word all: $word")
        if (listFeedback.isNotEmpty()) {
            binding.apply {
                // The count comes from total, not listFeedback.size, so it can show a total larger
                // than the list.
                countText.text = context.getString(R.string.title_feedback) + " (" + total + ")"

                // The title, which opens the full feedback screen when clicked, appears only when
                // there are two or more entries. With one entry it is hidden, so that click path
                // is not available.
                if (listFeedback.size > 1) {
                    binding.titleText.visibility = View.VISIBLE
                } else {
                    binding.titleText.visibility = View.GONE
                }

                // The list layout is restored only when the list is hidden, so repeated binds with
                // data do not reset the container each time.
                if (rvFeedbacks.visibility == View.GONE) {
                    binding.searchBar.visibility = View.GONE
                    rvFeedbacks.visibility = View.VISIBLE
                    container.visibility = View.VISIBLE
                    container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // The adapter is created only once per holder. Its like, edit and delete lambdas
                // keep the word from this first bind. The handlers use that word only for logging;
                // the ids they send come from the tapped item.
                if(rvFeedbacks.adapter == null){
                    Logger2.log("hcl_cmt", "new adapter: $word")
                    rvFeedbacks.layoutManager = LinearLayoutManager(context)

                    rvFeedbacks.adapter = FeedbackAdapter({ onLikeClicked(word, it) }, { onEditClicked(word, it) }, { onDeleteClicked(word, it) }, pref, context)
                }
                (rvFeedbacks.adapter as FeedbackAdapter).submitList(listFeedback)

                titleText.setOnClickListener {
                    onGoToFeedbackClick(word)
                }

            }
        } else {
            // The empty case hides the list, shows the search bar and sets the heading without a
            // count.
            Logger2.log("hcl_cmt", "word: $word")
            binding.apply {
                rvFeedbacks.visibility = View.GONE
                container.visibility = View.VISIBLE
                container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.searchBar.visibility = View.VISIBLE
                countText.text = context.getString(R.string.title_feedback)
                titleText.visibility = View.GONE
            }

        }
        // The highlight is set only when an adapter exists. Both branches reset the text box and
        // the editing state in the same way.
        if(binding.rvFeedbacks.adapter != null) {
            (binding.rvFeedbacks.adapter as FeedbackAdapter).setHighlight(word)
            binding.etMessage.text.clear()
            editingItem = null
        } else {
            binding.etMessage.text.clear()
            editingItem = null
        }


        // This button sends the text box contents; onSendClick decides between a new entry and an
        // edit.
        binding.backButton.setOnClickListener {
            onSendClick(word)
        }

        // Only ACTION_UP is acted on. A user counts as signed in when the remembered token is
        // non-empty. Returning true in the signed-out branch consumes the touch, so the box does
        // not take focus. Returning false lets normal handling go on.
        binding.etMessage.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val isSignIn = pref.getUser().rememberToken?.isNotEmpty() == true
                if (isSignIn) {
                    Logger2.log("adadadadada", "click " + isInLowerHalf(binding.etMessage))
                    if (isInLowerHalf(binding.etMessage)) {
                        // The event carries the root view's height so the receiver can react when
                        // the box sits low on screen.
                        EventBus.getDefault().post(EventMessage(EventType.EDITTEXT_LOCATION, binding.root.height))
                    }
                } else {
                    // Not signed in: offer to open the sign-in screen
                    Logger2.log("EditText", "EditText touched!")
                    DialogUtils.showAlertDialog(context, R.drawable.img_notyet, ContextCompat.getString(context, R.string.dlg_enjoy_learning), ContextCompat.getString(context, R.string.dlg_ok),
                        {
                            Log.d("hcl", "add translate")
                            context.startActivity(Intent(context, SignInActivity::class.java))
                        }, null)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Compares the bottom edge on screen with half the display height. For example, with a screen
     * 2000 px tall, a top at y=1200 and a height of 100, the bottom is 1300, which is more than
     * 1000, so the result is true.
     */
    fun isInLowerHalf(editText: EditText): Boolean {
        // Get the location of the EditText on screen
        val location = IntArray(2)
        editText.getLocationOnScreen(location)

        // Get the height of the screen
        val screenHeight = context.resources.displayMetrics.heightPixels

        // Calculate the EditText's bottom edge
        val editTextBottom = location[1] + editText.height

        // Return true if EditText is within the lower half
        return editTextBottom > screenHeight / 2
    }

    private fun onSendClick(word: String) {
        val feedback = binding.etMessage.text.toString()
        // Empty text does nothing. Text of only spaces is not empty, so it is still sent.
        if (feedback.isNotEmpty()){
            if (editingItem != null) {
                // Update existing feedback
                Logger2.log("hcl_cmt", "word edit: $word")
                // Both the text box and editingItem are cleared after the edit callback, so the
                // following send creates a new entry.
                editingItem?.let {
                    editFeedbackCallBack.invoke(it, feedback, word)
                    binding.etMessage.text.clear()
                    editingItem = null
                }
            } else {
                sendFeedbackCallBack.invoke(word, feedback)
                binding.etMessage.text.clear()
            }
        }

    }

    /**
     * The item's word field, not its id, is passed first. The like is skipped when that field is
     * null or empty.
     */
    private fun onLikeClicked(word: String, feedbackItem: FeedbackItem) {
        Logger2.log("hcl_cmt", "word in like: $word")
        val id = feedbackItem.word
        if(id != null && id.isNotEmpty()) {
            likeFeedbackCallBack.invoke(id, feedbackItem.id)
        }
    }

    /**
     * Loads the entry's text, puts the cursor at the end and focuses the box. The following send
     * then updates this item.
     */
    private fun onEditClicked(word: String, feedbackItem: FeedbackItem) {
        Logger2.log("hcl_cmt", "word in edit: $word")
        binding.etMessage.setText(feedbackItem.feedback)
        binding.etMessage.setSelection(binding.etMessage.text.length) // set cursor position
        binding.etMessage.requestFocus() // Request focus for editing
        editingItem = feedbackItem // Store the item being edited
    }

    private fun onGoToFeedbackClick(word: String) {
        goToFeedbackActivityCallBack.invoke(word)

    }

    /**
     * The edit state and the text box are cleared even when the item's word is missing and no
     * delete callback is made.
     */
    private fun onDeleteClicked(word: String, feedbackItem: FeedbackItem) {
        Logger2.log("hcl_cmt", "word in: $word")
        val id = feedbackItem.word
        if(id != null && id.isNotEmpty()) {
            deleteFeedbackCallBack.invoke(id, feedbackItem.id)
        }
        editingItem = null // Clear editing mode after delete
        binding.etMessage.text.clear()
    }
}
