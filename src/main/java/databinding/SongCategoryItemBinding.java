/*
 * Binds one small item layout. The layout is inflated, then bind looks up a text view and a
 * MaterialCardView below the root and passes them, with the root, to the private constructor. If
 * either is absent, bind throws and names whichever id was missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code song_category_item}: one field for each view of the layout
 * that has an id.
 */
public final class SongCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * A Material Components card. bind requires the view with this id to be a MaterialCardView,
   * since the typed assignment casts it.
   */
  @NonNull
  public final MaterialCardView card;

  private SongCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.text = text;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the inflated layout, not the parent, comes back. An attachToParent
    // of true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.song_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Both lookups found a view. The root is cast to LinearLayout here.
      return new SongCategoryItemBinding((LinearLayout) rootView, text, card);
    }
    // Reached only through a break, with id holding the first of the two ids that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
