/*
 * Binds six views of the layout_rv_item_avatar_unlock_progress layout to final fields under a
 * LinearLayout root: two ImageViews, a SeekBar, two TextViews and a nested LinearLayout. Both
 * inflate overloads inflate detached, attach by hand only if asked, then call bind. bind searches
 * for the views in field order and constructs the binding only when every one is present, so
 * callers can use any field without a null check. The first missing view ends the search with
 * NullPointerException.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code layout_rv_item_avatar_unlock_progress}: one field for each
 * view of the layout that has an id.
 */
public final class RvItemAvatarUnlockProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusBadge;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final ImageView ivBadge;

  /**
   * A LinearLayout nested inside the root and distinct from rootView, found by its own id
   * ll_marker.
   */
  @NonNull
  public final LinearLayout llMarker;

  private RvItemAvatarUnlockProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusBadge, @NonNull SeekBar seekbar, @NonNull TextView tvProgress,
      @NonNull TextView tvBadgeTitle, @NonNull ImageView ivBadge, @NonNull LinearLayout llMarker) {
    this.rootView = rootView;
    this.ivStatusBadge = ivStatusBadge;
    this.seekbar = seekbar;
    this.tvProgress = tvProgress;
    this.tvBadgeTitle = tvBadgeTitle;
    this.ivBadge = ivBadge;
    this.llMarker = llMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvatarUnlockProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvatarUnlockProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the item's root, not the parent.
    View root = inflater.inflate(R.layout.layout_rv_item_avatar_unlock_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAvatarUnlockProgressBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: a layout with every view but ll_marker passes five lookups, sets id to
    // R.id.ll_marker and breaks to the report below.
    missingId: {
      id = R.id.iv_status_badge;
      ImageView ivStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBadge == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_badge_title;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ll_marker;
      // findChildViewById is generic, so declaring this variable as LinearLayout casts the result;
      // a view with this id but another type fails here with ClassCastException.
      LinearLayout llMarker = ViewBindings.findChildViewById(rootView, id);
      if (llMarker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the same type as llMarker but a different view.
      return new RvItemAvatarUnlockProgressBinding((LinearLayout) rootView, ivStatusBadge, seekbar,
          tvProgress, tvBadgeTitle, ivBadge, llMarker);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
