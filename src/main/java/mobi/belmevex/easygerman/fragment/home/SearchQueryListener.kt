/*
 * Handles each change of search text by cancelling the previous search and starting a new one in
 * the fragment's lifecycle scope. It collects word matches and grammar matches from three sources,
 * then loads saved entries for the grammar slugs on the IO dispatcher. Back on the main thread it
 * hands these entries and the combined results to the adapter, or shows the third card if nothing
 * matched.
 */
package mobi.belmevex.easygerman.fragment.home

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LessonListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.belmevex.easygerman.model.explore.ExploreRemember

class SearchQueryListener(
    private val binding: LessonListBinding,
    private val fragment: ExploreFragment
) : SearchView.OnQueryTextListener {
    private var searchJob: Job? = null
    override fun onQueryTextSubmit(query: String?): Boolean { return false }

    override fun onQueryTextChange(newText: String?): Boolean {
        val q = newText
        // Cancelling before anything else keeps a stale search from running alongside the new one.
        searchJob?.cancel()
        // Null or empty text hides the fifth card and starts no search.
        if (q.isNullOrEmpty()) {
            binding.cardFifth.visibility = View.GONE
            return false
        }
        binding.cardFifth.visibility = View.VISIBLE

        searchJob = fragment.lifecycleScope.launch {
            val wordPairs = fragment.searchWords(q)
            val m1 = fragment.matchQuery(q, fragment.getFirstSource())
            val m2 = fragment.matchQuery(q, fragment.getSecondSource())
            val m3 = fragment.matchQuery(q, fragment.getThirdSource())
            val grammars = listOf(m1, m2, m3).flatten()

            // Keeps the order of the grammars and includes only slugs the database has; with no
            // database helper the list is empty.
            val rememberList: List<ExploreRemember> = async(Dispatchers.IO) {
                val dbHelper = fragment.getDbHelper() ?: return@async emptyList()
                buildList {
                    for (g in grammars) {
                        if (dbHelper.hasSlug(g.slug)) {
                            dbHelper.findBySlug(g.slug)?.let { add(it) }
                        }
                    }
                }
            }.await()

            withContext(Dispatchers.Main) {
                fragment.getHomeAdapter()?.setRememberList(rememberList)
                // When both result lists are empty, the third card is shown instead of the fifth
                // list; otherwise the words come first, then the grammars, in one list.
                if (wordPairs.isEmpty() && grammars.isEmpty()) {
                    binding.cardThird.visibility = View.VISIBLE
                    binding.recyclerFifth.visibility = View.GONE
                } else {
                    binding.cardThird.visibility = View.GONE
                    binding.recyclerFifth.visibility = View.VISIBLE
                    val combined = ArrayList<Any>().apply {
                        addAll(wordPairs)
                        addAll(grammars)
                    }
                    fragment.getHomeAdapter()?.setCombinedList(combined)
                }
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false
    }
}
