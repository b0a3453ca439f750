/*
 * Holds typed references to the four views with ids in the offerings_pooja_status_banner layout.
 * The inflate overloads pass the built tree to bind, which finds the views in a fixed order. bind
 * returns a binding only if all four are present and the root is a LinearLayout; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_status_banner}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsPoojaStoreBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * constraintLayout and constraintRoot are both ConstraintLayouts with separate ids and separate
   * lookups. Neither is the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Called only from bind with all views non-null. The two ConstraintLayout arguments are adjacent
   * and share a type, so swapping them would compile and bind each to the other's view.
   */
  private OfferingsPoojaStoreBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintRoot) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.constraintLayout = constraintLayout;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaStoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_* attributes produce no layout params; the caller
    // attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaStoreBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the item root is returned.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.offerings_pooja_status_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaStoreBannerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // For example, if tv_title and tv_subtitle are found but constraint_layout is not, id holds
      // R.id.constraint_layout at the break and constraint_root is never checked.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new OfferingsPoojaStoreBannerBinding((LinearLayout) rootView, tvTitle, tvSubtitle,
          constraintLayout, constraintRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
