/*
 * Binds a section text item: a RelativeLayout root with a title and a content text view. inflate
 * creates the layout, and bind looks up both children, throwing NullPointerException with the
 * missing id's resource name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class TextPairBinding2 implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final AppCompatTextView content;

	private TextPairBinding2(@NonNull RelativeLayout rootView,
			@NonNull AppCompatTextView title,
			@NonNull AppCompatTextView content) {
this.rootView = rootView;
this.title = title;
this.content = content;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only resolves layout params; attachToParent true with a null parent throws
		// NullPointerException at addView.
		View root = inflater.inflate(R.layout.item_section_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextPairBinding2 bind(@NonNull View rootView) {
		int id;
// title is checked before content, so if both are absent only title is reported, because the block
// exits at the first null.
missingId: {
			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.content;
			AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			// Throws ClassCastException if the item's root is not a RelativeLayout.
			return new TextPairBinding2((RelativeLayout) rootView, title, content);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
