/*
 * Hosts a bottom sheet with a tab bar over a ViewPager, with news history at index 0 and word
 * history otherwise, plus two buttons. Filters set before the view is created are handed to the
 * page fragments in setupPager. The page fragments report back through updateVisibility, which
 * shows a placeholder and hides the delete-all button whenever the reported list is empty.
 * Switching pages recomputes the same state from the selected page's adapter. The left button asks
 * the current page to confirm deleting all its history, and the right button dismisses the sheet.
 */
package mobi.belmevex.easygerman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import pager.HistoryPagerAdapter;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.util.app.AppPreferences;

import mobi.belmevex.easygerman.listener.AnswerCallback;

public class HistoryBSDF extends BaseBottomSheetDF implements HistoryWordFragment.HistoryToggleListener, HistoryNewsFragment.VisibilityListener {
    private View rootView;
    private AppPreferences tracker;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.leftButton)
    AppCompatButton leftButton;
    @BindView(R.id.rightButton)
    AppCompatButton rightButton;

    @BindColor(R.color.colorTextDefaultNight) int colorTextDefaultNight;
    @BindColor(R.color.colorTextDefault) int colorTextDefault;

    @BindView(R.id.placeHolderView)
    RelativeLayout placeHolderView;
    @BindView(R.id.placeHolderTextView)
    TextView placeHolderTextView;


    /**
     * When true before the view is created, setupPager opens the pager on index 1, the word page;
     * setting it later has no effect.
     */
    boolean startOnWords = false;

    private HistoryPagerAdapter pagerAdapter;
    private AnswerCallback wordFilter;
    private AnswerCallback newsFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = new AppPreferences(getActivity(), "eup.mobi.germannews");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__history_tab, container, false);
        // Binding happens before setupPager, which uses viewPager, tabLayout, leftButton and
        // placeHolderView.
        ButterKnife.bind(this, rootView);
        setupViews();
        setupPager();
        logEvent("history", "detail_news", "clicked");
        return rootView;
    }

    private void setupPager(){
        // The adapter gets this sheet as its listener. Stored filters are passed on here only, so
        // setWordFilter and setNewsFilter must be called before onCreateView to take effect.
        pagerAdapter = new HistoryPagerAdapter(getChildFragmentManager(), this);
        if (wordFilter != null)
            pagerAdapter.getWordFragment().setFilter(wordFilter);
        if (newsFilter != null)
            pagerAdapter.getNewsFragment().setNewsFilter(newsFilter);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps neighbouring pages alive, so switching tabs does not recreate the
        // news or word fragment, and their adapters keep their items.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        if (startOnWords)
            viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting index 1 with an empty word adapter hides leftButton and shows
                // the placeholder. isAdapterEmpty returns false for a page whose view does not
                // exist yet, so such a page shows leftButton.
                boolean isEmpty = (position == 0)
                                            ? pagerAdapter.getNewsFragment().isAdapterEmpty()
                                            : pagerAdapter.getWordFragment().isAdapterEmpty();
                leftButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                placeHolderView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only read in setupPager, so a call after the view is created does not reach the fragment.
     */
    public void setWordFilter(AnswerCallback wordFilter) {
        this.wordFilter = wordFilter;
    }

    public void setNewsFilter(AnswerCallback newsFilter) {
        this.newsFilter = newsFilter;
    }

    @Override
    public void updateVisibility(boolean isEmpty, boolean anim) {
        placeHolderView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (anim)
            leftButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        else leftButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.rightButton, R.id.leftButton})
    void onClick(View view){
        // The click action runs in the callback passed to ViewAnimator.animatePress, not directly
        // in onClick.
        ViewAnimator.animatePress(view,
                () -> {
                    switch (view.getId()){
                        case R.id.rightButton:
                            dismiss();
                            break;
                        case R.id.leftButton:
                            // Index 0 is the news page and any other index is the word page,
                            // matching onPageSelected.
                            if (viewPager.getCurrentItem() == 0)
                                pagerAdapter.getNewsFragment().showDeleteAllDialog();
                            else pagerAdapter.getWordFragment().showDeleteAllDialog();
                            break;
                    }
                },
                0.94F);
    }
}
