/*
 * Inflates or binds the item_astro_review_summary layout and holds typed references to its two
 * TextViews and its ProgressBar together with the root LinearLayout. Each inflate overload ends in
 * bind, which requires all three views to be present and throws a NullPointerException naming the
 * first absent id instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_astro_review_summary}: one field for each view of the
 * layout that has an id.
 */
public final class ItemAstroReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReviewKey;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; only bind constructs it, after all three views were found.
   */
  private ItemAstroReviewSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReviewKey, @NonNull TextView tvReviewCount,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvReviewKey = tvReviewKey;
    this.tvReviewCount = tvReviewCount;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstroReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstroReviewSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false; the optional parent only supplies layout params, and addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_astro_review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstroReviewSummaryBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookup order is tv_review_key, tv_review_count, progress_bar; if the last two were missing,
    // the error would name tv_review_count.
    missingId: {
      id = R.id.tv_review_key;
      TextView tvReviewKey = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewKey == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemAstroReviewSummaryBinding((LinearLayout) rootView, tvReviewKey, tvReviewCount,
          progressBar);
    }
    // getResourceName yields the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
