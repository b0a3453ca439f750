/*
 * Wraps an inflated item view whose root is a LinearLayout and holds direct references to its
 * background image, its card and two text views. Callers get an instance either from inflate,
 * which inflates the layout and then delegates to bind, or from bind on a view they already have.
 * bind looks up each child by id in a fixed order and builds the object only when all four are
 * found, so a constructed instance never holds a null field. Otherwise it throws, naming the first
 * id that was missing.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code mandir_services_item}: one field for each view of the layout
 * that has an id.
 */
public final class MandirServicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvInfoDescription;

  private MandirServicesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBgImage,
      @NonNull CardView cardView, @NonNull TextView tvInfoTitle, @NonNull TextView tvInfoDescription) {
    this.rootView = rootView;
    this.ivBgImage = ivBgImage;
    this.cardView = cardView;
    this.tvInfoTitle = tvInfoTitle;
    this.tvInfoDescription = tvInfoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandirServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandirServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout params without adding it. The attach happens on the next lines instead, so bind still
    // receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.mandir_services_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandirServicesItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_bg_image;
      ImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_description;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      return new MandirServicesItemBinding((LinearLayout) rootView, ivBgImage, cardView,
          tvInfoTitle, tvInfoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
