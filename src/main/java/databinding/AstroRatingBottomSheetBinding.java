/*
 * Wraps an inflated astro_rating_bottom_sheet tree and exposes its twenty-six id-bearing child
 * views as typed final fields: five rating entries, each with a label, a selected view and an
 * unselected view, plus title, close, description, submit and progress views. Both inflate
 * overloads produce a detached root and hand it to bind. Bind looks up every view below that root
 * in one fixed order before calling the private constructor, so a binding is either complete or
 * not created. The first lookup that fails stops the rest and raises a NullPointerException naming
 * that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code astro_rating_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class AstroRatingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTitle;

  /**
   * Typed as plain View, so only View methods such as click listeners and visibility are reachable
   * without a cast; the same holds for rating1 to rating5 and selected1 to selected5.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View rating1;

  @NonNull
  public final TextView tvRating1;

  @NonNull
  public final TextView tvRating2;

  @NonNull
  public final TextView tvRating3;

  @NonNull
  public final TextView tvRating4;

  @NonNull
  public final TextView tvRating5;

  @NonNull
  public final View selected1;

  @NonNull
  public final View selected2;

  @NonNull
  public final View selected3;

  @NonNull
  public final View selected4;

  @NonNull
  public final View selected5;

  /**
   * Only the unselected views are ImageViews; unselected1 is declared further down, matching the
   * order of the lookups in bind.
   */
  @NonNull
  public final ImageView unselected2;

  @NonNull
  public final ImageView unselected3;

  @NonNull
  public final ImageView unselected4;

  @NonNull
  public final ImageView unselected5;

  @NonNull
  public final TextView submitRating;

  @NonNull
  public final View rating2;

  @NonNull
  public final ImageView unselected1;

  @NonNull
  public final View rating3;

  @NonNull
  public final View rating4;

  @NonNull
  public final View rating5;

  @NonNull
  public final TextView ratingDescription;

  @NonNull
  public final ProgressBar progressLayout;

  @NonNull
  public final TextView textSize;

  /**
   * Views are stored positionally, and many parameters share a type. Swapping two arguments in the
   * call from bind would still compile but would silently point fields at the wrong views. The
   * parameter order mirrors the lookup order in bind, not the numbering of the views.
   */
  private AstroRatingBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView subTitle,
      @NonNull View close, @NonNull View rating1, @NonNull TextView tvRating1,
      @NonNull TextView tvRating2, @NonNull TextView tvRating3, @NonNull TextView tvRating4,
      @NonNull TextView tvRating5, @NonNull View selected1, @NonNull View selected2,
      @NonNull View selected3, @NonNull View selected4, @NonNull View selected5,
      @NonNull ImageView unselected2, @NonNull ImageView unselected3,
      @NonNull ImageView unselected4, @NonNull ImageView unselected5,
      @NonNull TextView submitRating, @NonNull View rating2, @NonNull ImageView unselected1,
      @NonNull View rating3, @NonNull View rating4, @NonNull View rating5,
      @NonNull TextView ratingDescription, @NonNull ProgressBar progressLayout,
      @NonNull TextView textSize) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.close = close;
    this.rating1 = rating1;
    this.tvRating1 = tvRating1;
    this.tvRating2 = tvRating2;
    this.tvRating3 = tvRating3;
    this.tvRating4 = tvRating4;
    this.tvRating5 = tvRating5;
    this.selected1 = selected1;
    this.selected2 = selected2;
    this.selected3 = selected3;
    this.selected4 = selected4;
    this.selected5 = selected5;
    this.unselected2 = unselected2;
    this.unselected3 = unselected3;
    this.unselected4 = unselected4;
    this.unselected5 = unselected5;
    this.submitRating = submitRating;
    this.rating2 = rating2;
    this.unselected1 = unselected1;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingDescription = ratingDescription;
    this.progressLayout = progressLayout;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params; the caller decides
    // where and how to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent, while parent still supplies layout params. Attaching is done separately below,
    // which makes a non-null parent a requirement when attachToParent is true.
    View root = inflater.inflate(R.layout.astro_rating_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroRatingBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The block can only be left through a break, because its last statement returns; so the code
    // after it runs exactly when some lookup came back null.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so when several views are
      // missing only the earliest one in this sequence is reported. For example, if both
      // tv_rating3 and submit_rating are absent, the message names tv_rating3.
      id = R.id.sub_title;
      // The result is cast to the declared local type at this assignment. A view with the right id
      // but an incompatible class therefore fails with a ClassCastException rather than yielding
      // null and the missing-view message.
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rating1;
      View rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.tv_rating1;
      TextView tvRating1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating1 == null) {
        break missingId;
      }

      id = R.id.tv_rating2;
      TextView tvRating2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating2 == null) {
        break missingId;
      }

      id = R.id.tv_rating3;
      TextView tvRating3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating3 == null) {
        break missingId;
      }

      id = R.id.tv_rating4;
      TextView tvRating4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating4 == null) {
        break missingId;
      }

      id = R.id.tv_rating5;
      TextView tvRating5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRating5 == null) {
        break missingId;
      }

      id = R.id.selected1;
      View selected1 = ViewBindings.findChildViewById(rootView, id);
      if (selected1 == null) {
        break missingId;
      }

      id = R.id.selected2;
      View selected2 = ViewBindings.findChildViewById(rootView, id);
      if (selected2 == null) {
        break missingId;
      }

      id = R.id.selected3;
      View selected3 = ViewBindings.findChildViewById(rootView, id);
      if (selected3 == null) {
        break missingId;
      }

      id = R.id.selected4;
      View selected4 = ViewBindings.findChildViewById(rootView, id);
      if (selected4 == null) {
        break missingId;
      }

      id = R.id.selected5;
      View selected5 = ViewBindings.findChildViewById(rootView, id);
      if (selected5 == null) {
        break missingId;
      }

      id = R.id.unselected2;
      ImageView unselected2 = ViewBindings.findChildViewById(rootView, id);
      if (unselected2 == null) {
        break missingId;
      }

      id = R.id.unselected3;
      ImageView unselected3 = ViewBindings.findChildViewById(rootView, id);
      if (unselected3 == null) {
        break missingId;
      }

      id = R.id.unselected4;
      ImageView unselected4 = ViewBindings.findChildViewById(rootView, id);
      if (unselected4 == null) {
        break missingId;
      }

      id = R.id.unselected5;
      ImageView unselected5 = ViewBindings.findChildViewById(rootView, id);
      if (unselected5 == null) {
        break missingId;
      }

      id = R.id.submit_rating;
      TextView submitRating = ViewBindings.findChildViewById(rootView, id);
      if (submitRating == null) {
        break missingId;
      }

      // rating2 and unselected1 are looked up after submit_rating, out of numeric sequence. Keep
      // the constructor arguments below in step with any reordering here.
      id = R.id.rating2;
      View rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.unselected1;
      ImageView unselected1 = ViewBindings.findChildViewById(rootView, id);
      if (unselected1 == null) {
        break missingId;
      }

      id = R.id.rating3;
      View rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating4;
      View rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating5;
      View rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      id = R.id.rating_description;
      TextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded. The cast requires the layout root to
      // be a LinearLayout, and the arguments must follow the constructor's parameter order
      // exactly.
      return new AstroRatingBottomSheetBinding((LinearLayout) rootView, subTitle, close, rating1,
          tvRating1, tvRating2, tvRating3, tvRating4, tvRating5, selected1, selected2, selected3,
          selected4, selected5, unselected2, unselected3, unselected4, unselected5, submitRating,
          rating2, unselected1, rating3, rating4, rating5, ratingDescription, progressLayout,
          textSize);
    }
    // id still holds the value from the failed lookup, so the name resolved here, in
    // package:type/entry form, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
