/*
 * Inflates the in_app_nudge_bottomsheet layout, or wraps one already inflated, and exposes its
 * five id-bearing views as typed final fields next to the root LinearLayout. Both inflate
 * overloads route into bind, which must find every view before it constructs the binding; the
 * first one missing ends the search with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code in_app_nudge_bottomsheet}: one field for each view of the
 * layout that has an id.
 */
public final class InAppNudgeBottomsheetBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btsheetTitle;

  @NonNull
  public final TextView btsheetSubtitle;

  @NonNull
  public final TextView btsheetExit;

  @NonNull
  public final ImageView btsheetTopImage;

  @NonNull
  public final Button btsheetButton;

  /**
   * Called only from bind, once all five lookups have succeeded.
   */
  private InAppNudgeBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btsheetTitle, @NonNull TextView btsheetSubtitle,
      @NonNull TextView btsheetExit, @NonNull ImageView btsheetTopImage,
      @NonNull Button btsheetButton) {
    this.rootView = rootView;
    this.btsheetTitle = btsheetTitle;
    this.btsheetSubtitle = btsheetSubtitle;
    this.btsheetExit = btsheetExit;
    this.btsheetTopImage = btsheetTopImage;
    this.btsheetButton = btsheetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppNudgeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppNudgeBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.in_app_nudge_bottomsheet, parent, false);
    // Requires a non-null parent when true; the single-argument inflate never sets it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppNudgeBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Every failed lookup breaks out to the code after this block with id set to that view, so the
    // reported id is the first missing one in the order btsheet_title, btsheet_subtitle,
    // btsheet_exit, btsheet_top_image, btsheet_button.
    missingId: {
      id = R.id.btsheet_title;
      TextView btsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (btsheetTitle == null) {
        break missingId;
      }

      id = R.id.btsheet_subtitle;
      TextView btsheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btsheetSubtitle == null) {
        break missingId;
      }

      id = R.id.btsheet_exit;
      TextView btsheetExit = ViewBindings.findChildViewById(rootView, id);
      if (btsheetExit == null) {
        break missingId;
      }

      id = R.id.btsheet_top_image;
      ImageView btsheetTopImage = ViewBindings.findChildViewById(rootView, id);
      if (btsheetTopImage == null) {
        break missingId;
      }

      id = R.id.btsheet_button;
      Button btsheetButton = ViewBindings.findChildViewById(rootView, id);
      if (btsheetButton == null) {
        break missingId;
      }

      return new InAppNudgeBottomsheetBinding((LinearLayout) rootView, btsheetTitle,
          btsheetSubtitle, btsheetExit, btsheetTopImage, btsheetButton);
    }
    // Turns the failing id into its full resource name, for example ending in id/btsheet_exit when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
