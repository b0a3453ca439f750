/*
 * Holds typed references to the views of a playlist layout: a shimmer list, share and tag images,
 * a MotionLayout, two tag texts, and two ViewStubs under a RelativeLayout. inflate creates the
 * tree and passes its root to bind, which checks each id in turn. It builds the binding only when
 * every id is found, so all ten view fields are non-null. The stub fields keep the ViewStub
 * objects found at bind time and do not follow any later inflation of those stubs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_favourite_playlist}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentFavouritePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShimmerRecyclerView from the shimmer library, so the view under rv_music must be that
   * class. A plain RecyclerView there would fail the typed assignment in bind.
   */
  @NonNull
  public final ShimmerRecyclerView rvMusic;

  @NonNull
  public final ImageView ivPlaylistShare;

  @NonNull
  public final RelativeLayout rlViewStubParent;

  /**
   * A ViewStub is replaced in the tree when inflated, but this field keeps referring to the stub
   * itself. The view that takes its place is returned by ViewStub.inflate and is not stored here.
   */
  @NonNull
  public final ViewStub vsEmptySongList;

  @NonNull
  public final ImageView ivTagPlayPause;

  @NonNull
  public final ViewStub vsNoInternetStateLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTagSubtitle;

  @NonNull
  public final ImageView ivTag;

  private FragmentFavouritePlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerRecyclerView rvMusic, @NonNull ImageView ivPlaylistShare,
      @NonNull RelativeLayout rlViewStubParent, @NonNull ViewStub vsEmptySongList,
      @NonNull ImageView ivTagPlayPause, @NonNull ViewStub vsNoInternetStateLayout,
      @NonNull MotionLayout motionLayout, @NonNull TextView tvTagTitle,
      @NonNull TextView tvTagSubtitle, @NonNull ImageView ivTag) {
    this.rootView = rootView;
    this.rvMusic = rvMusic;
    this.ivPlaylistShare = ivPlaylistShare;
    this.rlViewStubParent = rlViewStubParent;
    this.vsEmptySongList = vsEmptySongList;
    this.ivTagPlayPause = ivTagPlayPause;
    this.vsNoInternetStateLayout = vsNoInternetStateLayout;
    this.motionLayout = motionLayout;
    this.tvTagTitle = tvTagTitle;
    this.tvTagSubtitle = tvTagSubtitle;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, comes back for bind.
    // parent only supplies layout params and is added to here when attachToParent is true, which
    // needs it non-null.
    View root = inflater.inflate(R.layout.fragment_favourite_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritePlaylistBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_music;
      ShimmerRecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.iv_playlist_share;
      ImageView ivPlaylistShare = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistShare == null) {
        break missingId;
      }

      id = R.id.rl_view_stub_parent;
      RelativeLayout rlViewStubParent = ViewBindings.findChildViewById(rootView, id);
      if (rlViewStubParent == null) {
        break missingId;
      }

      id = R.id.vs_empty_song_list;
      // A stub is found here only before it is inflated. Once ViewStub.inflate has removed the
      // stub from the tree, this lookup cannot return it, so bind on a tree whose stub was already
      // inflated fails.
      ViewStub vsEmptySongList = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptySongList == null) {
        break missingId;
      }

      id = R.id.iv_tag_play_pause;
      ImageView ivTagPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivTagPlayPause == null) {
        break missingId;
      }

      id = R.id.vs_no_internet_state_layout;
      ViewStub vsNoInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsNoInternetStateLayout == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_subtitle;
      TextView tvTagSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Reached only with all ten views found. The cast to LinearLayout throws ClassCastException
      // if rootView is some other class.
      return new FragmentFavouritePlaylistBinding((LinearLayout) rootView, rvMusic, ivPlaylistShare,
          rlViewStubParent, vsEmptySongList, ivTagPlayPause, vsNoInternetStateLayout, motionLayout,
          tvTagTitle, tvTagSubtitle, ivTag);
    }
    // For a tree lacking iv_tag, the nine earlier lookups pass, id ends as R.id.iv_tag, and
    // getResourceName makes the message name id/iv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
