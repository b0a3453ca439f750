/*
 * Gives a typed handle on the one id-bearing view of the layout_more_information_layout layout,
 * click_area, plus its LinearLayout root. The inflate overloads inflate the layout and pass its
 * root to bind, which does the lookup and either builds the instance or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code layout_more_information_layout}: one field for each view of
 * the layout that has an id.
 */
public final class LayoutMoreInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id is accepted; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View clickArea;

  private LayoutMoreInformationLayoutBinding(@NonNull LinearLayout rootView, @NonNull View clickArea) {
    this.rootView = rootView;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true calls addView on parent, so parent must be non-null in that
   * case. The parent is still given to the inflater so that the root gets layout parameters for
   * it.
   */
  @NonNull
  public static LayoutMoreInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_more_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreInformationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      return new LayoutMoreInformationLayoutBinding((LinearLayout) rootView, clickArea);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
