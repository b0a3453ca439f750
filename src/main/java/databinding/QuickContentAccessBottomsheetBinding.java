/*
 * Binds the quick_content_access_bottomsheet layout to eight typed view fields plus its
 * LinearLayout root. Both inflate variants end in bind, which resolves each id in a fixed sequence
 * and builds the object only when all eight are found. Otherwise it throws before any field is
 * set, so a constructed binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code quick_content_access_bottomsheet}: one field for each view of
 * the layout that has an id.
 */
public final class QuickContentAccessBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final View outsideArea;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final CardView cvContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private QuickContentAccessBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sheetContainer, @NonNull View outsideArea, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull RecyclerView rvContent,
      @NonNull ImageView ivContentImage, @NonNull CardView cvContent) {
    this.rootView = rootView;
    this.sheetContainer = sheetContainer;
    this.outsideArea = outsideArea;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.rvContent = rvContent;
    this.ivContentImage = ivContentImage;
    this.cvContent = cvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickContentAccessBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the sheet unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickContentAccessBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root in both cases. The
    // optional addView afterwards is what honours attachToParent, and it dereferences parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.quick_content_access_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickContentAccessBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labelled block acts as a shared exit: any failed lookup breaks out with id holding the
    // resource it was seeking. For example, if tv_title alone is absent, sheet_container,
    // outside_area and iv_close are found, the break happens at tv_title, and the message names
    // that id.
    missingId: {
      id = R.id.sheet_container;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.outside_area;
      View outsideArea = ViewBindings.findChildViewById(rootView, id);
      if (outsideArea == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.iv_content_image;
      ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      return new QuickContentAccessBottomsheetBinding((LinearLayout) rootView, sheetContainer,
          outsideArea, ivClose, tvTitle, tvSubtitle, rvContent, ivContentImage, cvContent);
    }
    // Resolves the numeric id to its full resource name so the error names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
