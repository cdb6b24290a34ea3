/*
 * Shows a paged, filterable list of news items of one difficulty level, along with a promotion
 * banner and the user's profile badge. The list UI, the view models and two background handler
 * threads are set up once, on the first onResume. After that, every list reload goes through
 * resetLoadNews and loadNews into NewsViewModel. The view model's LiveData then feeds
 * updateRecyclerView. Item clicks go to the static intentNewsActivity, which may show a limit
 * dialog instead of opening the article, and then mark the item as seen. Filter dialogs call back
 * into execute, and EventBus or LiveData events update the banner, profile and adapter.
 */
package mobi.belmevex.easygerman.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.sync.SeenCheckThread;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.activity.NewsActivity;
import mobi.belmevex.easygerman.activity.userprofile.UserProfileActivity;
import mobi.belmevex.easygerman.adapter.NewsAdapter;
import mobi.belmevex.easygerman.base.BaseActivityKT;
import mobi.belmevex.easygerman.database.NewsQueries;
import mobi.belmevex.easygerman.google.admob.AdsHelper;
import mobi.belmevex.easygerman.google.admob.AdsReward;
import app.ads.inhouse.AdsInHouse;
import mobi.belmevex.easygerman.listener.EndlessRecyclerViewScrollListener;
import mobi.belmevex.easygerman.listener.VoidCallback;
import mobi.belmevex.easygerman.model.news.News;
import mobi.belmevex.easygerman.model.news.SeenNewsItem;
import mobi.belmevex.easygerman.model.other.SaleOffObject;
import mobi.belmevex.easygerman.model.user.User;
import mobi.belmevex.easygerman.util.Converter;
import mobi.belmevex.easygerman.util.app.AdsInHouseHelper;
import mobi.belmevex.easygerman.util.network.NetworkHelper;
import mobi.belmevex.easygerman.util.app.PreferenceHelper;
import event.EventType;
import event.EventMessage;
import mobi.belmevex.easygerman.util.news.HandlerThreadGetNumTranslate;
import mobi.belmevex.easygerman.util.ui.AlertHelper;
import mobi.belmevex.easygerman.util.app.AnimationHelperKT;
import mobi.belmevex.easygerman.util.ui.UIHelper;
import mobi.belmevex.easygerman.viewmodel.AdsInHouseViewModel;
import mobi.belmevex.easygerman.viewmodel.BillingViewModel;
import mobi.belmevex.easygerman.viewmodel.NewsViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment implements VoidCallback {

  /**
   * Argument key that newInstance writes and onCreate reads to choose between the difficult and
   * easy feed.
   */
  private static final String IS_DIFFICULT = "is_difficult";
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.iv_crowns)
  ImageView ivCrowns;
  @BindView(R.id.iv_avatar)
  CircleImageView ivAvatar;
  @BindView(R.id.place_holder_iv)
  ImageView placeHolderImageView;
  @BindView(R.id.place_holder_tv)
  TextView placeHolderTextView;
  @BindView(R.id.place_holder)
  RelativeLayout placeHolder;
  /**
   * Display names indexed by the stored source filter, where index 0 means no source filter is
   * set.
   */
  @BindArray(R.array.news_source_name)
  String[] arrSrouces;
  /**
   * Display names indexed by the stored topic filter, with index 0 meaning no topic filter, like
   * the source array.
   */
  @BindArray(R.array.news_topic_name)
  String[] arrTopiceName;
  @BindColor(R.color.colorTextDefault)
  int colorDefault;
  @BindColor(R.color.colorAccentNight)
  int colorAccentNight;
  @BindColor(R.color.colorPrimary)
  int colorPrimary;
  @BindColor(R.color.colorPrimaryNight)
  int colorPrimaryNight;
  @BindColor(R.color.colorPrimaryIcon)
  int colorPrimaryDark;
  @BindColor(R.color.colorTextDefaultNight)
  int colorDefaultNight;
  @BindString(R.string.loading)
  String loading;
  @BindString(R.string.loading_news_error)
  String loadingNewsError;
  @BindView(R.id.tv_name_topic)
  TextView tvNameTopic;
  @BindView(R.id.tv_name_source)
  TextView tvNameSource;
  @BindView(R.id.iv_down_topic)
  ImageView ivDownTopic;
  @BindView(R.id.iv_down_source)
  ImageView ivDownSource;
  @BindView(R.id.rv)
  RecyclerView recyclerView;
  @BindView(R.id.status_view)
  View statusView;
  @BindView(R.id.tv_title_topic)
  TextView tvTitleTopic;
  @BindView(R.id.tv_title_source)
  TextView tvTitleSource;

  private View view;
  private AdsReward adsReward;
  private NewsViewModel newsViewModel;
  private AdsInHouseViewModel adsInHouseViewModel;
  private NewsAdapter adapter;
  /**
   * Boxed flag taken from the arguments and passed to every filter preference lookup, so each
   * difficulty keeps its own filters.
   */
  private Boolean isDifficult;
  private SeenCheckThread mHandlerCheckSeen;
  /**
   * Background worker that fetches translation counts for loaded items and hands them back to the
   * adapter through its listener.
   */
  private HandlerThreadGetNumTranslate<NewsAdapter> mHandlerGetNumTrans;
  /**
   * Triggers paging; loadNews turns it off and updateRecyclerView turns it back on 500 ms after
   * data arrives, so a single scroll cannot start overlapping page loads.
   */
  private EndlessRecyclerViewScrollListener scrollListener;

  private RelativeLayout layoutAds;
  private TextView titleAds;
  private ImageView imageViewAds;
  private TextView descAds;
  private AppCompatButton btnActionAds;
  private AppCompatImageButton btnCloseAds;

  /**
   * A long press opens the actions sheet with the item serialized to JSON; the position is
   * ignored.
   */
  private final Function2<News, Integer, Void> itemLongClickCallback = (news, position) -> {
    showActionsSheetDF(news);
    return null;
  };

  /**
   * intentNewsActivity reads the seen state before setSeenNews saves it, so the opened article
   * gets the state from before this click.
   */
  private final Function2<News, Integer, Void> itemClickCallback = (news, position) -> {
    intentNewsActivity(getActivity(), news.getIdParent(), isDifficult, null, adsReward);
    setSeenNews(news.getIdParent(), position);
    return null;
  };

  /**
   * Called back by FilterNewsDF once a filter is chosen: updates both filter labels from the
   * stored indexes and reloads from page 1.
   */
  @Override
  public void execute() {
    tvNameSource.setText(arrSrouces[preferenceHelper.getFilterSourceNews(isDifficult)]);
    tvNameTopic.setText(arrTopiceName[preferenceHelper.getFilterTopicNews(isDifficult)]);

    resetLoadNews();
  }

  /**
   * Refreshes the profile when ads are removed, which hides the banner for premium users and shows
   * the crown.
   */
  @Override
  public void onAdsmobEvent(AdsHelper helper) {
    super.onAdsmobEvent(helper);
    if (helper.getState() == AdsHelper.State.REMOVE_ADS) {
      setupUserProfile();
    }
  }

  /**
   * Each click first plays a scale animation to 0.96, then acts. The source and topic buttons open
   * the same dialog, told apart by the first flag. The profile screen opens only for premium users
   * or when a network is available.
   */
  @OnClick({R.id.btn_source, R.id.btn_topic, R.id.iv_avatar, R.id.status_view})
  void onClick(View view) {
    AnimationHelperKT.scaleAnimation(view, () -> {
      switch (view.getId()) {
        case R.id.btn_source: {
          FilterNewsDF filterNewsDF = new FilterNewsDF(true, isDifficult, this);
          filterNewsDF.show(getChildFragmentManager(), filterNewsDF.getTag());
          break;
        }

        case R.id.btn_topic: {
          FilterNewsDF filterNewsDF = new FilterNewsDF(false, isDifficult, this);
          filterNewsDF.show(getChildFragmentManager(), filterNewsDF.getTag());
          break;
        }

        case R.id.iv_avatar:
        case R.id.status_view: {
          if (preferenceHelper.getUserData().isUserPremium() || NetworkHelper.isNetWork(getContext())) {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            startActivity(intent);
          }
          break;
        }
      }
    }, 0.96f);
  }

  /**
   * isDifficult stays null when there are no arguments; newInstance always sets them.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      isDifficult = getArguments().getBoolean(IS_DIFFICULT);
    }
  }

  /**
   * Reuses the inflated view across view recreations so ButterKnife binds only once and the list
   * keeps its state.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (view != null) return view;
    view = inflater.inflate(R.layout.item_vp_news, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Pending seen checks and queued translation lookups are cleared before each thread quits, so no
   * result is posted to a destroyed fragment. The view model's subscriptions are then released.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();

    if (mHandlerCheckSeen != null) {
      mHandlerCheckSeen.cancelPending();
      mHandlerCheckSeen.quit();
    }

    if (mHandlerGetNumTrans != null) {
      mHandlerGetNumTrans.clearQueue();
      mHandlerGetNumTrans.quit();
    }

    if (newsViewModel != null) {
      newsViewModel.clearDisposable();
    }
  }

  /**
   * newsViewModel doubles as an "already initialized" marker, so later resumes do nothing. The
   * order matters: view models first, then the UI (which starts loading), then the observers.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (newsViewModel == null) {
      initViewModel();
      initUI();
      initObserver();
    }
  }

  /**
   * Ignored for premium users or a null event. A top action in the event takes precedence and
   * returns early. Otherwise the banner appears only when a sale is flagged for display. The
   * layoutAds null check covers events that arrive before initUI has found the banner views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSaleEvent(SaleOffObject saleOffObject) {
    if (saleOffObject != null && !preferenceHelper.getUserData().isUserPremium()) {

      AdsInHouse.TopAction ads = saleOffObject.getAds();

      if (ads != null) {
        setupAdsTopAndroid(ads);
        return;
      }

      if (saleOffObject.isSale() && saleOffObject.shouldBeShowSaleLabel()) {
        if (layoutAds == null) return;
        layoutAds.setVisibility(View.VISIBLE);
        String btnText = getString(R.string.install);
        // The link picks the image and button text: "PREMIUM" and any unknown link get the upgrade
        // button, and the four listed package names keep the install text.
        if (saleOffObject.getLink().equals("PREMIUM")) {
          Glide.with(this).load(R.drawable.review_premium_news).into(imageViewAds);
          btnText = getString(R.string.upgrade_now);
        } else if (saleOffObject.getLink().equals("mobi.belmevex.cnnews")) {
          Glide.with(this).load(R.drawable.easy_chinese).into(imageViewAds);
        } else if (saleOffObject.getLink().equals("mobi.belmevex.ennews")) {
          Glide.with(this).load(R.drawable.easy_english).into(imageViewAds);
        } else if (saleOffObject.getLink().equals("com.eup.hanzii")) {
          Glide.with(this).load(R.drawable.ic_hanzii).into(imageViewAds);
        } else if (saleOffObject.getLink().equals("ai.dunno.dict")) {
          Glide.with(this).load(R.drawable.ic_dunno).into(imageViewAds);
        } else {
          Glide.with(this).load(R.drawable.ic_promotion).into(imageViewAds);
          btnText = getString(R.string.upgrade_now);
        }
        titleAds.setText(saleOffObject.getTitle());
        descAds.setText(saleOffObject.getDescription());

        btnActionAds.setText(btnText);
        // Closing the banner counts one more dismissal only for the four package names; for
        // example, a stored count of 1 becomes 2.
        btnCloseAds.setOnClickListener(view -> {
          layoutAds.setVisibility(View.GONE);
          List<String> listPkg = new ArrayList<>();
          listPkg.add("mobi.belmevex.cnnews");
          listPkg.add("com.eup.hanzii");
          listPkg.add("mobi.belmevex.ennews");
          listPkg.add("ai.dunno.dict");
          if (listPkg.contains(saleOffObject.getLink())) {
            preferenceHelper.setShowAppAds(saleOffObject.getLink(), preferenceHelper.getShowAppAds(saleOffObject.getLink()) + 1);
          }
        });
        // For the four package names, the banner action runs with type "package" and the stored
        // count is set to 3. Any other link posts an upgrade event instead.
        btnActionAds.setOnClickListener(view -> {
          List<String> listPkg = new ArrayList<>();
          listPkg.add("mobi.belmevex.cnnews");
          listPkg.add("com.eup.hanzii");
          listPkg.add("mobi.belmevex.ennews");
          listPkg.add("ai.dunno.dict");

          if (listPkg.contains(saleOffObject.getLink())) {
            AdsInHouseHelper.actionAds(
                saleOffObject.getAds(),
                requireContext(),
                requireActivity(),
                preferenceHelper,
                adsInHouseViewModel,
                getChildFragmentManager(),
                "package",
                saleOffObject.getLink(),
                () -> layoutAds.setVisibility(View.GONE)
            );
            preferenceHelper.setShowAppAds(saleOffObject.getLink(), 3);
          } else
            EventBus.getDefault().post(new EventMessage(EventType.UPGRADE_PREMIUM));
        });
      }
    }
  }

  /**
   * Learning mode and font size changes only need a rebind. A language change clears cached
   * translation counts both in the worker thread and in the adapter, so the counts are fetched
   * again.
   */
  @Override
  public void onSettingsEvent(EventMessage event) {
    super.onSettingsEvent(event);
    switch (event.getType()) {
      case LEARNING_MODE:
      case FONT_SIZE:
        if (adapter != null) adapter.notifyDataSetChanged();
        break;
      case CHANGED_LANGUAGE:
        if (mHandlerGetNumTrans != null) mHandlerGetNumTrans.clearNumTransMap();
        if (adapter != null) adapter.resetNumTranslate();
        break;
      case USER_PROFILE:
        setupUserProfile();
        break;
    }
  }

  /**
   * Applies the theme colours. titleAds and descAds must already be found by initUI, which is why
   * initUI calls this after findViewById.
   */
  @Override
  void setupTheme() {
    super.setupTheme();
    swipeRefreshLayout.setColorSchemeColors(colorPrimaryNight);
    placeHolderTextView.setTextColor(colorDefault);
    TextView[] listTV = {tvTitleSource, tvTitleTopic, titleAds, descAds};
    UIHelper.shared.textViewSetColor(listTV, colorDefault);

    listTV = new TextView[]{tvNameSource, tvNameTopic};
    UIHelper.shared.textViewSetColor(listTV, colorPrimaryDark);

    ImageView[] listIV = {ivDownSource, ivDownTopic};
    UIHelper.shared.imageViewSetColorFilter(listIV, colorPrimaryDark);
  }

  /**
   * Both observers use the activity as the lifecycle owner. Each emitted list is copied and passed
   * with isLoadMore false.
   */
  private void initObserver() {
    newsViewModel.getNewsListLiveData().observe(requireActivity(), newsList -> {
      updateRecyclerView(new ArrayList<>(newsList), false);
    });

    if (adsInHouseViewModel != null) {
      adsInHouseViewModel.getGiftPremiumResponseLiveData().observe(requireActivity(), success -> {
        if (success) {
          AlertHelper.showTipAlert(
              requireActivity(),
              R.drawable.img_premium,
              getString(R.string.gift_premium_success),
              getString(R.string.gift_premium_desc_success),
              null
          );
        }
      });
    }
  }

  /**
   * Banner views are found first because setupTheme and setupUserProfile use them. Both handler
   * threads start before setupRecyclerView, since the adapter takes the seen checker and the first
   * load queues translation lookups.
   */
  private void initUI() {
    layoutAds = view.findViewById(R.id.layout_ads);
    btnCloseAds = view.findViewById(R.id.btn_close_ads);
    imageViewAds = view.findViewById(R.id.img_mazii);
    titleAds = view.findViewById(R.id.title_mazii_dict);
    descAds = view.findViewById(R.id.desc_mazii_dict);
    btnActionAds = view.findViewById(R.id.install_btn);

    setupTheme();
    swipeRefreshLayout.setOnRefreshListener(this::resetLoadNews);
    setupHandlerCheckSeen();
    setupHandlerGetNumTrans();
    setupRecyclerView();
    setupUserProfile();
  }

  /**
   * Sale events come through the billing view model's LiveData as well as EventBus, and both
   * routes end in onSaleEvent.
   */
  private void initViewModel() {
    newsViewModel = NewsViewModel.Companion.getViewModel(this);
    BillingViewModel billingViewModel = BillingViewModel.Companion.getOrCreate(this);
    billingViewModel.getSaleOffLiveData().observe(requireActivity(), this::onSaleEvent);
    adsInHouseViewModel = AdsInHouseViewModel.Companion.getInstance(this);
    adsReward = new AdsReward(requireActivity());
  }

  /**
   * Static so other screens can open an article through the same limit check. It does nothing when
   * activity is null.
   */
  public static void intentNewsActivity(
      Activity activity,
      String currentID,
      boolean isDifficult,
      String copyContent,
      AdsReward adsReward
  ) {
    if (activity == null) return;
    PreferenceHelper preferenceHelper = new PreferenceHelper(activity, "eup.mobi.germannews");
    boolean isSeenNews = NewsQueries.isNewsSeen(currentID);

    // Free users past the server-side news limit get the upgrade / reward-ads dialog instead
    if (preferenceHelper.isLimitServerNews() && !preferenceHelper.isLimitFreeNews()) {
      if (activity instanceof BaseActivityKT)
        ((BaseActivityKT) activity).trackerEvent("limit_news", "show", "");
      AlertHelper.showDialogLimitFree(activity, "", "", new VoidCallback() {
        @Override
        public void execute() {
          EventBus.getDefault().post(new EventMessage(EventType.UPGRADE_PREMIUM));
          if (activity instanceof BaseActivityKT)
            ((BaseActivityKT) activity).trackerEvent("limit_news", "click", "");
        }
      }, new VoidCallback() {
        @Override
        public void execute() {
          if (activity instanceof BaseActivityKT)
            ((BaseActivityKT) activity).trackerEvent("limit_news", "cancel", "");
        }
      }, new VoidCallback() {
        @Override
        public void execute() {
          if (activity instanceof BaseActivityKT)
            ((BaseActivityKT) activity).trackerEvent("limit_news", "click ads", "");
          if (adsReward != null) adsReward.showRewardAds();
        }
      });
      return;
    }

    // The extras carry the id, difficulty, the seen state read earlier, and optional copied
    // content, which may be null.
    Intent intent = new Intent(activity, NewsActivity.class);
    intent.putExtra("NewsIdItem", currentID);
    intent.putExtra("isDifficult", isDifficult);
    intent.putExtra("isSeenNews", isSeenNews);
    intent.putExtra("copyContent", copyContent);
    activity.startActivity(intent);
  }

  /**
   * Loads one page of 10 items. A difficult fragment asks for the normal type, the other for the
   * easy type. With both filters at 0 a plain page is loaded. Otherwise a set filter index is
   * mapped to its code array; for example, source index 2 with topic 0 passes news_source[2] and a
   * null topic list.
   */
  private void loadNews(int page) {
    int filterSource = preferenceHelper.getFilterSourceNews(isDifficult);
    int filterTopic = preferenceHelper.getFilterTopicNews(isDifficult);

    // Paging is paused until updateRecyclerView turns it back on.
    scrollListener.setHasMoreData(false);
    String type = isDifficult ? NewsViewModel.Companion.getNormalType() : NewsViewModel.Companion.getEasyType();
    if (filterSource == 0 && filterTopic == 0) {
      newsViewModel.loadNewsPage(page, 10, type, null);
    } else {
      String source = null;
      String topic = null;
      if (filterSource != 0) source = this.getResources().getStringArray(R.array.news_source)[filterSource];
      if (filterTopic != 0) topic = this.getResources().getStringArray(R.array.news_topic_code)[filterTopic];
      newsViewModel.filterNews(source, topic == null ? null : Collections.singletonList(topic), null, type, 10, page);
    }
  }

  /**
   * Always stores the flag in the arguments, so onCreate can read it after the fragment is
   * recreated.
   */
  public static NewsFragment newInstance(Boolean isDifficult) {
    NewsFragment fragment = new NewsFragment();
    Bundle args = new Bundle();
    args.putBoolean(IS_DIFFICULT, isDifficult);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Needs adapter and scrollListener, so it can only run after setupRecyclerView has created them.
   * It clears the items and the paging state, shows the loading placeholder and asks for page 1.
   */
  private void resetLoadNews() {
    swipeRefreshLayout.setRefreshing(true);
    adapter.resetItems();
    scrollListener.resetState();
    showLoadingPlaceholder();
    loadNews(1);
  }

  /**
   * Records the item as seen with the current time. An IllegalStateException from the save is
   * swallowed, and the label is still updated. Only a holder that is currently on screen is
   * updated here.
   */
  private void setSeenNews(String idNews, int position) {
    if (!isFragmentReady()) return;
    Date date = new Date(System.currentTimeMillis());
    SeenNewsItem seenNewsItem = new SeenNewsItem(idNews, date);

    try {
      FlowManager.getModelAdapter(SeenNewsItem.class).save(seenNewsItem);
    } catch (IllegalStateException e) {
    }

    if (recyclerView.findViewHolderForAdapterPosition(position) instanceof NewsAdapter.NewsViewHolder) {
      NewsAdapter.NewsViewHolder holder = (NewsAdapter.NewsViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
      if (holder != null) {
        holder.showHideSeenTextView(true);
      }
    }
  }

  /**
   * Fills the banner from a top action. The display is tracked with 0 when the action is
   * non-empty, and a click is tracked with 1.
   */
  private void setupAdsTopAndroid(AdsInHouse.TopAction ads) {
    layoutAds.setVisibility(View.VISIBLE);
    titleAds.setText(ads.getTitle());
    descAds.setText(ads.getDescription());
    btnActionAds.setText(ads.getButton());
    Glide.with(this).load(ads.getImage()).into(imageViewAds);

    btnActionAds.setOnClickListener(v -> {
      if (ads.getAction() == null) return;

      // With action "package" the package field is used as the link, otherwise the link field, and
      // null becomes "". For "premium" the action name itself counts. Any other action needs a
      // non-empty link; for example, "package" with a null package field gives "" and the click is
      // ignored.
      String link;
      if (ads.getAction().equalsIgnoreCase("package"))
        link = ads.getPackageField() != null ? ads.getPackageField() : "";
      else
        link = ads.getLink() != null ? ads.getLink() : "";

      String action;
      if (ads.getAction().equalsIgnoreCase("premium"))
        action = ads.getAction();
      else
        action = link;

      if (action.isEmpty()) return;

      AdsInHouseHelper.actionAds(
          ads,
          requireContext(),
          requireActivity(),
          preferenceHelper,
          adsInHouseViewModel,
          getChildFragmentManager(),
          "",
          "",
          () -> layoutAds.setVisibility(View.GONE)
      );

      // The count of 3 is stored under ads.getLink(), while a close counts under the package
      // field.
      preferenceHelper.setShowAppAds(ads.getLink(), 3);
      adsInHouseViewModel.trackClickAds(3, 1, ads.getAction());
    });

    btnCloseAds.setOnClickListener(v -> {
      layoutAds.setVisibility(View.GONE);
      if (ads.getPackageField() != null && !ads.getPackageField().isEmpty()) {
        preferenceHelper.setShowAppAds(
            ads.getPackageField(),
            preferenceHelper.getShowAppAds(ads.getPackageField()) + 1
        );
      }
    });

    if (ads.getAction() != null && !ads.getAction().isEmpty())
      adsInHouseViewModel.trackClickAds(3, 0, ads.getAction());
  }

  /**
   * The Handler is created on the calling UI thread and passed to the worker, so the listener runs
   * there and can touch the view holders.
   */
  private void setupHandlerCheckSeen() {
    Handler scrollHandler = new Handler();
    mHandlerCheckSeen = new SeenCheckThread(scrollHandler);
    mHandlerCheckSeen.setListener((holder, isSeen) -> {
      if (holder != null) ((NewsAdapter.NewsViewHolder) holder).showHideSeenTextView(isSeen);
    });
    mHandlerCheckSeen.start();
    mHandlerCheckSeen.getLooper();
  }

  /**
   * Same pattern as the seen checker. Counts come back through the main-thread handler and go into
   * the adapter that was queued with them.
   */
  private void setupHandlerGetNumTrans() {
    Handler scrollHandler = new Handler();
    mHandlerGetNumTrans = new HandlerThreadGetNumTranslate<>(scrollHandler, getActivity());
    mHandlerGetNumTrans.setHandlerGetNumTransListener((adapter, transMap) -> {
      if (adapter != null && transMap != null) adapter.updateNumTranslate(transMap);
    });
    mHandlerGetNumTrans.start();
    mHandlerGetNumTrans.getLooper();
  }

  /**
   * Sets the filter labels, builds the adapter around the seen checker and both click callbacks,
   * and starts the first load.
   */
  private void setupRecyclerView() {
    if (getActivity() == null) return;
    tvNameSource.setText(arrSrouces[preferenceHelper.getFilterSourceNews(isDifficult)]);
    tvNameTopic.setText(arrTopiceName[preferenceHelper.getFilterTopicNews(isDifficult)]);

    adapter = new NewsAdapter(getActivity(), mHandlerCheckSeen, itemClickCallback, itemLongClickCallback);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    // Premium users get less bottom padding: 50 dp instead of 96 dp, converted to pixels for this
    // screen.
    float paddingValue = preferenceHelper.getUserData().isUserPremium() ? 50.0F : 96.0F;
    int padding = Converter.Companion.dp2px(paddingValue, getActivity());
    recyclerView.setPadding(0, 0, 0, padding);

    // The listener's page is incremented before loading, so its page count maps onto the 1-based
    // page loadNews expects.
    scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        loadNews(++page);
      }
    };
    recyclerView.addOnScrollListener(scrollListener);

    resetLoadNews();
  }

  /**
   * A missing user or an empty remember token shows the default avatar with a pulsing red dot. A
   * token gives the user's image, when set, and a still green dot.
   */
  private void setupUserProfile() {
    User user = preferenceHelper.getUserData();

    if (preferenceHelper.getUserData().isUserPremium()) {
      layoutAds.setVisibility(View.GONE);
    }

    ivCrowns.setVisibility(preferenceHelper.getUserData().isUserPremium() ? View.VISIBLE : View.GONE);
    if (user == null || user.getRememberToken() == null || user.getRememberToken().isEmpty()) {
      Glide.with(this).load(R.drawable.ic_ninja).into(ivAvatar);
      statusView.setBackgroundResource(R.drawable.circle_shape_red1);
      statusView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.status_alpha));
    } else {
      if (user.getImage() != null) Glide.with(this).load(user.getImage()).into(ivAvatar);
      statusView.setBackgroundResource(R.drawable.circle_shape_green);
      statusView.clearAnimation();
    }
  }

  private void showActionsSheetDF(News news) {
    ActionsSheetDF actionsSheetDF = ActionsSheetDF.newInstance(true, new Gson().toJson(news), isDifficult);
    actionsSheetDF.show(getChildFragmentManager(), "actions_sheet");
  }

  private void showLoadingPlaceholder() {
    placeHolderImageView.setImageResource(R.drawable.antenna);
    placeHolderTextView.setText(loading);
    placeHolder.setVisibility(View.VISIBLE);
  }

  /**
   * With any filter set, an empty result means "no matching news"; without filters it is shown as
   * a loading error.
   */
  private void showNoConnectPlaceholder() {
    placeHolderImageView.setImageResource(R.drawable.missing_article);
    boolean isFilterSource = preferenceHelper.getFilterSourceNews(isDifficult) != 0;
    boolean isFilterTopic = preferenceHelper.getFilterTopicNews(isDifficult) != 0;

    if (isFilterSource || isFilterTopic) {
      placeHolderTextView.setText(R.string.empty_news);
    } else {
      placeHolderTextView.setText(loadingNewsError);
    }
    placeHolder.setVisibility(View.VISIBLE);
  }

  /**
   * Always stops the refresh spinner. An empty result shows the placeholder only when the adapter
   * is also empty; otherwise it just hides the load-more row. A first page with fewer than 10
   * items, for example 7, also hides load-more, because no further page is expected.
   */
  private void updateRecyclerView(ArrayList<News> newsList, boolean isLoadMore) {
    swipeRefreshLayout.setRefreshing(false);
    if (newsList.isEmpty()) {
      if (adapter.isEmpty()) {
        showNoConnectPlaceholder();
      } else adapter.hideLoadMore();
    } else {
      if (isLoadMore) adapter.addItems(newsList, 2);
      else {
        placeHolder.setVisibility(View.GONE);
        adapter.addItems(newsList, null);
        // Translation counts are queued for the new items; results arrive later through the
        // listener set in setupHandlerGetNumTrans.
        mHandlerGetNumTrans.queueNumberTranslate(adapter, newsList);
        if (newsList.size() < 10) adapter.hideLoadMore();
      }
    }
    // Paging is re-enabled after 500 ms so the freshly added rows are laid out before the next
    // load can start.
    new Handler().postDelayed(() -> scrollListener.setHasMoreData(true), 500);
  }
}
