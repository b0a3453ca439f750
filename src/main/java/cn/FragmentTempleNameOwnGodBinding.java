/*
 * Binds the inflated fragment_temple_name_own_god tree into an object with typed references to its
 * two images, two buttons, name text field and progress bar. The inflate methods inflate the
 * layout and pass the result to bind, which can also take a tree inflated elsewhere. bind looks up
 * six views once, in a fixed order, and throws instead of returning when one is absent.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_temple_name_own_god}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentTempleNameOwnGodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOwnGod;

  @NonNull
  public final Button btnSetUpGod;

  @NonNull
  public final Button backButton;

  /**
   * Declared as TextView, so the binding exposes only TextView methods for this view, whatever
   * subclass the layout uses.
   */
  @NonNull
  public final TextView etEnterName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivOwnGodFrame;

  private FragmentTempleNameOwnGodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOwnGod, @NonNull Button btnSetUpGod, @NonNull Button backButton,
      @NonNull TextView etEnterName, @NonNull ProgressBar progressBar,
      @NonNull ImageView ivOwnGodFrame) {
    this.rootView = rootView;
    this.ivOwnGod = ivOwnGod;
    this.btnSetUpGod = btnSetUpGod;
    this.backButton = backButton;
    this.etEnterName = etEnterName;
    this.progressBar = progressBar;
    this.ivOwnGodFrame = ivOwnGodFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempleNameOwnGodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempleNameOwnGodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand, not by the inflater; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_temple_name_own_god, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempleNameOwnGodBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The first null lookup ends the block before the constructor, so if back_button and
    // progress_bar are both missing, back_button is reported.
    missingId: {
      id = R.id.iv_own_god;
      ImageView ivOwnGod = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnGod == null) {
        break missingId;
      }

      id = R.id.btn_set_up_god;
      Button btnSetUpGod = ViewBindings.findChildViewById(rootView, id);
      if (btnSetUpGod == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.et_enter_name;
      TextView etEnterName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_own_god_frame;
      ImageView ivOwnGodFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnGodFrame == null) {
        break missingId;
      }

      // Reached only with all six views found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentTempleNameOwnGodBinding((LinearLayout) rootView, ivOwnGod, btnSetUpGod,
          backButton, etEnterName, progressBar, ivOwnGodFrame);
    }
    // Expands the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
