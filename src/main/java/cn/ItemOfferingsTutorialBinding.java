/*
 * Binds the offerings_tutorial_item layout: a ConstraintLayout root with a play icon, a thumbnail,
 * and header, title and description text views. bind looks up these five by id in order and stops
 * at the first missing one. It uses the root view itself as layoutTutorial, so the binding holds
 * the root twice, once in a private field and once in a public one. The constructor is public, so
 * code can also build a binding from views it already holds.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_tutorial_item}: one field for each view of the
 * layout that has an id.
 */
public final class ItemOfferingsTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout layoutTutorial;

  @NonNull
  public final TextView tvTutorialDesc;

  @NonNull
  public final TextView tvTutorialHeader;

  @NonNull
  public final TextView tvTutorialTitle;

  /**
   * Because this is public, a binding can be put together from existing views without going
   * through bind. No check is made that the views belong to one layout.
   */
  public ItemOfferingsTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView ivThumbnail,
      @NonNull ConstraintLayout layoutTutorial, @NonNull TextView tvTutorialDesc,
      @NonNull TextView tvTutorialHeader, @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.ivThumbnail = ivThumbnail;
    this.layoutTutorial = layoutTutorial;
    this.tvTutorialDesc = tvTutorialDesc;
    this.tvTutorialHeader = tvTutorialHeader;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.offerings_tutorial_item, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsTutorialBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // This field needs no lookup, because the root itself is the layoutTutorial view. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, before the remaining ids
      // are checked.
      ConstraintLayout layoutTutorial = (ConstraintLayout) rootView;

      id = R.id.tv_tutorial_desc;
      TextView tvTutorialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialDesc == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_header;
      TextView tvTutorialHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialHeader == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // rootView and layoutTutorial are the same object, so changes made through one are seen
      // through the other.
      return new ItemOfferingsTutorialBinding((ConstraintLayout) rootView, ivPlayIcon, ivThumbnail,
          layoutTutorial, tvTutorialDesc, tvTutorialHeader, tvTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
