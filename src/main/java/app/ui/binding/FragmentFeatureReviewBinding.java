/*
 * Exposes the fragment_feature_review layout as six typed views under a LinearLayout root: a
 * ViewPager with its PageIndicatorView, title and description text, and continue and sign-in
 * buttons. The binding only finds and holds the views; it links nothing and fills in no text. bind
 * validates the IDs in declaration order and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.rd.PageIndicatorView;
import mobi.belmevex.easygerman.R;

/** The onboarding's feature pages (fragment_feature_review): pictures, their title and text, continue or sign in. */
public final class FragmentFeatureReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.viewpager widget, so an adapter set on it must be that library's
   * PagerAdapter, not a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * PageIndicatorView comes from an outside library; bind treats it like any other required child
   * and casts whatever view has page_indicator to this type.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button signInButton;

  private FragmentFeatureReviewBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull PageIndicatorView pageIndicator, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Button continueButton, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.continueButton = continueButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root whose layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feature_review, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when break runs the throw reports that view. With no
    // sign_in_button, five lookups pass and the message ends in sign_in_button's resource name.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) break missingId;
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) break missingId;
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) break missingId;
      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) break missingId;
      return new FragmentFeatureReviewBinding((LinearLayout) rootView, viewPager, pageIndicator, titleText, descriptionText, continueButton, signInButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
