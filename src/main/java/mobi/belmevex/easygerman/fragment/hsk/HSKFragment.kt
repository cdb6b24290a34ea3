/*
 * Shows the HSK exam packages in a three-column grid and lets the user download one. The package
 * list, the unlock state and the user's answers each come from view-model LiveData that is
 * observed here. The callbacks pass work between the two view models: loaded answers trigger a
 * package request, and that result then triggers a package load. The `answers` map is shared with
 * the adapter and filled in place. Swipe-to-refresh and the retry button reload the exams. The
 * coroutine scope and both view models' disposables are released in `onDestroy`.
 */
package mobi.belmevex.easygerman.fragment.hsk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import adapter.HSKPackageAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding.HSKFragmentBinding
import mobi.belmevex.easygerman.util.app.ViewAnimator
import app.dialog.DialogUtils
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKPackage
import mobi.belmevex.easygerman.util.app.EventState
import mobi.belmevex.easygerman.viewmodel.HSKViewModel
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel

class HSKFragment : BaseFragmentNew<HSKFragmentBinding, HSKViewModel>() {

    private var packageViewModel: HSKViewModel? = null
    private var examViewModel: HskExamViewModel? = null
    private var adapter: HSKPackageAdapter? = null
    private var downloadDialog: Dialog? = null

    /**
     * Keyed by `examId` and handed to the adapter by reference, so it is always refilled in place
     * rather than replaced; the adapter sees new contents once it is notified.
     */
    private val answers = HashMap<Int, HSKAnswer>()
    /**
     * Stays true until the first answers arrive, so that first batch starts the package request
     * instead of only redrawing.
     */
    private var firstLoad = true
    /**
     * Passed to the adapter and cancelled in `onDestroy`, so its work ends with the fragment.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HSKFragmentBinding {
        return HSKFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<HSKViewModel> {
        return HSKViewModel::class.java
    }

    /**
     * Clears both view models' disposables and cancels the adapter's scope before the base class
     * is torn down.
     */
    override fun onDestroy() {
        packageViewModel?.clearDisposable()
        examViewModel?.clearDisposable()
        scope.cancel()
        super.onDestroy()
    }

    override fun onEventBus(event: EventState) {
        super.onEventBus(event)
        when (event) {
            EventState.LOGOUT -> {
                examViewModel?.loadEnabledState()
            }
            EventState.EVENT_CLICK_DOWNLOAD_HSK -> {
                adapter?.updateDownloadState()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModels()
        setupRecycler()
    }

    /**
     * Both view models must exist before their LiveData can be observed, and `setupRecycler` runs
     * only after this.
     */
    private fun observeViewModels() {
        packageViewModel = HSKViewModel.getInstance(this)
        examViewModel = HskExamViewModel.getViewModel(this)

        packageViewModel?.hskPackageData?.observe(viewLifecycleOwner, {
            updateExamList(it)
        })

        examViewModel?.packagesLiveData?.observe(viewLifecycleOwner, {
            onPackagesLoaded(it)
        })

        examViewModel?.busyLiveData?.observe(viewLifecycleOwner, {
            onUnlockResult(it)
        })

        examViewModel?.examsLiveData?.observe(viewLifecycleOwner, {
            onAnswersChanged(it)
        })

        examViewModel?.enabledLiveData?.observe(viewLifecycleOwner, {
            onDataRefreshed(it)
        })
    }

    /**
     * An empty list shows the retry screen, and a null list changes no visibility. In every case,
     * packages are loaded once if none have been loaded yet; otherwise the refresh spinner is
     * stopped.
     */
    private fun updateExamList(data: List<HSKPackage>?) {
        if (data != null) {
            if (data.isNotEmpty()) {
                binding?.let { it.recyclerView.setData(data) }
                hideLoading()
            } else {
                showRetry()
            }
        }

        if (examViewModel?.packagesLiveData?.value == null) {
            examViewModel?.loadPackages()
        } else {
            binding?.let { it.swipeRefresh.isRefreshing = false }
        }
    }

    /**
     * The loading dialog is dismissed even when the result is null. Only a `true` result reloads
     * the packages, so the adapter can show the new state.
     */
    private fun onUnlockResult(isOk: Boolean?) {
        downloadDialog?.let { it.dismiss() }
        isOk?.let {
            Toast.makeText(context, if (it) R.string.toast_hsk_success
            else R.string.toast_hsk_exception, Toast.LENGTH_SHORT).show()
            if (it) {
                examViewModel?.loadPackages()
            }
        }
    }

    /**
     * If `examId` repeats, `associateBy` keeps the last entry. For example, two answers with id 3
     * leave one entry: the later one.
     */
    private fun onAnswersChanged(exams: List<HSKAnswer>?) {
        // On the first load or during a refresh, entries are merged in without clearing, and
        // packages are requested again. Later updates replace the whole map and only redraw.
        if (firstLoad || (binding?.swipeRefresh?.isRefreshing == true)) {
            answers.putAll(exams!!.associateBy({ it.examId }, { it }))
            packageViewModel?.requestAllHSKPackage()
            firstLoad = false
        } else {
            answers.clear()
            answers.putAll(exams!!.associateBy({ it.examId }, { it }))

            notifyAdapter()
        }
    }

    private fun showPlaceholder() {
        binding?.let {
            it.emptyLayout.visibility = View.VISIBLE
            it.contentLayout.visibility = View.GONE
            context?.let { ctx ->
                Glide.with(ctx)
                    .load(R.drawable.ic_loading_pink_svg)
                    .placeholder(R.drawable.ic_loading_pink_svg)
                    .into(it.emptyImage)
            }

            it.retryButton.visibility = View.GONE
            it.emptyText.setText(getString(R.string.empty_vi))
        }
    }

    private fun showRetry() {
        binding?.let {
            it.emptyLayout.visibility = View.VISIBLE
            it.contentLayout.visibility = View.GONE
            context?.let { ctx ->
                Glide.with(ctx).load(R.drawable.ic_retry_pink_svg).into(it.emptyImage)

            }

            it.emptyText.setText(getString(R.string.retry_vi))
            it.retryButton.visibility = View.VISIBLE
            it.retryButton.setOnClickListener { view ->
                onRetryClicked(it, view)
            }
        }
    }

    private fun onRetryClicked(binding: HSKFragmentBinding, view: View) {
        ViewAnimator.animatePress(
            view,
            { retryLoad(binding) },
            0.95f)
    }

    private fun retryLoad(binding: HSKFragmentBinding) {
        reloadExams()
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * A loading dialog is created first. A non-premium user gets a toast and the method returns.
     * If there is no stored user, the check passes and the nested checks below stop the download
     * instead.
     */
    private fun downloadPackage(packageId: Int) {
        context?.let {
            downloadDialog = DialogUtils.createLoadingDialog(requireActivity())
            val currentUser = preferenceHelper?.user
            if (currentUser != null && !currentUser.isUserPremium) {
                Toast.makeText(context, R.string.only_vip, Toast.LENGTH_SHORT).show()
                return
            }

            val examsVM = examViewModel
            if (examsVM != null) {
                val packageVM = packageViewModel
                if (packageVM != null) {
                    val context = context
                    if (context != null) {
                        val user = preferenceHelper?.user
                        if (user != null) {
                            val token = user.rememberToken
                            if (token != null) {
                                val language = preferenceHelper.getCurrentLanguageCode()
                                // The saved exam is stored under the same `packageId` that was
                                // tapped.
                                val source = packageVM.downLoadHSKAttachmentFile(context, token, language, packageId)
                                if (source != null) {
                                    examsVM.saveExam(source, packageId)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun hideLoading() {
        binding?.let {
            it.emptyLayout.visibility = View.GONE
            it.contentLayout.visibility = View.VISIBLE
        }
    }

    private fun setupRecycler() {
        if (isAdded) {
            context?.let {

                // The adapter gets the shared `answers` map and the scope, and sends each tapped
                // package to `onPackageSelected`.
                adapter = HSKPackageAdapter(it, scope, 1, answers, { i, data ->
                    onPackageSelected(i, data)
                })

                // The placeholder stays visible until `updateExamList` receives a non-empty list
                // and calls `hideLoading`.
                showPlaceholder()

                binding?.let {
                    with(it.recyclerView) {
                        setAdapter(this@HSKFragment.adapter)
                        context?.let { ctx ->
                            layoutManager = GridLayoutManager(ctx, 3, RecyclerView.VERTICAL, false)
                            setOnHaveData { list -> onListReceived(list) }
                            setOnEmpty { onEmptyList() }
                        }
                    }
                }

                binding?.let {
                    with(it.swipeRefresh) {
                        // Refreshing reloads the exams, which leads back through
                        // `onAnswersChanged` to a package request.
                        setOnRefreshListener {
                            reloadExams()
                            binding?.let {
                                it.swipeRefresh.isRefreshing = true
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onPackageSelected(p: Int, data: HSKPackage) {
        downloadPackage(data.id)
    }

    private fun onListReceived(data: List<*>) {
        // Nothing to do when the list reports data
    }

    private fun onEmptyList() {
        // Nothing to do when the list reports it is empty
    }

    private fun onDataRefreshed(enabled: Boolean?) {
        notifyAdapter()
    }

    /**
     * The spinner stops and the adapter gets an id-to-package map, but only when the list is
     * non-null. The adapter is redrawn only if it reports changes. If the package LiveData is
     * still empty, it is filled from this result. A null result becomes an empty list, which leads
     * `updateExamList` to show the retry screen.
     */
    private fun onPackagesLoaded(packages: List<HSKPackage>?) {
        packages?.let {
            binding?.let {
                it.swipeRefresh.isRefreshing = false
            }

            adapter?.let {
                val list = packages.map { it.id to it }
                it.setPackages(list.toMap())
            }
        }

        if (adapter?.let { it.hasChanges() } == true) {
            notifyAdapter()
        }

        if ((packageViewModel?.hskPackageData?.value).isNullOrEmpty()) {
            packageViewModel?.hskPackageData?.let {
                it.value = packages ?: ArrayList()
            }
        }
    }

    private fun notifyAdapter() {
        adapter?.let { it.notifyDataSetChanged() }
    }

    fun reloadExams() {
        examViewModel?.loadExams()
    }
}
