/*
 * Supplies the word-review pager with its pages: position 1 is a flashcard fragment, and position
 * 0 or any other position is a word-list fragment, both built from the same data, type and level.
 * Each fragment is created once and cached, and the flashcard fragment is given a reference to the
 * word-list fragment.
 */
package mobi.belmevex.easygerman.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import mobi.belmevex.easygerman.fragment.FlashcardFragment;
import mobi.belmevex.easygerman.fragment.WordsFragment;
import mobi.belmevex.easygerman.model.other.MainTabItem;

public class WordReviewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<MainTabItem> tabItemArray;
    private String data;
    private String WORD_REVIEW_TYPE;
    private int WORD_REVIEW_LEVEL;
    private FlashcardFragment flashcardFragment;
    private WordsFragment wordsFragment;

    public WordReviewPagerAdapter(@NonNull FragmentManager fm, String data, String type, int level, ArrayList<MainTabItem> tabItemArray) {
        // With this behavior, only the visible page's fragment is moved to the resumed state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabItemArray = tabItemArray;
        this.data = data;
        this.WORD_REVIEW_TYPE = type;
        this.WORD_REVIEW_LEVEL = level;
    }

    @Override
    public int getCount() {
        return tabItemArray.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 1: {
                if(flashcardFragment == null){
                    flashcardFragment = FlashcardFragment.newInstance(data, WORD_REVIEW_TYPE, WORD_REVIEW_LEVEL);
                    // Passes whatever wordsFragment holds at that moment, which is null if
                    // position 0 has not been requested yet.
                    flashcardFragment.setWordsFragment(wordsFragment);
                }
                return flashcardFragment;
            }
            case 0:
            // Every position other than 1 returns the same cached word-list fragment.
            default: {
                if(wordsFragment == null){
                    wordsFragment = WordsFragment.newInstance(data, WORD_REVIEW_TYPE, WORD_REVIEW_LEVEL);
                }
                return wordsFragment;
            }
        }

    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // No page titles are provided.
        return null;
    }

    /**
     * Both getters return null until getItem has created the fragment.
     */
    public FlashcardFragment getFlashcardFragment() {
        return flashcardFragment;
    }

    public WordsFragment getWordsFragment() {
        return wordsFragment;
    }
}
