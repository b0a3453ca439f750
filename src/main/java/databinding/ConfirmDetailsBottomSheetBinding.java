/*
 * Gives typed access to the eight id-bearing views of the confirm_details_bottom_sheet layout
 * under its LinearLayout root: a ProgressBar, three views typed only as View and four TextViews.
 * inflate builds the tree and forwards it to bind. bind resolves the ids in field order and
 * constructs the binding once all eight are present. The first missing id stops it with a
 * NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code confirm_details_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class ConfirmDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * goBack, confirmSave and cancelConfirm are typed as plain View, so callers get only View
   * methods from them, whatever class the layout uses.
   */
  @NonNull
  public final View goBack;

  @NonNull
  public final View confirmSave;

  @NonNull
  public final View cancelConfirm;

  @NonNull
  public final TextView confirmName;

  @NonNull
  public final TextView confirmGender;

  @NonNull
  public final TextView confirmDateTime;

  @NonNull
  public final TextView confirmLocation;

  /**
   * Private; bind passes arguments in this exact order. Three parameters are View and four are
   * TextView, so a swap would compile and bind a view to the wrong field.
   */
  private ConfirmDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull View goBack, @NonNull View confirmSave,
      @NonNull View cancelConfirm, @NonNull TextView confirmName, @NonNull TextView confirmGender,
      @NonNull TextView confirmDateTime, @NonNull TextView confirmLocation) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.goBack = goBack;
    this.confirmSave = confirmSave;
    this.cancelConfirm = cancelConfirm;
    this.confirmName = confirmName;
    this.confirmGender = confirmGender;
    this.confirmDateTime = confirmDateTime;
    this.confirmLocation = confirmLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.confirm_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Any view class satisfies this lookup because the target type is View; only the absence of
      // go_back triggers the error.
      id = R.id.go_back;
      View goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.confirm_save;
      View confirmSave = ViewBindings.findChildViewById(rootView, id);
      if (confirmSave == null) {
        break missingId;
      }

      id = R.id.cancel_confirm;
      View cancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cancelConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_name;
      // The cast to TextView happens at this assignment, so a non-TextView under confirm_name
      // throws ClassCastException rather than the missing-id error.
      TextView confirmName = ViewBindings.findChildViewById(rootView, id);
      if (confirmName == null) {
        break missingId;
      }

      id = R.id.confirm_gender;
      TextView confirmGender = ViewBindings.findChildViewById(rootView, id);
      if (confirmGender == null) {
        break missingId;
      }

      id = R.id.confirm_date_time;
      TextView confirmDateTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmDateTime == null) {
        break missingId;
      }

      id = R.id.confirm_location;
      TextView confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ConfirmDetailsBottomSheetBinding((LinearLayout) rootView, progressBar, goBack,
          confirmSave, cancelConfirm, confirmName, confirmGender, confirmDateTime, confirmLocation);
    }
    // Example: if progress_bar, go_back and confirm_save are found but cancel_confirm is not, id
    // holds R.id.cancel_confirm here. The four TextView lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
