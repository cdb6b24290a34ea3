/*
 * Shows the feedback entries for the word passed in the "word_search" extra and lets the user
 * post, edit, like and delete them. onCreate applies insets and builds the list adapter, then
 * subscribes to four DictionaryViewModel streams, then asks for data. Results come back only
 * through those observers, which fill the adapter and the title. searchWord is read from the
 * intent and sent with every view-model call, while editingItem decides whether sending updates an
 * entry or submits a new one. Liking and touching the input show a sign-in dialog when there is no
 * user or its rememberToken is empty.
 */
package mobi.belmevex.easygerman.activity.feedback

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.FeedbackAdapter
import app.ui.binding.ChatLayoutBinding
import app.dialog.DialogUtils
import app.ui.insets.WindowInsetsHelper
import app.goethe.Logger2
import app.sync.DatabaseDownloader
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.model.feedback_dictionary.FeedbackItem
import mobi.belmevex.easygerman.model.feedback_dictionary.UpdateFeedbackResponse
import mobi.belmevex.easygerman.viewmodel.DictionaryViewModel

class FeedbackDictionaryActivity : BaseActivityKT<ChatLayoutBinding>() {

    private lateinit var adapter: FeedbackAdapter
    private val viewModel by viewModels<DictionaryViewModel>()
    /**
     * Non-null only while an existing entry is being edited; handleSend and deleteFeedback reset
     * it to null.
     */
    private var editingItem: FeedbackItem? = null
    /**
     * Stays empty when the extra is missing, and then loadFeedback makes no search.
     */
    private var searchWord: String = ""

    override fun createBinding(): ChatLayoutBinding = ChatLayoutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = binding.root
        with(WindowInsetsHelper) { applyBarsInsetPaddingRequested(rootView) }
        setupRecyclerView()

        observeViewModel()
        loadFeedback()
    }

    override fun ChatLayoutBinding.initView(savedInstanceState: Bundle?) {
        with(binding) {
            // Load more feedback when scrolling down close to the end of the list
            messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Only downward scrolls (dy > 0) are checked. With 20 items, reaching last visible
                // position 18 calls loadFeedback again.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy <= 0) {
                        return
                    }

                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    if (lm.findLastVisibleItemPosition() >= lm.itemCount - 2) {
                        loadFeedback()
                    }
                }
            })
            sendButton.setOnClickListener { handleSend(it) }
            avatar.setOnClickListener { finishWithResult(it) }

            // The touch listener is attached only if the user was signed out when the view was
            // built. handleEditTouch checks the user again on every touch.
            val user = preferenceHelper.getUser()
            if (user == null || user.rememberToken.isNullOrEmpty()) {
                input.setOnTouchListener { v, event -> handleEditTouch(v, event) }
            }
        }
    }

    /**
     * Returns false so the touch is not consumed and the field still takes focus. The dialog opens
     * only on ACTION_DOWN, so one tap opens one dialog.
     */
    private fun handleEditTouch(v: View?, event: MotionEvent?): Boolean {
        val user = preferenceHelper.getUser()
        if ((user == null || user.rememberToken.isNullOrEmpty()) && event?.action == MotionEvent.ACTION_DOWN) {
            Logger2.log("EditText", "EditText touched!")
            val title = R.string.please_sign_in_to_perform_this_action
            DialogUtils.showAlertDialog(
                this,
                R.drawable.ic_heart_feedback,
                getString(title),
                getString(R.string.sign_in),
                { goToSignIn() },
                null
            )
        }
        return false
    }

    private fun handleSend(v: View) = with(binding.input.text)
    {
        // The text is read with toString before clear, because clear empties this same Editable.
        if (this.isNotEmpty()) {
            if (editingItem != null) {
                viewModel.updateFeedback(searchWord, editingItem!!.id, this.toString())
                editingItem = null
                binding.input.text.clear()
            } else {
                // A new entry carries the current language code and the database file name derived
                // from it.
                val target = preferenceHelper.getCurrentLanguageCode()
                val ui = DatabaseDownloader.getDbFileName(target, false)
                Logger2.log("hcl_cmt", "getDataFeedback: ${viewModel.currentQuery}, $target, $ui")
                viewModel.submitFeedback(searchWord, target, ui, this.toString())
                binding.input.text.clear()
            }
        }
    }

    /**
     * Ends the screen with RESULT_OK and a "message" extra for the caller.
     */
    private fun finishWithResult(v: View) {
        val resultIntent = Intent()
        resultIntent.putExtra("message", "done_from_B")
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun setupRecyclerView() {
        // Row actions for like, edit and delete call back into this activity.
        adapter = FeedbackAdapter(
            onLikeClick = { feedbackItem -> handleLike(feedbackItem) },
            onEditClick = { feedbackItem -> startEditing(feedbackItem) },
            onDeleteClick = { feedbackItem -> deleteFeedback(feedbackItem) },
            userStore = preferenceHelper,
            context = this
        )
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = adapter
    }

    private fun observeViewModel() {
        // feedbackList replaces the whole list, updateResult inserts one entry, errors become
        // toasts and the count goes to the title.
        viewModel.feedbackList.observe(this) { feedbackData ->
            submitFeedbackList(feedbackData)
        }
        viewModel.updateResult.observe(this) { updateResponse ->
            prependResponse(updateResponse)
        }
        viewModel.errorMessage.observe(this) { errorMessage ->
            showToast(errorMessage)
        }
        viewModel.feedbackCount.observe(this) { _count ->
            updateTitleCount(_count)
        }
    }

    private fun loadFeedback() {
        // The extra is read again on each call, including calls made while scrolling.
        searchWord = intent.getStringExtra("word_search") ?: ""
        val target = preferenceHelper.getCurrentLanguageCode()
        val ui = DatabaseDownloader.getDbFileName(target, false)
        Logger2.log("hcl_cmt", "getDataFeedback: $searchWord, $target, $ui")
        if (searchWord.isNotEmpty()) {
            Logger2.log("hcl_cmt", "getDataFeedback: ${viewModel.currentQuery}, $target, $ui")
            viewModel.search(searchWord, target, ui)
        }
    }

    private fun updateTitleCount(feedbackCount: Int) {
        // A count of 3 shows the feedback string followed by " (3)". Zero or a negative count
        // shows the plain string.
        if (feedbackCount > 0) {
            binding.title.text = "${getString(R.string.feedback)} ($feedbackCount)"
        } else {
            binding.title.text = getString(R.string.feedback)
        }
    }

    private fun handleLike(item: FeedbackItem) {
        val user = preferenceHelper.getUser()
        // Liking needs a user with a non-empty rememberToken. Otherwise the same sign-in dialog
        // used for the input is shown.
        if (user != null && !user.rememberToken.isNullOrEmpty()) {
            viewModel.likeFeedback(searchWord, item.id)
        } else {
            val title = R.string.please_sign_in_to_perform_this_action
            DialogUtils.showAlertDialog(
                this,
                R.drawable.ic_heart_feedback,
                getString(title),
                getString(R.string.sign_in),
                { goToSignIn() },
                null
            )
        }
    }

    private fun goToSignIn() {
        Logger2.log("hcl", "add translate")
        val intent = Intent(this, SignInActivity::class.java)
        startActivity(intent)
    }

    private fun startEditing(item: FeedbackItem) {
        // The text is set in a posted task, after the current event, but editingItem is set at
        // once, so a send that follows updates this entry.
        binding.input.post { showFeedbackText(item) }
        editingItem = item
    }

    private fun deleteFeedback(item: FeedbackItem) {
        // Any edit in progress is cancelled together with the delete.
        viewModel.deleteFeedback(searchWord, item.id)
        editingItem = null
        binding.input.text.clear()
    }

    private fun showFeedbackText(item: FeedbackItem) {
        binding.input.setText(item.feedback)
        binding.input.setSelection(binding.input.text.length)
        binding.input.requestFocus()
    }

    private fun submitFeedbackList(feedbackData: List<FeedbackItem?>?) {
        // A null list shows as empty. toList hands the adapter a new list instance.
        adapter.submitList(feedbackData?.toList() ?: emptyList())
    }

    private fun prependResponse(updateResponse: UpdateFeedbackResponse) {
        // Copies the adapter's current list and puts the response data at index 0. The scroll to
        // the top runs in the submitList callback, once the new list has been applied.
        val updatedList = adapter.currentList.toMutableList()
        updatedList.add(0, updateResponse.data)
        adapter.submitList(updatedList) { scrollToTop() }
    }

    private fun scrollToTop() {
        binding.messageList.scrollToPosition(0)
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

}
