/*
 * Binds the item_offerings_mannat_number_list layout: a LinearLayout root with a dotted line view,
 * a green line view, a MaterialCardView and a number text view. inflate always goes through bind.
 * bind checks the four ids in that order and stops at the first one that is absent, so a binding
 * exists only when all four views were found.
 */
package cn;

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
 * View binding for the layout {@code item_offerings_mannat_number_list}: one field for each view of
 * the layout that has an id.
 */
public final class ItemOfferingsMannatNumberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDottedLine;

  @NonNull
  public final View viewGreenLine;

  @NonNull
  public final MaterialCardView cvNumberedList;

  @NonNull
  public final TextView tvNumber;

  private ItemOfferingsMannatNumberListBinding(@NonNull LinearLayout rootView,
      @NonNull View viewDottedLine, @NonNull View viewGreenLine,
      @NonNull MaterialCardView cvNumberedList, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.viewDottedLine = viewDottedLine;
    this.viewGreenLine = viewGreenLine;
    this.cvNumberedList = cvNumberedList;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsMannatNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsMannatNumberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means inflate returns the layout's own root rather than parent, which bind
    // needs. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_offerings_mannat_number_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsMannatNumberListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: if view_dotted_line and view_green_line are found but cv_numbered_list is not, id
    // holds cv_numbered_list when the block is left, and that name is reported.
    missingId: {
      id = R.id.view_dotted_line;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      id = R.id.view_green_line;
      View viewGreenLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGreenLine == null) {
        break missingId;
      }

      id = R.id.cv_numbered_list;
      MaterialCardView cvNumberedList = ViewBindings.findChildViewById(rootView, id);
      if (cvNumberedList == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemOfferingsMannatNumberListBinding((LinearLayout) rootView, viewDottedLine,
          viewGreenLine, cvNumberedList, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
