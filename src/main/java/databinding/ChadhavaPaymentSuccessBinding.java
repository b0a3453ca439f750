/*
 * Holds typed references to the eighteen id-bearing views of the chadhava_payment_success layout
 * under a LinearLayout root. Among them are a StyledPlayerView from ExoPlayer, a CardView, a
 * ConstraintLayout and a RecyclerView. The inflate overloads build the view tree and pass its root
 * to bind, which also works on a tree inflated elsewhere. bind looks the ids up one after another
 * and calls the private constructor only after all eighteen are non-null; the first missing id
 * ends the method with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code chadhava_payment_success}: one field for each view of the
 * layout that has an id.
 */
public final class ChadhavaPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar paymentProgressBar;

  /**
   * The class imports ExoPlayer's StyledPlayerView, so that library must be on the classpath for
   * this binding to load.
   */
  @NonNull
  public final StyledPlayerView eventVideoPlayer;

  @NonNull
  public final ImageView ivPaymentDone;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final ImageView ivClosePaymentSuccessFragment;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final Button noThanksButton;

  @NonNull
  public final ConstraintLayout loginBottomSheetLayout;

  @NonNull
  public final CardView cardLightAnimation;

  @NonNull
  public final TextView stepsTitle;

  /**
   * Plain View type: the lookup accepts any view class under steps_divider.
   */
  @NonNull
  public final View stepsDivider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvViewStatus;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView tvTransactionValue;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView paymentProductDetailsRecyclerView;

  /**
   * Parameter order must match the call in bind. Five ImageViews and six TextViews sit in this
   * list, so swapped arguments of the same type would compile and bind views to the wrong fields.
   */
  private ChadhavaPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar paymentProgressBar, @NonNull StyledPlayerView eventVideoPlayer,
      @NonNull ImageView ivPaymentDone, @NonNull ImageView ivSuccessIcon, @NonNull ImageView ivClosePaymentSuccessFragment,
      @NonNull ImageView ivPlay, @NonNull Button noThanksButton,
      @NonNull ConstraintLayout loginBottomSheetLayout, @NonNull CardView cardLightAnimation,
      @NonNull TextView stepsTitle, @NonNull View stepsDivider, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvViewStatus, @NonNull TextView currentTime,
      @NonNull TextView tvTransactionValue, @NonNull ImageView ivHeader,
      @NonNull RecyclerView paymentProductDetailsRecyclerView) {
    this.rootView = rootView;
    this.paymentProgressBar = paymentProgressBar;
    this.eventVideoPlayer = eventVideoPlayer;
    this.ivPaymentDone = ivPaymentDone;
    this.ivSuccessIcon = ivSuccessIcon;
    this.ivClosePaymentSuccessFragment = ivClosePaymentSuccessFragment;
    this.ivPlay = ivPlay;
    this.noThanksButton = noThanksButton;
    this.loginBottomSheetLayout = loginBottomSheetLayout;
    this.cardLightAnimation = cardLightAnimation;
    this.stepsTitle = stepsTitle;
    this.stepsDivider = stepsDivider;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvViewStatus = tvViewStatus;
    this.currentTime = currentTime;
    this.tvTransactionValue = tvTransactionValue;
    this.ivHeader = ivHeader;
    this.paymentProductDetailsRecyclerView = paymentProductDetailsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChadhavaPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChadhavaPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Attaching happens by hand below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chadhava_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChadhavaPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Each local is assigned only after every earlier lookup succeeded, so all values reaching
      // the constructor are known to be non-null.
      id = R.id.payment_progress_bar;
      ProgressBar paymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBar == null) {
        break missingId;
      }

      id = R.id.event_video_player;
      // The cast to StyledPlayerView happens at this assignment; a different view class under
      // event_video_player throws ClassCastException instead of reaching the missing-id error.
      StyledPlayerView eventVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (eventVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_payment_done;
      ImageView ivPaymentDone = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentDone == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_payment_success_fragment;
      ImageView ivClosePaymentSuccessFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePaymentSuccessFragment == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.no_thanks_button;
      Button noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.login_bottom_sheet_layout;
      ConstraintLayout loginBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.card_light_animation;
      CardView cardLightAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cardLightAnimation == null) {
        break missingId;
      }

      id = R.id.steps_title;
      TextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitle == null) {
        break missingId;
      }

      id = R.id.steps_divider;
      View stepsDivider = ViewBindings.findChildViewById(rootView, id);
      if (stepsDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_view_status;
      TextView tvViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStatus == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_value;
      TextView tvTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // Last lookup: when it succeeds, every local above is non-null and the constructor call
      // below is reached.
      id = R.id.payment_product_details_recycler_view;
      RecyclerView paymentProductDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentProductDetailsRecyclerView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout.
      return new ChadhavaPaymentSuccessBinding((LinearLayout) rootView, paymentProgressBar,
          eventVideoPlayer, ivPaymentDone, ivSuccessIcon, ivClosePaymentSuccessFragment, ivPlay, noThanksButton,
          loginBottomSheetLayout, cardLightAnimation, stepsTitle, stepsDivider, tvTitle, tvSubtitle,
          tvViewStatus, currentTime, tvTransactionValue, ivHeader, paymentProductDetailsRecyclerView);
    }
    // Example: if every view up to tv_title is found but tv_subtitle is absent, the break leaves
    // id at R.id.tv_subtitle. The message names tv_subtitle, and the views from tv_view_status on
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
