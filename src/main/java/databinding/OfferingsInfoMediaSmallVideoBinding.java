/*
 * Binds a small video-card layout: eleven views under a LinearLayout root, among them an ExoPlayer
 * StyledPlayerView, a SeekBar, a thumbnail image, a ProgressBar and call-to-action text, icon and
 * button. The inflate overloads produce the tree and delegate to bind, which resolves every id in
 * field order. bind constructs the binding only if all are present. Otherwise it throws
 * NullPointerException for the first missing id, so no instance ever has a null field.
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
import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_info_media_small_video}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsInfoMediaSmallVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final ImageView ivCta;

  /**
   * StyledPlayerView is the ExoPlayer UI view; the binding only holds it, so attaching a player to
   * it and releasing that player stay with the caller.
   */
  @NonNull
  public final StyledPlayerView videoPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final View backgroundShadow;

  @NonNull
  public final ImageView backIv;

  /**
   * cvCta is a Button, while tvCta and ivCta are a TextView and an ImageView with their own ids;
   * all three are required.
   */
  @NonNull
  public final Button cvCta;

  /**
   * Arguments must line up with the fields in order; title, subtitle and tvCta are all TextViews
   * and ivCta, ivThumbnail and backIv all ImageViews, so a swapped pair would still compile.
   */
  private OfferingsInfoMediaSmallVideoBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBar, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView tvCta, @NonNull ImageView ivCta, @NonNull StyledPlayerView videoPlayer,
      @NonNull ProgressBar progressBar, @NonNull ImageView ivThumbnail,
      @NonNull View backgroundShadow, @NonNull ImageView backIv, @NonNull Button cvCta) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.title = title;
    this.subtitle = subtitle;
    this.tvCta = tvCta;
    this.ivCta = ivCta;
    this.videoPlayer = videoPlayer;
    this.progressBar = progressBar;
    this.ivThumbnail = ivThumbnail;
    this.backgroundShadow = backgroundShadow;
    this.backIv = backIv;
    this.cvCta = cvCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_ attributes get no LayoutParams and the root is left
   * unattached.
   */
  @NonNull
  public static OfferingsInfoMediaSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach; with attachToParent true the root is added by addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static OfferingsInfoMediaSmallVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offerings_info_media_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the element with id video_player is not a StyledPlayerView, the typed assignment fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static OfferingsInfoMediaSmallVideoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.iv_cta;
      ImageView ivCta = ViewBindings.findChildViewById(rootView, id);
      if (ivCta == null) {
        break missingId;
      }

      id = R.id.video_player;
      StyledPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cv_cta;
      Button cvCta = ViewBindings.findChildViewById(rootView, id);
      if (cvCta == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all eleven lookups, so a wrong root type fails here, not
      // earlier.
      return new OfferingsInfoMediaSmallVideoBinding((LinearLayout) rootView, seekBar, title,
          subtitle, tvCta, ivCta, videoPlayer, progressBar, ivThumbnail, backgroundShadow, backIv,
          cvCta);
    }
    // Converts the retained id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
