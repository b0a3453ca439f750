/*
 * Binds the navagrah_pill_item layout. The inflate overloads create its view tree and pass the
 * root to bind, which finds the text, icon and chevron children by id. bind either returns a
 * binding holding them or throws when one is absent. The LinearLayout root and the three children
 * are kept as final references, with no other state.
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

/**
 * View binding for the layout {@code navagrah_pill_item}: one field for each view of the layout
 * that has an id.
 */
public final class NavagrahPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView chevron;

  private NavagrahPillBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull ImageView icon, @NonNull ImageView chevron) {
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahPillBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params while
    // leaving the adding to the line below. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.navagrah_pill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahPillBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The three lookups stop at the first missing view, so only that view's id reaches the
    // message. If icon and chevron are both absent, icon is named.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new NavagrahPillBinding((LinearLayout) rootView, text, icon, chevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
