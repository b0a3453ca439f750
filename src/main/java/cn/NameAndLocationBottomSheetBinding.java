/*
 * Gives typed access to a save control and a name view inside a sheet layout rooted at a
 * LinearLayout. inflate creates the view and passes it to bind. bind finds bt_save and then
 * et_name and builds the instance only if both exist; otherwise it throws, naming the missing id.
 */
package cn;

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
 * View binding for the layout {@code name_and_location_bottom_sheet}: one field for each view of
 * the layout that has an id.
 */
public final class NameAndLocationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers reach just the base View API on the save control unless they
   * cast it themselves.
   */
  @NonNull
  public final View btSave;

  /**
   * Declared as TextView, so any view with id et_name that is a TextView or a subclass passes the
   * typed assignment in bind.
   */
  @NonNull
  public final TextView etName;

  private NameAndLocationBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View btSave,
      @NonNull TextView etName) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etName = etName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameAndLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameAndLocationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_and_location_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameAndLocationBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_save;
      View btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The LinearLayout cast needs the bound root to be that type; a root of another class throws
      // ClassCastException here.
      return new NameAndLocationBottomSheetBinding((LinearLayout) rootView, btSave, etName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
