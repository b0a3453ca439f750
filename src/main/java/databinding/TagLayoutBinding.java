/*
 * Wraps tag_layout in a view binding that holds its root, a card and a text view. inflate always
 * inflates detached and attaches the root to the parent only on request. bind finds both views by
 * id in order, returning the binding when both exist and otherwise throwing with the missing id's
 * resource name.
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
 * View binding for the layout {@code tag_layout}: one field for each view of the layout that has an
 * id.
 */
public final class TagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView tagCard;

  @NonNull
  public final TextView tagText;

  private TagLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView tagCard,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagCard = tagCard;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind expects; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Leaving this block early skips the constructor and falls through to the error path.
    missingId: {
      id = R.id.tag_card;
      CardView tagCard = ViewBindings.findChildViewById(rootView, id);
      if (tagCard == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The cast requires the root of tag_layout to be a LinearLayout.
      return new TagLayoutBinding((LinearLayout) rootView, tagCard, tagText);
    }
    // Example: if tag_card is missing, id still holds R.id.tag_card and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
