/*
 * Binds the NPS bottom sheet layout's root LinearLayout and five views by id, among them a
 * RecyclerView, a submit Button and a close ImageView. The inflate overloads inflate
 * nps_bottom_sheet and pass the root to bind. bind resolves the five ids in order and returns the
 * binding only when all of them exist; otherwise it throws, naming the first missing one. Callers
 * read the public fields, and getRoot returns the top view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code nps_bottom_sheet}: one field for each view of the layout that
 * has an id.
 */
public final class NpsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitReview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView icClose;

  private NpsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitReview,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.btnSubmitReview = btnSubmitReview;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no parent-derived layout
    // parameters and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nps_bottom_sheet, parent, false);
    // parent must be non-null here; attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so a later id is never checked when
      // an earlier one is absent.
      id = R.id.btn_submit_review;
      Button btnSubmitReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new NpsBottomSheetBinding((LinearLayout) rootView, btnSubmitReview, recyclerView,
          tvTitle, tvSubtitle, icClose);
    }
    // Say tv_title is absent: the block exits with id set to R.id.tv_title, and the
    // NullPointerException carries that id's resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
