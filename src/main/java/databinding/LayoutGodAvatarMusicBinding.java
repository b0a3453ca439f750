/*
 * Binds the god avatar music layout to a holder of its LinearLayout root and one Button. inflate
 * builds the tree, attaches it when asked, and then calls bind, which returns the holder only when
 * the button is found and otherwise throws a NullPointerException naming the button's id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code layout_god_avatar_music}: one field for each view of the
 * layout that has an id.
 */
public final class LayoutGodAvatarMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button videoPlacePlayMusicButton;

  private LayoutGodAvatarMusicBinding(@NonNull LinearLayout rootView,
      @NonNull Button videoPlacePlayMusicButton) {
    this.rootView = rootView;
    this.videoPlacePlayMusicButton = videoPlacePlayMusicButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGodAvatarMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGodAvatarMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_god_avatar_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGodAvatarMusicBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // The button is searched for among rootView's descendants; if it is absent, control leaves
      // the block and the message names video_place_play_music_button.
      id = R.id.video_place_play_music_button;
      Button videoPlacePlayMusicButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlacePlayMusicButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new LayoutGodAvatarMusicBinding((LinearLayout) rootView, videoPlacePlayMusicButton);
    }
    // getResourceName yields the package:type/entry form of the id, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
