/*
 * Binds the lyrics feedback sheet's views to typed fields, with no variables or dirty flags.
 * inflate creates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up the close icon and the two feedback rows in turn and builds the binding only if all
 * three are found. A missing view stops the lookups at once and raises a NullPointerException
 * naming its resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code lyrics_feedback_bottom_sheet}: one field for each view of the
 * layout that has an id.
 */
public final class LyricsFeedbackBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeFeedbackIc;

  @NonNull
  public final ConstraintLayout feedback01Rl;

  @NonNull
  public final ConstraintLayout feedback02Rl;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private LyricsFeedbackBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View closeFeedbackIc, @NonNull ConstraintLayout feedback01Rl,
      @NonNull ConstraintLayout feedback02Rl) {
    this.rootView = rootView;
    this.closeFeedbackIc = closeFeedbackIc;
    this.feedback01Rl = feedback01Rl;
    this.feedback02Rl = feedback02Rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyricsFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyricsFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root; attaching is
    // done by hand below, so root stays the inflated view and not the parent.
    View root = inflater.inflate(R.layout.lyrics_feedback_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyricsFeedbackBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.close_feedback_ic;
      View closeFeedbackIc = ViewBindings.findChildViewById(rootView, id);
      if (closeFeedbackIc == null) {
        break missingId;
      }

      id = R.id.feedback01_rl;
      ConstraintLayout feedback01Rl = ViewBindings.findChildViewById(rootView, id);
      if (feedback01Rl == null) {
        break missingId;
      }

      id = R.id.feedback02_rl;
      ConstraintLayout feedback02Rl = ViewBindings.findChildViewById(rootView, id);
      if (feedback02Rl == null) {
        break missingId;
      }

      return new LyricsFeedbackBottomSheetBinding((LinearLayout) rootView, closeFeedbackIc,
          feedback01Rl, feedback02Rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
