/*
 * Binds the search screen: a back button, a search bar, a magnifier view, an input field, filter
 * chips, a result list and three text views. inflate builds the tree and calls bind. bind checks
 * nine child ids in a fixed order and throws NullPointerException naming the first missing one, so
 * a binding it returns has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * Binding for act_search. The root ConstraintLayout doubles as container, while searchBar
 * is a separate child found by id.
 */
public final class SearchBarBinding4 implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final ConstraintLayout searchBar;

	@NonNull
	public final ConstraintLayout container;

	/**
	 * Typed as plain View, so a widget of any class with this id is accepted.
	 */
	@NonNull
	public final View magnifier;

	/**
	 * Filled from the keyword_input id; several fields here differ from their ids, so search by id
	 * when editing the layout.
	 */
	@NonNull
	public final EditText etMessage;

	@NonNull
	public final LinearLayout filterChips;

	/**
	 * Filled from result_list, and titleText below from history_title.
	 */
	@NonNull
	public final RecyclerView rvFeedbacks;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView emptyText;

	/**
	 * rootView and container are separate parameters that receive the same instance from bind, so
	 * their order in the call must match this list.
	 */
	private SearchBarBinding4(@NonNull ConstraintLayout rootView,
			@NonNull ImageButton backButton,
			@NonNull ConstraintLayout searchBar,
			@NonNull ConstraintLayout container,
			@NonNull View magnifier,
			@NonNull EditText etMessage,
			@NonNull LinearLayout filterChips,
			@NonNull RecyclerView rvFeedbacks,
			@NonNull TextView titleText,
			@NonNull TextView countText,
			@NonNull TextView emptyText) {
this.rootView = rootView;
this.backButton = backButton;
this.searchBar = searchBar;
this.container = container;
this.magnifier = magnifier;
this.etMessage = etMessage;
this.filterChips = filterChips;
this.rvFeedbacks = rvFeedbacks;
this.titleText = titleText;
this.countText = countText;
this.emptyText = emptyText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SearchBarBinding4 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SearchBarBinding4 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params; attachToParent true with a null parent throws
		// NullPointerException at addView.
		View root = inflater.inflate(R.layout.act_search, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SearchBarBinding4 bind(@NonNull View rootView) {
		int id;
// id is set before each lookup; if keyword_input is missing while back_button, search_bar and
// magnifier exist, the message names R.id.keyword_input.
missingId: {
			id = R.id.back_button;
			// Only children of rootView are searched. The root's own id cannot be found this way,
			// which is why container is taken by a cast.
			ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) {
				break missingId;
			}

			id = R.id.search_bar;
			ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
			if (searchBar == null) {
				break missingId;
			}

			// The root layout has an id of its own and is exposed as a field as well.
			ConstraintLayout container = (ConstraintLayout) rootView;

			// The root cast sits between lookups, so a root of another class throws
			// ClassCastException after back_button and search_bar are found but before magnifier
			// is checked.
			id = R.id.magnifier;
			View magnifier = ViewBindings.findChildViewById(rootView, id);
			if (magnifier == null) {
				break missingId;
			}

			id = R.id.keyword_input;
			EditText etMessage = ViewBindings.findChildViewById(rootView, id);
			if (etMessage == null) {
				break missingId;
			}

			id = R.id.filter_chips;
			LinearLayout filterChips = ViewBindings.findChildViewById(rootView, id);
			if (filterChips == null) {
				break missingId;
			}

			id = R.id.result_list;
			RecyclerView rvFeedbacks = ViewBindings.findChildViewById(rootView, id);
			if (rvFeedbacks == null) {
				break missingId;
			}

			id = R.id.history_title;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.count_text;
			TextView countText = ViewBindings.findChildViewById(rootView, id);
			if (countText == null) {
				break missingId;
			}

			id = R.id.empty_text;
			TextView emptyText = ViewBindings.findChildViewById(rootView, id);
			if (emptyText == null) {
				break missingId;
			}

			// container is passed as both the private root and the public field, so
			// getRoot() and container return one view.
			return new SearchBarBinding4(container, backButton, searchBar,
					container, magnifier, etMessage, filterChips, rvFeedbacks,
					titleText, countText, emptyText);
		}
		// The resource name is looked up only on failure, from the id left by the last attempted
		// lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
