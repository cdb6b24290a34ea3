/*
 * Shows one podcast channel's header and a paged list of its episodes, and opens a bottom-sheet
 * player for the chosen episode. initView reads the channel JSON from the "CHANNEL" extra, binds
 * the header, asks PodcastViewModel for page 1, observes its detail and transcript LiveData, and
 * attaches a recycler whose endless-scroll listener asks for later pages. Each detail response is
 * appended to both podcasts and the adapter. Picking an episode opens the sheet at once if its
 * audio file is already on disk; otherwise it fetches a transcript link first, and the link
 * observer opens the sheet using currentPodcast and currentPosition. Integer state codes passed to
 * showState decide which of the loading, content and error views is visible.
 */
package mobi.belmevex.easygerman.activity.podcast

import adapter.PodcastAdapter
import adapter.PodcastItem
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mobi.belmevex.easygerman.util.app.ViewAnimator
import mobi.belmevex.easygerman.base.BaseViewModelActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import databinding.DetailPodcastBinding
import java.io.File
import mobi.belmevex.easygerman.listener.EndlessRecyclerViewScrollListener
import mobi.belmevex.easygerman.listener.OnNextListener
import mobi.belmevex.easygerman.R
import mobi.belmevex.easygerman.fragment.BaseBottomSheetDF
import mobi.belmevex.easygerman.fragment.PodcastBSDF
import mobi.belmevex.easygerman.model.podcast.ResponseCategoryPodcast.PodcastChannel
import mobi.belmevex.easygerman.model.podcast.ResponseDetailPodcast
import mobi.belmevex.easygerman.model.podcast.ResponseDetailPodcast.DetailPodcast
import mobi.belmevex.easygerman.util.app.ImageUrlUtil
import mobi.belmevex.easygerman.viewmodel.PodcastViewModel
import transition.ImageTransitions

class DetailPodcastActivity : BaseViewModelActivity<DetailPodcastBinding, PodcastViewModel>() {
    private var channel: PodcastChannel? = null
    private var adapter: PodcastAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Holds every episode loaded so far, across all pages, in arrival order. NextPodcastListener
     * reads it to find the episode after the current one.
     */
    private val podcasts = mutableListOf<DetailPodcast>()
    /**
     * onPodcastSelected sets this and currentPosition before the transcript fetch, and
     * handleLinkResponse reads them when the link arrives. Picking another episode before the
     * response comes back overwrites both, so the link is attached to the latest pick.
     */
    private var currentPodcast: DetailPodcast? = null
    private var currentPosition: Int = 0

    /**
     * Returns false when the extra is not valid JSON or parses to null. The return inside the
     * catch leaves before channel is assigned. Only JsonSyntaxException is caught here.
     */
    private fun parseChannelFromIntent(): Boolean {
        val json = intent.getStringExtra("CHANNEL")
        channel = try {
            Gson().fromJson<PodcastChannel>(json, PodcastChannel::class.java)
        } catch (e: JsonSyntaxException) {
            return false
        }
        if (channel == null) return false
        // The header is bound only after a non-null channel has been parsed.
        getBindingSafety { bindChannel(channel!!, this@DetailPodcastActivity, this) }
        return true
    }

    private fun initPlaceholder() {

    }

    /**
     * Pages are requested by number. initView starts at 1, and the scroll listener asks for later
     * pages through loadNextPage.
     */
    private fun loadPodcasts(page: Int) {
        getViewModelSafety { loadPodcastsPage(this@DetailPodcastActivity, page, this) }
    }

    override fun createBinding(): DetailPodcastBinding {
        return DetailPodcastBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<PodcastViewModel> {
        return PodcastViewModel::class.java
    }

    /**
     * The loading state is shown first, and a failed parse replaces it with the connection-error
     * state. setupPlayClick runs in both branches, so the play button works even when the channel
     * could not be read.
     */
    override fun initView() {
        AnalyticsTracker.logEvent(AnalyticsEvent.PODCAST_DETAIL.label, "", "")
        showState(300)
        if (parseChannelFromIntent()) {
            loadPodcasts(1)
            observeData()
            initPlaceholder()
            setupRecyclerView()
        } else {
            showState(500)
        }
        setupPlayClick()
    }

    private fun observeData() {
        getViewModelSafety { bindObservers(this@DetailPodcastActivity, this) }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(this@DetailPodcastActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter is created only once and reused if this method runs again. Its click
        // callback routes to onPodcastSelected with the clicked position.
        if (adapter == null) {
            adapter = PodcastAdapter { position, detailPodcast ->
                onPodcastSelected(this, position, detailPodcast)
            }
        }
        getBindingSafety { bindRecyclerView(linearLayoutManager, this@DetailPodcastActivity, this) }
    }

    private fun showBottomSheet(bSDF: BaseBottomSheetDF) {
        // FragmentManager throws IllegalStateException when a dialog is shown after the activity
        // state has been saved. That case is turned into the connection-error state instead of a
        // crash.
        try {
            bSDF.show(supportFragmentManager, bSDF.tag)
        } catch (e: IllegalStateException) {
            showState(500);
        }
    }

    private fun showState(state: Int) {
        getBindingSafety { applyState(state, this@DetailPodcastActivity, this) }
    }

    /**
     * Releases the shared sheet player once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        PodcastBSDF.releasePlayer()
    }

    /**
     * Looks for a file named by nameAudio in the app's external music directory. A null nameAudio
     * counts as not downloaded.
     */
    private fun isAudioDownloaded(detailPodcast: ResponseDetailPodcast.DetailPodcast): Boolean {
        detailPodcast.nameAudio?.let { fileName ->
            val file = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), fileName)
            return file.exists()
        }
        return false
    }


    private fun setupPlayClick() {
        getBindingSafety { bindPlayClick(this@DetailPodcastActivity, this) }
    }

    // Moves to the next podcast, wrapping around to the first one after the last.
    private class NextPodcastListener(
        private val position: Int,
        private val activity: DetailPodcastActivity,
    ) : OnNextListener {
        /**
         * Wraps to the first loaded episode after the last one. With three loaded episodes and
         * position 2, nextIndex is 3, which is outside 0..2, so index 0 opens. Only pages already
         * loaded are considered; no further page is fetched.
         */
        override fun onNext() {
            val nextIndex = position + 1
            val nextPodcast =
                if (nextIndex in getPodcasts(activity).indices) {
                    getPodcasts(activity)[position + 1]
                } else {
                    getPodcasts(activity)[0]
                }
            showPodcastAt(activity, if (nextIndex in getPodcasts(activity).indices) nextIndex else 0, nextPodcast)
        }
    }

    private class EndlessScrollListener(
        layoutManager: LinearLayoutManager,
        private val activity: DetailPodcastActivity,
    ) : EndlessRecyclerViewScrollListener(layoutManager) {
        /**
         * Requests page + 1, so when the listener reports page 1 the request is for page 2. This
         * follows on from the page 1 that initView requested.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            loadNextPage(activity, page + 1)
        }
    }

    companion object {
        private fun bindChannel(channel: PodcastChannel, activity: DetailPodcastActivity, binding: DetailPodcastBinding) {
            binding.title.text = channel.title
            binding.description.text = channel.description
            val image = ImageUrlUtil.getImageUrl(channel.image)
            Glide.with(activity).load(image).error(R.drawable.default_episode_image).into(binding.image)
            val coverImage = ImageUrlUtil.getCoverImageUrl(channel.coverImage)
            Glide.with(activity).load(coverImage)
                .placeholder(R.drawable.default_header_image).error(R.drawable.default_header_image)
                .transition(ImageTransitions.defaultTransition())
                .into(binding.coverImage)
        }

        /**
         * The page size is fixed at 10, and the channel id is converted with toInt. Nothing is
         * requested when the channel or its id is null.
         */
        private fun loadPodcastsPage(activity: DetailPodcastActivity, page: Int, viewModel: PodcastViewModel) {
            activity.channel?.id?.let{ id ->
                viewModel.fetchDetailPodcast(id.toInt(), page, 10)
            }
        }

        /**
         * Both observers are tied to the activity's lifecycle, so they only deliver while the
         * screen is active.
         */
        private fun bindObservers(activity: DetailPodcastActivity, viewModel: PodcastViewModel) {
            viewModel.getDetailLiveData().observe(activity, Observer { res ->
                handleDetailResponse(viewModel, activity, res) })
            viewModel.getTranscriptLiveData().observe(activity, Observer { link ->
                handleLinkResponse(viewModel, activity, link)
            })
        }

        private fun handleDetailResponse(
            viewModel: PodcastViewModel,
            activity: DetailPodcastActivity,
            res: ResponseDetailPodcast?
        ) {
            // Any non-null response switches to the content state. A non-empty page is appended to
            // podcasts and to the adapter as PodcastItem type 1, and paging stays enabled. An
            // empty page turns paging off. In both cases the loading row is removed.
            res?.let {
                activity.showState(200)
                if (it.detailPodcast?.isNotEmpty() == true) {
                    activity.podcasts.addAll(it.detailPodcast)
                    activity.scrollListener?.hasMoreData = true
                    activity.adapter?.removeLoading()
                    activity.adapter?.addItems(it.detailPodcast.map { podcast -> PodcastItem(1, podcast) })
                } else {
                    activity.scrollListener?.hasMoreData = false
                    activity.adapter?.removeLoading()
                }
            } ?: run {
                // A null response shows the error state only when nothing has loaded yet, so a
                // failed later page leaves the existing list visible while paging stops.
                if (activity.podcasts.isEmpty()) activity.showState(500)
                activity.scrollListener?.hasMoreData = false
                activity.adapter?.removeLoading()
            }
        }

        private fun handleLinkResponse(viewModel: PodcastViewModel, activity: DetailPodcastActivity, link: String?) {
            var errorText = activity.getString(R.string.connection_error)
            // A non-null link is stored on the current podcast object before the sheet opens. A
            // null link, or a missing current podcast, gives a connection-error toast instead.
            if(link!=null){
                activity.currentPodcast?.let { podcast ->
                    podcast.link = link
                    activity.showPodcastSheet(activity.currentPosition, podcast)
                } ?: activity.showMessage(errorText)
            } else {
                activity.showMessage(errorText)
            }
        }

        private fun onPodcastSelected(
            activity: DetailPodcastActivity,
            position: Int,
            detailPodcast: DetailPodcast
        ) {
            activity.currentPodcast = detailPodcast
            activity.currentPosition = position

            // Episodes whose audio is already downloaded skip the transcript request and open
            // directly.
            if (activity.isAudioDownloaded(detailPodcast)) {
                activity.showPodcastSheet(position, detailPodcast)
            } else {
                activity.getViewModelSafety {
                    requestPodcastDetail(detailPodcast, activity, this)
                }
            }
        }

        private fun requestPodcastDetail(
            detailPodcast: DetailPodcast,
            activity: DetailPodcastActivity,
            viewModel: PodcastViewModel
        ) {
            // A null id makes no request and shows a connection-error toast.
            detailPodcast.id?.let {
                viewModel.fetchTranscript(it.toInt())
            } ?: activity.showMessage(activity.getString(R.string.connection_error))
        }

        private fun bindRecyclerView(
            layoutManager: LinearLayoutManager,
            activity: DetailPodcastActivity,
            binding: DetailPodcastBinding,
        ) {
            binding.recycler.run {
                this.layoutManager = layoutManager
                adapter = activity.adapter
                setHasFixedSize(true)
            }
            // The listener is kept in a field so handleDetailResponse can switch hasMoreData on
            // and off as pages arrive.
            activity.scrollListener = EndlessScrollListener(layoutManager, activity)
            binding.recycler.addOnScrollListener(activity.scrollListener as EndlessRecyclerViewScrollListener)
        }

        // 200: content, 300: loading, 204: no content, 500: connection error, 503: server error
        private fun applyState(state: Int, activity: DetailPodcastActivity, binding: DetailPodcastBinding) {
            when (state) {
                200 -> {
                    binding.stateLayout.visibility = View.GONE
                    binding.recycler.visibility = View.VISIBLE
                }

                // The loading state hides the state image and shows the progress views with the
                // wait text.
                300 -> {
                    binding.recycler.visibility = View.GONE
                    binding.stateLayout.visibility = View.VISIBLE
                    binding.stateImage.visibility = View.GONE
                    binding.progress.visibility = View.VISIBLE
                    binding.progressText.visibility = View.VISIBLE
                    binding.stateText.text =
                        activity.getString(R.string.please_wait_a_second)
                }

                204 -> {
                    binding.recycler.visibility = View.GONE

                    binding.stateLayout.visibility = View.VISIBLE
                    binding.stateImage.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                    binding.progressText.visibility = View.GONE

                    binding.stateImage.setImageResource(R.drawable.ic_box)
                    binding.stateText.text =
                        activity.getString(R.string.no_content)
                }

                500 -> {
                    binding.recycler.visibility = View.GONE

                    binding.stateLayout.visibility = View.VISIBLE
                    binding.stateImage.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                    binding.progressText.visibility = View.GONE

                    binding.stateImage.setImageResource(R.drawable.ic_connection_error)
                    binding.stateText.text =
                        activity.getString(R.string.connection_error)
                }

                503 -> {
                    binding.recycler.visibility = View.GONE

                    binding.stateLayout.visibility = View.VISIBLE
                    binding.stateImage.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE
                    binding.progressText.visibility = View.GONE

                    binding.stateImage.setImageResource(R.drawable.ic_server_error)
                    binding.stateText.text =
                        activity.getString(R.string.server_error)
                }
            }
        }

        /**
         * Returns the live list rather than a copy, so callers see pages added after they were
         * created.
         */
        private fun getPodcasts(activity: DetailPodcastActivity): List<DetailPodcast> = activity.podcasts

        private fun loadNextPage(activity: DetailPodcastActivity, page: Int) {
            activity.loadPodcasts(page)
        }

        private fun showPodcastAt(
            activity: DetailPodcastActivity,
            position: Int,
            podcast: DetailPodcast,
        ) {
            activity.showPodcastSheet(position, podcast)
        }

        private fun bindPlayClick(activity: DetailPodcastActivity, binding: DetailPodcastBinding) {
            // The lambda given to ViewAnimator.animatePress calls finish, so this button closes
            // the screen rather than starting playback.
            binding.playButton.setOnClickListener { onPlayClick(activity, it) }
        }

        private fun onPlayClick(activity: DetailPodcastActivity, v: View) {
            ViewAnimator.animatePress(v, {
                activity.finish()
            }, 0.96f)
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A new sheet is built on every call, with a next-listener bound to the given position so that
     * "next" moves on from that episode.
     */
    private fun showPodcastSheet(position: Int, detailPodcast: DetailPodcast) {
        showBottomSheet(PodcastBSDF(detailPodcast, NextPodcastListener(position,this)))
    }
}
