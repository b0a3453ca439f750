/*
 * Holds typed references to the seventeen views with ids in the custom_tab_layout layout, covering
 * a video player with seek bar, time text and skip controls, a tab strip with a ViewPager2, and a
 * shimmer placeholder. Both inflate overloads inflate that layout and pass its root to bind. bind
 * fetches every id in a fixed order into a local and calls the constructor only when none is
 * missing; the first missing id ends the search with an exception. The binding keeps no state
 * beyond these final references, and getRoot returns the LinearLayout that the tree starts from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout {@code custom_tab_layout}: one field for each view of the layout that
 * has an id.
 */
public final class FragmentTempleToolsBottomSheetBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it, and a root of any other
   * type makes bind fail on that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbVideoTime;

  @NonNull
  public final ImageView ivPausePlay;

  /**
   * groupVideo, groupVideoInfo and shadowTop are typed only as View, so anything beyond View
   * methods needs a cast by the caller.
   */
  @NonNull
  public final View groupVideo;

  @NonNull
  public final TextView tvToolsTitle;

  @NonNull
  public final ViewPager2 vpTools;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final ShimmerFrameLayout shimmerTab;

  @NonNull
  public final View groupVideoInfo;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final TabLayout tabCategories;

  /**
   * A media3 PlayerView; this binding only holds it, and attaching a player to it is left to the
   * caller.
   */
  @NonNull
  public final PlayerView exoVv;

  @NonNull
  public final ImageView ivLeaderBoard;

  @NonNull
  public final ImageView ivSkipForward;

  @NonNull
  public final ImageView ivSkipBack;

  @NonNull
  public final CardView mcvVideoBack;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Bound as an ImageView, while mcvVideoBack is bound as a CardView, so the two differ in type
   * despite the shared prefix.
   */
  @NonNull
  public final ImageView mcvVideoIcon;

  private FragmentTempleToolsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar sbVideoTime, @NonNull ImageView ivPausePlay, @NonNull View groupVideo,
      @NonNull TextView tvToolsTitle, @NonNull ViewPager2 vpTools, @NonNull TextView tvVideoTime,
      @NonNull ShimmerFrameLayout shimmerTab, @NonNull View groupVideoInfo, @NonNull View shadowTop,
      @NonNull TabLayout tabCategories, @NonNull PlayerView exoVv, @NonNull ImageView ivLeaderBoard,
      @NonNull ImageView ivSkipForward, @NonNull ImageView ivSkipBack,
      @NonNull CardView mcvVideoBack, @NonNull ImageView ivVideoIcon,
      @NonNull ImageView mcvVideoIcon) {
    this.rootView = rootView;
    this.sbVideoTime = sbVideoTime;
    this.ivPausePlay = ivPausePlay;
    this.groupVideo = groupVideo;
    this.tvToolsTitle = tvToolsTitle;
    this.vpTools = vpTools;
    this.tvVideoTime = tvVideoTime;
    this.shimmerTab = shimmerTab;
    this.groupVideoInfo = groupVideoInfo;
    this.shadowTop = shadowTop;
    this.tabCategories = tabCategories;
    this.exoVv = exoVv;
    this.ivLeaderBoard = ivLeaderBoard;
    this.ivSkipForward = ivSkipForward;
    this.ivSkipBack = ivSkipBack;
    this.mcvVideoBack = mcvVideoBack;
    this.ivVideoIcon = ivVideoIcon;
    this.mcvVideoIcon = mcvVideoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempleToolsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempleToolsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's top view and not the parent.
    // With a non-null parent its layout params still apply, and attaching happens in the next
    // step; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempleToolsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The label marks the block that every failed lookup breaks out of. Leaving the block early
    // skips the return and goes straight to the throw, so a binding is built only if all seventeen
    // lookups succeed. Because the checks run in the order written, when both sbVideoTime and
    // exoVv are absent the reported id is sb_video_time, the first one tried.
    missingId: {
      id = R.id.sb_video_time;
      SeekBar sbVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoTime == null) {
        break missingId;
      }

      id = R.id.iv_pause_play;
      ImageView ivPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPausePlay == null) {
        break missingId;
      }

      id = R.id.group_video;
      View groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.tv_tools_title;
      TextView tvToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsTitle == null) {
        break missingId;
      }

      id = R.id.vp_tools;
      ViewPager2 vpTools = ViewBindings.findChildViewById(rootView, id);
      if (vpTools == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.shimmer_tab;
      ShimmerFrameLayout shimmerTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTab == null) {
        break missingId;
      }

      id = R.id.group_video_info;
      View groupVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoInfo == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tab_categories;
      TabLayout tabCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabCategories == null) {
        break missingId;
      }

      id = R.id.exo_vv;
      PlayerView exoVv = ViewBindings.findChildViewById(rootView, id);
      if (exoVv == null) {
        break missingId;
      }

      id = R.id.iv_leader_board;
      ImageView ivLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderBoard == null) {
        break missingId;
      }

      id = R.id.iv_skip_forward;
      ImageView ivSkipForward = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipForward == null) {
        break missingId;
      }

      id = R.id.iv_skip_back;
      ImageView ivSkipBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipBack == null) {
        break missingId;
      }

      id = R.id.mcv_video_back;
      CardView mcvVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (mcvVideoBack == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.mcv_video_icon;
      ImageView mcvVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (mcvVideoIcon == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each lookup that returned null broke out before
      // this point; only the cast of rootView can still fail.
      return new FragmentTempleToolsBottomSheetBinding((LinearLayout) rootView, sbVideoTime,
          ivPausePlay, groupVideo, tvToolsTitle, vpTools, tvVideoTime, shimmerTab, groupVideoInfo,
          shadowTop, tabCategories, exoVv, ivLeaderBoard, ivSkipForward, ivSkipBack, mcvVideoBack,
          ivVideoIcon, mcvVideoIcon);
    }
    // id still holds the value of the last lookup tried, which is the one that failed;
    // getResourceName expands it to its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup is reported as a NullPointerException carrying the resource name, so callers
    // of inflate or bind meet it as that exception and never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
