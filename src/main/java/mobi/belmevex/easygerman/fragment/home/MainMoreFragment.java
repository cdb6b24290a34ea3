/*
 * Hosts a ViewPager2 whose pages change only through the top tab buttons or selectTab. It also
 * shows two action icons that open the video search and video history screens. onCreateView
 * inflates the binding, then onViewCreated runs initViews and after it bindClickListeners, so the
 * view helpers only run while the binding is set. getVideoMode reads the remote feature config
 * both to hide one tab and to configure the pager adapter. Event data observed from
 * EventConfigRepository supplies image URLs for three icons, and the night-mode preference picks
 * the dark or light variant of those images and of the history icon.
 */
package mobi.belmevex.easygerman.fragment.home;

import mobi.belmevex.easygerman.listener.PageSelectionListener;

import adapter.MainPagerAdapter;
import mobi.belmevex.easygerman.R;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import mobi.belmevex.easygerman.util.app.ViewAnimator;
import app.ui.binding.MainTabsBinding;
import app.ui.insets.WindowInsetsHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

import mobi.belmevex.easygerman.activity.SearchVideoActivity;
import mobi.belmevex.easygerman.activity.videos.HistoryVideoActivity;
import mobi.belmevex.easygerman.fragment.BaseFragment;
import mobi.belmevex.easygerman.fragment.VideoFragment;
import mobi.belmevex.easygerman.fragment.podcast.PodcastFragment;
import mobi.belmevex.easygerman.model.news.ConfigFeatureAppObject;
import mobi.belmevex.easygerman.model.news.RemoteConfigFeatureManager;
import mobi.belmevex.easygerman.util.event.EventConfigRepository;
import mobi.belmevex.easygerman.util.event.EventDataReader;
import mobi.belmevex.easygerman.util.event.EventImageLoader;

/**
 * MainMoreFragment is a container that hosts two tabs:
 * - Tab 0: VideoFragment
 * - Tab 1: PodcastFragment
 */
public class MainMoreFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDetach; selectTab and initViews check it for null
     * before use.
     */
    private MainTabsBinding binding;
    /**
     * Held in fields rather than in the binding, so they outlive onDestroyView and setupViewPager
     * reuses the same instances when the view is created again.
     */
    private PodcastFragment podcastFragment;
    private VideoFragment videoFragment;

    static PageSelectionListener resolveState(MainMoreFragment fragment) {
        fragment.getClass();
        return null;
    }


    public MainMoreFragment() {
        // Required empty public constructor
    }

    public static MainMoreFragment newInstance() {
        return new MainMoreFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        binding = MainTabsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before any listener is attached, so no click can reach a handler while
        // the tabs and pager are still being configured.
        initViews();
        bindClickListeners();
    }

    /**
     * Initialize all UI components, logic, and observers.
     */
    private void initViews() {
        // Returns early when BaseFragment's readiness check fails, which leaves the insets, tab
        // visibility, images and pager all unset.
        if (!isFragmentReady()) return;

        if (binding != null) {
            WindowInsetsHelper.INSTANCE.applyFragmentTopPadding(this, binding.getRoot());
        }

        // Mode visibility runs before setupViewPager, and each calls getVideoMode separately, so
        // each reads the config at the moment it runs.
        applyModeVisibility();
        observeConfig();

        updateIcon();
        setupViewPager();
    }

    /**
     * Set up click listeners for the top tab buttons and action icons.
     */
    private void bindClickListeners() {
        // Icon three opens search and icon two opens history; tabSecond passes page index 0 and
        // tabFirst passes page index 1 through their handlers.
        binding.tabIconThree.setOnClickListener(v -> onSearchClicked(v));
        binding.tabIconTwo.setOnClickListener(v -> onHistoryClicked(v));
        binding.tabSecond.setOnClickListener(v -> onVideosTabClicked(v));
        binding.tabFirst.setOnClickListener(v -> onPodcastTabClicked(v));
    }

    /**
     * Resolves the display mode from the remote feature config.
     */
    private String getVideoMode() {
        // A flag counts only when it equals Boolean.TRUE, so null counts as false. For example,
        // video true and podcast null give videoFlag true and podcastFlag false, and the third
        // check returns MODE_PODCAST_ONLY. A null config or a null video section falls through to
        // MODE_ENABLE_ALL.
        ConfigFeatureAppObject config = RemoteConfigFeatureManager.INSTANCE.getConfig();
        if (config != null && config.getVideo() != null) {
            boolean videoFlag = Boolean.TRUE.equals(config.getVideo().getVideo());
            boolean podcastFlag = Boolean.TRUE.equals(config.getVideo().getPodcast());
            // Checked first, so when both flags are true the single-flag branches below are never
            // reached.
            if (videoFlag && podcastFlag) {
                return "MODE_DISABLE_ALL";
            }
            if (podcastFlag) {
                return "MODE_VIDEO_ONLY";
            }
            if (videoFlag) {
                return "MODE_PODCAST_ONLY";
            }
        }
        return "MODE_ENABLE_ALL";
    }

    /**
     * Open video search screen.
     */
    private void openVideoSearch() {
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.VIDEO_SEARCH.getLabel(), "", "");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the press callback runs.
        startActivity(new Intent(requireContext(), SearchVideoActivity.class));
    }

    /**
     * Handle search icon click, with animation.
     */
    private void onSearchClicked(View v) {
        // The screen opens from the callback handed to animatePress, not directly inside the click
        // listener.
        ViewAnimator.animatePress(v, this::openVideoSearch, 0.96F);
    }

    /**
     * Open video history screen.
     */
    private void openVideoHistory() {
        AnalyticsTracker.INSTANCE.logEvent(AnalyticsEvent.VIDEO_HISTORY.getLabel(), "", "");
        startActivity(new Intent(requireContext(), HistoryVideoActivity.class));
    }

    /**
     * Handle history icon click, with animation.
     */
    private void onHistoryClicked(View v) {
        ViewAnimator.animatePress(v, this::openVideoHistory, 0.96F);
    }

    /**
     * Handle Video tab click. Shows history icon and selects video tab.
     */
    private void onVideosTabClicked(View v) {
        // The history icon is shown only while the video tab is chosen; the podcast handler and
        // podcast-only mode hide it again.
        binding.tabIconTwo.setVisibility(View.VISIBLE);
        binding.tabSecond.setTabSelected(true);
        binding.tabFirst.setTabSelected(false);
        selectTab(0);
    }

    /**
     * Handle Podcast tab click. Hides history icon and selects podcast tab.
     */
    private void onPodcastTabClicked(View v) {
        binding.tabIconTwo.setVisibility(View.GONE);
        binding.tabFirst.setTabSelected(true);
        binding.tabSecond.setTabSelected(false);
        selectTab(1);
    }

    /**
     * Bind the event images to the UI.
     */
    private void bindCourseInfo(String course) {
        // Null values from the LiveData are skipped, so the images loaded earlier stay in place.
        if (course != null) {
            EventDataReader eventConfig = new EventDataReader(requireContext(), course);

            String urlVideoTop;
            String urlVideoIcon1;
            String urlVideoIcon2;
            // preferenceHelper is inherited from BaseFragment, and the night-mode flag picks the
            // dark URL set for all three images at once.
            if (preferenceHelper.isNightMode()) {
                urlVideoTop = eventConfig.getVideoTopDark();
                urlVideoIcon1 = eventConfig.getVideoIcon1Dark();
                urlVideoIcon2 = eventConfig.getVideoIcon2Dark();
            } else {
                urlVideoTop = eventConfig.getVideoTop();
                urlVideoIcon1 = eventConfig.getVideoIcon1();
                urlVideoIcon2 = eventConfig.getVideoIcon2();
            }
            
            EventImageLoader imageLoader = EventImageLoader.INSTANCE;
            // tabIconOne gets the top image, while tabIconFour and tabIconFive get the two icon
            // images; the two trailing arguments are left null.
            imageLoader.loadImage(requireContext(), binding.tabIconOne, urlVideoTop, null, null);
            imageLoader.loadImage(requireContext(), binding.tabIconFour, urlVideoIcon1, null, null);
            imageLoader.loadImage(requireContext(), binding.tabIconFive, urlVideoIcon2, null, null);
        }
    }

    /**
     * Adjust tab visibility based on the current mode (Podcast only, Video only, Both).
     */
    private void applyModeVisibility() {
        // Only the two single-mode values change the layout. MODE_ENABLE_ALL and MODE_DISABLE_ALL
        // leave both tabs visible and the selection untouched.
        if (Objects.equals(getVideoMode(), "MODE_PODCAST_ONLY")) {
            binding.tabSecond.setVisibility(View.GONE);
            binding.tabIconTwo.setVisibility(View.GONE);
            binding.tabFirst.setTabSelected(true);
            binding.tabSecond.setTabSelected(false);
            selectTab(1);
        } else if (Objects.equals(getVideoMode(), "MODE_VIDEO_ONLY")) {
            binding.tabFirst.setVisibility(View.GONE);
            binding.tabIconTwo.setVisibility(View.VISIBLE);
            binding.tabSecond.setTabSelected(true);
            binding.tabFirst.setTabSelected(false);
            selectTab(0);
        }
    }

    /**
     * Observe the event data and bind its images.
     */
    private void observeConfig() {
        // Skipped when detached. getViewLifecycleOwner ties the observer to the view, so it is
        // removed at onDestroyView and added again on the next onViewCreated without piling up.
        if (getContext() == null) return;
        EventConfigRepository.INSTANCE.getDataEvent().observe(getViewLifecycleOwner(), this::bindCourseInfo);
    }

    /**
     * Initialize ViewPager2 with the podcast and video fragments.
     */
    private void setupViewPager() {
        // Created only once per fragment instance; later view creations reuse them.
        if (podcastFragment == null) podcastFragment = new PodcastFragment();
        if (videoFragment == null) videoFragment = VideoFragment.newInstance();

        // A new adapter is built on each view creation from the child fragment manager and the
        // fragment's own lifecycle, and it receives the current mode string.
        MainPagerAdapter adapter = new MainPagerAdapter(
                getChildFragmentManager(),
                getLifecycle(),
                podcastFragment,
                videoFragment,
                getVideoMode()
        );

        binding.viewPager.setAdapter(adapter);
        // ViewPager2 keeps every page within two positions of the current one created, so
        // switching tabs does not tear those pages down.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setUserInputEnabled(false); // disables manual swipe

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                resolveState(MainMoreFragment.this);
            }
        });
    }

    /**
     * Updates the history icon depending on dark/light theme.
     */
    private void updateIcon() {
        // A null preferenceHelper is treated as day mode and gives the light icon.
        if (preferenceHelper != null && preferenceHelper.isNightMode()) {
            binding.tabIconTwo.setImageResource(R.drawable.icon_eye_dark);
        } else {
            binding.tabIconTwo.setImageResource(R.drawable.icon_eye_light);
        }
    }

    /**
     * Select a tab from outside.
     */
    public void selectTab(int index) {
        // Does nothing once the view is destroyed; passing true animates the scroll to the chosen
        // page.
        if (binding != null) {
            binding.viewPager.setCurrentItem(index, true);
        }
    }
}
