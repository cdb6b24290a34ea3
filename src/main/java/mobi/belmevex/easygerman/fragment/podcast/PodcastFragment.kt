/*
 * Shows the list of podcast channels held by PodcastViewModel. initView shows the loading status,
 * asks for data only if the LiveData holds none yet, and then observes it. Each emitted response
 * either switches to the list and fills a RecyclerView adapter, or shows error status 3 when the
 * response or its data is null. Tapping a channel logs an analytics event and opens
 * DetailPodcastActivity with the channel as JSON. Every onResume logs a screen event.
 */
package mobi.belmevex.easygerman.fragment.podcast

import adapter.PodcastChannelAdapter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import app.ui.binding.ListStatusBinding
import app.goethe.Logger2
import mobi.belmevex.easygerman.activity.podcast.DetailPodcastActivity
import mobi.belmevex.easygerman.base.BaseFragmentNew
import mobi.belmevex.easygerman.model.podcast.ResponseCategoryPodcast
import mobi.belmevex.easygerman.model.podcast.ResponseCategoryPodcast.PodcastChannel
import mobi.belmevex.easygerman.viewmodel.PodcastViewModel

class PodcastFragment : BaseFragmentNew<ListStatusBinding, PodcastViewModel>() {

    override fun getViewModelClass() = PodcastViewModel::class.java

    override fun initView() {
        super.initView()
        // Status 1 shows the status view in layout 1 until a response arrives.
        setUiStatus(1)
        getViewModelSafety {
            fetchFirstPage(this)
        }
        observeViewModel()
    }

    // -------------------- Logic Helpers --------------------

    private fun fetchFirstPage(viewModel: PodcastViewModel) {
        // When the view is recreated, the ViewModel already holds the last response, and the
        // observer receives it again without a new request.
        if (viewModel.getCategoryLiveData().value == null)
            viewModel.fetchCategoryPodcast(1, 10)
    }

    private fun observeViewModel() {
        getViewModelSafety { observePodcasts(this) }
    }

    private fun observePodcasts(viewModel: PodcastViewModel) {
        // Tying the observer to viewLifecycleOwner removes it with the view, so a recreated view
        // does not end up with duplicate observers.
        viewModel.getCategoryLiveData().observe(viewLifecycleOwner) {
            handleCategoryResponse(viewModel, it)
        }
    }

    private fun handleCategoryResponse(viewModel: PodcastViewModel, response: ResponseCategoryPodcast?) {
        // Status 0 falls into the else branch, which shows the list. Status 3 then overrides it
        // when the response or its data is null.
        setUiStatus(0)

        if (response == null) {
            setUiStatus(3)
            return
        }

        val list = response.data
        if (list == null) {
            setUiStatus(3)
            return
        }

        showChannels(list as ArrayList<PodcastChannel>)
    }

    private fun showChannels(listPodcastChannel: ArrayList<PodcastChannel>) {
        // Returns without building an adapter when the fragment is no longer attached, since
        // requireContext would throw.
        if (context == null) return

        val adapter = PodcastChannelAdapter(requireContext(), listPodcastChannel) {
                channel, i -> openChannel(channel, i)
        }
        val manager = LinearLayoutManager(activity)

        getBindingSafety { setupRecycler(manager, adapter, this) }
    }

    private fun openChannel(channel: PodcastChannel?, i: Int) {
        if (channel == null) return

        // The event name is built from the type, so type "news" logs "podcast_news". A null type
        // logs nothing.
        if (channel.type != null) logEvent("podcast_" + channel.type, "", "")
        val intent = Intent(requireContext(), DetailPodcastActivity::class.java)
        // The channel travels as Gson JSON under the key "CHANNEL". The receiving activity must
        // read that key and parse the same type.
        intent.putExtra("CHANNEL", Gson().toJson(channel))
        startActivity(intent)
    }

    private fun setupRecycler(manager: LinearLayoutManager, adapter: PodcastChannelAdapter, binding: ListStatusBinding) {
        binding.recyclerList.layoutManager = manager
        binding.recyclerList.adapter = adapter
    }

    // -------------------- UI State Handler --------------------

    private fun setUiStatus(status: Int) {
        getBindingSafety {
            applyUiStatus(status, this)
        }
    }

    // Statuses 1-4 show the status view with that layout status; any other value shows the list
    private fun applyUiStatus(status: Int, binding: ListStatusBinding) {
        when (status) {
            1 -> {
                binding.statusView.setLayoutStatus(1)
                binding.statusView.visibility = View.VISIBLE
                binding.recyclerList.visibility = View.GONE
            }
            2 -> {
                binding.statusView.setLayoutStatus(2)
                binding.statusView.visibility = View.VISIBLE
                binding.recyclerList.visibility = View.GONE
            }
            3 -> {
                binding.statusView.setLayoutStatus(3)
                binding.statusView.visibility = View.VISIBLE
                binding.recyclerList.visibility = View.GONE
            }
            4 -> {
                binding.statusView.setLayoutStatus(4)
                binding.statusView.visibility = View.VISIBLE
                binding.recyclerList.visibility = View.GONE
            }
            else -> {
                // Used for status 0 after a response: it hides the status view and shows the list.
                binding.statusView.visibility = View.GONE
                binding.recyclerList.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ListStatusBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so returning to the screen logs again.
        Logger2.log("hcl_video", "screen_podcast")
        AnalyticsTracker.logEvent(AnalyticsEvent.SCREEN_PODCAST.label, "", "")
    }
}
