/*
 * Binds the inflated fragment_share_screen_bottom_sheet tree into an object with typed references
 * to its progress bar and text, overlay, close image, app list and header. Both inflate methods
 * end in bind, and bind also accepts a tree inflated elsewhere. bind finds all six views once, in
 * a fixed order, and throws rather than return a partly filled binding.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_share_screen_bottom_sheet}: one field for each view
 * of the layout that has an id.
 */
public final class FragmentShareScreenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View viewBackgroundOverlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvShareApps;

  @NonNull
  public final TextView tvHeader;

  private FragmentShareScreenBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress,
      @NonNull View viewBackgroundOverlay, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvShareApps, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.viewBackgroundOverlay = viewBackgroundOverlay;
    this.ivClose = ivClose;
    this.rvShareApps = rvShareApps;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the returned root is not attached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With attachToParent true the view is added
    // by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_share_screen_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareScreenBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each null lookup breaks out before the constructor runs. With tv_progress and tv_header both
    // missing, the message names tv_progress because it is checked earlier.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view_background_overlay;
      View viewBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_share_apps;
      RecyclerView rvShareApps = ViewBindings.findChildViewById(rootView, id);
      if (rvShareApps == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // All six lookups succeeded here; the root cast throws ClassCastException unless the tree's
      // root is a LinearLayout.
      return new FragmentShareScreenBottomSheetBinding((LinearLayout) rootView, progressBar,
          tvProgress, viewBackgroundOverlay, ivClose, rvShareApps, tvHeader);
    }
    // getResourceName expands the failing id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle layout errors
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
