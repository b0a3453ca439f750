/*
 * Binds the views of the item_own_god_set_frame layout to five typed fields and the LinearLayout
 * root. inflate builds the layout and passes its root to bind, which looks up each id below it in
 * order. bind throws a NullPointerException naming the first missing id, and otherwise stores the
 * views through the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code item_own_god_set_frame}: one field for each view of the layout
 * that has an id.
 */
public final class ItemOwnGodSetFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View container;

  /**
   * cardFrameBg is a Material Components MaterialCardView, so the layout element with this id must
   * be one, or a subclass, for bind's cast to succeed.
   */
  @NonNull
  public final MaterialCardView cardFrameBg;

  @NonNull
  public final ImageView ivFrameSelection;

  @NonNull
  public final TextView tvFrameName;

  @NonNull
  public final ImageView ivFrame;

  /**
   * Only bind calls this, after all lookups have come back non-null.
   */
  private ItemOwnGodSetFrameBinding(@NonNull LinearLayout rootView, @NonNull View container,
      @NonNull MaterialCardView cardFrameBg, @NonNull ImageView ivFrameSelection,
      @NonNull TextView tvFrameName, @NonNull ImageView ivFrame) {
    this.rootView = rootView;
    this.container = container;
    this.cardFrameBg = cardFrameBg;
    this.ivFrameSelection = ivFrameSelection;
    this.tvFrameName = tvFrameName;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnGodSetFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnGodSetFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so that bind gets the layout's own root, and parent only supplies
    // layout params. The root is then added to parent by hand if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_own_god_set_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view of this layout, not only one from inflate; the root must be a LinearLayout.
   */
  @NonNull
  public static ItemOwnGodSetFrameBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.container;
      // container has a plain View type, so any view class with this id passes.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.card_frame_bg;
      MaterialCardView cardFrameBg = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameBg == null) {
        break missingId;
      }

      id = R.id.iv_frame_selection;
      ImageView ivFrameSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameSelection == null) {
        break missingId;
      }

      id = R.id.tv_frame_name;
      TextView tvFrameName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameName == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      return new ItemOwnGodSetFrameBinding((LinearLayout) rootView, container, cardFrameBg,
          ivFrameSelection, tvFrameName, ivFrame);
    }
    // For example, a missing iv_frame leaves id at R.id.iv_frame, and the message ends in its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
