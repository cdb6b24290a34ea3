/*
 * Binds an AudioSpeedDF to its layout for ButterKnife by finding the two icons, the speed label
 * and the seek bar, then loading colors and the speed format string from resources. No click
 * handlers are wired here, because the fragment sets its own seek bar listener. unbind clears the
 * four view fields and may run only once.
 */
package mobi.belmevex.easygerman.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import mobi.belmevex.easygerman.R;

import butterknife.internal.Utils;

public class AudioSpeedDF_ViewBinding implements Unbinder {


    private AudioSpeedDF target;


    @UiThread
    public AudioSpeedDF_ViewBinding(AudioSpeedDF target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.turtleImageView = Utils.findRequiredViewAsType(source, R.id.turtle_imv, "field 'turtleImageView'", ImageView.class);
        target.rabbitImageView = Utils.findRequiredViewAsType(source, R.id.rabbit_imv, "field 'rabbitImageView'", ImageView.class);
        target.speedTextView = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'speedTextView'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // Colors are resolved against the layout's context, so they follow its current theme.
        target.colorPrimary = ContextCompat.getColor(context, 2131099940);

        target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
        target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
        target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
        target.audioSpeed = res.getString(R.string.change_audio_speed);
    }

  @Override
  public void unbind() {
    AudioSpeedDF target = this.target;
    // target is cleared first, so a repeated unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.turtleImageView = null;
    target.rabbitImageView = null;
    target.speedTextView = null;
    target.seekBar = null;
  }
}
