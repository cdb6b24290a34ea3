/*
 * Lists the news saved in one reading notebook and opens a tapped article. start passes the
 * notebook id and title as extras. onCreate reads them, loads the notebook's news from
 * NotebookRepository in the lifecycle scope, and fills a plain ListView with each item's title, or
 * its id when it has none. Without a token the screen closes before anything loads.
 */
package mobi.belmevex.easygerman.activity.reading_notebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mobi.belmevex.easygerman.base.BaseActivity
import mobi.belmevex.easygerman.fragment.NewsFragment
import mobi.belmevex.easygerman.google.admob.AdsReward
import mobi.belmevex.easygerman.model.reading_notebook.ReadingNotebook
import repository.NotebookRepository
import repository.NotebookResult

/** The news saved in one reading notebook; a tap opens the article. */
class ReadingNotebookNewsActivity : BaseActivity() {
    private val rewardAds by lazy { AdsReward(this) }

    companion object {
        fun start(context: Context, notebook: ReadingNotebook, title: String) {
            context.startActivity(Intent(context, ReadingNotebookNewsActivity::class.java)
                .putExtra("notebookId", notebook.id).putExtra("title", title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val list = ListView(this)
        setContentView(list)
        val token = getUserToken() ?: return finish()
        lifecycleScope.launch {
            val result = NotebookRepository().loadNews(token, intent.getIntExtra("notebookId", 0), 1, 100)
            // Any result other than Success, or a reply without data, gives an empty list, so the
            // screen shows no rows instead of an error.
            val news = (result as? NotebookResult.Success)?.value?.data.orEmpty()
            // Kept in row order, so a tapped position maps straight to its article id.
            val ids = news.map { it.get("id").asString }
            list.adapter = ArrayAdapter(this@ReadingNotebookNewsActivity, android.R.layout.simple_list_item_1,
                news.map { if (it.has("title")) it.get("title").asString else it.get("id").asString })
            list.setOnItemClickListener { _, _, position, _ ->
                // Through the news list's own opener, so the free-news limit holds here too.
                NewsFragment.intentNewsActivity(this@ReadingNotebookNewsActivity, ids[position], false, null, rewardAds)
            }
        }
    }
}
