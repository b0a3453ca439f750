/*
 * Holds typed references to the seven views with ids in the fragment_uyog_frame layout, whose root
 * is a NestedScrollView. Both inflate overloads build the tree and pass its root to bind. bind
 * looks each id up in a fixed order and builds the binding only when every view is present, and
 * otherwise throws naming the first missing id. getRoot returns that NestedScrollView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_uyog_frame}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentUyogFrameBinding implements ViewBinding {
  /**
   * The view given to bind, cast to NestedScrollView; a layout whose top view has another type
   * fails on that cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivOwnGod;

  @NonNull
  public final RecyclerView rvOwnGodFrames;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button btnCrop;

  @NonNull
  public final ImageView ivOwnGodBg;

  @NonNull
  public final ImageView ivOwnGodFrame;

  private FragmentUyogFrameBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView ivOwnGod, @NonNull RecyclerView rvOwnGodFrames, @NonNull Button backButton,
      @NonNull Button btnCrop, @NonNull ImageView ivOwnGodBg, @NonNull ImageView ivOwnGodFrame) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ivOwnGod = ivOwnGod;
    this.rvOwnGodFrames = rvOwnGodFrames;
    this.backButton = backButton;
    this.btnCrop = btnCrop;
    this.ivOwnGodBg = ivOwnGodBg;
    this.ivOwnGodFrame = ivOwnGodFrame;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUyogFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUyogFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so root is the scroll view itself; with a parent its
    // layout params still apply, and attaching is done separately, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_uyog_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUyogFrameBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break from any lookup leaves this block before the return and lands on the throw. The
    // order of lookups decides the report: if progress_bar and btn_crop are both absent,
    // progress_bar is named.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_own_god;
      ImageView ivOwnGod = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnGod == null) {
        break missingId;
      }

      id = R.id.rv_own_god_frames;
      RecyclerView rvOwnGodFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvOwnGodFrames == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      Button btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.iv_own_god_bg;
      ImageView ivOwnGodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnGodBg == null) {
        break missingId;
      }

      id = R.id.iv_own_god_frame;
      ImageView ivOwnGodFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnGodFrame == null) {
        break missingId;
      }

      return new FragmentUyogFrameBinding((NestedScrollView) rootView, progressBar,
          ivOwnGod, rvOwnGodFrames, backButton, btnCrop, ivOwnGodBg, ivOwnGodFrame);
    }
    // id holds the failed lookup's id, expanded here to its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
