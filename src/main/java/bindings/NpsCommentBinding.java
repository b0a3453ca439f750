/*
 * Binds the four id-bearing views of the comment item layout under a LinearLayout root: a counter,
 * a title, a subtitle and a review edit text. Both inflate overloads end in bind, which looks the
 * views up in a fixed order. It then either builds the binding or throws, naming the first id it
 * could not find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_nps_comment_item}: one field for each view of the
 * layout that has an id.
 */
public final class NpsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final EditText etReview;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private NpsCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCounter,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull EditText etReview) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.etReview = etReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. Attaching
    // is done separately below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_nps_comment_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsCommentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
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

      id = R.id.et_review;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NpsCommentBinding((LinearLayout) rootView, tvCounter, tvTitle, tvSubtitle, etReview);
    }
    // Example: if tv_counter and tv_title are found but tv_subtitle is not, id still holds
    // R.id.tv_subtitle. The message names that resource, and et_review is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
