/*
 * Binds the two RecyclerViews of the passbook_nested_parent layout, rv_debit and rv_credit,
 * beneath a LinearLayout root. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds rv_debit first and rv_credit second and builds the binding only when both exist.
 * Otherwise it throws NullPointerException naming the first id not found.
 */
package cn;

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
 * View binding for the layout {@code passbook_nested_parent}: one field for each view of the layout
 * that has an id.
 */
public final class PassbookNestedParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDebit;

  @NonNull
  public final RecyclerView rvCredit;

  private PassbookNestedParentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDebit,
      @NonNull RecyclerView rvCredit) {
    this.rootView = rootView;
    this.rvDebit = rvDebit;
    this.rvCredit = rvCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassbookNestedParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassbookNestedParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root rather than the parent;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.passbook_nested_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassbookNestedParentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If rv_debit is absent the block exits at once and rv_credit is never searched, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.rv_debit;
      RecyclerView rvDebit = ViewBindings.findChildViewById(rootView, id);
      if (rvDebit == null) {
        break missingId;
      }

      id = R.id.rv_credit;
      RecyclerView rvCredit = ViewBindings.findChildViewById(rootView, id);
      if (rvCredit == null) {
        break missingId;
      }

      return new PassbookNestedParentBinding((LinearLayout) rootView, rvDebit, rvCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
