/*
 * Connects a PodcastBSDF to its inflated layout. The constructor finds each required view by id,
 * casts it into the fragment's fields, wires six buttons to onPlayVideo through debouncing click
 * listeners and resolves seven colors into int fields. The button views are also kept here so
 * unbind can detach their listeners and clear every field, after which the binding cannot be
 * reused.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.belmevex.easygerman.R;

public class PodcastBSDF_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and nulled by unbind, which marks the binding as spent.
   */
  private PodcastBSDF target;

  private View playPauseButtonView;

  private View replayAudioButtonView;

  private View speedAudioButtonView;

  private View downloadAudioButtonView;

  /**
   * Rewind and fast_forward have no fragment field, so these two are the only references to their
   * views.
   */
  private View rewindView;

  private View fastForwardView;

  @UiThread
  public PodcastBSDF_ViewBinding(final PodcastBSDF target, View source) {
    this.target = target;

    View view;
    target.ivCancelPodcastBSDF = Utils.findRequiredViewAsType(source, R.id.iv_cancel_podcast_bsdf, "field 'ivCancelPodcastBSDF'", AppCompatImageView.class);
    target.ivPlayPodcastBSDF = Utils.findRequiredViewAsType(source, R.id.iv_play_podcast_bsdf, "field 'ivPlayPodcastBSDF'", AppCompatImageView.class);
    target.tvTitlePodcastBSDF = Utils.findRequiredViewAsType(source, R.id.tv_title_podcast_bsdf, "field 'tvTitlePodcastBSDF'", TextView.class);
    target.progressPodcastBSDF = Utils.findRequiredViewAsType(source, R.id.progress_podcast_bsdf, "field 'progressPodcastBSDF'", ProgressBar.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // One lookup serves both the field cast and the listener, which is why the description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.play_pause_button, "field 'playPauseButton' and method 'onPlayVideo'");
    target.playPauseButton = Utils.castView(view, R.id.play_pause_button, "field 'playPauseButton'", ImageButton.class);
    playPauseButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then forwards to onPlayVideo, which routes by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.replay_audio_button, "field 'replayAudioButton' and method 'onPlayVideo'");
    target.replayAudioButton = Utils.castView(view, R.id.replay_audio_button, "field 'replayAudioButton'", ImageButton.class);
    replayAudioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_audio_button, "field 'speedAudioButton' and method 'onPlayVideo'");
    target.speedAudioButton = Utils.castView(view, R.id.speed_audio_button, "field 'speedAudioButton'", ImageButton.class);
    speedAudioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_audio_button, "field 'downloadAudioButton' and method 'onPlayVideo'");
    target.downloadAudioButton = Utils.castView(view, R.id.download_audio_button, "field 'downloadAudioButton'", ImageButton.class);
    downloadAudioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideo(v);
      }
    });
    target.currentTimeTextView = Utils.findRequiredViewAsType(source, R.id.current_time_text_view, "field 'currentTimeTextView'", TextView.class);
    target.totalTimeTextView = Utils.findRequiredViewAsType(source, R.id.total_time_text_view, "field 'totalTimeTextView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.containerAdViewMedium = Utils.findRequiredViewAsType(source, R.id.container_ad_view_medium, "field 'containerAdViewMedium'", LinearLayout.class);
    // These ids feed only the click handler; nothing in the fragment holds their views.
    view = Utils.findRequiredView(source, R.id.rewind, "method 'onPlayVideo'");
    rewindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_forward, "method 'onPlayVideo'");
    fastForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideo(v);
      }
    });
    // Colors are read once from the view's context, so a theme change after binding does not reach
    // these fields.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, android.R.color.black);
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    target.colorAccentNight = ContextCompat.getColor(context, R.color.colorAccentNight);
    target.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
  }

  /**
   * Clears the fragment's view fields and detaches listeners so no click reaches a dismissed
   * fragment; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PodcastBSDF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a repeated call fails at the check above instead of
    // touching cleared references.
    this.target = null;

    target.ivCancelPodcastBSDF = null;
    target.ivPlayPodcastBSDF = null;
    target.tvTitlePodcastBSDF = null;
    target.progressPodcastBSDF = null;
    target.bottomLayout = null;
    target.playPauseButton = null;
    target.replayAudioButton = null;
    target.speedAudioButton = null;
    target.downloadAudioButton = null;
    target.currentTimeTextView = null;
    target.totalTimeTextView = null;
    target.seekBar = null;
    target.progressBar = null;
    target.containerAdViewMedium = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners that point back at the fragment.
    playPauseButtonView.setOnClickListener(null);
    playPauseButtonView = null;
    replayAudioButtonView.setOnClickListener(null);
    replayAudioButtonView = null;
    speedAudioButtonView.setOnClickListener(null);
    speedAudioButtonView = null;
    downloadAudioButtonView.setOnClickListener(null);
    downloadAudioButtonView = null;
    rewindView.setOnClickListener(null);
    rewindView = null;
    fastForwardView.setOnClickListener(null);
    fastForwardView = null;
  }
}
