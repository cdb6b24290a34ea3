/*
 * Binds a scrollable block: a NestedScrollView root holding three LinearLayout containers found by
 * id. inflate builds the tree and passes the root to bind, which checks the three ids in order and
 * throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

public final class ScrollContentBinding implements ViewBinding {
	@NonNull
	private final NestedScrollView rootView;

	@NonNull
	public final LinearLayout bodyScroll;

	@NonNull
	public final LinearLayout block1;

	@NonNull
	public final LinearLayout bottomSpacer;

	/**
	 * Refers to the same object as rootView, so getRoot() and this field can be used
	 * interchangeably.
	 */
	@NonNull
	public final NestedScrollView scrollView;

	private ScrollContentBinding(@NonNull NestedScrollView rootView,
			@NonNull LinearLayout bodyScroll,
			@NonNull LinearLayout block1,
			@NonNull LinearLayout bottomSpacer,
			@NonNull NestedScrollView scrollView) {
this.rootView = rootView;
this.bodyScroll = bodyScroll;
this.block1 = block1;
this.bottomSpacer = bottomSpacer;
this.scrollView = scrollView;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only resolves layout params here; attaching happens below, and attachToParent
		// true with a null parent throws NullPointerException.
		View root = inflater.inflate(R.layout.block_insets, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ScrollContentBinding bind(@NonNull View rootView) {
		int id;
// If body_scroll and block1 exist but bottom_spacer does not, id still holds R.id.bottom_spacer at
// the break, and the message names that resource.
missingId: {
			id = R.id.body_scroll;
			LinearLayout bodyScroll = ViewBindings.findChildViewById(rootView, id);
			if (bodyScroll == null) {
				break missingId;
			}

			id = R.id.block1;
			LinearLayout block1 = ViewBindings.findChildViewById(rootView, id);
			if (block1 == null) {
				break missingId;
			}

			id = R.id.bottom_spacer;
			LinearLayout bottomSpacer = ViewBindings.findChildViewById(rootView, id);
			if (bottomSpacer == null) {
				break missingId;
			}

			// The root scroll view has an id of its own and is exposed as a field as well.
			NestedScrollView scrollView = (NestedScrollView) rootView;

			// A root of another class fails at the cast above with ClassCastException, even after
			// all three child ids were found.
			return new ScrollContentBinding((NestedScrollView) rootView, bodyScroll, block1,
					bottomSpacer, scrollView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
