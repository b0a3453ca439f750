/*
 * View binding for days_list_item_layout, which holds the selected-day background image and the
 * day text. inflate builds the view tree and hands it to bind. bind looks up both children by id
 * and throws naming the first one it cannot find. Instances come only from bind, since the
 * constructor is private.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code days_list_item_layout}: one field for each view of the layout
 * that has an id.
 */
public final class DaysListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedBg;

  @NonNull
  public final TextView tvDay;

  /**
   * Private, so every instance has passed the lookups in bind.
   */
  private DaysListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectedBg,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivSelectedBg = ivSelectedBg;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaysListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent's layout params apply. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.days_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaysListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labelled block lets each failed lookup jump past the return to the error report, with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.iv_selected_bg;
      ImageView ivSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DaysListItemLayoutBinding((LinearLayout) rootView, ivSelectedBg, tvDay);
    }
    // getResourceName turns the id into a "package:id/tv_day" style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
