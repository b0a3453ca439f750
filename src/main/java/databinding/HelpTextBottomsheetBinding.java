/*
 * Holds the button, two text views and image found by id in a bottom sheet layout with a
 * LinearLayout root. inflate creates the tree detached, adds it to the parent only when asked, and
 * hands it to bind, which checks each view in turn and builds the binding only if all four are
 * present.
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
 * View binding for the layout {@code help_text_bottomsheet}: one field for each view of the layout
 * that has an id.
 */
public final class HelpTextBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so instances only come from bind with every view already checked for null.
   */
  private HelpTextBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkay,
      @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpTextBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpTextBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned root is the layout
    // itself; the parent must be non-null when attaching, as addView is called on it.
    View root = inflater.inflate(R.layout.help_text_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpTextBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // btn_okay is checked first; if both it and tv_title were absent, only btn_okay would be
      // named in the exception.
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id is camelCase unlike the others, so a failure reports a name ending in id/topImage.
      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException for any
      // other type.
      return new HelpTextBottomsheetBinding((LinearLayout) rootView, btnOkay, tvTitle, tvDesc,
          topImage);
    }
    // Lookups stop at the first miss, so id holds exactly one missing view's id, turned here into
    // a name like package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
