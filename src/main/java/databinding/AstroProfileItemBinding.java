/*
 * Wraps an inflated astro_profile_item view tree so callers reach its four id-bearing child views
 * through typed final fields instead of repeated lookups. Both inflate overloads funnel into bind,
 * which finds each child below the root in a fixed order and calls the private constructor only
 * afterwards, so a binding never exists with a view missing. A failed lookup ends with a
 * NullPointerException naming the resource of the first missing id, and a root that is not a
 * LinearLayout fails the cast in bind.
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
 * View binding for the layout {@code astro_profile_item}: one field for each view of the layout
 * that has an id.
 */
public final class AstroProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View newProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView nameChar;

  private AstroProfileItemBinding(@NonNull LinearLayout rootView, @NonNull View newProfile,
      @NonNull TextView name, @NonNull MaterialCardView card, @NonNull TextView nameChar) {
    this.rootView = rootView;
    this.newProfile = newProfile;
    this.name = name;
    this.card = card;
    this.nameChar = nameChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here: with attachToRoot false it returns the layout's own root
    // rather than parent, which is what bind needs, while parent still supplies layout params.
    // Attaching is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.astro_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.new_profile;
      View newProfile = ViewBindings.findChildViewById(rootView, id);
      if (newProfile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.name_char;
      TextView nameChar = ViewBindings.findChildViewById(rootView, id);
      if (nameChar == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new AstroProfileItemBinding((LinearLayout) rootView, newProfile, name, card, nameChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
