/*
 * Looks up each of the activity's views by id under a root view and stores it in the matching
 * field. It also reads the tip string and attaches one debouncing click listener to three buttons.
 * unbind detaches those listeners and forgets the activity, and it may run only once per binding.
 */
package mobi.belmevex.easygerman.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import devlight.io.library.ntb.NavigationTabBar;

import info.hoang8f.android.segmented.SegmentedGroup;

import mobi.belmevex.easygerman.R;

/**
 * Binds WordsReviewActivity's views and tip text, and routes the play, settings and edit buttons
 * to its onClick, as ButterKnife.bind(activity) looks it up.
 */
public class WordsReviewActivity_ViewBinding implements Unbinder {
  private WordsReviewActivity target;

  @UiThread
  public WordsReviewActivity_ViewBinding(WordsReviewActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordsReviewActivity_ViewBinding(WordsReviewActivity target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException naming the field when the id is missing from the
    // layout or the view has another type.
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    target.navTabBar = Utils.findRequiredViewAsType(source, R.id.ntb_horizontal, "field 'navTabBar'", NavigationTabBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_horizontal_ntb, "field 'viewPager'", ViewPager.class);
    target.fabAutoPlay = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabAutoPlay'", ImageButton.class);
    target.fabSettings = Utils.findRequiredViewAsType(source, R.id.fab_setting, "field 'fabSettings'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'editButton'", ImageButton.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segment_control, "field 'segmentControl'", SegmentedGroup.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
    target.layout_review = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'layout_review'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.progress_bar_export = Utils.findRequiredViewAsType(source, R.id.progress_bar_export, "field 'progress_bar_export'", ProgressBar.class);
    target.tutorial_card = source.getContext().getString(R.string.alert_tip_toturial_card);
    // One listener serves all three buttons, so the activity's onClick tells them apart by the
    // view passed in. Rapid repeat clicks are dropped.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.fabAutoPlay.setOnClickListener(click);
    target.fabSettings.setOnClickListener(click);
    target.editButton.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    WordsReviewActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing the listeners stops later clicks from calling into the activity.
    target.fabAutoPlay.setOnClickListener(null);
    target.fabSettings.setOnClickListener(null);
    target.editButton.setOnClickListener(null);
  }
}
