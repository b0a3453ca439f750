/*
 * Gives typed access to the six id'd views of an item_offerings_mannat_banner tree: a background
 * image, a profile image, a title, a subtitle, an ivCta image and a card view. The inflate methods
 * create the tree and pass it to bind. bind finds each view below the root in turn and either
 * returns a binding holding all six or throws a NullPointerException naming the first id it could
 * not find.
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
 * View binding for the layout {@code item_offerings_mannat_banner}: one field for each view of the
 * layout that has an id.
 */
public final class ItemOfferingsMannatBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCta;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Every argument comes from bind's lookups, so each field is non-null once an instance exists.
   */
  private ItemOfferingsMannatBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCta,
      @NonNull CardView cardView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull ImageView ivProfile, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.ivCta = ivCta;
    this.cardView = cardView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivProfile = ivProfile;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsMannatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsMannatBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if any, only shapes the root's layout params here; attaching is done explicitly
    // below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_offerings_mannat_banner, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsMannatBannerBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_cta and tv_title were missing, the error would
      // name iv_cta.
      id = R.id.iv_cta;
      ImageView ivCta = ViewBindings.findChildViewById(rootView, id);
      if (ivCta == null) {
        break missingId;
      }

      id = R.id.card_view;
      // A view under card_view that is not a CardView makes this assignment throw
      // ClassCastException instead of the missing-view error.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Throws ClassCastException when the tree's root is not a LinearLayout.
      return new ItemOfferingsMannatBannerBinding((LinearLayout) rootView, ivCta, cardView, tvTitle,
          tvSubtitle, ivProfile, ivBackground);
    }
    // The message carries the full resource name, for example ending in :id/iv_background when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
