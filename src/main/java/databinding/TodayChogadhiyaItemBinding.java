/*
 * Binds the today_chogadhiya_item layout to six typed fields: a CardView, three TextViews, an
 * ImageView and a plain View. Both inflate overloads funnel into bind. bind finds each id below
 * the LinearLayout root in a fixed order and fails with a NullPointerException naming the first
 * missing id, so callers never get a binding with a null field.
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
 * View binding for the layout {@code today_chogadhiya_item}: one field for each view of the layout
 * that has an id.
 */
public final class TodayChogadhiyaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView descText;

  /**
   * Typed only as View, so any view class under details_divider is accepted, while the typed
   * fields throw ClassCastException when the view under their id has another class.
   */
  @NonNull
  public final View detailsDivider;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView planetText;

  private TodayChogadhiyaItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull TextView descText, @NonNull View detailsDivider, @NonNull ImageView expandIcon,
      @NonNull TextView titleText, @NonNull TextView planetText) {
    this.rootView = rootView;
    this.card = card;
    this.descText = descText;
    this.detailsDivider = detailsDivider;
    this.expandIcon = expandIcon;
    this.titleText = titleText;
    this.planetText = planetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayChogadhiyaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root's layout_ attributes are dropped because there
    // is no parent to make layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayChogadhiyaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate detached so that the returned view is the item root itself, which bind needs; adding
    // to parent happens only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.today_chogadhiya_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayChogadhiyaItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.details_divider;
      // No cast happens here since the target is View, so this step only checks that
      // details_divider exists.
      View detailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.planet_text;
      TextView planetText = ViewBindings.findChildViewById(rootView, id);
      if (planetText == null) {
        break missingId;
      }

      return new TodayChogadhiyaItemBinding((LinearLayout) rootView, card, descText, detailsDivider,
          expandIcon, titleText, planetText);
    }
    // Only reached through a break, and id then holds the last id tried: for example
    // R.id.expand_icon when the first three lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
