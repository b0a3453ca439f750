/*
 * Binds the passbook-info layout: three RecyclerViews, a shimmer container, two text views and two
 * included state layouts, each exposed as a typed final field. inflate creates the view tree and
 * hands its top view to bind. bind looks up all eight views in field order, wraps each included
 * layout through its own binding class, and only then constructs the object. The first view not
 * found ends bind with an exception naming its id, so nothing is returned half-built.
 */
package databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_passbook_info}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentPassbookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the view under back_button_lib_tab_cat_list to be a RecyclerView, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final RecyclerView backButtonLibTabCatList;

  @NonNull
  public final RecyclerView tagListRv;

  @NonNull
  public final RecyclerView rvPassbookItem;

  @NonNull
  public final ShimmerFrameLayout shimmerTab;

  /**
   * Holds what LayoutNoInternetBinding.bind made of the included view. The included view itself is
   * not kept as a field.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final LayoutNoPassbookBalanceBinding noPassbookBalance;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView menuWallet;

  /**
   * Private: only bind calls it, after every lookup has succeeded.
   */
  private FragmentPassbookInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView backButtonLibTabCatList, @NonNull RecyclerView tagListRv,
      @NonNull RecyclerView rvPassbookItem, @NonNull ShimmerFrameLayout shimmerTab,
      @NonNull LayoutNoInternetBinding noInternetStateLayout,
      @NonNull LayoutNoPassbookBalanceBinding noPassbookBalance, @NonNull TextView heading,
      @NonNull TextView menuWallet) {
    this.rootView = rootView;
    this.backButtonLibTabCatList = backButtonLibTabCatList;
    this.tagListRv = tagListRv;
    this.rvPassbookItem = rvPassbookItem;
    this.shimmerTab = shimmerTab;
    this.noInternetStateLayout = noInternetStateLayout;
    this.noPassbookBalance = noPassbookBalance;
    this.heading = heading;
    this.menuWallet = menuWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassbookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassbookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false, so the returned view is the layout's own root. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_passbook_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassbookInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_button_lib_tab_cat_list;
      RecyclerView backButtonLibTabCatList = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLibTabCatList == null) {
        break missingId;
      }

      id = R.id.tag_list_rv;
      RecyclerView tagListRv = ViewBindings.findChildViewById(rootView, id);
      if (tagListRv == null) {
        break missingId;
      }

      id = R.id.rv_passbook_item;
      RecyclerView rvPassbookItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPassbookItem == null) {
        break missingId;
      }

      id = R.id.shimmer_tab;
      ShimmerFrameLayout shimmerTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTab == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      // Found as a plain View because only its binding is kept. A null here breaks out before the
      // included binding is made.
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.no_passbook_balance;
      View noPassbookBalance = ViewBindings.findChildViewById(rootView, id);
      if (noPassbookBalance == null) {
        break missingId;
      }
      // Built only after the five earlier views and the no-internet binding have been found.
      LayoutNoPassbookBalanceBinding binding_noPassbookBalance = LayoutNoPassbookBalanceBinding.bind(noPassbookBalance);

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.menu_wallet;
      TextView menuWallet = ViewBindings.findChildViewById(rootView, id);
      if (menuWallet == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type makes this cast throw ClassCastException
      // even after all lookups succeeded.
      return new FragmentPassbookInfoBinding((LinearLayout) rootView, backButtonLibTabCatList,
          tagListRv, rvPassbookItem, shimmerTab, binding_noInternetStateLayout,
          binding_noPassbookBalance, heading, menuWallet);
    }
    // For example, if only no_passbook_balance is absent, the six lookups before it succeed and id
    // still holds R.id.no_passbook_balance. Its full resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
