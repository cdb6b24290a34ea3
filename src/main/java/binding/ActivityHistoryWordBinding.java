/*
 * Gives typed access to the eight required views of the activity_history_word layout under its
 * LinearLayout root. These are a back image, a premium container, an edit switch, two action
 * texts, an actions container, a list and an empty-state container. Both inflate overloads inflate
 * that layout and pass it to bind. bind looks up every id in a fixed order and builds the binding
 * only when all are present.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.belmevex.easygerman.R;

/**
 * The private constructor means instances come only from bind, so every public field is non-null
 * once a binding is returned.
 */
public final class ActivityHistoryWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final SwitchCompat switchEdit;

  @NonNull
  public final TextView btnDeleteAll;

  @NonNull
  public final TextView btnFlashcard;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutEmpty;

  private ActivityHistoryWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout layoutPremium, @NonNull SwitchCompat switchEdit, @NonNull TextView btnDeleteAll, @NonNull TextView btnFlashcard, @NonNull LinearLayout layoutActions, @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutPremium = layoutPremium;
    this.switchEdit = switchEdit;
    this.btnDeleteAll = btnDeleteAll;
    this.btnFlashcard = btnFlashcard;
    this.layoutActions = layoutActions;
    this.recyclerView = recyclerView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching layout parameters. Attaching is
    // done by addView below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_history_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryWordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.switch_edit;
      SwitchCompat switchEdit = ViewBindings.findChildViewById(rootView, id);
      if (switchEdit == null) {
        break missingId;
      }

      id = R.id.btn_delete_all;
      TextView btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.btn_flashcard;
      TextView btnFlashcard = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashcard == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another type would fail here with
      // ClassCastException.
      return new ActivityHistoryWordBinding((LinearLayout) rootView, btnBack, layoutPremium, switchEdit, btnDeleteAll, btnFlashcard, layoutActions, recyclerView, layoutEmpty);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, the message ends in id/layout_empty when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
