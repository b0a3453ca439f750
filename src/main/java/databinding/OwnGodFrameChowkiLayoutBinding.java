/*
 * Binds the frame and chowki layout: four ImageViews and two TextViews under a LinearLayout root.
 * Both inflate overloads feed bind, which resolves the six ids in a fixed order. It returns a
 * binding only when all are present; otherwise it stops at the first absent one and throws a
 * NullPointerException carrying its resource name. The binding stores references only; setting
 * images or text is left to the caller.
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
 * View binding for the layout {@code own_god_frame_chowki_layout}: one field for each view of the
 * layout that has an id.
 */
public final class OwnGodFrameChowkiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is final and non-null once bind succeeds, so callers never need null checks on
   * these views.
   */
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ImageView frameIv;

  @NonNull
  public final ImageView chowkiIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView ownGodIv;

  @NonNull
  public final TextView tvGodName;

  private OwnGodFrameChowkiLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull ImageView frameIv, @NonNull ImageView chowkiIv,
      @NonNull TextView titleTv, @NonNull ImageView ownGodIv, @NonNull TextView tvGodName) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.frameIv = frameIv;
    this.chowkiIv = chowkiIv;
    this.titleTv = titleTv;
    this.ownGodIv = ownGodIv;
    this.tvGodName = tvGodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnGodFrameChowkiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnGodFrameChowkiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent with a null parent fails at parent.addView; with a parent the root
    // gets its layout parameters from it either way.
    View root = inflater.inflate(R.layout.own_god_frame_chowki_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnGodFrameChowkiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Six lookups run background, frame, chowki, title, own god image, god name. Listing order
    // decides which id is reported when several are absent, for example background_iv ahead of
    // tv_god_name.
    missingId: {
      id = R.id.background_iv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.frame_iv;
      ImageView frameIv = ViewBindings.findChildViewById(rootView, id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.chowki_iv;
      ImageView chowkiIv = ViewBindings.findChildViewById(rootView, id);
      if (chowkiIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.own_god_iv;
      ImageView ownGodIv = ViewBindings.findChildViewById(rootView, id);
      if (ownGodIv == null) {
        break missingId;
      }

      id = R.id.tv_god_name;
      TextView tvGodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGodName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root cast to LinearLayout is the
      // last check.
      return new OwnGodFrameChowkiLayoutBinding((LinearLayout) rootView, backgroundIv, frameIv,
          chowkiIv, titleTv, ownGodIv, tvGodName);
    }
    // The id left by the failing step becomes a full resource name here, giving the message the
    // view's declared name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
