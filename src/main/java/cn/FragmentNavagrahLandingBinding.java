/*
 * Binds the inflated fragment_navagrah_landing view tree into one object of typed references: its
 * header texts and icon, bottom button area, list, progress bar, loading stub and an included
 * no-internet layout. The inflate methods create the tree and pass it to bind, and bind may also
 * take a tree made elsewhere. bind finds thirteen views in a fixed order and stops at the first
 * one missing, so a returned binding always has every field set. The included layout is not stored
 * as a plain view but wrapped in its own LayoutNoInternetBinding, which gives callers nested typed
 * access to the views inside it.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.button.MaterialButton;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code fragment_navagrah_landing}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentNavagrahLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the ViewStub as it was found in the tree; the field keeps pointing at the stub itself,
   * not at any view the stub is later replaced with.
   */
  @NonNull
  public final ViewStub loadingLayout;

  /**
   * A nested binding over the included layout, built in bind from the view with id
   * no_internet_state_layout.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final MaterialButton btnBottomLayout;

  @NonNull
  public final RecyclerView rvCommunityList;

  @NonNull
  public final TextView topHeader;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View chevron;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View shine;

  @NonNull
  public final View shine2;

  private FragmentNavagrahLandingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewStub loadingLayout,
      @NonNull LayoutNoInternetBinding noInternetStateLayout,
      @NonNull MaterialButton btnBottomLayout, @NonNull RecyclerView rvCommunityList,
      @NonNull TextView topHeader, @NonNull TextView headerSubtitle, @NonNull TextView headerTitle,
      @NonNull View chevron, @NonNull ImageView headerIcon, @NonNull ConstraintLayout bottomLayout,
      @NonNull View shine, @NonNull View shine2) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.loadingLayout = loadingLayout;
    this.noInternetStateLayout = noInternetStateLayout;
    this.btnBottomLayout = btnBottomLayout;
    this.rvCommunityList = rvCommunityList;
    this.topHeader = topHeader;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.chevron = chevron;
    this.headerIcon = headerIcon;
    this.bottomLayout = bottomLayout;
    this.shine = shine;
    this.shine2 = shine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavagrahLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavagrahLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here; parent, when given, only supplies layout params.
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_navagrah_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavagrahLandingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in declaration order, and a null result breaks out of this block and skips the
    // constructor call; only the first missing id reaches the error message.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ViewStub loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; the constructor below receives this wrapper, not
      // the raw view.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.btn_bottom_layout;
      MaterialButton btnBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_community_list;
      RecyclerView rvCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityList == null) {
        break missingId;
      }

      id = R.id.top_header;
      TextView topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.chevron;
      View chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.shine2;
      View shine2 = ViewBindings.findChildViewById(rootView, id);
      if (shine2 == null) {
        break missingId;
      }

      // Reached only after all thirteen views were found; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new FragmentNavagrahLandingBinding((LinearLayout) rootView, progressBar, loadingLayout,
          binding_noInternetStateLayout, btnBottomLayout, rvCommunityList, topHeader,
          headerSubtitle, headerTitle, chevron, headerIcon, bottomLayout, shine, shine2);
    }
    // id holds the id whose lookup failed, for example R.id.chevron when every earlier view was
    // present but chevron was not; getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
