/*
 * Lists a reward history whose kind is chosen by an integer argument passed through create. The
 * type selects a local list from the analytics tracker and, for type 1, also asks the view model
 * for the user's redemption history. The view model's dataTypes feed the list and the empty view,
 * while a successful redemption history result is pushed back into the view model as items.
 */
package mobi.belmevex.easygerman.fragment.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.RewardHistoryBinding
import history.RewardHistoryAdapter
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.google.admob.AnalyticsApp
import mobi.belmevex.easygerman.model.activate.ResultWrapper
import mobi.belmevex.easygerman.viewmodel.RewardViewModel

class RewardHistoryFragment : BaseFragmentNew<RewardHistoryBinding, RewardViewModel>() {

    companion object {
        fun create(type: Int): RewardHistoryFragment {
            return RewardHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_TYPE_HISTORY", type)
                }
            }
        }
    }

    /**
     * Stays 0 when no arguments were supplied, and 0 matches neither case in loadItems, so items
     * remains empty.
     */
    private var historyType: Int = 0
    private var items: List<Any> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { historyType = it.getInt("ARG_TYPE_HISTORY") }

    }

    override fun getViewModelClass(): Class<RewardViewModel> = RewardViewModel::class.java

    override fun initView() {
        super.initView()

        loadItems()

        observeViewModel()
    }

    private fun observeViewModel() {
        getViewModelSafety {
            dataTypes.observe(viewLifecycleOwner) { list ->
                list?.let(this@RewardHistoryFragment::setDataTypes)
            }
            // Only a Success result is used; any other wrapper case leaves the current items
            // unchanged.
            redemptionHistory.observe(viewLifecycleOwner) { (it as? ResultWrapper.Success)?.let { history -> setItems(history.value) } }
        }
    }

    private fun loadItems() {
        // A missing app instance or tracker falls back to an empty list instead of failing.
        when (historyType) {
            1 -> items = AnalyticsApp.getInstance()?.getTracker()?.sentences ?: ArrayList()
            2 -> items = AnalyticsApp.getInstance()?.getTracker()?.translations ?: ArrayList()
        }
        // Type 1 then lists the items bought with coins, from the reward server.
        val token = preferenceHelper?.getUser()?.rememberToken?.takeIf { historyType == 1 }
        getViewModelSafety {
            setItems(this@RewardHistoryFragment.items)
            token?.let { loadRedemptionHistory(it) }
        }
    }

    private fun setDataTypes(dataTypes: List<Any>) {
        getBindingSafety {
            setupAdapter(dataTypes, this)
            // A new adapter is created on every emission, and the empty view appears only when the
            // emitted list has no entries.
            emptyView.visibility = if (dataTypes.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setupAdapter(items: List<Any>, binding: RewardHistoryBinding) {
        // Falls back to "en" when no preference helper or language code is available.
        val adapter = RewardHistoryAdapter(preferenceHelper?.getCurrentLanguageCode() ?: "en")

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            setHasFixedSize(true)
        }

        adapter.setData(items.toMutableList())

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RewardHistoryBinding {
        return RewardHistoryBinding.inflate(inflater, container, false)
    }
}
