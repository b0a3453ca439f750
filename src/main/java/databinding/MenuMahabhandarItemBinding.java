/*
 * Wraps the menu_mahabhandar_item layout, a LinearLayout root, giving typed access to a Material
 * Components card, a title TextView and an icon ImageView. Both inflate overloads pass the new
 * view tree to bind, which finds the three children in order and builds the binding, or throws a
 * NullPointerException that names the first one missing.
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
import com.google.android.material.card.MaterialCardView;
import com.fennevia.R;

/**
 * View binding for the layout {@code menu_mahabhandar_item}: one field for each view of the layout
 * that has an id.
 */
public final class MenuMahabhandarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialCardView from the Material Components library; the lookup returns whatever view has
   * this id, so a view of another class there fails with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivIcon;

  private MenuMahabhandarItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull TextView tvTitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.card = card;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMahabhandarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMahabhandarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.menu_mahabhandar_item, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMahabhandarItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // card is checked first, so if it and tv_title are both missing, id is left at card.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new MenuMahabhandarItemBinding((LinearLayout) rootView, card, tvTitle, ivIcon);
    }
    // getResourceName turns id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
