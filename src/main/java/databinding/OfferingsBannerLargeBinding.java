/*
 * Binds a large banner item whose LinearLayout root contains cards, a title, a date row with icon
 * and subtitle, a text-and-image button, a background image, a slide header, an indicator view, a
 * banner RecyclerView, a ConstraintLayout and a line image. Callers inflate or bind once and then
 * drive each part through the public fields. bind resolves fourteen views in a fixed order,
 * throwing on the first absent one, so a returned binding never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_banner_large_item}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsBannerLargeBinding implements ViewBinding {
  /**
   * The root is not searched for by id; it is the view passed to bind, cast to LinearLayout, and
   * returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is non-null after
   * bind succeeds.
   */
  @NonNull
  public final CardView cvButtonReorder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final ImageView ivDateIcon;

  @NonNull
  public final TextView tvDateSubtitle;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvInfoSlideHeader;

  /**
   * This is a MandirIndicatorView from the app's own package. Like the others, it must exist below
   * the root, or bind throws.
   */
  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final RecyclerView rvBanners;

  @NonNull
  public final ConstraintLayout clBannerLarge;

  @NonNull
  public final ImageView ivLine;

  /**
   * The parameters follow the same order as the lookups in bind. Several share a type (six
   * TextViews, four ImageViews, two CardViews), so a misordered argument would compile yet bind
   * the wrong view.
   */
  private OfferingsBannerLargeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvButtonReorder, @NonNull TextView tvTitle, @NonNull CardView cardRoot,
      @NonNull TextView tvDateTitle, @NonNull ImageView ivDateIcon,
      @NonNull TextView tvDateSubtitle, @NonNull TextView buttonText,
      @NonNull ImageView imageButton, @NonNull ImageView ivBackground,
      @NonNull TextView tvInfoSlideHeader, @NonNull MandirIndicatorView indicator, @NonNull RecyclerView rvBanners,
      @NonNull ConstraintLayout clBannerLarge, @NonNull ImageView ivLine) {
    this.rootView = rootView;
    this.cvButtonReorder = cvButtonReorder;
    this.tvTitle = tvTitle;
    this.cardRoot = cardRoot;
    this.tvDateTitle = tvDateTitle;
    this.ivDateIcon = ivDateIcon;
    this.tvDateSubtitle = tvDateSubtitle;
    this.buttonText = buttonText;
    this.imageButton = imageButton;
    this.ivBackground = ivBackground;
    this.tvInfoSlideHeader = tvInfoSlideHeader;
    this.indicator = indicator;
    this.rvBanners = rvBanners;
    this.clBannerLarge = clBannerLarge;
    this.ivLine = ivLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsBannerLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params from
    // parent. The explicit addView below then performs the attach.
    View root = inflater.inflate(R.layout.offerings_banner_large_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsBannerLargeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A failed lookup breaks out of this block past the return, so the code after it runs only
    // when a view was missing.
    missingId: {
      id = R.id.cv_button_reorder;
      // Lookups search below rootView. The first id checked is cv_button_reorder, so it is the one
      // reported if every view is absent.
      CardView cvButtonReorder = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonReorder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.card_root;
      CardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.iv_date_icon;
      ImageView ivDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateIcon == null) {
        break missingId;
      }

      id = R.id.tv_date_subtitle;
      TextView tvDateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSubtitle == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_info_slide_header;
      TextView tvInfoSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSlideHeader == null) {
        break missingId;
      }

      // Found by id like the standard widgets; the generic findChildViewById returns it typed as
      // MandirIndicatorView.
      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_banners;
      RecyclerView rvBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvBanners == null) {
        break missingId;
      }

      id = R.id.cl_banner_large;
      ConstraintLayout clBannerLarge = ViewBindings.findChildViewById(rootView, id);
      if (clBannerLarge == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. If the root is not a LinearLayout, the
      // cast throws ClassCastException here.
      return new OfferingsBannerLargeBinding((LinearLayout) rootView, cvButtonReorder, tvTitle,
          cardRoot, tvDateTitle, ivDateIcon, tvDateSubtitle, buttonText, imageButton, ivBackground,
          tvInfoSlideHeader, indicator, rvBanners, clBannerLarge, ivLine);
    }
    // Resolves the id left by the first failed lookup to its resource name. If tv_title is absent,
    // the name ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
