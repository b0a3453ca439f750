/*
 * Wraps the inflated metrics layout: a LinearLayout root with two TextViews and two ImageViews.
 * The inflate overloads inflate the layout and pass the root to bind. bind looks up the four views
 * in a fixed order and throws on the first one absent, naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code metrics}: one field for each view of the layout that has an
 * id.
 */
public final class MetricsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMetricInfo;

  @NonNull
  public final ImageView ivMetricIcon;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView b;

  private MetricsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMetricInfo,
      @NonNull ImageView ivMetricIcon, @NonNull TextView c, @NonNull ImageView b) {
    this.rootView = rootView;
    this.tvMetricInfo = tvMetricInfo;
    this.ivMetricIcon = ivMetricIcon;
    this.c = c;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it while the root
    // stays detached; addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Leaving this block by break skips the return and reaches the throw; the lookups run in field
    // order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.tv_metric_info;
      TextView tvMetricInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricInfo == null) {
        break missingId;
      }

      id = R.id.iv_metric_icon;
      ImageView ivMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMetricIcon == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // follows.
      return new MetricsBinding((LinearLayout) rootView, tvMetricInfo, ivMetricIcon, c, b);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
