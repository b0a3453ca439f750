/*
 * Holds typed references to the seven views with ids in the lib_cat_list_card_item layout: four
 * TextViews and three plain Views. inflate creates the tree from that layout and hands the root to
 * bind. bind resolves every child id in a fixed order and throws on the first one that is absent.
 * The final holder around the LinearLayout root is built only when all seven are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code lib_cat_list_card_item}: one field for each view of the layout
 * that has an id.
 */
public final class LibCatListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtLekh;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView txtAudio;

  @NonNull
  public final View dotSecond;

  @NonNull
  public final View dividerFull;

  private LibCatListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView txtLekh, @NonNull TextView txtVideo, @NonNull View dot,
      @NonNull TextView txtAudio, @NonNull View dotSecond, @NonNull View dividerFull) {
    this.rootView = rootView;
    this.title = title;
    this.txtLekh = txtLekh;
    this.txtVideo = txtVideo;
    this.dot = dot;
    this.txtAudio = txtAudio;
    this.dotSecond = dotSecond;
    this.dividerFull = dividerFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself rather than
    // the parent, which is what bind and its LinearLayout cast expect.
    View root = inflater.inflate(R.layout.lib_cat_list_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCatListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Seven lookups run in field order. For example, if txt_video is missing, the block breaks
    // right after title and txt_lekh succeed, and id keeps R.id.txt_video for the message.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_lekh;
      TextView txtLekh = ViewBindings.findChildViewById(rootView, id);
      if (txtLekh == null) {
        break missingId;
      }

      id = R.id.txt_video;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.txt_audio;
      TextView txtAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtAudio == null) {
        break missingId;
      }

      id = R.id.dot_second;
      View dotSecond = ViewBindings.findChildViewById(rootView, id);
      if (dotSecond == null) {
        break missingId;
      }

      id = R.id.divider_full;
      View dividerFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerFull == null) {
        break missingId;
      }

      // Every reference is non-null at this point, as the @NonNull fields assume. The root cast
      // throws ClassCastException for a root that is not a LinearLayout.
      return new LibCatListItemBinding((LinearLayout) rootView, title, txtLekh, txtVideo, dot,
          txtAudio, dotSecond, dividerFull);
    }
    // The message carries the full resource name of the failing id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
