/*
 * Binds a large screen layout whose root is a NestedScrollView: a barrier, a fragment container,
 * eight image views, a nested included bar, a status view, a progress bar, ripple and waveform
 * custom views, and six texts. Unlike the other bindings here, it implements a_2 and resolves
 * children through b_2.a rather than ViewBindings. inflate produces the root and hands it to bind.
 * bind resolves every id in declaration order and builds the nested IncludedBarBinding from the
 * included view. It then either returns a binding with all references set or throws, naming the
 * first id whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import a2.a_2;
import a2.b_2;

import mobi.belmevex.easygerman.R;
import mobi.belmevex.easygerman.custom_view.LayoutStatusView;
import mobi.belmevex.easygerman.custom_view.RippleView;
import mobi.belmevex.easygerman.custom_view.WaveformView;

/**
 * Implements a_2 rather than ViewBinding; getRoot below is the only override in this class.
 */
public final class ScrollLayoutBinding implements a_2 {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final AppCompatImageView imageSixth;

  @NonNull
  public final AppCompatImageView imageSeventh;

  /**
   * Holds a binding object, not a view: bind converts the included layout's root view into an
   * IncludedBarBinding, so its children are reached through this field.
   */
  @NonNull
  public final IncludedBarBinding included;

  @NonNull
  public final LayoutStatusView statusView;

  /**
   * Same object as rootView; bind assigns it from the root directly instead of through a lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  @NonNull
  public final WaveformView waveformView;

  private ScrollLayoutBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView image,
      @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull AppCompatImageView imageThird, @NonNull AppCompatImageView imageFourth,
      @NonNull AppCompatImageView imageFifth, @NonNull AppCompatImageView imageSixth,
      @NonNull AppCompatImageView imageSeventh, @NonNull IncludedBarBinding included,
      @NonNull LayoutStatusView statusView, @NonNull NestedScrollView scrollView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RippleView rippleView,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird, @NonNull AppCompatTextView textFourth,
      @NonNull AppCompatTextView textFifth, @NonNull AppCompatTextView textSixth,
      @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fragmentContainer = fragmentContainer;
    this.image = image;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.included = included;
    this.statusView = statusView;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.rippleView = rippleView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from the parent so that the view handed to bind is this layout's
    // NestedScrollView root. A caller that asks to attach must supply a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(2131558464, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that yields null breaks out of this block to the error path. Because id is
    // assigned just before each lookup, the error names the exact failing id, for example
    // text_fourth if only that view is absent.
    missingId: {
      id = R.id.barrier;
      // Each child is resolved with b_2.a from the root. Only a null result is treated as missing,
      // and the cast assumes the found view has the declared type.
      Barrier barrier = (Barrier) b_2.a(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) b_2.a(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_first;
      AppCompatImageView imageFirst = (AppCompatImageView) b_2.a(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      AppCompatImageView imageSecond = (AppCompatImageView) b_2.a(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      AppCompatImageView imageThird = (AppCompatImageView) b_2.a(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.image_fourth;
      AppCompatImageView imageFourth = (AppCompatImageView) b_2.a(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.image_fifth;
      AppCompatImageView imageFifth = (AppCompatImageView) b_2.a(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.image_sixth;
      AppCompatImageView imageSixth = (AppCompatImageView) b_2.a(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.image_seventh;
      AppCompatImageView imageSeventh = (AppCompatImageView) b_2.a(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = R.id.included;
      // The included layout is fetched as a plain View and checked for null before being wrapped,
      // so a missing include reports the included id rather than failing inside
      // IncludedBarBinding.bind.
      View included = b_2.a(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything IncludedBarBinding.bind throws surfaces
      // ahead of a missing status_view or later id.
      IncludedBarBinding binding_included = IncludedBarBinding.bind(included);

      id = R.id.status_view;
      LayoutStatusView statusView = (LayoutStatusView) b_2.a(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The scroll view is the root itself, so there is no id to check; a root that is not a
      // NestedScrollView throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ripple_view;
      RippleView rippleView = (RippleView) b_2.a(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.text_first;
      AppCompatTextView textFirst = (AppCompatTextView) b_2.a(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      AppCompatTextView textSecond = (AppCompatTextView) b_2.a(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      AppCompatTextView textThird = (AppCompatTextView) b_2.a(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      AppCompatTextView textFourth = (AppCompatTextView) b_2.a(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      AppCompatTextView textFifth = (AppCompatTextView) b_2.a(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      AppCompatTextView textSixth = (AppCompatTextView) b_2.a(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.waveform_view;
      WaveformView waveformView = (WaveformView) b_2.a(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // Argument order must match the private constructor's twenty-three parameters. Swapping two
      // of the same type, such as textFirst and textSecond, would compile but bind the wrong
      // views.
      return new ScrollLayoutBinding((NestedScrollView) rootView, barrier, fragmentContainer, image,
          imageFirst, imageSecond, imageThird, imageFourth, imageFifth, imageSixth, imageSeventh,
          binding_included, statusView, scrollView, progressBar, rippleView, textFirst, textSecond,
          textThird, textFourth, textFifth, textSixth, waveformView);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
