/*
 * Binds the offerings_services_feed tree, holding its LinearLayout root, a ShimmerRecyclerView and
 * a nested binding for an included layout under the no_internet id. bind resolves the list first,
 * then the included view, and hands that view to LayoutNoInternetBinding.bind. The included
 * layout's children are therefore reached through noInternet's own fields rather than as plain
 * views here.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.fennevia.R;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code offerings_services_feed}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsServicesFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerRecyclerView recyclerView;

  /**
   * Stored as a binding rather than a View; the view found under the no_internet id is the one
   * passed to its bind.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternet;

  private OfferingsServicesFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView recyclerView, @NonNull LayoutNoInternetBinding noInternet) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.noInternet = noInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsServicesFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsServicesFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the returned root is the new view; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.offerings_services_feed, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsServicesFeedBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      ShimmerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.no_internet;
      // Looked up as a plain View, because the typed references come from the nested binding. An
      // absent no_internet id is reported by the error path below, before the nested bind runs.
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by the nested bind propagates to
      // the caller directly instead of reaching the error path below.
      LayoutNoInternetBinding binding_noInternet = LayoutNoInternetBinding.bind(noInternet);

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new OfferingsServicesFeedBinding((LinearLayout) rootView, recyclerView,
          binding_noInternet);
    }
    // Reached only through the labelled break; id then names recycler_view or no_internet,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
