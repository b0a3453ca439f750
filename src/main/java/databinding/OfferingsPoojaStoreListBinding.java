/*
 * Binds a list screen layout: a ShimmerRecyclerView, two plain RecyclerViews, a ProgressBar, a
 * ConstraintLayout and a nested binding for an included no-internet layout, all under a
 * LinearLayout root. inflate always funnels into bind. bind resolves the views by id in order and
 * constructs the binding only when every one is present; otherwise it throws with the resource
 * name of the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_pooja_store_list}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsPoojaStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerRecyclerView rvOfferingsFeed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPoojaTags;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a nested binding rather than the raw view, so the included layout's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerView;

  private OfferingsPoojaStoreListBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView rvOfferingsFeed, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPoojaTags, @NonNull ConstraintLayout rootLayout,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rvOfferingsFeed = rvOfferingsFeed;
    this.progressBar = progressBar;
    this.rvPoojaTags = rvPoojaTags;
    this.rootLayout = rootLayout;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaStoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind requires; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.offerings_pooja_store_list, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaStoreListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_offerings_feed;
      // Declared as ShimmerRecyclerView, so a plain RecyclerView under this id fails here with
      // ClassCastException rather than being reported as missing.
      ShimmerRecyclerView rvOfferingsFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferingsFeed == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_pooja_tags;
      RecyclerView rvPoojaTags = ViewBindings.findChildViewById(rootView, id);
      if (rvPoojaTags == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      // Found as a plain View first, so a missing include is reported through the same missingId
      // path as any other view.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wrapped only after the null check, so LayoutNoInternetBinding.bind never receives null;
      // any exception it throws propagates unchanged instead of naming an id of this layout.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      // Checked after the include is bound, so a missing recycler_view is reported only when
      // everything before it was found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OfferingsPoojaStoreListBinding((LinearLayout) rootView, rvOfferingsFeed,
          progressBar, rvPoojaTags, rootLayout, binding_layoutNoInternet, recyclerView);
    }
    // The message carries the full resource name, for example an entry such as rv_pooja_tags, when
    // that was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
