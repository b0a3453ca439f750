/*
 * Wraps an item_tag view tree, a LinearLayout root with a CardView and a TextView, exposing both
 * children as typed fields that bind finds once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_tag}: one field for each view of the layout that has an
 * id.
 */
public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTag;

  @NonNull
  public final TextView tvTagName;

  private ItemTagBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTag,
      @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.cardTag = cardTag;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then carries no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // card_tag is searched first. When both ids are missing, the exception names card_tag and
    // tv_tag_name is never looked up.
    missingId: {
      id = R.id.card_tag;
      CardView cardTag = ViewBindings.findChildViewById(rootView, id);
      if (cardTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemTagBinding((LinearLayout) rootView, cardTag, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
