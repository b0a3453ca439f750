/*
 * Binds the order-video layout: a LinearLayout root holding an ExoPlayer StyledPlayerView together
 * with the image buttons, texts, buttons, seek bar and progress bar around it. inflate builds the
 * tree from R.layout.fragment_offerings_order_video and hands it to bind, which fetches seventeen
 * child views by id one after another. If any view is missing, the labeled block is left early and
 * a NullPointerException names the first missing id. Otherwise the root and all seventeen
 * references go to the private constructor. Callers then reach the views through the public final
 * fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_offerings_order_video}: one field for each view of
 * the layout that has an id.
 */
public final class FragmentOfferingsOrderVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView replayIv;

  @NonNull
  public final ImageView forwordIv;

  @NonNull
  public final ImageView playPauseIv;

  /**
   * A ConstraintLayout found below the root, distinct from rootView, which is the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView fullscreenIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnWhatsappShare;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timer;

  /**
   * The type comes from the ExoPlayer UI library; the binding only holds this view and attaches no
   * player to it.
   */
  @NonNull
  public final StyledPlayerView videoPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout controlsLl;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed as a plain View, so bind checks only that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View backgroundShadow;

  /**
   * There are eighteen positional parameters, six of them ImageViews and three of them TextViews;
   * their order must match the call at the end of bind, because swapping two of the same type
   * still compiles but binds each view to the wrong field.
   */
  private FragmentOfferingsOrderVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView replayIv, @NonNull ImageView forwordIv, @NonNull ImageView playPauseIv,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView fullscreenIv,
      @NonNull ImageView backIv, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull Button btnDownload, @NonNull Button btnWhatsappShare, @NonNull SeekBar seekBar,
      @NonNull TextView timer, @NonNull StyledPlayerView videoPlayer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout controlsLl, @NonNull ImageView ivThumbnail,
      @NonNull View backgroundShadow) {
    this.rootView = rootView;
    this.replayIv = replayIv;
    this.forwordIv = forwordIv;
    this.playPauseIv = playPauseIv;
    this.rootLayout = rootLayout;
    this.fullscreenIv = fullscreenIv;
    this.backIv = backIv;
    this.title = title;
    this.subtitle = subtitle;
    this.btnDownload = btnDownload;
    this.btnWhatsappShare = btnWhatsappShare;
    this.seekBar = seekBar;
    this.timer = timer;
    this.videoPlayer = videoPlayer;
    this.progressBar = progressBar;
    this.controlsLl = controlsLl;
    this.ivThumbnail = ivThumbnail;
    this.backgroundShadow = backgroundShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferingsOrderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent: the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferingsOrderVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; any attaching goes through addView below, so both paths
    // end by binding the same root.
    View root = inflater.inflate(R.layout.fragment_offerings_order_video, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferingsOrderVideoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break from any check jumps past the return to the two lines that report the failure.
    missingId: {
      id = R.id.replay_iv;
      ImageView replayIv = ViewBindings.findChildViewById(rootView, id);
      if (replayIv == null) {
        break missingId;
      }

      // Each check depends only on rootView, but their order decides which id is reported when
      // several are missing.
      id = R.id.forword_iv;
      ImageView forwordIv = ViewBindings.findChildViewById(rootView, id);
      if (forwordIv == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      ImageView playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen_iv;
      ImageView fullscreenIv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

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

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_share;
      Button btnWhatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsappShare == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.video_player;
      // If the view under video_player is not a StyledPlayerView, the assignment throws
      // ClassCastException before the null check runs.
      StyledPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.controls_ll;
      LinearLayout controlsLl = ViewBindings.findChildViewById(rootView, id);
      if (controlsLl == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.background_shadow;
      View backgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShadow == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentOfferingsOrderVideoBinding((LinearLayout) rootView, replayIv, forwordIv,
          playPauseIv, rootLayout, fullscreenIv, backIv, title, subtitle, btnDownload,
          btnWhatsappShare, seekBar, timer, videoPlayer, progressBar, controlsLl, ivThumbnail,
          backgroundShadow);
    }
    // For example, if only seek_bar is missing, the first ten lookups pass, id holds
    // R.id.seek_bar, and the message ends in "id/seek_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
