/*
 * Shows the signed-in user's reading notebooks in a list and lets the user filter them by status,
 * search them, create, rename and delete them, and open one. initView checks the token, then
 * builds the adapter, attaches the button and search handlers, binds the view model observers and
 * requests the first load. Each request goes to the view model, and the LiveData observers turn
 * the reported result into list updates, toasts or dialog changes. The create, rename and delete
 * results are reset to null after they are handled, and every observer ignores null. The two
 * dialog fields let those observers stop the spinner and close the dialog that started a request.
 */
package mobi.belmevex.easygerman.activity.reading_notebook

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import mobi.belmevex.easygerman.base.BaseViewModelActivity
import databinding.ActivityReadingNotebookBinding
import databinding.DialogNotebookEditBinding
import dialog.NotebookNameDialog
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.userprofile.SignInActivity
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook
import mobi.belmevex.easygerman.viewmodel.NotebookViewModel
import repository.NotebookResult
import notebook.NotebookStatusFilter
import notebook.ReadingNotebookAdapter

class ReadingNotebookActivity :
    BaseViewModelActivity<ActivityReadingNotebookBinding, NotebookViewModel>() {

    /**
     * Holds the notebook list together with the current search query and status filter. It stays
     * null until setupAdapter runs.
     */
    private var notebookAdapter: ReadingNotebookAdapter? = null
    /**
     * The create/rename editor that is open now. The create and rename observers use it to stop
     * its spinner, show an error code or close it, and it is null when no editor is open.
     */
    private var notebookEditor: NotebookNameDialog? = null
    /**
     * The delete dialog that is open now, with its binding on the next line. setLoading works only
     * through dialogBinding, so once dismissDialog clears it, later setLoading calls do nothing.
     */
    private var dialog: Dialog? = null
    private var dialogBinding: DialogNotebookEditBinding? = null
    /**
     * Lets onResume skip the first resume.
     */
    private var firstResume = true

    override fun createBinding(): ActivityReadingNotebookBinding =
        ActivityReadingNotebookBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<NotebookViewModel> = NotebookViewModel::class.java

    override fun initView() {
        // A missing or empty token stops setup before any listener or observer is attached. The
        // activity then finishes and opens sign-in.
        if (getUserToken().isNullOrEmpty()) {
            redirectToSignIn()
            return
        }

        AnalyticsTracker.logEvent(
            AnalyticsEvent.NOTEBOOK_LIST_VIEW.label,
            "",
            ""
        )
        setupAdapter()
        setupActions()
        observeViewModel()
        getBindingSafety { bindListeners(this) }
        // The first load passes force=false and shows the full-screen indicator. Retry and
        // pull-to-refresh pass force=true instead.
        loadNotebooks(force = false, showGlobalLoading = true)
    }

    override fun onDestroy() {
        dismissEditor()
        dismissDialog()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows initContent, which already loads the list.
        if (firstResume) {
            firstResume = false
            return
        }
        // Later resumes reload without force, for example after the user returns from a notebook
        // screen, but only while a token exists.
        if (!getUserToken().isNullOrEmpty()) {
            reloadNotebooks()
        }
    }

    private fun setupAdapter() {
        notebookAdapter = ReadingNotebookAdapter(
            defaultNotebookTitle = getString(R.string.title_my_news),
            onClick = { notebook -> openNotebook(notebook) },
            onEditClick = { notebook -> showEditDialog(notebook) },
            onMoreClick = { notebook -> showNotebookActionsDialog(notebook) }
        )
        getBindingSafety {
            recyclerView.layoutManager = LinearLayoutManager(this@ReadingNotebookActivity)
            recyclerView.adapter = notebookAdapter
        }
        // The adapter starts with the saved filter, which matches the icon set in setupActions.
        notebookAdapter?.setStatusFilter(preferenceHelper.getNotebookStatusFilter())
    }

    private fun setupActions() {
        getBindingSafety {
            backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            statusFilterButton.setOnClickListener {
                toggleStatusFilter()
            }
            showStatusIcon(preferenceHelper.getNotebookStatusFilter())

            searchButton.setOnClickListener {
                // Hiding the bar clears the text, and the text watcher then resets the adapter's
                // query as well.
                searchBar.visibility = if (searchBar.isVisible) View.GONE else View.VISIBLE
                if (searchBar.visibility == View.GONE) {
                    searchInput.setText("")
                } else {
                    searchInput.requestFocus()
                }
            }

            searchClearButton.setOnClickListener {
                searchInput.setText("")
            }

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Every edit sends the query to the adapter and then rechecks whether the clear
                // icon should show.
                override fun afterTextChanged(s: Editable?) {
                    notebookAdapter?.setSearchQuery(s?.toString().orEmpty())
                    syncClearButton()
                }
            })
        }
    }

    private fun bindListeners(binding: ActivityReadingNotebookBinding) {
        binding.addButton.setOnClickListener { showEditDialog(null) }
        binding.retryButton.setOnClickListener { loadNotebooks(force = true) }
        binding.swipeRefreshLayout.setOnRefreshListener { loadNotebooks(force = true) }
    }

    private fun observeViewModel() {
        getViewModelSafety { bindObservers(this) }
    }

    private fun bindObservers(viewModel: NotebookViewModel) {
        viewModel.notebooksResult.observe(this) { result ->
            if (result == null) return@observe
            getBindingSafety {
                // Both loading spinners stop, whatever the outcome.
                swipeRefreshLayout.isRefreshing = false
                loadingIndicator.isVisible = false
            }
            when (result) {
                is NotebookResult.Success -> {
                    getBindingSafety {
                        emptyState.isVisible = false
                        swipeRefreshLayout.isVisible = true
                    }
                    notebookAdapter?.submitList(result.value)
                    syncClearButton()
                }
                is NotebookResult.Error -> {
                    // A 401 or 403 is treated as an ended session. The activity finishes and opens
                    // sign-in instead of showing an error.
                    if (result.code == 401 ||
                        result.code == 403) {
                        redirectToSignIn()
                    } else showLoadError()
                }
                is NotebookResult.Failure -> showLoadError()
            }
        }

        viewModel.createNotebookResult.observe(this) { result ->
            if (result == null) return@observe
            when (result) {
                is NotebookResult.Success -> {
                    // Setting the value to null means an observer attached later gets null rather
                    // than this same result again. The null guard above then ignores the reset.
                    viewModel.createNotebookResult.value = null
                    notebookEditor?.setLoading(false)
                    dismissEditor()
                    reloadNotebooks()
                }
                is NotebookResult.Error -> {
                    viewModel.createNotebookResult.value = null
                    notebookEditor?.setLoading(false)
                    notebookEditor?.showError(result.code)
                }
                is NotebookResult.Failure -> {
                    viewModel.createNotebookResult.value = null
                    notebookEditor?.setLoading(false)
                    showMessage(viewModel.getString(R.string.reading_notebook_error))
                }
            }
        }

        viewModel.renameNotebookResult.observe(this) { action ->
            if (action == null) return@observe
            // Rename and delete results come wrapped in an object, and the outcome is read from
            // its result property.
            when (val result = action.result) {
                is NotebookResult.Success -> {
                    viewModel.renameNotebookResult.value = null
                    notebookEditor?.setLoading(false)
                    dismissEditor()
                    showMessage(viewModel.getString(R.string.reading_notebook_update_success))
                    reloadNotebooks()
                }
                is NotebookResult.Error -> {
                    viewModel.renameNotebookResult.value = null
                    notebookEditor?.setLoading(false)
                    // A 404 means the notebook no longer exists, so the editor closes and the list
                    // is reloaded with force. Any other code leaves the editor open and shows that
                    // code in it.
                    if (result.code == 404) {
                        dismissEditor()
                        showMessage(viewModel.getString(R.string.reading_notebook_not_found))
                        loadNotebooks(force = true)
                    } else {
                        notebookEditor?.showError(result.code)
                    }
                }
                is NotebookResult.Failure -> {
                    viewModel.renameNotebookResult.value = null
                    notebookEditor?.setLoading(false)
                    showMessage(viewModel.getString(R.string.reading_notebook_error))
                }
            }
        }

        viewModel.deleteNotebookResult.observe(this) { action ->
            if (action == null) return@observe
            when (val result = action.result) {
                is NotebookResult.Success -> {
                    viewModel.deleteNotebookResult.value = null
                    // This turns off loading in the delete dialog, not in the list screen.
                    setLoading(false)
                    dismissDialog()
                    showMessage(viewModel.getString(R.string.reading_notebook_delete_success))
                    reloadNotebooks()
                }
                is NotebookResult.Error -> {
                    viewModel.deleteNotebookResult.value = null
                    setLoading(false)
                    dismissDialog()
                    // Example: a 400 from deleting the default notebook shows the not-deletable
                    // message. A 404 shows not-found and forces a reload, and any other code shows
                    // the generic error.
                    when (result.code) {
                        400 ->
                            showMessage(viewModel.getString(R.string.reading_notebook_default_not_deletable))

                        404 -> {
                            showMessage(viewModel.getString(R.string.reading_notebook_not_found))
                            loadNotebooks(force = true)
                        }

                        else ->
                            showMessage(viewModel.getString(R.string.reading_notebook_error))
                    }
                }
                is NotebookResult.Failure -> {
                    // On a failure the dialog stays open with the delete button enabled again, so
                    // the user can try again.
                    viewModel.deleteNotebookResult.value = null
                    setLoading(false)
                    showMessage(viewModel.getString(R.string.reading_notebook_error))
                }
            }
        }
    }

    private fun loadNotebooks(
        force: Boolean,
        showGlobalLoading: Boolean = false
    ) {
        val token = getUserToken()
        // Only a null token is checked here, while initView also turns back an empty one.
        if (token == null) {
            redirectToSignIn()
            return
        }

        if (showGlobalLoading) {
            getBindingSafety { loadingIndicator.isVisible = true }
        }

        getViewModelSafety {
            loadNotebooks(token, force)
        }
    }

    private fun openNotebook(notebook: ReadingNotebook) {
        // The default notebook always opens under the localized "my news" title, and other
        // notebooks use their own name. The `!!` throws if a non-default notebook has a null name.
        val title = if (notebook.isDefaultNotebook) {
            getString(R.string.title_my_news)
        } else {
            notebook.name
        }
        ReadingNotebookNewsActivity.start(this, notebook, title!!)
    }

    private fun reloadNotebooks() {
        loadNotebooks(force = false)
    }

    private fun showEditDialog(notebook: ReadingNotebook?) {
        // The same dialog handles both actions: a null notebook means create, otherwise rename.
        // Each opening replaces the stored editor reference.
        notebookEditor = NotebookNameDialog(this, notebook) { input ->
            saveNotebookName(notebook, input)
        }.also {
            it.show()
        }
    }

    private fun showNotebookActionsDialog(notebook: ReadingNotebook) {
        val binding = DialogNotebookEditBinding.inflate(layoutInflater)
        // Each call makes a new dialog and binding and stores them in place of earlier ones, so
        // the observers act on the newest dialog.
        val notebookDialog = Dialog(this, R.style.DialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
        dialog = notebookDialog
        dialogBinding = binding

        binding.cancelButton.setOnClickListener { dismissDialog() }
        binding.deleteButton.setOnClickListener {
            val token = getUserToken()
            if (token == null) {
                redirectToSignIn()
                return@setOnClickListener
            }

            // The delete button stays disabled, with the progress bar showing, until the delete
            // observer calls setLoading(false).
            setLoading(true)
            getViewModelSafety {
                deleteNotebook(token, notebook.id)
            }
        }
        notebookDialog.show()
    }

    private fun saveNotebookName(notebook: ReadingNotebook?, name: String) {
        val token = getUserToken()
        if (token == null) {
            redirectToSignIn()
            return
        }

        notebookEditor?.setLoading(true)
        getViewModelSafety {
            if (notebook == null) {
                createNotebook(token, name)
            } else {
                renameNotebook(token, notebook.id, name)
            }
        }
    }

    /**
     * Does nothing when no delete dialog is open.
     */
    private fun setLoading(loading: Boolean) {
        dialogBinding?.let { binding ->
            binding.deleteButton.isEnabled = !loading
            binding.progressBar.isVisible = loading
        }
    }

    private fun showLoadError() {
        getBindingSafety {
            // With nothing loaded yet, the list is hidden and the empty state with its retry
            // button appears. If rows are already shown they stay, and only a toast reports the
            // error.
            if (notebookAdapter?.itemCount == 0) {
                swipeRefreshLayout.isVisible = false
                emptyState.isVisible = true
            } else {
                showMessage(getString(R.string.reading_notebook_error))
            }
        }
    }

    private fun showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    private fun redirectToSignIn() {
        Toast.makeText(this, R.string.unauthenticated, Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, SignInActivity::class.java))
        // Finishing stops Back from returning to a screen that needs a session.
        finish()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
        dialogBinding = null
    }

    private fun toggleStatusFilter() {
        // The filter moves to its next value and is saved first, so later screens and setupAdapter
        // read the new value. After that the icon and the adapter's filtering are updated.
        val nextStatus = NotebookStatusFilter.next(preferenceHelper.getNotebookStatusFilter())
        preferenceHelper.setNotebookStatusFilter(nextStatus)
        showStatusIcon(nextStatus)
        notebookAdapter?.setStatusFilter(nextStatus)
    }

    private fun showStatusIcon(status: Int) {
        getBindingSafety {
            statusFilterButton.setImageResource(
                NotebookStatusFilter.iconFor(status)
            )
        }
    }

    private fun syncClearButton() {
        getBindingSafety {
            // The clear icon shows only when there is text and the adapter also reports that a
            // search is active.
            searchClearIcon.isVisible =
                !searchInput.text.isNullOrEmpty() && notebookAdapter?.isSearchActive() == true
        }
    }

    private fun dismissEditor() {
        // Clearing the reference means create/rename results that arrive after the editor closes
        // do not touch a closed dialog.
        notebookEditor?.dismiss()
        notebookEditor = null
    }
}
