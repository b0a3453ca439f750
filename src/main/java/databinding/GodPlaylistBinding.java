/*
 * Holds direct references to ten views found by id in an inflated playlist layout with a
 * LinearLayout root: two shimmer lists, two view stubs, three images, a progress bar and two text
 * views. Both inflate methods build the tree, optionally add it to a parent, and pass it to bind,
 * the only caller of the private constructor. bind resolves each child in a fixed order and either
 * returns a binding with every field set or throws on the first id it cannot find.
 */
package databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_god_playlist}: one field for each view of the layout
 * that has an id.
 */
public final class GodPlaylistBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerRecyclerView rvMusic;

  /**
   * Refers to the stub itself; once a ViewStub is inflated Android removes it from the hierarchy,
   * so this field does not lead to the inflated content.
   */
  @NonNull
  public final ViewStub vsEmptySongList;

  @NonNull
  public final ViewStub vsNoInternetStateLayout;

  @NonNull
  public final ImageView ivTagPlayPause;

  @NonNull
  public final ImageView ivPlaylistShare;

  @NonNull
  public final ShimmerRecyclerView rvSongCategories;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTagSubtitle;

  @NonNull
  public final TextView tvTagTitle;

  /**
   * Private, so every instance comes out of bind after all ten null checks have passed.
   */
  private GodPlaylistBinding(@NonNull LinearLayout rootView, @NonNull ShimmerRecyclerView rvMusic,
      @NonNull ViewStub vsEmptySongList, @NonNull ViewStub vsNoInternetStateLayout,
      @NonNull ImageView ivTagPlayPause, @NonNull ImageView ivPlaylistShare,
      @NonNull ShimmerRecyclerView rvSongCategories, @NonNull ProgressBar progressBar,
      @NonNull ImageView ivTag, @NonNull TextView tvTagSubtitle, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.rvMusic = rvMusic;
    this.vsEmptySongList = vsEmptySongList;
    this.vsNoInternetStateLayout = vsNoInternetStateLayout;
    this.ivTagPlayPause = ivTagPlayPause;
    this.ivPlaylistShare = ivPlaylistShare;
    this.rvSongCategories = rvSongCategories;
    this.progressBar = progressBar;
    this.ivTag = ivTag;
    this.tvTagSubtitle = tvTagSubtitle;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GodPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GodPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params; the addView below
    // does the attaching, and bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_god_playlist, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GodPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labeled block gives every failed lookup one shared exit, and its last statement returns,
    // so the code after it runs only after a break.
    missingId: {
      id = R.id.rv_music;
      ShimmerRecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.vs_empty_song_list;
      ViewStub vsEmptySongList = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptySongList == null) {
        break missingId;
      }

      id = R.id.vs_no_internet_state_layout;
      ViewStub vsNoInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsNoInternetStateLayout == null) {
        break missingId;
      }

      id = R.id.iv_tag_play_pause;
      ImageView ivTagPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivTagPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_playlist_share;
      ImageView ivPlaylistShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistShare == null) {
        break missingId;
      }

      id = R.id.rv_song_categories;
      ShimmerRecyclerView rvSongCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvSongCategories == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_subtitle;
      TextView tvTagSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new GodPlaylistBinding((LinearLayout) rootView, rvMusic, vsEmptySongList,
          vsNoInternetStateLayout, ivTagPlayPause, ivPlaylistShare, rvSongCategories, progressBar,
          ivTag, tvTagSubtitle, tvTagTitle);
    }
    // Turns the numeric id into a name of the form package:id/rv_music; since lookups stop at the
    // first miss, only one id is reported even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
