/*
 * Shows a list of WordReview entries in a RecyclerView, using a full word row or an empty
 * placeholder when an entry's word equals its meaning. onBindViewHolder draws each row from the
 * cached entry; if the meaning, phonetic or kind is missing, it shows placeholders and hands the
 * holder to HandlerThreadWord.queueGetMean. ViewHolder.setData merges a looked-up result back into
 * the list through setDataForWord and rebinds that row. The words list, highlightPosition and the
 * editing/categoryId pair are shared by all rows, and each change to them is followed by a notify
 * call so the affected rows redraw. Clicks are passed on to the two callback interfaces.
 */
package mobi.belmevex.easygerman.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.database.WordReviewDB;
import mobi.belmevex.easygerman.listener.WordReviewCallback;
import mobi.belmevex.easygerman.listener.WordsReviewCallback;
import mobi.belmevex.easygerman.model.news.WordReview;
import mobi.belmevex.easygerman.model.word.WordReviewItem;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;
import mobi.belmevex.easygerman.util.word.HandlerThreadWord;

public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as given by the constructor, so it is shared with the caller until setNewData swaps
     * in a private copy; deleting an entry removes it from whichever list is current.
     */
    private List<WordReview> words;
    private static final int TYPE_WORD = 0;
    private static final int TYPE_EMPTY = 1;
    private PreferenceHelper preferenceHelper;
    private HandlerThreadWord<WordAdapter.ViewHolder> mHandlerThreadWord;
    private WordsReviewCallback listener;
    private WordReviewCallback favoriteListener;
    /**
     * editing controls whether delete buttons show, and categoryId is the category that deletions
     * are removed from; toggleEditing sets both.
     */
    private boolean editing = false;
    private int categoryId = 0;
    /**
     * -1 means no row is highlighted.
     */
    private int highlightPosition = -1;

    public WordAdapter(Context context, List<WordReview> words, HandlerThreadWord<ViewHolder> mHandlerThreadWord, WordsReviewCallback listener, WordReviewCallback favoriteListener) {
        this.context = context;
        this.words = words;
        this.mHandlerThreadWord = mHandlerThreadWord;
        this.listener = listener;
        this.favoriteListener = favoriteListener;
        this.preferenceHelper = new PreferenceHelper(context, "eup.mobi.germannews");
    }

    @Override
    public int getItemViewType(int position) {
        // The comparison ignores case, so the entry word "Haus" with the meaning "haus" becomes an
        // empty row that is never bound.
        return words.get(position).getWord().equalsIgnoreCase(words.get(position).getMean()) ? TYPE_EMPTY : TYPE_WORD;
    }

    /**
     * Returns the level of the first exact, case-sensitive word match, or 0 when no entry matches.
     */
    public int getLevelByWord(String word) {
        for (WordReview wordReview : words) {
            if (wordReview.getWord().equals(word)) {
                return wordReview.getLevel();
            }
        }
        return 0;
    }

    /**
     * Returns null when the position is past the end, or when the entry or its word is null or
     * empty.
     */
    public String getWordByPosition(int position) {
        if (position < words.size()) {
            WordReview word = words.get(position);
            if (word != null && word.getWord() != null && !word.getWord().isEmpty()) {
                return word.getWord();
            }
        }
        return null;
    }

    /**
     * Both the old and the new row are rebound so that only one row shows the highlight; for
     * example, moving from 3 to 5 redraws rows 3 and 5, and passing -1 just clears row 3.
     */
    public void highlight(int highlightPosition) {
        Log.e("highlight: ", highlightPosition + ", " + this.highlightPosition);
        int oldPosition = this.highlightPosition;
        if (highlightPosition == oldPosition) return;
        this.highlightPosition = highlightPosition;

        if (oldPosition >= 0 && oldPosition < getItemCount()) notifyItemChanged(oldPosition);
        if (this.highlightPosition >= 0 && this.highlightPosition < getItemCount())
            notifyItemChanged(this.highlightPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows have no views to fill.
        if (holder instanceof EmptyViewHolder) {
            return;
        }

        WordAdapter.ViewHolder mHolder = (ViewHolder) holder;
        if (position < words.size()) {
            // Holders are recycled, so text, phonetic and kind are reset before anything else;
            // otherwise a row could briefly show the previous word's data while its lookup runs.
            mHolder.mean_tv.setText(mHolder.three_dot);
            mHolder.phonetic_tv.setText("");
            mHolder.kind_tv.setVisibility(View.GONE);

            SpannableString content = new SpannableString(mHolder.add_note);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mHolder.tv_add_note.setText(content);

            final WordReview _word = words.get(position);
            final String word = _word.getWord();
            mHolder.word_tv.setText(word);
            mHolder.word_tv.setTextSize(preferenceHelper.getFontSize());
            // Holds a drawable resource id for levels 1–6; -1 means no level matched and the label
            // is hidden.
            int levelColor = -1;
            switch (_word.getLevel()) {
                case 6:
                    mHolder.jlpt_view.setText(preferenceHelper.getTextEquivalentLevel(6));
                    mHolder.jlpt_view.setVisibility(View.VISIBLE);
                    levelColor = R.drawable.bg_round_level6;
                    break;
                case 5:
                    mHolder.jlpt_view.setText(preferenceHelper.getTextEquivalentLevel(5));
                    mHolder.jlpt_view.setVisibility(View.VISIBLE);
                    levelColor = R.drawable.bg_round_level5;
                    break;
                case 4:
                    mHolder.jlpt_view.setText(preferenceHelper.getTextEquivalentLevel(4));
                    mHolder.jlpt_view.setVisibility(View.VISIBLE);
                    levelColor = R.drawable.bg_round_level4;
                    break;
                case 3:
                    mHolder.jlpt_view.setText(preferenceHelper.getTextEquivalentLevel(3));
                    mHolder.jlpt_view.setVisibility(View.VISIBLE);
                    levelColor = R.drawable.bg_round_level3;
                    break;
                case 2:
                    mHolder.jlpt_view.setText(preferenceHelper.getTextEquivalentLevel(2));
                    mHolder.jlpt_view.setVisibility(View.VISIBLE);
                    levelColor = R.drawable.bg_round_level2;
                    break;
                case 1:
                    mHolder.jlpt_view.setText(preferenceHelper.getTextEquivalentLevel(1));
                    mHolder.jlpt_view.setVisibility(View.VISIBLE);
                    levelColor = R.drawable.bg_round_level_1;
                    break;
                default:
                    // INVISIBLE rather than GONE keeps the label's space, so row layouts line up
                    // whether or not a level is set.
                    mHolder.jlpt_view.setVisibility(View.INVISIBLE);
                    break;
            }
            // The background is replaced only when a level matched; an unmatched row keeps the old
            // background, but the label is invisible.
            if (levelColor != -1) {
                Drawable unwrappedDrawable = ResourcesCompat.getDrawable(context.getResources(), levelColor, null);
                mHolder.jlpt_view.setBackground(unwrappedDrawable);
            }

            // Resets the status dot so a recycled row doesn't show the previous word's state while
            // its data loads.
            mHolder.setRemember(0);
            // A lookup is queued when the meaning is missing or still one of the placeholders, or
            // when phonetic or kind is null; the row then waits for setData to fill it.
            if (_word.getMean() == null || _word.getMean().equals(mHolder.three_dot) || _word.getMean().equals("。。。") || _word.getPhonetic() == null || _word.getKind() == null) {
                mHandlerThreadWord.queueGetMean(mHolder, _word.getWord());
            } else {
                mHolder.setRemember(_word.getRemember());
                mHolder.setNote(_word.getNote());
                String phonetic = _word.getPhonetic();
                // The literal text "null" counts as empty, and a phonetic without a corner bracket
                // gets wrapped, so "haʊs" shows as "「haʊs」".
                if (phonetic.trim().isEmpty() || phonetic.equals("null")) {
                    mHolder.phonetic_tv.setText("");
                }else{
                    if(phonetic.contains("「")){
                        mHolder.phonetic_tv.setText(phonetic);
                    }else{
                        mHolder.phonetic_tv.setText("「"+phonetic+"」");
                    }
                }
                mHolder.mean_tv.setText(_word.getMean());
                // When kind is empty, the view stays GONE from the reset above.
                if (_word.getKind() != null && !_word.getKind().isEmpty()) {
                    mHolder.kind_tv.setText(_word.getKind());
                    mHolder.kind_tv.setVisibility(View.VISIBLE);
                }
            }

            // Listeners are attached again on every bind so that they capture this row's entry and
            // bind-time position; any full rebind refreshes them after the list changes.
            mHolder.btn_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.audioClick(view, _word.getWord(), position);
                }
            });

            mHolder.btn_speak.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.audioLongClick(_word.getWord());
                    return true;
                }
            });

            mHolder.layout_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addNoteCallback(view, _word.getWord(), _word.getLevel(), position);
                }
            });

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, _word.getWord(), position);
                }
            });

            mHolder.btnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The favorite callback is optional and is skipped when it is null.
                    if (favoriteListener != null) {
                        favoriteListener.execute(_word, position);
                    }
                }
            });

            // Both branches are needed because a recycled holder may still carry the highlight
            // color from another position.
            if (highlightPosition == position) {
                mHolder.rootView.setBackgroundColor( ContextCompat.getColor(context, R.color.color_21));
            } else {
                mHolder.rootView.setBackground(null);
            }

            mHolder.btn_speak.setImageResource(R.drawable.speaker);
            mHolder.setFavorite(_word.getFavorite());

            // INVISIBLE keeps the delete button's space, so rows don't shift when editing is
            // toggled.
            mHolder.btnDelete.setVisibility(editing?View.VISIBLE:View.INVISIBLE);
            mHolder.btnDelete.setOnClickListener(view-> handleRemoveEntryFromCategory(_word));
        }
    }

    /**
     * The database removal runs first, and the list is left unchanged when it reports failure; on
     * success the entry is removed by object equality and every row is rebound so that the
     * captured positions stay correct.
     */
    private void handleRemoveEntryFromCategory(WordReview wordReview) {
        boolean ok = WordReviewDB.removeEntryFromCategory(categoryId, new WordReviewItem(wordReview));

        if (!ok) {
            return;
        }

        words.remove(wordReview);

        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than TYPE_WORD gets a bare LinearLayout with no content.
        if (viewType == TYPE_WORD) {
            return new WordAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_word, viewGroup, false));
        } else {
            return new WordAdapter.EmptyViewHolder(new LinearLayout(context));
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Updates the first entry whose word matches exactly and returns its index, or -1 if none
     * matches; it doesn't notify, so the caller must rebind. The imgUrl argument is stored as the
     * entry's kind, and setData passes the kind in that slot.
     */
    public int setDataForWord(String word, String mean, String imgUrl, String phonetic, String note, boolean favorite) {
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).getWord() != null) {
                if (words.get(i).getWord().equals(word)) {
                    words.get(i).setFavorite(favorite);
                    words.get(i).setMean(mean);
                    words.get(i).setKind(imgUrl);
                    words.get(i).setNote(note);
                    words.get(i).setPhonetic(phonetic);
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Changes only the model, with no rebind, so the row shows the new state only on its next
     * bind.
     */
    public void setFavorite(int position, boolean favorite) {
        if (position < words.size()) {
            words.get(position).setFavorite(favorite);
        }
    }

    /**
     * Only the first matching entry is updated and redrawn.
     */
    public void setFavorite(String word, boolean favorite) {
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).getWord() != null) {
                if (words.get(i).getWord().equals(word)) {
                    words.get(i).setFavorite(favorite);
                    notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    /**
     * Copies into a new list, so later changes to the caller's list don't reach the adapter and
     * removals here don't reach the caller.
     */
    public void setNewData(List<WordReview> words) {
        this.words = new ArrayList<>();
        this.words.addAll(words);
        notifyDataSetChanged();
    }

    public void setNote(int position, String note) {
        if (position < words.size()) {
            words.get(position).setNote(note);
            notifyItemChanged(position);
        }
    }

    /**
     * A category id of 0 or less is ignored, since deletions need a real category; otherwise
     * editing flips and all rows are rebound to show or hide their delete buttons.
     */
    public void toggleEditing(int categoryId) {
        if (categoryId <= 0) return;
        this.editing = !editing;
        this.categoryId = categoryId;
        notifyDataSetChanged();
    }

    /**
     * Not static, so it can read preferenceHelper and call setDataForWord and notifyItemChanged on
     * the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        RelativeLayout rootView;

        @BindView(R.id.word_tv)
        TextView word_tv;

        @BindView(R.id.kind_tv)
        TextView kind_tv;

        @BindView(R.id.phonetic_tv)
        TextView phonetic_tv;

        @BindView(R.id.mean_tv)
        TextView mean_tv;

        @BindView(R.id.jlpt_tv)
        TextView jlpt_view;

        @BindView(R.id.w_view)
        View w_view;

        @BindView(R.id.btn_speak)
        ImageButton btn_speak;

        @BindView(R.id.layout_note)
        LinearLayout layout_note;

        @BindView(R.id.tv_add_note)
        TextView tv_add_note;

        @BindView(R.id.iv_notes)
        ImageView iv_notes;

        @BindView(R.id.btn_favorite)
        ImageButton btnFavorite;

        @BindView(R.id.btn_delete)
        ImageButton btnDelete;

        @BindView(R.id.status_view)
        View statusView;

        @BindColor(R.color.colorTextGray)
        int colorTextGray;

        @BindColor(R.color.colorTextGrayNight)
        int colorTextGrayNight;

        @BindColor(R.color.colorTextDefault)
        int colorTextDefault;

        @BindColor(R.color.colorTextDefaultNight)
        int colorTextDefaultNight;

        @BindDrawable(R.drawable.notes)
        Drawable notes;

        @BindDrawable(R.drawable.notes_white)
        Drawable notes_white;

        @BindString(R.string.three_dot)
        String three_dot;

        @BindString(R.string.add_note)
        String add_note;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first because setupTheme reads the bound views and colors.
            ButterKnife.bind(this, itemView);
            this.setupTheme();
        }

        /**
         * Runs once per holder; the sizes scale with the font-size preference, so a setting of 32
         * gives a meaning of 32, a phonetic of 24 and a kind of 28.
         */
        private void setupTheme() {
            phonetic_tv.setTextColor(colorTextGray);
            mean_tv.setTextColor(colorTextGray);
            w_view.setBackgroundColor(colorTextGray);
            iv_notes.setImageDrawable(notes);
            tv_add_note.setTextColor(colorTextGray);
            btn_speak.setImageResource(R.drawable.speaker);
            btnFavorite.setImageResource(R.drawable.ic_favorite_gray);
            mean_tv.setTextSize(16 * preferenceHelper.getFontSize() / 16);
            phonetic_tv.setTextSize(12 * preferenceHelper.getFontSize() / 16);
            kind_tv.setTextSize(14 * preferenceHelper.getFontSize() / 16);
        }

        public void setData(String _word,  String phonetic_mean,  String note, boolean favorite, int remember){
            // The holder may have been rebound to another word by the time a result arrives, so
            // results whose word doesn't match the row's current text (trimmed, ignoring case) are
            // dropped.
            if (!_word.trim().equalsIgnoreCase(word_tv.getText().toString().trim())) {
                return;
            }
            if (!phonetic_mean.trim().isEmpty()) {
                // Format: word_mean[_phonetic[_kind]]
                String[] phonetic_mean_array = phonetic_mean.split("_");
                // With fewer than two parts, nothing is applied, including note, favorite and
                // remember.
                if (phonetic_mean_array.length < 2) {
                    return;
                }
                String phonetic = "";
                if(phonetic_mean_array.length>2){
                    // Strips the "de" key, then braces, quotes and colons: {"de":"haʊs"} becomes
                    // haʊs.
                    phonetic = phonetic_mean_array[2].trim().replaceAll("\"de\"","").replaceAll("[{\":}]","");
                }

                String kind = phonetic_mean_array.length > 3 ? phonetic_mean_array[3] : "";
                // The row is found by the word inside the result, and its redraw comes from the
                // updated model through onBindViewHolder.
                int pos = setDataForWord(phonetic_mean_array[0], phonetic_mean_array[1], kind, phonetic, note, favorite);
                if (pos != -1) {
                    notifyItemChanged(pos);
                }
            }
            // These setters update this holder's views directly, in addition to the rebind queued
            // above.
            setNote(note);
            setFavorite(favorite);
            setRemember(remember);
        }

        public void setFavorite(boolean favorite) {
            if (favorite) {
                btnFavorite.setImageResource(R.drawable.ic_favorite_gray_filled);
            } else {
                btnFavorite.setImageResource(R.drawable.ic_favorite_gray);
            }
        }

        /**
         * A null or empty note shows the underlined add-note prompt instead.
         */
        public void setNote(String note) {
            if (note == null || note.isEmpty()) {
                SpannableString content = new SpannableString(add_note);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                tv_add_note.setText(content);
            } else {
                tv_add_note.setText(note);
            }
        }


        /**
         * States 0–3 map to border, red, orange and green; any other value falls back to the
         * border like 0.
         */
        public void setRemember(int state) {
            switch (state) {
                case 0:
                    statusView.setBackgroundResource(R.drawable.circle_shape_border);
                    break;
                case 1:
                    statusView.setBackgroundResource(R.drawable.circle_shape_red);
                    break;
                case 2:
                    statusView.setBackgroundResource(R.drawable.circle_shape_orange);
                    break;
                case 3:
                    statusView.setBackgroundResource(R.drawable.circle_shape_green1);
                    break;
                default:
                    statusView.setBackgroundResource(R.drawable.circle_shape_border);
                    break;
            }

        }

    }

    /**
     * Used for entries whose word equals their meaning; it holds an empty LinearLayout and is
     * never filled.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Only an upper bound check is made before updating and redrawing the row.
     */
    public void updateRememberPosition(int remember, int position) {
        if (position >= words.size()) return;
        words.get(position).setRemember(remember);
        notifyItemChanged(position);
    }
}
