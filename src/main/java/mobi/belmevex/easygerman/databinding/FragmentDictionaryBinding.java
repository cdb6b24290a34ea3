/*
 * Holds typed references to the views of the fragment_dictionary layout: a LinearLayout root with
 * a tool bar LinearLayout, back and edit images, a note label, a suggestion RecyclerView, a
 * content LinearLayout, a TabLayout and a ViewPager. inflate builds the layout and passes the root
 * to bind. bind looks up all eight views by id in field order and builds the binding only when
 * every one is found; otherwise it throws with the resource name of the first missing id.
 */
package mobi.belmevex.easygerman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import mobi.belmevex.easygerman.R;

public final class FragmentDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvNoteLabel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rvSuggest;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Every field is final and is set only here.
   */
  private FragmentDictionaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolBar, @NonNull ImageView imgBack, @NonNull TextView tvNoteLabel, @NonNull ImageView ivEdit, @NonNull RecyclerView rvSuggest, @NonNull LinearLayout content, @NonNull TabLayout tabLayout, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.imgBack = imgBack;
    this.tvNoteLabel = tvNoteLabel;
    this.ivEdit = ivEdit;
    this.rvSuggest = rvSuggest;
    this.content = content;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root is unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is the separate addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, so a break leaves it at the first absent
    // view, and the later ones are never searched.
    missingId: {
      id = R.id.tool_bar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_note_label;
      TextView tvNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLabel == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rv_suggest;
      RecyclerView rvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggest == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The private constructor is reached only here, after all eight lookups succeed. rootView
      // must be a LinearLayout for the cast to work.
      return new FragmentDictionaryBinding((LinearLayout) rootView, toolBar, imgBack, tvNoteLabel, ivEdit, rvSuggest, content, tabLayout, vpContent);
    }
    // For example, a layout lacking vp_content gets here with id equal to R.id.vp_content after
    // seven successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
