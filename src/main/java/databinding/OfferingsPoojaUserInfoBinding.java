/*
 * Binds a small user-info item that holds two TextViews under a LinearLayout root. inflate creates
 * the view tree and hands it to bind, which requires both ids to be present and reports the first
 * missing one by resource name.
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
 * View binding for the layout {@code offerings_pooja_user_info_item}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsPoojaUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnterName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, and only after both lookups returned views.
   */
  private OfferingsPoojaUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnterName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvEnterName = tvEnterName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it afterwards, and only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.offerings_pooja_user_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // tv_enter_name is checked first, so when both views are absent the message names
      // tv_enter_name.
      id = R.id.tv_enter_name;
      TextView tvEnterName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new OfferingsPoojaUserInfoBinding((LinearLayout) rootView, tvEnterName, tvName);
    }
    // Resolves the failing numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
