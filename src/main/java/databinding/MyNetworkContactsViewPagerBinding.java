/*
 * Holds direct references to the views of the my_network_contacts_view_pager layout: loading title
 * and subtitle texts, a progress bar, a description text and a RecyclerView, all under a
 * LinearLayout root. inflate creates the tree from the layout resource and calls bind. bind looks
 * up each child by id in a fixed order and passes the results to the private constructor. A
 * binding exists only when all five children were found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code my_network_contacts_view_pager}: one field for each view of
 * the layout that has an id.
 */
public final class MyNetworkContactsViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingSubtitle;

  @NonNull
  public final TextView tvLoadingTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvContacts;

  private MyNetworkContactsViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadingSubtitle, @NonNull TextView tvLoadingTitle,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDescription,
      @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.tvLoadingSubtitle = tvLoadingSubtitle;
    this.tvLoadingTitle = tvLoadingTitle;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkContactsViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root is neither attached nor given layout params from a parent, so
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkContactsViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching separately keeps root as the value
    // handed to bind, because inflate with attachToRoot true would return parent instead. If
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.my_network_contacts_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkContactsViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If only rv_contacts is missing, the first four lookups succeed, id ends as R.id.rv_contacts,
    // and the exception message names that id.
    missingId: {
      id = R.id.tv_loading_subtitle;
      TextView tvLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // All five children are non-null here. The cast requires the inflated root to be a
      // LinearLayout.
      return new MyNetworkContactsViewPagerBinding((LinearLayout) rootView, tvLoadingSubtitle,
          tvLoadingTitle, progressBar, tvDescription, rvContacts);
    }
    // The message carries the resolved name, in the form package:id/entry, rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
