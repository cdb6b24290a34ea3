/*
 * Shows a singer's profile and that singer's top videos. onCreate reads the singer id, maps the
 * saved language code, sets up the toolbar and theme, then starts two background tasks at once.
 * SingerInfoTask gets showLoading and bindSinger as callbacks, and VideoListTask gets hideSeeMore
 * and bindVideos. bindVideos also stores the title, URL template and image that openMoreVideos
 * sends when the see-more row is clicked, and onDestroy cancels both tasks.
 */
package mobi.belmevex.easygerman.activity.videos;

import mobi.belmevex.easygerman.listener.ActionCallback;
import mobi.belmevex.easygerman.listener.LoadStartCallback;
import mobi.belmevex.easygerman.listener.SingerResultCallback;
import mobi.belmevex.easygerman.listener.VideosResultCallback;

import mobi.belmevex.easygerman.base.BaseActivity;

import app.ui.insets.WindowInsetsHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import mobi.belmevex.easygerman.util.app.ViewAnimator;
import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.adapter.videos.NewVideoAdapter;
import mobi.belmevex.easygerman.model.videos.InforSingerObject;
import mobi.belmevex.easygerman.model.videos.ListVideoObject;
import mobi.belmevex.easygerman.util.network.NetworkHelper;

import task.SingerInfoTask;
import task.VideoListTask;

public class SingerInforDetail extends BaseActivity implements android.view.View.OnClickListener {

    /**
     * The placeholder callbacks belong to the singer request only. The video request controls just
     * the see-more row and the song list.
     */
    private final LoadStartCallback loadingCallback = this::hideSeeMore;
    private final ActionCallback actionCallback = this::showLoading;
    private final SingerResultCallback singerResultCallback = this::bindSinger;
    private final VideosResultCallback videosResultCallback = this::bindVideos;

    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.layout_content_singer)
    LinearLayout layout_content_singer;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_singer_more)
    TextView tv_singer_more;
    @BindView(R.id.imv_singer_more)
    ImageView imv_singer_more;
    @BindView(R.id.layout_see_more)
    LinearLayout layout_see_more;
    @BindView(R.id.toolbar_singer)
    Toolbar toolbar;

    @BindView(R.id.imv_singer)
    ImageView imv_singer;
    @BindView(R.id.tv_name_singer)
    TextView tv_name_singer;
    @BindView(R.id.tv_date_singer)
    TextView tv_date_singer;
    @BindView(R.id.tv_count_follow)
    TextView tv_count_follow;
    @BindView(R.id.tv_follower)
    TextView tv_follower;

    @BindView(R.id.layout_infor)
    RelativeLayout layout_infor;
    @BindView(R.id.tv_infor_singer)
    TextView tv_infor_singer;
    @BindView(R.id.tv_infor_singer_detail)
    TextView tv_infor_singer_detail;
    @BindView(R.id.layout_detail)
    LinearLayout layout_detail;

    @BindView(R.id.layout_title_song)
    RelativeLayout layout_title_song;
    @BindView(R.id.imv_song_singer)
    ImageView imv_song_singer;
    @BindView(R.id.tv_singer_toolbar)
    TextView tv_singer_toolbar;
    @BindView(R.id.tv_song_singer)
    TextView tv_song_singer;
    @BindView(R.id.rv_song_singer)
    RecyclerView rv_song_singer;

    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.imv_place_holder)
    ImageView imv_place_holder;
    @BindView(R.id.tv_place_holder)
    TextView tv_place_holder;

    @BindColor(R.color.bg_color_light)
    int bg_color_light;
    @BindColor(R.color.color_text_dark)
    int colorTextDark;
    @BindColor(R.color.color_text_light)
    int colorTextLight;

    @BindDrawable(R.drawable.antenna)
    Drawable antenna;

    @BindDrawable(R.drawable.bg_no_connection)
    Drawable bg_no_connection;
    @BindDrawable(R.drawable.bg_error)
    Drawable bg_error;

    @BindDrawable(R.drawable.ic_chevron_right)
    Drawable ic_chevro_right;
    @BindDrawable(R.drawable.ic_status_video_hot)
    Drawable ic_video_hot;

    @BindString(R.string.error)
    String error;
    @BindString(R.string.no_network)
    String no_network;
    @BindString(R.string.loading)
    String loading;

    /**
     * Read from the singer_id extra, 0 when absent. Used for both requests and passed on to
     * MoreVideoActivity.
     */
    private int singerId;

    /**
     * Kept as fields so onDestroy can cancel whichever tasks were started.
     */
    private VideoListTask videoListTask;
    private SingerInfoTask singerInfoTask;
    /**
     * After onCreate this holds only "vn" or "en". bindSinger shows the singer's other text for
     * "vn" and the description for anything else.
     */
    private String language = "en";

    /**
     * Loads singer info
     */
    private void loadSinger(int id) {
        singerInfoTask = new SingerInfoTask(actionCallback, singerResultCallback);
        // The id fills the %d placeholder, so id 42 gives id_singer=42.
        singerInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format("https://media.example/api/Singers/infor?id_singer=%d", id));
    }

    /**
     * Hides see more
     */
    private void hideSeeMore() {
        layout_see_more.setVisibility(android.view.View.GONE);
    }

    private void showLoading() {
        place_holder.setVisibility(android.view.View.VISIBLE);
        imv_place_holder.setImageDrawable(antenna);
        tv_place_holder.setText(loading);
        // Only the singer content is hidden here. The see-more row and song list are left to the
        // video task's callbacks.
        layout_content_singer.setVisibility(android.view.View.GONE);
    }

    /**
     * A null singer leaves the content hidden and shows the error or no-network placeholder
     * instead.
     */
    private void bindSinger(InforSingerObject.Singer singer) {
        if (singer != null) {
            place_holder.setVisibility(android.view.View.GONE);
            layout_content_singer.setVisibility(android.view.View.VISIBLE);

            Glide.with(this)
                    .load(singer.getImage())
                    .placeholder(R.drawable.error)
                    .into(imv_singer);
            tv_name_singer.setText(singer.getName());

            // The birthday is shown only if it splits on "/" into three parts, the last part trims
            // to at least four characters, and no day, month or year is zero. For example,
            // "12/05/1990" is shown, while "12/05/90", "00/05/1990" and a bare "1990" are hidden.
            if (singer.getBirthday() != null && !singer.getBirthday().equals("")) {
                String[] arr_birthday = singer.getBirthday().split("/");
                if (arr_birthday.length == 3) {
                    if (arr_birthday[2].trim().length() < 4) {
                        tv_date_singer.setVisibility(android.view.View.GONE);
                    } else {
                        tv_date_singer.setVisibility(android.view.View.VISIBLE);
                        if (arr_birthday[0].trim().equals("0") ||
                                arr_birthday[0].equals("00") ||
                                arr_birthday[1].equals("0") ||
                                arr_birthday[1].equals("00") ||
                                arr_birthday[2].equals("0000")) {
                            tv_date_singer.setVisibility(android.view.View.GONE);
                        } else {
                            tv_date_singer.setVisibility(android.view.View.VISIBLE);
                            tv_date_singer.setText(singer.getBirthday());
                        }
                    }
                } else {
                    tv_date_singer.setVisibility(android.view.View.GONE);
                }
            } else {
                tv_date_singer.setVisibility(android.view.View.GONE);
            }

            // The follower count is the size of the follow list, or 0 when the list is missing.
            if (singer.getListFolow() != null) {
                tv_count_follow.setText(String.valueOf(singer.getListFolow().size()));
            } else {
                tv_count_follow.setText("0");
            }

            if (language.equals("vn")) {
                // A missing text is replaced with "" on the singer object itself, so the length
                // check below never sees null.
                if (singer.getOther() == null) {
                    singer.setOther("");
                }
                if (singer.getOther().length() > 0) {
                    layout_detail.setVisibility(android.view.View.VISIBLE);
                    tv_infor_singer_detail.setText(Html.fromHtml(singer.getOther(), 63));
                } else {
                    layout_detail.setVisibility(android.view.View.GONE);
                }
            } else {
                if (singer.getDescription() == null) {
                    singer.setDescription("");
                }
                if (singer.getDescription().length() > 0) {
                    layout_detail.setVisibility(android.view.View.VISIBLE);

                    StringBuilder stringBuilder;
                    String description = singer.getDescription();
                    // Only the first "<!--" and the first "-->" are used, and the text between
                    // them is cut out only when it neither starts nor ends the description. For
                    // example, "ab<!--x-->cd" becomes "abcd", while "<!--x-->cd" is passed to
                    // Html.fromHtml unchanged.
                    if (description.contains("<!--") && description.contains("-->")) {
                        if (description.indexOf("<!--") != 0 &&
                                description.indexOf("-->") != description.length() - 3) {
                            stringBuilder = new StringBuilder();
                            stringBuilder.append(description.substring(0, description.indexOf("<!--")));
                            stringBuilder.append(description.substring(description.indexOf("-->") + 3));
                            description = stringBuilder.toString();
                        }
                    }
                    tv_infor_singer_detail.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    layout_detail.setVisibility(android.view.View.GONE);
                }
            }
        } else {
            // A null singer counts as a server error when a network is available, and as no
            // connection otherwise.
            if (NetworkHelper.isNetWork(FlowManager.getContext())) {
                place_holder.setVisibility(android.view.View.VISIBLE);
                imv_place_holder.setImageDrawable(bg_error);
                tv_place_holder.setText(error);
                layout_content_singer.setVisibility(android.view.View.GONE);
            } else {
                place_holder.setVisibility(android.view.View.VISIBLE);
                imv_place_holder.setImageDrawable(bg_no_connection);
                tv_place_holder.setText(no_network);
                layout_content_singer.setVisibility(android.view.View.GONE);
            }
        }
    }

    private void bindVideos(ListVideoObject listVideoObject) {
        List<ListVideoObject.VideoObject> listSong;
        if (listVideoObject != null) {
            listSong = listVideoObject.getVideoObjects();
            // When the list is missing or empty, no adapter is set and the see-more row keeps
            // whatever visibility it already had.
            if (listSong != null && !listSong.isEmpty()) {
                layout_see_more.setVisibility(android.view.View.VISIBLE);
                // The list title comes from the first video's name, falling back to its English
                // name when the name is null.
                title = listSong.get(0).getName() != null ? listSong.get(0).getName() : listSong.get(0).getNameEn();
                // Stored with its format specifiers unfilled. openMoreVideos sends it together
                // with singerId so the next screen can fill it in.
                urlTemplate = "https://media.example/api/Singers/topvideo?limit=%d&skip=%d&id_singer=%s";
                imageUrl = listSong.get(0).getThumbnail();

                // Each non-empty result gets a new adapter built on that result's list.
                NewVideoAdapter newVideoAdapter = new NewVideoAdapter(this, this, listSong, false, "https://media.example/api/Songs/listnew?limit=%d&skip=%d&video_type=German Voice_Culture");
                rv_song_singer.setAdapter(newVideoAdapter);
            }
        }
    }
    /**
     * These keep their empty defaults until bindVideos sees a non-empty list, so a click before
     * then sends empty strings.
     */
    private String title = "";
    private String urlTemplate = "";
    private String imageUrl = "";

    /**
     * Opens more videos activity
     */
    private void openMoreVideos() {
        // Sends the values stored by bindVideos plus the singer id read in onCreate.
        Intent intent = new Intent(this, MoreVideoActivity.class);
        intent.putExtra("TITLE_OF_LIST", title);
        intent.putExtra("URL_OF_LIST", urlTemplate);
        intent.putExtra("IMAGE_OF_LIST", imageUrl);
        intent.putExtra("ID_SINGER_OF_LIST", singerId);
        startActivity(intent);
    }

    private void onBackClicked(android.view.View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void setupListeners() {
        // The activity itself is the listener, and onClick routes the click through the press
        // animation before openMoreVideos runs.
        layout_see_more.setOnClickListener(this);
    }

    private void loadVideos(String id) {
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        rv_song_singer.setHasFixedSize(true);
        videoListTask = new VideoListTask(loadingCallback, videosResultCallback);
        // The id string fills %s, with a limit of 10 and a skip of 0. For example, "42" gives
        // limit=10&skip=0&id_singer=42.
        videoListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.format("https://media.example/api/Singers/topvideo?limit=%d&skip=%d&id_singer=%s", 10, 0, id));
    }

    @Override
    public void setupTheme() {
        super.setupTheme();
        linearLayout.setBackgroundColor(bg_color_light);
        layout_detail.setBackgroundColor(bg_color_light);
        layout_infor.setBackgroundColor(bg_color_light);
        layout_title_song.setBackgroundColor(bg_color_light);

        tv_count_follow.setTextColor(colorTextDark);
        tv_date_singer.setTextColor(colorTextDark);
        tv_follower.setTextColor(colorTextDark);
        tv_infor_singer.setTextColor(colorTextDark);
        tv_infor_singer_detail.setTextColor(colorTextDark);
        tv_name_singer.setTextColor(colorTextDark);
        tv_singer_toolbar.setTextColor(colorTextDark);
        tv_song_singer.setTextColor(colorTextDark);
        tv_singer_more.setTextColor(colorTextDark);
        tv_place_holder.setTextColor(FlowManager.getContext().getResources().getColor(R.color.color_text_dark));
        imv_singer_more.setImageDrawable(ic_chevro_right);
        imv_song_singer.setImageDrawable(ic_video_hot);
    }


    @Override
    public void onClick(android.view.View view) {
        ViewAnimator.animatePress(view, this::openMoreVideos, 0.94f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singer_infor_detail);
        WindowInsetsHelper.INSTANCE.applyAllInsetPadding(this, findViewById(R.id.linearLayout));
        ButterKnife.bind(this);

        singerId = getIntent().getIntExtra("singer_id", 0);

        // A saved code of "vi" becomes "vn", and every other code becomes "en". bindSinger only
        // compares against "vn".
        language = preferenceHelper.getCurrentLanguageCode();
        if (language.equals("vi")) {
            language = "vn";
        } else {
            language = "en";
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Replaces the toolbar's default navigation icon with the white back arrow, which the next
        // line wires to the back dispatcher.
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_back_white, null));
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        setupTheme();

        // Both requests start together and finish independently, so bindSinger and bindVideos may
        // run in either order.
        loadSinger(singerId);
        loadVideos(String.valueOf(singerId));
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        // Each task is cancelled with interruption allowed, and the null checks skip any task that
        // was never created.
        if (singerInfoTask != null) {
            singerInfoTask.cancel(true);
        }
        if (videoListTask != null) {
            videoListTask.cancel(true);
        }
        super.onDestroy();
    }
}
