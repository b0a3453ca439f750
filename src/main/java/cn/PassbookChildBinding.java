/*
 * Holds direct references to the three id-carrying views of the passbook_child layout under its
 * LinearLayout root, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each view by id in a fixed order and either builds the binding or throws on
 * the first view it cannot find. The fields are final and set once in the private constructor, so
 * a binding stays tied to the one tree it was bound to.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code passbook_child}: one field for each view of the layout that
 * has an id.
 */
public final class PassbookChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final View view;

  private PassbookChildBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItems,
      @NonNull TextView tvDownloadInvoice, @NonNull View view) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassbookChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassbookChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // params, but the call then returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.passbook_child, parent, false);
    // Attaching is done by hand here; a true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassbookChildBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report after it, so the
    // constructor is never called with a null view.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_download_invoice;
      TextView tvDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new PassbookChildBinding((LinearLayout) rootView, rvItems, tvDownloadInvoice, view);
    }
    // Reached only by a break, with id still holding the failed lookup. The id becomes its
    // resource name, so a missing tv_download_invoice is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
