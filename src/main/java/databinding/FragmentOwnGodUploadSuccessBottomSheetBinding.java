/*
 * Binds the upload-success bottom sheet layout, which has a single required view, a button.
 * inflate creates the tree and bind looks up that button. If the button is absent, bind fails with
 * a NullPointerException that names its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_own_god_upload_success_bottom_sheet}: one field for
 * each view of the layout that has an id.
 */
public final class FragmentOwnGodUploadSuccessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button seeMandirBtn;

  /**
   * Private, so a binding exists only after bind has found the button.
   */
  private FragmentOwnGodUploadSuccessBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button seeMandirBtn) {
    this.rootView = rootView;
    this.seeMandirBtn = seeMandirBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnGodUploadSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnGodUploadSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The view is attached by addView below,
    // not by the inflater.
    View root = inflater.inflate(R.layout.fragment_own_god_upload_success_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnGodUploadSuccessBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The block holds one lookup, so the throw below can only report see_mandir_btn.
    missingId: {
      id = R.id.see_mandir_btn;
      Button seeMandirBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeMandirBtn == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout.
      return new FragmentOwnGodUploadSuccessBottomSheetBinding((LinearLayout) rootView, seeMandirBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
