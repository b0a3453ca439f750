/*
 * Turns an inflated step_item view tree into a holder for its root LinearLayout and the two
 * TextViews under it. Both inflate overloads inflate the layout and hand the result to bind. bind
 * finds each view by id, then either builds the binding through the private constructor or throws
 * a NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code step_item}: one field for each view of the layout that has an
 * id.
 */
public final class StepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvStepTitle;

  private StepItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStepNumber,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.tvStepNumber = tvStepNumber;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params. The
    // next step does the attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null. If tv_step_number is present and
    // tv_step_title is absent, id holds R.id.tv_step_title and the message ends with its full
    // resource name.
    missingId: {
      id = R.id.tv_step_number;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new StepItemBinding((LinearLayout) rootView, tvStepNumber, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
