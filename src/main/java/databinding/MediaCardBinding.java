/*
 * Wraps the media_card layout, which has a LinearLayout root, giving typed access to five of its
 * children. inflate builds the view tree and passes it to bind, which looks each child up in a
 * fixed order and calls the private constructor only once all five are found. The first absent
 * child ends bind with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code media_card}: one field for each view of the layout that has an
 * id.
 */
public final class MediaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mediaImageVideo;

  @NonNull
  public final TextView mediaName;

  @NonNull
  public final TextView mediaDate;

  /**
   * Typed only as View, so the layout may use any view class for this id, and callers get only the
   * View methods without a cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private MediaCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView mediaImageVideo,
      @NonNull TextView mediaName, @NonNull TextView mediaDate, @NonNull View container,
      @NonNull ImageView ivPlayPause) {
    this.rootView = rootView;
    this.mediaImageVideo = mediaImageVideo;
    this.mediaName = mediaName;
    this.mediaDate = mediaDate;
    this.container = container;
    this.ivPlayPause = ivPlayPause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.media_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaCardBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.media_image_video;
      // If media_name and container were both missing, the break at media_name leaves id there,
      // and container is never searched.
      ImageView mediaImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageVideo == null) {
        break missingId;
      }

      id = R.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_date;
      TextView mediaDate = ViewBindings.findChildViewById(rootView, id);
      if (mediaDate == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other view type throws ClassCastException.
      return new MediaCardBinding((LinearLayout) rootView, mediaImageVideo, mediaName, mediaDate,
          container, ivPlayPause);
    }
    // Reached only through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
