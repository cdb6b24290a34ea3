/*
 * Binds a settings block: a LinearLayout root holding a button, an options group, three switches
 * and a text view. inflate builds the tree and calls bind. bind resolves six ids in order, throws
 * on the first one missing and casts the root last, so a returned binding holds no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.belmevex.easygerman.R;

public final class SettingsBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Filled from the submit_button id; optionsGroup below comes from checkbox_group.
	 */
	@NonNull
	public final AppCompatButton saveButton;

	@NonNull
	public final LinearLayoutCompat optionsGroup;

	/**
	 * Bound to the enable_switch id, while soundSwitch and vibrateSwitch match their own ids.
	 */
	@NonNull
	public final SwitchCompat notifySwitch;

	@NonNull
	public final SwitchCompat soundSwitch;

	@NonNull
	public final SwitchCompat vibrateSwitch;

	/**
	 * Filled from the result_text id.
	 */
	@NonNull
	public final AppCompatTextView summaryText;

	private SettingsBinding(@NonNull LinearLayout rootView,
			@NonNull AppCompatButton saveButton,
			@NonNull LinearLayoutCompat optionsGroup,
			@NonNull SwitchCompat notifySwitch,
			@NonNull SwitchCompat soundSwitch,
			@NonNull SwitchCompat vibrateSwitch,
			@NonNull AppCompatTextView summaryText) {
this.rootView = rootView;
this.saveButton = saveButton;
this.optionsGroup = optionsGroup;
this.notifySwitch = notifySwitch;
this.soundSwitch = soundSwitch;
this.vibrateSwitch = vibrateSwitch;
this.summaryText = summaryText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only resolves layout params; with attachToParent true it must be non-null, or
		// addView throws NullPointerException.
		View root = inflater.inflate(R.layout.block_update, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SettingsBinding bind(@NonNull View rootView) {
		int id;
// id tracks the lookup in progress; if only vibrate_switch is absent, the first four lookups pass
// and the message names R.id.vibrate_switch.
missingId: {
			id = R.id.submit_button;
			AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
			if (saveButton == null) {
				break missingId;
			}

			id = R.id.checkbox_group;
			LinearLayoutCompat optionsGroup = ViewBindings.findChildViewById(rootView, id);
			if (optionsGroup == null) {
				break missingId;
			}

			id = R.id.enable_switch;
			SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
			if (notifySwitch == null) {
				break missingId;
			}

			id = R.id.sound_switch;
			SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
			if (soundSwitch == null) {
				break missingId;
			}

			id = R.id.vibrate_switch;
			SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
			if (vibrateSwitch == null) {
				break missingId;
			}

			id = R.id.result_text;
			AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
			if (summaryText == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a LinearLayout, after all six children
			// were found.
			return new SettingsBinding((LinearLayout) rootView, saveButton, optionsGroup,
					notifySwitch, soundSwitch, vibrateSwitch, summaryText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
