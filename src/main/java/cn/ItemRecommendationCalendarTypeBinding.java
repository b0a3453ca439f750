/*
 * Binds the item_recommendation_calendar_type layout: a LinearLayout root with a description, an
 * image, a title and a card. inflate builds the view tree and hands its root to bind. bind looks
 * up the four views by id and builds the binding only when every one is present; otherwise it
 * throws, naming the first missing id.
 */
package cn;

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
 * View binding for the layout {@code item_recommendation_calendar_type}: one field for each view of
 * the layout that has an id.
 */
public final class ItemRecommendationCalendarTypeBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView card;

  private ItemRecommendationCalendarTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull ImageView ivImage, @NonNull TextView tvTitle,
      @NonNull CardView card) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationCalendarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationCalendarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root, not parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_recommendation_calendar_type, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationCalendarTypeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The order is desc, image, title, card. If tv_desc and tv_title are both absent, only tv_desc
    // is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemRecommendationCalendarTypeBinding((LinearLayout) rootView, tvDesc, ivImage,
          tvTitle, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
