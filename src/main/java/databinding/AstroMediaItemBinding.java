/*
 * Wraps the media list item layout, whose one looked-up view is the image ivAstroItemList. The
 * inflate overloads inflate the layout without attaching, add it to the parent if asked, and hand
 * the root to bind. bind throws a NullPointerException naming the id if the image is absent;
 * otherwise it casts the root to LinearLayout and builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_astro_media_list}: one field for each view of the layout
 * that has an id.
 */
public final class AstroMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAstroItemList;

  private AstroMediaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAstroItemList) {
    this.rootView = rootView;
    this.ivAstroItemList = ivAstroItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching here would make inflate return the parent rather than the item, so the item is
    // added by hand. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_astro_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_astro_item_list;
      ImageView ivAstroItemList = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroItemList == null) {
        break missingId;
      }

      return new AstroMediaItemBinding((LinearLayout) rootView, ivAstroItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
