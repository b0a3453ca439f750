/*
 * Wraps tab_list_header_item in a view binding that holds its root, a text view and a card.
 * inflate always inflates detached and adds the root to the parent itself when asked. bind then
 * looks up each required view in turn and builds the binding only if all are found; otherwise it
 * throws, naming the first missing id.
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
 * View binding for the layout {@code tab_list_header_item}: one field for each view of the layout
 * that has an id.
 */
public final class TabListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final MaterialCardView card;

  private TabListHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tabName,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.tabName = tabName;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabListHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.tab_list_header_item, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabListHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new TabListHeaderItemBinding((LinearLayout) rootView, tabName, card);
    }
    // Example: if tab_name is found but card is not, id still holds R.id.card, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
