/*
 * View binding for the empty_state layout. Inflate builds the view tree, and bind wraps it after
 * checking five child views by id, failing with a NullPointerException that names the first
 * missing one. The layout's root also serves as emptyRoot, so two fields point at the same
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code empty_state}: one field for each view of the layout that has
 * an id.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind fills it from a cast of rootView, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout emptyRoot;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final TextView tvBookOfferings;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final View layoutEmptyState;

  /**
   * Public here, so a caller can build one directly; bind is the path that checks each view first.
   */
  public EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout emptyRoot,
      @NonNull ImageView ivEmptyState, @NonNull TextView tvBookOfferings,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle, @NonNull View layoutEmptyState) {
    this.rootView = rootView;
    this.emptyRoot = emptyRoot;
    this.ivEmptyState = ivEmptyState;
    this.tvBookOfferings = tvBookOfferings;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.layoutEmptyState = layoutEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root itself, which bind needs. When
    // asked, that root is then added to parent.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // Taken by cast rather than looked up, because ViewBindings.findChildViewById searches only
      // the children of rootView. A root of another type throws ClassCastException here.
      ConstraintLayout emptyRoot = (ConstraintLayout) rootView;

      id = R.id.iv_empty_state;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_book_offerings;
      TextView tvBookOfferings = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOfferings == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // layoutEmptyState is held only as a View, so bind checks that it is present but not what
      // class it is.
      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      return new EmptyStateBinding((ConstraintLayout) rootView, emptyRoot, ivEmptyState,
          tvBookOfferings, tvEmptyDesc, tvEmptyTitle, layoutEmptyState);
    }
    // With ivEmptyState present but tv_book_offerings absent, id still holds
    // R.id.tv_book_offerings at this point, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
