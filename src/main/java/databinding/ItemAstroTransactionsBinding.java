/*
 * Builds typed access to the item_astro_transactions layout: eight id-bearing views (a
 * ConstraintLayout, three ImageViews and four TextViews) alongside the root LinearLayout. Both
 * inflate overloads pass the new root to bind, which looks each view up in a fixed order and
 * constructs the binding only after all eight are found. A missing view ends the lookups at once
 * and surfaces as a NullPointerException whose message holds that view's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_astro_transactions}: one field for each view of the
 * layout that has an id.
 */
public final class ItemAstroTransactionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintItem;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvTransactionsHeader;

  @NonNull
  public final ImageView cardAstroImage;

  @NonNull
  public final ImageView ivAstroImage;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvCallDetails;

  /**
   * Private; bind is its only caller and passes it views that were all found non-null.
   */
  private ItemAstroTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintItem, @NonNull ImageView ivLine, @NonNull TextView tvTransactionsHeader,
      @NonNull ImageView cardAstroImage, @NonNull ImageView ivAstroImage,
      @NonNull TextView tvAstroName, @NonNull TextView tvDateDay, @NonNull TextView tvCallDetails) {
    this.rootView = rootView;
    this.constraintItem = constraintItem;
    this.ivLine = ivLine;
    this.tvTransactionsHeader = tvTransactionsHeader;
    this.cardAstroImage = cardAstroImage;
    this.ivAstroImage = ivAstroImage;
    this.tvAstroName = tvAstroName;
    this.tvDateDay = tvDateDay;
    this.tvCallDetails = tvCallDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstroTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstroTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params here; attaching, when requested, is
    // done by the addView call below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_astro_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstroTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each break jumps past the return to the throw, carrying the current id; lookups go from
    // constraint_item to tv_call_details, so with iv_line and tv_date_day both absent the message
    // names iv_line.
    missingId: {
      id = R.id.constraint_item;
      ConstraintLayout constraintItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_transactions_header;
      TextView tvTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.card_astro_image;
      ImageView cardAstroImage = ViewBindings.findChildViewById(rootView, id);
      if (cardAstroImage == null) {
        break missingId;
      }

      id = R.id.iv_astro_image;
      ImageView ivAstroImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroImage == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_date_day;
      TextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_call_details;
      TextView tvCallDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDetails == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ItemAstroTransactionsBinding((LinearLayout) rootView, constraintItem,
          ivLine, tvTransactionsHeader, cardAstroImage,
          ivAstroImage, tvAstroName, tvDateDay, tvCallDetails);
    }
    // Resolves the failed id to its package:type/entry name, e.g. ending in id/iv_line in the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
