/*
 * Wraps an inflated astrological_list tree and exposes its header TextView and its RecyclerView as
 * typed fields. Both inflate overloads end in bind, which looks the two views up below the root,
 * header first, and builds the binding only when both exist. If either is missing, the id of the
 * first failed lookup is turned into a resource name for a NullPointerException message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code astrological_list}: one field for each view of the layout that
 * has an id.
 */
public final class AstrologicalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView socialListVerticalCardsRv;

  private AstrologicalListBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull RecyclerView socialListVerticalCardsRv) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.socialListVerticalCardsRv = socialListVerticalCardsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstrologicalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologicalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.astrological_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstrologicalListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Order matters for error reporting: with both views absent, only header_title is named.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.social_list_vertical_cards_rv;
      RecyclerView socialListVerticalCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (socialListVerticalCardsRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AstrologicalListBinding((LinearLayout) rootView, headerTitle,
          socialListVerticalCardsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
