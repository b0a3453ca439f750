/*
 * Binds the ten views with ids in the lib_tabs_list layout. One of them is an included layout,
 * which is held as its own LayoutNoInternetBinding rather than as a bare view. inflate builds the
 * tree and passes the root to bind. bind resolves each id under the root in a fixed order, builds
 * the nested binding as soon as its root view is found, and throws naming the first missing id.
 * The holder keeps final references, including a MotionLayout, a ShimmerFrameLayout and two
 * RecyclerViews, that stay valid only for the tree they came from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * View binding for the layout {@code lib_tabs_list}: one field for each view of the layout that has
 * an id.
 */
public final class LibTabsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, so the included layout's own views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final MotionLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView tagListRv;

  @NonNull
  public final ShimmerFrameLayout shimmerTab;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView backButtonLibTabCatList;

  @NonNull
  public final RecyclerView rvTagItem;

  @NonNull
  public final View dividerFull;

  private LibTabsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoInternetBinding noInternetStateLayout, @NonNull MotionLayout layout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView tagListRv,
      @NonNull ShimmerFrameLayout shimmerTab, @NonNull ImageView imageView,
      @NonNull TextView heading, @NonNull ImageView backButtonLibTabCatList,
      @NonNull RecyclerView rvTagItem, @NonNull View dividerFull) {
    this.rootView = rootView;
    this.noInternetStateLayout = noInternetStateLayout;
    this.layout = layout;
    this.progressBar = progressBar;
    this.tagListRv = tagListRv;
    this.shimmerTab = shimmerTab;
    this.imageView = imageView;
    this.heading = heading;
    this.backButtonLibTabCatList = backButtonLibTabCatList;
    this.rvTagItem = rvTagItem;
    this.dividerFull = dividerFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTabsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTabsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.lib_tabs_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTabsListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Every path inside the block ends in either the return or a break, so the code after the
    // block runs only with id set to a failed lookup.
    missingId: {
      id = R.id.no_internet_state_layout;
      // Looked up as a plain View, since its concrete type belongs to the included layout.
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout's bind is called even if a later
      // id here turns out to be missing.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.layout;
      // The generic lookup takes its type from the assignment. A view with this id but of another
      // class fails here with ClassCastException, not with a null.
      MotionLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tag_list_rv;
      RecyclerView tagListRv = ViewBindings.findChildViewById(rootView, id);
      if (tagListRv == null) {
        break missingId;
      }

      id = R.id.shimmer_tab;
      ShimmerFrameLayout shimmerTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTab == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.back_button_lib_tab_cat_list;
      ImageView backButtonLibTabCatList = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLibTabCatList == null) {
        break missingId;
      }

      id = R.id.rv_tag_item;
      RecyclerView rvTagItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTagItem == null) {
        break missingId;
      }

      id = R.id.divider_full;
      View dividerFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerFull == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping the two RecyclerViews or
      // the two ImageViews would still compile.
      return new LibTabsListBinding((LinearLayout) rootView, binding_noInternetStateLayout, layout,
          progressBar, tagListRv, shimmerTab, imageView, heading, backButtonLibTabCatList,
          rvTagItem, dividerFull);
    }
    // Names only the first missing id, even if later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
