package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.fragment.HistoryBSDF;
import mobi.belmevex.easygerman.fragment.HistoryNewsFragment;
import mobi.belmevex.easygerman.fragment.HistoryWordFragment;

/**
 * The history sheet's two pages: page 0 the news read, page 1 the words looked up. Both exist
 * from the start, so the sheet can hand them its filters before the pager shows them.
 */
public class HistoryPagerAdapter extends FragmentPagerAdapter {
    private final HistoryNewsFragment newsFragment;
    private final HistoryWordFragment wordFragment;
    private final String[] titles;

    public HistoryPagerAdapter(@NonNull FragmentManager fm, HistoryBSDF sheet) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        newsFragment = HistoryNewsFragment.newInstance(sheet);
        wordFragment = HistoryWordFragment.newInstance(sheet);
        titles = new String[]{sheet.getString(R.string.news), sheet.getString(R.string.words)};
    }

    @Override
    public int getCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? newsFragment : wordFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public HistoryNewsFragment getNewsFragment() {
        return newsFragment;
    }

    public HistoryWordFragment getWordFragment() {
        return wordFragment;
    }
}
