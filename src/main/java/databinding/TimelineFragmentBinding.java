/*
 * Inflates or wraps the timeline_fragment layout and hands back its views as typed final fields.
 * Both inflate overloads end in bind. bind looks up each required id under the root and binds the
 * included no-internet layout through LayoutNoInternetBinding. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding always holds every view.
 */
package databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * View binding for the layout {@code timeline_fragment}: one field for each view of the layout that
 * has an id.
 */
public final class TimelineFragmentBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so it must be the top view of timeline_fragment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * The included layout is kept as a nested binding rather than a plain View, so its own children
   * are reached through this field.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvToolbarSubTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTimeline;

  private TimelineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull LayoutNoInternetBinding noInternetStateLayout, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvToolbarSubTitle, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvTimeline) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.noInternetStateLayout = noInternetStateLayout;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarSubTitle = tvToolbarSubTitle;
    this.ivBack = ivBack;
    this.rvTimeline = rvTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build layout params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root, which bind needs;
    // attaching would return parent instead. parent is still passed so that the root gets layout
    // params that fit it. When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.timeline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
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
      // The nested bind runs its own lookups, so a view missing inside the included layout throws
      // from there before the later ids here are checked.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_sub_title;
      TextView tvToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_timeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      return new TimelineFragmentBinding((LinearLayout) rootView, shimmerFrameLayout,
          binding_noInternetStateLayout, tvToolbarTitle, tvToolbarSubTitle, ivBack, rvTimeline);
    }
    // Example: if only rv_timeline is absent, id still holds R.id.rv_timeline, and getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
