/*
 * Binds the views of one card layout to typed fields by looking each one up by id below an
 * inflated root, and fails at once if any is absent. The inflate methods build the view tree,
 * optionally add it to a parent, and hand the root to bind. bind checks the ids in a fixed order
 * and calls the private constructor only when every lookup succeeded, so each public field is set
 * once and is never null. getRoot then gives callers the root LinearLayout to place or display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.fennevia.R;

/**
 * View binding for the layout {@code home_list_ralmeto_card}: one field for each view of the layout
 * that has an id.
 */
public final class HomeRashifalCardBinding implements ViewBinding {
  /**
   * The root of the layout, cast from the view passed to bind; that cast is unchecked, so a root
   * of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReadMoreTextView rashiDetailsTv;

  @NonNull
  public final ConstraintLayout rashiNotSelectedCl;

  @NonNull
  public final ConstraintLayout rashiSelectedCl;

  @NonNull
  public final TextView selectedRashiTv;

  @NonNull
  public final TextView dateTop;

  @NonNull
  public final ImageView rashiIv;

  @NonNull
  public final ImageView speakOut;

  @NonNull
  public final Button buttonsLl;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LottieAnimationView animationCarousel;

  @NonNull
  public final Button goNextButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout selectedRashiLl;

  @NonNull
  public final View changeRashi;

  @NonNull
  public final Button shareButton;

  /**
   * Reached only from bind after all sixteen lookups found a view, so none of these arguments is
   * null.
   */
  private HomeRashifalCardBinding(@NonNull LinearLayout rootView,
      @NonNull ReadMoreTextView rashiDetailsTv, @NonNull ConstraintLayout rashiNotSelectedCl,
      @NonNull ConstraintLayout rashiSelectedCl, @NonNull TextView selectedRashiTv,
      @NonNull TextView dateTop, @NonNull ImageView rashiIv, @NonNull ImageView speakOut,
      @NonNull Button buttonsLl, @NonNull TextView headerTitle,
      @NonNull LottieAnimationView animationCarousel, @NonNull Button goNextButton,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull LinearLayout selectedRashiLl,
      @NonNull View changeRashi, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.rashiDetailsTv = rashiDetailsTv;
    this.rashiNotSelectedCl = rashiNotSelectedCl;
    this.rashiSelectedCl = rashiSelectedCl;
    this.selectedRashiTv = selectedRashiTv;
    this.dateTop = dateTop;
    this.rashiIv = rashiIv;
    this.speakOut = speakOut;
    this.buttonsLl = buttonsLl;
    this.headerTitle = headerTitle;
    this.animationCarousel = animationCarousel;
    this.goNextButton = goNextButton;
    this.subTitle = subTitle;
    this.title = title;
    this.selectedRashiLl = selectedRashiLl;
    this.changeRashi = changeRashi;
    this.shareButton = shareButton;
  }

  /**
   * Returns the same root held since construction, narrowing the View type of ViewBinding to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the caller sets
   * them when adding the root.
   */
  @NonNull
  public static HomeRashifalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRashifalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is still passed so the root gets layout params that suit it, but attaching is
    // left to the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.home_list_ralmeto_card, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used by both inflate paths and by callers holding a view inflated elsewhere; the view must be
   * the root of this layout, not a child of it.
   */
  @NonNull
  public static HomeRashifalCardBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break from this labelled block skips the return and falls through to the exception, so
    // only a complete set of views ever reaches the constructor.
    missingId: {
      id = R.id.rashi_details_tv;
      // The generic lookup is cast to the declared field type, so a view with this id but another
      // class throws ClassCastException here rather than the missing-view error.
      ReadMoreTextView rashiDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (rashiDetailsTv == null) {
        break missingId;
      }

      id = R.id.rashi_not_selected_cl;
      ConstraintLayout rashiNotSelectedCl = ViewBindings.findChildViewById(rootView, id);
      if (rashiNotSelectedCl == null) {
        break missingId;
      }

      id = R.id.rashi_selected_cl;
      ConstraintLayout rashiSelectedCl = ViewBindings.findChildViewById(rootView, id);
      if (rashiSelectedCl == null) {
        break missingId;
      }

      id = R.id.selected_rashi_tv;
      TextView selectedRashiTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedRashiTv == null) {
        break missingId;
      }

      id = R.id.date_top;
      TextView dateTop = ViewBindings.findChildViewById(rootView, id);
      if (dateTop == null) {
        break missingId;
      }

      id = R.id.rashi_iv;
      ImageView rashiIv = ViewBindings.findChildViewById(rootView, id);
      if (rashiIv == null) {
        break missingId;
      }

      id = R.id.speak_out;
      ImageView speakOut = ViewBindings.findChildViewById(rootView, id);
      if (speakOut == null) {
        break missingId;
      }

      id = R.id.buttons_ll;
      Button buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.animation_carousel;
      LottieAnimationView animationCarousel = ViewBindings.findChildViewById(rootView, id);
      if (animationCarousel == null) {
        break missingId;
      }

      id = R.id.go_next_button;
      Button goNextButton = ViewBindings.findChildViewById(rootView, id);
      if (goNextButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.selected_rashi_ll;
      LinearLayout selectedRashiLl = ViewBindings.findChildViewById(rootView, id);
      if (selectedRashiLl == null) {
        break missingId;
      }

      id = R.id.change_rashi;
      View changeRashi = ViewBindings.findChildViewById(rootView, id);
      if (changeRashi == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new HomeRashifalCardBinding((LinearLayout) rootView, rashiDetailsTv,
          rashiNotSelectedCl, rashiSelectedCl, selectedRashiTv, dateTop, rashiIv, speakOut,
          buttonsLl, headerTitle, animationCarousel, goNextButton, subTitle, title, selectedRashiLl,
          changeRashi, shareButton);
    }
    // Only the first missing id in lookup order is reported: if both title and shareButton were
    // absent, the message names title, since id still holds it when the block breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
