/*
 * Binds the views of the item_offerings_store layout to typed fields, so callers can reach them
 * without their own id lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up every required id below that root in a fixed order. It then passes the results,
 * with the root cast to LinearLayout, to the private constructor. The first id that cannot be
 * found stops the lookups and becomes a NullPointerException naming that id, so a binding object
 * only exists when all of its final fields are set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_store}: one field for each view of the layout
 * that has an id.
 */
public final class ItemOfferingsStoreBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. Each holds a reference to a
   * view found inside the rootView tree.
   */
  @NonNull
  public final ImageView ivCoverMedia;

  @NonNull
  public final View context;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final ImageView btnOfferImage;

  @NonNull
  public final ViewStub stubCardIcon;

  @NonNull
  public final LottieAnimationView lottieCoverMedia;

  @NonNull
  public final View layoutDiscountMetric;

  @NonNull
  public final ImageView ivItems;

  @NonNull
  public final ViewStub stubTag;

  @NonNull
  public final ImageView ivDiscountMetricIcon;

  @NonNull
  public final ViewStub stubMetrics;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final TextView tvDiscountMetric;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View viewShine;

  @NonNull
  public final View layoutMetrics;

  /**
   * The fields from here down to i are found exactly like the named ones, each by the resource id
   * with the same letter. They are just as required: a missing one aborts bind.
   */
  @NonNull
  public final View e;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ViewStub d;

  @NonNull
  public final ImageView j;

  @NonNull
  public final View m;

  @NonNull
  public final View f;

  @NonNull
  public final ImageView l;

  @NonNull
  public final ViewStub o;

  @NonNull
  public final ImageView k;

  @NonNull
  public final ViewStub g;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final View n;

  @NonNull
  public final View h;

  @NonNull
  public final View a;

  @NonNull
  public final View i;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments as given, and
   * their order must line up with the call in bind. Many of them share a type, so a swap would
   * still compile but point fields at the wrong views.
   */
  private ItemOfferingsStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoverMedia,
      @NonNull View context, @NonNull FrameLayout cardContainer, @NonNull Button btnCta,
      @NonNull ImageView btnOfferImage, @NonNull ViewStub stubCardIcon,
      @NonNull LottieAnimationView lottieCoverMedia, @NonNull View layoutDiscountMetric,
      @NonNull ImageView ivItems, @NonNull ViewStub stubTag,
      @NonNull ImageView ivDiscountMetricIcon, @NonNull ViewStub stubMetrics,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvShortDescription,
      @NonNull TextView tvDiscountMetric, @NonNull ImageView ivTag, @NonNull View viewShine,
      @NonNull View layoutMetrics, @NonNull View e, @NonNull TextView c, @NonNull ImageView b,
      @NonNull ViewStub d, @NonNull ImageView j, @NonNull View m, @NonNull View f,
      @NonNull ImageView l, @NonNull ViewStub o, @NonNull ImageView k, @NonNull ViewStub g,
      @NonNull TextView s, @NonNull TextView r, @NonNull TextView p, @NonNull TextView q,
      @NonNull View n, @NonNull View h, @NonNull View a, @NonNull View i) {
    this.rootView = rootView;
    this.ivCoverMedia = ivCoverMedia;
    this.context = context;
    this.cardContainer = cardContainer;
    this.btnCta = btnCta;
    this.btnOfferImage = btnOfferImage;
    this.stubCardIcon = stubCardIcon;
    this.lottieCoverMedia = lottieCoverMedia;
    this.layoutDiscountMetric = layoutDiscountMetric;
    this.ivItems = ivItems;
    this.stubTag = stubTag;
    this.ivDiscountMetricIcon = ivDiscountMetricIcon;
    this.stubMetrics = stubMetrics;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvShortDescription = tvShortDescription;
    this.tvDiscountMetric = tvDiscountMetric;
    this.ivTag = ivTag;
    this.viewShine = viewShine;
    this.layoutMetrics = layoutMetrics;
    this.e = e;
    this.c = c;
    this.b = b;
    this.d = d;
    this.j = j;
    this.m = m;
    this.f = f;
    this.l = l;
    this.o = o;
    this.k = k;
    this.g = g;
    this.s = s;
    this.r = r;
    this.p = p;
    this.q = q;
    this.n = n;
    this.h = h;
    this.a = a;
    this.i = i;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view callers attach or show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the inflater has no ViewGroup to
   * build layout params from, so the root's own layout attributes are not applied until something
   * adds it to a parent.
   */
  @NonNull
  public static ItemOfferingsStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * after inflation.
   */
  @NonNull
  public static ItemOfferingsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params of
    // parent's type from the root's attributes. The attach is done separately below, so bind
    // always receives the layout's own root. Inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_offerings_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id under rootView, whether the root came from inflate or from a layout
   * the caller inflated some other way. It returns a binding only when every lookup succeeds and
   * otherwise throws.
   */
  @NonNull
  public static ItemOfferingsStoreBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Labelled block: any failed lookup breaks out of it. That skips the return below and falls
    // through to the error code, with id still set to the id that failed.
    missingId: {
      id = R.id.iv_cover_media;
      // findChildViewById is generic, so the view is cast to the declared type at this assignment.
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-view error.
      ImageView ivCoverMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverMedia == null) {
        break missingId;
      }

      id = R.id.context;
      // The checks run in field order, so only the first missing id is reported. For example, if
      // iv_cover_media is found but context is not, id holds R.id.context when the block is left,
      // and later ids are never tried.
      View context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      Button btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_offer_image;
      ImageView btnOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (btnOfferImage == null) {
        break missingId;
      }

      id = R.id.stub_card_icon;
      ViewStub stubCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (stubCardIcon == null) {
        break missingId;
      }

      id = R.id.lottie_cover_media;
      LottieAnimationView lottieCoverMedia = ViewBindings.findChildViewById(rootView, id);
      if (lottieCoverMedia == null) {
        break missingId;
      }

      id = R.id.layout_discount_metric;
      View layoutDiscountMetric = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountMetric == null) {
        break missingId;
      }

      id = R.id.iv_items;
      ImageView ivItems = ViewBindings.findChildViewById(rootView, id);
      if (ivItems == null) {
        break missingId;
      }

      id = R.id.stub_tag;
      ViewStub stubTag = ViewBindings.findChildViewById(rootView, id);
      if (stubTag == null) {
        break missingId;
      }

      id = R.id.iv_discount_metric_icon;
      ImageView ivDiscountMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountMetricIcon == null) {
        break missingId;
      }

      id = R.id.stub_metrics;
      ViewStub stubMetrics = ViewBindings.findChildViewById(rootView, id);
      if (stubMetrics == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_short_description;
      TextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount_metric;
      TextView tvDiscountMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMetric == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.view_shine;
      View viewShine = ViewBindings.findChildViewById(rootView, id);
      if (viewShine == null) {
        break missingId;
      }

      id = R.id.layout_metrics;
      View layoutMetrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetrics == null) {
        break missingId;
      }

      id = R.id.e;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.c;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      ViewStub d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.m;
      View m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.o;
      ViewStub o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.g;
      ViewStub g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.r;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      TextView q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.a;
      View a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.i;
      View i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every constructor argument is non-null. The
      // cast to LinearLayout is the last check on rootView.
      return new ItemOfferingsStoreBinding((LinearLayout) rootView, ivCoverMedia, context,
          cardContainer, btnCta, btnOfferImage, stubCardIcon, lottieCoverMedia,
          layoutDiscountMetric, ivItems, stubTag, ivDiscountMetricIcon, stubMetrics, tvTitle,
          tvSubTitle, tvShortDescription, tvDiscountMetric, ivTag, viewShine, layoutMetrics, e, c,
          b, d, j, m, f, l, o, k, g, s, r, p, q, n, h, a, i);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // names the view. For example, it ends in id/btn_cta when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: callers get either a complete object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
