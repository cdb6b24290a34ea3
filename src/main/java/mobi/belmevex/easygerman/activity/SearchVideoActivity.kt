/*
 * A search starts from the keyboard's search action with the trimmed text. It runs on the IO
 * scheduler through a Retrofit client built on first use, and its videos are shown on the main
 * thread. Each new search disposes the previous one, so a slow earlier reply cannot replace newer
 * results.
 */
package mobi.belmevex.easygerman.activity

import android.view.inputmethod.EditorInfo
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivitySearchVideoBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mobi.belmevex.easygerman.adapter.videos.NewVideoAdapter
import mobi.belmevex.easygerman.base.BaseActivityKT
import mobi.belmevex.easygerman.util.videoMores.SearchSongAPI
import network.HttpClientHolder
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Searches the media server's videos by keyword and lists what it finds. */
class SearchVideoActivity : BaseActivityKT<ActivitySearchVideoBinding>() {
    private val requests = CompositeDisposable()
    private val api: SearchSongAPI by lazy {
        Retrofit.Builder().baseUrl("https://media.example/api/")
            .client(HttpClientHolder.getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SearchSongAPI::class.java)
    }

    override fun createBinding() = ActivitySearchVideoBinding.inflate(layoutInflater)

    override fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.searchInput.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(view.text.toString().trim())
            // Returning true only for the search action consumes it and leaves other actions to
            // the default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    private fun search(keyword: String) {
        if (keyword.isEmpty()) return
        requests.clear()
        // A failed request is shown the same way as an empty result.
        requests.add(api.search_view(keyword, 20, 0)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> show(result.videoObjects) }, { show(null) }))
    }

    private fun show(videos: List<*>?) {
        // A null or empty list shows the empty text. The adapter is replaced on each result rather
        // than updated.
        binding.emptyText.visibility = if (videos.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.recycler.adapter = NewVideoAdapter(this, this, videos ?: emptyList<Any>(), false, null)
    }

    override fun onDestroy() {
        // Disposing here stops replies from reaching the views after the screen is gone.
        requests.clear()
        super.onDestroy()
    }
}
