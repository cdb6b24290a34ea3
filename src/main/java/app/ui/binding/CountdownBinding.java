/*
 * Gives typed access to the countdown layout's close icon, its flag image and the four text fields
 * for days, hours, minutes and seconds. Both inflate overloads end in bind, which finds the six
 * children in declaration order and returns a binding only if none is missing. Otherwise it throws
 * with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

/**
 * The sale countdown dialog: a flag, days/hours/minutes/seconds and a close button (layout countdown).
 */
public final class CountdownBinding implements ViewBinding {
  /**
   * The root itself, returned by getRoot; it is kept private so callers reach it only through that
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flagImage;

  /**
   * There are four separate fields, one per unit, so each can be updated on its own; no formatting
   * happens in this class.
   */
  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView secondsText;

  private CountdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView flagImage, @NonNull TextView daysText, @NonNull TextView hoursText, @NonNull TextView minutesText, @NonNull TextView secondsText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flagImage = flagImage;
    this.daysText = daysText;
    this.hoursText = hoursText;
    this.minutesText = minutesText;
    this.secondsText = secondsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      // Checked first, so if close_button is among several absent ids, the message names it.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.days_text;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.hours_text;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.minutes_text;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.seconds_text;
      TextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CountdownBinding((LinearLayout) rootView, closeButton, flagImage, daysText, hoursText, minutesText, secondsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
