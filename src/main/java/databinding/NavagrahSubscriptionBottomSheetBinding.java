/*
 * Binds the navagrah_subscription_bottom_sheet layout. inflate builds the view tree and passes its
 * LinearLayout root to bind, which finds the title, description, image, rv_plans and ic_close
 * views by id and returns a binding holding them. If any is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set. The references are final, and no other state is kept.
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
import com.fennevia.R;

/**
 * View binding for the layout {@code navagrah_subscription_bottom_sheet}: one field for each view
 * of the layout that has an id.
 */
public final class NavagrahSubscriptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final ImageView icClose;

  /**
   * Called only from bind, once all five views are found.
   */
  private NavagrahSubscriptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull TextView description, @NonNull ImageView image,
      @NonNull RecyclerView rvPlans, @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.image = image;
    this.rvPlans = rvPlans;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahSubscriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahSubscriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params only; the add
    // happens below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.navagrah_subscription_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahSubscriptionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Checks go in field order and end at the first failure. For example, a layout lacking
    // rv_plans but having the rest is reported as rv_plans, after title, description and image
    // were found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException even when all views exist.
      return new NavagrahSubscriptionBottomSheetBinding((LinearLayout) rootView, title, description,
          image, rvPlans, icClose);
    }
    // Converts the integer id to its resource name for the message; an id unknown to the resources
    // would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
