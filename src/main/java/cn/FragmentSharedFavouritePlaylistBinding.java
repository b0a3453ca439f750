/*
 * Binds the inflated fragment_shared_favourite_playlist tree into an object with typed references
 * to its music list, progress bar, title texts and back image, plus a nested binding for an
 * included no-internet layout. Callers get a binding from either inflate method, which inflates
 * and then calls bind, or from bind on an existing tree. bind finds six views in order and throws
 * at the first missing one, so no binding is returned with a missing view.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code fragment_shared_favourite_playlist}: one field for each view
 * of the layout that has an id.
 */
public final class FragmentSharedFavouritePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed access to the views inside the included layout, built in bind by wrapping the view with
   * id no_internet_state_layout.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView ivBack;

  private FragmentSharedFavouritePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMusic, @NonNull ProgressBar progressBar,
      @NonNull LayoutNoInternetBinding noInternetStateLayout, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.rvMusic = rvMusic;
    this.progressBar = progressBar;
    this.noInternetStateLayout = noInternetStateLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedFavouritePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent layout params nor attachment: the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedFavouritePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, parent is used for addView
    // and must be non-null.
    View root = inflater.inflate(R.layout.fragment_shared_favourite_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedFavouritePlaylistBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Order matters only for the message: the first null lookup ends the block, so with title and
    // iv_back both absent, title is named.
    missingId: {
      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // Wraps the raw included view; the constructor below stores this nested binding in place of
      // the view.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new FragmentSharedFavouritePlaylistBinding((LinearLayout) rootView, rvMusic,
          progressBar, binding_noInternetStateLayout, title, subtitle, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
