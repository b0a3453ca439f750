/*
 * Binds the views of the home video player layout to typed fields: an ExoPlayer PlayerView, a seek
 * bar, text fields and control icons. inflate inflates the layout without attaching it, optionally
 * adds it to the parent, and passes the root to bind. bind looks up thirteen views by id in a
 * fixed order and returns a binding only when all are found. The first missing view ends the
 * lookups with a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_home_video_player}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentHomeVideoPlayerBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final ImageView playPauseIv;

  @NonNull
  public final LinearLayout controlsLl;

  @NonNull
  public final ImageView fullscreenIv;

  @NonNull
  public final ImageView backIv;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundShadow;

  @NonNull
  public final ImageView replayIv;

  @NonNull
  public final ImageView forwordIv;

  @NonNull
  public final ConstraintLayout parentCl;

  /**
   * Private, so instances come only from bind after each view has been found, which keeps the
   * NonNull marks on the fields true.
   */
  private FragmentHomeVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView timer, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull PlayerView videoPlayer, @NonNull ImageView playPauseIv,
      @NonNull LinearLayout controlsLl, @NonNull ImageView fullscreenIv, @NonNull ImageView backIv,
      @NonNull View backgroundShadow, @NonNull ImageView replayIv, @NonNull ImageView forwordIv,
      @NonNull ConstraintLayout parentCl) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.timer = timer;
    this.title = title;
    this.subtitle = subtitle;
    this.videoPlayer = videoPlayer;
    this.playPauseIv = playPauseIv;
    this.controlsLl = controlsLl;
    this.fullscreenIv = fullscreenIv;
    this.backIv = backIv;
    this.backgroundShadow = backgroundShadow;
    this.replayIv = replayIv;
    this.forwordIv = forwordIv;
    this.parentCl = parentCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout parameters; the view is
    // added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.seek_bar;
      // The result is assigned straight to the view type, so a view of another class under this id
      // fails with a ClassCastException rather than taking the missing-view path.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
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

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      ImageView playPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.controls_ll;
      LinearLayout controlsLl = ViewBindings.findChildViewById(rootView, id);
      if (controlsLl == null) {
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

      id = R.id.background_shadow;
      View backgroundShadow = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShadow == null) {
        break missingId;
      }

      id = R.id.replay_iv;
      ImageView replayIv = ViewBindings.findChildViewById(rootView, id);
      if (replayIv == null) {
        break missingId;
      }

      id = R.id.forword_iv;
      ImageView forwordIv = ViewBindings.findChildViewById(rootView, id);
      if (forwordIv == null) {
        break missingId;
      }

      id = R.id.parent_cl;
      ConstraintLayout parentCl = ViewBindings.findChildViewById(rootView, id);
      if (parentCl == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new FragmentHomeVideoPlayerBinding((LinearLayout) rootView, seekBar, timer, title,
          subtitle, videoPlayer, playPauseIv, controlsLl, fullscreenIv, backIv, backgroundShadow,
          replayIv, forwordIv, parentCl);
    }
    // If seek_bar, timer and title are found but subtitle is not, id still holds R.id.subtitle
    // here and the message names that entry; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
