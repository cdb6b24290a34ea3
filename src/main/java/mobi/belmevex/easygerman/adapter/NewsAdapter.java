/*
 * Feeds a RecyclerView from an ordered list of News items, where each item's own type picks a news
 * row or an ad row, plus one trailing progress row whenever the list is non-empty. Binding a news
 * row fills its title, source and translation label, date, reading-time estimate, image and a
 * six-segment level bar, and passes the holder to the seen-check helper. Taps and long presses go
 * to the two callbacks with the row's current position. Callers change the list through addItems,
 * replaceData and resetItems, turn the footer off with hideLoadMore, and swap translation counts
 * with updateNumTranslate.
 */
package mobi.belmevex.easygerman.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import app.sync.SeenCheckThread;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.model.news.News;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;
import mobi.belmevex.easygerman.util.exts.StringKt;
import app.language.HtmlText;
import mobi.belmevex.easygerman.util.app.AnimationHelperKT;
import mobi.belmevex.easygerman.util.ui.UIHelper;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List rows take these codes from News.getType(); LOADMORE_TYPE is returned only for the
     * footer position.
     */
    public static final int NEWS_TYPE = 0;
    public static final int ADS_TYPE = 1;
    private static final int LOADMORE_TYPE = 3;

    private final Context context;
    /**
     * Adapter positions 0 to size-1 index this list directly; position size is the footer.
     */
    private final ArrayList<News> items;
    private final Function2<News, Integer, Void> itemClickCallback;
    private final Function2<News, Integer, Void> itemLongClickCallback;
    /**
     * Maps a parent news id to a translation count; it is read on every news bind and replaced
     * whole by updateNumTranslate.
     */
    private HashMap<String, Integer> mapNumTrans;
    private final SeenCheckThread mHandlerCheckSeen;
    private final PreferenceHelper preferenceHelper;
    /**
     * Controls the footer's progress bar: true from construction and after resetItems, false after
     * hideLoadMore.
     */
    private boolean canLoadMore;

    public NewsAdapter(Context context,
                       SeenCheckThread seenIdsMap,
                       Function2<News, Integer, Void> itemClickCallback,
                       Function2<News, Integer, Void> itemLongClickCallback) {
        this.items = new ArrayList<>();
        this.mapNumTrans = new HashMap<>();
        this.canLoadMore = true;
        this.context = context;
        this.mHandlerCheckSeen = seenIdsMap;
        this.itemClickCallback = itemClickCallback;
        this.itemLongClickCallback = itemLongClickCallback;
        // Supplies the current flag used in the translation label and the night-mode setting read
        // by ad rows.
        preferenceHelper = new PreferenceHelper(context, "eup.mobi.germannews");

    }

    private float getNumsWord(News.Value nv, String level) {
        return nv.getGoethe(level);
    }

    /**
     * Counts words by splitting the plain text of title and body on single spaces, divides by 120
     * and rounds up, so 300 words gives 2.5 and shows "⏰ 3 min". On a NullPointerException or
     * JsonSyntaxException the trace is printed and the text view keeps its old text.
     */
    private void getReadingTime(News news, TextView textView) {
        try {
            if (news != null && news.getValue() != null) {
                News.Value value = news.getValue();
                String title = value.getTitle();
                String content = value.getBody();
                // estimated at 120 words per minute
                float time_minus = (float) HtmlText.html2String(title + ". " + content).split(" ").length / 120;

                // Only an exact zero needs this bump; any positive fraction already rounds up to
                // at least 1 below.
                if (time_minus == 0) time_minus = 1;
                int min = (int) Math.ceil(time_minus);

                if (textView != null)
                    textView.setText("⏰ " + min + " min");
            }
        } catch (NullPointerException | JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (type) {
            case NEWS_TYPE:
                return new NewsViewHolder(inflater.inflate(R.layout.item_news, parent, false));
            case ADS_TYPE:
                return new AdsViewHolder(inflater.inflate(R.layout.item_app_ads, parent, false));
            // Any unknown type code also falls through to the progress layout.
            case LOADMORE_TYPE:
            default:
                return new ProgressViewHolder(inflater.inflate(R.layout.item_progress, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no backing item, so it must be handled before items.get is called.
        if (position >= items.size()) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
            return;
        }
        News item = items.get(position);
        News.Value newsValue = item.getValue();
        if (holder.getItemViewType() == NEWS_TYPE) {

            NewsViewHolder viewHolder = (NewsViewHolder) holder;
            // The holder keeps the id of the item it now shows, readable through getNewsId by code
            // that holds the holder, such as the seen-check request below.
            viewHolder.setNewsId(item.getIdParent());
            viewHolder.titleFuriganaView.setText(HtmlCompat.fromHtml(item.getValue().getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString());

            mHandlerCheckSeen.requestCheck(viewHolder, item.getIdParent());

            // Writes the reading time into seenTextView; a later showHideSeenTextView(true)
            // replaces it with the seen label.
            getReadingTime(item, viewHolder.seenTextView);

            // A missing or empty source gives an empty label, "derwesten" in any letter case
            // becomes "EG news", and any other source gets its first letter upper-cased.
            String source = "";
            if (newsValue != null && newsValue.getSource() != null && !newsValue.getSource().isEmpty())
                source = newsValue.getSource();

            if (source.equalsIgnoreCase("derwesten"))
                source = "EG news";
            else source = StringKt.upperFirstCase(source);

            // Setting this on every bind also wipes a count left by a recycled row, and it must
            // come before addNumTranslate, which appends to this text.
            viewHolder.countTranslateTv.setText(!source.isEmpty() ? "「" + source + "」" : "");
            if (mapNumTrans.containsKey(item.getIdParent()) && mapNumTrans.get(item.getIdParent()) != null) {
                viewHolder.addNumTranslate(mapNumTrans.get(item.getIdParent()));
            }
            viewHolder.pubDateTextView.setText(item.getKey());

            viewHolder.ivVideo.setVisibility(newsValue.getVideo() != null && !newsValue.getVideo().isEmpty() ? View.VISIBLE : View.GONE);

            // Both branches load into the image view, so a recycled row never keeps the previous
            // item's picture.
            if (newsValue.getImage() != null && !newsValue.getImage().isEmpty())
                Glide
                        .with(context)
                        .load(newsValue.getImage())
                        .placeholder(R.drawable.ic_news)
                        .error(R.drawable.ic_news)
                        .into(viewHolder.imageView);

            else Glide.with(context)
                    .load(R.drawable.ic_news)
                    .into(viewHolder.imageView);

            // getAdapterPosition is read at click time, so it reflects inserts made since binding;
            // it can be RecyclerView.NO_POSITION while the row is being removed.
            holder.itemView.setOnClickListener(view -> AnimationHelperKT.scaleAnimation(view, () -> itemClickCallback.invoke(item, holder.getAdapterPosition()), 0.95f));

            // Returning true consumes the long press, so the click listener does not also fire.
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickCallback.invoke(item, holder.getAdapterPosition());
                return true;
            });
            // Each segment gets zero width, a fixed height of 100 px and a weight equal to that
            // level's Goethe value, so the width is shared in proportion: weights 10, 30 and 60
            // with the other three 0 give 10%, 30% and 60%. Items without Goethe data hide the
            // bar.
            if (newsValue.getGoethe() != null) {

                LinearLayout.LayoutParams va1_3 = new LinearLayout.LayoutParams(0, 100);
                va1_3.weight = getNumsWord(newsValue, News.Companion.getLEVEL_1());
                viewHolder.view_N1.setLayoutParams(va1_3);


                LinearLayout.LayoutParams va2_3 = new LinearLayout.LayoutParams(0, 100);
                va2_3.weight = getNumsWord(newsValue, News.Companion.getLEVEL_2());
                viewHolder.view_N2.setLayoutParams(va2_3);


                LinearLayout.LayoutParams va3_3 = new LinearLayout.LayoutParams(0, 100);
                va3_3.weight = getNumsWord(newsValue, News.Companion.getLEVEL_3());
                viewHolder.view_N3.setLayoutParams(va3_3);

                LinearLayout.LayoutParams va4_3 = new LinearLayout.LayoutParams(0, 100);
                va4_3.weight = getNumsWord(newsValue, News.Companion.getLEVEL_4());
                viewHolder.view_N4.setLayoutParams(va4_3);

                LinearLayout.LayoutParams va5_3 = new LinearLayout.LayoutParams(0, 100);
                va5_3.weight = getNumsWord(newsValue, News.Companion.getLEVEL_5());
                viewHolder.view_N5.setLayoutParams(va5_3);

                LinearLayout.LayoutParams va6_3 = new LinearLayout.LayoutParams(0, 100);
                va6_3.weight = getNumsWord(newsValue, News.Companion.getLEVEL_6());
                viewHolder.view_N6.setLayoutParams(va6_3);

                viewHolder.linear_view.setVisibility(View.VISIBLE);
            } else
                viewHolder.linear_view.setVisibility(View.GONE);
        } else if (holder.getItemViewType() == ADS_TYPE) {
            // Ad rows reuse News fields: the parent id is shown as the title and the news title as
            // the description, and the rating is always set to 5.
            AdsViewHolder viewHolder = (AdsViewHolder) holder;
            if (newsValue.getImage() != null && !newsValue.getImage().isEmpty())
                Glide
                        .with(context)
                        .load(newsValue.getImage())
                        .placeholder(R.drawable.ic_news)
                        .error(R.drawable.ic_news)
                        .into(viewHolder.imageView);

            else Glide.with(context)
                    .load(R.drawable.ic_news)
                    .into(viewHolder.imageView);

            viewHolder.ratingBar.setRating(5);
            viewHolder.title.setText(item.getIdParent());
            viewHolder.descTv.setText(newsValue.getTitle());
        }

    }

    @Override
    public int getItemCount() {
        // The extra count is the footer row, which exists only while at least one item is present.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size())
            return items.get(position).getType();
        else
            return LOADMORE_TYPE;
    }

    /**
     * The footer sits at position items.size(); the method returns early only when the footer is
     * already off and the list is empty.
     */
    public void hideLoadMore() {
        if (!canLoadMore && items.isEmpty()) return;
        canLoadMore = false;
        notifyItemChanged(items.size());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }


    /**
     * The map is stored, not copied, so a later resetNumTranslate clears the caller's map as well.
     */
    public void updateNumTranslate(HashMap<String, Integer> numberTranslate) {
        this.mapNumTrans = numberTranslate;
        notifyDataSetChanged();
    }

    public void resetNumTranslate() {
        mapNumTrans.clear();
        notifyDataSetChanged();
    }

    /**
     * Also turns the footer back on for a fresh load.
     */
    public void resetItems() {
        items.clear();
        canLoadMore = true;
        notifyDataSetChanged();
    }

    /**
     * A null index appends. An explicit index is refused when it is past the end, or when the list
     * has more than three items and slot 2 already holds a non-news row (&& binds tighter than
     * ||). With ten news items, adding an ad at index 2 succeeds, and a second such call is
     * refused. A batch whose first item is already present, by equals, is ignored too.
     */
    public void addItems(ArrayList<News> moreItems, Integer index) {
        if (moreItems == null || moreItems.isEmpty()) return;

        if (index != null && (index > items.size() || items.size() > 3 && items.get(2).getType() != NEWS_TYPE))
            return;
        if (items.contains(moreItems.get(0))) return;
        int insertAt;
        if (index == null) insertAt = items.size();
        else insertAt = index;

        items.addAll(insertAt, moreItems);
        notifyItemRangeInserted(insertAt, moreItems.size());
    }

    /**
     * Unlike resetItems, this leaves canLoadMore unchanged.
     */
    public void replaceData(ArrayList<News> newItems) {
        if(newItems==null) return;
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }


    /**
     * Holds one news row's views and the id of the item last bound to it.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.title_fv)
        TextView titleFuriganaView;
        @BindView(R.id.pubdate_tv)
        TextView pubDateTextView;
        @BindView(R.id.seen_tv)
        TextView seenTextView;
        @BindView(R.id.text_count_translate)
        TextView countTranslateTv;
        @BindView(R.id.view_N1)
        View view_N1;
        @BindView(R.id.view_N2)
        View view_N2;
        @BindView(R.id.view_N3)
        View view_N3;
        @BindView(R.id.view_N4)
        View view_N4;
        @BindView(R.id.view_N5)
        View view_N5;
        @BindView(R.id.view_N6)
        View view_N6;
        @BindView(R.id.linear_view)
        LinearLayout linear_view;

        @BindColor(R.color.colorTextGray)
        int colorTextGray;
        @BindColor(R.color.colorTextGrayNight)
        int colorTextGrayNight;


        private String newsId;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        /**
         * Passing false leaves the current text, usually the reading time, as it is.
         */
        public void showHideSeenTextView(boolean show) {
            if (seenTextView != null && show)
                seenTextView.setText(context.getString(R.string.seen));
        }

        /**
         * Appends "「flag count」" after the source label: with label "「EG news」" and count 12 the
         * text becomes "「EG news」 「" + current flag + " 12」". A zero count adds nothing, and a
         * label that already contains the current flag is left alone, so a repeat call does not
         * add the count twice.
         */
        public void addNumTranslate(int num) {
            if (num == 0) return;

            String numtrannsToday = countTranslateTv.getText().toString();
            String number = "「" + preferenceHelper.getCurrentFlag() + " " + num + "」";

            if (!numtrannsToday.isEmpty()) {
                if (numtrannsToday.contains(preferenceHelper.getCurrentFlag())) return;
                else
                    countTranslateTv.setText(numtrannsToday + " " + number);
            } else
                countTranslateTv.setText(number);
        }
    }

    class AdsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.total_download)
        TextView totalDownload;
        @BindView(R.id.rate_tv)
        TextView rateTv;
        @BindView(R.id.install_btn)
        AppCompatButton installBtn;

        @BindColor(R.color.colorTextGray)
        int colorTextGray;
        @BindColor(R.color.colorTextGrayNight)
        int colorTextGrayNight;

        @BindString(R.string.downloads)
        String downloads;

        AdsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setupTheme();
        }

        /**
         * Runs only from the constructor, so a holder keeps the night-mode theme in effect when it
         * was created, even when recycled.
         */
        private void setupTheme() {
            boolean isNightMode = preferenceHelper.isNightMode();
            rootView.setBackgroundResource(isNightMode ? R.drawable.bg_round_rect_black_constant : R.drawable.bg_round_rect_white_constant);

            TextView textViews[] = {title, descTv, totalDownload, rateTv};
            UIHelper.shared.textViewSetColor(textViews, isNightMode ? Color.parseColor("#A0A0A0") : colorTextGray);
        }
    }

    /**
     * Footer row whose progress bar onBindViewHolder shows or hides from canLoadMore.
     */
    class ProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
