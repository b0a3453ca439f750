/*
 * Wraps the own-god edit layout, whose root is a LinearLayout, so callers reach its seven
 * id-bearing fields by type. The inflate overloads create the view tree and hand its top view to
 * bind. bind looks up each view in a fixed order, wraps the included frame layout in its own
 * binding and builds the object through the private constructor. Lookups stop at the first missing
 * view, and its resource name is thrown in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_own_god_edit}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentOwnGodEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OwnGodFrameChowkiLayoutBinding ownGodFrameChowkiLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText editOwnGodDeleteLl;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView ivHeader;

  @NonNull
  public final ConstraintLayout ownTempleCl;

  /**
   * Private, so bind is the only way in and every field has passed its lookup.
   */
  private FragmentOwnGodEditBinding(@NonNull LinearLayout rootView,
      @NonNull OwnGodFrameChowkiLayoutBinding ownGodFrameChowkiLayout, @NonNull ImageView backIv,
      @NonNull EditText editOwnGodDeleteLl, @NonNull Button shareButton, @NonNull ProgressBar pb,
      @NonNull TextView ivHeader, @NonNull ConstraintLayout ownTempleCl) {
    this.rootView = rootView;
    this.ownGodFrameChowkiLayout = ownGodFrameChowkiLayout;
    this.backIv = backIv;
    this.editOwnGodDeleteLl = editOwnGodDeleteLl;
    this.shareButton = shareButton;
    this.pb = pb;
    this.ivHeader = ivHeader;
    this.ownTempleCl = ownTempleCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnGodEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnGodEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here. When attachToParent is true the view is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_own_god_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding whose root is the inflated layout view, not parent, even when the view was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentOwnGodEditBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.own_god_frame_chowki_layout;
      View ownGodFrameChowkiLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownGodFrameChowkiLayout == null) {
        break missingId;
      }
      OwnGodFrameChowkiLayoutBinding binding_ownGodFrameChowkiLayout = OwnGodFrameChowkiLayoutBinding.bind(ownGodFrameChowkiLayout);

      id = R.id.back_iv;
      // The generic lookup casts to the declared type on assignment. A view with this id but of
      // another class therefore throws ClassCastException rather than breaking out.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.edit_own_god_delete_ll;
      // Declared as EditText, so the view under this id must be an EditText or a subclass of it.
      EditText editOwnGodDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (editOwnGodDeleteLl == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.iv_header;
      TextView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.own_temple_cl;
      ConstraintLayout ownTempleCl = ViewBindings.findChildViewById(rootView, id);
      if (ownTempleCl == null) {
        break missingId;
      }

      return new FragmentOwnGodEditBinding((LinearLayout) rootView, binding_ownGodFrameChowkiLayout,
          backIv, editOwnGodDeleteLl, shareButton, pb, ivHeader, ownTempleCl);
    }
    // For example, a missing back_iv reaches here with id still set to R.id.back_iv. The message
    // then ends with the full resource name, of the form package:id/back_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
