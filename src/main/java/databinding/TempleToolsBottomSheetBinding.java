/*
 * Wraps temple_tools_bottom_sheet in a view binding that holds its root and seven views with ids:
 * two buttons, a list, a progress bar, a plain view, a ShineTextView and a text view. inflate
 * always inflates detached, adds the root to the parent only on request, and then defers to bind.
 * bind resolves the views one by one in a fixed order and builds the binding only when all seven
 * are found; otherwise it throws with the resource name of the first id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.uicomponents.lightsweep.ShineTextView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout {@code temple_tools_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class TempleToolsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mcvCtaPrimary;

  @NonNull
  public final MaterialButton mcvCtaSecondary;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View groupVideoInfo;

  /**
   * The view with this id must be a ShineTextView or a subclass, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ShineTextView tvDescription;

  @NonNull
  public final TextView tvDaysActiveInfo;

  private TempleToolsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mcvCtaPrimary, @NonNull MaterialButton mcvCtaSecondary,
      @NonNull RecyclerView rvTools, @NonNull ProgressBar progressBar, @NonNull View groupVideoInfo,
      @NonNull ShineTextView tvDescription, @NonNull TextView tvDaysActiveInfo) {
    this.rootView = rootView;
    this.mcvCtaPrimary = mcvCtaPrimary;
    this.mcvCtaSecondary = mcvCtaSecondary;
    this.rvTools = rvTools;
    this.progressBar = progressBar;
    this.groupVideoInfo = groupVideoInfo;
    this.tvDescription = tvDescription;
    this.tvDaysActiveInfo = tvDaysActiveInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleToolsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleToolsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout's own root for bind, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.temple_tools_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since only attachToParent is checked before this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleToolsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in field order, and a later view is searched only when every earlier one was
    // found.
    missingId: {
      id = R.id.mcv_cta_primary;
      MaterialButton mcvCtaPrimary = ViewBindings.findChildViewById(rootView, id);
      if (mcvCtaPrimary == null) {
        break missingId;
      }

      id = R.id.mcv_cta_secondary;
      MaterialButton mcvCtaSecondary = ViewBindings.findChildViewById(rootView, id);
      if (mcvCtaSecondary == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.group_video_info;
      View groupVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoInfo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      ShineTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_days_active_info;
      TextView tvDaysActiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysActiveInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new TempleToolsBottomSheetBinding((LinearLayout) rootView, mcvCtaPrimary,
          mcvCtaSecondary, rvTools, progressBar, groupVideoInfo, tvDescription, tvDaysActiveInfo);
    }
    // Example: if both buttons are found and rv_tools is missing, id holds R.id.rv_tools, so the
    // exception names that resource and the remaining four views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
