/*
 * Binds the tag selector item layout's four views with ids: a material card, two text views and a
 * cancel icon. bind resolves them against the given root in the order card, title text, cancel
 * icon, title icon, and throws on the first one absent. Otherwise it stores them with the root
 * through the private constructor. inflate is a shortcut that builds the tree first.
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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code item_pooja_tag_selector}: one field for each view of the
 * layout that has an id.
 */
public final class PoojaTagSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView cancelIcon;

  /**
   * Declared as a TextView, and bind assigns its lookup to that type, so the layout must give this
   * id to a TextView or a subclass of it.
   */
  @NonNull
  public final TextView titleIcon;

  private PoojaTagSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView titleText,
      @NonNull ImageView cancelIcon, @NonNull TextView titleIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.cancelIcon = cancelIcon;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoojaTagSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoojaTagSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_pooja_tag_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoojaTagSelectorBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A failed lookup breaks to the code after this block, skipping the constructor call entirely.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.title_icon;
      TextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new PoojaTagSelectorBinding((LinearLayout) rootView, cardView, titleText, cancelIcon,
          titleIcon);
    }
    // For example, if title_text were absent, id still holds that id at this point, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
