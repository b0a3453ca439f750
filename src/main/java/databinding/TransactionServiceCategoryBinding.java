/*
 * Binds the root LinearLayout of transaction_service_category and three child views: two TextViews
 * and a MaterialCardView. inflate creates the root and hands it to bind, which finds the children
 * in order and fails with the name of the first id that is absent.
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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code transaction_service_category}: one field for each view of the
 * layout that has an id.
 */
public final class TransactionServiceCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeTextView;

  /**
   * Despite its name, constraintRoot is a MaterialCardView found among the root's children;
   * getRoot returns the LinearLayout, not this view.
   */
  @NonNull
  public final MaterialCardView constraintRoot;

  @NonNull
  public final TextView tvCategoryTitle;

  private TransactionServiceCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeTextView, @NonNull MaterialCardView constraintRoot,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.constraintRoot = constraintRoot;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionServiceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.transaction_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionServiceCategoryBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in the order badge_text_view, constraint_root, tv_category_title. When two are
    // missing, only the earlier one is reported, so fixing it can bring the next one to light.
    missingId: {
      id = R.id.badge_text_view;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      MaterialCardView constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TransactionServiceCategoryBinding((LinearLayout) rootView, badgeTextView,
          constraintRoot, tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
