/*
 * Shows the user's translations as a paged list grouped by date, with a status panel for the
 * loading, empty and error states. initView shows the loading panel, builds the adapter, layout
 * manager and scroll listener, subscribes to two NewsViewModel LiveData streams, then requests
 * page 1. Each page is reversed, grouped by a shared TranslationGrouper, appended to the adapter,
 * and the grouper is then cleared. The scroll listener requests further pages, and the `page`
 * field decides whether an empty result swaps the list for the empty panel. A retry goes through a
 * confirm dialog to requestTranslate, which stores pendingPosition so the translationLiveData
 * observer can mark that row.
 */
package mobi.belmevex.easygerman.activity.translate

import adapters.TranslationAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.base.BaseViewModelActivity
import mobi.belmevex.easygerman.listener.TranslationItemCallback
import databinding.ActivityTranslationBinding
import app.news.translation.TranslationGrouper
import mobi.belmevex.easygerman.listener.EndlessRecyclerViewScrollListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.activity.TranslateActivity
import mobi.belmevex.easygerman.viewmodel.NewsViewModel
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils

class TranslationActivity : BaseViewModelActivity<ActivityTranslationBinding, NewsViewModel>() {

    private var adapter: TranslationAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Adapter position of the last confirmed retry, read by the translationLiveData observer; it
     * starts at 0, so a result arriving before any retry targets position 0.
     */
    private var pendingPosition: Int = 0

    /**
     * One grouper is reused for every page; clear() runs after each page's items are handed to the
     * adapter.
     */
    private val dataHolder: TranslationGrouper by lazy { TranslationGrouper() }

    /**
     * Starts at 1 and is set by the scroll listener; only while it is 1 do responses change the
     * status panel, so an empty later page just stops paging and leaves the list visible.
     */
    private var page: Int = 1

    private inner class TranslationItemListener : TranslationItemCallback {
        /**
         * Nothing is requested until the dialog runs the lambda that calls requestTranslate with
         * this row's adapter position and translation id; the other lambda does nothing.
         */
        override fun onRetry(positionAdapter: Int, idTranslation: Int) {
            DialogUtils.showConfirmDialog(
                this@TranslationActivity,
                getString(R.string.retry_translation),
                getString(R.string.message_retry_translation),
                getString(R.string.cancel),
                getString(R.string.yes),
                { requestTranslate(positionAdapter, idTranslation) },
                {}
            )
        }

        /**
         * The news id goes to TranslateActivity under the extra key "NewsIdItem".
         */
        override fun onNewsClick(idNews: String) {
            val intent = Intent(this@TranslationActivity, TranslateActivity::class.java)
            val bundle = Bundle()
            bundle.putString("NewsIdItem", idNews)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    private val itemListener = TranslationItemListener()

    private fun observeViewModel() {
        getViewModelSafety {
            // For a non-null response on page 1 the list is shown first (200), so page 1 with no
            // data goes 200 then 204 and ends on the empty panel. The loading footer is stopped
            // for every response, including null.
            translationStateLiveData.observe(this@TranslationActivity, Observer { response ->
                if (response != null) {
                    if (page == 1) {
                        updateStatusView(200)
                    }
                    val results = response.result?.data
                    adapter?.stopLoading()
                    if (results != null && results.isNotEmpty()) {
                        scrollListener?.hasMoreData = true

                        // Reversal happens in place before grouping, so groups are built from the
                        // reverse of the received order, and `data` must be a mutable list.
                        results.reverse()
                        val list = dataHolder.run {
                            groupByDate(results)
                            getItems()
                        }
                        adapter?.addItems(list)

                        // Runs after addItems has received the grouped items.
                        dataHolder.clear()
                    } else {
                        // Setting hasMoreData false stops the scroll listener from asking for more
                        // pages after an empty page.
                        scrollListener?.hasMoreData = false

                        if (page == 1) {
                            updateStatusView(204)
                        }
                    }
                } else {
                    adapter?.stopLoading()
                    scrollListener?.hasMoreData = false

                    if (page == 1) {
                        updateStatusView(204)
                    }
                }
            })

            // A non-null result marks the row at pendingPosition through showRetry, whose callback
            // shows the empty panel; a null result only shows an error toast.
            translationLiveData.observe(this@TranslationActivity, Observer {
                if (it != null) {
                    adapter?.showRetry(pendingPosition) {
                        updateStatusView(204)
                    }
                } else {
                    showErrorMessage(this@getViewModelSafety.getString(R.string.an_error_occured))
                }
            })
        }
    }

    private fun loadPage(page: Int) {
        getViewModelSafety {
            // Requests 10 items for the given page. Without a stored user or token nothing is
            // requested and no message appears, so on first load the loading panel (300) stays up.
            preferenceHelper.user?.rememberToken?.let { loadTranslations(it, page, 10) }
        }
    }

    // Switches between the list and the status panel by status code
    private fun updateStatusView(statusCode: Int) {
        val progressPanel = binding.progressPanel ?: return
        // Only 200, 204, 300, 500 and 503 are handled; any other code changes nothing, and nothing
        // happens at all when the binding has no progressPanel.
        when (statusCode) {
            200 -> {
                binding.recyclerView.visibility = View.VISIBLE
                progressPanel.contentLayout.visibility = View.GONE
            }

            204 -> {
                binding.recyclerView.visibility = View.GONE
                progressPanel.contentLayout.visibility = View.VISIBLE
                progressPanel.imageView.visibility = View.VISIBLE
                progressPanel.detailText.visibility = View.VISIBLE
                progressPanel.progressBar.visibility = View.GONE
                progressPanel.captionText.visibility = View.GONE

                progressPanel.imageView.setImageResource(R.drawable.empty_data)
                progressPanel.detailText.text = getString(R.string.no_translation_title)
            }

            300 -> {
                binding.recyclerView.visibility = View.GONE
                progressPanel.contentLayout.visibility = View.VISIBLE
                progressPanel.imageView.visibility = View.GONE
                progressPanel.progressBar.visibility = View.VISIBLE
                progressPanel.detailText.visibility = View.VISIBLE
                progressPanel.captionText.visibility = View.VISIBLE

                progressPanel.detailText.text = getString(R.string.pls_wait)
                progressPanel.captionText.text = getString(R.string.text_loading)
            }

            500 -> {
                binding.recyclerView.visibility = View.GONE
                progressPanel.contentLayout.visibility = View.VISIBLE
                progressPanel.imageView.visibility = View.VISIBLE
                progressPanel.detailText.visibility = View.VISIBLE
                progressPanel.progressBar.visibility = View.GONE
                progressPanel.captionText.visibility = View.GONE

                progressPanel.imageView.setImageResource(R.drawable.ic_error)
                progressPanel.detailText.text = getString(R.string.an_error_occured)
            }

            503 -> {
                binding.recyclerView.visibility = View.GONE
                progressPanel.contentLayout.visibility = View.VISIBLE
                progressPanel.imageView.visibility = View.VISIBLE
                progressPanel.detailText.visibility = View.VISIBLE
                progressPanel.progressBar.visibility = View.GONE
                progressPanel.captionText.visibility = View.GONE

                progressPanel.imageView.setImageResource(R.drawable.ic_server_error)
                progressPanel.detailText.text = getString(R.string.server_error)
            }
        }
    }

    private fun setupAdapter() {
        // Each null check keeps an existing instance, so a second call reuses the same adapter,
        // layout manager and listener instead of building new ones.
        if (adapter == null) {
            adapter = TranslationAdapter(itemListener)
        }
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(this)
        }
        if (scrollListener == null) {
            scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Traced: when the listener reports page 1, the activity's page becomes 2 and
                    // loadPage(2) runs, so page 1 is never fetched twice.
                    this@TranslationActivity.page = page + 1
                    val ps = this@TranslationActivity.page
                    this@TranslationActivity.loadPage(ps)
                }
            }
        }

        getBindingSafety {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            recyclerView.addOnScrollListener(scrollListener!!)
        }
    }

    private fun requestTranslate(position: Int, idTrans: Int) {
        getViewModelSafety {
            // Both missing-user and missing-token cases show the same error toast and skip the
            // request.
            val user = preferenceHelper.user ?: run {
                showErrorMessage(this@getViewModelSafety.getString(R.string.an_error_occured))
                return@getViewModelSafety
            }
            val token = user.rememberToken ?: run {
                showErrorMessage(this@getViewModelSafety.getString(R.string.an_error_occured))
                return@getViewModelSafety
            }
            // Stored before the request so the translationLiveData observer knows which row the
            // result belongs to.
            pendingPosition = position
            loadNewsFromServer(token, idTrans)
        }
    }

    private fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupBackButton() {
        getBindingSafety {
            backButton.setOnClickListener { v ->
                ViewAnimator.animatePress(v, {
                    finish()
                }, 0.96f)
            }
        }
    }

    override fun createBinding(): ActivityTranslationBinding = ActivityTranslationBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<NewsViewModel> = NewsViewModel::class.java

    override fun initView() {
        // The loading panel is shown first, the adapter exists before the observers can call it,
        // and the first page is requested only after the observers are attached.
        updateStatusView(300)
        setupAdapter()
        observeViewModel()
        setupBackButton()
        loadPage(page)
    }

    companion object
}
