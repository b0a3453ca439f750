/*
 * Holds typed references to the views of the offerings_pooja_list_small_item layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up nine views by id in a
 * fixed order and builds the binding only when all are found and the root is a LinearLayout. The
 * first missing id ends the call with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_pooja_list_small_item}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsPoojaListItemSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * view and container are typed as plain View, so only View methods are reachable on them without
   * a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager. The caller must
   * supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView rvListSmall;

  /**
   * The generic lookup casts to MandirIndicatorView, so a view of another class under this id
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final TextView tvListSmallHeader;

  @NonNull
  public final ConstraintLayout constraintRoot;

  /**
   * Reached only from bind, with every argument already checked to be non-null.
   */
  private OfferingsPoojaListItemSmallBinding(@NonNull LinearLayout rootView, @NonNull View view,
      @NonNull View container, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvSubTitle, @NonNull RecyclerView rvListSmall,
      @NonNull MandirIndicatorView indicator, @NonNull TextView tvListSmallHeader,
      @NonNull ConstraintLayout constraintRoot) {
    this.rootView = rootView;
    this.view = view;
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.rvListSmall = rvListSmall;
    this.indicator = indicator;
    this.tvListSmallHeader = tvListSmallHeader;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsPoojaListItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to build layout params against,
    // and the caller attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsPoojaListItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; addView below does, so the method returns the item root
    // rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.offerings_pooja_list_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsPoojaListItemSmallBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    missingId: {
      // For example, with view, container and iv_icon present but tv_title absent, id is
      // R.id.tv_title at the break and only that id is reported. The later lookups never run.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.rv_list_small;
      RecyclerView rvListSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvListSmall == null) {
        break missingId;
      }

      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_list_small_header;
      TextView tvListSmallHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvListSmallHeader == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      // The cast happens after all nine lookups, so a root that is not a LinearLayout throws
      // ClassCastException here rather than a missing-view error.
      return new OfferingsPoojaListItemSmallBinding((LinearLayout) rootView, view, container,
          ivIcon, tvTitle, tvSubTitle, rvListSmall, indicator, tvListSmallHeader, constraintRoot);
    }
    // Renders the id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
