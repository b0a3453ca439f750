/*
 * Wraps an inflated transaction_astro_orders_item tree and exposes its one id-bearing child, a
 * RecyclerView, as a typed field. The inflate overloads produce a detached root and pass it to
 * bind, which finds the RecyclerView below the root and builds the binding only if it exists;
 * otherwise a NullPointerException names the missing resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code transaction_astro_orders_item}: one field for each view of the
 * layout that has an id.
 */
public final class AstroTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAstroOrders;

  private AstroTransactionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAstroOrders) {
    this.rootView = rootView;
    this.rvAstroOrders = rvAstroOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroTransactionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.transaction_astro_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroTransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_astro_orders;
      RecyclerView rvAstroOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvAstroOrders == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new AstroTransactionItemBinding((LinearLayout) rootView, rvAstroOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
