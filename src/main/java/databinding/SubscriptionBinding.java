/*
 * Turns an inflated subscription view tree into a holder for its root LinearLayout and eleven
 * views found under it. These are ImageViews, TextViews, two Buttons, a ConstraintLayout, a
 * RecyclerView and a ShimmerFrameLayout from the Facebook Shimmer library. Either inflate overload
 * inflates the layout and calls bind, and bind can also be called directly on a view that is
 * already inflated. bind checks each id in a fixed order and calls the private constructor only
 * once all eleven are found, so no field of a returned binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * View binding for the layout {@code subscription}: one field for each view of the layout that has
 * an id.
 */
public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ConstraintLayout subscriptionEndLayout;

  @NonNull
  public final Button restartButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView subscriptionEndIcon;

  @NonNull
  public final TextView subscriptionEndTitle;

  @NonNull
  public final TextView subscriptionEndSubTitle;

  private SubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull ConstraintLayout subscriptionEndLayout, @NonNull Button restartButton,
      @NonNull Button cancelButton, @NonNull RecyclerView itemRecyclerview,
      @NonNull TextView tvToolbarTitle, @NonNull ImageView banner,
      @NonNull ImageView subscriptionEndIcon, @NonNull TextView subscriptionEndTitle,
      @NonNull TextView subscriptionEndSubTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.subscriptionEndLayout = subscriptionEndLayout;
    this.restartButton = restartButton;
    this.cancelButton = cancelButton;
    this.itemRecyclerview = itemRecyclerview;
    this.tvToolbarTitle = tvToolbarTitle;
    this.banner = banner;
    this.subscriptionEndIcon = subscriptionEndIcon;
    this.subscriptionEndTitle = subscriptionEndTitle;
    this.subscriptionEndSubTitle = subscriptionEndSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false leaves the attaching to the addView below, with parent only giving layout
    // params, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Eleven lookups run in field order, and the first null ends the block with id still set. If
    // both cancel_button and banner are absent, only cancel_button is reported, because banner is
    // never searched.
    missingId: {
      id = R.id.iv_back;
      // Each typed assignment casts the found view, so an id that sits on a view of a different
      // type throws ClassCastException here rather than the NullPointerException below.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.subscription_end_layout;
      ConstraintLayout subscriptionEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEndLayout == null) {
        break missingId;
      }

      id = R.id.restart_button;
      Button restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.subscription_end_icon;
      ImageView subscriptionEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEndIcon == null) {
        break missingId;
      }

      id = R.id.subscription_end_title;
      TextView subscriptionEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEndTitle == null) {
        break missingId;
      }

      id = R.id.subscription_end_sub_title;
      TextView subscriptionEndSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEndSubTitle == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeed; the cast needs the layout root
      // to be a LinearLayout.
      return new SubscriptionBinding((LinearLayout) rootView, ivBack, shimmerFrameLayout,
          subscriptionEndLayout, restartButton, cancelButton, itemRecyclerview, tvToolbarTitle,
          banner, subscriptionEndIcon, subscriptionEndTitle, subscriptionEndSubTitle);
    }
    // getResourceName gives the id in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
