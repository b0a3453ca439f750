/*
 * Binds a subscription plan row under a LinearLayout root. It holds a material card, a second
 * card, two image views, the text views title, highlightedText, price and mPrice, and three plain
 * views (view1, view2, dot). inflate creates the layout navagrah_subscription_plan and passes its
 * root to bind. bind checks eleven ids in a fixed order and calls the private constructor only
 * once all are found, so no field of an instance is null. At the first missing id it throws
 * NullPointerException with that id's resource name.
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
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the layout {@code navagrah_subscription_plan}: one field for each view of the
 * layout that has an id.
 */
public final class NavagrahSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed MaterialCardView, although another binding uses the id card_view as a plain CardView.
   * Each binding searches only its own root, so the narrower type here applies to this layout
   * alone.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView highlightedView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView highlightedText;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView percentIcon;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView mPrice;

  private NavagrahSubscriptionPlanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull CardView highlightedView, @NonNull View view1, @NonNull View view2,
      @NonNull TextView highlightedText, @NonNull TextView price, @NonNull ImageView percentIcon,
      @NonNull View dot, @NonNull TextView mPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.title = title;
    this.highlightedView = highlightedView;
    this.view1 = view1;
    this.view2 = view2;
    this.highlightedText = highlightedText;
    this.price = price;
    this.percentIcon = percentIcon;
    this.dot = dot;
    this.mPrice = mPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so bind receives the plan root itself. addView then attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.navagrah_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Assigning to MaterialCardView casts the found view, so a card_view that is only a plain
      // CardView in this layout would throw ClassCastException here, not the missing-view error.
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.highlighted_view;
      CardView highlightedView = ViewBindings.findChildViewById(rootView, id);
      if (highlightedView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.highlighted_text;
      TextView highlightedText = ViewBindings.findChildViewById(rootView, id);
      if (highlightedText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.percent_icon;
      ImageView percentIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentIcon == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.m_price;
      TextView mPrice = ViewBindings.findChildViewById(rootView, id);
      if (mPrice == null) {
        break missingId;
      }

      // Several arguments share a type: View for view1, view2 and dot, and TextView for title,
      // highlightedText, price and mPrice. Their order must match the constructor exactly, because
      // a swap compiles but assigns views to the wrong fields.
      return new NavagrahSubscriptionPlanBinding((LinearLayout) rootView, cardView, icon, title,
          highlightedView, view1, view2, highlightedText, price, percentIcon, dot, mPrice);
    }
    // For example, if percent_icon is absent, id still holds R.id.percent_icon when the block is
    // left, so the message names that resource even if dot or m_price are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
