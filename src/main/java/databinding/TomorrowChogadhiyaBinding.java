/*
 * Holds typed references to the root LinearLayout and six child views of tomorrow_chogadhiya_item,
 * looked up once when the binding is made. Both inflate overloads end in bind, which searches for
 * the children in a fixed order. It either returns a binding holding all six or throws, naming the
 * first id it could not find. The binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code tomorrow_chogadhiya_item}: one field for each view of the
 * layout that has an id.
 */
public final class TomorrowChogadhiyaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView planetDesc;

  @NonNull
  public final CardView card;

  private TomorrowChogadhiyaBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView expandIcon, @NonNull View divider, @NonNull TextView title,
      @NonNull TextView planetDesc, @NonNull CardView card) {
    this.rootView = rootView;
    this.description = description;
    this.expandIcon = expandIcon;
    this.divider = divider;
    this.title = title;
    this.planetDesc = planetDesc;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TomorrowChogadhiyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TomorrowChogadhiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching
    // happens in the next step. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.tomorrow_chogadhiya_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TomorrowChogadhiyaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below, and reaching
    // the return means all six views were found. For example, if description is present but
    // expand_icon is not, id still holds R.id.expand_icon when the block is left.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.planet_desc;
      TextView planetDesc = ViewBindings.findChildViewById(rootView, id);
      if (planetDesc == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new TomorrowChogadhiyaBinding((LinearLayout) rootView, description, expandIcon,
          divider, title, planetDesc, card);
    }
    // getResourceName turns the int id into the resource's full name, so the message names the
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
