/*
 * Gives typed access to the views of the my_network_contacts layout under a LinearLayout root:
 * progress, search and header views plus a ViewPager2 and a TabLayout. The inflate overloads
 * create the view tree from the layout resource and pass it to bind. bind resolves all nine
 * children by id in a fixed order and gives them to the private constructor, so each public field
 * is set once and never reassigned. bind also accepts a tree inflated by other code. If any child
 * is missing, no binding is returned, and a NullPointerException names the first id that failed.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fennevia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout {@code my_network_contacts}: one field for each view of the layout
 * that has an id.
 */
public final class MyNetworkContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ViewPager2 vpContacts;

  @NonNull
  public final TabLayout tlContacts;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private MyNetworkContactsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView ivBackArrow, @NonNull CardView cvSearch, @NonNull TextView tvSearch,
      @NonNull TextView searchHintText, @NonNull TextView tvHeader, @NonNull ImageView ivSearchIcon, @NonNull ViewPager2 vpContacts,
      @NonNull TabLayout tlContacts) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ivBackArrow = ivBackArrow;
    this.cvSearch = cvSearch;
    this.tvSearch = tvSearch;
    this.searchHintText = searchHintText;
    this.tvHeader = tvHeader;
    this.ivSearchIcon = ivSearchIcon;
    this.vpContacts = vpContacts;
    this.tlContacts = tlContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to resolve against, and the root
    // stays detached until the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself, which bind needs. A
    // non-null parent still supplies layout params. attachToParent set to true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.my_network_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkContactsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups stop at the first failure, so only one id is ever reported. For example, if
    // cv_search and tl_contacts are both absent, progress_bar and iv_back_arrow succeed, the block
    // breaks at cv_search, and tl_contacts is never checked.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.search_hint_text;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.vp_contacts;
      ViewPager2 vpContacts = ViewBindings.findChildViewById(rootView, id);
      if (vpContacts == null) {
        break missingId;
      }

      id = R.id.tl_contacts;
      TabLayout tlContacts = ViewBindings.findChildViewById(rootView, id);
      if (tlContacts == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast needs the layout root to be
      // a LinearLayout, and getRoot later returns that same object.
      return new MyNetworkContactsBinding((LinearLayout) rootView, progressBar, ivBackArrow,
          cvSearch, tvSearch, searchHintText, tvHeader, ivSearchIcon, vpContacts, tlContacts);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example package:id/tv_header when tv_header is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
