/*
 * Binds a list item layout whose LinearLayout root holds one image view, which bind looks up by id
 * and requires before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code greeting_card_image_item}: one field for each view of the
 * layout that has an id.
 */
public final class GreetingCardImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by id; bind never stores it as null.
   */
  @NonNull
  public final ImageView greetingImage;

  private GreetingCardImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView greetingImage) {
    this.rootView = rootView;
    this.greetingImage = greetingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingCardImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingCardImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached, so with attachToParent true the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.greeting_card_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingCardImageItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // With a single lookup, the id reported on failure is always greeting_image.
    missingId: {
      id = R.id.greeting_image;
      ImageView greetingImage = ViewBindings.findChildViewById(rootView, id);
      if (greetingImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GreetingCardImageItemBinding((LinearLayout) rootView, greetingImage);
    }
    // getResourceName gives a name like package:id/greeting_image, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
