/*
 * Binds the social_category_list_item layout to a holder with its root LinearLayout, a text view
 * and a MaterialCardView. inflate creates the views without attaching them first. bind then finds
 * both children by id and fails with a NullPointerException that names the first one not found.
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
 * View binding for the layout {@code social_category_list_item}: one field for each view of the
 * layout that has an id.
 */
public final class SocialCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView songCategoryTv;

  @NonNull
  public final MaterialCardView songCategoryCv;

  private SocialCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView songCategoryTv, @NonNull MaterialCardView songCategoryCv) {
    this.rootView = rootView;
    this.songCategoryTv = songCategoryTv;
    this.songCategoryCv = songCategoryCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCategoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root as its rootView. Attaching happens afterwards if asked.
    View root = inflater.inflate(R.layout.social_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.song_category_tv;
      // Views are searched only among rootView's descendants, so both ids must belong to this
      // item's own subtree.
      TextView songCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (songCategoryTv == null) {
        break missingId;
      }

      id = R.id.song_category_cv;
      MaterialCardView songCategoryCv = ViewBindings.findChildViewById(rootView, id);
      if (songCategoryCv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new SocialCategoryListItemBinding((LinearLayout) rootView, songCategoryTv,
          songCategoryCv);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
