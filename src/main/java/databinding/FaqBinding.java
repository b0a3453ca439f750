/*
 * View binding for the faq_item layout. Inflate builds the view tree, and bind collects four
 * required children by id, including the RecyclerView rvFaq, throwing a NullPointerException that
 * names the first one it cannot find. The object holds only these references and the LinearLayout
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code faq_item}: one field for each view of the layout that has an
 * id.
 */
public final class FaqBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; the four public fields are views found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView tvInfoSlideHeader;

  @NonNull
  public final TextView ivHeader;

  @NonNull
  public final RecyclerView rvFaq;

  private FaqBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintRoot,
      @NonNull TextView tvInfoSlideHeader, @NonNull TextView ivHeader, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.tvInfoSlideHeader = tvInfoSlideHeader;
    this.ivHeader = ivHeader;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which is what bind casts. The
    // root joins parent afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first failure. If constraint_root is absent, id
    // still equals R.id.constraint_root when the block is left, and no later view is searched for.
    missingId: {
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.tv_info_slide_header;
      TextView tvInfoSlideHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSlideHeader == null) {
        break missingId;
      }

      id = R.id.iv_header;
      TextView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new FaqBinding((LinearLayout) rootView, constraintRoot, tvInfoSlideHeader, ivHeader,
          rvFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
