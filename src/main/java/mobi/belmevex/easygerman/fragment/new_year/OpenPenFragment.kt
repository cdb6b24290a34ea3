/*
 * Shows two word lists, learning and life, over a background that depends on night mode, with two
 * cover views on top of two animations. initView sets the background and the back button.
 * setWordLists turns two whitespace-separated strings into lists and builds one adapter for each
 * RecyclerView. Each onResume waits 200 ms, then hides both covers and starts both animations
 * unless the first one is already running.
 */
package mobi.belmevex.easygerman.fragment.new_year

import adapter.WordListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewYearBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.util.exts.expandTouchArea
import mobi.belmevex.easygerman.viewmodel.NewYearViewModel

class OpenPenFragment : BaseFragmentNew<NewYearBinding, NewYearViewModel>() {

    /**
     * Empty until setWordLists replaces both lists.
     */
    private var learningWords: MutableList<String> = ArrayList()
    private var lifeWords: MutableList<String> = ArrayList()

    companion object FACTORY {
        fun newInstance(i: Int): OpenPenFragment {
            val fragment = OpenPenFragment()
            val args = Bundle().apply {
                // Stores i in the arguments under ARG_OPEN_PEN.
                putInt("ARG_OPEN_PEN", i)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun getViewModelClass(): Class<NewYearViewModel> {
        return NewYearViewModel::class.java
    }

    override fun initView() {
        super.initView()

        bindBackground()
        bindBackButton()
    }

    /**
     * Each call rebuilds both adapters, so earlier lists are dropped; "der Hund  die Katze"
     * becomes [der, Hund, die, Katze].
     */
    fun setWordLists(strLearning: String, strLife: String) {
        learningWords = strLearning.splitWords().toMutableList()
        lifeWords = strLife.splitWords().toMutableList()
        bindWordLists()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen plays the animations again unless the
        // first one is still running.
        hideAfterDelay()
    }

    private fun hideAfterDelay() {
        lifecycleScope.launch {
            delay(200L)

            getBindingSafety {
                // Covers are hidden and c() is called on both only while animViewFirst.isAnimating() is
                // false.
                if (!animViewFirst.isAnimating()) {
                    viewCoverFirst.visibility = View.GONE
                    viewCoverSecond.visibility = View.GONE

                    animViewFirst.playAnimation()
                    animViewSecond.playAnimation()
                }
            }
        }
    }

    private fun bindBackButton() {
        getBindingSafety {
            val btnBack = ivBackOpenPen
            // Widens the tap area of the back icon by 100.
            btnBack.expandTouchArea(100)
            btnBack.setOnClickListener {
                // Goes through the dispatcher so that any registered back callbacks run, as with
                // the system back key.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun bindBackground() {
        // Night mode uses bg_pen_downtown, and day mode uses bg_pen_upper.
        val bg =
            if (preferenceHelper.isNightMode()) R.drawable.bg_pen_downtown
            else R.drawable.bg_pen_upper

        getBindingSafety { layoutContent.setBackgroundResource(bg) }
    }

    private fun bindWordLists() {
        getBindingSafety {
            val rcvLearning = rcvLearning
            rcvLearning.setupRecycler(learningWords)

            val rcvLife = rcvLife
            rcvLife.setupRecycler(lifeWords)
        }
    }

    private fun String.splitWords(): List<String> {
        val regex = Regex("\\s+")
        // Limit 0 means no limit, and empty pieces are kept: " a b " gives ["", a, b, ""], and an
        // empty string gives one empty item.
        return regex.split(this, 0)
    }

    private fun RecyclerView.setupRecycler(items: List<String>) {
        val adapter = WordListAdapter()
        adapter.setItems(items)
        this.adapter = adapter
        // Each call attaches a new adapter and a new LinearLayoutManager to the RecyclerView.
        this.layoutManager = LinearLayoutManager(requireContext())
        // Tells the RecyclerView that its own size does not change when the adapter contents
        // change.
        this.setHasFixedSize(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewYearBinding {
        return NewYearBinding.inflate(inflater, container, false)
    }
}
