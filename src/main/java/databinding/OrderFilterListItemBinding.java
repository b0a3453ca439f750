/*
 * Binds one row of the order filter list: a label and a CheckBox under a LinearLayout root. The
 * inflate overloads create the row and pass it to bind. Bind looks up the two ids in order and
 * either returns the binding or throws a NullPointerException naming the absent id. Instances hold
 * only view references and carry no selection state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code order_filter_list_item}: one field for each view of the layout
 * that has an id.
 */
public final class OrderFilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Typed CheckBox, so the view with id radio_button must be a CheckBox; any other type fails with
   * ClassCastException at the lookup in bind.
   */
  @NonNull
  public final CheckBox radioButton;

  private OrderFilterListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFilterName,
      @NonNull CheckBox radioButton) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated with the parent for its layout parameters but left unattached, which
    // suits list adapters that attach rows themselves.
    View root = inflater.inflate(R.layout.order_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFilterListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The label is found first. A row missing both views reports tv_filter_name.
    missingId: {
      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.radio_button;
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is the LinearLayout cast of the
      // root.
      return new OrderFilterListItemBinding((LinearLayout) rootView, tvFilterName, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
