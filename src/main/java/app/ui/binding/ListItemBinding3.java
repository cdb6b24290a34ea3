/*
 * Wraps an inflated topic card so its list, heading and summary views can be used as fields.
 * inflate builds the layout and hands its root to bind, or a caller passes an already inflated
 * view to bind directly. bind looks each child up once and fails on the first one missing, so a
 * returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ListItemBinding3 implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView contentList;

	@NonNull
	public final AppCompatTextView topic;

	@NonNull
	public final AppCompatTextView summary;

	private ListItemBinding3(@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView contentList,
			@NonNull AppCompatTextView topic,
			@NonNull AppCompatTextView summary) {
this.rootView = rootView;
this.contentList = contentList;
this.topic = topic;
this.summary = summary;
	}

	/**
	 * Returns the exact view bind received, whether inflate created it or a caller passed it in.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the root's layout params can be resolved; attaching is left
		// to the flag below. attachToParent true with a null parent throws NullPointerException at
		// addView.
		View root = inflater.inflate(R.layout.item_topic_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ListItemBinding3 bind(@NonNull View rootView) {
		int id;
// id always holds the last id tried, so a break reports the first missing view in lookup order; if
// only summary is absent, the message ends with the resource name of R.id.summary.
missingId: {
			id = R.id.content_list;
			RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
			if (contentList == null) {
				break missingId;
			}

			id = R.id.topic;
			AppCompatTextView topic = ViewBindings.findChildViewById(rootView, id);
			if (topic == null) {
				break missingId;
			}

			id = R.id.summary;
			AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
			if (summary == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a ConstraintLayout, after all three
			// children were found.
			return new ListItemBinding3((ConstraintLayout) rootView, contentList, topic, summary);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
