/*
 * Shows a fixed catalogue of German-learning podcast channels in a vertical list and opens a
 * detail screen for the one tapped. After the view is inflated, onViewCreated binds the view
 * fields, applies the theme and then fills the RecyclerView with a PodcastAdapter built from
 * initChannels(). Tapping a row serializes that PodcastChannel to JSON with Gson and hands it to
 * PodcastDetailActivity as the CHANNEL extra.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.PodcastDetailActivity;
import mobi.belmevex.easygerman.adapter.PodcastAdapter;
import mobi.belmevex.easygerman.model.podcast.PodcastChannel;

public class PodCastFragment extends BaseFragment{

    /**
     * Root layout whose background setupTheme() sets. It is null until ButterKnife.bind runs.
     */
    @BindView(R.id.container)
    RelativeLayout conteainerView;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * Creates a fragment with no arguments, because the catalogue is built in code and not read
     * from a Bundle.
     */
    public static PodCastFragment NewInstance() {
        return new PodCastFragment();
    }

    /**
     * Builds a new list on each call with nine hard-coded channels. Each channel gets a drawable,
     * a title, a description, a feed URL, a category and a short key string, in the order they are
     * passed to the adapter.
     */
    private ArrayList<PodcastChannel> initChannels() {
        ArrayList<PodcastChannel> results = new ArrayList<>();
        results.add(new PodcastChannel(R.drawable.img_podcast_1, "The Easy German Podcast", "Maybe you're already learning German with us on YouTube? On our podcast, we discuss topics from Germany and around the world, explain words and expressions and answer your questions. Members also get full transcripts, our exclusive vocabulary helper and bonus content for each episode.", "https://easygerman.libsyn.com/rss", "Education","easygerman"));
        results.add(new PodcastChannel(R.drawable.img_podcast_2, "Elementarfragen | Viertausendhertz - Das Podcastlabel", "Außergewöhnliche Persönlichkeiten und Biographien. Auf der Suche nach Antworten hinter dem Offensichtlichen und menschlichen Beweggründen auf der Spur, stellt Nicolas Semak in seinem Interviewpodcast die “Elementarfragen”.", "https://feeds.viertausendhertz.de/allepodcasts", "Basic questions", "viertausendhertz"));
        results.add(new PodcastChannel(R.drawable.img_podcast_3, "SG Podcast-Episode | Slow German", "Acelerate learning for beginners and intermediate learners.", "https://slowgerman.com/category/sg-podcast-episode/feed/", "Education", "slowgerman"));
        results.add(new PodcastChannel(R.drawable.img_podcast_4, "German LingQ 2.0 Podcast", "German for advanced intermediate learners: Join Andreas and his mysterious ex on their exciting adventures. Grammar: Past tense, subordinate clauses, declination of adjectives.", "https://germanlingq.com/feed/", "conversation", "germanlingq"));
        results.add(new PodcastChannel(R.drawable.img_podcast_5, "News in Slow German (Intermediate)", "Learn real German with News in Slow German!", "https://feeds.libsyn.com/85667/rss", "news", "newsinslowgerman"));
        results.add(new PodcastChannel(R.drawable.img_podcast_6, "DaZPod | German as a Second Language | Learning German - language and culture", "German as a Second Language", "http://dazpod.de/feed/podcast/", "Education", "dazpod"));
        results.add(new PodcastChannel(R.drawable.img_podcast_7, "Arts.21: The Cultural Magazine", "Discover culture. Germany is becoming a crossroads for the creative scene of the 21st century. The world is watching to see what's taking shape in Berlin and beyond.", "https://rss.dw.com/xml/podcast_arts21", "Culture", "Deutsch"));
        results.add(new PodcastChannel(R.drawable.img_podcast_8, "Marktplatz - Deutsch in der Wirtschaft | Learning German | Deutsche Welle", "Business German for advanced learners: The \\\"Marktplatz\\\" language course provides an introduction to topics related to work, career and economics.", "https://rss.dw.com/xml/DKpodcast_marktplatz_en", "Education", "Deutsch"));
        results.add(new PodcastChannel(R.drawable.img_podcast_9, "Wieso nicht?", "German for advanced learners: Relationship crises, visits to the dentist, roommates and supermarkets -- the \\\"Wieso nicht?\\\" audio features will take you straight to the heart of real life. This language course expands on an existing knowledge of German.", "https://rss.dw.com/xml/DKpodcast_wiesonicht_en", "Education", "Deutsch"));

        return results;
    }

    /**
     * This only applies the theme. It must run after ButterKnife.bind, because setupTheme()
     * touches conteainerView.
     */
    private void initUI() {
        setupTheme();
    }

    private void setupRecycerView() {
        PodcastAdapter adapter = new PodcastAdapter(getActivity(), initChannels(), (channel, position) -> {
            // A null channel is ignored and no activity is started.
            if (channel == null) return;
            Intent intent = new Intent(getActivity(), PodcastDetailActivity.class);
            // The channel travels as a JSON string rather than as an object, so
            // PodcastDetailActivity must read the CHANNEL extra and parse it back into a matching
            // class.
            final String myJson= new Gson().toJson(channel);
            intent.putExtra("CHANNEL", myJson);
            startActivity(intent);
        });

        // LinearLayoutManager has a vertical orientation by default, so the channels stack one per
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    //
    // LIFECYCLE
    //
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pod_cast, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because initUI() and setupRecycerView() dereference
        // conteainerView and recyclerView, which stay null until this call.
        ButterKnife.bind(this, view);
        initUI();
        setupRecycerView();
    }

    @Override
    public void setupTheme() {
        super.setupTheme();
        // After the base theme step runs, this replaces the background the layout gave the
        // container with colorBackgroundLight.
        conteainerView.setBackgroundResource(R.color.colorBackgroundLight);
    }

}
