/*
 * Binds fragment_music_player_bottom_sheet, whose root is a MotionLayout. bind takes the root
 * itself as motionLayout, then looks up six descendant views in order. It stops at the first one
 * missing and throws with that view's resource name. The inflate overloads inflate, optionally
 * attach, and call bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_music_player_bottom_sheet}: one field for each view
 * of the layout that has an id.
 */
public final class FragmentMusicPlayerBottomSheetBinding implements ViewBinding {
  /**
   * The same object as motionLayout, because bind passes the root for both.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Not looked up by id: bind takes it straight from the root cast, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ShimmerRecyclerView songCategoriesShimmer;

  @NonNull
  public final ImageView leaderBoardIcon;

  /**
   * Typed as a plain View, so callers get no widget-specific methods; the four View fields take
   * whatever view class the layout declares.
   */
  @NonNull
  public final View leaderBoardIconLeft;

  @NonNull
  public final View leaderBoardIconRight;

  @NonNull
  public final View mandirIconLeft;

  @NonNull
  public final View mandirIconRight;

  private FragmentMusicPlayerBottomSheetBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout motionLayout, @NonNull ShimmerRecyclerView songCategoriesShimmer,
      @NonNull ImageView leaderBoardIcon, @NonNull View leaderBoardIconLeft,
      @NonNull View leaderBoardIconRight, @NonNull View mandirIconLeft,
      @NonNull View mandirIconRight) {
    this.rootView = rootView;
    this.motionLayout = motionLayout;
    this.songCategoriesShimmer = songCategoriesShimmer;
    this.leaderBoardIcon = leaderBoardIcon;
    this.leaderBoardIconLeft = leaderBoardIconLeft;
    this.leaderBoardIconRight = leaderBoardIconRight;
    this.mandirIconLeft = mandirIconLeft;
    this.mandirIconRight = mandirIconRight;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers the attach to the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_music_player_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException rather than the missing-view error. No break can happen before id is
      // first assigned.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.song_categories_shimmer;
      ShimmerRecyclerView songCategoriesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (songCategoriesShimmer == null) {
        break missingId;
      }

      id = R.id.leader_board_icon;
      ImageView leaderBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardIcon == null) {
        break missingId;
      }

      // For example, if the layout has no leader_board_icon_left, the search stops here after the
      // shimmer and leader_board_icon were found, and the message names this id.
      id = R.id.leader_board_icon_left;
      View leaderBoardIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardIconLeft == null) {
        break missingId;
      }

      id = R.id.leader_board_icon_right;
      View leaderBoardIconRight = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardIconRight == null) {
        break missingId;
      }

      id = R.id.mandir_icon_left;
      View mandirIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (mandirIconLeft == null) {
        break missingId;
      }

      id = R.id.mandir_icon_right;
      View mandirIconRight = ViewBindings.findChildViewById(rootView, id);
      if (mandirIconRight == null) {
        break missingId;
      }

      return new FragmentMusicPlayerBottomSheetBinding((MotionLayout) rootView, motionLayout,
          songCategoriesShimmer, leaderBoardIcon, leaderBoardIconLeft, leaderBoardIconRight,
          mandirIconLeft, mandirIconRight);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
