/*
 * Binds a layout whose root is a LinearLayout holding a button, a switch and a time picker to
 * final fields. inflate builds the layout and passes its root to bind. bind looks up the three
 * views by id through ViewBindings and either returns a populated instance or throws, naming the
 * first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for ReminderSettingsBinding
 */
public final class ReminderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final SwitchCompat enableSwitch;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private ReminderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull TimePicker timePicker,
      @NonNull SwitchCompat enableSwitch) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
    this.enableSwitch = enableSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned for bind. Attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(2131558539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run button, switch, then time picker. This order, not the field order, decides which
    // id the exception reports when more than one view is absent.
    missingId: {
      id = 2131362089;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131364304;
      SwitchCompat enableSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = 2131364538;
      TimePicker timePicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new ReminderSettingsBinding((LinearLayout) rootView, confirmButton,
          timePicker, enableSwitch);
    }
    // Converts the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
