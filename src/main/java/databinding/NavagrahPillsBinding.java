/*
 * Binds the navagrah_pills_item layout, which has two numbered text views and two numbered icons.
 * inflate creates the tree and passes its root to bind. bind finds text1, icon1, text2 and icon2
 * by id in that order, then either builds a binding holding all four plus the LinearLayout root or
 * throws, naming the first id it could not find. No state beyond these final references is kept.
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
 * View binding for the layout {@code navagrah_pills_item}: one field for each view of the layout
 * that has an id.
 */
public final class NavagrahPillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView icon2;

  private NavagrahPillsBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
      @NonNull ImageView icon1, @NonNull TextView text2, @NonNull ImageView icon2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.icon1 = icon1;
    this.text2 = text2;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahPillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // below. Asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.navagrah_pills_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahPillsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Order matters only for the error: with text2 and icon2 both absent, text2 is checked first
    // and is the id named.
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // All four lookups succeeded here; a root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new NavagrahPillsBinding((LinearLayout) rootView, text1, icon1, text2, icon2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
