/*
 * Turns an inflated item_offerings_store_info_image view tree into a holder for its root
 * LinearLayout and nine views found under it: a FrameLayout, several ImageViews, a
 * ConstraintLayout, an ExoPlayer StyledPlayerView and a ProgressBar. Callers get a binding from
 * inflate, which inflates the layout and optionally adds it to a parent, or from bind on a view
 * they already have. Both paths end in bind, which checks every id before calling the private
 * constructor, so a returned binding has all ten references set and none of them null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_store_info_image}: one field for each view of
 * the layout that has an id.
 */
public final class StoreInfoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ImageView ivStoreImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ConstraintLayout videoView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivMute;

  private StoreInfoImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull ImageView ivStoreImage,
      @NonNull ImageView cardImage, @NonNull ConstraintLayout videoView,
      @NonNull ImageView playIcon, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageView, @NonNull ImageView ivMute) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.ivStoreImage = ivStoreImage;
    this.cardImage = cardImage;
    this.videoView = videoView;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.ivMute = ivMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not turned into layout
    // params. Use the three-argument form with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreInfoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params and the addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offerings_store_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreInfoImageBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Nine lookups run in field order, and the first null ends the block with id still set. For
    // example, if every view is present except progress_bar, the views after it such as image_view
    // and iv_mute are never searched, and the message names progress_bar.
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      ImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      ConstraintLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups found a view; the cast needs the layout
      // root to be a LinearLayout.
      return new StoreInfoImageBinding((LinearLayout) rootView, layoutContainer, ivStoreImage,
          cardImage, videoView, playIcon, playerView, progressBar, imageView, ivMute);
    }
    // getResourceName turns the int id into package:id/name form, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
