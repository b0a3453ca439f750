/*
 * Binds a services section under a LinearLayout root: a header text, a RecyclerView of services, a
 * MandirIndicatorView and an inner ConstraintLayout. The inflate overloads build the view tree and
 * pass it to bind. bind resolves the four ids in a fixed order and either constructs the binding
 * or throws NullPointerException naming the first id it could not resolve.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_services_sri_mandir_services_item}: one field for
 * each view of the layout that has an id.
 */
public final class ServicesMandirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final RecyclerView rvMandirServices;

  /**
   * Typed as MandirIndicatorView, so the view under R.id.indicator must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MandirIndicatorView indicator;

  /**
   * The constraint_root id is looked up below rootView, so this ConstraintLayout is a descendant
   * of the LinearLayout root and never the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  private ServicesMandirBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader,
      @NonNull RecyclerView rvMandirServices, @NonNull MandirIndicatorView indicator,
      @NonNull ConstraintLayout constraintRoot) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.rvMandirServices = rvMandirServices;
    this.indicator = indicator;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesMandirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesMandirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false attach flag keeps root as the inflated view rather than the parent, which bind
    // needs because it casts root to LinearLayout.
    View root = inflater.inflate(R.layout.offerings_services_sri_mandir_services_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesMandirBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.rv_mandir_services;
      RecyclerView rvMandirServices = ViewBindings.findChildViewById(rootView, id);
      if (rvMandirServices == null) {
        break missingId;
      }

      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Example: if tv_header, rv_mandir_services and indicator are all present but
      // constraint_root is not, id ends as R.id.constraint_root. That name then appears in the
      // exception message.
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      return new ServicesMandirBinding((LinearLayout) rootView, tvHeader, rvMandirServices,
          indicator, constraintRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
