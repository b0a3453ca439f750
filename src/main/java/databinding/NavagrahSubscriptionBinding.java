/*
 * Binds the navagrah_subscription layout, holding final references to thirteen of its views, one
 * nested binding and the LinearLayout root. inflate builds the tree and hands its root to bind.
 * bind looks each view up by id in field order and stops at the first absent one, throwing with
 * that view's resource name. The view with id no_internet_state_layout is not stored directly; it
 * is wrapped in a LayoutNoInternetBinding as soon as it is found, and the field holds that
 * binding. Nothing here changes after construction.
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
 * View binding for the layout {@code navagrah_subscription}: one field for each view of the layout
 * that has an id.
 */
public final class NavagrahSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View banner;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View headerBullet;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Holds the binding built from the no_internet_state_layout view, not the view itself.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView bulletRecyclerView;

  @NonNull
  public final RecyclerView planRecyclerview;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button btnBottomLayout;

  @NonNull
  public final View shine;

  @NonNull
  public final View shine2;

  @NonNull
  public final ImageView icClose;

  /**
   * Private: only bind supplies the arguments, and only after every lookup succeeded.
   */
  private NavagrahSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull View banner,
      @NonNull ConstraintLayout bottomLayout, @NonNull View headerBullet,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull LayoutNoInternetBinding noInternetStateLayout, @NonNull ImageView image,
      @NonNull RecyclerView bulletRecyclerView, @NonNull RecyclerView planRecyclerview,
      @NonNull ImageView imageview, @NonNull TextView title, @NonNull Button btnBottomLayout,
      @NonNull View shine, @NonNull View shine2, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.headerBullet = headerBullet;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.noInternetStateLayout = noInternetStateLayout;
    this.image = image;
    this.bulletRecyclerView = bulletRecyclerView;
    this.planRecyclerview = planRecyclerview;
    this.imageview = imageview;
    this.title = title;
    this.btnBottomLayout = btnBottomLayout;
    this.shine = shine;
    this.shine2 = shine2;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params during inflation; attachment happens by hand below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.navagrah_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The first absent id wins: if both plan_recyclerview and title were missing,
    // plan_recyclerview would be named because it is checked earlier.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.header_bullet;
      View headerBullet = ViewBindings.findChildViewById(rootView, id);
      if (headerBullet == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found and before the remaining
      // lookups, so it is built even when a later lookup then fails.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bullet_recycler_view;
      RecyclerView bulletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bulletRecyclerView == null) {
        break missingId;
      }

      id = R.id.plan_recyclerview;
      RecyclerView planRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerview == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btn_bottom_layout;
      Button btnBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomLayout == null) {
        break missingId;
      }

      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.shine2;
      View shine2 = ViewBindings.findChildViewById(rootView, id);
      if (shine2 == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new NavagrahSubscriptionBinding((LinearLayout) rootView, banner, bottomLayout,
          headerBullet, shimmerFrameLayout, binding_noInternetStateLayout, image,
          bulletRecyclerView, planRecyclerview, imageview, title, btnBottomLayout, shine, shine2,
          icClose);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
