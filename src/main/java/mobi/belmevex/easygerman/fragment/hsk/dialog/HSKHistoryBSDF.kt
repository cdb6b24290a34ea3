/*
 * A full-screen bottom sheet that lists saved exam results. onViewCreated gets both view models
 * for this fragment, wires the close button, shows the loading state, and then observes the exam.
 * Each non-null exam installs a new HistoryHSKAdapter that shares the fragment-wide IO scope.
 * Every exam emission also re-subscribes to resultList, so only one results observer exists at a
 * time. Each results list switches the sheet between the recycler and an empty placeholder, and
 * the adapter's callback finishes the hosting activity.
 */
package mobi.belmevex.easygerman.fragment.hsk.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import mobi.belmevex.easygerman.adapter.hsk_exam.HistoryHSKAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import app.ui.binding.RecyclerBinding
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFullScreenBSDF
import mobi.belmevex.easygerman.model.hsk.HSKAnswer
import mobi.belmevex.easygerman.model.hsk.HSKExam
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel
import mobi.belmevex.easygerman.viewmodel.HskExamViewModel2
import mobi.belmevex.easygerman.util.app.ViewAnimator

class HSKHistoryBSDF : BaseFullScreenBSDF() {
    private val binding: RecyclerBinding by lazy { inflateBinding() }
    /**
     * Created with the fragment, not the view, so every adapter rebuilt in bindExams shares this
     * one scope. It is cancelled in onDestroy, before super.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var historyViewModel: HskExamViewModel? = null
    private var hskViewModel: HskExamViewModel2? = null

    private fun inflateBinding() = RecyclerBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        historyViewModel = HskExamViewModel.getViewModel(this)
        hskViewModel = HskExamViewModel2.getOrCreate(this)
        setUpListeners()
        observeExams()
    }

    private fun setUpListeners() {
        binding.iconOne.setOnClickListener { onCloseClicked(it) }
        // Loading is shown before any observer is attached, so it stays on screen until resultList
        // delivers its first list.
        showLoading()
    }

    private fun onCloseClicked(view: View) {
        ViewAnimator.animatePress(view, { dismissSelf(this)}, 0.95f)
    }

    private fun dismissSelf(bsdf: HSKHistoryBSDF) {
        bsdf.dismiss()
    }

    private fun observeExams() {
        val b = binding

        hskViewModel?.exam?.observe(viewLifecycleOwner) { exam ->
            bindExams(this, b, exam)
        }
    }

    private fun bindExams(bsdf: HSKHistoryBSDF, b: RecyclerBinding, exam: HSKExam?) {
        if (exam != null) {
            b.recyclerView.apply {
                // A null indexHSK falls back to 1; for example, an exam whose indexHSK is null
                // gets an adapter built with index 1.
                adapter = HistoryHSKAdapter(context, bsdf.scope, exam, exam.indexHSK ?: 1) {
                    // This finishes the whole hosting activity, not just this sheet.
                    finishActivity(bsdf)
                }

                layoutManager = LinearLayoutManager(context)
            }
        }

        // This step runs even when the exam is null. Removing the old observers first means
        // repeated exam emissions leave exactly one resultList observer. Without it, each emission
        // would add another, and onHistoryLoaded would run once per stacked observer.
        historyViewModel?.resultList?.removeObservers(this.viewLifecycleOwner)
        historyViewModel?.resultList?.observe(this.viewLifecycleOwner) { list ->
            onHistoryLoaded(bsdf, b, list)
        }
    }

    private fun finishActivity(bsdf: HSKHistoryBSDF) {
        bsdf.activity?.finish()
    }

    private fun onHistoryLoaded(bsdf: HSKHistoryBSDF, b: RecyclerBinding, list: List<HSKAnswer>?) {
        // Null and empty lists both lead to the empty state.
        if (!list.isNullOrEmpty()) {
            b.recyclerView.setData(list)
            bsdf.showContent()
        } else {
            bsdf.showEmpty()
        }
    }

    private fun showLoading() {
        val b = binding

        // The container and the recycler are always toggled opposite to each other. Loading and
        // empty show the container, and showContent shows the recycler.
        b.listContainer.visibility = View.VISIBLE
        b.recyclerView.visibility = View.GONE

        // When the fragment has no context, the image load is skipped, but the title text is still
        // set.
        context?.let {
            Glide.with(it)
                .load(R.drawable.ic_three_circle)
                .placeholder(R.drawable.ic_three_circle)
                .into(b.iconTwo)
        }

        b.titleText.text = getString(R.string.str_loading_record)
    }

    private fun showContent() {
        val b = binding

        b.listContainer.visibility = View.GONE
        b.recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        val b = binding

        b.listContainer.visibility = View.VISIBLE
        b.recyclerView.visibility = View.GONE

        // Unlike showLoading, no placeholder is set here, so the icon may keep its old image until
        // this drawable loads.
        context?.let {
            Glide.with(it)
                .load(R.drawable.saly_7)
                .into(b.iconTwo)
        }

        b.titleText.text = getString(R.string.str_empty_record)
    }
}
