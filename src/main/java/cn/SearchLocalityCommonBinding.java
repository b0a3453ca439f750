/*
 * Gives typed, non-null references to the views of the search_locality_common layout. Both inflate
 * methods inflate the layout without attaching it, add the root to the parent themselves when
 * asked, and pass the root to bind. bind looks up each required child by id in a fixed order. It
 * either returns a binding that holds them all or throws NullPointerException naming the first id
 * it could not find, and the root itself must be a LinearLayout.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code search_locality_common}: one field for each view of the layout
 * that has an id.
 */
public final class SearchLocalityCommonBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores here the view it was given, after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final RecyclerView localitiesRecyclerView;

  @NonNull
  public final ImageView noResultsIcon;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final TextView noResultsSubtitle;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final SearchView searchView;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private SearchLocalityCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout loadingView, @NonNull Button backButton,
      @NonNull ConstraintLayout searchBarLayout, @NonNull RecyclerView localitiesRecyclerView,
      @NonNull ImageView noResultsIcon, @NonNull TextView noResultsTitle,
      @NonNull TextView noResultsSubtitle, @NonNull TextView headerText,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.backButton = backButton;
    this.searchBarLayout = searchBarLayout;
    this.localitiesRecyclerView = localitiesRecyclerView;
    this.noResultsIcon = noResultsIcon;
    this.noResultsTitle = noResultsTitle;
    this.noResultsSubtitle = noResultsSubtitle;
    this.headerText = headerText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocalityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params generated from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocalityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the layout params come from parent while the adding
    // happens below only on request. With attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.search_locality_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocalityCommonBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's id. The
    // block's last statement returns, so the code after it runs only after a break.
    missingId: {
      id = R.id.loading_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.localities_recycler_view;
      RecyclerView localitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_results_icon;
      ImageView noResultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultsIcon == null) {
        break missingId;
      }

      id = R.id.no_results_title;
      TextView noResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      id = R.id.no_results_subtitle;
      TextView noResultsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsSubtitle == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast runs after every child was found, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new SearchLocalityCommonBinding((LinearLayout) rootView, loadingView, backButton,
          searchBarLayout, localitiesRecyclerView, noResultsIcon, noResultsTitle, noResultsSubtitle,
          headerText, searchView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // With loading_view and search_view both absent, loading_view is reported because it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
